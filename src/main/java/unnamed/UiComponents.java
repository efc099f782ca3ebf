package unnamed;

import app.briteto.player.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Shared pieces of the settings screen: the session summary and its actions, and bitmap painters. */
public final class UiComponents {
    /** The session's status (Active, Trial, Expired, Blocked or Unknown). */
    public static void sessionSummary(SessionState session, UiModifier modifier, UiComposer composer, int changed) {
        // The enum name is shown as it stands, not through a string resource.
        TextHelpers.text(session.status.name(), modifier, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                ((AppTypography) composer.consume(ThemeKeys.typography)).title, composer, 0, 0, 131070);
    }

    /** What the user can do about the session: open the backend's page to manage it, when it gives one. */
    public static void sessionActions(DeviceSessionManager manager, SessionState session, UiModifier modifier, UiComposer composer, int changed,
            int defaults) {
        // Without a manage link the action is left out entirely, not shown disabled.
        if (session.manageUrl == null) {
            return;
        }
        // The URI handler is read at composition, and the click uses that handler.
        UriOpener opener = (UriOpener) composer.consume(Locals.uriHandler);
        // A null modifier falls back to the empty root modifier.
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
