// Stand-in for a library clock that can be reset (DispatchCallable kind 21).
package unnamed;

public interface TimeController {
    void setTime(long time);
}
