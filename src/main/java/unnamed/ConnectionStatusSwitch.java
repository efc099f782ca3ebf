package unnamed;

/** The switch map of ConnectionStatus: 1 for Invalid, 2 for Failed, 0 otherwise. */
public final class ConnectionStatusSwitch {
    /**
     * The array is sized by values(), so Ok, and any constant added later, stays 0 until a line
     * below sets it.
     */
    public static final int[] $SwitchMap$unnamed$ConnectionStatus = new int[ConnectionStatus.values().length];

    static {
        $SwitchMap$unnamed$ConnectionStatus[ConnectionStatus.Invalid.ordinal()] = 1;
        $SwitchMap$unnamed$ConnectionStatus[ConnectionStatus.Failed.ordinal()] = 2;
    }
}
