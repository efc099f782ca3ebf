// Stand-in for Compose's rememberSaveable: keeps its value like remember.
package unnamed;

public final class StateFactory {
    /**
     * The inputs are ignored here, whereas Compose computes the value again when they change.
     */
    public static Object rememberSaved(Object[] inputs, Action init, UiComposer composer) {
        Object value = composer.rememberedValue();
        if (value == Slots.EMPTY) {
            value = init.invoke();
            composer.updateRememberedValue(value);
        }
        return value;
    }
}
