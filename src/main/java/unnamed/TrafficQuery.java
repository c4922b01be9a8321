package unnamed;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;

/** The device's data traffic of one network type over a time range (NetworkStatsManager; needs usage access). */
public final class TrafficQuery {
    private TrafficQuery() {
    }

    /** Bytes received and sent. */
    public static final class Summary {
        public final long rxBytes;
        public final long txBytes;

        public Summary(long rxBytes, long txBytes) {
            this.rxBytes = rxBytes;
            this.txBytes = txBytes;
        }
    }

    /**
     * The traffic of {@code transport} (NetworkCapabilities.TRANSPORT_CELLULAR, _WIFI ...) between the two
     * moments (ms), or null where the statistics cannot be read (no usage access).
     */
    public static Summary querySummary(Context context, int transport, long startTime, long endTime) {
        NetworkStatsManager manager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            NetworkStats.Bucket bucket = manager.querySummaryForDevice(transport, null, startTime, endTime);
            if (bucket == null) {
                return new Summary(0, 0);
            }
            return new Summary(bucket.getRxBytes(), bucket.getTxBytes());
        } catch (SecurityException | android.os.RemoteException e) {
            return null;
        } catch (RuntimeException e) {
            AppLog.error("querySummary: " + e);
            return null;
        }
    }
}
