/*
 * Holds static helpers for a media player app. There are byte utilities: zlib deflate, a
 * size-checked inflate, little-endian integer writes and packing two floats into a long. There are
 * attribute id tables for vector drawable tags, and a set of Compose UI functions for episode
 * rows, channel details, a player overlay, playback actions and series sections. Each UI function
 * follows one protocol with the composer: open a restart group, fold per-argument change bits into
 * a dirty mask, skip when every argument reports unchanged, cache objects in remembered slots
 * rebuilt when their keys change, emit layout nodes, close every group it opened and leave a
 * restart block. The class also declares abstract operations on FutureState and Waiter objects for
 * subclasses, and ends with a flow wrapper that drops repeated values.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

import app.briteto.player.R;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

/**
 * Every member except the six abstract FutureState and Waiter operations is static, so the helpers
 * are called on the class and need no instance.
 */
public abstract class Throwables {

   public static Method insertReorderBarrierMethod;
   public static Method insertInorderBarrierMethod;

   public static boolean barrierMethodsResolved;

   /**
    * Attribute id tables for the vector, group, path and clip-path tags of a vector drawable. When
    * such an array is passed to obtainStyledAttributes or obtainAttributes, the TypedArray that
    * comes back is indexed by position in the array. So index 0 is android:name in all four
    * tables, and reordering entries would shift every index a reader uses.
    */
   public static final int[] vectorDrawableAttrs = new int[]{
      android.R.attr.name,
      android.R.attr.tint,
      android.R.attr.height,
      android.R.attr.width,
      android.R.attr.alpha,
      android.R.attr.autoMirrored,
      android.R.attr.tintMode,
      android.R.attr.viewportWidth,
      android.R.attr.viewportHeight
   };

   public static final int[] groupAttrs = new int[]{
      android.R.attr.name,
      android.R.attr.pivotX,
      android.R.attr.pivotY,
      android.R.attr.scaleX,
      android.R.attr.scaleY,
      android.R.attr.rotation,
      android.R.attr.translateX,
      android.R.attr.translateY
   };

   public static final int[] pathAttrs = new int[]{
      android.R.attr.name,
      android.R.attr.fillColor,
      android.R.attr.pathData,
      android.R.attr.strokeColor,
      android.R.attr.strokeWidth,
      android.R.attr.trimPathStart,
      android.R.attr.trimPathEnd,
      android.R.attr.trimPathOffset,
      android.R.attr.strokeLineCap,
      android.R.attr.strokeLineJoin,
      android.R.attr.strokeMiterLimit,
      android.R.attr.strokeAlpha,
      android.R.attr.fillAlpha,
      android.R.attr.fillType
   };

   public static final int[] clipPathAttrs = new int[]{
      android.R.attr.name,
      android.R.attr.pathData
   };

   /**
    * Built once during class initialization and shared. ActionButtons passes startOverLabel to the
    * outlined Start over button and playLabel to the lone filled play button, so those calls
    * allocate no new label lambda per composition.
    */
   public static final ComposableLambdaHolder startOverLabel;
   public static final ComposableLambdaHolder playLabel;

   public static final float smallPaddingDp;
   public static final float largePaddingDp;
   public static final float unitDp;
   public static final float disabledAlphaFraction;
   static {
      LambdaArity startOverBody = new LambdaArity(26);
      startOverLabel = new ComposableLambdaHolder(startOverBody, false, -1697871938);
      LambdaArity playBody = new LambdaArity(27);
      playLabel = new ComposableLambdaHolder(playBody, false, 2021435141);
      smallPaddingDp = 4.0f;
      largePaddingDp = 32.0f;
      unitDp = 1.0f;
      disabledAlphaFraction = 0.38f;
   }

   /**
    * Throws thrown as it is, checked or not. The cast to T is erased at runtime and the caller
    * lets T be inferred as an unchecked type, so no throws clause is forced. It never returns
    * normally; the RuntimeException return type lets a call be written as throw
    * rethrowUnchecked(e) so the compiler sees the path end.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Compresses input into a zlib-format byte array through DeflaterOutputStream and returns the
    * compressed bytes. Empty input still yields a short, valid stream holding a header, an empty
    * final block and a checksum.
    */
   public static byte[] deflateBytes(byte[] input) throws IOException {
      // Level 1 is Deflater.BEST_SPEED: the fastest compression, at the cost of larger output than
      // the higher levels.
      Deflater deflater = new Deflater(1);

      ByteArrayOutputStream baos = new ByteArrayOutputStream();

      try {
         // Closing the stream at the end of this inner try finishes the deflater and flushes its
         // last block into baos, so toByteArray below sees the complete output.
         try (DeflaterOutputStream dos = new DeflaterOutputStream((OutputStream)baos, deflater)) {
            dos.write(input);
         }
      } finally {
         // DeflaterOutputStream does not end a Deflater it was handed, so end() here frees the
         // native zlib memory. Being in finally, it runs even when write throws.
         deflater.end();
      }

      return baos.toByteArray();
   }

   /**
    * Inflates exactly compressedSize bytes of zlib data from stream into a new array of willRead
    * bytes, reading 2048 at a time. It throws IllegalStateException when the stream ends early,
    * the data is malformed, the byte count handed in differs from compressedSize, or the inflater
    * never reaches the end of the compressed data.
    */
   public static byte[] inflateFully(FileInputStream stream, int compressedSize, int willRead) throws IOException {
      Inflater inflater = new Inflater();
      try {
         byte[] output = new byte[willRead];
         byte[] buffer = new byte[2048];
         int written = 0;
         int totalRead = 0;
         // The loop stops once the inflater reports the end of the data, asks for a preset
         // dictionary, or compressedSize bytes have been handed to it. Example: with a stream
         // holding exactly 5000 bytes, reads of 2048, 2048 and 904 bring totalRead to 5000 and end
         // the loop.
         while (!inflater.finished() && !inflater.needsDictionary() && totalRead < compressedSize) {
            int bytesRead = stream.read(buffer);
            if (bytesRead < 0) {
               String msg = "Invalid zip data. Stream ended after $totalBytesRead bytes. " + "Expected " + compressedSize + " bytes";
               throw new IllegalStateException(msg);
            }
            // Each chunk is handed over whole and inflated with one call into the unused tail of
            // output, starting at offset written and allowed at most the space still free.
            inflater.setInput(buffer, 0, bytesRead);
            int remaining = willRead - written;
            try {
               int inflated = inflater.inflate(output, written, remaining);
               written += inflated;
               // totalRead counts bytes given to the inflater, not bytes it consumed, and only
               // grows after inflate returns without a DataFormatException.
               totalRead += bytesRead;
            } catch (DataFormatException df) {
               String message = df.getMessage();
               // A DataFormatException is rethrown as IllegalStateException with the same message,
               // so besides IOException from read, callers only see unchecked failures.
               throw new IllegalStateException(message);
            }
         }
         // The count must match exactly. Leaving the loop early because the inflater finished
         // leaves totalRead short, and a last read that returns more than was still expected
         // pushes it past; both cases throw.
         if (totalRead != compressedSize) {
            String msg = "Didn't read enough bytes during decompression. " +
               "expected=" + compressedSize + " actual=" + totalRead;
            throw new IllegalStateException(msg);
         }
         // Rejects a loop that stopped for a dictionary request or because totalRead reached
         // compressedSize before the compressed data ended.
         if (!inflater.finished()) {
            throw new IllegalStateException("Inflater did not finish");
         }
         return output;
      } finally {
         // end() frees the inflater's native memory on success and on every exception path above.
         inflater.end();
      }
   }

   /**
    * Writes the low bytes of value, least significant first, as one write of an array that is
    * bytes long. Example: value 258 with bytes 2 gives {2, 1}. With bytes 0 an empty array is
    * written.
    */
   public static void writeLittleEndian(OutputStream out, long value, int bytes) throws IOException {
      byte[] tmp = new byte[bytes];
      for (int i = 0; i < bytes; i++) {
         tmp[i] = (byte)((value >> (i * 8)) & 0xFF);
      }
      out.write(tmp);
   }

   public static void writeShortLittleEndian(ByteArrayOutputStream out, int value) throws IOException {
      // The int is widened to long and only its low 16 bits are written: 65537 gives {1, 0}, and
      // -1 gives {0xFF, 0xFF}.
      writeLittleEndian(out, (long) value, 2);
   }

   // Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
   public static final long packFloatPair(float high, float low) {
      // Raw bits keep each float's exact pattern, NaN payloads included, so the pair can be split
      // back bit for bit.
      long highBits = Float.floatToRawIntBits(high);
      long lowBits = Float.floatToRawIntBits(low);
      // The mask matters because widening a negative int sign-extends. Without it, low = -0.0f
      // (bits 0x80000000) would widen to 0xFFFFFFFF80000000 and overwrite every high bit.
      return (highBits << 32) | (lowBits & 0xFFFFFFFFL);
   }

