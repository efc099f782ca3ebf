/*
 * Serves as one of three view-interop callbacks, chosen by mode. Mode 0 stores a function as the
 * view's callback. Mode 1 detaches the view from its host. Any other mode forwards a MotionEvent
 * to the view.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.HashMap;

public final class InteropCallback implements SingleArgFunction {
   public final int mode;
   public final InteropViewHolder view;

   public InteropCallback(InteropViewHolder view, int mode) {
      this.mode = mode;
      this.view = view;
   }

   @Override
   public final Object invoke(Object value) {
      int mode = this.mode;
      UnitValue unit = UnitValue.INSTANCE;
      InteropViewHolder view = this.view;
      switch (mode) {
         case 0:
            // The argument must be a SingleArgFunction, or the cast throws ClassCastException.
            view.callback = (SingleArgFunction)value;
            return unit;
         case 1:
            // Detaches the view from its host and drops its layout node mapping.
            NodeOwner owner = (NodeOwner)value;
            AndroidHostView hostView;
            // An owner that is not an AndroidHostView skips the map cleanup, but the view's
            // children are still removed below.
            if (owner instanceof AndroidHostView) {
               hostView = (AndroidHostView)owner;
            } else {
               hostView = null;
            }

            if (hostView != null) {
               hostView.getAndroidViewsHandler$ui().removeViewInLayout(view);
               HashMap<LayoutTreeNode, AndroidViewHost> layoutNodeToHolder = hostView.getAndroidViewsHandler$ui().getLayoutNodeToHolder();
               // Removing the view from the holder-to-node map returns its node, and that node is
               // then removed from the reverse map, so both directions stay in step.
               Object node = hostView.getAndroidViewsHandler$ui().getHolderToLayoutNode().remove(view);
               SharedHelpers.asMutableMap(layoutNodeToHolder).remove(node);
               view.setImportantForAccessibility(0);
            }

            view.removeAllViewsInLayout();
            return unit;
         default:
            MotionEvent event = (MotionEvent)value;
            boolean dispatched;
            // Action codes 0 to 6 go to dispatchTouchEvent and every other code goes to
            // dispatchGenericMotionEvent; the boolean result is returned boxed.
            switch (event.getActionMasked()) {
               case 0:
               case 1:
               case 2:
               case 3:
               case 4:
               case 5:
               case 6:
                  dispatched = view.dispatchTouchEvent(event);
                  break;
               default:
                  dispatched = view.dispatchGenericMotionEvent(event);
            }

            return dispatched;
      }
   }
}
