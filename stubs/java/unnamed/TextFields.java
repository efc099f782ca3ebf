// Stand-in for material3's OutlinedTextField: a node with its label, shown value, error text and value-change handler.
package unnamed;

public final class TextFields {
    public static void outlinedField(String value, UnaryCallback onValueChange, UiModifier modifier, boolean readOnly, Object textStyle,
            ComposableLambdaHolder label, Object placeholder, Object leadingIcon, ComposableLambdaHolder supportingText, boolean isError,
            TextTransform transform, KeyboardConfig keyboard, KeyboardHandlers actions, boolean singleLine, int maxLines, int minLines,
            Object interactionSource, Object shape, UiComposer composer, int changed, int changed1, int defaults) {
        UiLayoutNode node = new UiLayoutNode(isError ? "TextField [error]" : "TextField", null);
        node.value = transform.filter(value);
        node.onValueChange = onValueChange;
        node.modifier = modifier;
        // Only the label and supporting text are composed; unlike material3, placeholder, leading
        // icon and readOnly are ignored.
        composer.within(node, () -> {
            label.invoke(composer, 0);
            if (supportingText != null) {
                supportingText.invoke(composer, 0);
            }
        });
    }
}
