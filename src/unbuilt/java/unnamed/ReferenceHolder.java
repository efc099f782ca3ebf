/*
 * Provides one shared instance holding an initially empty AtomicReference named pending, plus a
 * static SharedLock.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {
    public static final ReferenceHolder INSTANCE = new ReferenceHolder();
    public static final SharedLock sharedLock = new SharedLock();
    public final AtomicReference pending = new AtomicReference<>();
}
