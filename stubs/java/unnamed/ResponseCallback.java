// Stand-in for Retrofit's Callback.
package unnamed;

public interface ResponseCallback {
    void onResponse(CommandDispatcher call, Object response);

    void onFailure(CommandDispatcher call, Throwable failure);
}
