// Stand-in name for Compose runtime's trace-entry maker for a slot-table group.
package unnamed;

public final class TraceBuilder {
    public static Object traceFor(GroupWriter writer, Integer group, int parent, int dataIndex) {
        return java.util.Arrays.asList(group, parent, dataIndex);
    }
}
