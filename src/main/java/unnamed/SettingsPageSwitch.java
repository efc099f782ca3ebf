package unnamed;

/** The switch map of the settings pages (as Kotlin's compiler writes for a `when` over an enum). */
public final class SettingsPageSwitch {
    public static final int[] $SwitchMap$unnamed$SettingsPage = new int[SettingsPage.values().length];

    static {
        for (SettingsPage page : SettingsPage.values()) {
            // Each page maps to its ordinal plus one, so no slot is left at 0.
            $SwitchMap$unnamed$SettingsPage[page.ordinal()] = page.ordinal() + 1;
        }
    }
}
