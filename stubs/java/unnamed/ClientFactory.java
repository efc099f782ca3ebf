// Stand-in for a library factory whose product is wrapped (DispatchCallable kind 6).
package unnamed;

public interface ClientFactory {
    Object create();
}
