package unnamed

import android.app.Activity

/** The player screen hides the system bars while it is shown (they show again when the player leaves full screen or the app). */
object SystemBars {
    @JvmStatic
    fun hide(changed: Int, composer: UiComposer) {
        // A context that is not an Activity has no window, so the bars are left as they are.
        val activity = composer.consume(AndroidLocals.context) as? Activity ?: return
        CoroutineScopes.disposableEffect(activity, UnaryCallback {
            val controller = SystemBarsControllerCompat(activity.window, activity.window.decorView).impl
            controller.hideBars()
            controller.applyBehavior()
            null
        }, composer)
    }
}
