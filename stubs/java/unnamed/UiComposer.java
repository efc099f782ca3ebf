// Stand-in for Jetpack Compose's composer: runs the content whole, keeps remembered values by group position, builds layout nodes.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One composition. Each pass runs the content from the top (bodies never skip); a value remembered in a
 * group is found again in the next pass by the path of group keys that leads to it and its place among the
 * group's remembered values. A value given to changed() is kept by its group and call site, since bodies
 * that always run call changed() more or less often from pass to pass. A state object read in a pass and
 * written later schedules a new pass on the main looper.
 */
public final class UiComposer {
    static UiComposer current;
    private static final List<UiComposer> active = new ArrayList<>();

    /** Nodes are created anew in every pass, so the composer is always inserting. */
    public boolean inserting = true;
    public long compoundKeyHash;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LocalsMap rootLocals;
    private Function2 content;
    private UiLayoutNode root = new UiLayoutNode();
    private Map<String, List<Object>> slots = new HashMap<>();
    private Map<String, List<Object>> nextSlots = new HashMap<>();
    private Map<String, Object> changedValues = new HashMap<>();
    private Map<String, Object> nextChangedValues = new HashMap<>();
    private static final StackWalker WALKER = StackWalker.getInstance();
    private final ArrayDeque<Frame> frames = new ArrayDeque<>();
    private final ArrayDeque<UiLayoutNode> nodes = new ArrayDeque<>();
    private final ArrayDeque<LocalsMap> locals = new ArrayDeque<>();
    private Set<Object> reads = Collections.newSetFromMap(new IdentityHashMap<>());
    private Set<Object> lastReads = reads;
    private boolean composing;
    private boolean scheduled;
    private boolean disposed;

    private static final class Frame {
        final String id;
        final List<Object> old;
        final List<Object> next = new ArrayList<>();
        final Map<Integer, Integer> childCounts = new HashMap<>();
        final Map<String, Integer> siteCounts = new HashMap<>();
        int position;

        Frame(String id, List<Object> old) {
            this.id = id;
            this.old = old == null ? Collections.emptyList() : old;
        }
    }

    public UiComposer(LocalsMap rootLocals) {
        this.rootLocals = rootLocals;
    }

    /** Sets the content and runs the first pass. */
    public void setContent(Function2 content) {
        this.content = content;
        synchronized (active) {
            if (!active.contains(this)) {
                active.add(this);
            }
        }
        compose();
    }

    public UiLayoutNode root() {
        return root;
    }

    /** Runs the whole content once, then tells remembered objects whether they entered or left. */
    public void compose() {
        if (content == null || disposed) {
            return;
        }
        UiComposer previous = current;
        current = this;
        composing = true;
        scheduled = false;
        reads = Collections.newSetFromMap(new IdentityHashMap<>());
        nextSlots = new HashMap<>();
        nextChangedValues = new HashMap<>();
        root = new UiLayoutNode();
        frames.clear();
        nodes.clear();
        locals.clear();
        nodes.push(root);
        locals.push(rootLocals);
        frames.push(new Frame("", slots.get("")));
        try {
            content.invoke(this, 1);
        } finally {
            Frame top = frames.pop();
            nextSlots.put(top.id, top.next);
            composing = false;
            current = previous;
        }
        Map<String, List<Object>> old = slots;
        slots = nextSlots;
        changedValues = nextChangedValues;
        lastReads = reads;
        dispatchRememberEvents(old, slots);
    }

    /** Ends the composition: every remembered object leaves it. */
    public void dispose() {
        disposed = true;
        synchronized (active) {
            active.remove(this);
        }
        Map<String, List<Object>> old = slots;
        slots = new HashMap<>();
        dispatchRememberEvents(old, slots);
    }

    private static void dispatchRememberEvents(Map<String, List<Object>> before, Map<String, List<Object>> after) {
        Set<Object> kept = Collections.newSetFromMap(new IdentityHashMap<>());
        for (List<Object> values : after.values()) {
            kept.addAll(values);
        }
        Set<Object> earlier = Collections.newSetFromMap(new IdentityHashMap<>());
        for (List<Object> values : before.values()) {
            for (Object value : values) {
                earlier.add(value);
                if (value instanceof RememberObserver && !kept.contains(value)) {
                    ((RememberObserver) value).onForgotten();
                }
            }
        }
        for (Object value : kept) {
            if (value instanceof RememberObserver && !earlier.contains(value)) {
                ((RememberObserver) value).onRemembered();
            }
        }
    }

    /** Called by state objects when they are read while this composer runs. */
    static void recordRead(Object state) {
        UiComposer composer = current;
        if (composer != null && composer.composing) {
            composer.reads.add(state);
        }
    }

