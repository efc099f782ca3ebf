/*
 * Sink that discards data: write skips byteCount bytes from the buffer, flush and close do
 * nothing, and the timeout is TimeoutPolicy.NONE.
 */
package unnamed;

public final class NullSink implements DataSink {
    @Override
    public final TimeoutPolicy timeout() {
        return TimeoutPolicy.NONE;
    }

    @Override
    public final void write(DataBuffer buffer, long byteCount) {
        buffer.skip(byteCount);
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void close() {
    }
}
