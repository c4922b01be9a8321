package unnamed;

/** The data traffic (received and sent bytes) of one time bucket (NetworkStatsCache). */
public final class TrafficUsage {
    public long bytes;
}
