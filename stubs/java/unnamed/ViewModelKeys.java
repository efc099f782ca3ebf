// Stand-in for AndroidX activity-compose's BackHandler, material3's chip colours and foundation's Canvas (nothing is drawn).
package unnamed;

public final class ViewModelKeys {
    /** A BackHandler: while in the composition and enabled, the activity's back press runs onBack. */
    private static final class BackEntry implements RememberObserver, BaseActivity.BackPressedCallback {
        private final BaseActivity activity;
        boolean enabled;
        Action onBack;

        BackEntry(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean handleBack() {
            if (!enabled) {
                return false;
            }
            onBack.invoke();
            return true;
        }

        @Override
        public void onRemembered() {
            activity.addBackCallback(this);
        }

        @Override
        public void onForgotten() {
            activity.removeBackCallback(this);
        }
    }

    /** Bit 0 of the defaults mask means enabled takes its default, true. */
    public static void backHandler(boolean enabled, Action onBack, UiComposer composer, int changed, int defaults) {
        Object entry = composer.rememberedValue();
        if (entry == Slots.EMPTY) {
            entry = new BackEntry((BaseActivity) composer.consume(AndroidLocals.context));
            composer.updateRememberedValue(entry);
        }
        ((BackEntry) entry).enabled = (defaults & 1) != 0 || enabled;
        ((BackEntry) entry).onBack = onBack;
    }

    public static Object radioColors(long selected, long unselected, UiComposer composer) {
        // Always null here, unlike material3's RadioButtonDefaults.colors, which returns a
        // RadioButtonColors.
        return null;
    }

    public static void drawCanvas(UiModifier modifier, UnaryCallback onDraw, UiComposer composer, int changed) {
    }
}
