// Stand-in for OkHttp's Call as a failing callback receives it.
package unnamed;

public interface CallHandle {
}
