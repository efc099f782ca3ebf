// Stand-in for an owner of a DataStore that is reset (TaskContinuation kind 6).
package unnamed;

public class StorageOwner {
    public Storage storage;

    public static class Storage {
        public DataStore dataStore;
    }

    public interface DataStore {
        Object updateData(kotlin.jvm.functions.Function2 transform, Object continuation);
    }
}
