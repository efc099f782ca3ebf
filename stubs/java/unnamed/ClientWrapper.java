// Stand-in for the wrapper DispatchCallable kind 6 puts around a TypedClient.
package unnamed;

public final class ClientWrapper {
    public final TypedClient client;

    public ClientWrapper(TypedClient client) {
        this.client = client;
    }
}
