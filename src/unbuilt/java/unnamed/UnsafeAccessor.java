/*
 * Abstract access to list and object slots addressed by a long offset, with two shared static
 * instances, primary and fallback, created when the class loads.
 */
package unnamed;

import java.util.List;

public abstract class UnsafeAccessor {
    public static final PrimaryAccessor primary = new PrimaryAccessor();
    public static final FallbackAccessor fallback = new FallbackAccessor();

    public abstract List getList(long offset, Object target);

    public abstract void putObject(long offset, Object value);

    public abstract void putObjects(long offset, Object oldValue, Object newValue);
}
