/*
 * Both methods pass straight to the one BroadcastHub, so a Call registered here, through
 * BroadcastManager or through BroadcastRegistry shares one receiver table.
 */
package unnamed;

import android.content.IntentFilter;

/** The broadcast hub ({@link BroadcastHub}) under the names the day-money widgets use. */
public final class BroadcastHelper {
    public static final BroadcastHub registry = BroadcastHub.hub;

    /**
     * Receiver and BroadcastCall add no methods, so a lambda for either is a plain
     * BroadcastHub.Call.
     */
    public interface Receiver extends BroadcastHub.Call {
    }

    public interface BroadcastCall extends BroadcastHub.Call {
    }

    private BroadcastHelper() {
    }

    public static void register(IntentFilter filter, BroadcastHub.Call call) {
        BroadcastHub.hub.register(filter, call);
    }

    public static void unregister(BroadcastHub.Call call) {
        BroadcastHub.hub.unregister(call);
    }
}
