// Stand-in for the value type read from ScopeOwner's state (DispatchCallable kind 5).
package unnamed;

public class OwnedValue {
}