    /** Called by state objects when their value changes: each composition that read them runs again. */
    static void stateChanged(Object state) {
        List<UiComposer> composers;
        synchronized (active) {
            composers = new ArrayList<>(active);
        }
        for (UiComposer composer : composers) {
            if (composer.lastReads.contains(state) || composer.composing && composer.reads.contains(state)) {
                composer.invalidate();
            }
        }
    }

    private void invalidate() {
        synchronized (this) {
            if (scheduled) {
                return;
            }
            scheduled = true;
        }
        handler.post(this::compose);
    }

    private void startGroup(int key) {
        Frame parent = frames.peek();
        int count = parent.childCounts.merge(key, 1, Integer::sum);
        String id = parent.id + "/" + key + ":" + count;
        frames.push(new Frame(id, slots.get(id)));
        // This is a hash of the group path, not Compose's compound key, so the values differ from
        // Compose's.
        compoundKeyHash = id.hashCode();
    }

    private void endFrame() {
        Frame frame = frames.pop();
        nextSlots.put(frame.id, frame.next);
        compoundKeyHash = frames.isEmpty() ? 0 : frames.peek().id.hashCode();
    }

    public UiComposer startRestartGroup(int key) {
        startGroup(key);
        return this;
    }

    /** Keeps the restart lambda the caller sets; the whole content re-runs, so it is not called. */
    public RestartScope endRestartGroup() {
        endFrame();
        return new RestartScope();
    }

    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    public void startReusableNode() {
        startGroup(125);
    }

    /** Ends a replace group, or with isNode a node group and its node. */
    public void endGroup(boolean isNode) {
        if (isNode) {
            nodes.pop();
        }
        endFrame();
    }

    public void createNode(Object factory) {
        UiLayoutNode node = (UiLayoutNode) ((Function0) factory).invoke();
        nodes.peek().add(node);
        nodes.push(node);
        node.locals = locals.peek();
    }

    public void useNode() {
    }

    public UiLayoutNode currentNode() {
        return nodes.peek();
    }

    /** Adds a finished leaf node (text, button, field...) under the current node and returns it. */
    public UiLayoutNode emit(UiLayoutNode node) {
        nodes.peek().add(node);
        return node;
    }

    /** Runs the block with the node as the parent of what it emits. */
    public void within(UiLayoutNode node, Runnable block) {
        nodes.peek().add(node);
        nodes.push(node);
        try {
            block.run();
        } finally {
            nodes.pop();
        }
    }

    public Object rememberedValue() {
        Frame frame = frames.peek();
        int index = frame.position++;
        // Compose gives Empty whenever it inserts, but here a stored value comes back even though
        // inserting is true.
        Object value = index < frame.old.size() ? frame.old.get(index) : Slots.EMPTY;
        frame.next.add(value);
        return value;
    }

    public void updateRememberedValue(Object value) {
        List<Object> next = frames.peek().next;
        next.set(next.size() - 1, value);
    }

    /** Keeps the value for its group and call site, and returns the one kept there in the last pass (or EMPTY). */
    private Object keep(Object value) {
        Frame frame = frames.peek();
        String site = WALKER.walk(stack -> stack.filter(step -> !step.getClassName().equals(UiComposer.class.getName()))
                .findFirst().map(step -> step.getClassName() + ":" + step.getLineNumber()).orElse(""));
        String key = frame.id + "|" + site + "|" + frame.siteCounts.merge(site, 1, Integer::sum);
        Object previous = changedValues.containsKey(key) ? changedValues.get(key) : Slots.EMPTY;
        nextChangedValues.put(key, value);
        return previous;
    }

    /** Compares the value with the one kept for it in the last pass. */
    public boolean changed(Object value) {
        Object previous = keep(value);
        return previous == Slots.EMPTY || !Strings.objectsEqual(previous, value);
    }

    public boolean changedInstance(Object value) {
        return keep(value) != value;
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public boolean changedFloat(float value) {
        return changed(value);
    }

    public boolean changedLong(long value) {
        return changed(value);
    }

    public void startDefaults() {
    }

    public void endDefaults() {
    }

    public boolean defaultsInvalid() {
        // Always true here, whereas Compose gives true only when the defaults must be computed
        // again.
        return true;
    }

    /** Bodies always run in this stand-in. */
    public boolean shouldExecute(int forced, boolean dirty) {
        return true;
    }

    public void skipToGroupEnd() {
    }

    public LocalsMap currentLocals() {
        return locals.peek();
    }

    public Object consume(LocalKey key) {
        return locals.peek().read(key);
    }
}
