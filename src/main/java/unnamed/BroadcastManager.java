package unnamed;

import android.content.IntentFilter;

/** The broadcast hub ({@link BroadcastHub}) under the name WorkCountdownStyle2Widget uses. */
public final class BroadcastManager {
    public interface BroadcastCallback extends BroadcastHub.Call {
    }

    private BroadcastManager() {
    }

    public static void register(IntentFilter filter, BroadcastHub.Call call) {
        BroadcastHub.hub.register(filter, call);
    }

    public static void unregister(BroadcastHub.Call call) {
        BroadcastHub.hub.unregister(call);
    }
}