   /**
    * Draws one episode row. On the left is a 16:9 thumbnail holding either the artwork or the
    * episode number, plus an optional progress strip. Then comes a 12-wide spacer and a weighted
    * column with the numbered title. The whole row calls onClick.
    */
   public static final void TrackRow(Episode track, PlaybackMark resumeMark, Action onClick, UiComposer composer, int changed) {
      String artworkUrl = track.image;
      composer.startRestartGroup(-1006799419);
      // Folds one change flag per argument into changed: bits 1-3 for track, 4-6 for resumeMark
      // and 7-9 for onClick. The lower value (2, 16, 128) means the composer saw the same instance
      // again, and the higher one (4, 32, 256) means a different one.
      int dirty = changed
         | (composer.changedInstance(track) ? 4 : 2)
         | (composer.changedInstance(resumeMark) ? 32 : 16)
         | (composer.changedInstance(onClick) ? 256 : 128);
      // (dirty & 147) equals 146 only when each of the three slots holds just its unchanged bit
      // and bit 0 is clear; bit 0 goes to shouldExecute on its own. Example: a new track with the
      // same mark and callback gives 4 | 16 | 128 = 148, and 148 & 147 = 144, not 146, so the row
      // is rebuilt.
      if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         ModifierRoot baseModifier = ModifierRoot.INSTANCE;
         UiModifier rowContainer = ButtonHelpers.paddingSymmetric(
            Effects.clickable(Spacing.fillWidth(baseModifier, 1.0f), false, null, onClick, 15), 16.0f, 8.0f, 0);
         VerticalAlign rowAlignment = LayoutKeys.centerVertically;
         RowPolicy rowMeasure = RowPolicies.create(CoroutineScopes.rowStart, rowAlignment, composer, 48);
         int rowKey = Long.hashCode(composer.compoundKeyHash);
         LocalsMap rowLocals = composer.currentLocals();
         UiModifier rowModifier = ModifierHelpers.materialize(composer, rowContainer);
         UiNodeCompanion.INSTANCE.getClass();
         // Node protocol, repeated for every node in this class: startReusableNode, then
         // createNode on first insertion or useNode when reusing. The node then receives its
         // measure policy, locals, compound-key hash and modifier, and it must be closed by a
         // matching endGroup(true).
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         NodeFactory nodeFactory = UiLayoutNode.CONSTRUCTOR;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         ParamKey measureSetter = LayoutKeys.SET_MEASURE_POLICY;
         ComposerUpdates.set(measureSetter, composer, rowMeasure);
         ParamKey localsSetter = LayoutKeys.SET_LOCALS;
         ComposerUpdates.set(localsSetter, composer, rowLocals);
         Integer rowKeyValue = rowKey;
         ParamKey keySetter = LayoutKeys.SET_HASH;
         ComposerUpdates.set(keySetter, composer, rowKeyValue);
         ComposerUpdates.updateHash(composer);
         ParamKey modifierSetter = LayoutKeys.SET_MODIFIER;
         ComposerUpdates.set(modifierSetter, composer, rowModifier);

         // The thumbnail is 120 wide at a 16:9 ratio (1.7777778), so 67.5 tall. It is clipped to
         // 8-radius rounded corners and painted in the placeholder colour, which shows wherever
         // nothing is drawn over it.
         UiModifier thumbnailShape = ModifierOps.clip(
            UiExtensions.aspectRatio(Spacing.width(baseModifier, 120.0f), 1.7777778f), CornerShapes.rounded(8.0f));
         long placeholderColor = AppColors.placeholder;
         ShapeType rectangle = Visuals.RECTANGLE;
         UiModifier thumbnailModifier = ModifierOps.background(thumbnailShape, placeholderColor, rectangle);
         BoxMeasure thumbnailMeasure = BoxLayouts.measurePolicy(LayoutKeys.center, false);
         int thumbnailKey = Long.hashCode(composer.compoundKeyHash);
         LocalsMap thumbnailLocals = composer.currentLocals();
         UiModifier thumbnailNodeModifier = ModifierHelpers.materialize(composer, thumbnailModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         ComposerUpdates.set(measureSetter, composer, thumbnailMeasure);
         ComposerUpdates.set(localsSetter, composer, thumbnailLocals);
         ComposeHelpers.applyHash(thumbnailKey, composer, keySetter, composer);
         ComposerUpdates.set(modifierSetter, composer, thumbnailNodeModifier);

         LayoutDefaults boxScope = LayoutDefaults.boxScope;
         int number = track.number;
         // With an image URL the remote image fills the box. Without one the episode number is
         // drawn instead, so track number 3 with no artwork shows "3". Each branch has its own
         // replace-group key, so switching between them replaces the slot contents rather than
         // reusing them.
         if (artworkUrl != null) {
            composer.startReplaceGroup(-1923729661);
            ImageViews.remoteImage(artworkUrl, Spacing.FILL_MAX_SIZE, composer);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1923581791);
            String numberText = String.valueOf(number);
            TextStyleSpec titleStyle = ((AppTypography) composer.consume(ThemeKeys.typography)).titleMedium;
            TextHelpers.text(numberText, null, AppColors.secondaryText, 0L, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
            composer.endGroup(false);
         }

         // The progress strip appears only while the mark is active. It is a 3-high track on the
         // bottom edge whose inner bar width is resumeMark.progress(). This branch opens a node, so
         // it ends with endGroup(true) and then endGroup(false). The empty branch still opens and
         // closes a group to keep the slot layout stable.
         if (resumeMark != null && resumeMark.isActive()) {
            composer.startReplaceGroup(-1923417398);
            UiModifier trackModifier = ModifierOps.background(
               Spacing.height(Spacing.fillWidth(boxScope.align(baseModifier, LayoutDefaults.bottomStart), 1.0f), 3.0f),
               AppColors.track, rectangle);
            BoxMeasure progressMeasure = BoxLayouts.measurePolicy(LayoutDefaults.topStart, false);
            int progressKey = Long.hashCode(composer.compoundKeyHash);
            LocalsMap progressLocals = composer.currentLocals();
            UiModifier progressNodeModifier = ModifierHelpers.materialize(composer, trackModifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            ComposerUpdates.set(measureSetter, composer, progressMeasure);
            ComposerUpdates.set(localsSetter, composer, progressLocals);
            ComposeHelpers.applyHash(progressKey, composer, keySetter, composer);
            ComposerUpdates.set(modifierSetter, composer, progressNodeModifier);
            BoxLayouts.box(ModifierOps.background(
               Spacing.height(Spacing.fillWidth(baseModifier, resumeMark.progress()), 3.0f), AppColors.accent, rectangle), composer, 0);
            composer.endGroup(true);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1923174265);
            composer.endGroup(false);
         }
         // Closes the thumbnail box node. The replace groups inside it were already closed with
         // endGroup(false).
         composer.endGroup(true);

         LayoutUtils.spacer(composer, Spacing.width(baseModifier, 12.0f));
         WeightModifier columnWeight = new WeightModifier(1.0f, true);
         ColumnPolicy columnMeasure = ColumnPolicies.create(CoroutineScopes.columnTop, LayoutKeys.start, composer, 0);
         int columnKey = Long.hashCode(composer.compoundKeyHash);
         LocalsMap columnLocals = composer.currentLocals();
         UiModifier columnModifier = ModifierHelpers.materialize(composer, columnWeight);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         ComposerUpdates.set(measureSetter, composer, columnMeasure);
         ComposerUpdates.set(localsSetter, composer, columnLocals);
         ComposeHelpers.applyHash(columnKey, composer, keySetter, composer);
         ComposerUpdates.set(modifierSetter, composer, columnModifier);
         // The title line is number, a dot and a space, then the title, all passed through
         // displayText: number 4 with title "Pilot" gives "4. Pilot".
         TextHelpers.text(UiExtensions.displayText(number + ". " + track.title), null, 0L, 0L, 0L, 0L, 2, false, 2, 0,
            ((AppTypography) composer.consume(ThemeKeys.typography)).bodySmall, composer, 0, 24960, 110590);
         // The first endGroup(true) closes the weighted column and the second closes the row
         // opened at the top. Both are needed to leave the composer's node tree balanced.
         composer.endGroup(true);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      // A non-null scope gets a block holding track, resumeMark, onClick and the original changed
      // value, so this row can be called again by itself later.
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new RecomposeCallback(track, resumeMark, onClick, changed, 17);
      }
   }

   /**
    * Applies a landscape flag to the hosting Activity through a disposable effect that takes the
    * flag as its key. It needs the local context to be an Activity itself; any other context makes
    * it close its restart group and return with no effect.
    */
   public static final void ScreenOrientationLock(boolean landscape, UiComposer composer, int changed) {
      composer.startRestartGroup(-1024613791);
      int dirty = changed | (composer.changedBoolean(landscape) ? 4 : 2);
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         Object context = composer.consume(AndroidLocals.context);
         Activity activity = context instanceof Activity ? (Activity) context : null;

         // The early return still ends the restart group and sets a restart block; leaving the
         // group open would unbalance the caller's composition.
         if (activity == null) {
            RestartScope updateScope = composer.endRestartGroup();
            if (updateScope != null) {
               updateScope.block = new ScreenChangeEffect(changed, 0, landscape);
            }
            return;
         }

         Boolean lock = landscape;
         // (dirty & 14) == 4 means landscape changed. So the effect is rebuilt for a new flag
         // or a new Activity.
         boolean activityChanged = composer.changedInstance(activity) | ((dirty & 14) == 4);

         Object effect = composer.rememberedValue();
         if (activityChanged || effect == Slots.EMPTY) {
            effect = new OrientationEffect(activity, landscape, 1);
            composer.updateRememberedValue(effect);
         }
         CoroutineScopes.disposableEffect(lock, (UnaryCallback)effect, composer);

      } else {
         composer.skipToGroupEnd();
      }

