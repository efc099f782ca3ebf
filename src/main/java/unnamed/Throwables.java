package unnamed;

/** Only stream for now: the rest of the first commit's Throwables class is still in src/pending. */
public final class Throwables {
    /** The flow without repeats: a value equal to the last one emitted is dropped (distinctUntilChanged). */
    public static FlowSource stream(FlowSource source) {
        return (handler, continuation) -> {
            Object[] last = {Slots.EMPTY};
            return source.collect((value, next) -> {
                if (last[0] != Slots.EMPTY && Strings.objectsEqual(last[0], value)) {
                    return kotlin.Unit.INSTANCE;
                }
                last[0] = value;
                return handler.emit(value, next);
            }, continuation);
        };
    }
}
