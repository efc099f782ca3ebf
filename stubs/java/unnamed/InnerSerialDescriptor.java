// Stand-in for kotlinx.serialization's plugin-generated descriptor (serial name and type parameters).
package unnamed;

public class InnerSerialDescriptor {
    public String serialName = "";
    public Object[] typeParams = new Object[0];
}
