/*
 * Hosts a composable that turns a text value plus styling options into a text field, keeping the
 * text and its record in remembered state across recompositions. placeContent computes change
 * flags for its arguments and skips the work when nothing relevant changed. Otherwise it resolves
 * defaults, remembers state and callbacks, and calls TextFields.TextField. At the end it registers
 * a lambda that can re-run the call with the same arguments.
 */
package unnamed;

public abstract class LayoutBuilder {
    static {
        FloatPairs.packFloatPair(40.0f, 40.0f);
    }

    public static final void placeContent(String text, FrameCallback onClick, Modifier modifier, boolean enabled, TextAppearance appearance, InsetValues contentPadding, BorderStyle border, boolean selected, int maxLines, int minLines, TextColors colors, FrameCallback trailing, TextStyleOptions textStyle, KeyboardConfig keyboard, ContentLambda content, ComposerImpl composer, int changed) {
        int bottomValue;
        int topValue;
        int endValue;
        FrameCallback frameCallback;
        composer.startRestartGroup(2026950908);
        // Change flags for each argument, used to decide whether this call can be skipped
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128) | (composer.changed(enabled) ? 2048 : 1024) | (composer.changed(false) ? 16384 : 8192) | (composer.changed(appearance) ? 131072 : 65536) | (composer.changed(contentPadding) ? 1048576 : 524288) | (composer.changed(border) ? 8388608 : 4194304) | (composer.changed(selected) ? 67108864 : 33554432) | (composer.changed(maxLines) ? 536870912 : 268435456);
        // Each argument has a three-bit slot in which 4 means changed and 2 means unchanged. The
        // constants 196608 and 384 fill slots for arguments whose flags are not computed here.
        int dirty1 = ((composer.changed(minLines) ? 4 : 2) | 196608) | (composer.changed(colors) ? 32 : 16) | 384 | (composer.changed(textStyle) ? 2048 : 1024) | (composer.changed(keyboard) ? 16384 : 8192);
        // Work is skipped only if every slot tested by 306783379 and 74899 holds 2, so no checked
        // argument reported a change. Bit 0 of dirty goes to the composer separately.
        if (composer.shouldExecute(dirty & 1, (306783379 & dirty) != 306783378 || (74899 & dirty1) != 74898)) {
            composer.startDefaults();
            Empty empty = SlotMarkers.EMPTY;
            // Defaults are resolved on first composition or when the composer marks them invalid.
            // In that case the caller's trailing argument is replaced by one remembered IdLambda,
            // created once and reused afterwards. Otherwise the caller's value is kept.
            if ((changed & 1) == 0 || composer.getDefaultsInvalid()) {
                Object rememberedCallback = composer.rememberedValue();
                if (rememberedCallback == empty) {
                    rememberedCallback = new IdLambda(24);
                    composer.updateRememberedValue(rememberedCallback);
                }
                frameCallback = (FrameCallback) rememberedCallback;
            } else {
                composer.skipToGroupEnd();
                frameCallback = trailing;
            }
            composer.endDefaults();
            Object rememberedState = composer.rememberedValue();
            if (rememberedState == empty) {
                // Created once from the text of the first composition and reused afterwards.
                rememberedState = StateFactory.create(new RecordState(6, 0L, text));
                composer.updateRememberedValue(rememberedState);
            }
            MutableState recordState = (MutableState) rememberedState;
            RecordState value = (RecordState) recordState.getValue();
            long timeMillis = value.timeMillis;
            Mode mode = value.mode;
            LabelText label = new LabelText(text);
            // Combines the current text with the stored time and mode, so a text change yields a
            // new record that keeps the earlier time and mode.
            RecordState current = new RecordState(label, timeMillis, mode);
            boolean currentChanged = composer.changed(current);
            Object rememberedEffect = composer.rememberedValue();
            // The effect is rebuilt whenever the combined record changes, and it is handed to
            // EffectHelpers.effect on every composition.
            if (currentChanged || rememberedEffect == empty) {
                rememberedEffect = new StateEffect(7, current, recordState);
                composer.updateRememberedValue(rememberedEffect);
            }
            EffectHelpers.effect((Callback) rememberedEffect, composer);
            // Slot 0 holds 4 when the text changed, so (dirty & 14) == 4 recreates the text state
            // with the new value.
            boolean textChanged = (dirty & 14) == 4;
            Object rememberedText = composer.rememberedValue();
            if (textChanged || rememberedText == empty) {
                rememberedText = StateFactory.create(text);
                composer.updateRememberedValue(rememberedText);
            }
            MutableState textState = (MutableState) rememberedText;
            Object defaultOptions = TextOptions.DEFAULT;
            OptionalIntTop top = new OptionalIntTop(contentPadding.top);
            // Padding values use sentinels: top -1 means 0, bottom 0 means 1 and end -1 means 1.
            // For example, top -1, bottom 0 and end 5 become 0, 1 and 5.
            if (contentPadding.top == -1) {
                top = null;
            }
            topValue = top != null ? top.value : 0;
            OptionalIntBottom bottom = new OptionalIntBottom(contentPadding.bottom);
            if (contentPadding.bottom == 0) {
                bottom = null;
            }
            bottomValue = bottom != null ? bottom.value : 1;
            OptionalIntEnd end = new OptionalIntEnd(contentPadding.end);
            if (contentPadding.end == -1) {
                end = null;
            }
            endValue = end != null ? end.value : 1;
            TextOptions options = new TextOptions(selected, topValue, true, bottomValue, endValue, KeyboardDefaults.DEFAULT);
            // The change callback is rebuilt when the text state changes or when onClick's slot
            // reads 32. This keeps it from capturing an outdated handler or state.
            boolean lambdaChanged = composer.changed(textState) | (dirty & 112) == 32;
            Object rememberedLambda = composer.rememberedValue();
            if (lambdaChanged || rememberedLambda == empty) {
                rememberedLambda = new PlacementLambda(onClick, recordState, textState, 0);
                composer.updateRememberedValue(rememberedLambda);
            }
            FrameCallback onValueChange = (FrameCallback) rememberedLambda;
            int shifted = dirty1 << 9;
            // Selected forces a single line: maxLines and minLines become 1 and the ninth argument
            // becomes false. The flag words are shifted so each argument's slot lands where
            // TextField expects it.
            TextFields.TextField(current, onValueChange, modifier, appearance, colors, frameCallback, textStyle, keyboard, !selected, selected ? 1 : maxLines, selected ? 1 : minLines, options, border, enabled, content, composer, (dirty & 896) | ((dirty >> 6) & 7168) | (shifted & 57344) | 196608 | (3670016 & shifted) | (shifted & 29360128), ((dirty >> 15) & 896) | (dirty & 7168) | (dirty & 57344) | 196608);
        } else {
            composer.skipToGroupEnd();
            frameCallback = trailing;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // A null scope means nothing needs restarting. Otherwise the lambda re-runs placeContent
        // with the same arguments, passing the resolved trailing callback.
        if (scope != null) {
            scope.updateScope = new UpdateScopeLambda(text, onClick, modifier, enabled, appearance, contentPadding, border, selected, maxLines, minLines, colors, frameCallback, textStyle, keyboard, content, changed);
        }
    }
}
