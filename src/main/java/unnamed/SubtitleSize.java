package unnamed;

/** Subtitle text size chosen in Settings › Content & playback. */
public enum SubtitleSize {
    /**
     * Kept in size order, smallest first, so the ordinals rise with size.
     */
    Small,
    Medium,
    Large
}
