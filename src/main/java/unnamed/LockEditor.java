package unnamed;

/** The lock list open on the parental page: one content type's items, or the locked channels. */
public interface LockEditor {
}
