/*
 * Registers named elements in order, keeping each one's descriptor, default list and flag in
 * parallel lists that share one index per element. The keys set rejects duplicate names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class ElementRegistry {
    public final ArrayList defaults;
    public final ArrayList flags;
    public final ArrayList handlers;
    public final HashSet keys;
    public final ArrayList items;
    public final String name;

    public ElementRegistry(String str) {
        this.name = str;
        this.items = new ArrayList();
        this.keys = new HashSet();
        this.handlers = new ArrayList();
        this.defaults = new ArrayList();
        this.flags = new ArrayList();
    }

    public static void register(ElementRegistry elementRegistry, String str, ElementDescriptor descriptor) {
        descriptor.getClass();
        // add returns false for a name already present, which leads to the error below; the lists
        // are then left unchanged.
        if (elementRegistry.keys.add(str)) {
            elementRegistry.items.add(str);
            elementRegistry.handlers.add(descriptor);
            // Each new element starts with an empty default list and a false flag.
            elementRegistry.defaults.add(EmptyListImpl.INSTANCE);
            elementRegistry.flags.add(false);
            return;
        }
        ErrorHelpers.throwIllegalArgument("Element with name '", str, "' is already registered in ", elementRegistry.name);
    }
}
