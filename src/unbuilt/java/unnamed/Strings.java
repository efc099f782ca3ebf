/*
 * Gathers unrelated static helpers. Lifecycle helpers build saved-state handles and a
 * per-ViewModel coroutine scope from creation extras, and a claim step reuses a pending
 * cancellable task held by a Waiter. Focus helpers move a request down to active children, up to
 * focus-target ancestors and onto a chosen node, and they call one another: dispatchFocusAncestors
 * falls back to requestFocusDown and tryEnterFocus, and requestFocusOnNode asks canFocusNode
 * whether the previous target can let go. Text and file helpers read files, format hex, cap text
 * length and write long strings in encoded pieces, and a few helpers append modifiers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;

import app.briteto.player.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sun.misc.Unsafe;

public abstract class Strings {
    public static final ComposableLambdaHolder slideOutTransition;
    /**
     * Monitor used by viewModelScope, so concurrent calls for one ViewModel create and register at
     * most one scope.
     */
    public static final FocusLock focusLock;
    public static final ColorRole onPrimaryColor;
    /**
     * createSavedStateHandle2 looks up the registry owner, the store owner and the default
     * arguments in the extras map under these keys.
     */
    public static final ContextKey defaultArgsKey;
    public static final NoOpCallback noOpCallback;
    public static final ComposableLambdaHolder fadeOutTransition;
    public static final ContextKey savedStateRegistryOwnerKey;
    public static final ComposableLambdaHolder enterTransition;
    public static final ColorRole primaryColor;
    public static final ComposableLambdaHolder slideInTransition;
    public static final ColorRole onSurfaceVariantColor;
    public static final ContextKey viewModelStoreOwnerKey;
    public static final ColorRole onSurfaceColor;
    public static final ComposableLambdaHolder scaleInTransition;
    public static AppStateHolder appStateHolder;
    public static FocusManagerState viewModelFactory;

    static {
        // Static initialization creates every final field once, before any static method here can
        // read it.
        enterTransition = new ComposableLambdaHolder(new GeneratedFactory(14), false, 210148896);
        slideInTransition = new ComposableLambdaHolder(new LambdaArity(21), false, -2045808716);
        slideOutTransition = new ComposableLambdaHolder(new LambdaArity(22), false, 2001190386);
        fadeOutTransition = new ComposableLambdaHolder(new LambdaArity(23), false, 1072253386);
        scaleInTransition = new ComposableLambdaHolder(new LambdaArity(24), false, 1458115788);
        noOpCallback = new NoOpCallback();
        primaryColor = ColorRole.Primary;
        onSurfaceColor = ColorRole.OnSurface;
        onSurfaceVariantColor = ColorRole.OnSurfaceVariant;
        onPrimaryColor = ColorRole.OnPrimary;
        savedStateRegistryOwnerKey = new ContextKey(24);
        viewModelStoreOwnerKey = new ContextKey(25);
        defaultArgsKey = new ContextKey(26);
        focusLock = new FocusLock(8);
    }

    /**
     * The test is inclusive on all four edges, so a point at (right, bottom) counts as inside. Any
     * NaN coordinate fails, because every comparison with NaN is false.
     */
    public static final boolean rectContains(FloatRect rect, float x, float y) {
        if (x <= rect.right && rect.left <= x) {
            if (y <= rect.bottom && rect.top <= y) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the SavedHandle for the ViewModel key in the extras, either one cached in the
     * store's HandlesViewModel or a new one built from restored state plus default arguments. Each
     * missing prerequisite is logged through ErrorLogger and yields null instead of a handle.
     */
    public static final SavedHandle createSavedStateHandle2(ViewModelExtras creationExtras) {
        LinkedHashMap linkedHashMap = creationExtras.map;
        SavedStateOwner savedStateOwner = (SavedStateOwner) linkedHashMap.get(savedStateRegistryOwnerKey);
        if (savedStateOwner == null) {
            ErrorLogger.logError("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`");
            return null;
        } else {
            StoreOwner viewModelStoreOwner = (StoreOwner) linkedHashMap.get(viewModelStoreOwnerKey);
            if (viewModelStoreOwner == null) {
                ErrorLogger.logError("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`");
                return null;
            } else {
                Bundle bundle = (Bundle) linkedHashMap.get(defaultArgsKey);
                String str = (String) linkedHashMap.get(ViewModelKeys.VIEW_MODEL_KEY);
                if (str == null) {
                    ErrorLogger.logError("CreationExtras must have a value by `VIEW_MODEL_KEY`");
                    return null;
                } else {
                    // The provider must already be registered under this name, and a registered
                    // object of any other type counts as missing.
                    StateProvider provider = savedStateOwner.savedStateRegistry().findProvider("androidx.lifecycle.internal.SavedStateHandlesProvider");
                    SavedHandlesProvider savedStateHandlesProvider = null;
                    if (provider instanceof SavedHandlesProvider) {
                        savedStateHandlesProvider = (SavedHandlesProvider) provider;
                    }
                    if (savedStateHandlesProvider == null) {
                        ErrorLogger.logWarning("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call");
                        return null;
                    } else {
                        // A handle made earlier for the same key is returned as is, so restored
                        // state is consumed at most once per key.
                        LinkedHashMap linkedHashMap2 = Strings.savedStateHandlesVm(viewModelStoreOwner).handles;
                        SavedHandle savedStateHandle = (SavedHandle) linkedHashMap2.get(str);
                        if (savedStateHandle != null) {
                            return savedStateHandle;
                        } else {
                            // Restored state is handed out per key and removed once taken. With
                            // saved entries a and b, creating a leaves only b; creating b then
                            // empties the bundle and sets restoredState to null.
                            savedStateHandlesProvider.restore();
                            Bundle bundle2 = savedStateHandlesProvider.restoredState;
                            Bundle bundle4 = null;
                            if (bundle2 != null && bundle2.containsKey(str)) {
                                bundle4 = bundle2.getBundle(str);
                                if (bundle4 == null) {
                                    // A key that is present with a null bundle gets an empty
                                    // bundle. A key absent from restored state passes null to
                                    // createHandle.
                                    bundle4 = NodeUtils.bundleOf(Arrays.copyOf(new HostTypeOption[0], 0));
                                }
                                bundle2.remove(str);
                                if (bundle2.isEmpty()) {
                                    savedStateHandlesProvider.restoredState = null;
                                }
                            }
                            // The new handle is cached under the key before returning, so the next
                            // call for that key takes the early return above.
                            SavedHandle savedStateHandle2 = HandleFactory.createHandle(bundle4, bundle);
                            linkedHashMap2.put(str, savedStateHandle2);
                            return savedStateHandle2;
                        }
                    }
                }
            }
        }
    }

    /**
     * Claims the reusable task stored in a Waiter's slot by swapping in the claimed marker, then
     * resets that task for another wait. Non-Waiter continuations get a new CancellableTask built
     * with 1. A Waiter with nothing reusable to claim gets one built with 2.
     */
    public static final CancellableTask claimCompletion(ContinuationRef continuation) {
        if (!(continuation instanceof Waiter)) {
            return new CancellableTask(1, continuation);
        }
        Waiter waiter = (Waiter) continuation;
        Symbol claimedMarker = ComposableLambdas.reusableClaimed;
        long offset = Waiter.REUSABLE_OFFSET;
        Unsafe unsafe;
        CancellableTask reused;
        CancellableTask claimed;
        claim:
        while (true) {
            // The slot is read and written through Unsafe at REUSABLE_OFFSET with volatile access,
            // so each transition is visible to other threads.
            unsafe = UnsafeHolder.unsafe;
            Object state = unsafe.getObjectVolatile(waiter, offset);
            reused = null;
            // An empty slot is marked as claimed, and the method goes on to build a fresh task.
            if (state == null) {
                unsafe.putObjectVolatile(waiter, offset, claimedMarker);
                claimed = null;
                break;
            }
            if (state instanceof CancellableTask) {
                do {
                    unsafe = UnsafeHolder.unsafe;
                    // The compare-and-swap is retried while the slot still holds the same task.
                    // Once it holds something else, the outer loop re-reads it and classifies the
                    // new value.
                    if (unsafe.compareAndSwapObject(waiter, Waiter.REUSABLE_OFFSET, state, claimedMarker)) {
                        claimed = (CancellableTask) state;
                        break claim;
                    }
                } while (unsafe.getObjectVolatile(waiter, offset) == state);
                continue;
            }
            // an already claimed slot or a stored failure keeps the loop spinning
            if (state != claimedMarker && !(state instanceof Throwable)) {
                // Any value other than null, a task, the claimed marker or a Throwable is reported
                // through Failures.illegalState, and the method returns null.
                Failures.illegalState(state, "Inconsistent state ");
                return null;
            }
        }
        if (claimed != null) {
            long stateOffset = CancellableTask.STATE_OFFSET;
            Object taskState = unsafe.getObjectVolatile(claimed, stateOffset);
            // A claimed task whose state is a CompletedContinuation with a cancel handler is
            // released rather than reused, so the caller gets a new task instead.
            if (taskState instanceof CompletedContinuation && ((CompletedContinuation) taskState).cancelHandler != null) {
                claimed.release();
            } else {
                // Otherwise the task's decision field and state are reset before it is handed
                // back, so it starts over from the active marker.
                unsafe.putIntVolatile(claimed, CancellableTask.DECISION_OFFSET, 536870911);
                unsafe.putObjectVolatile(claimed, stateOffset, ActiveMarker.INSTANCE);
                reused = claimed;
            }
            if (reused != null) {
                return reused;
            }
        }
        return new CancellableTask(2, continuation);
    }

    /**
     * Fetches the HandlesViewModel from the owner's ModelStore through ResultHolder, using a
     * HandlesVmFactory and the owner's default extras. Every call asks under the same fixed key
     * string.
     */
    public static final HandlesViewModel savedStateHandlesVm(StoreOwner viewModelStoreOwner) {
        HandlesVmFactory viewModelStoreHolder = new HandlesVmFactory();
        DefaultExtras factoryO = StringRes.defaultExtras(viewModelStoreOwner);
        ModelStore store = ((StoreOwnerImpl) viewModelStoreOwner).viewModelStore();
        return (HandlesViewModel) new ResultHolder(store, viewModelStoreHolder, factoryO).get(ClassRefs.kotlinClass(HandlesViewModel.class), "androidx.lifecycle.internal.SavedStateHandlesVM");
    }

    /**
     * Returns the coroutine scope attached to the ViewModel as a closeable, creating and attaching
     * it on first use.
     */
    public static final ViewModelCoroutineScope viewModelScope(ScopedViewModel viewModelContext) {
        ViewModelCoroutineScope viewModelCoroutineScope;
        // Lookup and creation both happen under the shared focusLock, so two threads asking at
        // once cannot attach two different scopes.
        synchronized (focusLock) {
            viewModelCoroutineScope = (ViewModelCoroutineScope) viewModelContext.getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (viewModelCoroutineScope == null) {
                CoroutineCtx context = EmptyCoroutineHolder.instance;
                try {
                    DispatcherBase defaultDispatcher = DispatcherDefaults.defaultDispatcher;
                    context = MainDispatcherHolder.dispatcher.immediate;
                } catch (NotImplementedFailure | IllegalStateException e) {
                    // no main dispatcher available, the empty context is used
                }
                // The scope's context is the immediate main dispatcher when one is available,
                // otherwise the empty context, combined with the job from supervisorJob.
                viewModelCoroutineScope = new ViewModelCoroutineScope(context.plus(CommonUtils.supervisorJob()));
                // Registering the scope under the same key lets later calls find it instead of
                // building another.
                viewModelContext.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", viewModelCoroutineScope);
            }
        }
        return viewModelCoroutineScope;
    }

    /**
     * Appends a PointerHandlerModifier after the given modifier, keeping the existing chain first.
     */
    public static final UiModifier withPointerHandler(UiModifier modifier, PointerEventHandler onPointerEvent, PointerScopeRef density, PointerDragState key2, boolean enabled) {
        return modifier.then(new PointerHandlerModifier(onPointerEvent, density, key2, enabled));
    }

    /**
     * Tests the character at position with the predicate and returns null when it passes; charAt
     * throws StringIndexOutOfBoundsException when position is outside input. For input "12a4",
     * position 2 and expected "digit", a rejecting predicate yields the message "Expected digit,
     * but got 'a' at position 2".
     */
    public static final ParseError expectChar(String input, String expected, int position, UnaryCallback charPredicate) {
        char actual = input.charAt(position);
        return (Boolean) charPredicate.invoke(actual) ? null : instantParseError(input, "Expected " + expected + ", but got '" + actual + "' at position " + position);
    }

    /**
     * Builds a ParseError with 10 as its first argument. The message names the Instant parse and
     * quotes the input after truncateString with limit 64, while the full input is passed
     * separately.
     */
    public static final ParseError instantParseError(String input, String message) {
        return new ParseError(10, message + " when parsing an Instant from \"" + truncateString(64, input) + '\"', input);
    }

    /**
     * Sends a focus request down the tree. State ordinals 0 and 3 give None, 2 gives Cancelled,
     * and 1 recurses into the active child, trying this node's onExit only when the child returns
     * None. Ordinal 1 without an active child logs an error and yields null.
     */
    public static final FocusResult requestFocusDown(FocusTarget node, int direction) {
        int ordinal = node.focusState().ordinal();
        FocusResult none = FocusResult.None;
        if (ordinal != 0) {
            FocusResult childResult = null;
            FocusResult cancelled = FocusResult.Cancelled;
            if (ordinal == 1) {
                FocusTarget child = ViewModelKeys.activeChild(node);
                if (child != null) {
                    FocusResult result = requestFocusDown(child, direction);
                    if (result != none) {
                        childResult = result;
                    }
                    if (childResult == null) {
                        // isExiting stops a nested call on this node from running onExit again
                        // while it is already running; the nested call returns None. The finally
                        // block clears the flag even if onExit throws.
                        if (!node.isExiting) {
                            node.isExiting = true;
                            try {
                                FocusPropsHolder properties = node.fetchFocusProperties();
                                FocusRequest request = new FocusRequest(direction);
                                FocusOwnerState focusOwner = (FocusOwnerState) ((OwnerView) NodeUtils.requireOwner(node)).getFocusOwner();
                                // Comparing the active target before and after onExit shows
                                // whether the callback moved focus. A cancelled request gives
                                // Cancelled, no change or no target gives None, and a move gives
                                // Redirected unless FocusRequesters.DEFAULT equals CANCEL.
                                FocusTarget before = focusOwner.activeFocusTarget();
                                properties.onExit.accept(request);
                                FocusTarget after = focusOwner.activeFocusTarget();
                                if (request.cancelled) {
                                    FocusRequesters requesters = FocusRequesters.INSTANCE;
                                    return cancelled;
                                }
                                if (before == after || after == null) {
                                    return none;
                                }
                                if (FocusRequesters.DEFAULT == FocusRequesters.CANCEL) {
                                    return cancelled;
                                }
                                return FocusResult.Redirected;
                            } finally {
                                node.isExiting = false;
                            }
                        }
                        return none;
                    }
                    return childResult;
                }
                ErrorLogger.logError("ActiveParent with no focused child");
                return null;
            }
            if (ordinal == 2) {
                return cancelled;
            }
            if (ordinal != 3) {
                Unreachable.fail();
                return null;
            }
        }
        return none;
    }

    /**
     * Runs the node's onEnter once with a new FocusRequest and reports the same outcomes as the
     * onExit path of requestFocusDown: Cancelled, None or Redirected. isEntering stops a nested
     * call on the same node from re-running onEnter.
     */
    public static final FocusResult tryEnterFocus(FocusTarget focusTargetNode, int direction) {
        if (!focusTargetNode.isEntering) {
            focusTargetNode.isEntering = true;
            try {
                FocusPropsHolder properties = focusTargetNode.fetchFocusProperties();
                FocusRequest focusRequest = new FocusRequest(direction);
                FocusOwnerState focusOwner = (FocusOwnerState) ((OwnerView) NodeUtils.requireOwner(focusTargetNode)).getFocusOwner();
                FocusTarget before = focusOwner.activeFocusTarget();
                properties.onEnter.accept(focusRequest);
                FocusTarget after = focusOwner.activeFocusTarget();
                if (focusRequest.cancelled) {
                    FocusRequesters focusStatus = FocusRequesters.INSTANCE;
                    return FocusResult.Cancelled;
                }
                if (before == after || after == null) {
                    return FocusResult.None;
                }
                return FocusRequesters.DEFAULT == FocusRequesters.CANCEL ? FocusResult.Cancelled : FocusResult.Redirected;
            } finally {
                focusTargetNode.isEntering = false;
            }
        } else {
            return FocusResult.None;
        }
    }

    /**
     * Moves a request toward focus-target ancestors. Ordinals 0 and 2 give None, and 1 passes the
     * request down through requestFocusDown on the active child. Ordinal 3 finds the nearest
     * focus-target ancestor and acts on that ancestor's state.
     */
    public static final FocusResult dispatchFocusAncestors(FocusTarget node, int direction) {
        int ordinal = node.focusState().ordinal();
        FocusResult none = FocusResult.None;
        if (ordinal != 0) {
            FocusResult ancestorResult = null;
            if (ordinal == 1) {
                FocusTarget child = ViewModelKeys.activeChild(node);
                if (child != null) {
                    return requestFocusDown(child, direction);
                }
                ErrorLogger.logError("ActiveParent with no focused child");
                return null;
            }
            if (ordinal != 2) {
                if (ordinal == 3) {
                    // The upward walk starts at this node's parent within its own layout node,
                    // then continues one layout node at a time toward the root.
                    if (!node.node.isAttached) {
                        StateChecks.fail("visitAncestors called on an unattached node");
                    }
                    UiNode current = node.node.parent;
                    UiLayoutNode layoutNode = NodeUtils.requireLayoutNode(node);
                    UiNode found;
                    // walk up the tree to the nearest focus target ancestor
                    search:
                    while (true) {
                        if (layoutNode == null) {
                            found = null;
                            break;
                        }
                        // A layout node's chain is scanned only when its tail's aggregate kind
                        // bits include 0x400; other chains are skipped whole.
                        if ((((UiNode) layoutNode.nodes.tail).aggregateChildKindSet & 0x400) != 0) {
                            for (; current != null; current = current.parent) {
                                if ((current.kindSet & 0x400) != 0) {
                                    found = current;
                                    NodeVector stack = null;
                                    while (found != null) {
                                        if (found instanceof FocusTarget) {
                                            break search;
                                        }
                                        // A delegating node with matching delegates is expanded. A
                                        // single match is examined in place through the continue
                                        // below. Two or more are pushed onto a stack created on
                                        // first need and taken back through popOrNull.
                                        if ((found.kindSet & 0x400) != 0 && found instanceof DelegatingUiNode) {
                                            UiNode delegate = ((DelegatingUiNode) found).delegate;
                                            int count = 0;
                                            for (; delegate != null; delegate = delegate.child) {
                                                if ((delegate.kindSet & 0x400) != 0) {
                                                    if (++count == 1) {
                                                        found = delegate;
                                                    } else {
                                                        if (stack == null) {
                                                            stack = new NodeVector(new UiNode[16]);
                                                        }
                                                        if (found != null) {
                                                            stack.add(found);
                                                            found = null;
                                                        }
                                                        stack.add(delegate);
                                                    }
                                                }
                                            }
                                            if (count == 1) {
                                                continue;
                                            }
                                        }
                                        found = NodeUtils.popOrNull(stack);
                                    }
                                }
                            }
                        }
                        layoutNode = layoutNode.parentNode();
                        if (layoutNode != null) {
                            NodeChainRef chain = layoutNode.nodes;
                            if (chain != null) {
                                // The scan resumes from the head of the parent layout node's
                                // chain. With no parent or no chain the walk ends and found stays
                                // null.
                                current = (HeadNode) chain.head;
                                continue;
                            }
                        }
                        current = null;
                    }
                    FocusTarget ancestor = (FocusTarget) found;
                    if (ancestor == null) {
                        return none;
                    }
                    // The ancestor's state decides the result: 0 tries onEnter on it, 1 redirects
                    // through that ancestor's active child, and 2 gives Cancelled. State 3 keeps
                    // climbing and tries onEnter on this ancestor only when the climb returns
                    // None.
                    int ancestorOrdinal = ancestor.focusState().ordinal();
                    if (ancestorOrdinal != 0) {
                        if (ancestorOrdinal != 1) {
                            if (ancestorOrdinal != 2) {
                                if (ancestorOrdinal == 3) {
                                    FocusResult result = dispatchFocusAncestors(ancestor, direction);
                                    if (result != none) {
                                        ancestorResult = result;
                                    }
                                    if (ancestorResult == null) {
                                        return tryEnterFocus(ancestor, direction);
                                    }
                                    return ancestorResult;
                                }
                                Unreachable.fail();
                                return null;
                            }
                            return FocusResult.Cancelled;
                        }
                        return dispatchFocusAncestors(ancestor, direction);
                    }
                    return tryEnterFocus(ancestor, direction);
                }
                Unreachable.fail();
                return null;
            }
        }
        return none;
    }

    /**
     * Makes node the active focus target and returns whether it still is after all focus-change
     * callbacks. If it already is, it only re-sends its current state and returns true.
     */
    public static final boolean requestFocusOnNode(FocusTarget node) {
        FocusOwnerState focusOwner = (FocusOwnerState) ((OwnerView) NodeUtils.requireOwner(node)).getFocusOwner();
        FocusTarget previous = focusOwner.activeFocusTarget();
        FocusStateValue state = node.focusState();
        if (previous == node) {
            node.dispatchFocusChange(state, state);
            return true;
        }
        // The move is attempted when a previous target exists with canSwitch false, when node's
        // canSwitch is true, or while a focus transaction is ongoing, since && binds tighter than
        // ||. In any other case the method returns false without changes.
        if (previous != null && !previous.canSwitch || node.canSwitch
                || ((FocusOwnerState) ((OwnerView) NodeUtils.requireOwner(node)).getFocusOwner()).transactions.isOngoing()) {
            NodeVector previousAncestors;
            if (previous != null) {
                // Collects the focus-target ancestors of the previous target, nearest first, with
                // the same upward walk as dispatchFocusAncestors.
                previousAncestors = new NodeVector(new FocusTarget[16]);
                if (!previous.node.isAttached) {
                    StateChecks.fail("visitAncestors called on an unattached node");
                }
                UiNode current = previous.node.parent;
                UiLayoutNode layoutNode = NodeUtils.requireLayoutNode(previous);
                while (layoutNode != null) {
                    if ((((UiNode) layoutNode.nodes.tail).aggregateChildKindSet & 0x400) != 0) {
                        for (; current != null; current = current.parent) {
                            if ((current.kindSet & 0x400) != 0) {
                                UiNode candidate = current;
                                NodeVector stack = null;
                                while (candidate != null) {
                                    if (candidate instanceof FocusTarget) {
                                        previousAncestors.add((FocusTarget) candidate);
                                    } else if ((candidate.kindSet & 0x400) != 0 && candidate instanceof DelegatingUiNode) {
                                        UiNode delegate = ((DelegatingUiNode) candidate).delegate;
                                        int count = 0;
                                        for (; delegate != null; delegate = delegate.child) {
                                            if ((delegate.kindSet & 0x400) != 0) {
                                                if (++count == 1) {
                                                    candidate = delegate;
                                                } else {
                                                    if (stack == null) {
                                                        stack = new NodeVector(new UiNode[16]);
                                                    }
                                                    if (candidate != null) {
                                                        stack.add(candidate);
                                                        candidate = null;
                                                    }
                                                    stack.add(delegate);
                                                }
                                            }
                                        }
                                        if (count == 1) {
                                            continue;
                                        }
                                    }
                                    candidate = NodeUtils.popOrNull(stack);
                                }
                            }
                        }
                    }
                    layoutNode = layoutNode.parentNode();
                    if (layoutNode != null) {
                        NodeChainRef chain = layoutNode.nodes;
                        if (chain != null) {
                            current = (HeadNode) chain.head;
                            continue;
                        }
                    }
                    current = null;
                }
            } else {
                previousAncestors = null;
            }
            Object[] commonAncestors = new FocusTarget[16];
            Object[] newAncestors = new FocusTarget[16];
            if (!node.node.isAttached) {
                StateChecks.fail("visitAncestors called on an unattached node");
            }
            UiNode current = node.node.parent;
            UiLayoutNode layoutNode = NodeUtils.requireLayoutNode(node);
            // previousOutside drops to 0 when the previous target is itself an ancestor of node.
            int previousOutside = 1;
            int commonCount = 0;
            int newCount = 0;
            while (layoutNode != null) {
                if ((((UiNode) layoutNode.nodes.tail).aggregateChildKindSet & 0x400) != 0) {
                    for (; current != null; current = current.parent) {
                        if ((current.kindSet & 0x400) != 0) {
                            UiNode candidate = current;
                            NodeVector stack = null;
                            while (candidate != null) {
                                int notTarget;
                                if (candidate instanceof FocusTarget) {
                                    FocusTarget ancestor = (FocusTarget) candidate;
                                    // Ancestors shared with the previous target go to
                                    // commonAncestors and the rest to newAncestors; with no
                                    // previous target, all of them are new.
                                    if (objectsEqual(previousAncestors != null ? Boolean.valueOf(previousAncestors.contains(ancestor)) : null, Boolean.TRUE)) {
                                        int newSize = commonCount + 1;
                                        if (commonAncestors.length < newSize) {
                                            int length = commonAncestors.length;
                                            // Growth doubles the capacity, or takes the needed
                                            // size if that is larger: adding a 17th entry to a
                                            // 16-slot array makes it 32 slots.
                                            Object[] grown = new Object[Math.max(newSize, length * 2)];
                                            System.arraycopy(commonAncestors, 0, grown, 0, length);
                                            commonAncestors = grown;
                                        }
                                        commonAncestors[commonCount] = ancestor;
                                        commonCount = newSize;
                                    } else {
                                        int newSize = newCount + 1;
                                        if (newAncestors.length < newSize) {
                                            int length = newAncestors.length;
                                            Object[] grown = new Object[Math.max(newSize, length * 2)];
                                            System.arraycopy(newAncestors, 0, grown, 0, length);
                                            newAncestors = grown;
                                        }
                                        newAncestors[newCount] = ancestor;
                                        newCount = newSize;
                                    }
                                    if (ancestor == previous) {
                                        previousOutside = 0;
                                    }
                                    notTarget = 0;
                                } else {
                                    notTarget = 1;
                                }
                                if (notTarget != 0 && (candidate.kindSet & 0x400) != 0 && candidate instanceof DelegatingUiNode) {
                                    UiNode delegate = ((DelegatingUiNode) candidate).delegate;
                                    int count = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 0x400) != 0) {
                                            if (++count == 1) {
                                                candidate = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new NodeVector(new UiNode[16]);
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate);
                                                    candidate = null;
                                                }
                                                stack.add(delegate);
                                            }
                                        }
                                    }
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                candidate = NodeUtils.popOrNull(stack);
                            }
                        }
                    }
                }
                layoutNode = layoutNode.parentNode();
                NodeChainRef chain;
                if (layoutNode != null && (chain = layoutNode.nodes) != null) {
                    current = (HeadNode) chain.head;
                } else {
                    current = null;
                }
            }
            // Continues only when the previous target is an ancestor of node, is absent, or is
            // released by canFocusNode without force.
            if (previousOutside == 0 || previous == null || canFocusNode(previous, false)) {
                CommonUtils.observeReads(node, new ClosureHolder(17, node));
                // An invalidation is scheduled for node states with ordinal 1 or 3, but not for
                // ordinals 0 and 2.
                int ordinal = node.focusState().ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                Unreachable.fail();
                                return false;
                            }
                            ((FocusOwnerState) ((OwnerView) NodeUtils.requireOwner(node)).getFocusOwner()).scheduleInvalidation(node);
                        }
                    } else {
                        ((FocusOwnerState) ((OwnerView) NodeUtils.requireOwner(node)).getFocusOwner()).scheduleInvalidation(node);
                    }
                }
                FocusStateValue inactive = FocusStateValue.Inactive;
                FocusStateValue active = FocusStateValue.Active;
                // A previous target outside node's ancestry is told it moved from Active to
                // Inactive.
                if (previousOutside != 0 && previous != null) {
                    previous.dispatchFocusChange(active, inactive);
                }
                FocusStateValue activeParent = FocusStateValue.ActiveParent;
                // The previous target's ancestors are notified from the last collected, which is
                // the farthest from it, down to the nearest. Each step first checks that node is
                // still the owner's active target and returns false otherwise, so a callback that
                // moves focus stops the sequence.
                if (previousAncestors != null) {
                    int index = previousAncestors.size - 1;
                    Object[] content = previousAncestors.content;
                    if (index < content.length) {
                        for (; index >= 0; index--) {
                            FocusTarget ancestor = (FocusTarget) content[index];
                            if (focusOwner.activeFocusTarget() != node) {
                                return false;
                            }
                            ancestor.dispatchFocusChange(activeParent, inactive);
                        }
                    }
                }
                newCount--;
                if (newCount < newAncestors.length) {
                    for (; newCount >= 0; newCount--) {
                        FocusTarget ancestor = (FocusTarget) newAncestors[newCount];
                        if (focusOwner.activeFocusTarget() != node) {
                            return false;
                        }
                        // Node's new ancestors, farthest first, move to ActiveParent, from Active
                        // for the previous target and from Inactive for the rest.
                        ancestor.dispatchFocusChange(ancestor == previous ? active : inactive, activeParent);
                    }
                }
                // Node goes last, from its original state to Active. The result is true only if no
                // callback moved focus away during that call.
                if (focusOwner.activeFocusTarget() == node) {
                    node.dispatchFocusChange(state, active);
                    if (focusOwner.activeFocusTarget() == node) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Decides whether a node can give up focus. Ordinals 0 and 3 return true without notifying,
     * and 2 returns forced. Ordinal 1 returns true and moves the node from ActiveParent to
     * Inactive when it has no active child or that child can give up focus too.
     */
    public static final boolean canFocusNode(FocusTarget focusTargetNode, boolean forced) {
        int ordinal = focusTargetNode.focusState().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                FocusTarget child = ViewModelKeys.activeChild(focusTargetNode);
                if (child != null ? canFocusNode(child, forced) : true) {
                    focusTargetNode.dispatchFocusChange(FocusStateValue.ActiveParent, FocusStateValue.Inactive);
                    return true;
                }
                return false;
            }
            if (ordinal == 2) {
                return forced;
            }
            if (ordinal != 3) {
                Unreachable.fail();
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the whole file with the charset from CharsetsHolder.utf8 in 8192-char chunks until
     * read returns -1. On any failure the reader is closed through closeFinally with that error
     * and the error is rethrown; otherwise it is closed after the read.
     */
    public static String readFileText(File file) throws IOException {
        Charset charset = CharsetsHolder.utf8;
        InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), charset);
        String string;
        try {
            StringWriter stringWriter = new StringWriter();
            char[] buffer = new char[8192];
            for (int read = inputStreamReader.read(buffer); read >= 0; read = inputStreamReader.read(buffer)) {
                stringWriter.write(buffer, 0, read);
            }
            string = stringWriter.toString();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CommonHelpers.closeFinally(inputStreamReader, th);
            }
        }
        inputStreamReader.close();
        return string;
    }

    /**
     * Throws UninitializedPropertyError with the message "lateinit property <name> has not been
     * initialized", after trimStackTraceBelow with this class's name.
     */
    public static void throwLateinit(String str) {
        String message = ComposeHelpers.concat("lateinit property ", str, " has not been initialized");
        UninitializedPropertyError error = new UninitializedPropertyError(message);
        trimStackTraceBelow(error, Strings.class.getName());
        throw error;
    }

    /**
     * Zero returns "0" directly. Other values are split into eight nibbles from the highest down,
     * and leading '0' characters are dropped: 255 has nibbles 0,0,0,0,0,0,15,15, and -1 keeps all
     * eight digits because the shifts are masked.
     */
    public static final String intToHex(int i) {
        if (i == 0) {
            return "0";
        }
        char[] hexDigits = NodeUtils.hexDigits;
        char[] digits = new char[]{hexDigits[(i >> 28) & 15], hexDigits[(i >> 24) & 15], hexDigits[(i >> 20) & 15], hexDigits[(i >> 16) & 15], hexDigits[(i >> 12) & 15], hexDigits[(i >> 8) & 15], hexDigits[(i >> 4) & 15], hexDigits[i & 15]};
        int start = 0;
        // skip leading zeros
        for (; start < 8 && digits[start] == '0'; start++) {
        }
        return CharArrays.concatToString(digits, start, 8);
    }

    /**
     * Caps text at 5000 chars; text of that length or shorter is returned as the same object.
     */
    public static final CharSequence limitCharSequence(CharSequence charSequence) {
        if (charSequence.length() <= 5000) {
            return charSequence;
        }
        // do not cut a surrogate pair in half
        if (Character.isHighSurrogate(charSequence.charAt(4999)) && Character.isLowSurrogate(charSequence.charAt(5000))) {
            // For a 6000-char text whose indexes 4999 and 5000 hold one surrogate pair, the result
            // has 4999 chars.
            charSequence = StringUtils.takePrefix(charSequence, 4999);
        } else {
            charSequence = StringUtils.takePrefix(charSequence, 5000);
        }
        return charSequence;
    }

    /**
     * Writes str encoded with charset. Strings under 16384 chars are encoded with one getBytes
     * call. Longer ones go through an encoder that replaces malformed or unmappable input, in
     * pieces of up to 8192 chars.
     */
    public static final void writeStringChunked(FileOutputStream fileOutputStream, String str, Charset charset) throws IOException {
        if (str.length() < 16384) {
            byte[] bytes = str.getBytes(charset);
            fileOutputStream.write(bytes);
            return;
        }
        CharsetEncoder encoder = charset.newEncoder();
        CodingErrorAction action = CodingErrorAction.REPLACE;
        CharsetEncoder replacingEncoder = encoder.onMalformedInput(action).onUnmappableCharacter(action);
        CharBuffer charBuffer = CharBuffer.allocate(8192);
        // The byte buffer holds a full char buffer's output: for a charset whose maxBytesPerChar
        // is 3.0 it gets 8192 × 3 = 24576 bytes.
        ByteBuffer byteBuffer = ByteBuffer.allocate(8192 * (int) (float) Math.ceil(replacingEncoder.maxBytesPerChar()));
        int carried = 0;
        int end;
        for (int start = 0; start < str.length(); start = end) {
            // carried counts a char kept at index 0 from the previous piece, so only 8192 -
            // carried new chars are copied after it. endOfInput is true only for the piece that
            // reaches the end of str.
            int count = Math.min(8192 - carried, str.length() - start);
            end = start + count;
            char[] chars = charBuffer.array();
            str.getChars(start, end, chars, carried);
            ((Buffer) charBuffer).limit(count + carried);
            int length = str.length();
            carried = 1;
            // Any result other than underflow logs a warning and stops writing, leaving the rest
            // of str unwritten.
            if (!replacingEncoder.encode(charBuffer, byteBuffer, end == length).isUnderflow()) {
                ErrorLogger.logWarning("Check failed.");
                break;
            }
            fileOutputStream.write(byteBuffer.array(), 0, byteBuffer.position());
            // an unencoded leftover char moves to the front for the next chunk
            if (charBuffer.position() != charBuffer.limit()) {
                // A high surrogate at the end of a piece stays unencoded until its low surrogate
                // arrives with the next piece; only that one char is carried.
                charBuffer.put(0, charBuffer.get());
            } else {
                carried = 0;
            }
            ((Buffer) charBuffer).clear();
            ((Buffer) byteBuffer).clear();
        }
    }

    /**
     * Builds a background from a brush: a DraggableModifier with color 0, the brush, the default
     * shape and 1.
     */
    public static UiModifier background(UiModifier modifier, DragHandler brush) {
        ShapeDefault shape = UiComponents.defaultShape;
        return modifier.then(new DraggableModifier(0L, brush, shape, 1));
    }

    /**
     * Builds a background from a color: a DraggableModifier with the color, no brush, the given
     * shape and 2.
     */
    public static final UiModifier background(UiModifier modifier, long color, DensityFn shape) {
        return modifier.then(new DraggableModifier(color, null, shape, 2));
    }

    /**
     * Both layer helpers pass zero for the four floats and the longs. They differ only in the
     * shape, given here and null in clipLayer, and in the final int argument.
     */
    public static final UiModifier graphicsLayer(UiModifier modifier, DensityFn shape) {
        return ButtonHelpers.layer(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0L, shape, true, 0L, 0L, 1042431);
    }

    public static final UiModifier clipLayer(UiModifier modifier) {
        return ButtonHelpers.layer(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0L, null, true, 0L, 0L, 1044479);
    }
}
