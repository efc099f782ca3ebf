// Stand-in for AndroidX Lifecycle: the observers of an owner, told of each state it moves to.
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

    public Scope(ScopeProvider owner) {
        this.owner = owner;
    }

    public void register(Observer observer) {
        // Earlier states are not replayed, unlike LifecycleRegistry.addObserver.
        observers.add(observer);
    }

    void moveTo(LifecyclePhase next) {
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onStateChanged(owner, next);
        }
    }
}
