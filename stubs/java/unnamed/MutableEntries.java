// Stand-in for a library growable entry list (StateHolder2 kind 17).
package unnamed;

public final class MutableEntries extends java.util.ArrayList<Object> {
}
