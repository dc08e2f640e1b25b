// Part of the backend stand-in (stubs/server). The monthly electricity brief of a station (用电简报), computed
// from the stored hourly readings of its incoming lines and transformers, the tariff periods (table "tariff" of
// data/energy.json) and the alarms (table "alarms").
package com.velrevio.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class MonthReport {
    /** Power-factor standard of the adjustment table, and its steps (% of the bill per 0.01). */
    private static final double STANDARD = 0.90;

    static JsonObject build(Store store, Readings r, String sid, String month) {
        JsonObject station = store.find("stations", "resourceid", sid);
        if (station == null) return new JsonObject();
        String pre = YearMonth.of(Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(4, 6))).minusMonths(1).toString().replace("-", "");
        List<JsonObject> lines = store.where("devices", d -> EnergyMonitorHandler.str(d, "subid").equals(sid) && EnergyMonitorHandler.str(d, "role").equals("line"));
        List<JsonObject> transformers = store.where("transformers", t -> t.get("stationid").getAsString().equals(sid));
        List<JsonObject> meters = EnergyMonitorHandler.meters(store, sid);
        JsonObject report = new JsonObject();

        JsonObject property = new JsonObject();
        JsonObject info = store.find("station_info", "resourceid", sid);
        JsonObject company = store.find("companies", "resourceid", station.get("companyid").getAsString());
        double capacity = 0;
        for (JsonObject t : transformers) capacity += t.get("RATED_POWER").getAsDouble();
        property.addProperty("id", sid);
        property.add("name", station.get("name"));
        property.addProperty("runDate", info == null ? "-" : info.get("RUN_DATE").getAsString());
        property.addProperty("voltage", info == null ? "-" : info.get("VOLTAGE").getAsString());
        property.addProperty("userNumber", info == null ? "-" : info.get("USER_NUMBER").getAsString());
        property.addProperty("runCapacity", String.valueOf((long) capacity));
        property.addProperty("transformerCount", String.valueOf(transformers.size()));
        property.addProperty("poStringCount", String.valueOf(meters.size()));
        property.add("areaName", company.get("name"));
        report.add("SubstationProperty", property);

        JsonArray totalelec = new JsonArray();
        StringBuilder advice = new StringBuilder();
        for (JsonObject line : lines) {
            String id = line.get("deviceid").getAsString();
            JsonObject row = energyRow(r, id, month, pre);
            row.addProperty("IncomingLineId", id);
            row.add("IncomingLineName", line.get("name"));
            totalelec.add(row);
            advice.append(cosAdvice(line.get("name").getAsString(), row));
        }
        report.add("result", section("totalelec", totalelec, advice.length() == 0 ? "本月无进线数据" : advice.toString()));

        JsonArray transelec = new JsonArray();
        JsonArray loadratio = new JsonArray();
        JsonArray timeDivide = new JsonArray();
        StringBuilder byqAdvice = new StringBuilder(), loadAdvice = new StringBuilder(), fgpAdvice = new StringBuilder();
        for (JsonObject t : transformers) {
            String id = t.get("deviceid").getAsString();
            JsonObject row = energyRow(r, id, month, pre);
            row.addProperty("TransId", id);
            row.add("TransName", t.get("name"));
            row.add("capacity", t.get("RATED_POWER"));
            double cur = row.get("CurMonthDD").getAsDouble(), last = row.get("PreMonthDD").getAsDouble();
            row.addProperty("trend", last == 0 ? "-" : String.valueOf(Readings.round((cur - last) / last * 100)));
            transelec.add(row);
            byqAdvice.append(cosAdvice(t.get("name").getAsString(), row));

            JsonObject load = EnergyMonitorHandler.loadInfo(store, id, month).getAsJsonObject("msg");
            JsonObject lr = new JsonObject();
            lr.addProperty("TransId", id);
            lr.add("TransName", t.get("name"));
            lr.add("capacity", t.get("RATED_POWER"));
            for (String key : new String[]{"loadMaxValue", "loadMaxRate", "loadMaxTime", "loadAvgValue", "loadAvgRate"}) lr.add(key, load.get(key));
            loadratio.add(lr);
            loadAdvice.append(t.get("name").getAsString()).append("：").append(load.get("loadAnalysisResult").getAsString()).append("。");

            JsonObject fgp = split(store, r, id, month, false);
            fgp.addProperty("TransId", id);
            fgp.add("TransName", t.get("name"));
            fgp.add("capacity", t.get("RATED_POWER"));
            timeDivide.add(fgp);
            fgpAdvice.append(t.get("name").getAsString()).append("峰时段用电占比").append(fgp.get("peakscale").getAsString()).append("。");
        }
        report.add("result_byq", section("transelec", transelec, byqAdvice.length() == 0 ? "本月无变压器数据" : byqAdvice.toString()));
        report.add("result_byqfh", section("loadratio", loadratio, loadAdvice.toString()));
        report.add("result_fgp", section("timeDivideElec", timeDivide, fgpAdvice.append("建议将可调节负荷移至谷时段。").toString()));

        // alarms of the station in that month, by kind
        String[] kinds = {"开关变位", "越限", "环境告警", "保护动作", "其他告警", "通道退出"};
        int[] counts = new int[kinds.length];
        int all = 0;
        YearMonth ym = YearMonth.of(Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(4, 6)));
        for (JsonObject alarm : store.where("alarms", a -> EnergyMonitorHandler.str(a, "resourceid").equals(sid) && a.has("days_ago")
                && YearMonth.from(EnergyMonitorHandler.today().minusDays(a.get("days_ago").getAsInt())).equals(ym))) {
            all++;
            String kind = EnergyMonitorHandler.str(alarm, "ALARM_TYPE");
            int k = kind.startsWith("越") ? 1 : List.of(kinds).indexOf(kind);
            counts[k < 0 ? 4 : k]++;
        }
        JsonObject alarmstatic = new JsonObject();
        alarmstatic.addProperty("全部告警", String.valueOf(all));
        for (int i = 0; i < kinds.length; i++) alarmstatic.addProperty(kinds[i], String.valueOf(counts[i]));
        JsonObject alarmResult = new JsonObject();
        alarmResult.addProperty("advice", all == 0 ? "本月无告警" : "本月共" + all + "条告警，请及时处理");
        alarmResult.add("alarmstatic", alarmstatic);
        report.add("result_alarm", alarmResult);

        // branch energy ranking, this month and last month
        List<JsonObject> ranking = new ArrayList<>();
        double curAll = 0, preAll = 0;
        for (JsonObject dev : meters) {
            String id = dev.get("deviceid").getAsString();
            JsonObject c = new JsonObject();
            c.addProperty("id", id);
            c.add("name", dev.get("name"));
            double cur = sum(r, id, month), last = sum(r, id, pre);
            c.addProperty("current_dd", Readings.round(cur));
            c.addProperty("pre_dd", Readings.round(last));
            curAll += cur;
            preAll += last;
            ranking.add(c);
        }
        rank(ranking, "current", curAll);
        rank(ranking, "pre", preAll);
        ranking.sort(Comparator.comparingInt(c -> Integer.parseInt(c.get("current_rank").getAsString())));
        JsonArray cirenergy = new JsonArray();
        ranking.forEach(cirenergy::add);
        report.add("result_cir", section("cirenergy", cirenergy, ranking.isEmpty() ? "本月无支路数据" : ranking.get(0).get("name").getAsString() + "用电量最大"));

        JsonArray fgps = new JsonArray();
        for (JsonObject dev : meters) {
            String id = dev.get("deviceid").getAsString();
            JsonObject f = new JsonObject();
            f.addProperty("dev_id", id);
            f.add("name", dev.get("name"));
            f.add("resourceTypeId", dev.get("resource_type_id"));
            f.add("energy", split(store, r, id, month, false));
            f.add("charge", split(store, r, id, month, true));
            fgps.add(f);
        }
        report.add("result_cir_fgp", section("fgp", fgps, "按峰谷平时段统计的支路电量与电费"));
        return report;
    }

    private static JsonObject section(String key, JsonElement rows, String advice) {
        JsonObject section = new JsonObject();
        section.addProperty("advice", advice);
        section.add(key, rows);
        return section;
    }

    private static double sum(Readings r, String id, String period) {
        double sum = 0;
        for (Readings.Point p : r.points(id, "ZXYGDD", period)) sum += p.value;
        return sum;
    }

    /** This and last month's active energy, reactive energy, power factor and its bill adjustment. */
    private static JsonObject energyRow(Readings r, String id, String month, String pre) {
        double yg = sum(r, id, month), wg = 0;
        for (Readings.Point p : r.points(id, "Q", month)) wg += p.value;
        JsonObject row = new JsonObject();
        row.addProperty("CurMonthDD", Readings.round(yg));
        row.addProperty("PreMonthDD", Readings.round(sum(r, id, pre)));
        row.addProperty("ygdd", Readings.round(yg));
        row.addProperty("wgdd", Readings.round(wg));
        row.addProperty("standard", String.valueOf(STANDARD));
        if (yg == 0) {
            row.addProperty("cos", "-");
            row.addProperty("rewardratio", "-9999");
            return row;
        }
        double cos = yg / Math.hypot(yg, wg);
        row.addProperty("cos", String.valueOf(Math.round(cos * 10000) / 10000.0));
        // below the standard: +0.5% of the bill per 0.01; above it: -0.15% per 0.01, at most -0.75%
        int steps = (int) Math.floor(Math.abs(STANDARD - cos) * 100 + 1e-9);
        double ratio = cos < STANDARD ? 0.5 * steps : -Math.min(0.75, 0.15 * steps);
        row.addProperty("rewardratio", String.valueOf(Readings.round(ratio)));
        return row;
    }

    private static String cosAdvice(String name, JsonObject row) {
        if (row.get("cos").getAsString().equals("-")) return name + "本月无数据。";
        double cos = row.get("cos").getAsDouble();
        return name + "功率因数" + row.get("cos").getAsString() + (cos < STANDARD ? "，低于考核标准，建议投入无功补偿。" : "，达到考核标准。");
    }

    private static void rank(List<JsonObject> rows, String prefix, double all) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingDouble((JsonObject c) -> c.get(prefix + "_dd").getAsDouble()).reversed());
        for (int i = 0; i < sorted.size(); i++) {
            sorted.get(i).addProperty(prefix + "_rank", String.valueOf(i + 1));
            sorted.get(i).addProperty(prefix + "_per", all == 0 ? "0" : String.valueOf(Readings.round(sorted.get(i).get(prefix + "_dd").getAsDouble() / all * 100)));
        }
    }

    /** A month's energy (or its charge) in the peak, valley and flat tariff periods, with their shares. */
    private static JsonObject split(Store store, Readings r, String id, String month, boolean charge) {
        double[] by = new double[3];
        String[] periods = {"peak", "low", "peace"};
        String[] tariffs = {"peak", "low", "peacetime"};
        for (Readings.Point p : r.points(id, "ZXYGDD", month)) {
            for (int i = 0; i < periods.length; i++) {
                JsonObject tariff = store.find("tariff", "period", tariffs[i]);
                for (JsonElement h : tariff.getAsJsonArray("hours")) {
                    if (h.getAsInt() == p.hour) by[i] += charge ? p.value * tariff.get("price").getAsDouble() : p.value;
                }
            }
        }
        double total = by[0] + by[1] + by[2];
        JsonObject out = new JsonObject();
        for (int i = 0; i < periods.length; i++) {
            out.addProperty(periods[i], Readings.round(by[i]));
            out.addProperty(periods[i] + "scale", (total == 0 ? 0 : Readings.round(by[i] / total * 100)) + "%");
        }
        out.addProperty("total", Readings.round(total));
        return out;
    }
}
