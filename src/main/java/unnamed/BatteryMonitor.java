package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The battery's level and temperature for the widgets: {@link #refresh()} reads the current state and
 * follows ACTION_BATTERY_CHANGED from then on; every change goes to the {@link #listeners}.
 */
public final class BatteryMonitor {
    public static final Collection<Callback<BatteryInfo>> listeners = new CopyOnWriteArraySet<>();

    private static volatile BatteryInfo current;
    /** The application whose battery broadcasts are followed. */
    private static Context followed;

    private BatteryMonitor() {
    }

    /** Reads the battery now (the sticky broadcast) and starts following its changes. */
    public static synchronized void refresh() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Context context = AppContextProvider.get();
        current = BatteryInfo.from(context.registerReceiver(null, filter));
        if (followed != context) {
            followed = context;
            BroadcastHub.hub.register(filter, (receiverContext, intent) -> update(BatteryInfo.from(intent)));
        }
    }

    /** The battery as last read (read now if it never was). */
    public static BatteryInfo current() {
        if (current == null) {
            refresh();
        }
        return current;
    }

    private static void update(BatteryInfo info) {
        current = info;
        for (Callback<BatteryInfo> listener : listeners) {
            listener.call(info);
        }
    }
}
