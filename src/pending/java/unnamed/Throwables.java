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

   public static Method insertReorderBarrierMethod;
   public static Method insertInorderBarrierMethod;

   public static boolean barrierMethodsResolved;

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

   public static final OffsetConverter sentinelFalse;
   public static final OffsetConverter sentinelTrue;

   public static final ComposableLambdaHolder spatialSpringStiff;
   public static final ComposableLambdaHolder defaultSpringSpec;
   public static final ComposableLambdaHolder stiffSpringSpec;
   public static final ComposableLambdaHolder dampedSpringSpec;
   public static final ComposableLambdaHolder slowSpringSpec;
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
   public static final float smallPaddingDp;
   public static final float largePaddingDp;
   public static final float unitDp;
   public static final ColorRole defaultColorRole;
   public static final float disabledAlphaFraction;
   static {
      sentinelFalse = new OffsetConverter(0, null);
      sentinelTrue = new OffsetConverter(1, null);
      LambdaArity spatialArity = new LambdaArity(4);
      spatialSpringStiff = new ComposableLambdaHolder(spatialArity, false, -498910780);
      ParamKey defaultKey = new ParamKey(8);
      defaultSpringSpec = new ComposableLambdaHolder(defaultKey, false, 1800999013);
      LambdaArity stiffArity = new LambdaArity(25);
      stiffSpringSpec = new ComposableLambdaHolder(stiffArity, false, 1792274048);
      LambdaArity dampedArity = new LambdaArity(26);
      dampedSpringSpec = new ComposableLambdaHolder(dampedArity, false, -1697871938);
      LambdaArity slowArity = new LambdaArity(27);
      slowSpringSpec = new ComposableLambdaHolder(slowArity, false, 2021435141);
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
      // Both this and defaultColorRole resolve to OnSurfaceVariant. The order matters: each reads
      // a field assigned earlier, and reading one not yet assigned would give null.
      surfaceColorRole = onSurfaceVariantColorRole;
      smallPaddingDp = 4.0f;
      largePaddingDp = 32.0f;
      unitDp = 1.0f;
      defaultColorRole = surfaceColorRole;
      disabledAlphaFraction = 0.38f;
   }

   /**
    * Follows WrappedElement links until an ElementHolder is reached and returns its owner. Any
    * other element type ends the chain with null. getClass() throws NullPointerException for a
    * null element.
    */
   public static final ElementOwner unwrapOwner(SemanticsElement element) {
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
    * True when a toggle state is set, or when a selected flag is set and the role is absent or not
    * kind 4.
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
      if (selected != null && (range == null || range.kind != 4)) {
         return true;
      }
      return boolValue;
   }

   /**
    * An explicit state description always wins. Each later rule fills the value only while it is
    * still null, so toggle, then selected, then progress sets the priority. On and off texts need
    * role kind 2, while indeterminate applies to any role.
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
               // ToggleState has three values, so any other ordinal ends here.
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
         if (progress != ProgressInfo.INDETERMINATE) {
            if (stateDescription == null) {
               FloatRange bounds = progress.range;
               float end = bounds.end;
               float start = bounds.start;
               // For a range of 0 to 200 with current 50, the fraction is 0.25, i.e. 25%. A
               // zero-width range gives 0 instead of dividing by zero, and values outside the
               // range are clamped to 0..1.
               float fraction = (end - start) == 0.0f ? 0.0f : (progress.current - start) / (end - start);
               if (fraction < 0.0f) {
                  fraction = 0.0f;
               }
               if (fraction > 1.0f) {
                  fraction = 1.0f;
               }
               // Only exact 0 and 1 read as 0% and 100%. Anything between is held to 1 to 99:
               // 0.004 rounds to 0 but shows 1%, and 0.996 rounds to 100 but shows 99%.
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
         // A merged view of the same node (second argument true), so texts and descriptions from
         // merged descendants count when judging emptiness.
         SemanticsPropertySet mergedProps = new SemanticsTreeNode(node.outerNode, true, node.layoutNode, config2).getConfig().props;
         Object rawDescriptions = mergedProps.getOrNull(SemanticsPropertyKeys.contentDescriptionKey);
         Collection descriptions = (Collection) (rawDescriptions == null ? null : rawDescriptions);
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
    * Returns the editable text value when present, otherwise the first entry of the text list,
    * otherwise null.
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
    * Excluded nodes never qualify, and nodes that merge descendants always do. Any other node
    * needs something to announce (content description, text, state description or checked state).
    * It also needs no clickable child and no merging ancestor.
    */
   public static final boolean isClickableNode(SemanticsTreeNode node, Resources resources) {
      if (!NodeHelpers.isExcluded(node)) {
         SemanticsConfig config1 = node.unmergedConfig;
         if (!config1.mergesDescendants) {
            SemanticsConfig config2 = node.unmergedConfig;
            SemanticsPropertyToken key1 = SemanticsPropertyKeys.contentDescriptionKey;
            Object rawDescriptions = config2.props.getOrNull(key1);
            List list = (List) (rawDescriptions == null ? null : rawDescriptions);

            // Only the first content description is checked.
            String firstString = (String) (list != null ? (String) CollectionHelpers.firstOrNull(list) : null);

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
    * Fake nodes always give false. A child failing isNonClickable also gives false, as does a
    * layout ancestor whose semantics merge descendants.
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

         // Walks layout parents up to the root, skipping ancestors without a semantics config.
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
    * Lets a checked exception leave a method that does not declare it. The cast to T is unchecked
    * after erasure, so the original Throwable is thrown unchanged. The RuntimeException return
    * type only lets callers write "throw rethrowUnchecked(...)" so the path visibly ends.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Closes closeable, and a null closeable is ignored. With no earlier throwable, a failure from
    * close propagates as is, even a checked one.
    */
   public static final void closeSuppressed(Closeable closeable, Throwable throwable) {
      try {
         if (closeable != null) {
            // With an earlier throwable, a close failure is attached to it as suppressed, so the
            // earlier error stays the primary one.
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
         throw rethrowUnchecked(rethrown);
      }
   }

   /**
    * A null or empty list returns the shared empty array, so callers never get null and empty
    * results allocate nothing.
    */
   public static final SemanticsElement[] toNodeArray(List list) {
      if (list == null || list.isEmpty()) {
         list = null;
      }

      if (list != null) {
         SemanticsElement[] array = (SemanticsElement[]) list.toArray(new SemanticsElement[0]);
         if (array != null) {
            return array;
         }
      }

      return emptyRangeArray;
   }

   /**
    * Reads exactly totalBytes bytes, looping because one read may return fewer than asked. A
    * totalBytes of 0 returns an empty array without reading.
    */
   public static byte[] readBytesFully(InputStream stream, int totalBytes) throws IOException {
      byte[] buffer = new byte[totalBytes];
      int offset = 0;

      while (offset < totalBytes) {
         int bytesRead = stream.read(buffer, offset, totalBytes - offset);
         // A negative count means end of stream before totalBytes arrived.
         if (bytesRead < 0) {
            ErrorLogger.fail(StringConcat.appendInt(totalBytes, "Not enough bytes to read: "));
            return null;
         }
         offset += bytesRead;
      }

      return buffer;
   }

   /**
    * Compresses at level 1, the fastest Deflater setting, with the default zlib header and
    * trailer.
    */
   public static byte[] deflateBytes(byte[] input) throws IOException {
      Deflater deflater = new Deflater(1);

      ByteArrayOutputStream baos = new ByteArrayOutputStream();

      try {
         // Try-with-resources closes the stream first, which writes the final compressed block
         // into baos. Only then does finally end the Deflater. Closing the stream does not end a
         // Deflater that was passed in, which is why end() is called explicitly.
         try (DeflaterOutputStream dos = new DeflaterOutputStream((OutputStream)baos, deflater)) {
            dos.write(input);
         }
      } finally {
         deflater.end();
      }

      // Read only after the stream is closed, so the bytes include the final block and checksum.
      return baos.toByteArray();
   }

   /**
    * Inflates compressedSize bytes from the stream into a buffer of exactly willRead bytes. Throws
    * IllegalStateException in four cases: the stream ends early, the data is corrupt, the consumed
    * count differs from compressedSize, or the end of the compressed data was not reached. Output
    * beyond willRead has no room in the buffer.
    */
   public static byte[] inflateFully(FileInputStream stream, int compressedSize, int willRead) throws IOException {
      Inflater inflater = new Inflater();
      try {
         byte[] output = new byte[willRead];
         byte[] buffer = new byte[2048];
         int written = 0;
         int totalRead = 0;
         // The loop stops at the end of the compressed data, or once compressedSize bytes are
         // consumed. It also stops when a preset dictionary is required; none is ever supplied, so
         // the finished check below then throws.
         while (!inflater.finished() && !inflater.needsDictionary() && totalRead < compressedSize) {
            int bytesRead = stream.read(buffer);
            if (bytesRead < 0) {
               String msg = "Invalid zip data. Stream ended after $totalBytesRead bytes. " + "Expected " + compressedSize + " bytes";
               throw new IllegalStateException(msg);
            }
            inflater.setInput(buffer, 0, bytesRead);
            int remaining = willRead - written;
            try {
               int inflated = inflater.inflate(output, written, remaining);
               written += inflated;
               // Input is counted only after inflate succeeds. A DataFormatException is rethrown
               // unchecked with its message.
               totalRead += bytesRead;
            } catch (DataFormatException df) {
               String message = df.getMessage();
               throw new IllegalStateException(message);
            }
         }
         // Every byte returned by read counts, so the stream must yield exactly compressedSize
         // bytes before the loop ends.
         if (totalRead != compressedSize) {
            String msg = "Didn't read enough bytes during decompression. " +
               "expected=" + compressedSize + " actual=" + totalRead;
            throw new IllegalStateException(msg);
         }
         if (!inflater.finished()) {
            throw new IllegalStateException("Inflater did not finish");
         }
         return output;
      } finally {
         // The Inflater is ended on every path, exceptions included, so its native memory is
         // released.
         inflater.end();
      }
   }

   /**
    * Maps the 4-bit block size key to samples per block. Key 0 and anything outside 0 to 15 give
    * -1. Key 1 gives 192. Keys 2 to 5 give 576 shifted by key - 2: 576, 1152, 2304, 4608. Keys 8
    * to 15 give 256 shifted by key - 8: 256 up to 32768. Keys 6 and 7 consume one or two bytes
    * holding the size minus one, so a byte of 255 gives 256.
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
    * Reads totalBytes bytes as an unsigned little-endian number, with byte i shifted left by 8
    * times i. The bytes 0x34 0x12 give 0x1234, which is 4660. Only meaningful up to 8 bytes,
    * because a long shift distance wraps at 64.
    */
   public static long readLittleEndianLong(InputStream stream, int totalBytes) throws IOException {
      byte[] bytes = readBytesFully(stream, totalBytes);
      long value = 0L;

      for (int i = 0; i < totalBytes; i++) {
         // The mask keeps a byte of 0x80 or more from sign-extending into the higher bits.
         int byteVal = bytes[i] & 0xFF;
         value += (long)byteVal << (i * 8);
      }

      return value;
   }

   /**
    * A StateValueWrapper becomes a failure result built from its cause. Anything else passes
    * through unchanged.
    */
   public static final Object unwrapStateValue(Object obj) {
      return obj instanceof StateValueWrapper ? ResultUtils.createFailure(((StateValueWrapper)obj).cause) : obj;
   }

   public static EmptyConfig createEmptyConfig() {
      return new EmptyConfig(0);
   }

   /**
    * Bits of mask replace arguments with defaults: bit 1 sets stiffness to 1.0, bit 2 sets
    * dampingRatio to 1500, and bit 4 clears initialVelocity. Mask 3 ignores both floats passed in,
    * and mask 0 uses all three as given.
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

   /**
    * A BoxedValue yields its value. Anything else, null included, passes through unchanged.
    */
   public static final Object unwrapBoxValue(Object obj) {
      BoxedValue boxed = obj instanceof BoxedValue ? (BoxedValue) obj : null;
      return boxed != null ? boxed.value : obj;
   }

   /**
    * Writes the low `bytes` bytes of value, least significant first, in a single write call. For
    * example, 0x1234 with bytes 2 gives 0x34, 0x12. Meaningful only up to 8 bytes.
    */
   public static void writeLittleEndian(OutputStream out, long value, int bytes) throws IOException {
      byte[] tmp = new byte[bytes];
      for (int i = 0; i < bytes; i++) {
         tmp[i] = (byte)((value >> (i * 8)) & 0xFF);
      }
      out.write(tmp);
   }

   /**
    * Only the low 16 bits are written, so 70000 comes out as 4464.
    */
   public static void writeShortLittleEndian(ByteArrayOutputStream out, int value) throws IOException {
      writeLittleEndian(out, (long) value, 2);
   }

   public static final void RoundedImageItem(UiModifier modifier, BoxAlignment alignment, ComposableLambdaHolder content, UiComposer composer, int changed) {
      int dirty = changed;
      composer.startRestartGroup(380139498);
      dirty |= (composer.changed(modifier) ? 4 : 2) | 432;
      if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
         BiasedAlignment boxAlignment = LayoutDefaults.topStart;
         alignment = boxAlignment;

         BoxMeasure boxMeasure = BoxLayouts.measurePolicy(boxAlignment, false);

         boolean measureChanged = composer.changed(boxMeasure);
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
      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new RecomposeCallback(modifier, usedAlignment, content, changed, 3);
      }
   }

   // Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
   public static final long packFloatPair(float high, float low) {
      long highBits = Float.floatToRawIntBits(high);
      long lowBits = Float.floatToRawIntBits(low);
      // The mask matters for a negative low value. For -1.0f the raw bits 0xBF800000 sign-extend
      // to 0xFFFFFFFFBF800000 and would overwrite the high half. Raw bits keep NaN payloads
      // intact.
      return (highBits << 32) | (lowBits & 0xFFFFFFFFL);
   }

   public static final void TrackRow(TrackEntry track, DownloadState download, Action onClick, UiComposer composer, int changed) {
      String artworkUrl = track.artworkUrl;
      composer.startRestartGroup(-1006799419);
      // Each parameter has a 3-bit slot in dirty. The composer marks a change with 4, 32 or 256,
      // and no change with 2, 16 or 128.
      int dirty = changed
         | (composer.changedInstance(track) ? 4 : 2)
         | (composer.changedInstance(download) ? 32 : 16)
         | (composer.changedInstance(onClick) ? 256 : 128);
      // 147 selects bit 0 and the change bits of the three slots. Equality with 146 (2, 16 and
      // 128) means all three are unchanged, the only case where the body may be skipped.
      if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         EmptyModifier baseModifier = EmptyModifier.INSTANCE;
         UiModifier rowContainer = Widgets.paddingSymmetric(
            Effects.clickable(Sizes.fillWidth(baseModifier, 1.0f), false, null, onClick, 15), 16.0f, 8.0f);
         VerticalAlign rowAlignment = LayoutDefaults.centerVertically;
         RowMeasure rowMeasure = RowLayouts.rowMeasure(Effects.rowStart, rowAlignment, composer, 48);
         int rowKey = Long.hashCode(composer.compoundKeyHash);
         LocalMap rowLocals = composer.currentLocalMap();
         UiModifier rowModifier = NodeHelpers.materialize(composer, rowContainer);
         UiNodeCompanion.INSTANCE.getClass();
         // Each node opened with startReusableNode is later closed by endGroup(true) in reverse
         // order: first the thumbnail box, then the text column, then this row.
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         NodeConstructor nodeFactory = LayoutTreeNode.FACTORY;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         ParamKey measureSetter = LayoutDefaults.setMeasurePolicy;
         ResultUtils.setValue(measureSetter, composer, rowMeasure);
         ParamKey localsSetter = LayoutDefaults.setLocalMap;
         ResultUtils.setValue(localsSetter, composer, rowLocals);
         Integer rowKeyValue = rowKey;
         ParamKey keySetter = LayoutDefaults.setCompositeKeyHash;
         ResultUtils.setValue(keySetter, composer, rowKeyValue);
         ResultUtils.initNode(composer);
         ParamKey modifierSetter = LayoutDefaults.setModifier;
         ResultUtils.setValue(modifierSetter, composer, rowModifier);

         // The thumbnail is 120 wide at 16:9 (1.7777778 is 16 divided by 9), so about 67.5 high,
         // with corners rounded by 8.
         UiModifier thumbnailShape = ModifierOps.clip(
            UiExtensions.aspectRatio(Sizes.width(baseModifier, 120.0f), 1.7777778f), CornerShapes.rounded(8.0f));
         long placeholderColor = AppColors.placeholder;
         ShapeType rectangle = Visuals.RECTANGLE;
         UiModifier thumbnailModifier = ModifierOps.background(thumbnailShape, placeholderColor, rectangle);
         BoxMeasure thumbnailMeasure = BoxLayouts.measurePolicy(LayoutDefaults.center, false);
         int thumbnailKey = Long.hashCode(composer.compoundKeyHash);
         LocalMap thumbnailLocals = composer.currentLocalMap();
         UiModifier thumbnailNodeModifier = NodeHelpers.materialize(composer, thumbnailModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         ResultUtils.setValue(measureSetter, composer, thumbnailMeasure);
         ResultUtils.setValue(localsSetter, composer, thumbnailLocals);
         StringConcat.setCompositeKey(thumbnailKey, composer, keySetter, composer);
         ResultUtils.setValue(modifierSetter, composer, thumbnailNodeModifier);

         LayoutDefaults boxScope = LayoutDefaults.boxScope;
         int number = track.number;
         // Artwork is shown when a URL exists, otherwise the track number. Each branch has its own
         // replace-group key, so switching replaces the content instead of reusing its slots.
         if (artworkUrl != null) {
            composer.startReplaceGroup(-1923729661);
            ImageViews.remoteImage(artworkUrl, Sizes.FILL, composer);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1923581791);
            String numberText = String.valueOf(number);
            TextStyling titleStyle = ((TypographyTokens) composer.consume(ColorTokens.localTypography)).titleMedium;
            StyledTextHelper.text(numberText, null, AppColors.secondaryText, 0L, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
            composer.endGroup(false);
         }

         // The progress strip appears only while a download is active. It is a 3-high track on the
         // bottom edge whose inner bar width is download.progress(). This branch opens a node, so
         // it ends with endGroup(true) and then endGroup(false). The empty branch still opens and
         // closes a group to keep the slot layout stable.
         if (download != null && download.isActive()) {
            composer.startReplaceGroup(-1923417398);
            UiModifier trackModifier = ModifierOps.background(
               Sizes.height(Sizes.fillWidth(boxScope.align(baseModifier, LayoutDefaults.bottomStart), 1.0f), 3.0f),
               AppColors.track, rectangle);
            BoxMeasure progressMeasure = BoxLayouts.measurePolicy(LayoutDefaults.topStart, false);
            int progressKey = Long.hashCode(composer.compoundKeyHash);
            LocalMap progressLocals = composer.currentLocalMap();
            UiModifier progressNodeModifier = NodeHelpers.materialize(composer, trackModifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            ResultUtils.setValue(measureSetter, composer, progressMeasure);
            ResultUtils.setValue(localsSetter, composer, progressLocals);
            StringConcat.setCompositeKey(progressKey, composer, keySetter, composer);
            ResultUtils.setValue(modifierSetter, composer, progressNodeModifier);
            BoxLayouts.box(ModifierOps.background(
               Sizes.height(Sizes.fillWidth(baseModifier, download.progress()), 3.0f), AppColors.accent, rectangle), composer, 0);
            composer.endGroup(true);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1923174265);
            composer.endGroup(false);
         }
         composer.endGroup(true);

         Spacers.spacer(composer, Sizes.width(baseModifier, 12.0f));
         WeightModifier columnWeight = new WeightModifier(1.0f, true);
         ColumnMeasure columnMeasure = ColumnLayouts.columnMeasure(Effects.columnTop, LayoutDefaults.start, composer, 0);
         int columnKey = Long.hashCode(composer.compoundKeyHash);
         LocalMap columnLocals = composer.currentLocalMap();
         UiModifier columnModifier = NodeHelpers.materialize(composer, columnWeight);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         ResultUtils.setValue(measureSetter, composer, columnMeasure);
         ResultUtils.setValue(localsSetter, composer, columnLocals);
         StringConcat.setCompositeKey(columnKey, composer, keySetter, composer);
         ResultUtils.setValue(modifierSetter, composer, columnModifier);
         StyledTextHelper.text(UiExtensions.displayText(number + ". " + track.title), null, 0L, 0L, 0L, 0L, 2, false, 2, 0,
            ((TypographyTokens) composer.consume(ColorTokens.localTypography)).bodySmall, composer, 0, 24960, 110590);
         composer.endGroup(true);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart callback re-invokes this function with the same arguments and the caller's
         // original changed bits. When the scope is null, nothing is registered.
         scope.updateBlock = new RecomposeCallback(track, download, onClick, changed, 17);
      }
   }

   public static final void ScreenOrientationLock(boolean lockPortrait, UiComposer composer, int changed) {
      composer.startRestartGroup(-1024613791);
      int dirty = changed | (composer.changedBoolean(lockPortrait) ? 4 : 2);
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         Object context = composer.consume(ContextTokens.localContext);
         Activity activity = context instanceof Activity ? (Activity) context : null;

         // With no Activity there is nothing to lock. This early return must end the restart group
         // itself, or the composer's groups would stay unbalanced.
         if (activity == null) {
            ScopeUpdate updateScope = composer.endRestartGroup();
            if (updateScope != null) {
               updateScope.updateBlock = new ScreenChangeEffect(changed, 0, lockPortrait);
            }
            return;
         }

         Boolean lock = lockPortrait;
         // (dirty & 14) == 4 means lockPortrait changed. So the effect is rebuilt for a new flag
         // or a new Activity.
         boolean activityChanged = composer.changedInstance(activity) | ((dirty & 14) == 4);

         Object effect = composer.rememberedValue();
         if (activityChanged || effect == ComposerSentinels.EMPTY) {
            effect = new OrientationEffect(activity, lockPortrait, 1);
            composer.updateRememberedValue(effect);
         }
         // The effect is keyed on the flag: when it flips, the previous effect is disposed before
         // the new one runs.
         Effects.disposableEffect(lock, (UnaryCallback)effect, composer);

      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate updateScope2 = composer.endRestartGroup();
      if (updateScope2 != null) {
         updateScope2.updateBlock = new ScreenChangeEffect(changed, 1, lockPortrait);
      }
   }

   /**
    * items must be non-empty and startIndex must index into it, because both are read through
    * items.get unchecked. The callbacks are null-checked through getClass(), which throws
    * NullPointerException for null.
    */
   public static final void ReviewContent(
      ReviewState lastReviewState,
      UnaryCallback onControlsVisibilityChanged,
      PlaybackPreferences playbackSettings,
      float playbackSpeed,
      BinaryFunction onPlayItemAtIndex,
      UnaryCallback onCommandsAvailableChanged,
      Action onRefreshSongs,
      UiComposer composer,
      int changed) {

      PlaybackPreferences playbackSettings0 = playbackSettings;
      int currentIndex = lastReviewState.startIndex;
      UnaryCallback onControlsVisibilityChanged0 = onControlsVisibilityChanged;
      onControlsVisibilityChanged0.getClass();
      playbackSettings0.getClass();
      onPlayItemAtIndex.getClass();
      onCommandsAvailableChanged.getClass();
      onRefreshSongs.getClass();

      composer.startRestartGroup(1119770928);
      int dirty = changed
         | (composer.changedInstance(lastReviewState) ? 4 : 2)
         | (composer.changedInstance(onControlsVisibilityChanged0) ? 32 : 16)
         | (composer.changedInstance(playbackSettings0) ? 256 : 128)
         | (composer.changedFloat(playbackSpeed) ? 2048 : 1024)
         | (composer.changedInstance(onPlayItemAtIndex) ? 16384 : 8192)
         | (composer.changedInstance(onCommandsAvailableChanged) ? 131072 : 65536);

      if (composer.shouldExecute(dirty & 1, (599187 & dirty) != 599186)) {
         List items = lastReviewState.items;

         Object defaultObj;
         EmptyMarker composeEmpty = ComposerSentinels.EMPTY;
         boolean invalid = composer.changed(lastReviewState);
         Object cached = composer.rememberedValue();
         // The index state is remembered per lastReviewState, so a new review state restarts at
         // its startIndex.
         if (invalid || cached == composeEmpty) {
            defaultObj = new IntState(currentIndex);
            composer.updateRememberedValue(defaultObj);
         } else {
            defaultObj = cached;
         }

         IntState currentIndexState = (IntState) defaultObj;
         PlaylistItem currentItem = (PlaylistItem) items.get(currentIndexState.getIntValue());

         invalid = composer.changed(lastReviewState);
         cached = composer.rememberedValue();
         // The preference flag for the start item resets together with the index. selectItemIndex
         // keeps it in step afterwards.
         if (invalid || cached == composeEmpty) {
            cached = StateFactory.mutableStateOf(playbackSettings0.isEnabledFor(((PlaylistItem) items.get(currentIndex)).id));
            composer.updateRememberedValue(cached);
         }
         MutableStateRef preferenceState = (MutableStateRef) cached;

         // A new PlayerHandle is taken from onControlsVisibilityChanged whenever the preference
         // value changes.
         invalid = composer.changedBoolean((Boolean) preferenceState.getValue());
         cached = composer.rememberedValue();
         if (invalid || cached == composeEmpty) {
            Boolean enabled = (Boolean) preferenceState.getValue();
            enabled.getClass();
            cached = (PlayerHandle) onControlsVisibilityChanged0.invoke(enabled);
            composer.updateRememberedValue(cached);
         }
         PlayerHandle player = (PlayerHandle) cached;

         // The disposable effect is keyed on the player instance, so each new player disposes the
         // previous effect.
         invalid = composer.changedInstance(player);
         cached = composer.rememberedValue();
         if (invalid || cached == composeEmpty) {
            cached = new PlayerReleaseEffect(player, 0);
            composer.updateRememberedValue(cached);
         }
         Effects.disposableEffect(player, (UnaryCallback)cached, composer);

         MutableStateRef mediaItemState = RuntimeHelpers.collectAsState(player.getState(), composer);
         MutableStateRef isPlayingState = RuntimeHelpers.collectAsState(player.playingState(), composer);
         cached = composer.rememberedValue();
         if (cached == composeEmpty) {
            cached = StateFactory.mutableStateOf(false);
            composer.updateRememberedValue(cached);
         }
         MutableStateRef hasAudioFocusState = (MutableStateRef) cached;

         currentIndex = currentIndexState.getIntValue();
         invalid = composer.changed(currentIndexState) | composer.changedInstance(lastReviewState) | composer.changedInstance(player);
         // (458752 & dirty) == 131072 means onCommandsAvailableChanged changed. The effect is also
         // rebuilt when the index, the review state, the player or the item changes.
         invalid |= composer.changedInstance(currentItem) | ((458752 & dirty) == 131072);

         cached = composer.rememberedValue();
         if (invalid || cached == composeEmpty) {
            cached = new IndexSyncEffect(lastReviewState, player, currentItem, onCommandsAvailableChanged, currentIndexState, null);
            composer.updateRememberedValue(cached);
         }

         // Relaunched when the review state, the current index or the player changes.
         Effects.launchedEffect3(lastReviewState, currentIndex, player, (BinaryFunction) cached, composer);

         PlaybackStatus currentState = (PlaybackStatus) mediaItemState.getValue();
         Boolean playing = (Boolean) isPlayingState.getValue();
         playing.getClass();

         invalid = composer.changedInstance(playbackSettings0);
         invalid |= composer.changed(preferenceState);
         invalid |= composer.changed(mediaItemState);
         invalid |= composer.changed(isPlayingState);
         invalid |= composer.changedInstance(currentItem);

         cached = composer.rememberedValue();
         if (invalid || cached == composeEmpty) {
            cached = new PreferenceSyncEffect(playbackSettings0, currentItem, preferenceState, mediaItemState, isPlayingState, null);
            composer.updateRememberedValue(cached);
         }

         Effects.launchedEffect2(currentState, playing, (BinaryFunction) cached, composer);

         // The actions list resets to empty for each new item id, and the load effect below is
         // keyed on that same id.
         invalid = composer.changed(currentItem.id);
         cached = composer.rememberedValue();
         if (invalid || cached == composeEmpty) {
            cached = StateFactory.mutableStateOf(EmptyLists.EMPTY);
            composer.updateRememberedValue(cached);
         }
         MutableStateRef actions = (MutableStateRef) cached;

         String itemId = currentItem.id;

         boolean bChanged = composer.changed(actions);
         bChanged |= composer.changedInstance(onPlayItemAtIndex);
         bChanged |= composer.changedInstance(currentItem);

         Object enterAction = composer.rememberedValue();
         if (bChanged || enterAction == composeEmpty) {
            enterAction = new LoadEffect(onPlayItemAtIndex, currentItem, actions, null, 8);
            composer.updateRememberedValue(enterAction);
         }

         Effects.launchedEffect((BinaryFunction)enterAction, composer, itemId);

         cached = composer.rememberedValue();
         if (cached == composeEmpty) {
            cached = StateFactory.mutableStateOf(false);
            composer.updateRememberedValue(cached);
         }
         MutableStateRef hasTakenFocus = (MutableStateRef) cached;

         invalid = composer.changedInstance(player);
         invalid |= composer.changedInstance(items);
         invalid |= composer.changed(currentIndexState);

         cached = composer.rememberedValue();
         if (invalid || cached == composeEmpty) {
            cached = new CompositeCallback(player, items, hasTakenFocus, currentIndexState);
            composer.updateRememberedValue(cached);
         }

         PlayerViews.playerListener(player, null, (UnaryCallback)cached, composer, 0);

         View view = (View) composer.consume(ContextTokens.localView);

         invalid = composer.changedInstance(view);
         cached = composer.rememberedValue();
         if (invalid || cached == composeEmpty) {
            cached = new KeepScreenOnEffect(view, 0);
            composer.updateRememberedValue(cached);
         }
         Effects.disposableEffect(view, (UnaryCallback)cached, composer);

         SystemBars.hide(0, composer);

         boolean landscape = false;
         boolean allowLandscape = false;
         // 2 is Configuration.ORIENTATION_LANDSCAPE. The landscape layout is used in landscape or
         // when forceLandscape is set.
         landscape = ((Configuration)composer.consume(ContextTokens.localConfiguration)).orientation == 2;
         if (landscape) {
            allowLandscape = true;
         } else {
            Boolean allowLand = (Boolean) AppSettings.forceLandscape.getValue();
            if (allowLand) {
               allowLandscape = true;
            }
         }

         boolean isLandscape = allowLandscape;
         Object androidContext = composer.consume(ContextTokens.localContext);
         Activity activity = androidContext instanceof Activity ? (Activity) androidContext : null;

         ScreenOrientationLock(isLandscape, composer, 0);

         invalid = composer.changedInstance(activity);
         cached = composer.rememberedValue();
         if (invalid || cached == composeEmpty) {
            cached = new ActivityEffect(activity, 0);
            composer.updateRememberedValue(cached);
         }
         Effects.disposableEffect(activity, (UnaryCallback)cached, composer);

         invalid = composer.changedInstance(activity) | composer.changedBoolean(isLandscape);
         cached = composer.rememberedValue();
         if (invalid || cached == composeEmpty) {
            cached = new OrientationCallback(activity, isLandscape, 2);
            composer.updateRememberedValue(cached);
         }
         Action onDispose = (Action)cached;

         invalid = composer.changedBoolean(isLandscape);
         invalid |= composer.changedInstance(activity);

         cached = composer.rememberedValue();
         if (invalid || cached == composeEmpty) {
            cached = new BackCallback(isLandscape, activity, onRefreshSongs, hasAudioFocusState);
            composer.updateRememberedValue(cached);
         }
         BackHandlers.backHandler(false, (Action)cached, composer, 0, 1);

         PlayerContent content = new PlayerContent(
            player, currentItem, playbackSpeed, isLandscape, onDispose,
            onRefreshSongs, currentIndexState, preferenceState, playbackSettings0,
            items, mediaItemState, hasAudioFocusState
         );

         ComposableLambdaHolder contentWrapper = ComposableLambdas.rememberLambda(1720618527, content, composer);
         // There are three layouts, each with its own replace-group key. forceLandscape shows only
         // the player surface on black. Portrait stacks the 16:9 player, the details, a divider
         // and the list. Landscape lets the content fill the screen.
         if (((Boolean) AppSettings.forceLandscape.getValue()).booleanValue()) {
            composer.startReplaceGroup(88285485);
            // dirty & 7168 forwards the bits of playbackSpeed's slot.
            ComposableLambdas.PlayerSurface(player, ModifierOps.background(Sizes.FILL, BaseColors.black, Visuals.RECTANGLE), false, playbackSpeed, composer, 48 | (dirty & 7168), 4);
            composer.endGroup(false);
         } else if (!isLandscape) {
            composer.startReplaceGroup(88572328);

            UiModifier modifier = ModifierOps.background(Sizes.FILL, AppColors.background, Visuals.RECTANGLE);

            ColumnMeasure columnMeasure = ColumnLayouts.columnMeasure(Effects.columnTop, LayoutDefaults.start, composer, 0);
            int outerKey = Long.hashCode(composer.compoundKeyHash);
            LocalMap outerLocals = composer.currentLocalMap();

            UiModifier localModifier = NodeHelpers.materialize(composer, modifier);
            UiNodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(LayoutTreeNode.FACTORY);
            } else {
               composer.useNode();
            }

            ResultUtils.setValue(LayoutDefaults.setMeasurePolicy, composer, columnMeasure);
            ResultUtils.setValue(LayoutDefaults.setLocalMap, composer, outerLocals);

            Integer outerKeyValue = outerKey;
            ResultUtils.setValue(LayoutDefaults.setCompositeKeyHash, composer, outerKeyValue);
            ResultUtils.initNode(composer);
            ResultUtils.setValue(LayoutDefaults.setModifier, composer, localModifier);

            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            contentWrapper.invoke(UiExtensions.aspectRatio(NodeHelpers.wrapModifier(Sizes.fillWidth(baseModifier, 1.0f)), 1.7777778f), composer, 48);

            ItemDetailCard(currentItem, (List)actions.getValue(), composer, 0);

            ModifierOps.Divider(null, 0.0f, AppColors.divider, composer, 0, 3);

            // The initial scroll keeps up to two items above the current one. Index 5 starts at 3,
            // and indices 0 to 2 start at 0.
            ScrollPosition listState = ListStates.rememberListState(Math.max(0, currentIndexState.getIntValue() - 2), composer, 2);
            WeakHashMap insetsCache = InsetsCache.cache;
            PaddingSpec scale = Animations.asPadding(LayoutFunctions.insets(composer).systemBars, composer);
            UiModifier listModifier = Widgets.paddingEdges(baseModifier, 0.0f, 8.0f, 0.0f, 0.0f, 13);

            boolean listNeeds = composer.changedInstance(items);
            listNeeds |= composer.changed(currentIndexState);
            listNeeds |= composer.changed(preferenceState);
            listNeeds |= composer.changedInstance(playbackSettings0);

            cached = composer.rememberedValue();
            if (listNeeds || cached == composeEmpty) {
               cached = new CompositeCallback(items, currentIndexState, preferenceState, playbackSettings0, 7);
               composer.updateRememberedValue(cached);
            }

            LayoutFunctions.lazyColumn(listModifier, listState, scale, null, null, null, false, null, (UnaryCallback)cached, composer, 0, 504);

            // Closes the column node, then the portrait replace group.
            composer.endGroup(true);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(88466339);
            contentWrapper.invoke(Sizes.FILL, composer, 54);
            composer.endGroup(false);
         }

         // This flag alone decides whether the controls sheet is shown. The dismiss callback is
         // remembered once because it only touches that state.
         Boolean errorVisible = (Boolean) hasAudioFocusState.getValue();
         if (errorVisible) {
            composer.startReplaceGroup(90299462);

            Boolean showFullControls = (Boolean) preferenceState.getValue();
            boolean needControlsUpdate = composer.changedInstance(playbackSettings0);
            needControlsUpdate |= composer.changedInstance(currentItem);
            needControlsUpdate |= composer.changed(preferenceState);

            cached = composer.rememberedValue();
            if (needControlsUpdate || cached == composeEmpty) {
               cached = new ControlsChangeCallback(playbackSettings0, currentItem, preferenceState, 11);
               composer.updateRememberedValue(cached);
            }
            UnaryCallback onControlsChanged = (UnaryCallback)cached;

            cached = composer.rememberedValue();
            if (cached == composeEmpty) {
               cached = new DismissCallback(hasAudioFocusState, 6);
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

      ScopeUpdate restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.updateBlock = new ReviewContentRestart(lastReviewState, onControlsVisibilityChanged, playbackSettings, playbackSpeed, onPlayItemAtIndex, onCommandsAvailableChanged, onRefreshSongs, changed);
      }
   }

   /**
    * Does nothing for the current index, so the preference is not re-read. Otherwise the index is
    * set first and then the preference of items[i] is loaded, so i must be a valid index.
    */
   public static final void selectItemIndex(int i, MutableStateRef preferenceState, IntState currentIndexState, PlaybackPreferences playbackSettings, List items) {
      if (i == currentIndexState.getIntValue()) {
         return;
      }

      currentIndexState.setIntValue(i);
      preferenceState.setValue(playbackSettings.isEnabledFor(((PlaylistItem) items.get(i)).id));
   }

   /**
    * Values from fileInfo win over detail. fileInfo may be null, but detail is read whenever
    * fileInfo lacks bit depth, format or rating. The codec comes only from fileInfo.
    */
   public static final void ReleaseInfoRow(AudioFileInfo fileInfo, ReleaseDetail detail, UiComposer composer, int changed) {
      composer.startRestartGroup(313784014);
      int dirty = changed | (composer.changedInstance(fileInfo) ? 4 : 2) | (composer.changedInstance(detail) ? 32 : 16);

      if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
         String bitDepthValue = null;
         if (fileInfo != null) {
            bitDepthValue = fileInfo.bitDepth;
         }
         if (bitDepthValue == null) {
            bitDepthValue = detail.bitDepth;
         }
         if (bitDepthValue != null) {
            // The bit depth is shown with at most 4 characters.
            bitDepthValue = TextOps.take(4, bitDepthValue);
         }

         String formatValue = null;
         if (fileInfo != null) {
            formatValue = fileInfo.format;
         }
         if (formatValue == null) {
            formatValue = detail.format;
         }

         // Nulls are dropped, and an empty list shows no info text.
         ArrayList parts = CollectionBuilders.listOfNotNull(new String[]{bitDepthValue, formatValue, fileInfo != null ? fileInfo.codec : null});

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
               // A numeric rating gets one decimal under Locale.ROOT, so the separator is always
               // '.': "4.25" becomes "4.3". Non-numeric text or a parse failure leaves the rating
               // as given.
               if (NumberChecks.isNumeric(rating)) {
                  boxed = Double.parseDouble(rating);
               }
            } catch (NumberFormatException ignored) {}

            if (boxed != null) {
               rating = String.format(Locale.ROOT, "%.1f", new Object[]{boxed});
            }
         }

         RowMeasure rowMeasure = RowLayouts.rowMeasure(
            new SpacedArrangement(8.0f, new ErrorLogger(0)),
            LayoutDefaults.centerVertically,
            composer,
            48
         );
         int key = Long.hashCode(composer.compoundKeyHash);

         LocalMap localMap = composer.currentLocalMap();
         EmptyModifier baseModifier = EmptyModifier.INSTANCE;
         UiModifier modifier = NodeHelpers.materialize(composer, baseModifier);
         UiNodeCompanion.INSTANCE.getClass();
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(LayoutTreeNode.FACTORY);
         } else {
            composer.useNode();
         }
         ResultUtils.setValue(LayoutDefaults.setMeasurePolicy, composer, rowMeasure);
         ResultUtils.setValue(LayoutDefaults.setLocalMap, composer, localMap);

         Integer keyValue = key;
         ResultUtils.setValue(LayoutDefaults.setCompositeKeyHash, composer, keyValue);
         ResultUtils.initNode(composer);
         ResultUtils.setValue(LayoutDefaults.setModifier, composer, modifier);

         if (rating != null) {
            composer.startReplaceGroup(-393903818);
            IconPainter starIcon = UiHelpers.loadPainter(R.drawable.ic_star, composer, 0);
            long ratingColor = AppColors.highlight;
            UiModifier iconModifier = Sizes.size(baseModifier, 14.0f);
            IconViews.icon(starIcon, null, iconModifier, ratingColor, composer, 440, 0);

            TextStyling smallStyle = ((TypographyTokens)composer.consume(ColorTokens.localTypography)).bodySmall;
            StyledTextHelper.text(rating, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, smallStyle, composer, 0, 0, 131070);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-393694320);
            composer.endGroup(false);
         }

         boolean hasInfo = !parts.isEmpty();
         if (hasInfo) {
            composer.startReplaceGroup(-393656934);
            String combined = CollectionHelpers.joinToString(parts, " · ", null, null, null, 62);
            TextStyling smallVariant = ((TypographyTokens)composer.consume(ColorTokens.localTypography)).bodySmall;
            UiModifier variantModifier = null;
            StyledTextHelper.text(combined, variantModifier, AppColors.secondaryText, 0L, 0L, 0L, 2, false, 1, 0, smallVariant, composer, 0, 24960, 110586);
         } else {
            composer.startReplaceGroup(-393512784);
         }

         // A shared close for whichever replace group the if/else opened, followed by the row
         // node.
         composer.endGroup(false);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.updateBlock = new ComposableCallback(fileInfo, detail, changed, 26);
      }
   }

   public static final void ItemDetailCard(PlaylistItem item, List filePathInfos, UiComposer composer, int changed) {
      String title = item.title;
      composer.startRestartGroup(-1398503920);
      int mask = changed | (composer.changedInstance(item) ? 4 : 2) | (composer.changedInstance(filePathInfos) ? 32 : 16);
      if (composer.shouldExecute(mask & 1, (mask & 19) != 18)) {
         EmptyModifier outerModifier = EmptyModifier.INSTANCE;
         UiModifier containerMod = Widgets.paddingAll(Sizes.fillWidth(outerModifier, 1.0f), 16.0f);

         VerticalAlign rowAlignment = LayoutDefaults.centerVertically;
         RowMeasure rowMeasure = RowLayouts.rowMeasure(Effects.rowStart, rowAlignment, composer, 48);
         int rowKey = Long.hashCode(composer.compoundKeyHash);
         LocalMap rowLocals = composer.currentLocalMap();
         UiModifier rowModifier = NodeHelpers.materialize(composer, containerMod);
         UiNodeCompanion.INSTANCE.getClass();
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         NodeConstructor nodeFactory = LayoutTreeNode.FACTORY;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         ParamKey measureSetter = LayoutDefaults.setMeasurePolicy;
         ResultUtils.setValue(measureSetter, composer, rowMeasure);
         ParamKey localsSetter = LayoutDefaults.setLocalMap;
         ResultUtils.setValue(localsSetter, composer, rowLocals);
         Integer rowKeyInt = rowKey;
         ParamKey keySetter = LayoutDefaults.setCompositeKeyHash;
         ResultUtils.setValue(keySetter, composer, rowKeyInt);
         ResultUtils.initNode(composer);
         ParamKey modifierSetter = LayoutDefaults.setModifier;
         ResultUtils.setValue(modifierSetter, composer, rowModifier);

         Visuals.Artwork(item.artworkUrl, title, Sizes.sizeOf(outerModifier, 72.0f, 48.0f), composer, 384);
         Spacers.spacer(composer, Sizes.width(outerModifier, 12.0f));
         WeightModifier columnWeight = new WeightModifier(1.0f, true);
         ColumnMeasure columnMeasure = ColumnLayouts.columnMeasure(Effects.columnTop, LayoutDefaults.start, composer, 0);
         int columnKey = Long.hashCode(composer.compoundKeyHash);
         LocalMap columnLocals = composer.currentLocalMap();
         UiModifier columnModifier = NodeHelpers.materialize(composer, columnWeight);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         ResultUtils.setValue(measureSetter, composer, columnMeasure);
         ResultUtils.setValue(localsSetter, composer, columnLocals);
         StringConcat.setCompositeKey(columnKey, composer, keySetter, composer);
         ResultUtils.setValue(modifierSetter, composer, columnModifier);

         String displayTitle = UiExtensions.displayText(title);
         CompositionKey typography = ColorTokens.localTypography;
         StyledTextHelper.text(displayTitle, null, 0L, 0L, 0L, 0L, 2, false, 1, 0, ((TypographyTokens)composer.consume(typography)).titleMedium, composer, 0, 24960, 110590);

         // At most the first two entries are shown. A missing entry renders nothing but still
         // opens and closes its own group.
         AudioTrackInfo firstItem = (AudioTrackInfo) CollectionHelpers.getOrNull(0, filePathInfos);

         if (firstItem == null) {
            composer.startReplaceGroup(-192035193);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-192035192);
            String start = firstItem.start;
            // A time is cut at its first space and then to 5 characters, so "12:30:00 x" gives
            // "12:30". Without a space, the whole string goes to the 5-character cut.
            String startText = TextOps.take(5, TextOps.substringBefore(start, ' ', start));
            String end = firstItem.end;
            StyledTextHelper.text(
               StringConcat.concat5(startText, "\u2013", TextOps.take(5, TextOps.substringBefore(end, ' ', end)), "  ", UiExtensions.displayText(firstItem.label)),
               null, 0L, 0L, 0L, 0L, 2, false, 1, 0, ((TypographyTokens)composer.consume(typography)).bodySmall, composer, 0, 24960, 110590);
            composer.endGroup(false);
         }

         AudioTrackInfo secondItem = (AudioTrackInfo) CollectionHelpers.getOrNull(1, filePathInfos);

         if (secondItem == null) {
            composer.startReplaceGroup(-191804739);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-191804738);
            String start = secondItem.start;
            // The second line shows only the start time.
            String line = StringConcat.concat3(TextOps.take(5, TextOps.substringBefore(start, ' ', start)), "  ", UiExtensions.displayText(secondItem.label));
            TextStyling labelSmall = ((TypographyTokens)composer.consume(typography)).labelSmall;
            StyledTextHelper.text(line, null, AppColors.secondaryText, 0L, 0L, 0L, 2, false, 1, 0, labelSmall, composer, 0, 24960, 110586);
            composer.endGroup(false);
         }

         composer.endGroup(true);

         String numberText = String.valueOf(item.number);
         TextStyling labelMedium = ((TypographyTokens)composer.consume(typography)).labelMedium;
         StyledTextHelper.text(numberText, null, AppColors.accent, 0L, 0L, 0L, 0, false, 0, 0, labelMedium, composer, 0, 0, 131066);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.updateBlock = new ComposableCallback(item, filePathInfos, changed, 15);
      }
   }

   public static final void LoadingStatePanel(
      PlayerHandle player,
      PlaybackStatus playbackError,
      PlaylistItem item,
      float contentAlpha,
      boolean isLandscape,
      Action onPlaybackErrorDismissed,
      Action onShowVolumeControls,
      Action onHideControls,
      Action onToggleControls,
      Action onRootClick,
      UiModifier composeModifier,
      UiComposer composer,
      int changed,
      int changed1) {

      composer.startRestartGroup(-460643942);
      int dirty = changed
         | (composer.changedInstance(player) ? 4 : 2)
         | (composer.changedInstance(playbackError) ? 32 : 16)
         | (composer.changedInstance(item) ? 256 : 128)
         | (composer.changedFloat(contentAlpha) ? 2048 : 1024)
         | (composer.changedBoolean(isLandscape) ? 16384 : 8192)
         | (composer.changedInstance(onPlaybackErrorDismissed) ? 131072 : 65536)
         | (composer.changedInstance(onShowVolumeControls) ? 1048576 : 524288)
         | (composer.changedInstance(onToggleControls) ? 67108864 : 33554432)
         | (composer.changedInstance(onRootClick) ? 536870912 : 268435456);

      int dirty1 = changed1;
      // The modifier's bits come from changed1 when the caller supplied them. Otherwise the
      // composer is asked.
      if ((changed1 & 6) == 0) {
         dirty1 = changed1 | (composer.changed(composeModifier) ? 4 : 2);
      }

      // Skipped only when both words show every compared parameter unchanged.
      if (composer.shouldExecute(dirty & 1, (dirty & 306783379) != 306783378 || (dirty1 & 3) != 2)) {
         Object defaultObj;
         EmptyMarker composeEmpty = ComposerSentinels.EMPTY;

         // These states are remembered once: index 0, controls visible, and no loading anchor.
         defaultObj = composer.rememberedValue();
         if (defaultObj == composeEmpty) {
            defaultObj = new IntState(0);
            composer.updateRememberedValue(defaultObj);
         }
         IntState currentIndexState = (IntState) defaultObj;

         defaultObj = composer.rememberedValue();
         if (defaultObj == composeEmpty) {
            defaultObj = StateFactory.mutableStateOf(Boolean.TRUE);
            composer.updateRememberedValue(defaultObj);
         }
         MutableStateRef controlsVisible = (MutableStateRef) defaultObj;

         defaultObj = composer.rememberedValue();
         if (defaultObj == composeEmpty) {
            defaultObj = StateFactory.mutableStateOf(null);
            composer.updateRememberedValue(defaultObj);
         }
         MutableStateRef loadingAnchor = (MutableStateRef) defaultObj;

         Integer playlistIndex = currentIndexState.getIntValue();
         String mediaId = item.id;

         defaultObj = composer.rememberedValue();
         if (defaultObj == composeEmpty) {
            defaultObj = new ShowControlsEffect(controlsVisible, null, 4);
            composer.updateRememberedValue(defaultObj);
         }
         // Keyed on the index and the media id, so the effect restarts when either changes.
         Effects.launchedEffect2(playlistIndex, mediaId, (BinaryFunction)defaultObj, composer);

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
         rootModifier = Effects.clickableWith(rootModifier, clickEvents, null, false, null, (Action)defaultObj, 28);

         EmptyModifier baseModifier = EmptyModifier.INSTANCE;
         UiModifier scrollModifier;
         // Only landscape writes positions into loadingAnchor. In portrait the state keeps
         // whatever it last held.
         if (isLandscape) {
            composer.startReplaceGroup(-297167938);

            defaultObj = composer.rememberedValue();
            if (defaultObj == composeEmpty) {
               defaultObj = new PositionCallback(loadingAnchor, 8);
               composer.updateRememberedValue(defaultObj);
            }
            scrollModifier = PlayerViews.positionTracking(baseModifier, (UnaryCallback)defaultObj, composer);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-297166622);
            composer.endGroup(false);
            scrollModifier = baseModifier;
         }
         UiModifier panelModifier = rootModifier.chain(scrollModifier);

         BoxMeasure boxMeasure = BoxLayouts.measurePolicy(LayoutDefaults.topStart, false);
         int boxKey = Long.hashCode(composer.compoundKeyHash);
         LocalMap boxLocals = composer.currentLocalMap();
         UiModifier boxModifier = NodeHelpers.materialize(composer, panelModifier);
         UiNodeCompanion.INSTANCE.getClass();
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         NodeConstructor nodeFactory = LayoutTreeNode.FACTORY;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         ParamKey measureSetter = LayoutDefaults.setMeasurePolicy;
         ResultUtils.setValue(measureSetter, composer, boxMeasure);
         ParamKey localsSetter = LayoutDefaults.setLocalMap;
         ResultUtils.setValue(localsSetter, composer, boxLocals);
         Integer boxKeyValue = boxKey;
         ParamKey keySetter = LayoutDefaults.setCompositeKeyHash;
         ResultUtils.setValue(keySetter, composer, boxKeyValue);
         ResultUtils.initNode(composer);
         ParamKey modifierSetter = LayoutDefaults.setModifier;
         ResultUtils.setValue(modifierSetter, composer, boxModifier);

         LayoutDefaults boxScope = LayoutDefaults.boxScope;

         FillModifier fillModifier = Sizes.FILL;

         // Forwards the bits of the player and contentAlpha slots from dirty.
         ComposableLambdas.PlayerSurface(player, fillModifier, false, contentAlpha, composer, (14 & dirty) | 48 | (7168 & dirty), 4);

         ImageState playableImageState = (ImageState) loadingAnchor.getValue();

         BiasedAlignment centerAlignment = LayoutDefaults.center;
         UiModifier alignedModifier = boxScope.align(baseModifier, centerAlignment);
         PlayerViews.ImageOverlay(playableImageState, alignedModifier, composer, 0);

         // A spinner shows while loading and a retry column shows when offline. Any other status
         // draws nothing here.
         if (ModifierOps.areEqual(playbackError, LoadingStatus.INSTANCE)) {
            composer.startReplaceGroup(140580619);
            UiModifier loadingModifier = boxScope.align(baseModifier, centerAlignment);
            Visuals.Spinner(loadingModifier, 40.0f, composer, 48, 0);
            composer.endGroup(false);
         } else if (playbackError instanceof OfflineStatus) {
            composer.startReplaceGroup(140584091);
            UiModifier errorModifier = boxScope.align(baseModifier, centerAlignment);
            HorizontalAlign horizontalAlign = LayoutDefaults.centerHorizontally;
            ColumnMeasure errorColumnMeasure = ColumnLayouts.columnMeasure(
               Effects.columnTop,
               horizontalAlign,
               composer,
               48
            );
            int errorBoxKey = Long.hashCode(composer.compoundKeyHash);
            LocalMap errorLocals = composer.currentLocalMap();
            UiModifier errorBoxModifier = NodeHelpers.materialize(composer, errorModifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            ResultUtils.setValue(measureSetter, composer, errorColumnMeasure);
            ResultUtils.setValue(localsSetter, composer, errorLocals);
            StringConcat.setCompositeKey(errorBoxKey, composer, keySetter, composer);
            ResultUtils.setValue(modifierSetter, composer, errorBoxModifier);

            String errorTitle = ResourceStrings.get(R.string.error_offline_title, composer);
            TextStyling titleMedium = ((TypographyTokens)composer.consume(ColorTokens.localTypography)).titleMedium;
            StyledTextHelper.text(errorTitle, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, titleMedium, composer, 0, 0, 131070);

            Spacers.spacer(composer, Sizes.height(baseModifier, 8.0f));

            boolean needsDismiss = composer.changedInstance(player);
            Object dismissObj = composer.rememberedValue();
            if (needsDismiss || dismissObj == composeEmpty) {
               dismissObj = new RetryCallback(player, 0);
               composer.updateRememberedValue(dismissObj);
            }
            Effects.TextButton((Action)dismissObj, null, false, null, null,
               CollectionBuilders.retryLabel, composer, 1572864, 62);

            composer.endGroup(true);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(140599864);
            composer.endGroup(false);
         }

         Boolean isSelectedChecked = (Boolean) controlsVisible.getValue();
         // The overlay shows when the controls are visible, and also whenever the status is
         // offline.
         boolean usePlayerEnabled = isSelectedChecked.booleanValue()
            || playbackError instanceof OfflineStatus;

         Animations.fadeVisibility(usePlayerEnabled, fillModifier, Transitions.fadeIn(null, 3), Transitions.fadeOut(null, 3),
            null, ComposableLambdas.rememberLambda(-602573060, new OverlayContent(
               onPlaybackErrorDismissed, isLandscape, item, onHideControls,
               onToggleControls, onRootClick, onShowVolumeControls
            ), composer), composer, 200112);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.updateBlock = new PanelRestart(player, playbackError, item, contentAlpha, isLandscape,
            onPlaybackErrorDismissed, onShowVolumeControls, onHideControls, onToggleControls,
            onRootClick, composeModifier, changed, changed1);
      }
   }

   public static final void ActionButtons(ReleaseDetail play, DownloadState download, UnaryCallback onAction, UiComposer composer, int changed) {
      composer.startRestartGroup(1038657787);
      int dirty = changed | (composer.changedInstance(play) ? 4 : 2) | (composer.changedInstance(download) ? 32 : 16) | (composer.changedInstance(onAction) ? 256 : 128);
      if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         EmptyModifier baseModifier = EmptyModifier.INSTANCE;

         UiModifier modifier = Sizes.fillWidth(baseModifier, 1.0f);
         modifier = Widgets.paddingDefault(modifier, 0.0f, 8.0f, 1);
         SpacedArrangement verticalArrangement = new SpacedArrangement(8.0f, new ErrorLogger(0));

         ColumnMeasure columnMeasure = ColumnLayouts.columnMeasure(verticalArrangement, LayoutDefaults.start, composer, 0);
         int composeKey = Long.hashCode(composer.compoundKeyHash);
         LocalMap localMap = composer.currentLocalMap();
         UiModifier nodeModifier = NodeHelpers.materialize(composer, modifier);
         UiNodeCompanion.INSTANCE.getClass();
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(LayoutTreeNode.FACTORY);
         } else {
            composer.useNode();
         }
         ResultUtils.setValue(LayoutDefaults.setMeasurePolicy, composer, columnMeasure);
         ResultUtils.setValue(LayoutDefaults.setLocalMap, composer, localMap);
         Integer keyValue = composeKey;
         ResultUtils.setValue(LayoutDefaults.setCompositeKeyHash, composer, keyValue);
         ResultUtils.initNode(composer);
         ResultUtils.setValue(LayoutDefaults.setModifier, composer, nodeModifier);

         Object cached;
         EmptyMarker composeEmpty = ComposerSentinels.EMPTY;
         // An active download gets a filled download button plus an outlined play button.
         // Otherwise there is a single filled play button. actionBits == 256 means onAction
         // changed.
         if (download != null && download.isActive()) {
            composer.startReplaceGroup(908996740);

            boolean playChanged = composer.changedInstance(play);
            int actionBits = dirty & 896;
            boolean needsDownload = playChanged | actionBits == 256 | composer.changedInstance(download);
            cached = composer.rememberedValue();
            if (needsDownload || cached == composeEmpty) {
               cached = new DownloadCallback(download, play, onAction, 17);
               composer.updateRememberedValue(cached);
            }

            Widgets.FilledButton((Action)cached, Sizes.fillWidth(baseModifier, 1.0f), false, null, null, null, null, null, ComposableLambdas.rememberLambda(-374549572, new DownloadLabel(10, download), composer), composer, 805306416, 508);

            boolean needsPlay = composer.changedInstance(play) | actionBits == 256;
            cached = composer.rememberedValue();
            if (needsPlay || cached == composeEmpty) {
               cached = new PlayCallback(0, onAction, play);
               composer.updateRememberedValue(cached);
            }

            Widgets.OutlinedButton((Action)cached, Sizes.fillWidth(baseModifier, 1.0f), false, null, null, null, null, dampedSpringSpec, composer, 805306416);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(909517478);

            boolean needsPlay = composer.changedInstance(play) | (dirty & 896) == 256;
            cached = composer.rememberedValue();
            if (needsPlay || cached == composeEmpty) {
               cached = new PlayCallback(1, onAction, play);
               composer.updateRememberedValue(cached);
            }

            Widgets.FilledButton((Action)cached, Sizes.fillWidth(baseModifier, 1.0f), false, null, null, null, null, null, slowSpringSpec, composer, 805306416, 508);

            composer.endGroup(false);
         }
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.updateBlock = new RecomposeCallback(play, download, onAction, changed, 16);
      }
   }

   /**
    * Without a stream URL nothing is dispatched. Otherwise one play request is sent with the given
    * start position.
    */
   public static final void dispatchPlayEvent(
      ReleaseDetail detail,
      UnaryCallback dispatch,
      long startPositionMs) {

      String mediaKey = detail.streamUrl;

      PlayerEvent playerEvent;

      if (mediaKey == null) {
         playerEvent = null;
      } else {
         playerEvent = new PlayerEvent(0, CollectionBuilders.setOf(new PlayRequest(
            detail.id,
            detail.title,
            null,
            mediaKey,
            startPositionMs,
            null
         )));
      }

      if (playerEvent != null) {
         dispatch.invoke(playerEvent);
      }
   }

   public static final void SectionContent(
      ReleaseDetail detail,
      ReleaseRepository releaseData,
      Map downloadStates,
      boolean isUnavailable,
      UnaryCallback dispatch,
      Action onRetrySection,
      UiComposer composer,
      int changed) {

      String sectionId = detail.id;
      dispatch.getClass();
      onRetrySection.getClass();

      composer.startRestartGroup(-2042175828);
      int dirty = changed
         | (composer.changedInstance(detail) ? 4 : 2)
         | (composer.changedInstance(releaseData) ? 32 : 16)
         | (composer.changedInstance(downloadStates) ? 256 : 128)
         | (composer.changedBoolean(isUnavailable) ? 2048 : 1024);

      if (composer.shouldExecute(dirty & 1, (dirty & 74899) != 74898)) {
         boolean consumeEvents = false;

         BackHandlers.backHandler(consumeEvents, onRetrySection, composer, 48, 1);

         Object cached;
         boolean idChanged = composer.changed(sectionId);
         cached = composer.rememberedValue();
         IdleState idle = IdleState.INSTANCE;
         EmptyMarker emptyComposer = ComposerSentinels.EMPTY;
         // The preview state resets to idle for a new section id, and the load effect below is
         // keyed on that id.
         if (idChanged || cached == emptyComposer) {
            cached = StateFactory.mutableStateOf(idle);
            composer.updateRememberedValue(cached);
         }

         MutableStateRef previewState = (MutableStateRef) cached;

         boolean loadNeeded = composer.changed(previewState) | composer.changedInstance(detail) | composer.changedInstance(releaseData);

         cached = composer.rememberedValue();
         if (loadNeeded || cached == emptyComposer) {
            cached = new LoadEffect(detail, releaseData, previewState, null, 14);
            composer.updateRememberedValue(cached);
         }

         Effects.launchedEffect((BinaryFunction)cached, composer, sectionId);

         LoadState status = (LoadState) previewState.getValue();

         AudioFileInfo previewFile;

         // LoadedFile yields its file. LoadedPreview yields its preview's file, or null. Idle
         // yields null, and any other state goes to Branches.unreachable.
         if (status instanceof LoadedFile) {
            previewFile = ((LoadedFile) status).file;
         } else if (status instanceof LoadedPreview) {
            PreviewData preview = ((LoadedPreview) status).preview;
            if (preview != null) {
               previewFile = preview.file;
            } else {
               previewFile = null;
            }
         } else {
            if (!ModifierOps.areEqual(status, idle)) {
               Branches.unreachable();
               return;
            }

            previewFile = null;
         }

         LoadState previewStatusValue = (LoadState) previewState.getValue();

         LoadedPreview readyStatus = previewStatusValue instanceof LoadedPreview ? (LoadedPreview) previewStatusValue : null;

         PreviewData loadedPreview;
         // A preview with no tracks is treated as not loaded.
         if (readyStatus == null || (loadedPreview = readyStatus.preview) == null || loadedPreview.tracks.isEmpty()) {
            loadedPreview = null;
         }

         boolean trackKeyChanged = composer.changed(sectionId) | composer.changed(loadedPreview);

         cached = composer.rememberedValue();

         // The track is the first with an active download, then the first track number, then 1. It
         // is recomputed only when the section id or the loaded preview changes, not when download
         // states change.
         if (trackKeyChanged || cached == emptyComposer) {
            TrackEntry currentTrack = null;

            if (loadedPreview != null) {
               ArrayList tracks = loadedPreview.tracks;

               int size = tracks.size();
               for (int index = 0; index < size; index++) {
                  TrackEntry track = (TrackEntry) tracks.get(index);
                  DownloadState downloadState = (DownloadState) downloadStates.get(track.key);

                  if (downloadState != null && downloadState.isActive()) {
                     currentTrack = track;
                     break;
                  }
               }
            }

            int selectedTrack = 1;

            if (currentTrack != null) {
               selectedTrack = currentTrack.index;
            } else if (loadedPreview != null) {
               Integer firstTrackNumber = (Integer) CollectionHelpers.firstOrNull(loadedPreview.trackNumbers);
               if (firstTrackNumber != null) {
                  selectedTrack = firstTrackNumber.intValue();
               }
            }

            cached = new IntState(selectedTrack);
            composer.updateRememberedValue(cached);
         }

         IntState currentTrackIndex = (IntState) cached;

         UiModifier sectionModifier = ModifierOps.background(Sizes.FILL, AppColors.background, Visuals.RECTANGLE);

         WeakHashMap insetsCache = InsetsCache.cache;
         PaddingSpec scale = Animations.asPadding(LayoutFunctions.insets(composer).systemBars, composer);

         boolean contentChanged = composer.changedInstance(previewFile);
         contentChanged |= composer.changedInstance(detail);
         contentChanged |= composer.changedInstance(releaseData);
         // (dirty & 7168) == 2048 means isUnavailable changed.
         contentChanged |= (dirty & 7168) == 2048;
         contentChanged |= composer.changed(previewState);
         contentChanged |= composer.changedInstance(downloadStates);
         contentChanged |= composer.changedInstance(loadedPreview);
         contentChanged |= composer.changed(currentTrackIndex);

         cached = composer.rememberedValue();

         if (contentChanged || cached == emptyComposer) {
            cached = new SectionListContent(
               loadedPreview,
               previewFile,
               detail,
               onRetrySection,
               releaseData,
               isUnavailable,
               downloadStates,
               dispatch,
               previewState,
               currentTrackIndex
            );

            composer.updateRememberedValue(cached);
         }

         LayoutFunctions.lazyColumn(sectionModifier, null, scale, null, null, null, false, null, (UnaryCallback)cached, composer, 0, 506);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate restartScope = composer.endRestartGroup();

      if (restartScope != null) {
         restartScope.updateBlock = new SectionRestart(
            detail,
            releaseData,
            downloadStates,
            isUnavailable,
            dispatch,
            onRetrySection,
            changed
         );
      }
   }

   /**
    * A ChildrenHolder supplies its own set. Any other element gets a new set of its element names,
    * where duplicate names collapse into one entry.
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
    * Checks whether the bytes at the reader position start a FLAC frame header that agrees with
    * streamInfo. On success it stores the frame's first sample number in headerOut. The reader
    * advances as fields are parsed and stays wherever parsing stopped, on failure too.
    * headerOut.sampleNumber may already be written when a later check rejects the frame.
    */
   public static boolean readFlacFrameHeader(ByteReader input, FlacStreamInfo streamInfo, int expectedSyncCode, FlacFrameHeader headerOut) {
      int startPos = input.position;
      // From the top, these four bytes hold 16 bits that must equal expectedSyncCode. Then come
      // the block size key (4 bits), the sample rate key (4), the channel assignment (4), the
      // bits-per-sample key (3) and one reserved bit.
      long combined = input.readUnsignedInt();

      long versionAndSync = combined >>> 16;

      int bits = expectedSyncCode;
      if (versionAndSync != bits) {
         return false;
      }

      // The lowest of the 16 compared bits is the blocking strategy. So expectedSyncCode also
      // decides whether blocks are variable or fixed.
      boolean variableBlockSize = (versionAndSync & 1L) == 1L;
      int blockSizeKey = (int)((combined >> 12) & 0xFL);
      int sampleRateKey = (int)((combined >> 8) & 0xFL);
      int channelAssignment = (int)((combined >> 4) & 0xFL);
      int bitsPerSampleKey = (int)((combined >> 1) & 0x7L);
      boolean reservedBit = (combined & 0x1L) == 1L;

      boolean validChannels = true;
      // Values 0 to 7 mean channel count minus one and must match the stream: a stereo stream
      // expects 1. Values 8 to 10 are only valid when the stream has exactly two channels. Values
      // 11 to 15 are rejected.
      if (channelAssignment <= 7) {
         if (channelAssignment != streamInfo.channels - 1) {
            validChannels = false;
         }
      } else if (channelAssignment > 10 || streamInfo.channels != 2) {
         validChannels = false;
      }

      // A bits-per-sample key of 0 defers to the stream info and always passes. The reserved bit
      // must be clear.
      if (validChannels && (bitsPerSampleKey == 0 || bitsPerSampleKey == streamInfo.bitsPerSampleKey) && !reservedBit) {
         long number;
         try {
            // The coded number uses the variable-length UTF-8-style form. A malformed sequence
            // means these bytes are not a header.
            number = input.readUtf8EncodedLong();
         } catch (NumberFormatException ex) {
            return false;
         }
         // With a fixed block size the header holds a frame number, not a sample number.
         if (!variableBlockSize) {
            // For example, frame 10 with maxBlockSize 4096 becomes sample 40960.
            number *= (long) streamInfo.maxBlockSize;
         }

         long sampleNumber = number;
         long totalSamples = streamInfo.totalSamples;
         // A total of 0 means the stream length is unknown, so the bound applies only when a total
         // is declared.
         if (totalSamples != 0L && sampleNumber > totalSamples) {
            return false;
         }

         headerOut.sampleNumber = sampleNumber;
         // This must run after the coded number and before the sample rate. Keys 6 and 7 read one
         // or two extra bytes, and those bytes precede any sample-rate bytes in the header.
         int calculatedBlockSize = getFlacBlockSize(blockSizeKey, input);

         long knownTotal = streamInfo.totalSamples;
         // True when the length is unknown or this block reaches the end. Only such a final block
         // may be shorter than minBlockSize.
         boolean lastOrUnknown = !(knownTotal != 0L && sampleNumber + calculatedBlockSize < knownTotal);

         if (calculatedBlockSize != -1
            && (lastOrUnknown || calculatedBlockSize >= streamInfo.minBlockSize)
            && calculatedBlockSize <= streamInfo.maxBlockSize) {

            int calculatedSampleRate = streamInfo.sampleRate;
            // Key 0 takes the rate from stream info unchecked, and keys 1 to 11 must equal the
            // stream's own key. Key 12 reads kHz from one byte (44 gives 44000). Key 13 reads Hz
            // from two bytes, and key 14 reads tens of Hz from two bytes (4410 gives 44100). Key
            // 15 is invalid.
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

            // The CRC byte follows every optional field, so it sits at endPos - 1. Everything from
            // startPos, the sync bytes included, up to that byte is hashed.
            int expectedCrc = input.readUnsignedByte();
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

            // When data follows, the first subframe header is peeked without consuming it. Its top
            // bit is padding and must be clear, and bits 1 to 6 hold the subframe type. Types 2 to
            // 7 and 13 to 31 are reserved, and such a frame is rejected.
            int remaining = input.bytesLeft();

            if (remaining != 0) {
               int subframeHeader = input.peekUnsignedByte();
               if ((subframeHeader & 0x80) != 0) {
                  return false;
               }
               int subFrameType = (subframeHeader & 0x7E) >> 1;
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
    * A true reorderEnd inserts a reorder barrier, and false inserts an inorder barrier. API 29 and
    * up call the public method, while lower levels call the non-public Canvas methods by
    * reflection.
    */
   public static void setCanvasReorderBarrier(Canvas canvas, boolean reorderEnd) {
      int apiLevel = Build.VERSION.SDK_INT;

      if (apiLevel >= 29) {
         CanvasApi29.insertBarrier(canvas, reorderEnd);
      } else {
         if (!barrierMethodsResolved) {
            try {
               // On API 28, getDeclaredMethod is itself invoked by reflection. Below 28 it is
               // called directly.
               if (apiLevel == 28) {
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
            // Set even when the lookup failed, so a failed lookup is never retried. With null
            // methods, later calls draw no barrier.
            barrierMethodsResolved = true;
         }

         // Reflective failures are ignored, which leaves the canvas without a barrier.
         try {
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

   public static final boolean hasNoEditableText(SemanticsTreeNode node) {
      SemanticsConfig config = node.getConfig();

      SemanticsPropertyToken key1 = SemanticsPropertyKeys.editableFlagKey;
      return !config.props.contains(key1);
   }

   public static ParsedTlsConnection parseTlsConnection(SSLSession session) {
      String cipherSuiteString = session.getCipherSuite();

      if (cipherSuiteString == null) {
         ErrorLogger.fail("cipherSuite == null");
         return null;
      }

      // A null cipher suite means the session has no completed handshake, so it is refused. The
      // same goes for the "NONE" protocol below.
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
         // An unverified peer is not an error here: the peer certificates become an empty list.
         peerCertificates = CertificateLists.toList(session.getPeerCertificates());
      } catch (SSLPeerUnverifiedException e) {
         peerCertificates = EmptyLists.EMPTY;
      }

      List localCertificates = CertificateLists.toList(session.getLocalCertificates());

      CertificateSupplier peerPrincipal = new CertificateSupplier(18, peerCertificates);

      return new ParsedTlsConnection(tlsVersion, cipherSuite, localCertificates, peerPrincipal);
   }

   public static final ImageLoaderConfig createImageLoader(Context context) {
      ImageCache cache = new ImageCache(context, 0);

      // The memory level is queried only on API 31 and up. Lower levels use 0.
      int level = Build.VERSION.SDK_INT >= 31
         ? ImageCacheRegistry.INSTANCE.memoryLevel(context)
         : 0;

      MemoryPolicy policy = new MemoryPolicy(level);

      return new ImageLoaderConfig(cache, policy);
   }

   /**
    * A NullSink or SafeSink is returned as it is, so SafeSink wrappers never stack.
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

   public abstract void setNext(Waiter waiter, Waiter next);

   public abstract void setThread(Waiter waiter, Thread thread);

   public abstract boolean compareAndSetValue(FutureState future, Object expected, Object update);

   public abstract boolean compareAndSetWaiters(FutureState future, Waiter expected, Waiter update);

   public abstract Listener swapListeners(FutureState future);

   public abstract Waiter swapWaiters(FutureState future);
}
