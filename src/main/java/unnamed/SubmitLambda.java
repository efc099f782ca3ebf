/*
 * One Action covers the three ways the add-playlist form is submitted. Every instance makes the
 * same Strings.submitPlaylist call with the coroutine scope, nine form state holders and the onAdd
 * and onDone callbacks, all captured at construction. The holders themselves are passed, not their
 * values, so the call works with whatever the fields hold at the moment of the click.
 */
package unnamed;

import kotlin.Unit;

/** The add-playlist form's submit (mode 0 the Add button, 1 the password's done key, 2 the M3U link's done key). */
public final class SubmitLambda extends LambdaBase implements Action {
    public final UiCoroutineScope scope;
    public final MutableStateHolder typeState;
    public final MutableStateHolder serverUrlState;
    public final MutableStateHolder m3uUrlState;
    public final MutableStateHolder usernameState;
    public final MutableStateHolder passwordState;
    public final MutableStateHolder showErrorsState;
    public final MutableStateHolder nameState;
    public final MutableStateHolder submittingState;
    public final MutableStateHolder statusState;
    public final BinaryFunction onAdd;
    public final Action onDone;
    public final int mode;

    public SubmitLambda(UiCoroutineScope scope, MutableStateHolder typeState, MutableStateHolder serverUrlState, MutableStateHolder m3uUrlState,
            MutableStateHolder usernameState, MutableStateHolder passwordState, MutableStateHolder showErrorsState, MutableStateHolder nameState,
            MutableStateHolder submittingState, MutableStateHolder statusState, BinaryFunction onAdd, Action onDone, int mode) {
        // LambdaBase is given 0 whatever the mode.
        super(0);
        this.scope = scope;
        this.typeState = typeState;
        this.serverUrlState = serverUrlState;
        this.m3uUrlState = m3uUrlState;
        this.usernameState = usernameState;
        this.passwordState = passwordState;
        this.showErrorsState = showErrorsState;
        this.nameState = nameState;
        this.submittingState = submittingState;
        this.statusState = statusState;
        this.onAdd = onAdd;
        this.onDone = onDone;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // mode is not among the arguments, so the Add button and both done keys reach
        // submitPlaylist with identical arguments and behave the same from here on.
        Strings.submitPlaylist(scope, typeState, serverUrlState, m3uUrlState, usernameState, passwordState, showErrorsState, nameState,
                submittingState, statusState, onAdd, onDone);
        return Unit.INSTANCE;
    }
}
