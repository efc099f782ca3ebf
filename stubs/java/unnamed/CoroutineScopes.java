// Stand-in for Compose's effects (LaunchedEffect with one to three keys, rememberCoroutineScope, DisposableEffect, one on a player),
// material3's IconButton and AlertDialog, and the default arrangements.
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class CoroutineScopes {
    public static final ColumnArrangement columnTop = new ColumnArrangement() {
    };
    public static final ColumnArrangement rowStart = new ColumnArrangement() {
    };

    /** A LaunchedEffect: the block runs on the main thread while it stays in the composition with the same key. */
    private static final class LaunchedEffectImpl implements RememberObserver {
        private final Function2 block;
        private Job job;

        LaunchedEffectImpl(Function2 block) {
            this.block = block;
        }

        @Override
        public void onRemembered() {
            // A fresh scope on the main dispatcher, unlike LaunchedEffect, which uses the
            // composition's coroutine context.
            job = kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        }

        @Override
        public void onForgotten() {
            if (job != null) {
                job.cancel(null);
            }
        }
    }

    public static void launchedEffect(BinaryFunction block, UiComposer composer, Object key) {
        boolean changed = composer.changed(key);
        Object current = composer.rememberedValue();
        if (changed || current == Slots.EMPTY) {
            composer.updateRememberedValue(new LaunchedEffectImpl(block));
        }
    }

    /** LaunchedEffect with two keys: relaunched when either changes. */
    public static void launchedEffect2(Object key1, Object key2, BinaryFunction block, UiComposer composer) {
        boolean changed = composer.changed(key1) | composer.changed(key2);
        Object current = composer.rememberedValue();
        if (changed || current == Slots.EMPTY) {
            composer.updateRememberedValue(new LaunchedEffectImpl(block));
        }
    }

    /** LaunchedEffect with three keys: relaunched when any changes. */
    public static void launchedEffect3(Object key1, Object key2, Object key3, BinaryFunction block, UiComposer composer) {
        boolean changed = composer.changed(key1) | composer.changed(key2) | composer.changed(key3);
        Object current = composer.rememberedValue();
        if (changed || current == Slots.EMPTY) {
            composer.updateRememberedValue(new LaunchedEffectImpl(block));
        }
    }

    /**
     * A DisposableEffect: while it stays in the composition with the same key, the effect has run once (with a DisposableScope);
     * its result, a DisposableResult (the onDispose block), is disposed when it leaves or the key changes.
     */
    private static final class DisposableEffectImpl implements RememberObserver {
        private final UnaryCallback effect;
        private Object onDispose;

        DisposableEffectImpl(UnaryCallback effect) {
            this.effect = effect;
        }

        @Override
        public void onRemembered() {
            onDispose = effect.invoke(new DisposableScope());
        }

        @Override
        public void onForgotten() {
            if (onDispose instanceof DisposableResult) {
                ((DisposableResult) onDispose).dispose();
            }
        }
    }

    public static void disposableEffect(Object key, UnaryCallback effect, UiComposer composer) {
        boolean changed = composer.changed(key);
        Object current = composer.rememberedValue();
        if (changed || current == Slots.EMPTY) {
            composer.updateRememberedValue(new DisposableEffectImpl(effect));
        }
    }

    /** A DisposableEffect on a player: the callback is told the player's cues while it stays in the composition. */
    private static final class CueObservation implements RememberObserver {
        private final ListHolder player;
        private final UnaryCallback callback;

        CueObservation(ListHolder player, UnaryCallback callback) {
            this.player = player;
            this.callback = callback;
        }

        @Override
        public void onRemembered() {
            player.addCueListener(callback);
        }

        @Override
        public void onForgotten() {
            player.removeCueListener(callback);
        }
    }

    public static void observeList(ListHolder player, UnaryCallback callback, UiComposer composer) {
        boolean changed = composer.changed(player) | composer.changedInstance(callback);
        Object current = composer.rememberedValue();
        if (changed || current == Slots.EMPTY) {
            composer.updateRememberedValue(new CueObservation(player, callback));
        }
    }

    public static UiCoroutineScope rememberScope(UiComposer composer) {
        // A new scope on every call, unlike rememberCoroutineScope, which keeps one across
        // recompositions and cancels it on leaving.
        return new UiCoroutineScope();
    }

    /** An IconButton; bit 2 of the defaults mask means enabled takes its default, true. */
    public static void iconButton(Action onClick, UiModifier modifier, boolean enabled, Object colors, Object interactionSource,
            ComposableLambdaHolder content, UiComposer composer, int changed, int defaults) {
        UiLayoutNode node = new UiLayoutNode("IconButton", null);
        node.onClick = onClick;
        node.enabled = (defaults & 4) != 0 || enabled;
        composer.within(node, () -> content.invoke(composer, 0));
    }

    /** An AlertDialog: its title, text and buttons in one node. */
    public static void alertDialog(Action onDismissRequest, ComposableLambdaHolder confirmButton, UiModifier modifier,
            ComposableLambdaHolder dismissButton, ComposableLambdaHolder title, ComposableLambdaHolder text, Object shape,
            long containerColor, long iconColor, long titleColor, long textColor, Object properties, UiComposer composer, int changed) {
        // onDismissRequest is not kept, so nothing here asks to dismiss, unlike material3's
        // AlertDialog.
        UiLayoutNode node = new UiLayoutNode("Dialog", null);
        composer.within(node, () -> {
            for (ComposableLambdaHolder slot : new ComposableLambdaHolder[]{title, text, confirmButton, dismissButton}) {
                if (slot != null) {
                    slot.invoke(composer, 0);
                }
            }
        });
    }
}
