package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;

import app.briteto.player.R;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import kotlin.jvm.functions.Function0;
import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

/**
 * The network side of the app container: one OkHttp client for the backend, the playlists and the images;
 * the backend's Retrofit service (base URL from api_base_url, the stored token as a bearer header); the
 * device session (DeviceSessionManager) and the start-up session runner (AuthViewModel); the catalog (CatalogRepository: the
 * device's playlists and their cached catalog files, kept as long as the refresh policy allows).
 */
public final class AppServices {
    public final OkHttpClient httpClient;
    public final PreferenceStore preferenceStore;
    public final Retrofit retrofit;
    public final HttpService httpService;
    public final DeviceSessionManager sessionManager;
    public final AuthViewModel authViewModel;
    public final CatalogRepository catalog;

    public AppServices(Application application) {
        // The RefreshPolicyStore is built only when catalogMaxAge first reads it.
        this(application, new LazyValue(() -> new RefreshPolicyStore(application)));
    }

    /** settingsState holds the app's RefreshPolicyStore: a Daily policy keeps a downloaded catalog for a day, Manual until a forced refresh. */
    public AppServices(Application application, LazyValue settingsState) {
        // The base client: the API client below derives from it with newBuilder, so both share its
        // connection pool and dispatcher.
        this.httpClient = new OkHttpClient();
        SharedPreferences prefs = application.getSharedPreferences("nexus_prefs", 0);
        this.preferenceStore = new PreferenceStore(prefs);
        OkHttpClient apiClient = httpClient.newBuilder().addInterceptor(chain -> {
            // The token is read on every request, so a token saved after start-up is used without
            // rebuilding the client.
            String token = prefs.getString("nexus_jwt_token", null);
            Request request = chain.request();
            // A missing or empty token sends the request with no Authorization header.
            if (token != null && !token.isEmpty()) {
                request = request.newBuilder().header("Authorization", "Bearer " + token).build();
            }
            return chain.proceed(request);
        }).build();
        // Retrofit rejects a base URL whose path does not end in a slash, so api_base_url must end
        // with one.
        this.retrofit = new Retrofit.Builder()
                .baseUrl(application.getString(R.string.api_base_url))
                .client(apiClient)
                .addConverterFactory(KotlinSerializationConverterFactory.create(SessionParser.json, MediaType.get("application/json")))
                .build();
        this.httpService = retrofit.create(HttpService.class);
        StateHolder2 sessionStore = new StateHolder2(application, "nexus_prefs", "nexus_");
        DeviceIdentity identity = new DeviceIdentity(preferenceStore,
                () -> new DispatchCallable(0, application).invoke(), () -> Build.FINGERPRINT, Build.MODEL);
        // The default SharedPreferences file name, package name plus "_preferences".
        SharedPreferences legacy = application.getSharedPreferences(application.getPackageName() + "_preferences", 0);
        CompositeHolder migration = new CompositeHolder(preferenceStore, new CompositeHolder(legacy, null));
        // Roles of the merged class's six fields: service, prefs, session store, legacy migration, (unused), identity.
        this.sessionManager = new DeviceSessionManager(httpService, preferenceStore, sessionStore, migration, null, identity);
        this.authViewModel = new AuthViewModel(sessionManager);
        // Daily allows 24 × 60 × 60 × 1000 = 86,400,000 ms; any other policy gives null, so no age
        // limit applies.
        Function0<Long> catalogMaxAge = () -> ((RefreshPolicyStore) settingsState.getValue()).policyFlow.getValue() == RefreshPolicy.Daily
                ? 24L * 60 * 60 * 1000 : null;
        this.catalog = new CatalogRepository(httpService, application.getCacheDir(), new Preferences(application.getSharedPreferences("catalog", 0)),
                httpClient, catalogMaxAge);
    }
}
