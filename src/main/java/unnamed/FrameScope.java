package unnamed;

/** What ContentFactory's other kinds are given (see FrameContent); the first commit names no member of it. */
public interface FrameScope {
}
