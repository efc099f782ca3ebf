/*
 * Fills a float array with the matrix that maps a view's local coordinates to window coordinates.
 * It builds the view-to-screen transform, then shifts it by the root view's window position minus
 * its screen position. tmpMatrix and locationBuffer are scratch objects overwritten on each call.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewMatrixMapper {
   public static final ViewMatrixMapper INSTANCE = new ViewMatrixMapper();

   public final void mapToWindowMatrix(View view, float[] currentMatrix, Matrix tmpMatrix, int[] locationBuffer) {
      tmpMatrix.reset();
      view.transformMatrixToGlobal(tmpMatrix);

      // Walk up to the topmost view of the hierarchy.
      View root = view;
      for (ViewParent parent = view.getParent(); parent instanceof View; parent = root.getParent()) {
         root = (View) parent;
      }

      root.getLocationOnScreen(locationBuffer);
      int screenX = locationBuffer[0];
      int screenY = locationBuffer[1];
      root.getLocationInWindow(locationBuffer);
      // A root at screen position (0, 80) and window position (0, 0) gives a translation of (0,
      // -80).
      tmpMatrix.postTranslate(locationBuffer[0] - screenX, locationBuffer[1] - screenY);
      MatrixConversions.copyToArray(tmpMatrix, currentMatrix);
   }
}
