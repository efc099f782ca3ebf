// Stand-in for the picture-in-picture action update (DispatchCallable kind 28).
package unnamed;

public final class RemoteActions {
    public static android.app.RemoteAction last;

    public static void update(android.app.RemoteAction action) {
        last = action;
    }
}
