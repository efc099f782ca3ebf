// Stand-in for AndroidX Lifecycle: the current state of an owner and the observers told of each change.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Scope {
    /** Told each state the owner moves to (a LifecycleEventObserver). */
    public interface Observer {
        void onStateChanged(ScopeProvider source, LifecyclePhase state);
    }

    private final ScopeProvider owner;
    private final List<Observer> observers = new ArrayList<>();
    private LifecyclePhase state = LifecyclePhase.INITIALIZED;

    public Scope(ScopeProvider owner) {
        this.owner = owner;
    }

    public LifecyclePhase getCurrentState() {
        return state;
    }

    public void register(Observer observer) {
        observers.add(observer);
    }

    public void unregister(Observer observer) {
        observers.remove(observer);
    }

    void moveTo(LifecyclePhase next) {
        state = next;
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onStateChanged(owner, next);
        }
    }
}
