/*
 * Exposes one shared HolderInstance created when the class loads.
 */
package unnamed;

public abstract class Holder {
    public static final HolderInstance instance = new HolderInstance();
}
