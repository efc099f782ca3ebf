// Stand-in for the state DispatchCallable kind 7 wraps.
package unnamed;

public class ClientState {
}
