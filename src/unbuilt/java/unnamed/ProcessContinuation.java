/*
 * Holds the suspended state of FlowProcessor.process: the public fields keep spilled locals and
 * the resume label between suspensions. invokeSuspend stores the result, sets the sign bit of
 * label, and calls process again with null arguments and this continuation.
 */
package unnamed;

public final class ProcessContinuation extends BaseContinuation {
    public FlowInput input;
    public FlowTarget target;
    public Object spilledValue;
    public FlowStep step;
    public FlowAction action;
    public int spilledIndex;
    public Object result;
    public int label;
    public final FlowProcessor owner;

    public ProcessContinuation(FlowProcessor processor, BaseContinuation completion) {
        super(completion);
        owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.process(null, null, null, null, null, this);
    }
}
