/*
 * Wraps a sample source so reads are held while the clipping is pending and stop at the clipping's
 * end time. readData passes reads through to the inner stream and clears the encoder delay or
 * padding on a format when the clip has a start or an end. A read that crosses endTime becomes one
 * forced end-of-stream result, which every later read repeats. getFlags adds bit 1 when an end
 * time is set and rewrites bits 2 and 4 when noDelay is set.
 */
package unnamed;

public final class ClippingSampleStream implements SampleSource {
    public final ClippingHolder clipping;
    public final SampleSource stream;
    public final boolean noDelay;
    public boolean sentEos;

    public ClippingSampleStream(ClippingHolder holder, SampleSource stream, boolean noDelay) {
        clipping = holder;
        this.stream = stream;
        this.noDelay = noDelay;
    }

    @Override
    public final boolean isReady() {
        return !clipping.isPending() && stream.isReady();
    }

    @Override
    public final int readData(DataHolder holder, InputBufferHolder buffer, int flags) {
        if (clipping.isPending()) {
            return -3;
        }
        // After end of stream has been sent once, every later read sets buffer flag 4 and returns
        // -4 without touching the inner stream.
        if (sentEos) {
            buffer.flags = 4;
            return -4;
        }
        // The buffered position is taken before the read, for the end check below.
        long resetPosition = clipping.bufferedPosition();
        int result = stream.readData(holder, buffer, flags);
        // Any result other than -3 consumes a pending discontinuity.
        if (clipping.pendingDiscontinuity != -9223372036854775807L && result != -3) {
            clipping.pendingDiscontinuity = -9223372036854775807L;
        }
        if (result == -5) {
            long startTime = clipping.startTime;
            long endTime = clipping.endTime;
            TrackFormat format = (TrackFormat) holder.value;
            int encoderPadding = format.encoderPadding;
            int encoderDelay = format.encoderDelay;
            // Delay is zeroed when startTime is not 0 and padding when an end time is set; for
            // example, startTime 1000, delay 500, padding 300 and no end time give delay 0 and
            // padding 300.
            if (!(encoderDelay == 0 && encoderPadding == 0)) {
                if (startTime != 0L) {
                    encoderDelay = 0;
                }
                if (endTime != Long.MIN_VALUE) {
                    encoderPadding = 0;
                }
                TrackFormatBuilder builder = format.buildUpon();
                builder.encoderDelay = encoderDelay;
                builder.encoderPadding = encoderPadding;
                holder.value = new TrackFormat(builder);
            }
            return -5;
        }
        long endTime2 = clipping.endTime;
        // End of stream is forced when a -4 buffer reaches endTime, or when -3 arrives with a
        // buffered position of Long.MIN_VALUE and a buffer not waiting for keys.
        if (endTime2 != Long.MIN_VALUE && ((result == -4 && buffer.timeUs >= endTime2) || (result == -3 && resetPosition == Long.MIN_VALUE && !buffer.waitingForKeys))) {
            buffer.clear();
            buffer.flags = 4;
            sentEos = true;
            return -4;
        }
        return result;
    }

    @Override
    public final int skipData(long position) {
        if (clipping.isPending()) {
            return -3;
        }
        return stream.skipData(position);
    }

    @Override
    public final void maybeThrowError() {
        stream.maybeThrowError();
    }

    @Override
    public final int getFlags() {
        int flags = stream.getFlags();
        if (clipping.endTime != Long.MIN_VALUE) {
            flags |= 1;
        }
        // noDelay clears bit 2 and sets bit 4; for example, inner flags 3 with an end time stay 3
        // after the end-time step, then become 5.
        if (noDelay) {
            flags &= -3;
            flags |= 4;
        }
        return flags;
    }
}
