/*
 * Computes sunrise and sunset in Unix epoch milliseconds for a latitude and longitude given in
 * degrees, around a given instant. It counts days from the 2000-01-01 noon reference, corrects the
 * mean anomaly into an ecliptic position, and solves an hour-angle formula around the solar
 * transit. calculate stores its results in sunrise, sunset and polarState instead of returning
 * them, so callers read those fields after each call.
 */
package unnamed;

public final class SunTimes {
    /**
     * Static holder for one instance; each calculate call overwrites all three result fields, so
     * anyone sharing it sees only the latest result.
     */
    public static SunTimes INSTANCE;

    public long sunset;
    public long sunrise;
    /**
     * 1 when there is no sunrise or the instant falls outside daylight; 0 when there is no sunset
     * or the instant lies between sunrise and sunset.
     */
    public int polarState;

    public final void calculate(double latitude, double longitude, long timeMillis) {
        // 2000-01-01 12:00:00 UTC in millis
        long epoch2000 = 946728000000L;

        // 与 2000-01-01 12:00:00 的时间差（毫秒）
        long timeSinceEpoch = timeMillis - epoch2000;

        // 与 2000-01-01 12:00:00 的时间差（天数）
        float daysSinceEpoch = timeSinceEpoch / 86400000f;

        // 平均近点角
        float meanAnomaly = 0.01720197f * daysSinceEpoch + 6.24006f;

        // 太阳黄经
        double sunEclipticPos = meanAnomaly
                + 0.03341960161924362 * Math.sin(meanAnomaly)
                + 0.00034906598739326 * Math.sin(2 * meanAnomaly)
                + 5.236000106378924e-06 * Math.sin(3 * meanAnomaly)
                + 1.796593063 + Math.PI;

        // Longitude as a fraction of a day, negated so that east longitudes move the transit
        // earlier.
        double arcLongitude = -longitude / 360;

        // 到 2000 年 1 月 1 日 12:00:00 的天数
        long julianCycle = Math.round(daysSinceEpoch - 0.0009f - arcLongitude);
        // Rounding picks the whole cycle nearest the instant, so the results belong to the transit
        // closest to it; e.g. at the reference instant with longitude 0, julianCycle =
        // round(-0.0009) = 0 and daysFromEpoch = 0.0009.
        double daysFromEpoch = julianCycle + 0.0009f + arcLongitude;

        double solarTransit = daysFromEpoch + 0.0053 * Math.sin(meanAnomaly) - 0.0069 * Math.sin(2 * sunEclipticPos);
        double sinDelta = Math.sin(sunEclipticPos) * Math.sin(0.4092797040939331);
        double declination = Math.asin(sinDelta);

        // Degrees to radians, as the sine and cosine calls below require.
        double latitudeInRadians = 0.01745329238474369 * latitude;
        double cosOmega = (Math.sin(-0.10471975803375244)
                - Math.sin(latitudeInRadians) * Math.sin(declination))
                / (Math.cos(latitudeInRadians) * Math.cos(declination));

        // When cosOmega is at or beyond ±1, the sun never crosses the threshold altitude that day,
        // so both times are set to -1 and polarState alone carries the result.
        if (cosOmega >= 1) { // 没有日出
            polarState = 1;
            sunset = sunrise = -1;
            return;
        }

        if (cosOmega <= -1) { // 没有日落
            polarState = 0;
            sunset = sunrise = -1;
            return;
        }

        // Half the day length as a fraction of a day: acos returns 0..π, so omega lies in 0..0.5;
        // e.g. cosOmega 0 gives (π/2)/(2π) = 0.25, which puts sunrise and sunset six hours on
        // either side of the transit.
        double omega = (float) (Math.acos(cosOmega) / (2 * Math.PI));

        // Day fractions are converted to milliseconds and shifted from the 2000 reference back to
        // Unix epoch time.
        sunset = Math.round((solarTransit + omega) * 86400000) + epoch2000;
        sunrise = Math.round((solarTransit - omega) * 86400000) + epoch2000;

        // 白天
        if (sunrise < timeMillis && sunset > timeMillis) {
            polarState = 0;
        } else { // 晚上
            polarState = 1;
        }
    }
}
