// Stand-in for a merged library lambda: mode 0 is the alignment that Arrangement.spacedBy is given.
package unnamed;

public final class ErrorLogger {
    public final int mode;

    public ErrorLogger(int mode) {
        this.mode = mode;
    }
}
