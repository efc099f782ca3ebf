/*
 * An abstract base whose subclasses must supply a ColorSet and a StyleSet.
 */
package unnamed;

public abstract class ScreenBase extends CommonUtils {
    public abstract ColorSet getColors();

    public abstract StyleSet getStyle();
}
