/*
 * Serves as one callback with two behaviours, chosen by which constructor ran. Mode 0 takes a
 * drawing scope and paints a checkbox: a rounded square box, with a separately coloured border
 * when the colours differ, then a check mark traced partly or fully along a path held in the
 * PathCache. Mode 1 takes an entered PIN and moves a PIN dialog through verify, create and confirm
 * stages, writing results into the state holders. On the first PIN setup it also locks channels
 * whose names match a pattern. Both constructors store their arguments in the same shared fields,
 * and invoke casts each field back according to the mode.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class ActionHandler implements UnaryCallback {
    /**
     * 0 selects the checkbox drawing branch; any other value takes the PIN branch.
     */
    public final int mode;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * Holds the check mark's centre-gravitation state in mode 0 and the dialog stage state in mode
     * 1.
     */
    public final StateRef state;
    public final Object fifthArg;
    public final Object sixthArg;
    public final Object seventhArg;

    /**
     * Fields are not filled in parameter order: the border stroke goes to fifthArg, the check
     * colour to thirdArg and the draw fraction to fourthArg. The casts in invoke depend on exactly
     * this mapping.
     */
    public ActionHandler(StateRef boxColorState, StateRef borderColorState, StrokeStyle borderStroke, StateRef checkColorState, StateRef drawFractionState, StateRef centerGravitationState, StrokeStyle checkStroke, PathCache paths) {
        this.mode = 0;
        this.firstArg = boxColorState;
        this.secondArg = borderColorState;
        this.fifthArg = borderStroke;
        this.thirdArg = checkColorState;
        this.fourthArg = drawFractionState;
        this.state = centerGravitationState;
        this.sixthArg = checkStroke;
        this.seventhArg = paths;
    }

    /**
     * The stage is fixed at construction, so invoke acts on this stage even after stageState has
     * moved on.
     */
    public ActionHandler(PinDialogStage stage, ParentalControls repository, String mismatchMessage, String lockedCountFormat, MutableStateHolder stageState, MutableStateHolder messageState, MutableStateHolder parentalState, UnaryCallback channelsByType) {
        this.mode = 1;
        this.firstArg = stage;
        this.secondArg = repository;
        this.thirdArg = mismatchMessage;
        this.fourthArg = lockedCountFormat;
        this.state = stageState;
        this.fifthArg = messageState;
        this.sixthArg = parentalState;
        this.seventhArg = channelsByType;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Object seventh = this.seventhArg;
        Object sixth = this.sixthArg;
        Object fifth = this.fifthArg;
        StateRef stateValue = this.state;
        Object fourth = this.fourthArg;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (mode) {
            case 0:
                StateRef boxColorState = (StateRef) first;
                StateRef borderColorState = (StateRef) second;
                StrokeStyle borderStroke = (StrokeStyle) fifth;
                StateRef checkColorState = (StateRef) third;
                StateRef drawFractionState = (StateRef) fourth;
                StrokeStyle checkStroke = (StrokeStyle) sixth;
                PathCache paths = (PathCache) seventh;
                DrawingScope scope = (DrawingScope) obj;
                long boxColor = ((ColorValue) boxColorState.getValue()).value;
                long borderColor = ((ColorValue) borderColorState.getValue()).value;
                // The corner radius is 2 units converted to pixels by the scope.
                float cornerRadius = scope.toPx(2.0f);
                float strokeWidth = borderStroke.width;
                float halfStroke = strokeWidth / 2.0f;
                // Only the high half of the packed size, the width, is read, so the box is drawn
                // as a square whose side is the width.
                float width = Float.intBitsToFloat((int) (scope.size() >> 32));
                int colorCode = ColorValue.code;
                // With equal box and border colours, one filled round rect covers the whole box
                // because a border would not show against it.
                boolean sameColors = ColorCompare.same(boxColor, borderColor);
                FillStyle fill = FillStyle.INSTANCE;
                // Offsets, sizes and radii are passed as two floats packed into one long.
                if (sameColors) {
                    DrawingScope.drawRoundRectDefault(scope, boxColor, 0L,
                            ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(width) & 4294967295L),
                            ((long) Float.floatToRawIntBits(cornerRadius) << 32) | (Float.floatToRawIntBits(cornerRadius) & 4294967295L),
                            fill, 226);
                } else {
                    long strokeBits = Float.floatToRawIntBits(strokeWidth);
                    int strokeRawBits = Float.floatToRawIntBits(strokeWidth);
                    // The inner fill is inset by one full stroke on every side, so its side
                    // shrinks by twice the stroke and its radius by one stroke, clamped at zero.
                    // For example, width 40, stroke 4 and radius 5 give offset (4,4), side 32 and
                    // radius 1.
                    float innerSize = width - strokeWidth * 2.0f;
                    long innerSizePacked = ((long) Float.floatToRawIntBits(innerSize) << 32) | (Float.floatToRawIntBits(innerSize) & 4294967295L);
                    float innerRadius = Math.max(0.0f, cornerRadius - strokeWidth);
                    DrawingScope.drawRoundRectDefault(scope, boxColor, (strokeRawBits & 4294967295L) | (strokeBits << 32), innerSizePacked,
                            ((long) Float.floatToRawIntBits(innerRadius) << 32) | (Float.floatToRawIntBits(innerRadius) & 4294967295L),
                            fill, 224);
                    // The border outline is inset by half a stroke so that the stroke, centred on
                    // that outline, stays inside the box. With width 40, stroke 4 and radius 5 it
                    // gets offset (2,2), side 36 and radius 3.
                    long borderOffset = ((long) Float.floatToRawIntBits(halfStroke) << 32) | (Float.floatToRawIntBits(halfStroke) & 4294967295L);
                    float borderSize = width - strokeWidth;
                    long borderSizePacked = ((long) Float.floatToRawIntBits(borderSize) << 32) | (Float.floatToRawIntBits(borderSize) & 4294967295L);
                    float borderRadius = cornerRadius - halfStroke;
                    DrawingScope.drawRoundRectDefault(scope, borderColor, borderOffset, borderSizePacked,
                            ((long) Float.floatToRawIntBits(borderRadius) << 32) | (Float.floatToRawIntBits(borderRadius) & 4294967295L),
                            borderStroke, 224);
                }
                long checkColor = ((ColorValue) checkColorState.getValue()).value;
                float drawFraction = ((Number) drawFractionState.getValue()).floatValue();
                float centerGravitation = ((Number) stateValue.getValue()).floatValue();
                // Check coordinates are fractions of the width, so the mark scales with the box.
                float checkSize = Float.intBitsToFloat((int) (scope.size() >> 32));
                // Taking lerp as giving its first value at 0 and its second at 1, a gravitation of
                // 0 gives the points (0.2,0.5), (0.4,0.7) and (0.8,0.3), which is (8,20), (16,28)
                // and (32,12) for width 40. A gravitation of 1 puts all three points at height
                // 0.5, a flat line through (0.5,0.5).
                float centerX = SharedUtils.lerp(0.4f, 0.5f, centerGravitation);
                float centerY = SharedUtils.lerp(0.7f, 0.5f, centerGravitation);
                // Both ends of this interpolation are equal, so the left end always stays at half
                // height.
                float leftY = SharedUtils.lerp(0.5f, 0.5f, centerGravitation);
                float rightY = SharedUtils.lerp(0.3f, 0.5f, centerGravitation);
                PathWrapper checkPath = paths.path;
                PathWrapper segmentPath = paths.segment;
                // The cached path and segment are reused across draws, so both are reset before
                // refilling; otherwise the new lines would be appended to the old ones.
                checkPath.reset();
                Path path = paths.path.androidPath;
                path.moveTo(0.2f * checkSize, leftY * checkSize);
                path.lineTo(centerX * checkSize, centerY * checkSize);
                path.lineTo(0.8f * checkSize, checkSize * rightY);
                PathMeasureWrapper measureWrapper = paths.measure;
                PathMeasure pathMeasure = measureWrapper.androidMeasure;
                // forceClosed is false, so the measured length covers only the two open strokes
                // and not a closing edge back to the start.
                pathMeasure.setPath(path, false);
                segmentPath.reset();
                // Only the leading drawFraction of the length is copied into the segment. A
                // fraction of 0.5 draws the mark up to its halfway point, and 1 draws it whole.
                measureWrapper.getSegment(0.0f, pathMeasure.getLength() * drawFraction, segmentPath);
                DrawingScope.drawPathDefault(scope, segmentPath, checkColor, checkStroke, 52);
                return UnitObject.INSTANCE;
            default:
                PinDialogStage stage = (PinDialogStage) first;
                ParentalControls repository = (ParentalControls) second;
                String mismatchMessage = (String) third;
                String lockedCountFormat = (String) fourth;
                MutableStateHolder stageState = (MutableStateHolder) stateValue;
                MutableStateHolder messageState = (MutableStateHolder) fifth;
                StateRef parentalState = (MutableStateHolder) sixth;
                UnaryCallback channelsByType = (UnaryCallback) seventh;
                String pin = (String) obj;
                // getClass forces a NullPointerException for a null PIN before any state changes.
                pin.getClass();
                boolean isVerifyStage = stage.equals(PinVerifyStage.INSTANCE);
                Boolean result = null;
                boolean handled;
                // In the verify stage the result is verifyPin's answer. Success clears the stage;
                // failure returns false and leaves the stage as it is.
                if (isVerifyStage) {
                    handled = repository.verifyPin(pin);
                    if (handled) {
                        stageState.setValue(null);
                    }
                } else {
                    // The create stage moves to a confirm stage that carries this first entry.
                    if (stage.equals(PinCreateStage.INSTANCE)) {
                        stageState.setValue(new PinConfirmStage(pin));
                    } else {
                        // This is the only path on which invoke returns null instead of a Boolean.
                        if (!(stage instanceof PinConfirmStage)) {
                            ExhaustiveHelpers.throwUnreachable();
                            return result;
                        }
                        // The stage is cleared before the comparison, so the dialog leaves the
                        // confirm stage whether or not the two entries match.
                        stageState.setValue(null);
                        if (pin.equals(((PinConfirmStage) stage).pin)) {
                            // The PIN-set flag is read before setPin, so channels are auto-locked only
                            // when the first PIN is set.
                            boolean locked = ((ParentalState) parentalState.getValue()).enabled;
                            repository.setPin(pin);
                            // Any earlier message is cleared on success; a new one is set below
                            // only if some channels were locked.
                            messageState.setValue(null);
                            if (!locked) {
                                // For each channel type, channels whose name contains a match of
                                // the shared pattern (find, not a whole-name match) have their ids
                                // locked in one updateLockedSet call per type. Types with no
                                // matches are skipped.
                                Iterator it = ChannelType.entries.iterator();
                                int lockedCount = 0;
                                while (it.hasNext()) {
                                    ChannelType channelType = (ChannelType) it.next();
                                    Iterable channels = (Iterable) channelsByType.invoke(channelType);
                                    ArrayList matching = new ArrayList();
                                    for (Object channel : channels) {
                                        String name = ((ChannelEntry) channel).name;
                                        name.getClass();
                                        CompiledRegex pattern = ChannelPatterns.pattern;
                                        pattern.getClass();
                                        if (pattern.regex.matcher(name).find()) {
                                            matching.add(channel);
                                        }
                                    }
                                    ArrayList ids = new ArrayList(IterableUtils.sizeOrDefault(matching, 10));
                                    Iterator matchIterator = matching.iterator();
                                    while (matchIterator.hasNext()) {
                                        ids.add(((ChannelEntry) matchIterator.next()).id);
                                    }
                                    // lockedCount sums the ids over all types. For example, 3 in
                                    // one type and 2 in another gives 5, which is passed as the
                                    // string "5" into lockedCountFormat.
                                    lockedCount += ids.size();
                                    if (!ids.isEmpty()) {
                                        repository.updateLockedSet(channelType, ids, true);
                                    }
                                }
                                if (lockedCount > 0) {
                                    messageState.setValue(String.format(lockedCountFormat, Arrays.copyOf(new Object[]{String.valueOf(lockedCount)}, 1)));
                                }
                            }
                        } else {
                            // On a mismatch the PIN stays unset and mismatchMessage is shown; the
                            // stage has already been cleared.
                            messageState.setValue(mismatchMessage);
                        }
                    }
                    // The create and confirm stages always report handled, whatever the match
                    // result.
                    handled = true;
                }
                result = handled;
                return result;
        }
    }
}
