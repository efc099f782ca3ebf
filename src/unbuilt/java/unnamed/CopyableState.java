/*
 * Wraps a Format, returns it from getFormat and implements clone by calling duplicate.
 */
package unnamed;

public final class CopyableState extends BaseFormat implements Copyable {
    @Override
    public final Object clone() {
        return duplicate();
    }

    @Override
    public final Format getFormat() {
        return this.format;
    }

    public CopyableState(Format format) {
        super(format);
    }
}
