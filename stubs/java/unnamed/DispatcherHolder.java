// Stand-in name for kotlinx.coroutines' Dispatchers as the app's background work uses them (the IO pool).
package unnamed;

public final class DispatcherHolder {
    public static final kotlinx.coroutines.CoroutineDispatcher background = kotlinx.coroutines.Dispatchers.getIO();
}
