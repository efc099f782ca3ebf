/*
 * Acts as one of two callbacks, chosen by the constructor that built it: mode 0 reacts to new
 * layout coordinates of a text field, and mode 1 reacts to the start of a touch gesture. The six
 * generic fields are reused with different types in each mode and are cast back inside invoke.
 * Mode 0 stores the coordinates, refreshes toolbar and handle visibility, reports the focused
 * rectangle and pushes the text layout to the input session. Mode 1 picks brightness or volume and
 * writes that choice and the current level into the caller's refs.
 */
package unnamed;

import android.app.Activity;
import android.media.AudioManager;
import android.view.Window;
import android.view.WindowManager;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class SelectionStateUpdater implements UnaryCallback {
   public final int mode;
   public final Object state;
   public final boolean enabled;
   public final Object scope;
   public final Object stateHolder;
   public final Object coords;
   public final Object context;

   /**
    * Builds the mode 0 callback; the editor, window info, selection manager, field value and
    * offset mapping fill state, scope, stateHolder, coords and context in that order.
    */
   public SelectionStateUpdater(TextEditorState editor, boolean enabled, WindowFocusInfo windowInfo, FieldSelectionManager selectionManager, TextFieldController.FieldValue fieldValue, TextFieldController.OffsetMapping offsetMapping) {
      this.mode = 0;
      this.state = editor;
      this.enabled = enabled;
      this.scope = windowInfo;
      this.stateHolder = selectionManager;
      this.coords = fieldValue;
      this.context = offsetMapping;
   }

   @Override
   public final Object invoke(Object value) {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      Object context = this.context;
      Object coords = this.coords;
      Object stateHolder = this.stateHolder;
      Object scope = this.scope;
      Object state = this.state;
      boolean enabled = this.enabled;
      switch (mode) {
         case 0:
            TextEditorState editor = (TextEditorState)state;
            MutableStateHolder selectionFlow = editor.showCursorHandle;
            WindowFocusInfo windowInfo = (WindowFocusInfo)scope;
            FieldSelectionManager selectionManager = (FieldSelectionManager)stateHolder;
            TextFieldController.FieldValue fieldValue = (TextFieldController.FieldValue)coords;
            TextFieldController.OffsetMapping offsetMap = (TextFieldController.OffsetMapping)context;
            // Records the new coordinates on the editor and mirrors them into the current layout
            // result, where the push below reads them back as innerCoordinates.
            Coordinates anchor = editor.layoutCoordinates = (Coordinates)value;
            LayoutResultProxy info = editor.getLayoutResult();
            if (info != null) {
               info.innerCoordinates = anchor;
            }

            // When the updater is disabled, only the coordinates are stored; handles, toolbar and
            // input session are left untouched.
            if (enabled) {
               if (editor.getHandleMode() == HandleMode.Selection) {
                  // The toolbar is shown only while the field has focus and its window is focused;
                  // otherwise it is hidden.
                  if (((Boolean)editor.hasFocusState.getValue()).booleanValue() && ((WindowFocusInfoImpl)windowInfo).isWindowFocused()) {
                     selectionManager.showToolbar();
                  } else {
                     selectionManager.hideToolbar();
                  }

                  boolean startVisible = SelectionHandles.isHandleVisible(selectionManager, true);
                  editor.showStartHandle.setValue(startVisible);
                  boolean endVisible = SelectionHandles.isHandleVisible(selectionManager, false);
                  editor.showEndHandle.setValue(endVisible);
                  // In selection mode the cursor-handle flag follows whether the selection range
                  // is collapsed.
                  selectionFlow.setValue(TextRanges.isCollapsed(fieldValue.selection));
               } else if (editor.getHandleMode() == HandleMode.Cursor) {
                  // In cursor mode the cursor-handle flag follows the start handle's visibility;
                  // any other handle mode leaves all three flags as they were.
                  selectionFlow.setValue(SelectionHandles.isHandleVisible(selectionManager, true));
               }

               // Runs for every handle mode while the updater is enabled, before the layout push.
               FieldSupport.notifyFocusedRect(editor, fieldValue, offsetMap);
               LayoutResultProxy layoutResult = editor.getLayoutResult();
               if (layoutResult != null) {
                  InputSession session = editor.inputSession;
                  // The push needs a layout result, an input session, editor focus, attached inner
                  // coordinates and non-null decoration coordinates; if any one is missing, the
                  // push is skipped without notice.
                  if (session != null && editor.getHasFocus()) {
                     Coordinates inner = layoutResult.innerCoordinates;
                     if (inner != null && inner.isAttached()) {
                        Coordinates decoration = layoutResult.decorationCoordinates;
                        if (decoration != null) {
                           TextLayoutData layout = layoutResult.layout;
                           TransformLambda transform = new TransformLambda(6, inner);
                           RectBounds visibleBounds = CoordinateUtils.visibleBounds(inner);
                           // The decoration box is expressed in the inner coordinates' local
                           // space, to match the visible bounds taken from the same inner
                           // coordinates.
                           RectBounds decorationBounds = inner.localBoundingBoxOf(decoration, false);
                           // Only the session that is still current may push layout updates.
                           if (Strings.objectsEqual(session.inputService.currentSession.get(), session)) {
                              session.platformService.updateTextLayoutResult(fieldValue, offsetMap, layout, transform, visibleBounds, decorationBounds);
                           }
                        }
                     }
                  }
               }
            }

            return unit;
         default:
            PointerScope pointerScope = (PointerScope)state;
            Ref.ObjectRef targetRef = (Ref.ObjectRef)scope;
            Ref.FloatRef levelRef = (Ref.FloatRef)stateHolder;
            Activity activity = (Activity)coords;
            AudioManager manager = (AudioManager)context;
            PackedOffset position = (PackedOffset)value;
            // The half of the bounds that was touched picks brightness or volume; the flag swaps the halves.
            GestureTarget target;
            // The width is the integer in the high 32 bits of boundsSize, halved with integer
            // division, and the touch x is the float in the high 32 bits of the position. With
            // width 1000 and x 300, a false flag gives 300 < 500, so brightness; a true flag gives
            // 300 > 500 as false, so volume. An x exactly at the midpoint yields volume either
            // way.
            if (enabled ? Float.intBitsToFloat((int)(position.packedValue >> 32)) > (int)(((PointerInputNode)pointerScope).boundsSize >> 32) / 2
                  : Float.intBitsToFloat((int)(position.packedValue >> 32)) < (int)(((PointerInputNode)pointerScope).boundsSize >> 32) / 2) {
               target = GestureTarget.Brightness;
            } else {
               target = GestureTarget.Volume;
            }

            targetRef.element = target;
            // Ordinal 0 leads to reading brightness and ordinal 1 to reading the music volume; any
            // other ordinal reaches throwUnreachable.
            int ordinal = target.ordinal();
            Float brightness = null;
            float level;
            if (ordinal != 0) {
               if (ordinal != 1) {
                  ExhaustiveHelpers.throwUnreachable();
                  return null;
               }

               // The volume level is the music stream's current index over its maximum, so 6 of 15
               // gives 0.4.
               level = (float)manager.getStreamVolume(AudioManager.STREAM_MUSIC) / manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            } else if (activity != null) {
               Window window = activity.getWindow();
               if (window != null) {
                  WindowManager.LayoutParams attributes = window.getAttributes();
                  if (attributes != null) {
                     float screenBrightness = attributes.screenBrightness;
                     Float boxed = screenBrightness;
                     // A negative value means the window follows the system brightness.
                     if (screenBrightness >= 0.0F) {
                        brightness = boxed;
                     }

                     if (brightness != null) {
                        level = brightness;
                     } else {
                        level = 0.5F;
                     }
                  } else {
                     level = 0.5F;
                  }
               } else {
                  level = 0.5F;
               }
            } else {
               level = 0.5F;
            }

            // The level is written on every path that reaches here, including the 0.5 fallback.
            levelRef.element = level;
            return unit;
      }
   }

   /**
    * Builds the mode 1 callback; the flag swaps the two screen halves, and the two refs are
    * outputs that invoke fills.
    */
   public SelectionStateUpdater(boolean enabled, PointerScope pointerScope, Ref.ObjectRef targetRef, Ref.FloatRef levelRef, Activity activity, AudioManager audioManager) {
      this.mode = 1;
      this.enabled = enabled;
      this.state = pointerScope;
      this.scope = targetRef;
      this.stateHolder = levelRef;
      this.coords = activity;
      this.context = audioManager;
   }
}
