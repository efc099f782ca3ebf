/*
 * Text composables that follow Compose's restart-group and changed-bitmask protocol.
 * currentTextStyle is a composition local whose default comes from an IndexedProvider.
 * ThemedContent merges a style over the current one and provides it to its content. StyledText
 * fills in defaults, resolves a color, merges a style and delegates to BasicTextRenderer.render.
 * Both register a restart lambda on the group so the runtime can re-run them with the captured
 * arguments.
 */
package unnamed;

public abstract class StyledTextComposables {
    public static final StyleLocal currentTextStyle;

    static {
        IndexedProvider defaultStyle = new IndexedProvider(26);
        currentTextStyle = new StyleLocal(defaultStyle, 0);
    }

    public static final void ThemedContent(TextStyleSpec text, ComposableBody content, ComposerHandle composer, int changed) {
        composer.startRestartGroup(15327438);
        // text takes the low slot (4 changed, 2 unchanged) and content the next slot (32 or 16).
        // The second argument to shouldExecute is false only when both report unchanged and bit 0
        // is clear, for example 2|16 = 18.
        int dirty = (composer.changed(text) ? 4 : 2) | changed | (composer.changedInstance(content) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            StyleLocal local = StyledTextComposables.currentTextStyle;
            // The consumed style is merged with text and provided for content. Only content's slot
            // bits from dirty are passed on, with 8 added.
            LocalProviders.provide(local.provides(((TextStyleSpec) composer.consume(local)).merge(text)), content, composer, dirty & 0x70 | 8);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new GroupRestartLambda(text, content, changed, 25);
        }
    }

    public static final void StyledText(String text, UiModifier modifier, long color, long sizeValue, long spacingValue, long heightValue, int overflowMode, boolean wrap, int maxLines, int minLines,
            TextStyleSpec style, ComposerHandle composer, int changed, int changed1, int defaults) {
        composer.startRestartGroup(1809465675);
        int dirty;
        // A zero in text's slot means the caller gave no change state, so the composer is asked. A
        // non-zero value is trusted as given.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier actualModifier;
        // Bit 2 of defaults means the caller left modifier out, so its slot is marked static and
        // the default replaces it later.
        if (modifierDefault != 0) {
            dirty |= 0x30;
            actualModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            actualModifier = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        int colorDefault = defaults & 4;
        int unchangedBit = 128;
        if (colorDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changedLong(color) ? 256 : 128;
        }
        // The other slots in dirtyAll and dirty1 get fixed bits. Only text, modifier, color,
        // overflowMode, maxLines and style are actually checked with the composer.
        int dirtyAll = dirty | 0x36db6c00;
        int dirty1 = changed1 | 0x36;
        int overflowDefault = defaults & 0x1000;
        if (overflowDefault != 0) {
            dirty1 = changed1 | 0x1b6;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changedInt(overflowMode) ? 256 : unchangedBit;
        }
        int dirty2 = dirty1 | 0xc00;
        int maxLinesDefault = defaults & 0x4000;
        if (maxLinesDefault != 0) {
            dirty2 = dirty1 | 0x6c00;
        } else if ((changed1 & 0x6000) == 0) {
            dirty2 |= composer.changedInt(maxLines) ? 16384 : 8192;
        }
        int dirty3 = dirty2 | 0x1b0000 | ((defaults & 0x20000) == 0 && composer.changed(style) ? 8388608 : 4194304);
        boolean actualWrap = true;
        TextStyleSpec actualStyle;
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378 || (0x492493 & dirty3) != 4793490)) {
            composer.startDefaults();
            // When bit 0 of changed is set and the defaults are still valid, the caller's values
            // are kept. Among them is wrap, which is otherwise left at true.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                actualWrap = wrap;
                actualStyle = style;
                dirty3 = (defaults & 0x20000) != 0 ? dirty3 & 0xfe3fffff : dirty3;
            } else {
                if (modifierDefault != 0) {
                    actualModifier = UiModifiers.EMPTY;
                }
                if (colorDefault != 0) {
                    color = ColorValue.UNSPECIFIED;
                }
                // On this path sizeValue, spacingValue, heightValue and minLines are reset
                // whatever defaults says. The other parameters change only when their defaults bit
                // is set.
                sizeValue = TextUnits.UNSPECIFIED_SIZE;
                if (overflowDefault != 0) {
                    overflowMode = 1;
                }
                if (maxLinesDefault != 0) {
                    maxLines = Integer.MAX_VALUE;
                }
                if ((defaults & 0x20000) != 0) {
                    actualStyle = (TextStyleSpec) composer.consume(currentTextStyle);
                    // 0xfe3fffff clears bits 22 to 24, which are style's slot, after the style
                    // comes from currentTextStyle.
                    dirty3 &= 0xfe3fffff;
                } else {
                    actualStyle = style;
                }
                spacingValue = sizeValue;
                minLines = 1;
                heightValue = spacingValue;
            }
            composer.endDefaults();
            composer.startReplaceGroup(-565217106);
            long resolvedColor;
            // 16L is the packed value of an unspecified color
            if (color != 16L) {
                resolvedColor = color;
            } else {
                // Color lookup goes from the explicit color, to the style's own color, to the
                // content color local, falling through each time the value is unspecified.
                composer.startReplaceGroup(-565216333);
                resolvedColor = actualStyle.colorValue();
                if (resolvedColor == 16L) {
                    resolvedColor = ((ColorValue) composer.consume(ContentColorLocals.localContentColor)).packed;
                }
                composer.endReplaceGroup(false);
            }
            composer.endReplaceGroup(false);
            TextStyleSpec mergedStyle = TextStyleSpec.copy(actualStyle, resolvedColor, sizeValue, spacingValue, 0, heightValue, 16609104);
            // dirty3 is shifted left by 6 so its slot bits line up with render's parameter slots
            // before masking.
            int shifted = dirty3 << 6;
            BasicTextRenderer.render(text, actualModifier, mergedStyle, overflowMode, actualWrap, maxLines, minLines, composer,
                    dirtyAll << 18 & 0x70000000 | (dirtyAll & 0x7e | 0xc00 | shifted & 0xe000 | 0x30000 | shifted & 0x380000 | 0xc00000),
                    256);
        } else {
            composer.skipToGroupEnd();
            actualWrap = wrap;
            actualStyle = style;
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the resolved modifier and style and the possibly
            // defaulted values, together with the original changed and defaults masks.
            endRestartGroup.updateBlock = new StyledTextRestart(text, actualModifier, color, sizeValue, spacingValue, heightValue, overflowMode, actualWrap, maxLines, minLines, actualStyle, changed, changed1, defaults);
        }
    }
}
