/*
 * Gives click feedback by having the wrapped view play sound effect 0.
 */
package unnamed;

import android.view.View;

public final class SoundEffectCallback implements ClickFeedback {
   public final View view;

   public SoundEffectCallback(View view) {
      this.view = view;
   }

   @Override
   public final void playClickSound() {
      this.view.playSoundEffect(0);
   }
}
