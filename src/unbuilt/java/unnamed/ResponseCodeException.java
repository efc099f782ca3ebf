/*
 * Exception for a response code: it builds its message from the code and "Response code: " through
 * StringConcat.join, passes 2004 to the base, and keeps the code in responseCode.
 */
package unnamed;

import java.util.Map;

public final class ResponseCodeException extends ApiException {
    public final int responseCode;

    public ResponseCodeException(int responseCode, ErrorCause errorCause, Map headers) {
        super(StringConcat.join(responseCode, "Response code: "), errorCause, 2004);
        this.responseCode = responseCode;
    }
}
