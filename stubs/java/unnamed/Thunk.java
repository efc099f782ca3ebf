// Stand-in name for the Kotlin stdlib's Function0 as the program calls it (call = invoke).
package unnamed;

public interface Thunk {
    Object call();
}
