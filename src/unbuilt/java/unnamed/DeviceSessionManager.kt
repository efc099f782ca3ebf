/*
 * Finds the queued period key that matches the player's current position. findCurrentPeriod
 * derives the current period uid, ad state and following ad group, then returns the first queue
 * entry that matches under matches. A separate fallback key is tried only when the queue is empty.
 */
package unnamed

// Static members of the merged DeviceSessionManager (Media3 MediaPeriodQueueTracker), kept out of the build.
class DeviceSessionManager {
    companion object {
        @JvmStatic
        fun findCurrentPeriod(player: PlayerState, queue: FrozenList, fallback: PeriodKey?, period: PeriodInfo): PeriodKey? {
            val timeline = player.currentTimeline()
            val periodIndex = player.currentPeriodIndex()
            val uid: Any? = if (timeline.isEmpty()) null else timeline.uidOfPeriod(periodIndex)
            // While content plays on a non-empty timeline, the ad group after the content position
            // identifies the key. That position is passed through TimeUnits.toMicros, then
            // period.positionInWindow is subtracted. During an ad or on an empty timeline the
            // value is -1.
            val adGroup = if (!player.isPlayingAd() && !timeline.isEmpty()) {
                timeline.period(periodIndex, period, false).adGroupAfter(TimeUnits.toMicros(player.contentPosition()) - period.positionInWindow)
            } else -1

            for (i in 0 until queue.size) {
                val candidate = queue[i] as PeriodKey
                if (matches(candidate, uid, player.isPlayingAd(), player.adGroupIndex(), player.adIndexInGroup(), adGroup)) return candidate
            }

            // A non-empty queue with no match returns null without looking at fallback.
            return if (queue.isEmpty() && fallback != null && matches(fallback, uid, player.isPlayingAd(), player.adGroupIndex(), player.adIndexInGroup(), adGroup)) fallback else null
        }

        @JvmStatic
        fun matches(key: PeriodKey, uid: Any?, playingAd: Boolean, adGroupIndex: Int, adIndex: Int, nextAdGroup: Int): Boolean {
            val keyUid = key.uid
            val keyAdGroup = key.adGroup
            if (keyUid != uid) return false
            // && binds tighter than ||. While an ad plays, a key matches on its ad group and ad
            // index; otherwise it must be a content key (adGroup -1) with the same next ad group.
            // The uid must agree in both cases.
            return playingAd && keyAdGroup == adGroupIndex && key.adIndex == adIndex || (!playingAd) && keyAdGroup == -1 && key.nextAdGroup == nextAdGroup
        }
    }
}
