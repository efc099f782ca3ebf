package unnamed;

import android.app.Application;

import app.briteto.tv.BritetoApp;
import kotlin.jvm.functions.Function0;

/**
 * Merged initializers of the application: mode 0 builds the app container, mode 1 hands the image
 * loader the app's OkHttp client.
 */
public final class AppLambdas implements Function0 {
    public final Application app;
    public final int mode;

    public AppLambdas(Application app, int mode) {
        this.app = app;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                return new AppState(app);
            default:
                // Mode 1 reuses the container's client rather than building another; the cast
                // requires the application to be a BritetoApp.
                return ((AppState) ((BritetoApp) app).uiState.getValue()).services().httpClient;
        }
    }
}