      RestartScope updateScope2 = composer.endRestartGroup();
      if (updateScope2 != null) {
         updateScope2.block = new ScreenChangeEffect(changed, 1, landscape);
      }
   }

   /**
    * Builds the playback screen for a list of channel items. It keeps the current index and a
    * per-item stream preference, and derives a player from that preference. It wires effects that
    * sync index and preference, load programme data, keep the screen on and handle orientation and
    * back. Then it lays out one of three things: a bare player surface, a portrait column with
    * details and a channel list, or a full-size landscape content. An optional controls sheet goes
    * on top.
    */
   public static final void ReviewContent(
      ReviewState lastReviewState,
      UnaryCallback playerFactory,
      PlaybackPreferences playbackSettings,
      float scale,
      BinaryFunction programmeLoader,
      UnaryCallback requestFor,
      Action onBack,
      UiComposer composer,
      int changed) {

      int currentIndex = lastReviewState.startIndex;
      // getClass() on each reference argument throws NullPointerException at once for a null,
      // before any composer group is opened.
      playerFactory.getClass();
      playbackSettings.getClass();
      programmeLoader.getClass();
      requestFor.getClass();
      onBack.getClass();

      composer.startRestartGroup(1119770928);
      // Slots 0 to 5 take their bits from these checks: lastReviewState, playerFactory,
      // playbackSettings, scale, programmeLoader and requestFor. onBack has no check here, so its
      // slot holds only what the caller put in changed.
      int dirty = changed
         | (composer.changedInstance(lastReviewState) ? 4 : 2)
         | (composer.changedInstance(playerFactory) ? 32 : 16)
         | (composer.changedInstance(playbackSettings) ? 256 : 128)
         | (composer.changedFloat(scale) ? 2048 : 1024)
         | (composer.changedInstance(programmeLoader) ? 16384 : 8192)
         | (composer.changedInstance(requestFor) ? 131072 : 65536);

      // 599187 is bit 0 plus the unchanged bit of slots 0 to 6, and 599186 is the same value
      // without bit 0. The body is skipped only when all seven slots report unchanged. Example: a
      // new scale sets 2048 instead of 1024, so the masked value loses 1024 and no longer equals
      // 599186.
      if (composer.shouldExecute(dirty & 1, (599187 & dirty) != 599186)) {
         List items = lastReviewState.items;

         Object defaultObj;
         SlotMarker composeEmpty = Slots.EMPTY;
         boolean invalid = composer.changed(lastReviewState);
         Object cached = composer.rememberedValue();
         // The index state is recreated from startIndex whenever composer.changed reports a
         // different lastReviewState, so a new review state restarts at its start item. Otherwise
         // the same IntState survives recompositions and keeps the user's navigation. items must
         // hold a ChannelItem at every index the state can take.
         if (invalid || cached == composeEmpty) {
            defaultObj = new IntState(currentIndex);
            composer.updateRememberedValue(defaultObj);
         } else {
            defaultObj = cached;
         }

         IntState currentIndexState = (IntState) defaultObj;
         ChannelItem currentItem = (ChannelItem) items.get(currentIndexState.getIntValue());

         invalid = composer.changed(lastReviewState);
         cached = composer.rememberedValue();
         if (invalid || cached == composeEmpty) {
            // The preference is seeded from the item at startIndex, because currentIndex still
            // holds startIndex here, not from the live index. It is re-seeded on the same
            // review-state change that resets the index.
            cached = StateHolders.mutableStateOf(playbackSettings.isVlcStreamAllowed(((ChannelItem) items.get(currentIndex)).id));
            composer.updateRememberedValue(cached);
         }
         MutableStateHolder preferenceState = (MutableStateHolder) cached;

         // A new PlaybackPlayer is taken from playerFactory whenever the preference
         // value changes.
         invalid = composer.changedBoolean((Boolean) preferenceState.getValue());
         cached = composer.rememberedValue();
         if (invalid || cached == composeEmpty) {
            Boolean enabled = (Boolean) preferenceState.getValue();
            // Fails fast on a null preference before the factory runs. The cast below requires the
            // factory to return a PlaybackPlayer.
            enabled.getClass();
            cached = (PlaybackPlayer) playerFactory.invoke(enabled);
            composer.updateRememberedValue(cached);
         }
         PlaybackPlayer player = (PlaybackPlayer) cached;

         invalid = composer.changedInstance(player);
         cached = composer.rememberedValue();
         if (invalid || cached == composeEmpty) {
            // PlayerReleaseEffect is rebuilt for each new player and registered with that player
            // as its key, so replacing the player replaces the effect too.
            cached = new PlayerReleaseEffect(player, 0);
            composer.updateRememberedValue(cached);
         }
         CoroutineScopes.disposableEffect(player, (UnaryCallback)cached, composer);

         // statusState and isPlayingState mirror the player's flows as composer state. Reading
         // their values further down makes this function recompose whenever either flow emits.
         MutableStateHolder statusState = ComposeFlows.collectAsState(player.getState(), composer);
         // The player's playing flow: ready and not paused (PlayerViews.playingState, as PlaybackPlayer has no such member).
         MutableStateHolder isPlayingState = ComposeFlows.collectAsState(PlayerViews.playingState(player), composer);
         cached = composer.rememberedValue();
         // sheetShown is remembered with no keys, so the controls-sheet flag starts false and
         // survives player, item and index changes.
         if (cached == composeEmpty) {
            cached = StateHolders.mutableStateOf(false);
            composer.updateRememberedValue(cached);
         }
         MutableStateHolder sheetShown = (MutableStateHolder) cached;

         // From here currentIndex holds the live index instead of startIndex; it is one of the
         // keys the sync effect below is launched with.
         currentIndex = currentIndexState.getIntValue();
         invalid = composer.changed(currentIndexState) | composer.changedInstance(lastReviewState) | composer.changedInstance(player);
         // (458752 & dirty) == 131072 means requestFor changed. The effect is also
         // rebuilt when the index, the review state, the player or the item changes.
         invalid |= composer.changedInstance(currentItem) | ((458752 & dirty) == 131072);

         cached = composer.rememberedValue();
         if (invalid || cached == composeEmpty) {
            // IndexSyncEffect receives the review state, player, current item, requestFor and the
            // index state itself. launchedEffect3 restarts it whenever the review state, the live
            // index or the player changes.
            cached = new IndexSyncEffect(lastReviewState, player, currentItem, requestFor, currentIndexState, null);
            composer.updateRememberedValue(cached);
         }

         CoroutineScopes.launchedEffect3(lastReviewState, currentIndex, player, (BinaryFunction) cached, composer);

         PlaybackStatus currentState = (PlaybackStatus) statusState.getValue();
         Boolean playing = (Boolean) isPlayingState.getValue();
         playing.getClass();

         invalid = composer.changedInstance(playbackSettings);
         invalid |= composer.changed(preferenceState);
         invalid |= composer.changed(statusState);
         invalid |= composer.changed(isPlayingState);
         invalid |= composer.changedInstance(currentItem);

         cached = composer.rememberedValue();
         if (invalid || cached == composeEmpty) {
            // PreferenceSyncEffect is handed the settings, the item, the preference state and both
            // flow states. It is launched with the player status and the playing flag as keys, so
            // it runs again on each status change or play/pause flip.
            cached = new PreferenceSyncEffect(playbackSettings, currentItem, preferenceState, statusState, isPlayingState, null);
            composer.updateRememberedValue(cached);
         }

         CoroutineScopes.launchedEffect2(currentState, playing, (BinaryFunction) cached, composer);

         invalid = composer.changed(currentItem.id);
         cached = composer.rememberedValue();
         if (invalid || cached == composeEmpty) {
            // The programme list state is reset to an empty list for each new item id. LoadEffect
            // is handed this state and launched with the same id as its key, so moving to another
            // channel clears the old list before the new load starts.
            cached = StateHolders.mutableStateOf(EmptyLists.EMPTY);
            composer.updateRememberedValue(cached);
         }
         MutableStateHolder actions = (MutableStateHolder) cached;

         String itemId = currentItem.id;

         boolean bChanged = composer.changed(actions);
         bChanged |= composer.changedInstance(programmeLoader);
         bChanged |= composer.changedInstance(currentItem);

         Object enterAction = composer.rememberedValue();
         if (bChanged || enterAction == composeEmpty) {
            enterAction = new LoadEffect(programmeLoader, currentItem, actions, null, 8);
            composer.updateRememberedValue(enterAction);
         }

         CoroutineScopes.launchedEffect((BinaryFunction)enterAction, composer, itemId);

         cached = composer.rememberedValue();
         if (cached == composeEmpty) {
            cached = StateHolders.mutableStateOf(false);
            composer.updateRememberedValue(cached);
         }
         // hasTakenFocus is another keyless remembered flag that starts false. It is passed to the
         // ActionDispatcher together with the player, the items and the index state.
         MutableStateHolder hasTakenFocus = (MutableStateHolder) cached;

         invalid = composer.changedInstance(player);
         invalid |= composer.changedInstance(items);
         invalid |= composer.changed(currentIndexState);

         cached = composer.rememberedValue();
         if (invalid || cached == composeEmpty) {
            cached = new ActionDispatcher(player, items, hasTakenFocus, currentIndexState);
            composer.updateRememberedValue(cached);
         }

         // The dispatcher is installed as the player's listener, and is rebuilt when the player,
         // items or index state changes.
         PlayerViews.playerListener(player, null, (UnaryCallback)cached, composer, 0);

         View view = (View) composer.consume(AndroidLocals.view);

         invalid = composer.changedInstance(view);
         cached = composer.rememberedValue();
         if (invalid || cached == composeEmpty) {
            // KeepScreenOnEffect is registered against the current View as its key, so a different
            // View gets a fresh effect.
            cached = new KeepScreenOnEffect(view, 0);
            composer.updateRememberedValue(cached);
         }
         CoroutineScopes.disposableEffect(view, (UnaryCallback)cached, composer);

         // SystemBars.hide is given a flag of 0 and runs on every composition of this screen.
         SystemBars.hide(0, composer);

         boolean landscape = false;
         boolean allowLandscape = false;
         // Configuration.orientation 2 is ORIENTATION_LANDSCAPE. The screen counts as landscape
         // when the device is in landscape or when the forceLandscape setting is on: a portrait
         // device with forceLandscape true still gives isLandscape true.
         landscape = ((Configuration)composer.consume(AndroidLocals.configuration)).orientation == 2;
         if (landscape) {
            allowLandscape = true;
         } else {
            Boolean allowLand = (Boolean) AppSettings.forceLandscape.getValue();
            if (allowLand) {
               allowLandscape = true;
            }
         }

         boolean isLandscape = allowLandscape;
         Object androidContext = composer.consume(AndroidLocals.context);
         Activity activity = androidContext instanceof Activity ? (Activity) androidContext : null;

         // Called as a child composable with changed 0, so ScreenOrientationLock works out all its
         // change bits itself.
         ScreenOrientationLock(isLandscape, composer, 0);

         invalid = composer.changedInstance(activity);
         cached = composer.rememberedValue();
         if (invalid || cached == composeEmpty) {
            cached = new ActivityAction(activity, 0);
            composer.updateRememberedValue(cached);
         }
         CoroutineScopes.disposableEffect(activity, (UnaryCallback)cached, composer);

         invalid = composer.changedInstance(activity) | composer.changedBoolean(isLandscape);
         cached = composer.rememberedValue();
         if (invalid || cached == composeEmpty) {
            // This OrientationEffect is not registered as an effect here. It is cast to Action and
            // passed to PlayerContent as onDispose.
            cached = new OrientationEffect(activity, isLandscape, 2);
            composer.updateRememberedValue(cached);
         }
         Action onDispose = (Action)cached;

         invalid = composer.changedBoolean(isLandscape);
         invalid |= composer.changedInstance(activity);

         cached = composer.rememberedValue();
         if (invalid || cached == composeEmpty) {
            // BackCallback gets the landscape flag, the Activity, onBack and sheetShown. It is
            // rebuilt when the flag or the Activity changes, and backHandler receives it with
            // false as its first argument.
            cached = new BackCallback(isLandscape, activity, onBack, sheetShown);
            composer.updateRememberedValue(cached);
         }
         ViewModelKeys.backHandler(false, (Action)cached, composer, 0, 1);

         PlayerContent content = new PlayerContent(
            player, currentItem, scale, isLandscape, onDispose,
            onBack, currentIndexState, preferenceState, playbackSettings,
            items, statusState, sheetShown
         );

         ComposableLambdaHolder contentWrapper = ComposableLambdas.composableLambda(1720618527, content, composer);
         // forceLandscape takes precedence over device orientation. When it is set, only the
         // player surface is drawn, full size on black, and the PlayerContent lambda built above
         // is not invoked.
         if (((Boolean) AppSettings.forceLandscape.getValue()).booleanValue()) {
            composer.startReplaceGroup(88285485);
            // dirty & 7168 forwards the bits of scale's slot.
            PlayerViews.PlayerSurface(player, ModifierOps.background(Spacing.FILL_MAX_SIZE, BaseColors.black, Visuals.RECTANGLE), false, scale, composer, 48 | (dirty & 7168), 4);
            composer.endGroup(false);
         } else if (!isLandscape) {
            composer.startReplaceGroup(88572328);

            UiModifier modifier = ModifierOps.background(Spacing.FILL_MAX_SIZE, AppColors.background, Visuals.RECTANGLE);

            ColumnPolicy columnMeasure = ColumnPolicies.create(CoroutineScopes.columnTop, LayoutKeys.start, composer, 0);
            int outerKey = Long.hashCode(composer.compoundKeyHash);
            LocalsMap outerLocals = composer.currentLocals();

            UiModifier localModifier = ModifierHelpers.materialize(composer, modifier);
            UiNodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(UiLayoutNode.CONSTRUCTOR);
            } else {
               composer.useNode();
            }

            ComposerUpdates.set(LayoutKeys.SET_MEASURE_POLICY, composer, columnMeasure);
            ComposerUpdates.set(LayoutKeys.SET_LOCALS, composer, outerLocals);

            Integer outerKeyValue = outerKey;
            ComposerUpdates.set(LayoutKeys.SET_HASH, composer, outerKeyValue);
            ComposerUpdates.updateHash(composer);
            ComposerUpdates.set(LayoutKeys.SET_MODIFIER, composer, localModifier);

            ModifierRoot baseModifier = ModifierRoot.INSTANCE;
            // In portrait the player content takes the full width at 16:9, so on a 360-wide column
            // it is 202.5 tall. It is followed by the detail card with the loaded programmes, a
            // divider and the channel list.
            contentWrapper.invoke(UiExtensions.aspectRatio(NodeHelpers.wrapModifier(Spacing.fillWidth(baseModifier, 1.0f)), 1.7777778f), composer, 48);

            ItemDetailCard(currentItem, (List)actions.getValue(), composer, 0);

            Strings.HorizontalLine(null, 0.0f, AppColors.divider, composer, 0, 3);

            // The list opens two rows above the current index, so the playing item is not pinned
            // to the top. Index 5 starts at row 3, while indices 0 and 1 clamp to row 0.
            ScrollPosition listState = ListStates.rememberListState(Math.max(0, currentIndexState.getIntValue() - 2), composer, 2);
            WeakHashMap insetsCache = InsetsCache.cache;
            PaddingSpec barsPadding = Animations.asPadding(LayoutFunctions.insets(composer).systemBars, composer);
            UiModifier listModifier = ButtonHelpers.padding(baseModifier, 0.0f, 8.0f, 0.0f, 0.0f, 13);

            boolean listNeeds = composer.changedInstance(items);
            listNeeds |= composer.changed(currentIndexState);
            listNeeds |= composer.changed(preferenceState);
            listNeeds |= composer.changedInstance(playbackSettings);

            cached = composer.rememberedValue();
            if (listNeeds || cached == composeEmpty) {
               // This ActionDispatcher is the lazy list's content block. It is rebuilt when the
               // items, index state, preference state or settings change.
               cached = new ActionDispatcher(items, currentIndexState, preferenceState, playbackSettings, 7);
               composer.updateRememberedValue(cached);
            }

            LayoutFunctions.lazyColumn(listModifier, listState, barsPadding, null, null, null, false, null, (UnaryCallback)cached, composer, 0, 504);

            // endGroup(true) closes the column node, then endGroup(false) closes the replace group
            // that began the portrait branch.
            composer.endGroup(true);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(88466339);
            contentWrapper.invoke(Spacing.FILL_MAX_SIZE, composer, 54);
            composer.endGroup(false);
         }

         Boolean showSheet = (Boolean) sheetShown.getValue();
         // The controls sheet is composed only while sheetShown is true. Its dismiss callback is
         // remembered once with sheetShown, and its change callback is rebuilt when the settings,
         // the item or the preference state changes.
         if (showSheet) {
            composer.startReplaceGroup(90299462);

            Boolean showFullControls = (Boolean) preferenceState.getValue();
            boolean needControlsUpdate = composer.changedInstance(playbackSettings);
            needControlsUpdate |= composer.changedInstance(currentItem);
            needControlsUpdate |= composer.changed(preferenceState);

            cached = composer.rememberedValue();
            if (needControlsUpdate || cached == composeEmpty) {
               cached = new ControlsChangeCallback(playbackSettings, currentItem, preferenceState, 11);
               composer.updateRememberedValue(cached);
            }
            UnaryCallback onControlsChanged = (UnaryCallback)cached;

            cached = composer.rememberedValue();
            if (cached == composeEmpty) {
               cached = new DismissCallback(sheetShown, 6);
               composer.updateRememberedValue(cached);
            }

            UiHelpers.ControlsSheet(player, showFullControls.booleanValue(), onControlsChanged, (Action)cached, composer, 3072);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(90557010);
            composer.endGroup(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new ReviewContentRestart(lastReviewState, playerFactory, playbackSettings, scale, programmeLoader, requestFor, onBack, changed);
      }
   }

   /**
    * Moves to item i and loads that item's preference. When i is already the current index it
    * returns at once and the preference is left untouched. Otherwise the index changes first and
    * then the preference is read for the new item, so i must be a valid index into items.
    */
   public static final void selectItemIndex(int i, MutableStateHolder preferenceState, IntState currentIndexState, PlaybackPreferences playbackSettings, List items) {
      if (i == currentIndexState.getIntValue()) {
         return;
      }

      currentIndexState.setIntValue(i);
      preferenceState.setValue(playbackSettings.isVlcStreamAllowed(((ChannelItem) items.get(i)).id));
   }

   /**
    * Values from fileInfo win over detail. fileInfo may be null, but detail is read whenever
    * fileInfo lacks release date, genre or rating. The run time comes only from fileInfo.
    */
   public static final void ReleaseInfoRow(SeriesInfo fileInfo, AttachmentMetadata detail, UiComposer composer, int changed) {
      composer.startRestartGroup(313784014);
      // Only two slots are checked: bits 1-3 for fileInfo and 4-6 for detail. The mask 19 = 1 + 2
      // + 16 is bit 0 plus their two unchanged bits, and 18 drops bit 0.
      int dirty = changed | (composer.changedInstance(fileInfo) ? 4 : 2) | (composer.changedInstance(detail) ? 32 : 16);

      if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
         String year = null;
         if (fileInfo != null) {
            year = fileInfo.releaseDate;
         }
         if (year == null) {
            year = detail.releaseDate;
         }
         if (year != null) {
            // The year is the first 4 characters of the release date.
            year = StringUtils.take(4, year);
         }

         String genre = null;
         if (fileInfo != null) {
            genre = fileInfo.genre;
         }
         if (genre == null) {
            genre = detail.genre;
         }

         // Only non-null entries survive, in the order year, genre, run time. Example: year
         // "2019", no genre and run time "95 min" leave two parts.
         ArrayList parts = CollectionBuilders.listOfNotNull(new String[]{year, genre, fileInfo != null ? fileInfo.runTime : null});

         String ratingValue = null;
         if (fileInfo != null) {
            ratingValue = fileInfo.rating;
         }
         if (ratingValue == null) {
            ratingValue = detail.rating;
         }

         String rating = ratingValue;

         if (rating != null) {
            Double boxed = null;
            try {
               // A numeric rating is reformatted to one decimal with Locale.ROOT, so the decimal
               // separator is a dot in every locale: "7.46" becomes "7.5" and "8" becomes "8.0". A
               // string that isNumeric rejects, or that parseDouble rejects, is shown unchanged.
               if (NumberChecks.isNumeric(rating)) {
                  boxed = Double.parseDouble(rating);
               }
            } catch (NumberFormatException ignored) {}

            if (boxed != null) {
               rating = String.format(Locale.ROOT, "%.1f", new Object[]{boxed});
            }
         }

         RowPolicy rowMeasure = RowPolicies.create(
            new SpacedArrangement(8.0f, new ErrorLogger(0)),
            LayoutKeys.centerVertically,
            composer,
            48
         );
         int key = Long.hashCode(composer.compoundKeyHash);

         LocalsMap localMap = composer.currentLocals();
         ModifierRoot baseModifier = ModifierRoot.INSTANCE;
         UiModifier modifier = ModifierHelpers.materialize(composer, baseModifier);
         UiNodeCompanion.INSTANCE.getClass();
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(UiLayoutNode.CONSTRUCTOR);
         } else {
            composer.useNode();
         }
         ComposerUpdates.set(LayoutKeys.SET_MEASURE_POLICY, composer, rowMeasure);
         ComposerUpdates.set(LayoutKeys.SET_LOCALS, composer, localMap);

         Integer keyValue = key;
         ComposerUpdates.set(LayoutKeys.SET_HASH, composer, keyValue);
         ComposerUpdates.updateHash(composer);
         ComposerUpdates.set(LayoutKeys.SET_MODIFIER, composer, modifier);

         // The star icon, 14 square in the highlight colour, and the rating text appear only when
         // a rating exists. They come first in the row even though the other parts were gathered
         // earlier.
         if (rating != null) {
            composer.startReplaceGroup(-393903818);
            PainterRef starIcon = PainterRef.resource(R.drawable.ic_star, composer);
            long ratingColor = AppColors.highlight;
            UiModifier iconModifier = Spacing.sizeOf(baseModifier, 14.0f, 14.0f);
            IconViews.icon(starIcon, null, iconModifier, ratingColor, composer, 440, 0);

            TextStyleSpec smallStyle = ((AppTypography)composer.consume(ThemeKeys.typography)).bodySmall;
            TextHelpers.text(rating, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, smallStyle, composer, 0, 0, 131070);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-393694320);
            composer.endGroup(false);
         }

         boolean hasInfo = !parts.isEmpty();
         if (hasInfo) {
            composer.startReplaceGroup(-393656934);
            // The parts are joined with " · ", so "2019" and "95 min" show as "2019 · 95 min" in
            // the secondary colour.
            String combined = Joiner.joinToString(parts, " · ", null, null, null, 62);
            TextStyleSpec smallVariant = ((AppTypography)composer.consume(ThemeKeys.typography)).bodySmall;
            UiModifier variantModifier = null;
            TextHelpers.text(combined, variantModifier, AppColors.secondaryText, 0L, 0L, 0L, 2, false, 1, 0, smallVariant, composer, 0, 24960, 110586);
         } else {
            composer.startReplaceGroup(-393512784);
         }

         // This single endGroup(false) closes whichever of the two info replace groups was opened
         // above; then endGroup(true) closes the row node.
         composer.endGroup(false);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new ComposableCallback(fileInfo, detail, changed, 26);
      }
   }

   /**
    * Shows a channel item as a padded row. It holds artwork 72 by 48, a 12-wide spacer, and a
    * weighted column with the title and up to two programme lines from filePathInfos. The item
    * number comes last, in the accent colour. filePathInfos entries are cast to ProgramDto.
    */
   public static final void ItemDetailCard(ChannelItem item, List filePathInfos, UiComposer composer, int changed) {
      String title = item.name;
      composer.startRestartGroup(-1398503920);
      // Same two-slot scheme as ReleaseInfoRow: bits 1-3 for item and 4-6 for filePathInfos, and
      // the body is skipped only when both report unchanged and bit 0 is clear.
      int mask = changed | (composer.changedInstance(item) ? 4 : 2) | (composer.changedInstance(filePathInfos) ? 32 : 16);
      if (composer.shouldExecute(mask & 1, (mask & 19) != 18)) {
         ModifierRoot outerModifier = ModifierRoot.INSTANCE;
         UiModifier containerMod = ButtonHelpers.paddingAll(Spacing.fillWidth(outerModifier, 1.0f), 16.0f);

         VerticalAlign rowAlignment = LayoutKeys.centerVertically;
         RowPolicy rowMeasure = RowPolicies.create(CoroutineScopes.rowStart, rowAlignment, composer, 48);
         int rowKey = Long.hashCode(composer.compoundKeyHash);
         LocalsMap rowLocals = composer.currentLocals();
         UiModifier rowModifier = ModifierHelpers.materialize(composer, containerMod);
         UiNodeCompanion.INSTANCE.getClass();
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         NodeFactory nodeFactory = UiLayoutNode.CONSTRUCTOR;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         ParamKey measureSetter = LayoutKeys.SET_MEASURE_POLICY;
         ComposerUpdates.set(measureSetter, composer, rowMeasure);
         ParamKey localsSetter = LayoutKeys.SET_LOCALS;
         ComposerUpdates.set(localsSetter, composer, rowLocals);
         Integer rowKeyInt = rowKey;
         ParamKey keySetter = LayoutKeys.SET_HASH;
         ComposerUpdates.set(keySetter, composer, rowKeyInt);
         ComposerUpdates.updateHash(composer);
         ParamKey modifierSetter = LayoutKeys.SET_MODIFIER;
         ComposerUpdates.set(modifierSetter, composer, rowModifier);

         Visuals.Artwork(item.logo, title, Spacing.sizeOf(outerModifier, 72.0f, 48.0f), composer, 384);
         LayoutUtils.spacer(composer, Spacing.width(outerModifier, 12.0f));
         WeightModifier columnWeight = new WeightModifier(1.0f, true);
         ColumnPolicy columnMeasure = ColumnPolicies.create(CoroutineScopes.columnTop, LayoutKeys.start, composer, 0);
         int columnKey = Long.hashCode(composer.compoundKeyHash);
         LocalsMap columnLocals = composer.currentLocals();
         UiModifier columnModifier = ModifierHelpers.materialize(composer, columnWeight);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         ComposerUpdates.set(measureSetter, composer, columnMeasure);
         ComposerUpdates.set(localsSetter, composer, columnLocals);
         ComposeHelpers.applyHash(columnKey, composer, keySetter, composer);
         ComposerUpdates.set(modifierSetter, composer, columnModifier);

         String displayTitle = UiExtensions.displayText(title);
         LocalKey typography = ThemeKeys.typography;
         TextHelpers.text(displayTitle, null, 0L, 0L, 0L, 0L, 2, false, 1, 0, ((AppTypography)composer.consume(typography)).titleMedium, composer, 0, 24960, 110590);

         // getOrNull lets a short list through. With one entry only the first programme line
         // appears, and with none the column holds only the title. Each missing line still opens
         // and closes an empty replace group.
         ProgramDto firstItem = (ProgramDto) CollectionHelpers.getOrNull(0, filePathInfos);

         if (firstItem == null) {
            composer.startReplaceGroup(-192035193);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-192035192);
            String start = firstItem.start;
            // A time is taken after its first space (the date's) and then cut to 5 characters, so
            // "2024-05-01 12:30:00" gives "12:30". Without a space, the whole string goes to the
            // 5-character cut.
            String startText = StringUtils.take(5, StringUtils.substringAfter(start, ' ', start));
            String end = firstItem.end;
            // The first line reads start, an en dash, end, two spaces and the title, with both
            // times cut the same way: times "12:30" and "13:00" with title "News" give
            // "12:30–13:00  News".
            TextHelpers.text(
               StringConcat.concat(startText, "\u2013", StringUtils.take(5, StringUtils.substringAfter(end, ' ', end)), "  ", UiExtensions.displayText(firstItem.title)).toString(),
               null, 0L, 0L, 0L, 0L, 2, false, 1, 0, ((AppTypography)composer.consume(typography)).bodySmall, composer, 0, 24960, 110590);
            composer.endGroup(false);
         }

         ProgramDto secondItem = (ProgramDto) CollectionHelpers.getOrNull(1, filePathInfos);

         if (secondItem == null) {
            composer.startReplaceGroup(-191804739);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-191804738);
            String start = secondItem.start;
            // The second entry shows only its start time and title, in the smaller label style and
            // the secondary colour.
            String line = StringConcat.concat(StringUtils.take(5, StringUtils.substringAfter(start, ' ', start)), "  ", UiExtensions.displayText(secondItem.title));
            TextStyleSpec labelSmall = ((AppTypography)composer.consume(typography)).labelSmall;
            TextHelpers.text(line, null, AppColors.secondaryText, 0L, 0L, 0L, 2, false, 1, 0, labelSmall, composer, 0, 24960, 110586);
            composer.endGroup(false);
         }

         // Closes the weighted column, so the number text below becomes the row's last child
         // instead of a third line in the column.
         composer.endGroup(true);

         String numberText = String.valueOf(item.number);
         TextStyleSpec labelMedium = ((AppTypography)composer.consume(typography)).labelMedium;
         TextHelpers.text(numberText, null, AppColors.accent, 0L, 0L, 0L, 0, false, 0, 0, labelMedium, composer, 0, 0, 131066);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new ComposableCallback(item, filePathInfos, changed, 15);
      }
   }

   /**
    * Draws the player surface with a tappable overlay. The panel keeps its own index state, a
    * controls-visible flag and the latest swipe change. It shows a spinner while loading, or an
    * offline message with a retry button, and fades the overlay controls in and out.
    */
   public static final void LoadingStatePanel(
      PlaybackPlayer player,
      PlaybackStatus status,
      ChannelItem item,
      float scale,
      boolean isLandscape,
      Action onBack,
      Action onOptions,
      Action onPrevious,
      Action onNext,
      Action onFullScreen,
      UiModifier composeModifier,
      UiComposer composer,
      int changed,
      int changed1) {

      composer.startRestartGroup(-460643942);
      // Nine argument slots are checked here; onPrevious has no check, so its slot bits come only
      // from changed. composeModifier's slot lives in the second word, changed1.
      int dirty = changed
         | (composer.changedInstance(player) ? 4 : 2)
         | (composer.changedInstance(status) ? 32 : 16)
         | (composer.changedInstance(item) ? 256 : 128)
         | (composer.changedFloat(scale) ? 2048 : 1024)
         | (composer.changedBoolean(isLandscape) ? 16384 : 8192)
         | (composer.changedInstance(onBack) ? 131072 : 65536)
         | (composer.changedInstance(onOptions) ? 1048576 : 524288)
         | (composer.changedInstance(onNext) ? 67108864 : 33554432)
         | (composer.changedInstance(onFullScreen) ? 536870912 : 268435456);

      int dirty1 = changed1;
      // (changed1 & 6) == 0 means the caller gave no change information for composeModifier, so
      // the composer compares it itself. Otherwise the caller's bits are used as they are.
      if ((changed1 & 6) == 0) {
         dirty1 = changed1 | (composer.changed(composeModifier) ? 4 : 2);
      }

      // 306783379 is bit 0 plus the unchanged bit of all ten slots in dirty. The body is skipped
      // only when those all hold and composeModifier's slot in dirty1 is unchanged as well.
      if (composer.shouldExecute(dirty & 1, (dirty & 306783379) != 306783378 || (dirty1 & 3) != 2)) {
         Object defaultObj;
         SlotMarker composeEmpty = Slots.EMPTY;

         // These remembered values have no keys and last as long as the panel stays in the
         // composition. The index state starts at 0, the controls flag at true and the swipe
         // holder at null.
         defaultObj = composer.rememberedValue();
         if (defaultObj == composeEmpty) {
            defaultObj = new IntState(0);
            composer.updateRememberedValue(defaultObj);
         }
         IntState currentIndexState = (IntState) defaultObj;

         defaultObj = composer.rememberedValue();
         if (defaultObj == composeEmpty) {
            defaultObj = StateHolders.mutableStateOf(Boolean.TRUE);
            composer.updateRememberedValue(defaultObj);
         }
         MutableStateHolder controlsVisible = (MutableStateHolder) defaultObj;

         defaultObj = composer.rememberedValue();
         if (defaultObj == composeEmpty) {
            defaultObj = StateHolders.mutableStateOf(null);
            composer.updateRememberedValue(defaultObj);
         }
         MutableStateHolder loadingAnchor = (MutableStateHolder) defaultObj;

         Integer playlistIndex = currentIndexState.getIntValue();
         String mediaId = item.id;

         defaultObj = composer.rememberedValue();
         if (defaultObj == composeEmpty) {
            defaultObj = new ShowControlsEffect(controlsVisible, null, 4);
            composer.updateRememberedValue(defaultObj);
         }
         // ShowControlsEffect is created once but launched with the index and the media id as
         // keys, so a new index or a new item restarts it.
         CoroutineScopes.launchedEffect2(playlistIndex, mediaId, (BinaryFunction)defaultObj, composer);

         UiModifier rootModifier = ModifierOps.background(composeModifier, BaseColors.black, Visuals.RECTANGLE);

         defaultObj = composer.rememberedValue();
         if (defaultObj == composeEmpty) {
            defaultObj = new InteractionTracker();
            composer.updateRememberedValue(defaultObj);
         }
         InteractionTracker clickEvents = (InteractionTracker) defaultObj;

         defaultObj = composer.rememberedValue();
         if (defaultObj == composeEmpty) {
            defaultObj = new ToggleControlsCallback(controlsVisible, currentIndexState, 0);
            composer.updateRememberedValue(defaultObj);
         }
         // The same remembered ToggleControlsCallback serves both the clickable and the player's
         // tap gestures. It is created once with the controls flag and the index state.
         rootModifier = Effects.clickableWith(rootModifier, clickEvents, null, false, null, (Action)defaultObj, 28);
         rootModifier = rootModifier.then(PlayerViews.tapGestures(player, currentIndexState, (Action)defaultObj));

         ModifierRoot baseModifier = ModifierRoot.INSTANCE;
         UiModifier scrollModifier;
         // Swipe tracking is added only in landscape, where the remembered NameChange writes into
         // loadingAnchor, whose value SwipeOverlay draws below. In portrait an empty replace group
         // keeps the slot layout the same.
         if (isLandscape) {
            composer.startReplaceGroup(-297167938);

            defaultObj = composer.rememberedValue();
            if (defaultObj == composeEmpty) {
               defaultObj = new NameChange(loadingAnchor, 8);
               composer.updateRememberedValue(defaultObj);
            }
            scrollModifier = PlayerViews.positionTracking(baseModifier, (UnaryCallback)defaultObj, composer);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-297166622);
            composer.endGroup(false);
            scrollModifier = baseModifier;
         }
         UiModifier panelModifier = rootModifier.then(scrollModifier);

         BoxMeasure boxMeasure = BoxLayouts.measurePolicy(LayoutDefaults.topStart, false);
         int boxKey = Long.hashCode(composer.compoundKeyHash);
         LocalsMap boxLocals = composer.currentLocals();
         UiModifier boxModifier = ModifierHelpers.materialize(composer, panelModifier);
         UiNodeCompanion.INSTANCE.getClass();
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         NodeFactory nodeFactory = UiLayoutNode.CONSTRUCTOR;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         ParamKey measureSetter = LayoutKeys.SET_MEASURE_POLICY;
         ComposerUpdates.set(measureSetter, composer, boxMeasure);
         ParamKey localsSetter = LayoutKeys.SET_LOCALS;
         ComposerUpdates.set(localsSetter, composer, boxLocals);
         Integer boxKeyValue = boxKey;
         ParamKey keySetter = LayoutKeys.SET_HASH;
         ComposerUpdates.set(keySetter, composer, boxKeyValue);
         ComposerUpdates.updateHash(composer);
         ParamKey modifierSetter = LayoutKeys.SET_MODIFIER;
         ComposerUpdates.set(modifierSetter, composer, boxModifier);

         LayoutDefaults boxScope = LayoutDefaults.boxScope;

         ZeroInsetsHolder fillModifier = Spacing.FILL_MAX_SIZE;

         // Forwards the bits of the player and scale slots from dirty.
         PlayerViews.PlayerSurface(player, fillModifier, false, scale, composer, (14 & dirty) | 48 | (7168 & dirty), 4);

         SwipeChange swipeChange = (SwipeChange) loadingAnchor.getValue();

         PointAlign centerAlignment = LayoutKeys.center;
         UiModifier alignedModifier = boxScope.align(baseModifier, centerAlignment);
         PlayerViews.SwipeOverlay(swipeChange, alignedModifier, composer, 0);

         // While loading, a 40-sized spinner is centered. OfflineStatus gives a centered column
         // with the offline title, an 8-high gap and a retry button. Any other status draws
         // nothing here.
         if (Strings.objectsEqual(status, LoadingStatus.INSTANCE)) {
            composer.startReplaceGroup(140580619);
            UiModifier loadingModifier = boxScope.align(baseModifier, centerAlignment);
            Visuals.Spinner(loadingModifier, 40.0f, composer, 48, 0);
            composer.endGroup(false);
         } else if (status instanceof OfflineStatus) {
            composer.startReplaceGroup(140584091);
            UiModifier errorModifier = boxScope.align(baseModifier, centerAlignment);
            HorizontalAlign horizontalAlign = LayoutDefaults.centerHorizontally;
            ColumnPolicy errorColumnMeasure = ColumnPolicies.create(
               CoroutineScopes.columnTop,
               horizontalAlign,
               composer,
               48
            );
            int errorBoxKey = Long.hashCode(composer.compoundKeyHash);
            LocalsMap errorLocals = composer.currentLocals();
            UiModifier errorBoxModifier = ModifierHelpers.materialize(composer, errorModifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            ComposerUpdates.set(measureSetter, composer, errorColumnMeasure);
            ComposerUpdates.set(localsSetter, composer, errorLocals);
            ComposeHelpers.applyHash(errorBoxKey, composer, keySetter, composer);
            ComposerUpdates.set(modifierSetter, composer, errorBoxModifier);

            String errorTitle = StringRes.string(R.string.error_offline_title, composer);
            TextStyleSpec titleMedium = ((AppTypography)composer.consume(ThemeKeys.typography)).titleMedium;
            TextHelpers.text(errorTitle, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, titleMedium, composer, 0, 0, 131070);

            LayoutUtils.spacer(composer, Spacing.height(baseModifier, 8.0f));

            // The retry callback is remembered per player and is rebuilt only for a new one.
            boolean needsRetry = composer.changedInstance(player);
            Object onRetry = composer.rememberedValue();
            if (needsRetry || onRetry == composeEmpty) {
               onRetry = new RetryCallback(player, 0);
               composer.updateRememberedValue(onRetry);
            }
            ButtonHelpers.textButton((Action)onRetry, null, false, null, null,
               UiHelpers.retryLabel, composer, 1572864, 62);

            composer.endGroup(true);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(140599864);
            composer.endGroup(false);
         }

         Boolean isSelectedChecked = (Boolean) controlsVisible.getValue();
         // The overlay shows when the controls flag is on or the player is offline, so an offline
         // error keeps the overlay controls on screen even while the flag is off.
         boolean usePlayerEnabled = isSelectedChecked.booleanValue()
            || status instanceof OfflineStatus;

         // Fades the overlay in and out over the full panel. The overlay lambda is given onBack,
         // the landscape flag, the item and the previous, next, full-screen and options actions.
         Animations.fadeVisibility(usePlayerEnabled, fillModifier, Transitions.fadeIn(null, 3), Transitions.fadeOut(null, 3),
            null, ComposableLambdas.composableLambda(-602573060, new OverlayContent(
               onBack, isLandscape, item, onPrevious,
               onNext, onFullScreen, onOptions
            ), composer), composer, 200112);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new PanelRestart(player, status, item, scale, isLandscape,
            onBack, onOptions, onPrevious, onNext,
            onFullScreen, composeModifier, changed, changed1);
      }
   }

   /**
    * Lays out playback buttons in a full-width column with 8 between children. An active resume
    * mark gives a Resume button and a Start over button; otherwise there is a single play button.
    * Every button is full width and reports through onAction.
    */
   public static final void ActionButtons(AttachmentMetadata item, PlaybackMark resumeMark, UnaryCallback onAction, UiComposer composer, int changed) {
      composer.startRestartGroup(1038657787);
      int dirty = changed | (composer.changedInstance(item) ? 4 : 2) | (composer.changedInstance(resumeMark) ? 32 : 16) | (composer.changedInstance(onAction) ? 256 : 128);
      if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         ModifierRoot baseModifier = ModifierRoot.INSTANCE;

         UiModifier modifier = Spacing.fillWidth(baseModifier, 1.0f);
         modifier = ButtonHelpers.paddingSymmetric(modifier, 0.0f, 8.0f, 1);
         SpacedArrangement verticalArrangement = new SpacedArrangement(8.0f, new ErrorLogger(0));

         ColumnPolicy columnMeasure = ColumnPolicies.create(verticalArrangement, LayoutKeys.start, composer, 0);
         int composeKey = Long.hashCode(composer.compoundKeyHash);
         LocalsMap localMap = composer.currentLocals();
         UiModifier nodeModifier = ModifierHelpers.materialize(composer, modifier);
         UiNodeCompanion.INSTANCE.getClass();
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(UiLayoutNode.CONSTRUCTOR);
         } else {
            composer.useNode();
         }
         ComposerUpdates.set(LayoutKeys.SET_MEASURE_POLICY, composer, columnMeasure);
         ComposerUpdates.set(LayoutKeys.SET_LOCALS, composer, localMap);
         Integer keyValue = composeKey;
         ComposerUpdates.set(LayoutKeys.SET_HASH, composer, keyValue);
         ComposerUpdates.updateHash(composer);
         ComposerUpdates.set(LayoutKeys.SET_MODIFIER, composer, nodeModifier);

         Object cached;
         SlotMarker composeEmpty = Slots.EMPTY;
         // An active resume mark gets a filled Resume button plus an outlined Start over button.
         // Otherwise there is a single filled play button. actionBits == 256 means onAction
         // changed.
         if (resumeMark != null && resumeMark.isActive()) {
            composer.startReplaceGroup(908996740);

            boolean playChanged = composer.changedInstance(item);
            int actionBits = dirty & 896;
            boolean needsResume = playChanged | actionBits == 256 | composer.changedInstance(resumeMark);
            cached = composer.rememberedValue();
            if (needsResume || cached == composeEmpty) {
               // ResumeCallback carries the mark, so it is rebuilt when the mark changes as well
               // as when the item or onAction changes. Both PlayCallback instances follow only the
               // item and onAction.
               cached = new ResumeCallback(resumeMark, item, onAction, 17);
               composer.updateRememberedValue(cached);
            }

            ButtonHelpers.primaryButton((Action)cached, Spacing.fillWidth(baseModifier, 1.0f), false, null, null, null, null, null, ComposableLambdas.composableLambda(-374549572, new ResumeLabel(10, resumeMark), composer), composer, 805306416, 508);

            boolean needsPlay = composer.changedInstance(item) | actionBits == 256;
            cached = composer.rememberedValue();
            if (needsPlay || cached == composeEmpty) {
               cached = new PlayCallback(0, onAction, item);
               composer.updateRememberedValue(cached);
            }

            ButtonHelpers.outlinedButton((Action)cached, Spacing.fillWidth(baseModifier, 1.0f), false, null, null, null, null, startOverLabel, composer, 805306416);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(909517478);

            boolean needsPlay = composer.changedInstance(item) | (dirty & 896) == 256;
            cached = composer.rememberedValue();
            if (needsPlay || cached == composeEmpty) {
               cached = new PlayCallback(1, onAction, item);
               composer.updateRememberedValue(cached);
            }

            ButtonHelpers.primaryButton((Action)cached, Spacing.fillWidth(baseModifier, 1.0f), false, null, null, null, null, null, playLabel, composer, 805306416, 508);

            composer.endGroup(false);
         }
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new RecomposeCallback(item, resumeMark, onAction, changed, 16);
      }
   }

   /**
    * Sends one PlayerEvent holding a single PlayRequest with the detail's id, name and url,
    * starting at startPositionMs. A detail without a url sends nothing and leaves dispatch
    * uncalled.
    */
   public static final void dispatchPlayEvent(
      AttachmentMetadata detail,
      UnaryCallback dispatch,
      long startPositionMs) {

      String streamUrl = detail.url;

      PlayerEvent playerEvent;

      if (streamUrl == null) {
         playerEvent = null;
      } else {
         playerEvent = new PlayerEvent(0, CollectionBuilders.setOf(new PlayRequest(
            detail.id,
            detail.name,
            null,
            streamUrl,
            startPositionMs,
            null
         )));
      }

      if (playerEvent != null) {
         dispatch.invoke(playerEvent);
      }
   }

   /**
    * Builds a section page. It resets and loads preview state for each section id, works out which
    * preview data to show, picks a starting season from the resume marks, and hands all of it to a
    * lazy column content block padded for the system bars.
    */
   public static final void SectionContent(
      AttachmentMetadata detail,
      CatalogRepository repository,
      Map resumeMarks,
      boolean isUnavailable,
      UnaryCallback dispatch,
      Action onBack,
      UiComposer composer,
      int changed) {

      String sectionId = detail.id;
      dispatch.getClass();
      onBack.getClass();

      composer.startRestartGroup(-2042175828);
      int dirty = changed
         | (composer.changedInstance(detail) ? 4 : 2)
         | (composer.changedInstance(repository) ? 32 : 16)
         | (composer.changedInstance(resumeMarks) ? 256 : 128)
         | (composer.changedBoolean(isUnavailable) ? 2048 : 1024);

      // 74899 covers bit 0 and the unchanged bits of slots 0 to 5. dispatch and onBack have no
      // checks of their own, so their slots come only from changed.
      if (composer.shouldExecute(dirty & 1, (dirty & 74899) != 74898)) {
         boolean consumeEvents = false;

         ViewModelKeys.backHandler(consumeEvents, onBack, composer, 48, 1);

         Object cached;
         // previewState goes back to IdleState for each new section id. LoadEffect, launched with
         // the id as key, is handed that state together with detail and repository.
         boolean idChanged = composer.changed(sectionId);
         cached = composer.rememberedValue();
         IdleState idle = IdleState.INSTANCE;
         SlotMarker emptyComposer = Slots.EMPTY;
         if (idChanged || cached == emptyComposer) {
            cached = StateHolders.mutableStateOf(idle);
            composer.updateRememberedValue(cached);
         }

         MutableStateHolder previewState = (MutableStateHolder) cached;

         boolean loadNeeded = composer.changed(previewState) | composer.changedInstance(detail) | composer.changedInstance(repository);

         cached = composer.rememberedValue();
         if (loadNeeded || cached == emptyComposer) {
            cached = new LoadEffect(detail, repository, previewState, null, 14);
            composer.updateRememberedValue(cached);
         }

         CoroutineScopes.launchedEffect((BinaryFunction)cached, composer, sectionId);

         LoadState status = (LoadState) previewState.getValue();

         SeriesInfo previewFile;

         // previewFile is the file from a LoadedFile, or the info of a non-null preview from a
         // LoadedPreview. Idle gives null, and any other state reaches throwUnreachable.
         if (status instanceof LoadedFile) {
            previewFile = ((LoadedFile) status).file;
         } else if (status instanceof LoadedPreview) {
            SeriesDetail preview = ((LoadedPreview) status).preview;
            if (preview != null) {
               previewFile = preview.info;
            } else {
               previewFile = null;
            }
         } else {
            if (!Strings.objectsEqual(status, idle)) {
               ExhaustiveHelpers.throwUnreachable();
               return;
            }

            previewFile = null;
         }

         LoadState previewStatusValue = (LoadState) previewState.getValue();

         LoadedPreview readyStatus = previewStatusValue instanceof LoadedPreview ? (LoadedPreview) previewStatusValue : null;

         SeriesDetail loadedPreview;
         // loadedPreview is kept only for a LoadedPreview with a non-null preview and at least one
         // episode, so an empty episode list counts as no preview.
         if (readyStatus == null || (loadedPreview = readyStatus.preview) == null || loadedPreview.episodes.isEmpty()) {
            loadedPreview = null;
         }

         boolean trackKeyChanged = composer.changed(sectionId) | composer.changed(loadedPreview);

         cached = composer.rememberedValue();

         // The season is that of the first episode with an active resume mark, else the first
         // season, else 1. It is recomputed only when the section id or the loaded preview
         // changes, not when resume marks change.
         if (trackKeyChanged || cached == emptyComposer) {
            Episode currentTrack = null;

            if (loadedPreview != null) {
               List tracks = loadedPreview.episodes;

               int size = tracks.size();
               // Scanning stops at the first episode whose mark is active; an episode with no
               // entry in resumeMarks counts as unmarked. Example: episodes a, b, c with only c
               // active and c in season 2 give season 2, even if a is in season 1.
               for (int index = 0; index < size; index++) {
                  Episode track = (Episode) tracks.get(index);
                  PlaybackMark mark = (PlaybackMark) resumeMarks.get(track.key);

                  if (mark != null && mark.isActive()) {
                     currentTrack = track;
                     break;
                  }
               }
            }

            int selectedTrack = 1;

            if (currentTrack != null) {
               selectedTrack = currentTrack.season;
            } else if (loadedPreview != null) {
               // With no active mark the first listed season wins. A preview with an empty season
               // list leaves the value at 1, as does having no preview.
               Integer firstTrackNumber = (Integer) CollectionHelpers.firstOrNull(loadedPreview.seasons);
               if (firstTrackNumber != null) {
                  selectedTrack = firstTrackNumber.intValue();
               }
            }

            cached = new IntState(selectedTrack);
            composer.updateRememberedValue(cached);
         }

         IntState currentTrackIndex = (IntState) cached;

         UiModifier sectionModifier = ModifierOps.background(Spacing.FILL_MAX_SIZE, AppColors.background, Visuals.RECTANGLE);

         WeakHashMap insetsCache = InsetsCache.cache;
         PaddingSpec barsPadding = Animations.asPadding(LayoutFunctions.insets(composer).systemBars, composer);

         boolean contentChanged = composer.changedInstance(previewFile);
         contentChanged |= composer.changedInstance(detail);
         contentChanged |= composer.changedInstance(repository);
         // (dirty & 7168) == 2048 means isUnavailable changed. The content block is rebuilt on
         // that or on a change to any other input it captures, including the chosen season state.
         contentChanged |= (dirty & 7168) == 2048;
         contentChanged |= composer.changed(previewState);
         contentChanged |= composer.changedInstance(resumeMarks);
         contentChanged |= composer.changedInstance(loadedPreview);
         contentChanged |= composer.changed(currentTrackIndex);

         cached = composer.rememberedValue();

         if (contentChanged || cached == emptyComposer) {
            cached = new SectionListContent(
               loadedPreview,
               previewFile,
               detail,
               onBack,
               repository,
               isUnavailable,
               resumeMarks,
               dispatch,
               previewState,
               currentTrackIndex
            );

            composer.updateRememberedValue(cached);
         }

         LayoutFunctions.lazyColumn(sectionModifier, null, barsPadding, null, null, null, false, null, (UnaryCallback)cached, composer, 0, 506);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope restartScope = composer.endRestartGroup();

      if (restartScope != null) {
         restartScope.block = new SectionRestart(
            detail,
            repository,
            resumeMarks,
            isUnavailable,
            dispatch,
            onBack,
            changed
         );
      }
   }

   /**
    * Subclasses supply these operations on FutureState and Waiter objects. The two compare-and-set
    * operations report success as a boolean, and the two swap operations return a Listener or a
    * Waiter.
    */
   public abstract void setNext(Waiter waiter, Waiter next);

   public abstract void setThread(Waiter waiter, Thread thread);

   public abstract boolean compareAndSetValue(FutureState future, Object expected, Object update);

   public abstract boolean compareAndSetWaiters(FutureState future, Waiter expected, Waiter update);

   public abstract Listener swapListeners(FutureState future);

   public abstract Waiter swapWaiters(FutureState future);

    /** The flow without repeats: a value equal to the last one emitted is dropped (distinctUntilChanged). */
    public static FlowSource stream(FlowSource source) {
        // Each collection of the returned flow collects source once, passing only the kept values
        // on to the handler.
        return (handler, continuation) -> {
            // A one-element array, made fresh for each collection, lets the inner lambda update
            // the last value, and two collectors never share it. Slots.EMPTY marks that nothing
            // has been seen yet, so the first value always passes, even null.
            Object[] last = {Slots.EMPTY};
            return source.collect((value, next) -> {
                // Example: source values 1, 1, 2, 1 reach the handler as 1, 2, 1. A dropped value
                // returns Unit without calling handler.emit.
                if (last[0] != Slots.EMPTY && Strings.objectsEqual(last[0], value)) {
                    return kotlin.Unit.INSTANCE;
                }
                last[0] = value;
                return handler.emit(value, next);
            }, continuation);
        };
    }
}
