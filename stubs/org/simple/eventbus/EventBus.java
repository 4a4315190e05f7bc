// Stand-in for AndroidEventBus (not served): delivers posted events synchronously to registered @Subscriber methods.
package org.simple.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

    /** Tag of events posted without one, and of subscribers that name none. */
    public static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> subscribers = new ArrayList<Object>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    /**
     * Calls, on this thread, every @Subscriber method of the registered objects whose tag matches and
     * whose single parameter accepts the event. An object unregistered by an earlier handler of the
     * same post gets nothing more.
     */
    public void post(Object event, String tag) {
        List<Object> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<Object>(subscribers);
        }
        for (Object subscriber : snapshot) {
            synchronized (this) {
                if (!subscribers.contains(subscriber)) {
                    continue;
                }
            }
            for (Class<?> type = subscriber.getClass(); type != null && !isFramework(type);
                    type = type.getSuperclass()) {
                for (Method method : type.getDeclaredMethods()) {
                    Subscriber annotation = method.getAnnotation(Subscriber.class);
                    if (annotation == null || !annotation.tag().equals(tag)) {
                        continue;
                    }
                    Class<?>[] params = method.getParameterTypes();
                    if (params.length != 1 || !params[0].isInstance(event)) {
                        continue;
                    }
                    invoke(method, subscriber, event);
                }
            }
        }
    }

    private static void invoke(Method method, Object subscriber, Object event) {
        try {
            method.setAccessible(true);
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    private static boolean isFramework(Class<?> type) {
        String name = type.getName();
        return name.startsWith("android.") || name.startsWith("androidx.")
                || name.startsWith("java.") || name.startsWith("javax.");
    }
}
