/*
 * Runs when the M3U URL field loses focus: it reads the current text from the M3U state and hands
 * it, with the type, server, username and password states, to Strings.applyXtreamUrl, which may
 * rewrite those four states.
 */
package unnamed;

import kotlin.Unit;

/** The M3U field losing focus: a pasted Xtream get.php link turns the form into an Xtream one. */
public final class FieldChange implements Action {
    public final MutableStateHolder m3uUrlState;
    public final MutableStateHolder typeState;
    public final MutableStateHolder serverUrlState;
    public final MutableStateHolder usernameState;
    public final MutableStateHolder passwordState;
    public final int mode;

    public FieldChange(MutableStateHolder m3uUrlState, MutableStateHolder typeState, MutableStateHolder serverUrlState,
            MutableStateHolder usernameState, MutableStateHolder passwordState, int mode) {
        this.m3uUrlState = m3uUrlState;
        this.typeState = typeState;
        this.serverUrlState = serverUrlState;
        this.usernameState = usernameState;
        this.passwordState = passwordState;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // The cast requires the M3U state to hold a String; mode is not consulted, so every
        // instance behaves alike.
        Strings.applyXtreamUrl(typeState, serverUrlState, usernameState, passwordState, (String) m3uUrlState.getValue());
        return Unit.INSTANCE;
    }
}
