/*
 * Presents one track of a StreamingPeriod as a sample source. Reads and skips go to that track's
 * entry in sampleQueues using the period's loadingFinished flag, and nothing is read while a reset
 * is pending. Both reads and skips report the read to the period, and an empty result also reports
 * the track as empty. maybeThrowError throws, in order, a session error, a fatal loader error, or
 * the current task error once its error count passes the retry limit.
 */
package unnamed;

import java.io.IOException;

public final class SampleStreamWrapper implements SampleSource {
    public final StreamingPeriod owner;
    public final int track;
    public final boolean flagged;

    public SampleStreamWrapper(StreamingPeriod owner, int track, boolean flagged) {
        this.owner = owner;
        this.track = track;
        this.flagged = flagged;
    }

    @Override
    public final int getFlags() {
        // A flagged track reports flag 4; otherwise no flags are set.
        return flagged ? 4 : 0;
    }

    @Override
    public final boolean isReady() {
        StreamingPeriod playerBuffer = this.owner;
        return !playerBuffer.isResetPending() && playerBuffer.sampleQueues[track].isReady(playerBuffer.loadingFinished);
    }

    @Override
    public final int readData(DataHolder holder, InputBufferHolder buffer, int readFlags) {
        StreamingPeriod owner = this.owner;
        if (owner.isResetPending()) {
            // During a pending reset, reads return -3 and skips return 0.
            return -3;
        }
        int i = this.track;
        // The period is told about the read before the queue is touched.
        owner.onTrackRead(i);
        TrackState queue = owner.sampleQueues[i];
        boolean finished = owner.loadingFinished;
        int readResult = queue.read(holder, buffer, readFlags, finished);
        if (readResult == -3) {
            owner.onTrackEmpty(i);
        }
        return readResult;
    }

    @Override
    public final void maybeThrowError() {
        try {
            StreamingPeriod owner = this.owner;
            int trackIndex = this.track;
            TrackState trackState = owner.sampleQueues[trackIndex];
            DrmSessionState session = trackState.drmSession;
            // Session state 1 is the only case in which the session's error is thrown.
            if (session != null && session.getState() == 1) {
                DrmError error = trackState.drmSession.getError();
                throw error;
            }
            LoadHolder loader = owner.loader;
            // The retry limit comes from the error policy for the period's data type, and
            // Integer.MIN_VALUE means the task's default is used; with a limit of 3, the error is
            // thrown from the fourth error onward.
            int minRetryCount = owner.errorPolicy.minRetryCount(owner.dataType);
            IOException fatalError = (IOException) loader.fatalError;
            if (fatalError != null) {
                throw fatalError;
            }
            LoadTask task = (LoadTask) loader.currentTask;
            if (task != null) {
                int retryLimit = minRetryCount == Integer.MIN_VALUE ? task.defaultMinRetryCount : minRetryCount;
                IOException currentError = task.currentError;
                if (currentError != null && task.errorCount > retryLimit) {
                    throw currentError;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked IOException included, leaves through sneakyThrow without
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int skipData(long position) {
        StreamingPeriod owner = this.owner;
        if (owner.isResetPending()) {
            return 0;
        }
        int trackIndex = this.track;
        owner.onTrackRead(trackIndex);
        TrackState queue = owner.sampleQueues[trackIndex];
        boolean state = owner.loadingFinished;
        // skipCount gives how many entries up to position can be dropped, and skip drops exactly
        // that many; a result of 0 is reported as an empty track.
        int skipped = queue.skipCount(position, state);
        queue.skip(skipped);
        if (skipped == 0) {
            owner.onTrackEmpty(trackIndex);
        }
        return skipped;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable keeps its type and no return value is
        // ever produced.
        throw (T) thrown;
    }
}
