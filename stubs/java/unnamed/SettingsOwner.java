// Stand-in for a screen owner that seeds settings once (TaskContinuation kind 8): the app container's settings and a snapshot.
package unnamed;

public interface SettingsOwner {
    Container container();

    Object snapshot();

    interface Container {
        Settings getSettings();
    }

    interface Settings {
        Object getPreferences();
    }
}
