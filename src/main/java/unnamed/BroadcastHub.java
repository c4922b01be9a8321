/*
 * Keeps one Android receiver per Call in a map keyed by that Call, registered on the context from
 * AppContextProvider. Both methods are synchronized, so the map and the context's registrations
 * change together.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's dynamic broadcast receivers: widgets register a {@link Call} for the broadcasts they follow
 * (date change, time tick, battery ...) while they live.
 */
public final class BroadcastHub {

    public static final BroadcastHub hub = new BroadcastHub();

    public interface Call {
        void call(Context context, Intent intent);
    }

    private final Map<Call, BroadcastReceiver> receivers = new HashMap<>();

    public synchronized void register(IntentFilter filter, Call call) {
        // The Call's old receiver is dropped first, so registering the same Call twice leaves one
        // receiver and not two.
        unregister(call);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                call.call(context, intent);
            }
        };
        Context context = AppContextProvider.get();
        // From API 33 the flag overload is used, and the receiver is registered as exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        receivers.put(call, receiver);
    }

    public synchronized void unregister(Call call) {
        // A Call that was never registered, or is already removed, gives null, and nothing is
        // unregistered.
        BroadcastReceiver receiver = receivers.remove(call);
        if (receiver != null) {
            AppContextProvider.get().unregisterReceiver(receiver);
        }
    }
}
