/*
 * An Action that hands the server field's current text and the four form states to
 * Strings.applyXtreamUrl. That call takes the type state first and the URL text last.
 */
package unnamed;

import kotlin.Unit;

/** The Xtream server field losing focus: a pasted get.php link fills server, username and password. */
public final class ServerFieldParse implements Action {
    public final MutableStateHolder serverUrlState;
    public final MutableStateHolder typeState;
    public final MutableStateHolder usernameState;
    public final MutableStateHolder passwordState;
    public final int mode;

    public ServerFieldParse(MutableStateHolder serverUrlState, MutableStateHolder typeState, MutableStateHolder usernameState,
            MutableStateHolder passwordState, int mode) {
        this.serverUrlState = serverUrlState;
        this.typeState = typeState;
        this.usernameState = usernameState;
        this.passwordState = passwordState;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // The text is read when the action runs, not when it is built, so it holds what was typed
        // last. A non-null value that is not a String fails the cast.
        Strings.applyXtreamUrl(typeState, serverUrlState, usernameState, passwordState, (String) serverUrlState.getValue());
        return Unit.INSTANCE;
    }
}
