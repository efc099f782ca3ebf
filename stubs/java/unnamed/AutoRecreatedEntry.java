// Stand-in for an AndroidX savedstate AutoRecreated class (needs a no-argument constructor).
package unnamed;

public class AutoRecreatedEntry {
}
