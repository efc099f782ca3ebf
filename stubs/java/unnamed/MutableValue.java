// Stand-in for Compose runtime's MutableState as it is written.
package unnamed;

public interface MutableValue {
    void setValue(Object value);
}
