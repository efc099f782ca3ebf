// Stand-in for a Compose material3 animated fraction source (switch thumb size, DispatchCallable kind 8).
package unnamed;

public interface SizeSource {
    float fraction();
}
