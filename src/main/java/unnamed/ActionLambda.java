/*
 * Acts as a one-argument callback with two behaviours chosen by kind. The position branch seeks a
 * player back or forward depending on which half of the pointer area was hit, then counts the hit.
 * The draw branch draws content and then, when a condition holds, a bitmap layer on top,
 * optionally mirrored. Each constructor fixes kind and fills the three Object slots with the types
 * its branch casts them to, so constructor and branch must stay in step.
 */
package unnamed;

import kotlin.Unit;

public final class ActionLambda implements UnaryCallback {
    /**
     * Set to 1 by the four-argument pointer constructor and to 0 by the drawing constructor; any
     * non-zero value takes the position branch.
     */
    public final int kind;
    public final Object target;
    public final Object callback;
    public final Object extra;
    public final boolean flag;

    public ActionLambda(boolean flag, PointerScope pointerScope, PlaybackPlayer playbackPlayer, IntState clicks) {
        this.kind = 1;
        this.flag = flag;
        this.target = pointerScope;
        this.callback = playbackPlayer;
        this.extra = clicks;
    }

    @Override
    public final Object invoke(Object obj) {
        long offset;
        if (this.kind != 0) {
            PointerScope pointerScope = (PointerScope) this.target;
            PlaybackPlayer playbackPlayer = (PlaybackPlayer) this.callback;
            IntState clicks = (IntState) this.extra;
            PackedOffset position = (PackedOffset) obj;
            // x is read as float bits from the high 32 bits of the packed position, and the width
            // as an int from the high 32 bits of boundsSize, halved by integer division. With
            // width 1000 and flag true, x 700 seeks by -10000 and x 300 by 10000; flag false swaps
            // the halves.
            if (this.flag ? Float.intBitsToFloat((int) (position.packedValue >> 32)) > ((int) (((PointerInputNode) pointerScope).boundsSize >> 32)) / 2 : Float.intBitsToFloat((int) (position.packedValue >> 32)) < ((int) (((PointerInputNode) pointerScope).boundsSize >> 32)) / 2) {
                offset = -10000;
            } else {
                offset = 10000;
            }
            playbackPlayer.seekBy(offset);
            clicks.setIntValue(clicks.getIntValue() + 1);
            return Unit.INSTANCE;
        }
        CanvasScope drawContext = (CanvasScope) obj;
        Action condition = (Action) this.target;
        BitmapState state = (BitmapState) this.callback;
        ColorFilter layer = (ColorFilter) this.extra;
        // Drawing content first puts the optional layer over it.
        drawContext.drawContent();
        CanvasDrawer drawScope = drawContext.drawer;
        if (((Boolean) condition.invoke()).booleanValue()) {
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
                    // Sits in finally so the saved canvas state is restored even when drawing the
                    // layer throws.
                    StringConcat.restore(session, previousSize);
                }
            } else {
                DrawScope.drawLayerDefault(drawContext, state, layer);
            }
        }
        return Unit.INSTANCE;
    }

    public ActionLambda(Action booleanSource, boolean flag, BitmapState state, ColorFilter layer) {
        this.kind = 0;
        this.target = booleanSource;
        this.flag = flag;
        this.callback = state;
        this.extra = layer;
    }
}
