/*
 * Bundles many unrelated one-argument callbacks into one class: the int kind picks a branch of
 * invoke, and each branch casts the stored target and the argument to the types it needs. The
 * branches turn drag deltas into list or grid scroll, keep a scroll position with a sub-pixel
 * remainder, and copy properties onto a graphics layer. They also build serialization descriptors,
 * read playback marks from JSON, shut down a recomposer when its effect job ends, and apply
 * filters, selections and plain forwarding calls. The general constructor stores kind and target
 * as given. The request constructor fixes kind 10.
 */
package unnamed;

import android.app.Dialog;
import android.view.MotionEvent;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;

import org.json.JSONObject;

public final class UnaryLambdas implements UnaryCallback {
    public final int kind;
    public final Object target;

    /**
     * Stores the request as target under kind 10, whose branch calls finish(null) on it. The owner
     * argument is not kept.
     */
    public UnaryLambdas(PendingRequest request, RequestOwner owner) {
        kind = 10;
        this.target = request;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // If a scroll branch rejects the delta, result stays 0 and the branch reports nothing
        // consumed. consumedFlag is reused: it is the "clamped" value in the position branch and
        // the "selection updated" marker in the pointer branch.
        float result = 0.0F;
        int consumedFlag = 0;
        ListMeasureResult listLayout = null;
        GridMeasureResult gridLayout = null;
        Object found = null;
        boolean accepted = true;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    ListScrollState state = (ListScrollState) target;
                    // The incoming delta is negated here and the return value negated again, so
                    // the caller gets consumption in its own sign convention. A negative delta
                    // needs canScrollForward and a positive one needs canScrollBackward; if the
                    // needed check fails, the branch returns -0.
                    float delta = -(Float) value;
                    if ((!(delta < 0.0F) || state.canScrollForward()) && (!(delta > 0.0F) || state.canScrollBackward())) {
                        // pendingScroll must be within half a pixel of zero when a drag step
                        // starts. Any larger leftover means an earlier step was never settled.
                        if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                            Checks.illegalState("entered drag with non-zero pending scroll");
                        }
                        // Scroll builds up in pendingScroll until it passes half a pixel, and only
                        // then is a relayout tried. Smaller deltas just stay pending.
                        if (Math.abs(state.pendingScroll += delta) > 0.5F) {
                            float pending = state.pendingScroll;
                            int pixels = MathUtils.roundToInt(pending);
                            // The fast path shifts the measured layout by whole pixels. found is
                            // set only if this shift succeeds and, when a secondary layout exists,
                            // the secondary shift succeeds too. If either fails, found stays null
                            // and the code falls back to a forced remeasure.
                            ListMeasureResult scrolled = ((ListMeasureResult) state.layoutState.getValue()).copyWithScroll(pixels, !state.reversed);
                            if (scrolled != null) {
                                ListMeasureResult secondary = state.secondaryLayout;
                                if (secondary != null) {
                                    ListMeasureResult secondaryScrolled = secondary.copyWithScroll(pixels, true);
                                    if (secondaryScrolled != null) {
                                        state.secondaryLayout = secondaryScrolled;
                                        listLayout = scrolled;
                                        found = listLayout;
                                    }
                                } else {
                                    listLayout = scrolled;
                                    found = listLayout;
                                }
                            } else {
                                listLayout = scrolled;
                                found = listLayout;
                            }
                            if (found != null) {
                                state.applyLayout(listLayout, state.reversed, true);
                                state.remeasureTrigger.setValue(Unit.INSTANCE);
                                // notifyScroll gets the drop in pendingScroll across applyLayout,
                                // or across the remeasure, and that drop is the amount actually
                                // scrolled.
                                state.notifyScroll(pending - state.pendingScroll, listLayout);
                            } else {
                                Remeasurement remeasurement = state.remeasurement;
                                if (remeasurement != null) {
                                    remeasurement.forceRemeasure();
                                }
                                state.notifyScroll(pending - state.pendingScroll, state.currentLayout());
                            }
                        }
                        // Leftover pending scroll beyond half a pixel is taken out of the reported
                        // delta and cleared. Example: value 10 gives delta -10; if pendingScroll
                        // is still -3 afterwards, delta becomes -7 and the branch returns 7.
                        if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                            delta -= state.pendingScroll;
                            state.pendingScroll = 0.0F;
                        }
                        result = delta;
                    }
                    return -result;
                }
            case 1:
                return new EffectDisposal(6, (EffectSubject) target);
            case 2:
                return new EffectDisposal(8, (EffectTarget) target);
            case 3:
                {
                    PositionLookup lookup = (PositionLookup) target;
                    return lookup.lookup((Integer) value, lookup.flags);
                }
            case 4:
                {
                    // Same flow as the list branch but for grid layouts. The differences are that
                    // hasScrolled is set once the direction check passes and that rounding uses
                    // Math.round.
                    GridScrollState state = (GridScrollState) target;
                    float delta = -(Float) value;
                    if ((!(delta < 0.0F) || state.canScrollForward()) && (!(delta > 0.0F) || state.canScrollBackward())) {
                        if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                            Checks.illegalState("entered drag with non-zero pending scroll");
                        }
                        state.hasScrolled = true;
                        if (Math.abs(state.pendingScroll += delta) > 0.5F) {
                            float pending = state.pendingScroll;
                            int round = Math.round(pending);
                            GridMeasureResult scrolled = ((GridMeasureResult) state.layoutState.getValue()).copyWithScroll(round, !state.reversed);
                            if (scrolled != null) {
                                GridMeasureResult secondary = state.secondaryLayout;
                                if (secondary != null) {
                                    GridMeasureResult secondaryScrolled = secondary.copyWithScroll(round, true);
                                    if (secondaryScrolled != null) {
                                        state.secondaryLayout = secondaryScrolled;
                                        gridLayout = scrolled;
                                        found = gridLayout;
                                    }
                                } else {
                                    gridLayout = scrolled;
                                    found = gridLayout;
                                }
                            } else {
                                gridLayout = scrolled;
                                found = gridLayout;
                            }
                            if (found != null) {
                                state.applyLayout(gridLayout, state.reversed, true);
                                state.remeasureTrigger.setValue(Unit.INSTANCE);
                                state.notifyScroll(pending - state.pendingScroll, gridLayout);
                            } else {
                                Remeasurement remeasurement = state.remeasurement;
                                if (remeasurement != null) {
                                    remeasurement.forceRemeasure();
                                }
                                state.notifyScroll(pending - state.pendingScroll, state.currentLayout());
                            }
                        }
                        if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                            delta -= state.pendingScroll;
                            state.pendingScroll = 0.0F;
                        }
                        result = delta;
                    }
                    return -result;
                }
            case 5:
                {
                    ItemFilter filter = (ItemFilter) target;
                    // A null filter accepts every value.
                    return filter != null ? filter.test(value) : accepted;
                }
            case 6:
                {
                    LinkedHashMap map = (LinkedHashMap) target;
                    KeyedItem item = (KeyedItem) value;
                    Integer order = (Integer) map.get(item.key);
                    // Keys missing from the map get Integer.MAX_VALUE, so they compare above every
                    // stored order.
                    return order == null ? Integer.valueOf(Integer.MAX_VALUE) : order;
                }
            case 7:
                return ((IndexMapper) target).map((Integer) value);
            case 8:
                {
                    FloatSource source = (FloatSource) target;
                    LayerScope layer = (LayerScope) value;
                    float fraction = ((Number) source.currentValue()).floatValue();
                    float scaled = ScaleMath.scaledSize(layer, fraction);
                    float base = ScaleMath.baseSize(layer, fraction);
                    // Vertical scale is the scaled size over the base size, and a zero base gives
                    // 1 so there is no division by zero. Example: scaled 50 and base 100 give
                    // scaleY 0.5, and scaling is always about the center.
                    layer.setScaleY(base == 0.0F ? 1.0F : scaled / base);
                    layer.setTransformOrigin(ScaleMath.CENTER_ORIGIN);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Dialog dialog = (AppDialog) target;
                    // The dialog is shown at once. The returned EffectDisposal of kind 12 keeps a
                    // reference to it.
                    dialog.show();
                    return new EffectDisposal(12, dialog);
                }
            case 10:
                {
                    PendingRequest request = (PendingRequest) target;
                    request.finish(null);
                    return Unit.INSTANCE;
                }
            case 11:
                ((IntState) target).setValue((int) (((IntPair) value).packed >> 32));
                return Unit.INSTANCE;
            case 12:
                ((ItemConsumer) target).accept((ItemEvent) value);
                return Boolean.TRUE;
            case 13:
                {
                    TypeDescriptor descriptor = (TypeDescriptor) target;
                    int index = (Integer) value;
                    // Formats element index as "name: serialName", so an element named id whose
                    // serial name is Int gives "id: Int".
                    return descriptor.elementName(index) + ": " + descriptor.elementDescriptor(index).serialName();
                }
            case 14:
                {
                    ValueHolder holder = (ValueHolder) target;
                    MotionEvent event = (MotionEvent) value;
                    ((TouchHandler) holder.value).onTouch(event);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    PolymorphicSerializerInfo info = (PolymorphicSerializerInfo) target;
                    DescriptorBuilder builder = (DescriptorBuilder) value;
                    // The polymorphic descriptor has two elements: a string "type", then a
                    // contextual "value" whose name wraps the simple name of the base class.
                    DescriptorBuilder.element(builder, "type", PrimitiveDescriptors.STRING);
                    DescriptorBuilder.element(builder, "value", SharedFunctions.buildDescriptor("kotlinx.serialization.Polymorphic<" + info.baseClass.simpleName() + ">", DescriptorKind.CONTEXTUAL, new TypeDescriptor[0]));
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    JSONObject json = (JSONObject) target;
                    String key = (String) value;
                    JSONObject entry = json.optJSONObject(key);
                    if (entry != null) {
                        // A missing key returns null. A present entry that lacks position or
                        // duration uses 0 for that field.
                        int position = entry.optInt("position", 0);
                        int duration = entry.optInt("duration", 0);
                        found = new PlaybackMark(position, duration, key);
                    }
                    return found;
                }
            case 17:
                ((Emitter) target).emit(value);
                return Unit.INSTANCE;
            case 18:
                {
                    RecomposerCore recomposer = (RecomposerCore) target;
                    Throwable cause = (Throwable) value;
                    // The throwable from the effect job becomes the cause of this cancellation, so
                    // shutdown keeps the original failure.
                    CancellationException cancellation = new CancellationException("Recomposer effect job completed");
                    cancellation.initCause(cause);
                    // Under stateLock: if a runner job exists, the recomposer moves toward
                    // ShuttingDown, the runner is cancelled, pending work is dropped and a
                    // completion callback is registered on the runner. With no runner, closeCause
                    // is recorded and the state goes straight to ShutDown.
                    synchronized (recomposer.stateLock) {
                        JobHandle runner = recomposer.runnerJob;
                        if (runner != null) {
                            StateStore stateStore = recomposer.stateFlow;
                            RecomposerPhase phase = RecomposerPhase.ShuttingDown;
                            stateStore.compareAndSet(null, phase);
                            runner.cancel(cancellation);
                            recomposer.pendingWork = null;
                            runner.invokeOnCompletion(new PairLambda(5, recomposer, cause));
                        } else {
                            recomposer.closeCause = cancellation;
                            StateStore stateStore = recomposer.stateFlow;
                            RecomposerPhase phase = RecomposerPhase.ShutDown;
                            stateStore.compareAndSet(null, phase);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                ((RenderCallback) target).render((RenderScope) value);
                return Unit.INSTANCE;
            case 20:
                {
                    // Same as the plain filter branch, except the filter is read from the holder
                    // on each call, so replacing it takes effect at once.
                    ItemFilter filter = ((FilterHolder) target).filter;
                    return filter != null ? filter.test(value) : accepted;
                }
            case 21:
                {
                    ScrollPositionState state = (ScrollPositionState) target;
                    float delta = (Float) value;
                    IntState position = state.value;
                    // Example: position 10, delta 2.3, accumulator 0.4 and max 100 give desired
                    // 12.7. Nothing is clamped, consumed is 2.7, the position moves by 3 to 13,
                    // the accumulator becomes -0.3, and the full delta 2.3 is returned.
                    float desired = position.getValue() + delta + state.accumulator;
                    float clamped = MathRanges.coerceIn(desired, 0.0F, state.maxValue.getValue());
                    // withinBounds is 1 only when clamping changed nothing. Example: position 98,
                    // delta 5 and max 100 give desired 103, which clamps to 100, so the branch
                    // returns the consumed 2 instead of 5.
                    int withinBounds = desired == clamped ? 1 : consumedFlag;
                    float consumed = clamped - position.getValue();
                    int rounded = Math.round(consumed);
                    position.setValue(position.getValue() + rounded);
                    // keep the sub-pixel remainder for the next scroll step
                    state.accumulator = consumed - rounded;
                    return withinBounds == 0 ? consumed : delta;
                }
            case 22:
                {
                    PointTransformer transformer = (PointTransformer) target;
                    FloatPair point = (FloatPair) value;
                    // The packed point is mapped through the transformer together with its anchor
                    // and bounds, and the packed result is wrapped in a new pair.
                    long transformed = transformer.transform(transformer.anchor, point.packed, transformer.bounds);
                    return new FloatPair(transformed);
                }
            case 23:
                {
                    ResourceHandle handle = (ResourceHandle) target;
                    // A null handle is allowed and does nothing.
                    if (handle != null) {
                        ((ResourceImpl) handle).release();
                    }
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    SelectionController controller = (SelectionController) target;
                    PointerChange change = (PointerChange) value;
                    long position = change.position;
                    TextFieldState field = (TextFieldState) controller.stateHolder;
                    // A word-level selection update happens only when the field has focus, its
                    // text is non-empty and a layout result exists. The pointer change is consumed
                    // only then, so other handlers still see it in every other case.
                    if (field.hasFocus() && field.currentValue().text.content.length() != 0) {
                        TextLayoutHolder layout = field.layoutHolder;
                        if (layout != null && layout.layoutResult() != null) {
                            controller.updateSelection(field.currentValue(), position, false, SelectionAdjustments.WORD);
                            consumedFlag = 1;
                        }
                    }
                    if (consumedFlag != 0) {
                        change.consume();
                    }
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    SemanticsData data = (SemanticsData) target;
                    SemanticsSetters.apply((SemanticsReceiver) value, data.value);
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    FloatSupplier supplier = (FloatSupplier) target;
                    ((List) value).add((Float) supplier.get());
                    return true;
                }
            case 27:
                {
                    DelayedTask task = (DelayedTask) target;
                    // Schedules the task with a delay of 900000 and returns a fresh TimeoutResult.
                    task.scheduleAfter(900000L);
                    return new TimeoutResult();
                }
            case 28:
                {
                    ShadowStyle style = (ShadowStyle) target;
                    LayerScope layer = (LayerScope) value;
                    // Elevation is three density units. Example: density 2.0 gives 6.
                    layer.setShadowElevation(layer.densityScope.density() * 3.0F);
                    layer.setShape(style.shape);
                    layer.setClip(style.clip);
                    layer.setAmbientShadowColor(style.ambientColor);
                    layer.setSpotShadowColor(style.spotColor);
                    return Unit.INSTANCE;
                }
            default:
                {
                    LayerModifierNode node = (LayerModifierNode) target;
                    LayerScope layer = (LayerScope) value;
                    // Scale, alpha, shadow elevation, origin, shape, clip and shadow colors go
                    // through setters. Translation, rotation, camera distance and the modes are
                    // compared and written directly.
                    layer.setScaleX(node.scaleX);
                    layer.setScaleY(node.scaleY);
                    layer.setAlpha(node.alpha);
                    // each changed property marks its bit in the layer's change flags
                    float translationX = node.translationX;
                    if (layer.translationX != translationX) {
                        layer.changedFlags |= 8;
                        layer.translationX = translationX;
                    }
                    float translationY = node.translationY;
                    if (layer.translationY != translationY) {
                        layer.changedFlags |= 0x10;
                        layer.translationY = translationY;
                    }
                    layer.setShadowElevation(node.shadowElevation);
                    float rotationX = node.rotationX;
                    if (layer.rotationX != rotationX) {
                        layer.changedFlags |= 0x100;
                        layer.rotationX = rotationX;
                    }
                    float rotationY = node.rotationY;
                    if (layer.rotationY != rotationY) {
                        layer.changedFlags |= 0x200;
                        layer.rotationY = rotationY;
                    }
                    float rotationZ = node.rotationZ;
                    if (layer.rotationZ != rotationZ) {
                        layer.changedFlags |= 0x400;
                        layer.rotationZ = rotationZ;
                    }
                    float cameraDistance = node.cameraDistance;
                    if (layer.cameraDistance != cameraDistance) {
                        layer.changedFlags |= 0x800;
                        layer.cameraDistance = cameraDistance;
                    }
                    layer.setTransformOrigin(node.transformOrigin);
                    layer.setShape(node.shape);
                    layer.setClip(node.clip);
                    layer.setAmbientShadowColor(node.ambientShadowColor);
                    layer.setSpotShadowColor(node.spotShadowColor);
                    int compositingMode = node.compositingMode;
                    if (layer.compositingMode != compositingMode) {
                        layer.changedFlags |= 0x8000;
                        layer.compositingMode = compositingMode;
                    }
                    int blendMode = node.blendMode;
                    if (layer.blendMode != blendMode) {
                        layer.changedFlags |= 0x80000;
                        layer.blendMode = blendMode;
                    }
                    ColorFilterSpec colorFilter = node.colorFilter;
                    // Filter and effect are compared with Strings.objectsEqual, not by identity,
                    // before their flag bits are set.
                    if (!Strings.objectsEqual(layer.colorFilter, colorFilter)) {
                        layer.changedFlags |= 0x40000;
                        layer.colorFilter = colorFilter;
                    }
                    RenderEffectSpec renderEffect = node.renderEffect;
                    if (!Strings.objectsEqual(layer.renderEffect, renderEffect)) {
                        layer.changedFlags |= 0x100000;
                        layer.renderEffect = renderEffect;
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * kind selects the branch of invoke. Any value above 28, or below 0, falls to the
     * layer-property default branch.
     */
    public UnaryLambdas(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
