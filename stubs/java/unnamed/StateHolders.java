// Stand-in for Compose's mutableStateOf.
package unnamed;

public final class StateHolders {
    public static MutableStateHolder mutableStateOf(Object value) {
        return new MutableStateHolder(value);
    }
}
