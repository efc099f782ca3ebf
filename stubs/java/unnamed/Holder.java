// Stand-in for Compose runtime's composition trace source (the trace list of a group, and whether tracing is on).
package unnamed;

public interface Holder {
    java.util.List<Object> listFor(Integer group);

    boolean isEnabled();
}
