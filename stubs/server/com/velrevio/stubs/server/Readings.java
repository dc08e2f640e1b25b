// Part of the backend stand-in (stubs/server): hourly values of a device's measurements, read from the stored
// readings (table "readings", one row or more per device and day, {"dev_id", "date": "yyyyMMdd", "<stdcode>": [24
// hourly values]}: P and Q in data/energy.json; voltages, currents, harmonics, unbalance, temperatures and room
// climate in data/energy-monitor.json) or, for cos and ZXYGDD, derived from P and Q.
package com.velrevio.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Readings {
    public static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    /** Energy codes add up over a period; every other code is averaged. */
    private static final List<String> SUMMED = List.of("ZXYGDD");

    private final Map<String, List<JsonObject>> rows = new HashMap<>();

    public Readings(Store store) {
        for (JsonObject row : store.table("readings")) {
            rows.computeIfAbsent(row.get("dev_id").getAsString() + "/" + row.get("date").getAsString(), k -> new ArrayList<>()).add(row);
        }
    }

    /**
     * 24 hourly values of a code on a day (null where nothing is stored, and for the hours of today still to
     * come), or null when the day has none.
     */
    public Double[] day(String devId, String code, String day) {
        Double[] values;
        switch (code) {
            case "cos": {
                Double[] p = stored(devId, "P", day), q = stored(devId, "Q", day);
                if (p == null || q == null) return null;
                values = each(h -> p[h] == null || q[h] == null ? null : Math.hypot(p[h], q[h]) == 0 ? null : p[h] / Math.hypot(p[h], q[h]));
                break;
            }
            case "ZXYGDD": // P is the hour's mean kW, so it is also the hour's kWh
                values = stored(devId, "P", day);
                break;
            default:
                values = stored(devId, code, day);
        }
        if (values != null && day.equals(LocalDate.now().format(DAY))) {
            for (int h = LocalTime.now().getHour() + 1; h < 24; h++) values[h] = null;
        }
        return values;
    }

    private Double[] stored(String devId, String code, String day) {
        for (JsonObject row : rows.getOrDefault(devId + "/" + day, List.of())) {
            if (!row.has(code)) continue;
            JsonArray values = row.getAsJsonArray(code);
            Double[] out = new Double[24];
            for (int h = 0; h < 24 && h < values.size(); h++) {
                JsonElement v = values.get(h);
                out[h] = v.isJsonNull() ? null : v.getAsDouble();
            }
            return out;
        }
        return null;
    }

    private interface Hour {
        Double at(int h);
    }

    private static Double[] each(Hour hour) {
        Double[] out = new Double[24];
        for (int h = 0; h < 24; h++) out[h] = hour.at(h);
        return out;
    }

    /** The days of a period: a day "yyyyMMdd", a month "yyyyMM" or a year "yyyy". */
    public static List<LocalDate> days(String seltime) {
        List<LocalDate> days = new ArrayList<>();
        if (seltime.length() == 8) {
            days.add(LocalDate.parse(seltime, DAY));
        } else if (seltime.length() == 6) {
            YearMonth month = YearMonth.of(Integer.parseInt(seltime.substring(0, 4)), Integer.parseInt(seltime.substring(4, 6)));
            for (int d = 1; d <= month.lengthOfMonth(); d++) days.add(month.atDay(d));
        } else {
            LocalDate day = LocalDate.of(Integer.parseInt(seltime.substring(0, 4)), 1, 1);
            for (; day.getYear() == Integer.parseInt(seltime.substring(0, 4)); day = day.plusDays(1)) days.add(day);
        }
        return days;
    }

    /** One measured hour: when, and its value. */
    public static class Point {
        public final LocalDate day;
        public final int hour;
        public final double value;

        Point(LocalDate day, int hour, double value) {
            this.day = day;
            this.hour = hour;
            this.value = value;
        }

        public String time() {
            return day + String.format(" %02d:00:00", hour);
        }
    }

    /** Every stored hour of a code in a period, in time order. */
    public List<Point> points(String devId, String code, String seltime) {
        List<Point> points = new ArrayList<>();
        for (LocalDate day : days(seltime)) {
            Double[] values = day(devId, code, day.format(DAY));
            if (values == null) continue;
            for (int h = 0; h < 24; h++) {
                if (values[h] != null) points.add(new Point(day, h, values[h]));
            }
        }
        return points;
    }

    /**
     * The period's curve, one value a bucket: hours of a day, days of a month, months of a year. A bucket adds its
     * hours for energy codes and averages them otherwise; "max"/"min" take the bucket's largest/smallest hour.
     * Null = nothing stored in the bucket.
     */
    public Double[] curve(String devId, String code, String seltime, String how) {
        int buckets = seltime.length() == 8 ? 24 : seltime.length() == 6 ? days(seltime).size() : 12;
        double[] sum = new double[buckets];
        double[] max = new double[buckets];
        double[] min = new double[buckets];
        int[] count = new int[buckets];
        for (Point p : points(devId, code, seltime)) {
            int b = seltime.length() == 8 ? p.hour : seltime.length() == 6 ? p.day.getDayOfMonth() - 1 : p.day.getMonthValue() - 1;
            if (count[b] == 0 || p.value > max[b]) max[b] = p.value;
            if (count[b] == 0 || p.value < min[b]) min[b] = p.value;
            sum[b] += p.value;
            count[b]++;
        }
        Double[] out = new Double[buckets];
        for (int b = 0; b < buckets; b++) {
            if (count[b] == 0) continue;
            out[b] = how.equals("max") ? max[b] : how.equals("min") ? min[b] : how.equals("sum") || SUMMED.contains(code) ? sum[b] : sum[b] / count[b];
        }
        return out;
    }

    /** A curve as the app reads it: numbers with two decimals, "-" where nothing is stored. */
    public static JsonArray json(Double[] values) {
        JsonArray array = new JsonArray();
        for (Double v : values) {
            if (v == null) array.add("-");
            else array.add(Math.round(v * 100) / 100.0);
        }
        return array;
    }

    /** maxavg / max_time / minavg / min_time / avg of a code's hours in a period ("-" when none). */
    public JsonObject stats(String devId, String code, String seltime) {
        List<Point> points = points(devId, code, seltime);
        JsonObject stats = new JsonObject();
        if (points.isEmpty()) {
            for (String key : new String[]{"maxavg", "max_time", "minavg", "min_time", "avg"}) stats.addProperty(key, "-");
            return stats;
        }
        Point max = points.get(0), min = points.get(0);
        double sum = 0;
        for (Point p : points) {
            if (p.value > max.value) max = p;
            if (p.value < min.value) min = p;
            sum += p.value;
        }
        stats.addProperty("maxavg", round(max.value));
        stats.addProperty("max_time", max.time());
        stats.addProperty("minavg", round(min.value));
        stats.addProperty("min_time", min.time());
        stats.addProperty("avg", round(sum / points.size()));
        return stats;
    }

    public static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
