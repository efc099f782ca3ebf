// Stand-in for AndroidX DataStore's preferencesDataStore property delegate: one store per process, in the app's files.
package unnamed;

import android.content.Context;

import java.io.File;

public final class DataStoreDelegate {
    public static final Object[] properties = {"dataStore"};
    public static final DataStoreDelegate delegate = new DataStoreDelegate("channels");

    private final String name;
    private DataStore instance;

    private DataStoreDelegate(String name) {
        this.name = name;
    }

    public synchronized DataStore getValue(Context context, Object property) {
        if (instance == null) {
            instance = new DataStore(new File(context.getFilesDir(), "datastore/" + name + ".preferences"));
        }
        return instance;
    }
}
