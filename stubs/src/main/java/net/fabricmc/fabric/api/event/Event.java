// Stand-in for Fabric API's net.fabricmc.fabric.api.event.Event: keeps the registered listeners and an invoker that calls them all in order. Not the real implementation.
package net.fabricmc.fabric.api.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public class Event<T> {
    private final List<T> listeners = new CopyOnWriteArrayList<>();
    private final T invoker;

    /**
     * The factory gets the live listener list and returns one T that calls every listener in it.
     */
    public Event(Function<List<T>, T> invokerFactory) {
        this.invoker = invokerFactory.apply(listeners);
    }

    public void register(T listener) {
        if (listener == null) {
            throw new NullPointerException("listener");
        }
        listeners.add(listener);
    }

    public T invoker() {
        return invoker;
    }
}
