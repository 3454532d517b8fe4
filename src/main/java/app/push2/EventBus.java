/*
 * Delivers events on the main thread using reflection. post copies the subscriber list under the
 * lock. Then, on the main looper, it invokes each subscriber's public methods that are annotated
 * EventSubscriber and whose one parameter accepts the event.
 */
package app.push2;

import android.os.Handler;
import android.os.Looper;

import eventbus.EventSubscriber;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Delivers the push manager's events, on the main thread, to the registered objects' methods
 * annotated with {@link EventSubscriber} whose argument type matches.
 */
public class EventBus {
    private static EventBus instance;

    private final List<Object> subscribers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public synchronized void register(Object subscriber) {
        // Null and duplicates are ignored, so registering twice still gives one delivery.
        if (subscriber != null && !subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event) {
        final List<Object> targets;
        synchronized (this) {
            // A subscriber unregistered after post still receives this event, and one registered
            // after post does not.
            targets = new ArrayList<>(subscribers);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (Object target : targets) {
                    // getMethods lists public methods, inherited ones included, and isInstance
                    // lets a method taking a supertype of the event receive it.
                    for (Method method : target.getClass().getMethods()) {
                        Class<?>[] params = method.getParameterTypes();
                        if (method.isAnnotationPresent(EventSubscriber.class) && params.length == 1 && params[0].isInstance(event)) {
                            try {
                                method.invoke(target, event);
                            } catch (Exception e) {
                                // A failing subscriber is logged, and the remaining ones are still
                                // called.
                                LogEventsUtils.logException("EventBus", e);
                            }
                        }
                    }
                }
            }
        });
    }
}
