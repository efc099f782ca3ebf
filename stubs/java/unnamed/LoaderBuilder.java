// Stand-in for Coil's ImageLoader.Builder: its component registry and its extras, built into a loader.
package unnamed;

import android.content.Context;

import java.util.Collections;

public final class LoaderBuilder {
    private final Context context;
    public LoaderComponents components;
    public Object options = new ExtrasMap();

    public LoaderBuilder(Context context, int defaults) {
        this.context = context.getApplicationContext();
        this.components = new LoaderComponents(Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList());
    }

    public ResourceLoader build() {
        return new ResourceLoader(context, components, (ExtrasMap) options);
    }
}
