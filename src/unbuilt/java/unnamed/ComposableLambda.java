/*
 * Packs five composable bodies into one two-argument function selected by type. Every body
 * receives the composer and a change-flag integer and uses name as its text. Type 0 renders the
 * name as styled text. Types 1 to 3 and any other value call an action or icon composable with a
 * constant state of 1. invoke always returns Unit.
 */
package unnamed;

public final class ComposableLambda implements BinaryFunction {
    public final int type;
    public final String name;

    public ComposableLambda(String str) {
        this.type = 0;
        this.name = str;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        String str = this.name;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ComposerImpl composer = (ComposerImpl) obj;
                int changed = (Integer) obj2;
                // Rendering can be skipped when nothing changed, and (changed & 3) != 2 tells the
                // composer whether something did. changed = 2 passes false, and so does changed =
                // 6, since 6 & 3 = 2.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    StyledText.render(this.name, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                ComposerImpl composer2 = (ComposerImpl) obj;
                ((Integer) obj2).getClass();
                ActionIconsKt.PrimaryAction(str, composer2, StateFactory.constantState(1));
                return unit;
            case 2:
                ComposerImpl composer3 = (ComposerImpl) obj;
                ((Integer) obj2).getClass();
                ActionIconsKt.SecondaryAction(str, composer3, StateFactory.constantState(1));
                return unit;
            case 3:
                ComposerImpl composer4 = (ComposerImpl) obj;
                ((Integer) obj2).getClass();
                IconHelpers.IconLabel(str, composer4, StateFactory.constantState(1));
                return unit;
            default:
                ComposerImpl composer5 = (ComposerImpl) obj;
                ((Integer) obj2).getClass();
                IconHelpers.IconTitle(str, composer5, StateFactory.constantState(1));
                return unit;
        }
    }

    /**
     * type picks the body that invoke runs: 0 to 3 select a specific one, and any other value
     * selects IconTitle.
     */
    public ComposableLambda(int flags, int type, String str) {
        this.type = type;
        this.name = str;
    }
}
