// Stand-in for the callback Retrofit's OkHttpCall hands to OkHttp (a parsed response or a failure).
package unnamed;

public interface Callback {
    void onResponse(RawResponse response);

    void onFailure(CallHandle call, java.io.IOException exception);
}
