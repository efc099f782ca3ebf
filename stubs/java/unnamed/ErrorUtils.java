// Stand-in name for Retrofit's Utils.throwIfFatal.
package unnamed;

public final class ErrorUtils {
    public static void throwIfFatal(Throwable throwable) {
        if (throwable instanceof VirtualMachineError || throwable instanceof ThreadDeath || throwable instanceof LinkageError) {
            throw (Error) throwable;
        }
    }
}
