package unnamed;

import android.app.Application;

import okhttp3.OkHttpClient;

/** The network side of the app container: one OkHttp client for the backend, the playlists and the images. */
public final class AppServices {
    public final OkHttpClient httpClient;

    public AppServices(Application application) {
        this.httpClient = new OkHttpClient();
    }
}
