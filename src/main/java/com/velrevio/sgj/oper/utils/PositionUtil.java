package com.velrevio.sgj.oper.utils;

/**
 * Converts between the BD-09 (Baidu) and GCJ-02 (AMap) map coordinates; arguments are
 * (longitude, latitude), as the callers pass them.
 */
public class PositionUtil {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static Gps bd09_To_Gcj02(double bd_lon, double bd_lat) {
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new Gps(z * Math.sin(theta), z * Math.cos(theta));
    }

    public static Gps gcj02_To_Bd09(double gg_lon, double gg_lat) {
        double z = Math.sqrt(gg_lon * gg_lon + gg_lat * gg_lat) + 0.00002 * Math.sin(gg_lat * X_PI);
        double theta = Math.atan2(gg_lat, gg_lon) + 0.000003 * Math.cos(gg_lon * X_PI);
        return new Gps(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}
