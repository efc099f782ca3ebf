// Stand-in for OkHttp's Platform.get(): the platform that knows the Android context once OkHttp is initialized.
package unnamed;

public final class RuntimePlatform {
    public static Object current;
}
