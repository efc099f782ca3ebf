// Stand-in for AndroidX DataStore's file producer (Function0 returning the store's File).
package unnamed;

public interface FileSource {
    Object resolve();
}
