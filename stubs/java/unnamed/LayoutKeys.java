// Stand-in for Compose UI's ComposeUiNode setters and the foundation-layout alignments.
package unnamed;

/**
 * Compose's ComposeUiNode setters are node functions; here they are numbered keys.
 */
public final class LayoutKeys {
    public static final ParamKey SET_MEASURE_POLICY = new ParamKey(0);
    public static final ParamKey SET_LOCALS = new ParamKey(1);
    public static final ParamKey SET_HASH = new ParamKey(2);
    public static final ParamKey SET_MODIFIER = new ParamKey(7);
    public static final HorizontalAlign start = new HorizontalAlign();
    public static final VerticalAlign top = new VerticalAlign();
    public static final VerticalAlign centerVertically = new VerticalAlign();
    public static final PointAlign center = new PointAlign();
}
