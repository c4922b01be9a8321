package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Local events of the home-screen widgets (one was pinned, one was removed) for the screens waiting for
 * them. Like a LiveData, but an observer only gets the events posted after it started observing, on the
 * main thread, until its owner is destroyed.
 */
public class WidgetEventBus {
    public static final String WIDGET_ADDED_LOCAL_ACTION = "WIDGET_ADDED_LOCAL_ACTION";
    public static final String WIDGET_DELETED_LOCAL_ACTION = "WIDGET_DELETED_LOCAL_ACTION";

    private static volatile WidgetEventBus instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Observer<Event>> observers = new ArrayList<>();

    public static WidgetEventBus getInstance() {
        return instance;
    }

    public static void setInstance(WidgetEventBus bus) {
        instance = bus;
    }

    /** Sends an event to the observers of the current bus; nobody listens while there is none. */
    public static void post(String action, int widgetId) {
        WidgetEventBus bus = instance;
        if (bus != null) {
            bus.postEvent(new Event(action, widgetId));
        }
    }

    public void observe(LifecycleOwner owner, Observer<Event> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        observers.add(observer);
        owner.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                observers.remove(observer);
                owner.getLifecycle().removeObserver(this);
            }
        });
    }

    public void postEvent(Event event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (Observer<Event> observer : new ArrayList<>(observers)) {
                observer.onChanged(event);
            }
        } else {
            mainHandler.post(() -> postEvent(event));
        }
    }

    /** What happened ({@link #WIDGET_ADDED_LOCAL_ACTION} or {@link #WIDGET_DELETED_LOCAL_ACTION}) to which home-screen widget. */
    public static final class Event {
        public final String action;
        public final int widgetId;

        public Event(String action, int widgetId) {
            this.action = action;
            this.widgetId = widgetId;
        }
    }
}
