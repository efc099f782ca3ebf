/*
 * Holds one shared default SettingsConfig, built once when the class loads.
 */
package unnamed;

public abstract class Constants {
    public static final SettingsConfig DEFAULT;

    static {
        ConfigBuilder builder = new ConfigBuilder(17);
        DEFAULT = new SettingsConfig(builder, 1);
    }
}
