/*
 * Element that describes a plain-text node. create copies its seven properties into a new
 * TextNode. update copies changed properties into an existing node and sorts each change as text,
 * layout or draw-only. A text change drops the node's cached layout. When text or any layout input
 * changes, the node's layout cache receives every current value and is invalidated. On an attached
 * node, measurement and drawing are invalidated for those changes, and semantics for text changes
 * or for draw changes once a semantics layout result exists.
 */
package unnamed;

public final class TextElement extends NodeElement {
    public final String text;
    public final TextStyleData style;
    public final FontSpec fontFamily;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;

    public TextElement(
            String text,
            TextStyleData style,
            FontSpec fontFamily,
            int overflow,
            boolean softWrap,
            int maxLines,
            int minLines
    ) {
        this.text = text;
        this.style = style;
        this.fontFamily = fontFamily;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextElement)) {
            return false;
        }
        TextElement other = (TextElement) obj;
        return RuntimeChecks.areEqual(this.text, other.text)
                && RuntimeChecks.areEqual(this.style, other.style)
                && RuntimeChecks.areEqual(this.fontFamily, other.fontFamily)
                && this.overflow == other.overflow
                && this.softWrap == other.softWrap
                && this.maxLines == other.maxLines
                && this.minLines == other.minLines;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and the result is multiplied
        // by 31 once more at the end.
        int hash = this.text.hashCode() * 31;
        int h2 = HashUtils.combineObject(this.style, hash, 31);
        int h3 = (this.fontFamily.hashCode() + h2) * 31;
        return (((
                HashUtils.combineBoolean(HashUtils.combineInt(this.overflow, h3, 31),
                        31,
                        this.softWrap
        ) + this.maxLines) * 31) + this.minLines) * 31;
    }

    @Override
    public final UiNode create() {
        TextNode textNode = new TextNode();
        textNode.text = this.text;
        textNode.style = this.style;
        textNode.fontFamily = this.fontFamily;
        textNode.overflow = this.overflow;
        textNode.softWrap = this.softWrap;
        textNode.maxLines = this.maxLines;
        textNode.minLines = this.minLines;
        return textNode;
    }

    @Override
    public final void update(UiNode node) {
        int styleChanged;
        TextNode textNode = (TextNode) node;
        String textNodeText = textNode.text;
        boolean textChanged = !RuntimeChecks.areEqual(textNodeText, this.text);
        if (textChanged) {
            textNode.text = this.text;
            textNode.cachedLayout = null;
        }
        TextStyleData textNodeStyle = textNode.style;
        TextStyleData elementStyle = this.style;
        // The same style instance short-circuits to no change. Otherwise styleChanged is 1 only
        // when the span draw attributes differ.
        if (elementStyle != textNodeStyle) {
            SpanStyleData elemSpanStyle = elementStyle.spanStyle;
            if (elemSpanStyle.sameDrawStyle(textNodeStyle.spanStyle)) {
                styleChanged = 0;
            } else {
                styleChanged = 1;
            }
        } else {
            elementStyle.getClass();
            styleChanged = 0;
        }
        // Layout equality must be checked before the next line overwrites the node's style, or the
        // comparison would always match.
        boolean layoutChanged = !textNode.style.sameLayoutStyle(this.style);
        textNode.style = this.style;
        int textNodeMinLines = textNode.minLines;
        int elementMinLines = this.minLines;
        if (textNodeMinLines != elementMinLines) {
            textNode.minLines = elementMinLines;
            layoutChanged = true;
        }
        int textNodeMaxLines = textNode.maxLines;
        int elementMaxLines = this.maxLines;
        if (textNodeMaxLines != elementMaxLines) {
            textNode.maxLines = elementMaxLines;
            layoutChanged = true;
        }
        boolean textNodeSoftWrap = textNode.softWrap;
        boolean elementSoftWrap = this.softWrap;
        if (textNodeSoftWrap != elementSoftWrap) {
            textNode.softWrap = elementSoftWrap;
            layoutChanged = true;
        }
        FontSpec textNodeFontFamily = textNode.fontFamily;
        FontSpec elementFontFamily = this.fontFamily;
        if (!RuntimeChecks.areEqual(textNodeFontFamily, elementFontFamily)) {
            textNode.fontFamily = elementFontFamily;
            layoutChanged = true;
        }
        int textNodeOverflow = textNode.overflow;
        int elementOverflow = this.overflow;
        // An overflow change alone is enough to force relayout.
        boolean layoutChangedFinal
                = textNodeOverflow != elementOverflow ?
                true : layoutChanged;
        if (textNodeOverflow != elementOverflow) {
            textNode.overflow = elementOverflow;
        }
        if (textChanged || layoutChangedFinal) {
            TextLayoutCache target = textNode.getLayoutCache();
            String newText = textNode.text;
            TextStyleData newStyle = textNode.style;
            FontSpec newFontFamily = textNode.fontFamily;
            int newOverflow = textNode.overflow;
            boolean newSoftWrap = textNode.softWrap;
            int newMaxLines = textNode.maxLines;
            int newMinLines = textNode.minLines;
            target.text = newText;
            target.style = newStyle;
            target.fontFamily = newFontFamily;
            target.overflow = newOverflow;
            target.softWrap = newSoftWrap;
            target.maxLines = newMaxLines;
            target.minLines = newMinLines;
            // Shifts the flags left by 2 and sets bit 1. For example, 2 becomes 10.
            target.layoutFlags = (target.layoutFlags << 2) | 2;
            target.invalidate();
        }
        // Nothing is invalidated while the node is detached, though its fields and layout cache
        // are already updated.
        if (textNode.attached) {
            if (textChanged || (styleChanged != 0 && textNode.semanticsLayoutResult != null)) {
                SemanticsNodes.invalidateSemantics(textNode);
            }
            if (textChanged || layoutChangedFinal) {
                LayoutNodes.invalidateMeasurement(textNode);
                DrawNodes.invalidateDraw(textNode);
            }
            // A style that differs only in draw attributes, with layout unchanged, reaches only
            // this redraw, plus semantics when a semantics layout result exists.
            if (styleChanged != 0) {
                DrawNodes.invalidateDraw(textNode);
            }
        }
    }
}
