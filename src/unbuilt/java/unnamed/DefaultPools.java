/*
 * Holds one shared PoolHolder built over a TempBuffer created with 29.
 */
package unnamed;

public abstract class DefaultPools {
    public static final PoolHolder DEFAULT_POOL = new PoolHolder(new TempBuffer(29));
}
