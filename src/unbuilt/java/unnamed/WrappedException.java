package unnamed;

/**
 * Passes the message, cause and int code unchanged to BaseException.
 */
public final class WrappedException extends BaseException {
    public WrappedException(String str, Exception exc, int i) {
        super(str, exc, i);
    }
}
