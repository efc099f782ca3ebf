/*
 * A single callback type whose invoke runs one of nine bodies chosen by kind, casting the four
 * captured objects and the argument to whatever types that body expects. The constructors decide
 * which object lands in which field, and each body's casts depend on that placement. Kinds 0, 7
 * and 8 register a keyed item list on a list scope. Kinds 2 and the default check one animation
 * step and may stop it, kind 3 advances timed slots from a frame time, and kind 4 sums packed
 * sizes. Kinds 1, 5 and 6 wire up an attachment and return an object for its later teardown.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class ActionDispatcher implements UnaryCallback {
    // Selects which of the bodies in invoke runs over the captured values.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes kind 4 and stores the objects in the order case 4 casts them; position is not stored.
     */
    public ActionDispatcher(ArrayList arrayList, Tally tally, List list, int position, Axis axis) {
        this.kind = 4;
        this.first = arrayList;
        this.second = tally;
        this.third = list;
        this.fourth = axis;
    }

    /**
     * Fixes kind 8, putting the measurer in fourth and the callback in third, which is the layout
     * case 8 reads back.
     */
    public ActionDispatcher(CatalogState catalogState, BinaryFunction binaryFunction, DataViewModel measurer, UnaryCallback frameCallback) {
        this.kind = 8;
        this.first = catalogState;
        this.second = binaryFunction;
        this.fourth = measurer;
        this.third = frameCallback;
    }

    /**
     * General form: the caller picks kind and must pass the objects in the order that case casts
     * them, or invoke fails with a ClassCastException.
     */
    public ActionDispatcher(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The list goes in first and the player in second, the reverse of their parameter order,
     * to match the casts in case 6.
     */
    public ActionDispatcher(PlaybackPlayer player, List list, MutableStateHolder box, IntState index) {
        this.kind = 6;
        this.second = player;
        this.first = list;
        this.third = box;
        this.fourth = index;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Any kind outside 0 to 8 runs the default body.
        switch (kind) {
            // Registers list.size() items on the scope, with key, content-type and item-content
            // objects all built over the same list, so their positions line up.
            case 0:
                List list = (List) first;
                String label = (String) second;
                UnaryCallback frameCallback = (UnaryCallback) third;
                UnaryCallback transformFunction = (UnaryCallback) fourth;
                ((ListScope) argument).getClass();
                ContentTypeProvider contentTypeProvider = new ContentTypeProvider(0);
                CancelHandler cancelHandler = new CancelHandler(5, contentTypeProvider, list);
                ItemFactory itemFactory = new ItemFactory(1, list);
                ItemRenderer itemRenderer = new ItemRenderer(list, label, frameCallback, transformFunction, 0);
                ComposableLambdaHolder keyedLambda = new ComposableLambdaHolder(itemRenderer, true, 802480018);
                ((ListScope) argument).addItems(list.size(), cancelHandler, itemFactory, keyedLambda);
                return unit;
            case 1:
                Subscription subscription = (Subscription) first;
                Registry registry = (Registry) second;
                Route route = (Route) third;
                Dispatch dispatch = (Dispatch) fourth;
                Scope scope = (Scope) argument;
                // When the subscription is inactive nothing is attached, but a DisposalResult is
                // still returned.
                if (subscription.isActive()) {
                    Handle handle = subscription.handle;
                    Tag tag = subscription.firstTag;
                    Tag tag2 = subscription.secondTag;
                    // The holder is passed to the wrapper empty and filled only after the stage
                    // attach, so the wrapper, the registry's current slot and the subscription all
                    // end up pointing at the same reporter.
                    RefHolder holder = new RefHolder();
                    Wrapper wrapper = new Wrapper(handle, tag, holder, 23);
                    Stage stage = registry.stage;
                    stage.attach(route, dispatch, wrapper, tag2);
                    Reporter reporter = new Reporter(registry, stage);
                    registry.current.set(reporter);
                    holder.value = reporter;
                    subscription.reporter = reporter;
                }
                return new DisposalResult(1);
            case 2:
                Counter counter = (Counter) first;
                Easing easing = (Easing) second;
                Counter counter2 = (Counter) third;
                Owner owner = (Owner) fourth;
                AnimationRun animation = (AnimationRun) argument;
                // Delta is the move since the last observed value; the counter is then updated so
                // the next call measures from here.
                float floatValue = ((Number) animation.value.getValue()).floatValue() - counter.value;
                float mapped = easing.map(floatValue);
                counter.value = ((Number) animation.value.getValue()).floatValue();
                counter2.value = ((Number) animation.source.mapper.apply(animation.state)).floatValue();
                // Stops the run when easing changes the delta by more than half a unit, for
                // example a delta of 10 mapped to 9.2 differs by 0.8 and stops it.
                if (Math.abs(floatValue - mapped) > 0.5f) {
                    animation.running.setValue(Boolean.FALSE);
                    animation.stopSignal.trigger();
                }
                owner.getClass();
                return unit;
            case 3:
                StateRef box = (MutableStateHolder) first;
                Clock clock = (Clock) second;
                Counter counter3 = (Counter) third;
                ContextOwner contextOwner = (ContextOwner) fourth;
                // The argument is a frame time; a long held in the box, when present, replaces it
                // as the playback time.
                long longValue = ((Long) argument).longValue();
                StateRef value = (StateRef) box.getValue();
                long longValue2 = value != null ? ((Number) value.getValue()).longValue() : longValue;
                long startTime = clock.startTime;
                SlotVector slots = clock.slots;
                // Start time equal to Long.MIN_VALUE marks that no frame has been seen yet; on
                // that first frame, or whenever the duration scale changed, the clock rebases to
                // this frame, flags every slot to restart and caches the new scale.
                if (startTime == Long.MIN_VALUE || counter3.value != MotionScale.durationScale(contextOwner.getContext())) {
                    clock.startTime = longValue;
                    Object[] slotItems = slots.items;
                    int slotCount = slots.size;
                    for (int slotIndex = 0; slotIndex < slotCount; slotIndex++) {
                        ((Slot) slotItems[slotIndex]).needsRestart = true;
                    }
                    counter3.value = MotionScale.durationScale(contextOwner.getContext());
                }
                float scale = counter3.value;
                // With a zero scale every slot jumps straight to its target and is flagged to
                // restart; the running state is left untouched.
                if (scale == 0.0f) {
                    Object[] slotItems2 = slots.items;
                    int slotCount2 = slots.size;
                    for (int slotIndex2 = 0; slotIndex2 < slotCount2; slotIndex2++) {
                        Slot slot = (Slot) slotItems2[slotIndex2];
                        Object target = slot.spec.target;
                        slot.state.setValue(target);
                        slot.needsRestart = true;
                    }
                } else {
                    // Elapsed time is stretched by the scale, so a time of 1600 with start 1000
                    // and scale 2 gives 300.
                    long elapsed = (long) ((longValue2 - clock.startTime) / scale);
                    Object[] slotItems3 = slots.items;
                    int slotCount3 = slots.size;
                    boolean allFinished = true;
                    for (int slotIndex3 = 0; slotIndex3 < slotCount3; slotIndex3++) {
                        Slot slot2 = (Slot) slotItems3[slotIndex3];
                        boolean finished = slot2.finished;
                        // Slots already finished are skipped and keep their last value.
                        if (!finished) {
                            slot2.host.pending.setValue(Boolean.FALSE);
                            // A restarted slot takes the current elapsed time as its offset, so
                            // its own play time begins at zero.
                            if (slot2.needsRestart) {
                                slot2.needsRestart = false;
                                slot2.startOffset = elapsed;
                            }
                            long playTime = elapsed - slot2.startOffset;
                            Object current = slot2.spec.valueAt(playTime);
                            slot2.state.setValue(current);
                            boolean done = slot2.spec.isFinishedAt(playTime);
                            slot2.finished = done;
                            finished = done;
                        }
                        if (!finished) {
                            allFinished = false;
                        }
                    }
                    // Running stays true while at least one slot has not finished.
                    clock.running.setValue(Boolean.valueOf(!allFinished));
                }
                return unit;
            case 4:
                List totals = (List) first;
                Tally tally = (Tally) second;
                List list3 = (List) third;
                Axis axis = (Axis) fourth;
                Measure measure = (Measure) argument;
                Sizes sizes = measure.sizes;
                // A null size table counts as empty, giving a total of zero.
                int count = sizes != null ? sizes.count() : 0;
                int total = 0;
                for (int index = 0; index < count; index++) {
                    // A vertical axis adds the low half of each entry, any other orientation the
                    // high half.
                    Direction orientation = axis.orientation;
                    Sizes sizes2 = measure.sizes;
                    // Each entry packs width in the high and height in the low 32 bits.
                    int extent = (int) (orientation == Direction.Vertical ? sizes2 != null ? sizes2.sizeAt(index) : 0L : (sizes2 != null ? sizes2.sizeAt(index) : 0L) >> 32);
                    total += extent;
                }
                // With no totals list the sum is computed and then dropped.
                if (totals != null) {
                    totals.add(Integer.valueOf(total));
                }
                // The tally grows by one per call and stops once it equals the size of the third
                // list.
                if (tally.count != list3.size()) {
                    tally.count++;
                }
                return unit;
            case 5:
                Factory factory = (Factory) first;
                Source source = (Source) second;
                Binding binding = (Binding) third;
                Bindings bindings = (Bindings) fourth;
                Scope scope2 = (Scope) argument;
                // The new waiter is stored on the factory, and the returned action is built around
                // that same factory.
                factory.waiter = new FrameWaiter(source, binding, bindings);
                return new DisposeAction(7, factory);
            case 6:
                PlaybackPlayer player = (PlaybackPlayer) second;
                List channels = (List) first;
                MutableStateHolder flag = (MutableStateHolder) third;
                IntState currentIndex = (IntState) fourth;
                DisposableScope binder = (DisposableScope) argument;
                binder.getClass();
                // While the flag is true the player is pointed at the id of the entry at the
                // current index, which must be within the list.
                if ((Boolean) flag.getValue()) {
                    PlaybackPlayer.select(player, ((ChannelItem) channels.get(currentIndex.getIntValue())).id);
                }
                return new PlayerJoiner(binder, player, flag);
            case 7:
                List rows = (List) first;
                IntState selected = (IntState) second;
                MutableStateHolder useVlc = (MutableStateHolder) third;
                PlaybackPreferences preferences = (PlaybackPreferences) fourth;
                ListScope listScope = (ListScope) argument;
                listScope.getClass();
                // Same registration as case 0, but the rows list is handed to the item lambda
                // twice together with the selection and preference state.
                Marker marker = new Marker(0, (byte) 0);
                CancelHandler cancelHandler2 = new CancelHandler(10, marker, rows);
                ItemFactory itemFactory2 = new ItemFactory(2, rows);
                ListItemLambda delegate = new ListItemLambda(rows, selected, useVlc, preferences, rows, 0);
                ComposableLambdaHolder keyedLambda2 = new ComposableLambdaHolder(delegate, true, 2039820996);
                ((ListScope) argument).addItems(rows.size(), cancelHandler2, itemFactory2, keyedLambda2);
                return unit;
            case 8:
                CatalogState catalogState = (CatalogState) first;
                BinaryFunction binaryFunction = (BinaryFunction) second;
                DataViewModel measurer = (DataViewModel) fourth;
                UnaryCallback frameCallback2 = (UnaryCallback) third;
                ListScope listScope2 = (ListScope) argument;
                listScope2.getClass();
                // The items are fetched once, and the same list supplies the count and backs both
                // key and item factories.
                List categoryItems = catalogState.getCategoryItems();
                Sorter sorter = new Sorter(17);
                int size = categoryItems.size();
                CancelHandler cancelHandler3 = new CancelHandler(11, sorter, categoryItems);
                ItemFactory itemFactory3 = new ItemFactory(3, categoryItems);
                ListItemLambda delegate3 = new ListItemLambda(categoryItems, catalogState, binaryFunction, measurer, frameCallback2);
                ComposableLambdaHolder keyedLambda3 = new ComposableLambdaHolder(delegate3, true, 802480018);
                listScope2.addItems(size, cancelHandler3, itemFactory3, keyedLambda3);
                return unit;
            default:
                Counter counter4 = (Counter) first;
                Curve curve = (Curve) second;
                Spring spring = (Spring) third;
                StopCondition stopCondition = (StopCondition) fourth;
                AnimationRun animation2 = (AnimationRun) argument;
                StateValue stateValue = animation2.value;
                Signal signal = animation2.stopSignal;
                StateValue stateValue2 = animation2.running;
                // Delta is the distance the animation value moved since the counter was last
                // advanced.
                float floatValue2 = ((Number) stateValue.getValue()).floatValue() - counter4.value;
                if (!FloatChecks.isZero(floatValue2)) {
                    // If the curve fails to take the whole delta, the run stops and the counter is
                    // left unchanged; when it takes all of it, say 4 of 4, the counter advances by
                    // 4.
                    float remaining = floatValue2 - curve.consume(spring, floatValue2);
                    if (!FloatChecks.isZero(remaining)) {
                        stateValue2.setValue(Boolean.FALSE);
                        signal.trigger();
                        return unit;
                    }
                    counter4.value += floatValue2;
                }
                // Whenever the counter was left in place or advanced, the stop condition is
                // checked against its current value.
                if ((Boolean) stopCondition.check(counter4.value)) {
                    stateValue2.setValue(Boolean.FALSE);
                    signal.trigger();
                }
                return unit;
        }
    }
}
