// Stand-in for AndroidX DataStore's preferencesDataStore property delegate: one store per file, in the app's files.
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class DataStoreDelegate {
    public static final Object[] properties = {"dataStore"};
    public static final DataStoreDelegate delegate = new DataStoreDelegate("channels");

    private final String name;
    private final Map<File, DataStore> instances = new HashMap<>();

    private DataStoreDelegate(String name) {
        this.name = name;
    }

    public synchronized DataStore getValue(Context context, Object property) {
        // The file name here ends in .preferences, but AndroidX names its preference files
        // .preferences_pb.
        return instances.computeIfAbsent(new File(context.getFilesDir(), "datastore/" + name + ".preferences"), DataStore::new);
    }
}
