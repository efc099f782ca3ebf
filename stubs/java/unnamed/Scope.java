// Stand-in for AndroidX lifecycle's Lifecycle: observers are registered on it.
package unnamed;

public class Scope {
    public final java.util.List<Object> observers = new java.util.ArrayList<>();

    public void register(Object observer) {
        observers.add(observer);
    }
}
