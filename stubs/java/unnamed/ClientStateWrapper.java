// Stand-in for the wrapper DispatchCallable kind 7 puts around a ClientState.
package unnamed;

public final class ClientStateWrapper {
    public final ClientState state;

    public ClientStateWrapper(ClientState state) {
        this.state = state;
    }
}
