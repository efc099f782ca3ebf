package unnamed

/** What a swipe on the player last changed: the volume (else the window's brightness) and its level, 0 to 1. */
data class SwipeChange(@JvmField val volume: Boolean, @JvmField val level: Float) {
    /**
     * A level of 0.426 shows as "Volume 43%": the percentage is rounded, not truncated.
     */
    override fun toString() = (if (volume) "Volume " else "Brightness ") + Math.round(level * 100) + "%"
}
