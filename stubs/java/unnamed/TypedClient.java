// Stand-in for the product of ClientFactory (DispatchCallable kind 6).
package unnamed;

public interface TypedClient {
}
