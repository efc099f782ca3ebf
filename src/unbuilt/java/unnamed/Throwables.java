/*
 * Collects unrelated static helpers and shared constants. They cover accessibility semantics
 * queries that decide whether a node is clickable and what state text it announces, FLAC
 * frame-header parsing with a block-size table and CRC-8 check, little-endian stream reading and
 * TLS session parsing. Smaller pieces insert canvas reorder barriers and build specs, modifiers,
 * image loader configs and sinks. isClickableNode drives the semantics path by calling
 * getRangeInfo, getStateDescription, hasCheckedState and hasOnlyNonClickableChildren on one node.
 * readFlacFrameHeader reads its ByteReader in header order and calls getFlacBlockSize partway
 * through, so the reader position is state the two methods share; setCanvasReorderBarrier caches
 * reflected Canvas methods in static fields on its first run below API 29.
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

public abstract class Throwables {

   public static final OffsetConverter sentinelFalse;
   public static final OffsetConverter sentinelTrue;
   public static final ComposableLambdaHolder spatialSpringStiff;
   public static final ComposableLambdaHolder defaultSpringSpec;
   public static final ComposableLambdaHolder stiffSpringSpec;
   public static final ColorRole primaryColorRole;
   public static final TypographyStyle labelLargeStyle;
   public static final ShapeToken cornerExtraLargeShape;
   public static final ColorRole onSurfaceColorRole;
   public static final TypographyStyle headlineSmallStyle;
   public static final ColorRole onSurfaceVariantColorRole;
   public static final TypographyStyle bodyMediumStyle;
   public static final ColorRole secondaryColorRole;
   public static final SymbolMarker completingAlreadyState;
   public static final SymbolMarker completingWaitingChildrenState;
   public static final SymbolMarker completingRetryState;
   public static final SymbolMarker tooLateToCancelState;
   public static final SymbolMarker sealedState;
   public static final FlagHolder falseFlagHolder;
   public static final FlagHolder trueFlagHolder;
   public static final SemanticsElement[] emptyRangeArray;
   public static final SemanticsKey checkableSemanticsKey;
   public static final SemanticsKey selectedSemanticsKey;
   public static final SemanticsKey toggleSemanticsKey;
   public static final SemanticsKey progressSemanticsKey;
   public static final SemanticsKey rangeSemanticsKey;
   public static final ShapeToken cornerExtraLargeTopShape;
   public static final ColorRole surfaceColorRole;
   public static final ColorRole defaultColorRole;
   static {
      sentinelFalse = new OffsetConverter(0, null);
      sentinelTrue = new OffsetConverter(1, null);
      LambdaArity spatialArity = new LambdaArity(4);
      spatialSpringStiff = new ComposableLambdaHolder(spatialArity, false, -498910780);
      ParamKey defaultKey = new ParamKey(8);
      defaultSpringSpec = new ComposableLambdaHolder(defaultKey, false, 1800999013);
      LambdaArity stiffArity = new LambdaArity(25);
      stiffSpringSpec = new ComposableLambdaHolder(stiffArity, false, 1792274048);
      primaryColorRole = ColorRole.Primary;
      labelLargeStyle = TypographyStyle.LabelLarge;
      cornerExtraLargeShape = ShapeToken.CornerExtraLarge;
      onSurfaceColorRole = ColorRole.OnSurface;
      headlineSmallStyle = TypographyStyle.HeadlineSmall;
      onSurfaceVariantColorRole = ColorRole.OnSurfaceVariant;
      bodyMediumStyle = TypographyStyle.BodyMedium;
      secondaryColorRole = ColorRole.Secondary;
      completingAlreadyState = new SymbolMarker("COMPLETING_ALREADY", 12);
      completingWaitingChildrenState = new SymbolMarker("COMPLETING_WAITING_CHILDREN", 12);
      completingRetryState = new SymbolMarker("COMPLETING_RETRY", 12);
      tooLateToCancelState = new SymbolMarker("TOO_LATE_TO_CANCEL", 12);
      sealedState = new SymbolMarker("SEALED", 12);
      falseFlagHolder = new FlagHolder(0 != 0);
      trueFlagHolder = new FlagHolder(1 != 0);
      emptyRangeArray = new SemanticsElement[0];
      // Each semantics key is assembled into a local from its MergePolicy and its action or
      // merger, and the public fields are assigned only after all five keys exist.
      MergePolicy checkablePolicy = new MergePolicy(10);
      SemanticsAction checkableAction = new SemanticsAction(28);
      SemanticsKey checkableKey = new SemanticsKey(0, checkablePolicy, checkableAction);
      MergePolicy selectedPolicy = new MergePolicy(11);
      SemanticsAction selectedAction = new SemanticsAction(29);
      SemanticsKey selectedKey = new SemanticsKey(0, selectedPolicy, selectedAction);
      MergePolicy togglePolicy = new MergePolicy(12);
      ValueMerger toggleMerger = new ValueMerger(0);
      SemanticsKey toggleKey = new SemanticsKey(0, togglePolicy, toggleMerger);
      MergePolicy progressPolicy = new MergePolicy(13);
      ValueMerger progressMerger = new ValueMerger(1);
      SemanticsKey progressKey = new SemanticsKey(0, progressPolicy, progressMerger);
      MergePolicy rangePolicy = new MergePolicy(14);
      ValueMerger rangeMerger = new ValueMerger(2);
      SemanticsKey rangeKey = new SemanticsKey(0, rangePolicy, rangeMerger);
      checkableSemanticsKey = checkableKey;
      selectedSemanticsKey = selectedKey;
      toggleSemanticsKey = toggleKey;
      progressSemanticsKey = progressKey;
      rangeSemanticsKey = rangeKey;
      cornerExtraLargeTopShape = ShapeToken.CornerExtraLargeTop;
      // surfaceColorRole and defaultColorRole both end up holding the same value as
      // onSurfaceVariantColorRole, so this line depends on that field having been assigned earlier
      // in the block.
      surfaceColorRole = onSurfaceVariantColorRole;
      defaultColorRole = surfaceColorRole;
   }

   /**
    * Follows WrappedElement links through their original element until it reaches an ElementHolder
    * and returns its owner; any other element type at any depth ends the walk with null.
    */
   public static final ElementOwner unwrapOwner(SemanticsElement element) {
      // getClass() is called only so that a null element throws NullPointerException here instead
      // of reaching the final return null.
      element.getClass();
      if (element instanceof ElementHolder) {
         return ((ElementHolder) element).owner;
      } else {
         if (element instanceof WrappedElement) {
            return unwrapOwner(((WrappedElement) element).original);
         }
         return null;
      }
   }

   /**
    * Returns true when the node's unmerged config has a selected flag and the value read as
    * RangeInfo is absent or not kind 4; otherwise returns whether a toggle state is present. For
    * example, selected=false with no toggle state still yields true.
    */
   public static final boolean hasCheckedState(SemanticsTreeNode node) {
      SemanticsConfig config = node.unmergedConfig;
      SemanticsPropertyToken key = SemanticsPropertyKeys.toggleStateKey;
      Object rawToggle = config.props.getOrNull(key);
      ToggleState value = (ToggleState) (rawToggle == null ? null : rawToggle);
      SemanticsPropertySet props = node.unmergedConfig.props;
      Object rawRole = props.getOrNull(SemanticsPropertyKeys.roleKey);
      RangeInfo range = (RangeInfo) (rawRole == null ? null : rawRole);
      boolean boolValue = value != null;
      Object rawSelected = props.getOrNull(SemanticsPropertyKeys.selectedKey);
      Boolean selected = (Boolean) (rawSelected == null ? null : rawSelected);
      // Kind 4 makes the selected flag not count, the same test getStateDescription applies before
      // producing selected or not-selected text.
      if (selected != null && (range == null || range.kind != 4)) {
         return true;
      }
      return boolValue;
   }

   /**
    * Builds the announced state text from the node's unmerged properties in priority order: an
    * explicit state description first, then toggle state, selection and progress. Each later step
    * only fills stateDescription while it is still null, and the editable-text check runs last,
    * after all the others.
    */
   public static final String getStateDescription(SemanticsTreeNode node, Resources resources) {
      SemanticsConfig config1 = node.unmergedConfig;
      SemanticsConfig config2 = node.unmergedConfig;
      SemanticsPropertyToken key1 = SemanticsPropertyKeys.stateDescriptionKey;
      Object rawDescription = config1.props.getOrNull(key1);
      Object stateDescription = (rawDescription == null ? null : rawDescription);
      String emptyDescription = null;
      SemanticsPropertySet props = config2.props;
      SemanticsPropertyToken key2 = SemanticsPropertyKeys.toggleStateKey;
      Object rawToggle = props.getOrNull(key2);
      ToggleState toggleState = (ToggleState) (rawToggle == null ? null : rawToggle);
      Object rawRole = props.getOrNull(SemanticsPropertyKeys.roleKey);
      RangeInfo range = (RangeInfo) (rawRole == null ? null : rawRole);

      if (toggleState != null) {
         // Ordinals 0 and 1 give on or off text only when the range kind is 2; ordinal 2 gives
         // indeterminate text whatever the kind.
         switch (toggleState.ordinal()) {
            case 0:
               if (range != null && range.kind == 2 && stateDescription == null) {
                  stateDescription = resources.getString(R.string.state_on);
               }
               break;
            case 1:
               if (range != null && range.kind == 2 && stateDescription == null) {
                  stateDescription = resources.getString(R.string.state_off);
               }
               break;
            case 2:
               if (stateDescription == null) {
                  stateDescription = resources.getString(R.string.indeterminate);
               }
               break;
            default:
               Branches.unreachable();
               return null;
         }
      }

      Object rawSelected = props.getOrNull(SemanticsPropertyKeys.selectedKey);
      Boolean selectedFlag = (Boolean) (rawSelected == null ? null : rawSelected);
      if (selectedFlag != null) {
         boolean selected = selectedFlag;
         if (range == null || range.kind != 4) {
            if (stateDescription == null) {
               stateDescription = selected
                  ? resources.getString(R.string.selected)
                  : resources.getString(R.string.not_selected);
            }
         }
      }

      Object rawProgress = props.getOrNull(SemanticsPropertyKeys.progressKey);
      ProgressInfo progress = (ProgressInfo) (rawProgress == null ? null : rawProgress);
      if (progress != null) {
         // This is a reference comparison, so only the INDETERMINATE instance itself takes the
         // in-progress branch; any other progress value is turned into a percentage.
         if (progress != ProgressInfo.INDETERMINATE) {
            if (stateDescription == null) {
               FloatRange bounds = progress.range;
               float end = bounds.end;
               float start = bounds.start;
               // A zero-width range gives fraction 0 instead of dividing by zero. For example,
               // start 0, end 4, current 3 gives 0.75; current 5 gives 1.25, which the next checks
               // pull back to 1.
               float fraction = (end - start) == 0.0f ? 0.0f : (progress.current - start) / (end - start);
               if (fraction < 0.0f) {
                  fraction = 0.0f;
               }
               if (fraction > 1.0f) {
                  fraction = 1.0f;
               }
               // Exactly 0 and exactly 1 map straight to 0 and 100; any other fraction is rounded
               // and passed to LayoutFunctions.clamp with bounds 1 and 99. With 0.75 that gives
               // 75, and with 0.004 the rounded 0 goes to clamp with bounds 1 and 99.
               int percent = fraction == 0.0f
                  ? 0
                  : (fraction == 1.0f ? 100 : LayoutFunctions.clamp(Math.round(fraction * 100.0f), 1, 99));
               stateDescription = resources.getString(R.string.template_percent, new Object[]{Integer.valueOf(percent)});
            }
         } else if (stateDescription == null) {
            stateDescription = resources.getString(R.string.in_progress);
         }
      }

      SemanticsPropertyToken key3 = SemanticsPropertyKeys.editableTextKey;
      if (props.contains(key3)) {
         // Reads getConfig() of a new SemanticsTreeNode built from the same outer node, layout
         // node and config with its second argument true, instead of the unmerged props used by
         // the rest of this method.
         SemanticsPropertySet mergedProps = new SemanticsTreeNode(node.outerNode, true, node.layoutNode, config2).getConfig().props;
         Object rawDescriptions = mergedProps.getOrNull(SemanticsPropertyKeys.contentDescriptionKey);
         Collection descriptions = (Collection) (rawDescriptions == null ? null : rawDescriptions);
         // Empty text is chosen only when the content descriptions, the texts and the editable
         // text are all null or empty; an empty field that has a content description leaves
         // emptyDescription null.
         if (descriptions == null || descriptions.isEmpty()) {
            Object rawTexts = mergedProps.getOrNull(SemanticsPropertyKeys.textKey);
            Collection texts = (Collection) (rawTexts == null ? null : rawTexts);
            if (texts == null || texts.isEmpty()) {
               Object rawEditable = mergedProps.getOrNull(key3);
               CharSequence text = (CharSequence) (rawEditable == null ? null : rawEditable);
               if (text == null || text.length() == 0) {
                  emptyDescription = resources.getString(R.string.state_empty);
               }
            }
         }
         // An editable node only reports "empty", nothing else.
         stateDescription = emptyDescription;
      }
      return (String) stateDescription;
   }

   /**
    * Prefers the value stored under editableTextKey and falls back to what
    * CollectionHelpers.firstOrNull returns for the textKey list; with neither property present the
    * result is null.
    */
   public static final SemanticsRange getRangeInfo(SemanticsTreeNode node) {
      SemanticsConfig config1 = node.unmergedConfig;
      SemanticsPropertyToken key1 = SemanticsPropertyKeys.editableTextKey;
      Object rawEditable = config1.props.getOrNull(key1);
      SemanticsRange range = (SemanticsRange) (rawEditable == null ? null : rawEditable);

      SemanticsConfig config2 = node.unmergedConfig;
      SemanticsPropertyToken key2 = SemanticsPropertyKeys.textKey;
      Object rawTexts = config2.props.getOrNull(key2);
      List rangeList = (List) (rawTexts == null ? null : rawTexts);

      SemanticsRange listRange = null;
      if (rangeList != null) {
         listRange = (SemanticsRange) CollectionHelpers.firstOrNull(rangeList);
      }
      return range == null ? listRange : range;
   }

   /**
    * A node that is not excluded is clickable right away if its unmerged config merges
    * descendants. Otherwise it needs something to announce (a first content description, a range
    * value, state text or a checked state) plus only non-clickable children and no merging
    * ancestor.
    */
   public static final boolean isClickableNode(SemanticsTreeNode node, Resources resources) {
      if (!NodeHelpers.isExcluded(node)) {
         SemanticsConfig config1 = node.unmergedConfig;
         if (!config1.mergesDescendants) {
            SemanticsConfig config2 = node.unmergedConfig;
            SemanticsPropertyToken key1 = SemanticsPropertyKeys.contentDescriptionKey;
            Object rawDescriptions = config2.props.getOrNull(key1);
            List list = (List) (rawDescriptions == null ? null : rawDescriptions);

            // Only the first content description is looked at; a list whose first entry is null
            // counts as having none.
            String firstString = (String) (list != null ? (String) CollectionHelpers.firstOrNull(list) : null);

            // The || chain short-circuits, so getStateDescription, which may build an extra node
            // for editable text, runs only when no content description and no range value were
            // found.
            if ((firstString != null || getRangeInfo(node) != null
               || getStateDescription(node, resources) != null
               || hasCheckedState(node)) && hasOnlyNonClickableChildren(node)) {
               return true;
            } else {
               return false;
            }
         } else {
            return true;
         }
      }
      return false;
   }

   /**
    * Fake nodes always fail. Every child from childrenOf must pass UiHelpers.isNonClickable, and
    * no layout ancestor may carry a semantics config that merges descendants.
    */
   public static final boolean hasOnlyNonClickableChildren(SemanticsTreeNode node) {
      if (!node.isFake()) {
         List children = SemanticsTreeNode.childrenOf(4, node);
         int size = children.size();
         for (int index = 0; index < size; index++) {
            if (!UiHelpers.isNonClickable((SemanticsTreeNode) children.get(index))) {
               return false;
            }
         }

         // Walks all the way up the layout tree, skipping ancestors that have no semantics config,
         // and stops at the first one that merges descendants.
         LayoutTreeNode current = node.layoutNode.parent();
         while (current != null) {
            SemanticsConfig currentConfig = current.semanticsConfig();
            if (currentConfig != null && currentConfig.mergesDescendants) {
               return false;
            }

            current = current.parent();
         }
         return true;
      }

      return false;
   }

   public static final UiModifier createDpSize(float width, float height) {
      return new SizeModifier(width, height);
   }

   /**
    * With no pending throwable, any error from close propagates. With a pending throwable, a close
    * error is added to it as suppressed and not thrown, and the pending throwable itself is not
    * thrown here either; a null closeable does nothing.
    */
   public static final void closeSuppressed(Closeable closeable, Throwable throwable) {
      try {
         if (closeable != null) {
            if (throwable == null) {
               closeable.close();
            } else {
               try {
                  closeable.close();
               } catch (Throwable closeError) {
                  RuntimeHelpers.addSuppressed(throwable, closeError);
               }
            }
         }
      } catch (Throwable rethrown) {
         // Passing the caught error through rethrowUnchecked lets checked exceptions from close
         // leave a method that declares no throws clause.
         throw rethrowUnchecked(rethrown);
      }
   }

   /**
    * Null and empty lists both return the shared zero-length emptyRangeArray, so callers can get
    * the same array instance across calls.
    */
   public static final SemanticsElement[] toNodeArray(List list) {
      if (list == null || list.isEmpty()) {
         list = null;
      }

      if (list != null) {
         // Passing a zero-length array makes toArray allocate a new array of the list's size and
         // the correct element type.
         SemanticsElement[] array = (SemanticsElement[]) list.toArray(new SemanticsElement[0]);
         if (array != null) {
            return array;
         }
      }

      return emptyRangeArray;
   }

   /**
    * Fills exactly totalBytes bytes. A totalBytes of 0 returns an empty array without touching the
    * stream, and reaching the end of the stream first goes to ErrorLogger.fail with the requested
    * count.
    */
   public static byte[] readBytesFully(InputStream stream, int totalBytes) throws IOException {
      byte[] buffer = new byte[totalBytes];
      int offset = 0;

      while (offset < totalBytes) {
         // read may return fewer bytes than asked for, so the loop keeps asking for the rest at
         // the current offset until the buffer is full.
         int bytesRead = stream.read(buffer, offset, totalBytes - offset);
         if (bytesRead < 0) {
            ErrorLogger.fail(StringConcat.appendInt(totalBytes, "Not enough bytes to read: "));
            return null;
         }
         offset += bytesRead;
      }

      return buffer;
   }

   /**
    * Maps the 4-bit block-size key of a FLAC frame header to a sample count, with -1 for key 0 and
    * for anything outside 0..15. For example, key 3 gives 576 << 1 = 1152 and key 9 gives 256 << 1
    * = 512.
    */
   public static int getFlacBlockSize(int i, ByteReader reader) {
      switch (i) {
         case 0:
            return -1;
         case 1:
            return 192;
         case 2:
         case 3:
         case 4:
         case 5:
            return 576 << i - 2;
         case 6:
            // Keys 6 and 7 read one or two extra bytes from the reader and add 1, so the reader
            // must be positioned just after the fixed header fields; a stored byte 255 gives 256.
            return reader.readUnsignedByte() + 1;
         case 7:
            return reader.readUnsignedShort() + 1;
         case 8:
         case 9:
         case 10:
         case 11:
         case 12:
         case 13:
         case 14:
         case 15:
            return 256 << i - 8;
         default:
            return -1;
      }
   }

   /**
    * Combines the first totalBytes bytes, least significant first: bytes 0x01, 0x02 give 0x0201 =
    * 513.
    */
   public static long readLittleEndianLong(InputStream stream, int totalBytes) throws IOException {
      byte[] bytes = readBytesFully(stream, totalBytes);
      long value = 0L;

      for (int i = 0; i < totalBytes; i++) {
         int byteVal = bytes[i] & 0xFF;
         // Java masks long shift counts to six bits, so this is meaningful only for totalBytes up
         // to 8; a ninth byte would be shifted by 0.
         value += (long)byteVal << (i * 8);
      }

      return value;
   }

   /**
    * A StateValueWrapper is turned into a failure result built from its cause; any other object is
    * returned unchanged.
    */
   public static final Object unwrapStateValue(Object obj) {
      return obj instanceof StateValueWrapper ? ResultUtils.createFailure(((StateValueWrapper)obj).cause) : obj;
   }

   public static EmptyConfig createEmptyConfig() {
      return new EmptyConfig(0);
   }

   /**
    * Each set bit in mask replaces one argument with a fixed value: bit 1 stiffness, bit 2
    * dampingRatio, bit 4 initialVelocity. For example, mask 5 sets stiffness to 1.0 and
    * initialVelocity to null but keeps the given dampingRatio.
    */
   public static SpringAnimationSpec createSpringSpec(float stiffness, float dampingRatio, Object initialVelocity, int mask) {
      if ((mask & 1) != 0) {
         stiffness = 1.0f;
      }
      if ((mask & 2) != 0) {
         dampingRatio = 1500.0f;
      }
      if ((mask & 4) != 0) {
         initialVelocity = null;
      }
      return new SpringAnimationSpec(stiffness, dampingRatio, initialVelocity);
   }

   public static final Object unwrapBoxValue(Object obj) {
      BoxedValue boxed = obj instanceof BoxedValue ? (BoxedValue) obj : null;
      return boxed != null ? boxed.value : obj;
   }

   /**
    * Lays out content in a box using a measure policy for the top-start alignment, and registers a
    * restart callback so the composer can rerun this function with the same arguments.
    */
   public static final void RoundedImageItem(UiModifier modifier, BoxAlignment alignment, ComposableLambdaHolder content, UiComposer composer, int changed) {
      int dirty = changed;
      composer.startRestartGroup(380139498);
      // The low bits record whether modifier differs from the previous composition, 4 when changed
      // and 2 when not; a further constant is always OR'd in.
      dirty |= (composer.changed(modifier) ? 4 : 2) | 432;
      if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
         BiasedAlignment boxAlignment = LayoutDefaults.topStart;
         // The alignment argument is overwritten with LayoutDefaults.topStart, and that value is
         // also what the restart callback receives.
         alignment = boxAlignment;

         BoxMeasure boxMeasure = BoxLayouts.measurePolicy(boxAlignment, false);

         boolean measureChanged = composer.changed(boxMeasure);
         // The remembered layout block is rebuilt only when the measure policy changed or the slot
         // still holds the empty sentinel; otherwise the block from the previous composition is
         // reused.
         Object layoutBlock = composer.rememberedValue();
         if (measureChanged || layoutBlock == ComposerSentinels.EMPTY) {
            layoutBlock = new ComposableCallback(3, boxMeasure, content);
            composer.updateRememberedValue(layoutBlock);
         }

         CustomLayouts.layout(modifier, (BinaryFunction) layoutBlock, composer, dirty & 14, 0);
      } else {
         composer.skipToGroupEnd();
      }

      BoxAlignment usedAlignment = alignment;
      // endRestartGroup returns null when no recomposition scope was created, and then no callback
      // is registered.
      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new RecomposeCallback(modifier, usedAlignment, content, changed, 3);
      }
   }

   /**
    * A ChildrenHolder answers directly from childNames(); for any other element the names at
    * indexes 0 to elementCount()-1 are collected into a new set, so duplicate names appear once.
    */
   public static final Set collectChildren(SemanticsElement element) {
      element.getClass();
      if (element instanceof ChildrenHolder) {
         return ((ChildrenHolder) element).childNames();
      }

      HashSet holders = new HashSet(element.elementCount());
      int size = element.elementCount();

      for (int index = 0; index < size; index++) {
         holders.add(element.elementName(index));
      }

      return holders;
   }

   /**
    * Checks that the bytes at the reader position form a valid FLAC frame header for the given
    * stream and fills headerOut.sampleNumber. It returns false on any mismatch and does not
    * restore the reader position. headerOut is written before the block-size, sample-rate and CRC
    * checks, so it can hold a value even when false is returned.
    */
   public static boolean readFlacFrameHeader(ByteReader input, FlacStreamInfo streamInfo, int expectedSyncCode, FlacFrameHeader headerOut) {
      int startPos = input.position;
      long combined = input.readUnsignedInt();

      // The top 16 bits of the 32-bit read are the sync code plus the blocking-strategy bit, so
      // expectedSyncCode must already include the expected value of that low bit.
      long versionAndSync = combined >>> 16;

      int bits = expectedSyncCode;
      if (versionAndSync != bits) {
         return false;
      }

      boolean variableBlockSize = (versionAndSync & 1L) == 1L;
      // The remaining 16 bits split as block-size key (bits 12 to 15), sample-rate key (8 to 11),
      // channel assignment (4 to 7), bits-per-sample key (1 to 3) and a reserved bit 0 that must
      // be clear.
      int blockSizeKey = (int)((combined >> 12) & 0xFL);
      int sampleRateKey = (int)((combined >> 8) & 0xFL);
      int channelAssignment = (int)((combined >> 4) & 0xFL);
      int bitsPerSampleKey = (int)((combined >> 1) & 0x7L);
      boolean reservedBit = (combined & 0x1L) == 1L;

      boolean validChannels = true;
      // Assignments 0 to 7 must equal channels minus 1, so stereo needs 1. Assignments 8 to 10 are
      // accepted only for a 2-channel stream, and 11 and above are rejected.
      if (channelAssignment <= 7) {
         if (channelAssignment != streamInfo.channels - 1) {
            validChannels = false;
         }
      } else if (channelAssignment > 10 || streamInfo.channels != 2) {
         validChannels = false;
      }

      // A bits-per-sample key of 0 means the value is taken from stream info, so it matches any
      // stream.
      if (validChannels && (bitsPerSampleKey == 0 || bitsPerSampleKey == streamInfo.bitsPerSampleKey) && !reservedBit) {
         long number;
         try {
            number = input.readUtf8EncodedLong();
         } catch (NumberFormatException ex) {
            return false;
         }
         // With a fixed block size the header holds a frame number, not a sample number.
         if (!variableBlockSize) {
            number *= (long) streamInfo.maxBlockSize;
         }

         // For example, frame 10 with a maxBlockSize of 4096 gives sample number 40960.
         long sampleNumber = number;
         long totalSamples = streamInfo.totalSamples;
         // A totalSamples of 0 means the length is unknown, so the upper-bound check is skipped.
         if (totalSamples != 0L && sampleNumber > totalSamples) {
            return false;
         }

         headerOut.sampleNumber = sampleNumber;
         // This must come before the sample-rate bytes are read, because it may consume the extra
         // block-size bytes that precede them in the header.
         int calculatedBlockSize = getFlacBlockSize(blockSizeKey, input);

         long knownTotal = streamInfo.totalSamples;
         // Only the final frame, or any frame when the total is unknown, may be shorter than
         // minBlockSize; every frame must still be at most maxBlockSize.
         boolean lastOrUnknown = !(knownTotal != 0L && sampleNumber + calculatedBlockSize < knownTotal);

         if (calculatedBlockSize != -1
            && (lastOrUnknown || calculatedBlockSize >= streamInfo.minBlockSize)
            && calculatedBlockSize <= streamInfo.maxBlockSize) {

            int calculatedSampleRate = streamInfo.sampleRate;
            // Key 0 accepts the stream-info rate. Keys 1 to 11 must equal the stream's rate key.
            // Key 12 reads a byte in kHz (44 gives 44000), key 13 a 16-bit value in Hz, key 14 a
            // 16-bit value in tens of Hz, and key 15 is rejected.
            if (sampleRateKey != 0) {
               if (sampleRateKey <= 11) {
                  if (sampleRateKey != streamInfo.sampleRateKey) {
                     return false;
                  }
               } else if (sampleRateKey == 12) {
                  int valKHz = input.readUnsignedByte() * 1000;
                  if (valKHz != calculatedSampleRate) {
                     return false;
                  }
               } else if (sampleRateKey <= 14) {
                  int valHz = input.readUnsignedShort();
                  if (sampleRateKey == 14) {
                     valHz *= 10;
                  }
                  if (valHz != calculatedSampleRate) {
                     return false;
                  }
               } else {
                  return false;
               }
            }

            int expectedCrc = input.readUnsignedByte();
            // endPos is just past the CRC byte, which is why the loop below stops at endPos - 1.
            int endPos = input.position;

            byte[] data = input.data;
            int crc = 0;
            // CRC-8 over the header bytes, without the CRC byte itself.
            for (int offset = startPos; offset < endPos - 1; offset++) {
               crc = FlacCrc.CRC8_TABLE[crc ^ data[offset] & 0xff];
            }
            String tag = FlacCrc.TAG;

            if (expectedCrc != crc) {
               return false;
            }

            int remaining = input.bytesLeft();

            if (remaining != 0) {
               // The byte is peeked, not consumed, so on success the reader is left at the start
               // of the first subframe.
               int subframeHeader = input.peekUnsignedByte();
               if ((subframeHeader & 0x80) != 0) {
                  return false;
               }
               int subFrameType = (subframeHeader & 0x7E) >> 1;
               // Subframe types 2 to 7 and 13 to 31 are reserved, so a frame starting with one is
               // logged and rejected; an empty remainder skips this check.
               if ((subFrameType >= 2 && subFrameType <= 7) || subFrameType >= 13 && subFrameType <= 31) {
                  RuntimeHelpers.logWarning("FlacFrameReader", "Ignoring frame where first subframe has a reserved type: " + subFrameType);
                  return false;
               }
            }
            return true;
         }
      }
      return false;
   }

   /**
    * On API 29 and above this delegates to CanvasApi29. Below that it calls the Canvas reorder or
    * in-order barrier method by reflection, depending on reorderEnd.
    */
   public static void setCanvasReorderBarrier(Canvas canvas, boolean reorderEnd) {
      int apiLevel = Build.VERSION.SDK_INT;

      if (apiLevel >= 29) {
         CanvasApi29.insertBarrier(canvas, reorderEnd);
      } else {
         // The lookup runs once: barrierMethodsResolved is set even when lookup fails. A method
         // that could not be found stays null, and later calls then skip it silently.
         if (!barrierMethodsResolved) {
            try {
               if (apiLevel == 28) {
                  // On API 28 the lookup invokes Class.getDeclaredMethod through reflection on
                  // Canvas.class, instead of calling getDeclaredMethod directly as on older
                  // levels.
                  Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod",
                     new Class<?>[] { String.class, new Class<?>[0].getClass() });
                  insertReorderBarrierMethod = (Method) getDeclaredMethod.invoke(Canvas.class,
                     "insertReorderBarrier", new Class<?>[0]);
                  insertInorderBarrierMethod = (Method) getDeclaredMethod.invoke(Canvas.class,
                     "insertInorderBarrier", new Class<?>[0]);
               } else {
                  insertReorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier", new Class<?>[0]);
                  insertInorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier", new Class<?>[0]);
               }
               if (insertReorderBarrierMethod != null) {
                  insertReorderBarrierMethod.setAccessible(true);
               }
               if (insertInorderBarrierMethod != null) {
                  insertInorderBarrierMethod.setAccessible(true);
               }
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException ignored) {
            }
            barrierMethodsResolved = true;
         }

         try {
            // true inserts the reorder barrier and false the in-order barrier; reflection errors
            // at invocation are ignored, so a failed call leaves the canvas unchanged.
            if (reorderEnd && insertReorderBarrierMethod != null) {
               insertReorderBarrierMethod.invoke(canvas);
            }
            if (!reorderEnd && insertInorderBarrierMethod != null) {
               insertInorderBarrierMethod.invoke(canvas);
            }
         } catch (IllegalAccessException | InvocationTargetException ignored) {
         }
      }
   }

   /**
    * Unlike the other semantics helpers here, this reads the node's getConfig() rather than
    * unmergedConfig.
    */
   public static final boolean hasNoEditableText(SemanticsTreeNode node) {
      SemanticsConfig config = node.getConfig();

      SemanticsPropertyToken key1 = SemanticsPropertyKeys.editableFlagKey;
      return !config.props.contains(key1);
   }

   /**
    * Validates the session's cipher suite and protocol in that order, failing on null and on the
    * null-cipher and NONE placeholders. It then maps both to their enum-like types and collects
    * local and peer certificates into a connection record.
    */
   public static ParsedTlsConnection parseTlsConnection(SSLSession session) {
      String cipherSuiteString = session.getCipherSuite();

      if (cipherSuiteString == null) {
         ErrorLogger.fail("cipherSuite == null");
         return null;
      }

      // These two names denote a session with no negotiated cipher, so they are rejected before
      // forName-style lookup via TlsCipherSuite.
      if (cipherSuiteString.equals("TLS_NULL_WITH_NULL_NULL")
         || cipherSuiteString.equals("SSL_NULL_WITH_NULL_NULL")) {
         ArgumentErrors.fail("cipherSuite == ".concat(cipherSuiteString));
         return null;
      }

      TlsCipherSuite cipherSuite = TlsCipherSuite.COMPANION.forJavaName(cipherSuiteString);

      String tlsVersionString = session.getProtocol();

      if (tlsVersionString == null) {
         ErrorLogger.fail("tlsVersion == null");
         return null;
      }

      if ("NONE".equals(tlsVersionString)) {
         ArgumentErrors.fail("tlsVersion == NONE");
         return null;
      }

      TlsProtocolVersion.COMPANION.getClass();
      TlsProtocolVersion tlsVersion = ProtocolNames.parse(tlsVersionString);

      List peerCertificates;
      try {
         // An unverified peer yields an empty certificate list instead of an exception, so
         // anonymous sessions still parse.
         peerCertificates = CertificateLists.toList(session.getPeerCertificates());
      } catch (SSLPeerUnverifiedException e) {
         peerCertificates = EmptyLists.EMPTY;
      }

      List localCertificates = CertificateLists.toList(session.getLocalCertificates());

      // The peer certificate list is wrapped in a CertificateSupplier instead of being passed to
      // the record directly.
      CertificateSupplier peerPrincipal = new CertificateSupplier(18, peerCertificates);

      return new ParsedTlsConnection(tlsVersion, cipherSuite, localCertificates, peerPrincipal);
   }

   public static final ImageLoaderConfig createImageLoader(Context context) {
      ImageCache cache = new ImageCache(context, 0);

      // The memory level is queried only on API 31 and above; older devices always get level 0.
      int level = Build.VERSION.SDK_INT >= 31
         ? ImageCacheRegistry.INSTANCE.memoryLevel(context)
         : 0;

      MemoryPolicy policy = new MemoryPolicy(level);

      return new ImageLoaderConfig(cache, policy);
   }

   /**
    * Returns NullSink and SafeSink instances as they are, so repeated calls never wrap a sink
    * twice; any other sink gets one SafeSink wrapper.
    */
   public static final DataSink toSafeSink(DataSink sink) {
      if (sink instanceof NullSink) {
         return sink;
      }
      if (sink instanceof SafeSink) {
         return sink;
      }
      return new SafeSink(sink);
   }
}
