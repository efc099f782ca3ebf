/*
 * Static helpers for the UI runtime and data handling. They cover group draining and array
 * splicing, snapshot entry and restore, pointer event translation, URI parsing with percent
 * decoding, path splitting and joining, a binary search over newline-separated sorted entries,
 * serial descriptors, StaticLayout building and byte escaping. parseUri finds the part boundaries
 * in one scan and decodes each part through percentDecode with one shared buffer; pathSegments and
 * buildPath later split and rejoin the stored path. makeReusable and restoreSnapshot work as a
 * pair: ObservedValueBinder calls the first before touching state and the second in finally.
 * runInSnapshot follows the same enter-then-restore order.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;

import app.briteto.player.R;

import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public abstract class CommonUtils {
    // Closes groups until the index lies inside the current parent group.
    public static final void drainPending(ByteQueue queue, Callback2 callback, int index) {
        while (true) {
            int pending = queue.pending;
            // The loop stops when index lies strictly between queue.pending and queue.limit, or
            // when pending and index are both 0. Each other pass skips the rest of the current
            // group, calls callback.up when a node sits at its start, and closes it.
            if (index > pending && index < queue.limit || pending == 0 && index == 0) return;
            queue.skipRemaining();
            if (queue.isNodeAt(queue.pending)) callback.up();
            queue.closeGroup();
        }
    }
    /**
     * Returns a new array two entries shorter, without the pair at index and index + 1. The two
     * ArrayOps calls fill the part before index and the part after the removed pair; array itself
     * is not written. An array shorter than two throws NegativeArraySizeException.
     */
    public static final Object[] removeTwoAt(int index, Object[] array) {
        Object[] result = new Object[array.length - 2];
        ArrayOps.copyWithDefaults(0, index, 6, array, result);
        ArrayOps.copyRange(index, index + 2, array.length, array, result);
        return result;
    }

    /**
     * Same as removeTwoAt, but only the single element at index is dropped.
     */
    public static final Object[] removeOneAt(int index, Object[] array) {
        Object[] result = new Object[array.length - 1];
        ArrayOps.copyWithDefaults(0, index, 6, array, result);
        ArrayOps.copyRange(index, index + 1, array.length, array, result);
        return result;
    }

    /**
     * Undoes makeReusable. If makeReusable returned the same snapshot, that snapshot only had its
     * read observer cleared, so the saved observer is put back; any other snapshot type is
     * reported as a failure. Otherwise the original snapshot is made current again and the nested
     * one is disposed.
     */
    public static void restoreSnapshot(StateSnapshot snapshot, StateSnapshot previous, UnaryCallback observer) {
        if (snapshot == previous) {
            if (snapshot instanceof ObserverMutableSnapshot) {
                ((ObserverMutableSnapshot) snapshot).readObserver = observer;
            } else if (snapshot instanceof ObserverReadSnapshot) {
                ((ObserverReadSnapshot) snapshot).readObserver = observer;
            } else {
                SnapshotErrors.failWith(snapshot, "Non-transparent snapshot was reused: ");
            }
        } else {
            // previous must be non-null on this path; null fails with NullPointerException before
            // anything is restored.
            previous.getClass();
            StateSnapshot.restore(snapshot);
            previous.dispose();
        }
    }
    public static final IntBounds toRoundedRect(FloatRect rect) {
        // Each edge is rounded separately with Math.round, which rounds halves up: 1.5 becomes 2
        // and -1.5 becomes -1.
        return new IntBounds(
                Math.round(rect.left),
                Math.round(rect.top),
                Math.round(rect.right),
                Math.round(rect.bottom)
        );
    }

    /**
     * offset holds x float bits in the high 32 bits and y in the low 32, as packFloats builds
     * them. The event is shifted by minus the offset so callback sees local coordinates, then
     * shifted back with its action restored. With offset (10, 5), a touch at (30, 20) reaches
     * callback at (20, 15). When clearEvent is true, callback sees ACTION_CANCEL.
     */
    public static final void transformPointerEvent(PointerInput pointer, long offset, UnaryCallback callback, boolean clearEvent) {
        MotionEvent event = pointer.motionEvent();
        if (event != null) {
            int originalAction = event.getAction();
            if (clearEvent) event.setAction(MotionEvent.ACTION_CANCEL);
            event.offsetLocation(-Float.intBitsToFloat((int) (offset >> 32)), -Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)));
            callback.invoke(event);
            event.offsetLocation(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)));
            event.setAction(originalAction);
        } else {
            ErrorLogger.fail("The PointerEvent receiver cannot have a null MotionEvent.");
        }
    }

    public static ParsedUri parseUri(String uri) {
        String separator2 = PathConfig.separator;
        String normalized;

        // Ensure that we use the '/' separator in the work.
        if (!UiHelpers.areEqual(separator2, "/")) {
            normalized = StringOps.replace(uri, separator2, "/");
        } else {
            normalized = uri;
        }

        boolean lookingForScheme = true;
        int fragmentStart = -1;
        int pathStart = -1;
        int queryStart = -1;
        int authorityStart = -1;
        int schemeEnd = -1;

        for (int i = 0; i < normalized.length(); i++) {
            char c = normalized.charAt(i);
            switch (c) {
                case ':':
                    if (lookingForScheme && queryStart == -1 && fragmentStart == -1) {
                        if (i + 2 < uri.length() && uri.charAt(i + 1) == '/' && uri.charAt(i + 2) == '/') {
                            // Authority.
                            authorityStart = i + 3;
                            lookingForScheme = false;
                            schemeEnd = i;
                            // Jumps over the two slashes, and the loop's increment then lands on
                            // the first authority character.
                            i = i + 2;
                        } else if (normalized.equals(uri)) {
                            // A scheme followed directly by the path.
                            pathStart = i + 1;
                            schemeEnd = i;
                            // With no "//" the authority is an empty range at the path start. i
                            // moves to pathStart, so scanning resumes after the path's first
                            // character. "mailto:x" gives scheme "mailto", authority "" and path
                            // "x".
                            i = pathStart;
                            authorityStart = i;
                        }
                    }
                    break;

                case '/':
                    if (pathStart == -1 && queryStart == -1 && fragmentStart == -1) {
                        // Without an authority the path starts at 0, so a relative "a/b" keeps its
                        // first segment. After an authority the path starts at the slash itself.
                        pathStart = authorityStart == -1 ? 0 : i;
                        lookingForScheme = false;
                    }
                    break;

                case '?':
                    if (queryStart == -1 && fragmentStart == -1) {
                        queryStart = i + 1;
                    }
                    break;

                case '#':
                    if (fragmentStart == -1) {
                        fragmentStart = i + 1;
                    }
                    break;
            }
        }


        // end1 is where the query ends (before '#', or the string's end) and end0 is where path
        // and authority end (before '?', or end1). In the example end1 = 15 and end0 = 13.
        int end1 = fragmentStart == -1 ? Integer.MAX_VALUE : fragmentStart - 1;
        end1 = Math.min(end1, normalized.length());
        int end0 = queryStart == -1 ? Integer.MAX_VALUE : queryStart - 1;
        end0 = Math.min(end0, end1);

        String scheme, authority, path, query, fragment;

        if (authorityStart != -1) {
            scheme = normalized.substring(0, schemeEnd);

            int max = Integer.MAX_VALUE;
            // The authority stops at the path start when there is one, otherwise at end0.
            authority = normalized.substring(authorityStart, Math.min(pathStart != -1 ? pathStart : max, end0));
        } else {
            scheme = null;
            authority = null;
        }

        if (pathStart != -1) {
            path = normalized.substring(pathStart, end0);
        } else {
            path = null;
        }

        if (queryStart != -1) {
            query = normalized.substring(queryStart, end1);
        } else {
            query = null;
        }

        if (fragmentStart != -1) {
            fragment = normalized.substring(fragmentStart, normalized.length());
        } else {
            fragment = null;
        }

        // percentDecode writes at most length - 2 bytes for a part. Its scan covers only the first
        // length - 2 characters, and the tail is copied only after a decode has saved two bytes.
        // The longest part's length minus 2, floored at 0, therefore fits every part.
        int capacity = Math.max(0, Math.max(scheme != null ? scheme.length() : 0,
                Math.max(authority != null ? authority.length() : 0,
                        Math.max(path != null ? path.length() : 0,
                                Math.max(query != null ? query.length() : 0, fragment != null ? fragment.length() : 0)))) - 2);

        byte[] buffer = new byte[capacity];

        if (scheme != null) scheme = percentDecode(scheme, buffer);
        if (authority != null) authority = percentDecode(authority, buffer);
        if (path != null) path = percentDecode(path, buffer);
        if (query != null) percentDecode(query, buffer);
        if (fragment != null) percentDecode(fragment, buffer);
        // The result receives the normalized text, the separator and the decoded scheme, authority
        // and path.
        return new ParsedUri(normalized, separator2, scheme, authority, path);
    }

    public static AbstractList mapList(List list, ListMapper fn) {
// The RandomAccess wrapper is chosen for RandomAccess sources so the view keeps that marker.
return   (list instanceof RandomAccess) ?
       new RandomAccessMappedList(list, fn)
               : new MappedList(list, fn);
    }

    public static final void ObservedValueBinder(Object obj, int visibility, PinnedItemList invalidationTracker, ComposableBody trigger, ComposerHandle composer, int value) {
        composer.startRestartGroup(872548579);
        int result = value;
        // The caller's bits for a parameter win. Only parameters whose two bits are still zero are
        // checked with the composer, giving the higher bit for a change and the lower bit
        // otherwise.
        if ((value & 6) == 0) result |= composer.changedInstance(obj) ? 4 : 2;
        if ((value & 0x30) == 0) result |= composer.changedInt(visibility) ? 0x20 : 0x10;
        if ((value & 0x180) == 0) result |= composer.changedInstance(invalidationTracker) ? 0x100 : 0x80;
        if ((value & 0xC00) == 0) result |= composer.changedInstance(trigger) ? 0x800 : 0x400;
        if (composer.shouldExecute(result & 1, (result & 0x493) != 1170)) {
            // The holder is recreated only when obj or the tracker changes, but its index is
            // refreshed on every pass.
            boolean keysChanged = composer.changed(obj) | composer.changed(invalidationTracker);
            Object observerHolder = composer.rememberedValue();
            EmptyValue emptyVal = ComposerEmpty.value;
            if (keysChanged || observerHolder == emptyVal) {
                observerHolder = new PinnableItem(obj, invalidationTracker);
                composer.updateRememberedValue(observerHolder);
            }
            PinnableItem stateHolder = (PinnableItem) observerHolder;
            stateHolder.index = visibility;
            ValueSlot localRef = stateHolder.parentHolder;
            LocalProvider key = PinnableLocals.container;
            PinnableItem newObserver = (PinnableItem) composer.consume(key);
            UnaryCallback prevObserver = null;
            // The read observer is cleared through makeReusable while localRef is read and
            // written, and restoreSnapshot in finally puts it back even when pinning throws.
            StateSnapshot currentSnapshot = currentSnapshot();
            if (currentSnapshot != null) prevObserver = currentSnapshot.readObserver();
            StateSnapshot oldSnapshot = makeReusable(currentSnapshot);
            try {
                if (newObserver != (PinnableItem) localRef.getValue()) {
                    localRef.setValue(newObserver);
                    // While the holder is pinned, the pin moves with the parent: the old parent is
                    // released and the new one pinned, and pinnedParent records the new one. A
                    // null parent is skipped on either side.
                    if (stateHolder.pinCount > 0) {
                        PinnableItem previousObserver = stateHolder.pinnedParent;
                        if (previousObserver != null) previousObserver.release();
                        if (newObserver != null) newObserver.pin();
                        stateHolder.pinnedParent = newObserver;
                    }
                }
            } finally {
                restoreSnapshot(currentSnapshot, oldSnapshot, prevObserver);
            }
            // The disposable effect and its callback are keyed by stateHolder, so a new holder
            // gets a new effect.
            keysChanged = composer.changed(stateHolder);
            Object trackerVal = composer.rememberedValue();
            if (keysChanged || trackerVal == emptyVal) {
                trackerVal = new PinnableDisposeEffect(2, stateHolder);
                composer.updateRememberedValue(trackerVal);
            }
            ComposeEffects.disposableEffect(stateHolder, (UnaryCallback) trackerVal, composer);
            // stateHolder becomes the value of PinnableLocals.container for trigger. (result >> 6
            // & 0x70) moves trigger's bits 0x400/0x800 down to 0x10/0x20, and 8 is OR'ed in.
            LocalProviders.provide(key.provides(stateHolder), trigger, composer, (result >> 6 & 0x70) | 8);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PinnableRestart(obj, visibility, invalidationTracker, trigger, value);
        }
    }

    /**
     * The text is "file:" followed by path, with no authority. A null path gives "file:" and a
     * null path component.
     */
    public static ParsedUri fileUri(String path) {
        String separator = PathConfig.separator;
        StringBuilder sb = new StringBuilder();
        sb.append("file").append(':');
        if (path != null) sb.append(path);

        String string = sb.toString();
        return new ParsedUri(string, separator, "file", null, path);
    }

    public static final NetworkImage toImagePainter(ImageSource source, Context context) {
       NetworkImage wrapper;
        if (source instanceof BitmapImage) {
            Bitmap bitmap = ((BitmapImage) source).bitmap;
           wrapper = BitmapPainters.create(new BitmapHandle(bitmap));
        } else if (source instanceof DrawableImage) {
           // mutate() gives this painter its own drawable state, so changes made through it do not
           // reach other users of the loaded drawable.
           wrapper = new DrawableImagePainter(DrawableLoader.load(source, context.getResources()).mutate());
        } else {
           wrapper = new SourcePainter(source);
        }
        return wrapper;
    }

    // Binary search over newline-separated sorted entries, matching the labels joined by '.'.
    public static String findInSegments(SuffixList array, SuffixList[] nodeList, int n) {
        // The search range is in bytes, not lines, and each probe is widened to the whole line
        // around the midpoint.
        int low = 0;
        int high = array.size();
        while (low < high) {
            int mid;
            // Backs up from the midpoint to the previous newline (byte 10), or to -1 at the start,
            // so lineStart is the first byte of a line.
            for (mid = (low + high) / 2; mid > -1 && array.byteAt(mid) != 10; mid--) {}
            int lineStart = mid + 1;

            int step = 1;
            int lineEnd;
            // Scans forward to the next newline. The data must end with a newline, or the last
            // line never ends this loop.
            while (true) {
                lineEnd = lineStart + step;
                if (array.byteAt(lineEnd) == 10) break;
                step++;
            }
            int len = lineEnd - lineStart;

            // Compares nodeList[n], nodeList[n+1], ... joined by '.' with the line, byte by byte
            // as unsigned values. When a label is used up, a '.' is compared next. bytePos is set
            // to -1 so the increment after the dot brings it to 0 for the next label.
            int nodeIndex = n;
            boolean expectDot = false;
            int bytePos = 0;
            int count = 0;
            int diff;
            while (true) {
                int expected;
                if (expectDot) {
                    expected = '.';
                    expectDot = false;
                } else {
                    expected = nodeList[nodeIndex].byteAt(bytePos) & 0xff;
                }
                diff = expected - (array.byteAt(lineStart + count) & 0xff);
                if (diff != 0) break;
                count++;
                bytePos++;
                if (count == len) break;
                if (nodeList[nodeIndex].size() != bytePos) continue;
                if (nodeIndex == nodeList.length - 1) break;
                nodeIndex++;
                bytePos = -1;
                expectDot = true;
            }

            // diff > 0 means the key sorts after the line, so the search moves past lineEnd. diff
            // < 0 drops to high = mid.
            if (diff >= 0) {
                if (diff > 0) {
                    low = lineEnd + 1;
                    continue;
                }
                // On an equal prefix the remaining lengths decide. More key bytes than line bytes
                // moves right, fewer moves left, and equal returns the line decoded as UTF-8.
                // Labels ["co", "uk"] form the key "co.uk" and return a line "co.uk".
                int lenRemaining = len - count;
                int snrLen = nodeList[nodeIndex].size() - bytePos;

                for (int i = nodeIndex + 1; i < nodeList.length; ++i) snrLen += nodeList[i].size();

                if (snrLen >= lenRemaining) {
                    if (snrLen <= lenRemaining) return array.substring(lineStart, len + lineStart).string(TextCharsets.utf8);
                    low = lineEnd + 1;
                    continue;
                }
            }
            high = mid;
        }
        return null;
    }
    /**
     * Blank names and the class kind go to ErrorLogger.fail, and null is returned after that call.
     * Otherwise builder runs on a fresh ElementRegistry, and the number of names it registered
     * becomes the element count.
     */
    public static final Descriptor buildSerialDescriptor(String serialName, Kind kind, ElementDescriptor[] typeParameters, UnaryCallback builder) {
        if (TextScan.isBlank(serialName)) {
            ErrorLogger.fail("Blank serial names are prohibited");
            return null;
        }
        if (kind.equals(StructureKinds.classKind)) {
            ErrorLogger.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
        }
        ElementRegistry builderSnapshot = new ElementRegistry(serialName);
        builder.invoke(builderSnapshot);
        return new Descriptor(serialName, kind, builderSnapshot.elementNames.size(), ArrayOps.toList(typeParameters), builderSnapshot);
    }
    /**
     * Same checks as buildSerialDescriptor, but no builder runs, so the freshly created registry
     * is passed on as it is.
     */
    public static Descriptor createSerialDescriptor(String serialName, Kind kind, ElementDescriptor[] typeParameters) {
        ElementRegistry sdBuilder;

        if (TextScan.isBlank(serialName)) {
            ErrorLogger.fail("Blank serial names are prohibited");
            return null;
        }
        if (kind.equals(StructureKinds.classKind)) {
            ErrorLogger.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
        }
        sdBuilder = new ElementRegistry(serialName);
        return new Descriptor(serialName, kind, sdBuilder.elementNames.size(), ArrayOps.toList(typeParameters), sdBuilder);
    }
    public static int scaledRatioToInt(long ratio, long timeBase) {
        // The ratio is scaled by 8000000 over timeBase with half-up rounding. -2147483647 comes
        // back when either input is not positive or the result falls outside 1..Integer.MAX_VALUE.
        if (ratio > 0 && timeBase > 0) {
            long scaledRatio = Instants.scaleLargeValue(ratio, 8000000L, timeBase, RoundingMode.HALF_UP);
            if (scaledRatio > 0 && scaledRatio <= 2147483647L) {
                return (int) scaledRatio;
            }
        }
        return -2147483647;
    }
    /**
     * Lays out characters 0..end of charSequence; end must lie within 0..length. setLineSpacing(0,
     * 1) adds no extra spacing, and setIndents(null, null) leaves lines unindented. Newer options
     * apply only where the API level has them: justification from 26, fallback line spacing from
     * 28, line-break config from 33 and LayoutApi35.configure from 35. Below 33, lineBreakStyle
     * and lineBreakWordStyle have no effect.
     */
    public static StaticLayout buildStaticLayout(CharSequence charSequence, TextPaint textPaint, int width, int end, TextDirectionHeuristic text_dir, Layout.Alignment alignment, int maxLines, TextUtils.TruncateAt ellipsize, int ellipsizedWidth, int justificationMode, boolean includePad, int breakStrategy, int lineBreakStyle, int lineBreakWordStyle, int hyphenationFrequency) {
        if (end < 0) {
            ArgumentErrors.raise("invalid start value");
        }
        int length = charSequence.length();
        if (end < 0 || end > length) {
            ArgumentErrors.raise("invalid end value");
        }
        if (maxLines < 0) {
            ArgumentErrors.raise("invalid maxLines value");
        }
        if (width < 0) {
            ArgumentErrors.raise("invalid width value");
        }
        if (ellipsizedWidth < 0) {
            ArgumentErrors.raise("invalid ellipsizedWidth value");
        }
        StaticLayout.Builder sl_builder = StaticLayout.Builder.obtain(charSequence, 0, end, textPaint, width);
        sl_builder.setTextDirection(text_dir);
        sl_builder.setAlignment(alignment);
        sl_builder.setMaxLines(maxLines);
        sl_builder.setEllipsize(ellipsize);
        sl_builder.setEllipsizedWidth(ellipsizedWidth);
        sl_builder.setLineSpacing(0.0f, 1.0f);
        sl_builder.setIncludePad(includePad);
        sl_builder.setBreakStrategy(breakStrategy);
        sl_builder.setHyphenationFrequency(hyphenationFrequency);
        sl_builder.setIndents(null, null);

        if(Build.VERSION.SDK_INT >= 26) LayoutApi26.setJustificationMode(sl_builder, justificationMode);
        if(Build.VERSION.SDK_INT >= 28) LayoutApi28.useFallbackLineSpacing(sl_builder);
        if(Build.VERSION.SDK_INT >= 33) LayoutApi33.setLineBreakConfig(sl_builder, lineBreakStyle, lineBreakWordStyle);
        if(Build.VERSION.SDK_INT >= 35) LayoutApi35.configure(sl_builder);

        return sl_builder.build();
    }
    /**
     * Escapes each byte C-style. Quote, apostrophe and backslash get a backslash, codes 7 to 13
     * get letter escapes, and printable ASCII 32 to 126 is copied. Anything else becomes a
     * backslash and three octal digits.
     */
    public static String escapeBytes(ByteSource input) {
        StringBuilder builder = new StringBuilder(input.size());
        int i = 0;
        while (i < input.size()) {
            int c = input.byteAt(i);
            if (c != 34) {
                if (c != 39) {
                    if (c != 92) {
                        switch (c) {
                            case 7:
                                builder.append("\\a");
                                break;
                            case 8:
                                builder.append("\\b");
                                break;
                            case 9:
                                builder.append("\\t");
                                break;
                            case 10:
                                builder.append("\\n");
                                break;
                            case 11:
                                builder.append("\\v");
                                break;
                            case 12:
                                builder.append("\\f");
                                break;
                            case 13:
                                builder.append("\\r");
                                break;
                            default:
                                if (c >= 32 && c <= 126) {
                                    builder.append((char) c);
                                } else {
                                    builder.append('\\');
                                    // The masks make signed and unsigned bytes give the same
                                    // digits: 0xFF (or -1) yields "\377" and 0 yields "\000".
                                    builder.append((char)(((c >>> 6) & 3) + 48));
                                    builder.append((char)(((c >>> 3) & 7) + 48));
                                    builder.append((char)((c & 7) + 48));
                                }
                                break;
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
            ++i;
        }

        return builder.toString();
    }

    public static StateSnapshot currentSnapshot() {
        // The thread-local holds the current thread's snapshot, or null when none has been
        // entered.
        return (StateSnapshot) SnapshotRegistry.threadSnapshot.get();
    }

    public static StateSnapshot makeReusable(StateSnapshot snapshot) {
        // Reuses the current snapshot only if it is one of the two observer types owned by this
        // thread, clearing its read observer. Otherwise it enters a new nested snapshot with no
        // observers. restoreSnapshot tells the two outcomes apart by identity.
        if (snapshot instanceof ObserverMutableSnapshot) {
            ObserverMutableSnapshot observerSnapshot = (ObserverMutableSnapshot) snapshot;
            if (observerSnapshot.threadId == RuntimeHelpers.currentThreadId()) {
                observerSnapshot.readObserver = null;
                return snapshot;
            }
        }

        if (snapshot instanceof ObserverReadSnapshot) {
            ObserverReadSnapshot readSnapshot = (ObserverReadSnapshot) snapshot;
            if (readSnapshot.threadId == RuntimeHelpers.currentThreadId()) {
                readSnapshot.readObserver = null;
                return snapshot;
            }
        }

        snapshot = SnapshotRegistry.takeNestedSnapshot(snapshot, null, false);

        snapshot.enter();
        return snapshot;
    }

    public static Object runInSnapshot(StateReadObserver readObserver, NullaryCallback block) {
        Object result;
        StateSnapshot current = (StateSnapshot) SnapshotRegistry.threadSnapshot.get();
        // Fast path: the thread already owns a mutable observer snapshot. readObserver is merged
        // into it, and both observers are restored in finally even if block throws.
        if (current instanceof ObserverMutableSnapshot && ((ObserverMutableSnapshot) current).threadId == RuntimeHelpers.currentThreadId()) {
            ObserverMutableSnapshot current2 = (ObserverMutableSnapshot) current;
            UnaryCallback prevRead = current2.readObserver;
            UnaryCallback prevWrite = current2.writeObserver;
            try {
                ((ObserverMutableSnapshot) current).readObserver = SnapshotRegistry.mergeObservers(readObserver, prevRead, true);
                ((ObserverMutableSnapshot) current).writeObserver = prevWrite;
                result = block.invoke();
            } finally {
                current2.readObserver = prevRead;
                current2.writeObserver = prevWrite;
            }
        } else {
            // A missing or writable current snapshot gets a new ObserverMutableSnapshot parented
            // on it. Any other snapshot takes a nested one with readObserver.
            StateSnapshot sn = current == null || current instanceof WritableSnapshot ? new ObserverMutableSnapshot(current instanceof WritableSnapshot ? (WritableSnapshot) current : null, readObserver, null, true, false) : current.takeNested(readObserver);
            try {
                StateSnapshot cp = sn.enter();
                try {
                    result = block.invoke();
                } finally {
                    // The previous snapshot is made current again before the new one is disposed,
                    // so the thread never keeps a disposed snapshot as current.
                    StateSnapshot.restore(cp);
                }
            }
            finally {
                sn.dispose();
            }
        }
        return result;
    }
    /**
     * Decodes "%xx" escapes into bytes in buffer and builds the result as UTF-8. "a%20b" writes
     * 'a', then 0x20 (i jumps to 4), then the tail 'b', and returns "a b". buffer must hold at
     * least length - 2 bytes.
     */
    public static final String percentDecode(String uri, byte[] buffer) {
        int length = uri.length();
        int decoded = 0;
        // Stopping the scan two characters early guarantees that two characters follow any '%'
        // that is examined.
        int scanLength = Math.max(0, length - 2);

        int i = 0;
        while (i < scanLength) {
            char c = uri.charAt(i);
            if (c == '%') {
                try {
                    String sub = uri.substring(i + 1, i + 3);
                    ModifierUtils.checkRadix(16);
                    byte b = (byte) Integer.parseInt(sub, 16);
                    buffer[decoded++] = b;
                    i += 3;
                    continue;
                } catch (NumberFormatException e) {
                }
            }
            buffer[decoded++] = (byte) uri.charAt(i++);
        }

        // i equals decoded only when nothing was decoded, so the original string is returned
        // without copying the tail.
        if (i == decoded) {
            return uri;
        }

        while (i < length) {
            byte nthcar = (byte) uri.charAt(i++);
            buffer[decoded++] = nthcar;
        }
        FlowStateUtils.checkRange(0, decoded, buffer.length);
        return new String(buffer, 0, decoded, TextCharsets.utf8);
    }

    public static final String buildPath(ParsedUri uri) {
        // Rejoins the non-empty segments with the separator and returns null when there are none.
        // A path "/a//b/" with "/" gives "/a/b": the leading separator is kept, while repeated and
        // trailing ones are dropped.
        List segments = pathSegments(uri);
        String separator = uri.separator;
        if (segments.isEmpty()) {
            return null;
        }
        String absolutePath = uri.path;
        // The separator is prefixed only when the stored path starts with it.
        String safePrefix = !StringOps.startsWith(absolutePath, separator, false) ? "" : separator;
        return CollectionJoin.joinToString(segments, uri.separator, safePrefix, null, null, 60);
    }

    public static final Object layoutTag(MeasuredNode node) {
        // Returns the tag only when the node's parent data is TaggedParentData; any other or null
        // data gives null.
        Object data = node.parentData();
        TaggedParentData tagged;
        if (data instanceof TaggedParentData) {
            tagged = (TaggedParentData) data;
        } else {
            tagged = null;
        }
        if (tagged != null) {
            return tagged.tag;
        }
        return null;
    }

    public static final List pathSegments(ParsedUri uri) {
        // Splits on '/' and drops empty pieces: "/a//b" gives [a, b]. A null path gives an empty
        // list.
        String absolutePath = uri.path;
        if (absolutePath == null) {
            return EmptyLists.instance;
        }
        ArrayList segments = new ArrayList<>();
        int next;
        for (int i = -1; i < absolutePath.length(); i = next) {
            // i starts at -1 and each pass moves it one past the previous '/', so the first
            // segment starts at 0.
            i++;
            next = TextScan.indexOf(absolutePath, '/', i, 4);
            if (next == -1) {
                next = absolutePath.length();
            }
            String segment = absolutePath.substring(i, next);
            if (segment.length() > 0) {
                segments.add(segment);
            }
        }
        return segments;
    }

    // Maps a single-bit type flag to its bit position.
    public static int flagToIndex(int flags)
    {
        // Returns the bit position of a single-bit flag from 1 to 512, e.g. 64 gives 6. Any other
        // value, including 0 or combined bits like 3, goes to ErrorLogger.fail, and 0 is returned
        // after that call.
        switch (flags) {
            case 1:
                return 0;

            case 2:
                return 1;

            case 4:
                return 2;

            case 8:
                return 3;

            case 16:
                return 4;

            case 32:
                return 5;

            case 64:
                return 6;

            case 128:
                return 7;

            case 256:
                return 8;

            case 512:
                return 9;

            default:
                ErrorLogger.fail(StringConcat.concat(flags, "type needs to be >= FIRST and <= LAST, type="));
                return 0;
        }
    }

    /**
     * Returns a new array two entries longer, with elem at i, elem1 at i + 1, and the original
     * elements around them. array itself is not written.
     */
    public static final Object[] insertPair(Object[] array, int i, Object elem, Object elem1) {
        Object[] result = new Object[array.length + 2];
        ArrayOps.copyWithDefaults(0, i, 6, array, result);
        ArrayOps.copyRange(i + 2, i, array.length, array, result);
        result[i] = elem;
        result[i + 1] = elem1;
        return result;
    }
}
