/*
 * Process-wide cache of today's data usage, split into time slices and queried from
 * NetworkStatsManager separately for mobile and for every other network type. getTodayBuckets
 * builds today's slice ranges once per calendar day. queryUsage sums received plus sent bytes per
 * slice into a per-type list and a running total, and refreshes at most every two minutes. Both
 * methods are synchronized on the instance, so a refresh can't interleave with another call.
 * Callers receive the live lists, not copies.
 */
package unnamed;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.text.format.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class NetworkStatsCache {

    /**
     * One TrafficUsage per slice of today, or null where the slice range was null; cleared and
     * refilled in place on each refresh.
     */
    public final ArrayList mobileBuckets = new ArrayList<>(35);

    public final ArrayList otherBuckets = new ArrayList<>(35);

    /**
     * Reassigned only when the day changes.
     */
    public ArrayList todayBuckets = new ArrayList<>(35);

    public long mobileTotalBytes;

    /**
     * Starts at zero, so the first queryUsage call for mobile always refreshes.
     */
    public long mobileQueryTime;

    public long otherTotalBytes;

    public long otherQueryTime;

    public long todayQueryTime;

    public static volatile NetworkStatsCache instance;

    /**
     * Double-checked locking: the volatile field makes the published instance visible to other
     * threads.
     */
    public static NetworkStatsCache getInstance() {
        if (instance == null) {
            synchronized (NetworkStatsCache.class) {
                if (instance == null) {
                    NetworkStatsCache storeInstance = new NetworkStatsCache();
                    instance = storeInstance;
                }
            }
        }
        return instance;
    }

    // Results are cached for two minutes per network type
    public synchronized ArrayList queryUsage(Context context, int mNetworkType) {
        // Math.abs also forces a refresh if the clock moved back by more than two minutes. Every
        // non-mobile type shares one list and timestamp, so a Wi-Fi query followed within two
        // minutes by an ethernet query returns the Wi-Fi figures.
        if (Math.abs(System.currentTimeMillis() - (mNetworkType == ConnectivityManager.TYPE_MOBILE ? mobileQueryTime : otherQueryTime)) > 1000 * 60 * 2) {
            NetworkStatsManager statsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
            (mNetworkType == ConnectivityManager.TYPE_MOBILE ? mobileBuckets : otherBuckets).clear();
            // The total is reset together with the list so that it only sums this refresh's
            // slices.
            if (mNetworkType == ConnectivityManager.TYPE_MOBILE) {
                this.mobileTotalBytes = 0L;
            }
            else {
                this.otherTotalBytes = 0L;
            }
            for (DateRange utimeRange : getTodayBuckets()) {
                if (utimeRange == null) {
                    (mNetworkType == ConnectivityManager.TYPE_MOBILE ? mobileBuckets : otherBuckets).add(null);
                    continue;
                }
                TrafficUsage usage = new TrafficUsage();
                Date startTime = FileAlphaUtils.getStartDate(utimeRange);
                Date endTime = FileAlphaUtils.getEndDate(utimeRange);
                NetworkStats.Bucket bucket = null;
                try {
                    // A failed query still adds the entry below, with bytes left unset, so list
                    // positions keep matching the slices.
                    bucket = statsManager.querySummaryForDevice(
                            mNetworkType,
                            null,
                            startTime.getTime(),
                            endTime.getTime());
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                if (bucket != null) {
                    usage.bytes = bucket.getRxBytes() + bucket.getTxBytes();
                    if (mNetworkType == ConnectivityManager.TYPE_MOBILE) {
                        this.mobileTotalBytes += usage.bytes;
                    }
                    else {
                        this.otherTotalBytes += usage.bytes;
                    }
                }
                (mNetworkType == ConnectivityManager.TYPE_MOBILE ? mobileBuckets : otherBuckets).add(usage);
            }
            if (mNetworkType == ConnectivityManager.TYPE_MOBILE) {
                // Taken after all the queries, so the two-minute window starts when the refresh
                // ends.
                mobileQueryTime = System.currentTimeMillis();
            }
            else {
                otherQueryTime = System.currentTimeMillis();
            }
        }
        return  (mNetworkType == ConnectivityManager.TYPE_MOBILE ? mobileBuckets : otherBuckets);
    }

    public synchronized List<DateRange> getTodayBuckets() {
        // todayQueryTime starts at zero, which is never today, so the first call builds the
        // slices.
        if (!DateUtils.isToday(todayQueryTime)) {
            DateRange todayRange = new DateRange();
            todayBuckets = FileAlphaUtils.splitRange(todayRange.start, todayRange.end, 1);
            todayQueryTime = System.currentTimeMillis();
        }
        return todayBuckets;
    }
}
