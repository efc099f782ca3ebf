/*
 * Exception carrying a message, a cause and an integer code, all passed to the base class.
 */
package unnamed;

public final class WrappedException extends BaseException {
    public WrappedException(String message, Exception cause, int code) {
        super(message, cause, code);
    }
}
