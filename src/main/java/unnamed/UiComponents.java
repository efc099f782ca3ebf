package unnamed;

import app.briteto.player.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Shared pieces of the settings screen: the session summary and its actions, and bitmap painters. */
public final class UiComponents {
    /** The session's status: subscription, trial or expired, or the status's name for the others. */
    public static void sessionSummary(SessionState session, UiModifier modifier, UiComposer composer, int changed) {
        String status;
        switch (session.status) {
            case Active:
                status = StringRes.string(R.string.briteto_subscription_label, composer);
                break;
            case Trial:
                status = StringRes.string(R.string.trial, composer);
                break;
            case Expired:
                status = StringRes.string(R.string.expired, composer);
                break;
            default:
                status = session.status.name();
        }
        TextHelpers.text(status, modifier, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                ((AppTypography) composer.consume(ThemeKeys.typography)).title, composer, 0, 0, 131070);
    }

    /** What the user can do about the session: open the backend's page to manage it, when it gives one. */
    public static void sessionActions(DeviceSessionManager manager, SessionState session, UiModifier modifier, UiComposer composer, int changed,
            int defaults) {
        if (session.manageUrl == null) {
            return;
        }
        UriOpener opener = (UriOpener) composer.consume(Locals.uriHandler);
        ButtonHelpers.outlinedButton(() -> {
            opener.open(session.manageUrl);
            return Unit.INSTANCE;
        }, modifier == null ? ModifierRoot.INSTANCE : modifier, false, null, null, null, null, new ComposableContent(R.string.manage, false,
                (Function3) (scope, labelComposer, labelChanged) -> SettingsRows.label(R.string.manage, (UiComposer) labelComposer)), composer, 0);
    }

    public static PainterRef bitmapPainter(BitmapState bitmap) {
        return new PainterRef("bitmap", bitmap.bitmap);
    }
}
