package unnamed;

/**
 * App-wide view state the player screen reads: forceLandscape (the player surface alone, on black; off unless something turns it
 * on, as picture-in-picture would).
 */
public final class AppSettings {
    /**
     * One holder for the whole process: every player screen reads and writes the same value.
     */
    public static final MutableStateHolder forceLandscape = new MutableStateHolder(false);
}
