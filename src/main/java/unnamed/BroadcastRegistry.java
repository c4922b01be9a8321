package unnamed;

import android.content.IntentFilter;

/** The broadcast hub ({@link BroadcastHub}) under the name several widgets use. */
public final class BroadcastRegistry {
    public interface Callback extends BroadcastHub.Call {
    }

    public interface Receiver extends BroadcastHub.Call {
    }

    private BroadcastRegistry() {
    }

    public static void register(IntentFilter filter, BroadcastHub.Call call) {
        BroadcastHub.hub.register(filter, call);
    }

    public static void unregister(BroadcastHub.Call call) {
        BroadcastHub.hub.unregister(call);
    }
}
