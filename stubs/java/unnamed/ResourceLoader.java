// Stand-in for Coil's ImageLoader: maps a URL to its model, fetches it with the registered fetcher and decodes it with BitmapFactory.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

public final class ResourceLoader {
    public final Context context;
    public final LoaderComponents components;
    public final ExtrasMap options;

    public ResourceLoader(Context context, LoaderComponents components, ExtrasMap options) {
        this.context = context;
        this.components = components;
        this.options = options;
    }

    /** Loads the image the data names (a URL string or a FetchModel). */
    public Bitmap execute(Object data) throws IOException {
        Object model = data instanceof String ? new FetchModel((String) data) : data;
        for (Object component : components.fetcherFactories) {
            TypedFactoryEntry entry = (TypedFactoryEntry) component;
            if (((KClassRef) entry.second).jClass.isInstance(model)) {
                byte[] bytes = ((FetcherFactoryHolder) entry.first).fetch((FetchModel) model);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap == null) {
                    throw new IOException("Not an image: " + model);
                }
                return bitmap;
            }
        }
        throw new IllegalStateException("No fetcher for " + model);
    }
}
