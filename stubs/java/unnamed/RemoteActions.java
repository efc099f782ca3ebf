// Stand-in for the picture-in-picture action update (DispatchCallable kind 28); there is no picture-in-picture window to update here.
package unnamed;

public final class RemoteActions {
    public static void update(android.app.RemoteAction action) {
    }
}
