// Stand-in for OkHttp's ContextAwarePlatform (the Android platform that holds the application context).
package unnamed;

public interface AndroidContextProvider {
    android.content.Context context();
}
