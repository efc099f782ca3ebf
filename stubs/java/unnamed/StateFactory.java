// Stand-in name for Compose runtime's mutableStateOf, over a StateHolder.
package unnamed;

public final class StateFactory {
    public static ObservableState mutableStateOf(Object value) {
        StateHolder holder = CoroutineUtils.createState(value);
        return holder::getValue;
    }
}
