/*
 * Runs one of many small, unrelated actions chosen by an integer kind, each casting value to the
 * type that kind needs. The actions include reading the Android ID, delivering queued callbacks,
 * building descriptors and wrappers, scanning class-loader resources, saving state into a bundle
 * and marking layout entries dirty. kind and value are fixed at construction, and each invoke call
 * repeats the chosen action. A kind paired with the wrong kind of value fails with
 * ClassCastException at call time, not at construction. Cases run only for their side effects
 * return Unit.INSTANCE, and any Throwable, checked or not, leaves invoke unchanged through
 * rethrowUnchecked.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.os.Bundle;
import android.os.Trace;
import android.provider.Settings;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.Unit;

public final class DispatchCallable implements Action {
    /**
     * Picks the case in invoke: 0 to 28 select a case, and any other value falls to the default,
     * which treats value as a TrackedNode.
     */
    public final int kind;
    /**
     * Argument for the chosen case; its runtime type must match what that case casts it to.
     */
    public final Object value;

    public DispatchCallable(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    // Reads the Android ID secure setting through the context's content resolver
                    // and returns the string the provider gives.
                    return Settings.Secure.getString(((Context) value).getContentResolver(), "android_id");
                case 1:
                    ((OwnerHost) value).dispatcher.flush();
                    return Unit.INSTANCE;
                case 2:
                    ListenerRegistry registry = (ListenerRegistry) value;
                    // Cleared before any callback runs, so a pending value that a callback sets
                    // during this pass is kept rather than overwritten.
                    registry.pending = false;
                    HashSet hashSet = new HashSet();
                    ListSnapshot objectList = registry.partitions;
                    if (objectList != null) {
                        Object[] items = objectList.content;
                        // content and size are read once, so entries added while callbacks run are
                        // not visited in this pass and are then dropped by the clear below.
                        int count = objectList.size;
                        for (int index = 0; index < count; index++) {
                            VisualPartition partition = (VisualPartition) items[index];
                            ListSnapshot objectList2 = registry.partitionCallbacks;
                            if (objectList2 == null) {
                                // The callback list is created on first use so there is always a
                                // list to read from.
                                objectList2 = new ListSnapshot();
                                registry.partitionCallbacks = objectList2;
                            }
                            // The callback at each index belongs to the partition at the same index.
                            // Both lists are cleared together below so they stay in step.
                            Callable0 callback = (Callable0) objectList2.get(index);
                            NodeElement head = (NodeElement) partition.nodes.head;
                            // Only partitions whose head node is still attached get their
                            // callback; detached ones are skipped but still removed by the clear
                            // below.
                            if (head.attached) {
                                ListenerRegistry.dispatch(head, callback);
                            }
                        }
                        // Both lists are emptied after the loop, so each queued partition is
                        // handled at most once.
                        objectList.clear();
                        ListSnapshot listSnapshot = registry.partitionCallbacks;
                        if (listSnapshot != null) {
                            listSnapshot.clear();
                        }
                    }
                    ListSnapshot listSnapshot2 = registry.nodes;
                    if (listSnapshot2 != null) {
                        Object[] items2 = listSnapshot2.content;
                        int count2 = listSnapshot2.size;
                        for (int index2 = 0; index2 < count2; index2++) {
                            GroupNode node = (GroupNode) items2[index2];
                            ListSnapshot objectList4 = registry.nodeCallbacks;
                            if (objectList4 == null) {
                                objectList4 = new ListSnapshot();
                                registry.nodeCallbacks = objectList4;
                            }
                            Callable0 callback2 = (Callable0) objectList4.get(index2);
                            // Same rule as for partitions: detached nodes get no callback but are
                            // still cleared.
                            if (node.attached) {
                                ListenerRegistry.dispatch(node, callback2);
                            }
                        }
                        listSnapshot2.clear();
                        ListSnapshot listSnapshot3 = registry.nodeCallbacks;
                        if (listSnapshot3 != null) {
                            listSnapshot3.clear();
                        }
                    }
                    Iterator it = hashSet.iterator();
                    while (it.hasNext()) {
                        ((GroupNode) it.next()).refresh();
                    }
                    return Unit.INSTANCE;
                case 3:
                    return ((HolderHost) value).held;
                case 4:
                    return ((NestedScrollNode) value).getNestedCoroutineScope();
                case 5:
                    return (OwnedValue) ((ScopeOwner) value).holder.state.getValue();
                case 6:
                    return new ClientWrapper((TypedClient) ((ClientFactory) value).create());
                case 7:
                    return new ClientStateWrapper((ClientState) value);
                case 8:
                    return new SizeValue(MiscUtils.interpolate(24.0F, 16.0F, ((SizeSource) value).fraction()));
                case 9:
                    ((ParentalControls) value).relock();
                    return Unit.INSTANCE;
                case 10:
                    PolymorphicHolder polymorphicHolder = (PolymorphicHolder) value;
                    // Builds an open polymorphic descriptor whose elements come from a
                    // DispatchAction of kind 15 over the holder, then pairs it with the holder's
                    // base class.
                    return new DescriptorWithContext(DescriptorUtils.buildDescriptor("kotlinx.serialization.Polymorphic", DescriptorKinds.OPEN, new SerialType[0], new DispatchAction(15, polymorphicHolder)), polymorphicHolder.baseClass);
                case 11:
                    return RecordValues.copyOf((RecordValues) value);
                case 12:
                    File file = (File) ((FileSource) value).resolve();
                    String name = file.getName();
                    // getClass() here and in the scan below only forces a NullPointerException
                    // when the value is null.
                    name.getClass();
                    // With an empty fallback, a name like settings.preferences_pb gives
                    // preferences_pb and is accepted, while a name with no dot gives an empty
                    // string and is rejected.
                    String substringAfterLast = StringUtils.substringAfterLast(name, '.', "");
                    if (substringAfterLast.equals("preferences_pb")) {
                        return file.getAbsoluteFile();
                    }
                    // Reports the mismatch; the null return is reached only if fail returns
                    // normally.
                    Diagnostics.fail("File extension for file: ", file, " does not match required extension for Preferences file: preferences_pb");
                    return null;
                case 13:
                    PositionedDispatcher positionedDispatcher = (PositionedDispatcher) value;
                    // The scheduled field is reset before dispatch rather than after, so a value
                    // stored there during dispatch survives this call.
                    positionedDispatcher.scheduled = null;
                    // The trace section is closed in the finally block, so it stays balanced even
                    // when dispatch throws.
                    Trace.beginSection("OnPositionedDispatch");
                    try {
                        positionedDispatcher.dispatch();
                        return Unit.INSTANCE;
                    } finally {
                        Trace.endSection();
                    }
                case 14:
                    ResourceScanner scanner = (ResourceScanner) value;
                    ClassLoader loader = scanner.classLoader;
                    PathFactory factory = scanner.pathFactory;
                    // Asking for the empty resource name returns the loader's root URLs; only
                    // file-protocol roots become entries, each keyed by its local file path.
                    Enumeration<URL> resources = loader.getResources("");
                    resources.getClass();
                    ArrayList list = Collections.list(resources);
                    list.getClass();
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : list) {
                        URL url = (URL) obj;
                        url.getClass();
                        PathEntry entry;
                        // Non-file URLs give null and are dropped by the check below.
                        if (!Strings.objectsEqual(url.getProtocol(), "file")) {
                            entry = null;
                        } else {
                            entry = new PathEntry(factory, ContextKey.fromPath(new File(url.toURI()).toString()));
                        }
                        if (entry != null) {
                            arrayList.add(entry);
                        }
                    }
                    // Archives are found through their manifests, and only URLs starting with
                    // jar:file: are handled.
                    Enumeration<URL> resources2 = loader.getResources("META-INF/MANIFEST.MF");
                    resources2.getClass();
                    ArrayList list2 = Collections.list(resources2);
                    list2.getClass();
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj2 : list2) {
                        URL url2 = (URL) obj2;
                        url2.getClass();
                        String url3 = url2.toString();
                        url3.getClass();
                        PathEntry entry2;
                        if (StringUtils.startsWith(url3, "jar:file:", false)) {
                            // For jar:file:/libs/a.jar!/META-INF/MANIFEST.MF, substring(4,
                            // separator) yields file:/libs/a.jar, which URI and File turn into
                            // /libs/a.jar; a URL with no ! gives null.
                            int separator = StringUtils.indexOf(6, url3, "!");
                            if (separator == -1) {
                                entry2 = null;
                            } else {
                                // Strip the "jar:" prefix and everything from the "!" separator on.
                                PathKey archivePath = ContextKey.fromPath(new File(URI.create(url3.substring(4, separator))).toString());
                                // The opened archive is paired with the shared ROOT key as its
                                // entry path.
                                ArchiveSource archive = MiscUtils.openArchive(archivePath, factory, new HexByteTransform(23));
                                PathKey identityHandle = ResourceScanner.ROOT;
                                entry2 = new PathEntry(archive, identityHandle);
                            }
                        } else {
                            entry2 = null;
                        }
                        if (entry2 != null) {
                            arrayList2.add(entry2);
                        }
                    }
                    // Directory entries come first in the result, then archive entries.
                    return ListUtils.concat(arrayList, arrayList2);
                case 15:
                    DeferredValue deferred = (DeferredValue) value;
                    ValueProvider valueProvider = deferred.provider;
                    Object current = deferred.current;
                    // Resolves only when a current value exists; otherwise it reports an illegal
                    // state, and null is returned only if that report returns.
                    if (current != null) {
                        return valueProvider.resolve(deferred, current);
                    }
                    ErrorLogger.illegalState("Value should be initialized");
                    return null;
                case 16:
                    StateHolder2 holder = ((StateOwner) value).stateHolder;
                    if (holder != null) {
                        // Starts from an empty bundle with no pairs, for performSave to fill.
                        Bundle saveState2 = BundleUtils.bundleOf(Arrays.copyOf(new PathEntry[0], 0));
                        holder.performSave(saveState2);
                        // An empty bundle becomes null, so callers get null both when there is no
                        // holder and when nothing was saved.
                        if (!saveState2.isEmpty()) {
                            return saveState2;
                        }
                    }
                    return null;
                case 17:
                    ScopeProvider owner = (SavedStateOwner) value;
                    // Registers a ScopeCallback of kind 0 bound to this owner on the owner's
                    // scope.
                    owner.getScope().register(new ScopeCallback(0, owner));
                    return Unit.INSTANCE;
                case 18:
                    ContentRowView rowView = (ContentRowView) value;
                    // Stores the composition-local value and a snapshot of its four edges; a null
                    // value leaves both fields null.
                    ChannelData channelData = (ChannelData) CompositionLocals.read(rowView, ChannelLocals.CURRENT);
                    rowView.currentKey = channelData;
                    ChannelSnapshot snapshot = null;
                    if (channelData != null) {
                        snapshot = new ChannelSnapshot(channelData.left, channelData.top, channelData.right, channelData.bottom);
                    }
                    rowView.selectedData = snapshot;
                    return Unit.INSTANCE;
                case 19:
                    // Returns value unchanged.
                    return value;
                case 20:
                    return DescriptorUtils.computeHash((InnerSerialDescriptor) value, ((InnerSerialDescriptor) value).typeParams);
                case 21:
                    ((TimeController) value).setTime(0L);
                    return Unit.INSTANCE;
                case 22:
                    // Any failure to open the link is swallowed, and the result is Unit either
                    // way.
                    try {
                        ((UriOpener) value).open("https://play.google.com/store/apps/details?id=com.example.viewer");
                        return Unit.INSTANCE;
                    } catch (Throwable unused) {
                        return Unit.INSTANCE;
                    }
                case 23:
                    SizeResolver resolver = (SizeResolver) value;
                    SizeUtils size = (SizeUtils) resolver.size.getValue();
                    long j = size.packed;
                    // Maps the packed size only when it differs from the fixed constant and
                    // isInvalid rejects it; otherwise returns null.
                    if (j != 9205357640488583168L && !SizeUtils.isInvalid(size.packed)) {
                        return resolver.mapper.map(size.packed);
                    }
                    return null;
                case 24:
                    return ((ValueBox) value).content;
                case 25:
                    ToggleHost toggleHost = (ToggleHost) value;
                    // onAction runs only while disabled holds false, and a null onAction is
                    // skipped.
                    if (!((Boolean) toggleHost.disabled.getValue()).booleanValue()) {
                        Action supplier = toggleHost.onAction;
                        if (supplier != null) {
                            supplier.invoke();
                        }
                    }
                    return Unit.INSTANCE;
                case 26:
                    ObserverRegistry observers = (ObserverRegistry) value;
                    // Passes repeat for as long as needsRerun returns true after a pass.
                    do {
                        // Each pass holds the lock for the whole delivery; a nested call on the
                        // same thread, which synchronized lets in, finds dispatching true and
                        // skips delivery.
                        synchronized (observers.lock) {
                            if (!observers.dispatching) {
                                observers.dispatching = true;
                                try {
                                    ArrayVector scopes = observers.scopes;
                                    Object[] entries = scopes.content;
                                    int scopeCount = scopes.size;
                                    for (int i6 = 0; i6 < scopeCount; i6++) {
                                        ObservedScope scope = (ObservedScope) entries[i6];
                                        // Every used slot of the scope's change set is passed to
                                        // its callback, and the set is cleared afterwards.
                                        SlotSet slotSet = scope.changes;
                                        ValueCallback callback = scope.callback;
                                        Object[] elements = slotSet.elements;
                                        long[] metadata = slotSet.metadata;
                                        // Walk the metadata in groups of 8 slots and report every occupied slot.
                                        int lastGroup = metadata.length - 2;
                                        if (lastGroup >= 0) {
                                            int group = 0;
                                            while (true) {
                                                long word = metadata[group];
                                                // The group is scanned only when this masked test
                                                // differs from the constant; otherwise all 8 slots
                                                // are passed over and the walk moves on.
                                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                                    // With lastGroup 3, group 0 gives ~(-3) >>> 31 = 0
                                                    // and count 8, while group 3 gives ~0 >>> 31 = 1 and
                                                    // count 7, so the final word is scanned one slot
                                                    // shorter.
                                                    int count = 8 - (~(group - lastGroup) >>> 31);
                                                    for (int slot = 0; slot < count; slot++) {
                                                        // A low byte below 128 marks a used slot; shifting
                                                        // the word right by 8 brings the next slot's byte
                                                        // down.
                                                        if ((word & 0xffL) < 128L) {
                                                            callback.accept(elements[(group << 3) + slot]);
                                                        }
                                                        word >>= 8;
                                                    }
                                                    // A count below 8 happens only on the last group, so
                                                    // the walk ends there.
                                                    if (count != 8) {
                                                        break;
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break;
                                                }
                                                group++;
                                            }
                                        }
                                        slotSet.clear();
                                    }
                                    // dispatching is reset on both normal exit and failure, so a
                                    // throwing callback doesn't leave later passes skipping
                                    // delivery.
                                    observers.dispatching = false;
                                } catch (Throwable th) {
                                    observers.dispatching = false;
                                    throw th;
                                }
                            }
                        }
                    } while (observers.needsRerun());
                    return Unit.INSTANCE;
                case 27:
                    LayoutState layoutState = ((LayoutStateHolder) value).state();
                    VisualPartition layoutNode = layoutState.node;
                    // Work is done only when the known child count no longer matches the node's
                    // current number of children.
                    if (layoutState.knownChildCount != ((ArrayVector) ((VectorWrapper) layoutNode.children()).vector).size) {
                        SlotMap slotMap = layoutState.entries;
                        Object[] slotValues = slotMap.values;
                        long[] slotMetadata = slotMap.metadata;
                        int lastGroup = slotMetadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = slotMetadata[group];
                                if ((((~word) << 7) & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    int count = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        // Same 8-slot group walk as in kind 26, but here every
                                        // used entry is marked dirty.
                                        if ((255 & word) < 128) {
                                            ((SlotEntry) slotValues[(group << 3) + slot]).dirty = true;
                                        }
                                        word >>= 8;
                                    }
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // Nodes with a lookahead root get a lookahead request unless measurement
                        // is already pending; other nodes are remeasured unless suspended.
                        if (layoutNode.lookaheadRoot != null) {
                            if (!layoutNode.measureState.pending) {
                                VisualPartition.scheduleLookahead(layoutNode, false, 7);
                            }
                        } else if (!layoutNode.isSuspended()) {
                            VisualPartition.scheduleRemeasure(layoutNode, false, 7);
                        }
                    }
                    return Unit.INSTANCE;
                case 28:
                    RemoteActions.update((RemoteAction) value);
                    return Unit.INSTANCE;
                default:
                    TrackedNode node2 = (TrackedNode) value;
                    // A detached node yields Defaults.EMPTY instead of a resolved value.
                    if (node2.attached) {
                        return NodeHelpers.resolve(node2);
                    }
                    return Defaults.EMPTY;
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws, so this throw only marks that the branch ends there.
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions from the resource scan propagate without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original Throwable is thrown
        // as is, without wrapping.
        throw (T) thrown;
    }
}
