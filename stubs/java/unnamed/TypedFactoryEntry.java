// Stand-in for Kotlin's Pair as Coil's registry keeps a factory with the model class it serves.
package unnamed;

public final class TypedFactoryEntry {
    public final Object first;
    public final Object second;

    public TypedFactoryEntry(int mode, Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
