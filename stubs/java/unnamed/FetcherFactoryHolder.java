// Stand-in for Coil's network fetcher factory: fetches a model over HTTP with the call factory it is given, made once on first use.
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public final class FetcherFactoryHolder {
    private final FactoryWrapper client;
    private Call.Factory callFactory;

    public FetcherFactoryHolder(FactoryWrapper client) {
        this.client = client;
    }

    public byte[] fetch(FetchModel model) throws IOException {
        synchronized (this) {
            if (callFactory == null) {
                callFactory = (Call.Factory) client.invoke();
            }
        }
        try (Response response = callFactory.newCall(new Request.Builder().url(model.url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + ": " + model.url);
            }
            return response.body().bytes();
        }
    }
}
