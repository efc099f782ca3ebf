package unnamed;

/** The switch map of the settings pages (as Kotlin's compiler writes for a `when` over an enum). */
public final class AuthStateSwitch {
    public static final int[] $SwitchMap$unnamed$AuthState = new int[AuthState.values().length];

    static {
        for (AuthState page : AuthState.values()) {
            $SwitchMap$unnamed$AuthState[page.ordinal()] = page.ordinal() + 1;
        }
    }
}
