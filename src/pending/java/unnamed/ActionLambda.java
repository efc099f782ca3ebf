package unnamed;

/**
 * Two callbacks in one class. Kind 1 seeks playback on a tap, and kind 0 draws a layer, optionally
 * mirrored.
 */
public final class ActionLambda implements FrameCallback {
    public final int kind;
    public final Object target;
    public final Object callback;
    public final Object extra;
    public final boolean flag;

    public ActionLambda(boolean flag, DurationSource durationSource, PlaybackPlayer playbackPlayer, ProgressCounter progressCounter) {
        this.kind = 1;
        this.flag = flag;
        this.target = durationSource;
        this.callback = playbackPlayer;
        this.extra = progressCounter;
    }

    @Override
    public final Object apply(Object obj) {
        long offset;
        if (this.kind != 0) {
            DurationSource durationSource = (DurationSource) this.target;
            PlaybackPlayer playbackPlayer = (PlaybackPlayer) this.callback;
            ProgressCounter progressCounter = (ProgressCounter) this.extra;
            DelayDuration delay = (DelayDuration) obj;
            // The upper 32 bits of position hold the tap x as float bits, and the upper 32 bits of
            // size hold the width as an int. flag swaps which half seeks back: with flag set, the
            // right half goes back.
            if (this.flag ? Float.intBitsToFloat((int) (delay.position >> 32)) > ((int) (((LongSource) durationSource).size >> 32)) / 2 : Float.intBitsToFloat((int) (delay.position >> 32)) < ((int) (((LongSource) durationSource).size >> 32)) / 2) {
                offset = -10000;
            } else {
                offset = 10000;
            }
            playbackPlayer.seekBy(offset);
            // Each tap bumps the counter by one, whichever direction was chosen.
            progressCounter.setCount(progressCounter.getCount() + 1);
            return Unit.INSTANCE;
        }
        DrawContext drawContext = (DrawContext) obj;
        BooleanSource condition = (BooleanSource) this.target;
        AppStateHolder state = (AppStateHolder) this.callback;
        LayerState layer = (LayerState) this.extra;
        drawContext.prepare();
        SettingsStore drawScope = drawContext.drawScope;
        if (((Boolean) condition.evaluate()).booleanValue()) {
            if (this.flag) {
                long center = drawScope.center();
                Session session = drawScope.session;
                long previousSize = session.size();
                session.canvas().save();
                try {
                    // Mirror horizontally around the center
                    ((ClockControl) session.transform).scale(-1.0f, 1.0f, center);
                    DrawScope.drawLayerDefault(drawContext, state, layer);
                } finally {
                    // Runs in finally so the saved canvas state is restored even if drawing
                    // throws.
                    StringConcat.restore(session, previousSize);
                }
            } else {
                DrawScope.drawLayerDefault(drawContext, state, layer);
            }
        }
        return Unit.INSTANCE;
    }

    public ActionLambda(BooleanSource booleanSource, boolean flag, AppStateHolder state, LayerState layer) {
        this.kind = 0;
        this.target = booleanSource;
        this.flag = flag;
        this.callback = state;
        this.extra = layer;
    }
}
