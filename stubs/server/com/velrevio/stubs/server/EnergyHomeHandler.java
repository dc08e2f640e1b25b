// Part of the backend stand-in (stubs/server). Energy module: home, pickers, curves, solar, settlement, health check, alarms, login.
//
// Readings (data/energy.json, shared with EnergyMonitorHandler): table "readings", one row per device and day:
// {"dev_id": 8001, "date": "yyyyMMdd", "<stdcode>": [24 hourly values], ...}. P and Q are hourly mean kW / kvar,
// so one hour's P is also that hour's energy in kWh (ZXYGDD). Table "devices" lists the metered devices of each
// station (subid) with their role: line (incoming line), transformer, pv (inverter), pv_meter (PV grid point,
// which also carries the weather: fsd irradiance, wd temperature, sd humidity).
// A station's consumption is the sum of its transformers; a PV station's (type 701) power is its inverters'.
// A company sums its stations. Tariff periods (peak / flat / valley) and prices: table "tariff".
// The seed was recorded up to one day; at start its days move so that its last day is today. Alarms: the
// shared table "alarms" (rows as StationHandler keeps them: resourceid, alarm_type, ALARM_TYPE name, OCCUR_TIME...).
package com.velrevio.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Answers the energy module's queries by computing them from the shared store's readings, devices,
 * stations, tariff, price and alarm tables, and registers each answer as a route on the server.
 * Most routes start from hourly, which uses members to gather the 24 hourly values of a device,
 * station or company for one day. Other helpers then roll those hours up over a day, month or
 * year: stats, periodSeries, charge, dmy, peak and demand. readings serves rows from a static
 * index keyed by device and day, and rebuilds it when the store or the readings row count changes.
 * Date ranges built by days stop at today.
 */
public class EnergyHomeHandler implements Handler {
    public static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(StubServer server, Store store) {
        shiftReadingsToToday(store);

        // E1: the home's key figures for a station (url 1 load, 2 load + PV, 3 PV) or a company.
        server.route("rest/Appsgj/getsgj_head", r -> home(store, r.get("resourceid")));
        // E2: today's and yesterday's hourly power and energy (irradiance instead of power for a PV station).
        server.route("rest/Appsgj/gethead_line", r -> {
            String id = r.get("resourceid");
            LocalDate today = LocalDate.now();
            boolean pv = isPvStation(store, id);
            JsonObject msg = new JsonObject();
            msg.add("day_p_line", line(pv ? weather(store, id, "fsd", today) : hourly(store, id, "P", today)));
            msg.add("Yesterday_p_line", line(pv ? weather(store, id, "fsd", today.minusDays(1)) : hourly(store, id, "P", today.minusDays(1))));
            msg.add("day_dd_line", line(hourly(store, id, "ZXYGDD", today)));
            msg.add("Yesterday_dd_line", line(hourly(store, id, "ZXYGDD", today.minusDays(1))));
            return Handler.ok(msg);
        });
        // E3: a company's voltage level, capacities and counts.
        server.route("rest/EHChartService_Phone/company_property2", r -> {
            String companyId = r.get("company_id");
            JsonObject props = store.find("company_props", "company_id", companyId);
            if (props == null) return Handler.fail("no such company");
            double capacity = 0;
            int transformers = 0, monitors = 0;
            for (JsonObject station : stationsOf(store, companyId)) {
                String sid = station.get("resourceid").getAsString();
                for (JsonObject t : store.where("transformers", t -> t.get("stationid").getAsString().equals(sid))) {
                    capacity += t.get("RATED_POWER").getAsDouble();
                    transformers++;
                }
                monitors += meters(store, d -> d.get("subid").getAsString().equals(sid)).size();
            }
            JsonObject msg = new JsonObject();
            msg.addProperty("valtage", props.get("valtage").getAsInt());
            msg.addProperty("contract_capacity", props.get("contract_capacity").getAsString());
            msg.addProperty("run_compacity", (int) capacity);
            msg.addProperty("vol_trans_count", String.valueOf(transformers));
            msg.addProperty("monitor_count", String.valueOf(monitors));
            return Handler.ok(msg);
        });
        // E4: a company's peak load today and yesterday.
        server.route("rest/ElectricAnalysis/mainpagedata2", r -> {
            String id = r.get("dev_id");
            LocalDate today = LocalDate.now();
            JsonObject msg = new JsonObject();
            Peak cur = peak(hourly(store, id, "P", today), today);
            Peak pre = peak(hourly(store, id, "P", today.minusDays(1)), today.minusDays(1));
            msg.addProperty("peak_load_curday", cur == null ? "0.0" : fmt(cur.value));
            msg.add("peak_load_curday_time", cur == null ? null : new JsonPrimitive(cur.time.substring(11, 16)));
            msg.addProperty("peak_load_preday", pre == null ? "0.0" : fmt(pre.value));
            msg.add("peak_load_preday_time", pre == null ? null : new JsonPrimitive(pre.time.substring(11, 16)));
            return Handler.ok(msg);
        });
        // E5: power-cut notices of a station.
        server.route("rest/Aonline/getcptlist", r -> Handler.ok(Store.array(
                store.where("power_cuts", p -> r.get("resourceid").isEmpty() // the operations screen sends its chosen stations, or none
                        || Arrays.asList(r.get("resourceid").split(",")).contains(p.get("resourceid").getAsString())))));
        // E6: a PV station's total generation and return on investment.
        server.route("rest/pv_money/analysis", r -> {
            String id = r.get("resource_id");
            JsonObject prices = store.find("pv_prices", "resource_id", id);
            if (prices == null) return Handler.fail("no PV at this station");
            double total = 0, cost = 0;
            for (LocalDate day : recordedDays(store)) {
                Double[] gen = hourly(store, pvScope(store, id), "ZXYGDD", day);
                Double[] load = isPvStation(store, id) ? null : hourly(store, id, "ZXYGDD", day);
                for (int h = 0; h < 24; h++) {
                    if (gen[h] == null) continue;
                    double g = gen[h], l = load == null || load[h] == null ? 0 : load[h];
                    total += g;
                    cost += Math.min(g, l) * prices.get("SELFUSE_PRICE").getAsDouble()
                            + Math.max(0, g - l) * prices.get("GRID_PRICE").getAsDouble()
                            + g * prices.get("SUBSIDY_PRICE").getAsDouble();
                }
            }
            double investment = prices.get("INVESTMENT").getAsDouble();
            JsonObject msg = new JsonObject();
            msg.addProperty("GENER_QUANTITY_TOTAL", fmt(total));
            msg.addProperty("INVESTMENT", fmt(investment));
            msg.addProperty("COST_TOTAL", fmt(cost));
            msg.addProperty("INVESTMENT_RATE", fmt(cost / investment * 100));
            return Handler.ok(msg);
        });
        // E7: a station's devices of a type (the app asks for "160", 进线: the incoming lines).
        server.route("rest/Aonline/getdevice", r -> {
            JsonArray msg = new JsonArray();
            for (JsonObject d : meters(store, d -> d.get("subid").getAsString().equals(r.get("subid"))
                    && d.get("resource_type_id").getAsString().equals(r.get("resource_type_id")))) {
                JsonObject row = new JsonObject();
                row.addProperty("deviceid", d.get("deviceid").getAsString());
                row.addProperty("name", d.get("name").getAsString());
                msg.add(row);
            }
            return Handler.ok(msg);
        });
        // E8 / E9: maximum demand (highest hourly mean power) of a line, this and last month / each month of a year.
        server.route("rest/Appsgj/getzdxl_month", r -> {
            YearMonth month = YearMonth.now();
            JsonObject msg = new JsonObject();
            msg.add("md_max_curmonth", demand(store, r.get("resourceid"), month));
            msg.add("md_max_premonth", demand(store, r.get("resourceid"), month.minusMonths(1)));
            return Handler.ok(msg);
        });
        server.route("rest/Appsgj/getzdxl_year", r -> {
            JsonArray msg = new JsonArray();
            int year = Integer.parseInt(r.get("year"));
            for (int m = 1; m <= 12; m++) msg.add(demand(store, r.get("resourceid"), YearMonth.of(year, m)));
            return Handler.ok(msg);
        });
        // E11: one code's 24 hours on a day and on the day before.
        server.route("rest/EHChartService_Phone/single_day_yes", r -> {
            JsonObject dev = selected(r.get("selectedDev")).get(0).getAsJsonObject();
            LocalDate day = LocalDate.parse(r.get("seltime"), DAY);
            String id = dev.get("dev_id").getAsString(), code = dev.get("stdcode").getAsString();
            JsonArray series = new JsonArray();
            series.add(line(hourly(store, id, code, day)));
            series.add(line(hourly(store, id, code, day.minusDays(1))));
            JsonObject answer = new JsonObject();
            answer.add("series", series);
            return answer;
        });
        // E12: highest, lowest and mean hourly value of each code over a day, month or year.
        server.route("rest/Appsgj/GetEnergy_ST2", r -> {
            JsonArray msg = new JsonArray();
            for (String code : r.get("std_codes").split(",")) {
                msg.add(stats(store, r.get("dev_id"), code.trim(), r.get("seltime")));
            }
            return Handler.ok(msg);
        });
        // E13: a transformer's highest and mean load and load rate (of its rated power) over a period.
        server.route("rest/ElectricST/GetTrans_ST", r -> {
            JsonObject t = store.find("transformers", "deviceid", r.get("trans_id"));
            if (t == null) return Handler.fail("no such transformer");
            double rated = t.get("RATED_POWER").getAsDouble();
            JsonObject s = stats(store, r.get("trans_id"), "P", r.get("seltime"));
            if (s.get("maxavg").getAsString().equals("-")) return Handler.fail("no readings");
            double max = s.get("maxavg").getAsDouble(), avg = s.get("avg").getAsDouble();
            JsonObject msg = new JsonObject();
            msg.addProperty("maxload", fmt(max));
            msg.addProperty("maxloadrate", fmt(max / rated * 100));
            msg.addProperty("avgload", fmt(avg));
            msg.addProperty("avgloadrate", fmt(avg / rated * 100));
            return Handler.ok(msg);
        });
        // E14: per day of a month (type 1) or per month of a year (type 2), one array per selected code.
        server.route("rest/Aonline/GetEnergy_DMY", r -> {
            JsonArray answer = new JsonArray();
            for (JsonElement e : selected(r.get("selectedDev"))) {
                JsonObject dev = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("data", periodSeries(store, dev.get("dev_id").getAsString(), dev.get("stdcode").getAsString(),
                        r.get("seltime"), r.get("type").equals("1") ? 2 : 4));
                answer.add(item);
            }
            return answer;
        });
        // E15: energy per hour of a day (type 1), per day of a month (2) or per month of a year (4).
        server.route("rest/ElectricST/GetDD_SS", r -> {
            JsonObject dev = selected(r.get("selectedDev")).get(0).getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("data", periodSeries(store, dev.get("dev_id").getAsString(), "ZXYGDD", r.get("seltime"), Integer.parseInt(r.get("type"))));
            JsonArray answer = new JsonArray();
            answer.add(item);
            return answer;
        });
        // E16: energy and charge by tariff period over a day (type 1), month (2) or year (3).
        server.route("rest/ElectricST/GetDD_charge", r -> {
            JsonObject dev = selected(r.get("selectedDev")).get(0).getAsJsonObject();
            JsonArray answer = new JsonArray();
            answer.add(charge(store, dev.get("dev_id").getAsString(), days(r.get("seltime"))));
            return answer;
        });
        // E17: a year's energy by tariff period: the total, then each month.
        server.route("rest/ElectricST/GetDD_chargeTa", r -> {
            JsonObject dev = selected(r.get("selectedDev")).get(0).getAsJsonObject();
            String id = dev.get("dev_id").getAsString();
            int year = Integer.parseInt(r.get("seltime").substring(0, 4));
            JsonArray msg = new JsonArray();
            msg.add(charge(store, id, days(String.valueOf(year))));
            for (int m = 1; m <= 12; m++) msg.add(charge(store, id, days(String.format("%d%02d", year, m))));
            return Handler.ok(msg);
        });

        // E27: a PV station's settlement for a year: each month's generation, feed-in and self-use, priced.
        server.route("rest/pv_money/sel", r -> {
            String id = r.get("resource_id");
            JsonObject prices = store.find("pv_prices", "resource_id", id);
            if (prices == null) return Handler.fail("no PV at this station");
            int year = Integer.parseInt(r.get("year"));
            double subsidy = prices.get("SUBSIDY_PRICE").getAsDouble(), grid = prices.get("GRID_PRICE").getAsDouble(),
                    selfPrice = prices.get("SELFUSE_PRICE").getAsDouble();
            double[] sums = new double[7];
            JsonArray months = new JsonArray();
            for (int m = 1; m <= 12; m++) {
                List<LocalDate> days = YearMonth.of(year, m).atDay(1).isAfter(LocalDate.now()) ? new ArrayList<>() : days(String.format("%d%02d", year, m));
                if (days.isEmpty()) continue;
                double gen = 0, feed = 0, self = 0;
                for (LocalDate day : days) {
                    Double[] g = hourly(store, pvScope(store, id), "ZXYGDD", day);
                    Double[] l = isPvStation(store, id) ? new Double[24] : hourly(store, id, "ZXYGDD", day);
                    for (int h = 0; h < 24; h++) {
                        double gv = g[h] == null ? 0 : g[h], lv = l[h] == null ? 0 : l[h];
                        gen += gv;
                        feed += Math.max(0, gv - lv);
                        self += Math.min(gv, lv);
                    }
                }
                double[] row = {gen, feed, gen * subsidy, feed * grid, self, self * selfPrice, gen * subsidy + feed * grid + self * selfPrice};
                for (int i = 0; i < 7; i++) sums[i] += row[i];
                JsonObject month = new JsonObject();
                month.addProperty("YEAR", String.valueOf(year));
                month.addProperty("MOTH", m + "月");
                month.addProperty("GENER_QUANTITY", fmt(gen));
                month.addProperty("GRID_QUANTITY", fmt(feed));
                month.addProperty("SUBSIDY_PRICE", fmt(subsidy));
                month.addProperty("GRID_PRICE", fmt(grid));
                month.addProperty("SUBSIDY_COST", fmt(row[2]));
                month.addProperty("GRID_COST", fmt(row[3]));
                month.addProperty("SELFUSE_QUANTITY", fmt(self));
                month.addProperty("SELFUSE_PRICE", fmt(selfPrice));
                month.addProperty("SELFUSE_STATEMENT_COST", fmt(row[5]));
                month.addProperty("TOTAL_STATEMENT_COST", fmt(row[6]));
                months.add(month);
            }
            JsonObject msg = new JsonObject();
            msg.addProperty("ID", id);
            msg.addProperty("NAME", store.find("stations", "resourceid", id).get("name").getAsString());
            msg.add("PV_LIST", months);
            msg.addProperty("GENER_QUANTITY_YEAR", fmt(sums[0]));
            msg.addProperty("GRID_QUANTITY_YEAR", fmt(sums[1]));
            msg.addProperty("SUBSIDY_COST_YEAR", fmt(sums[2]));
            msg.addProperty("GRID_COST_YEAR", fmt(sums[3]));
            msg.addProperty("SELFUSE_QUANTITY_YEAR", fmt(sums[4]));
            msg.addProperty("SELFUSE_STATEMENT_COST_YEAR", fmt(sums[5]));
            msg.addProperty("TOTAL_STATEMENT_COST_YEAR", fmt(sums[6]));
            return Handler.ok(msg);
        });
        // A PV station's generation per month of a year.
        server.route("rest/pv_money/get_pvdd_year", r -> {
            JsonObject item = new JsonObject();
            item.add("data", periodSeries(store, pvScope(store, r.get("resource_id")), "ZXYGDD", r.get("seltime"), 4));
            JsonArray answer = new JsonArray();
            answer.add(item);
            return answer;
        });
        // E28: one item of the electricity health check, over today (type 1) or this month (type 2).
        server.route("rest/ElectricST/electricExam2", r -> exam(store, r.get("stationId"), r.get("itemCode"), r.get("type")));
        // E29: a station's alarms of a month (timetype 0, seltime yyyyMM) or year (1, yyyy), counted by type.
        server.route("rest/Alarm/company_history_alarm_count", r -> {
            java.util.Map<String, JsonObject> byType = new java.util.LinkedHashMap<>();
            for (JsonObject a : alarms(store, r.get("company_id"), r.get("seltime"), "")) {
                JsonObject row = byType.computeIfAbsent(a.get("alarm_type").getAsString(), k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("alarm_type", k);
                    o.addProperty("alarm_type_name", a.get("ALARM_TYPE").getAsString());
                    o.addProperty("count", 0);
                    return o;
                });
                row.addProperty("count", row.get("count").getAsInt() + 1);
            }
            JsonArray msg = new JsonArray();
            for (JsonObject row : byType.values()) {
                row.addProperty("count", row.get("count").getAsString());
                msg.add(row);
            }
            return Handler.ok(msg);
        });
        // E30: a station's alarms of one type in a month or year, newest first, one page.
        server.route("rest/Alarm/company_history_alarm_app", r -> {
            List<JsonObject> rows = alarms(store, r.get("company_id"), r.get("seltime"), r.get("alarmtype"));
            rows.sort((a, b) -> b.get("OCCUR_TIME").getAsString().compareTo(a.get("OCCUR_TIME").getAsString()));
            int size = Integer.parseInt(r.get("pagesize")), page = Integer.parseInt(r.get("curpage"));
            JsonArray elements = new JsonArray();
            for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) elements.add(rows.get(i).deepCopy());
            JsonObject answer = new JsonObject();
            answer.addProperty("total", rows.size());
            answer.add("elements", elements);
            return answer;
        });
        // E43: the energy module's login; the password comes as its MD5.
        server.route("rest/mainpage/login_android", r -> {
            JsonObject user = store.find("users", "user_code", r.get("account"));
            if (user == null || !user.get("pwd_md5").getAsString().equalsIgnoreCase(r.get("pwd"))) {
                return Handler.fail("账号或密码错误");
            }
            JsonObject msg = new JsonObject();
            msg.addProperty("user_id", user.get("user_id").getAsString());
            msg.addProperty("user_code", user.get("user_code").getAsString());
            return Handler.ok(msg);
        });
    }

    public static List<JsonObject> alarms(Store store, String stationId, String seltime, String type) {
        String prefix = seltime.length() >= 6 ? seltime.substring(0, 4) + "-" + seltime.substring(4, 6) : seltime;
        return store.where("alarms", a -> a.get("resourceid").getAsString().equals(stationId)
                && a.get("OCCUR_TIME").getAsString().startsWith(prefix)
                && (type.isEmpty() || a.get("alarm_type").getAsString().equals(type)));
    }

    /**
     * One health-check item: the faults found over the period, each with its device and message, and the
     * points they cost (2 a fault, at most 10). An item with no fault answers one row with an empty message.
     * Limits: phase voltage 220 V +7% / -10%, voltage deviation ±7%, unbalance 2%, voltage THD 5%, phase current
     * the rated current, winding temperature 100 ℃. PIC, INFO and TXZT look at the station as it is now.
     */
    static JsonObject exam(Store store, String stationId, String itemCode, String type) {
        LocalDate today = LocalDate.now();
        List<LocalDate> days = type.equals("2") ? days(today.format(DAY).substring(0, 6)) : days(today.format(DAY));
        String period = type.equals("2") ? today.format(DAY).substring(0, 6) : today.format(DAY);
        List<String[]> faults = new ArrayList<>();
        // the station's monitoring points: its incoming lines and transformers
        List<JsonObject> points = meters(store, d -> d.get("subid").getAsString().equals(stationId)
                && (d.get("role").getAsString().equals("line") || d.get("role").getAsString().equals("transformer")));
        switch (itemCode) {
            case "FGP": {
                JsonObject c = charge(store, stationId, days);
                double peak = c.get("peakenergyscale").getAsDouble();
                if (peak > 40) faults.add(new String[]{stationId, "峰时电量占比" + fmt(peak) + "%，高于40%，建议将可调负荷移至谷时"});
                break;
            }
            case "P":
            case "OVERLOAD": {
                for (JsonObject t : store.where("transformers", t -> t.get("stationid").getAsString().equals(stationId))) {
                    String id = t.get("deviceid").getAsString();
                    JsonObject s = stats(store, id, "P", period);
                    if (s.get("maxavg").getAsString().equals("-")) continue;
                    double rate = s.get("maxavg").getAsDouble() / t.get("RATED_POWER").getAsDouble() * 100;
                    double limit = itemCode.equals("P") ? 60 : 80;
                    if (rate > limit) faults.add(new String[]{id, t.get("name").getAsString() + "最大负载率" + fmt(rate) + "%，高于" + (int) limit + "%"});
                }
                break;
            }
            case "COS": {
                for (JsonObject d : meters(store, d -> d.get("subid").getAsString().equals(stationId) && d.get("role").getAsString().equals("line"))) {
                    String id = d.get("deviceid").getAsString();
                    double cos = cos(store, id, days);
                    if (cos > 0 && cos < 0.9) faults.add(new String[]{id, d.get("name").getAsString() + "功率因数" + fmt(cos) + "，低于0.9"});
                }
                break;
            }
            case "I": {
                for (JsonObject d : points) {
                    String id = d.get("deviceid").getAsString();
                    // a transformer's own rating; an incoming line carries its station's transformers
                    double kva = 0;
                    for (JsonObject t : store.where("transformers", t -> d.get("role").getAsString().equals("line")
                            ? t.get("stationid").getAsString().equals(stationId) : t.get("deviceid").getAsString().equals(id))) {
                        kva += t.get("RATED_POWER").getAsDouble();
                    }
                    double rated = kva * 1000 / Math.sqrt(3) / EnergyMonitorHandler.UN;
                    Double max = extreme(store, id, "Ia,Ib,Ic", period, true);
                    if (max != null && kva > 0 && max > rated) {
                        faults.add(new String[]{id, d.get("name").getAsString() + "相电流最大" + fmt(max) + "A，高于额定电流" + fmt(rated) + "A"});
                    }
                }
                break;
            }
            case "U": {
                for (JsonObject d : points) {
                    String id = d.get("deviceid").getAsString();
                    Double max = extreme(store, id, "Ua,Ub,Uc", period, true), min = extreme(store, id, "Ua,Ub,Uc", period, false);
                    if (max != null && max > 235.4) faults.add(new String[]{id, d.get("name").getAsString() + "相电压最高" + fmt(max) + "V，高于235.4V"});
                    else if (min != null && min < 198) faults.add(new String[]{id, d.get("name").getAsString() + "相电压最低" + fmt(min) + "V，低于198V"});
                }
                break;
            }
            case "UOFFSET": {
                for (JsonObject d : points) {
                    String id = d.get("deviceid").getAsString();
                    Double max = extreme(store, id, "Uab,Ubc,Uca", period, true), min = extreme(store, id, "Uab,Ubc,Uca", period, false);
                    double off = max == null ? 0 : EnergyMonitorHandler.deviation(max), under = min == null ? 0 : EnergyMonitorHandler.deviation(min);
                    if (off > 7) faults.add(new String[]{id, d.get("name").getAsString() + "电压偏差+" + fmt(off) + "%，超出±7%"});
                    else if (under < -7) faults.add(new String[]{id, d.get("name").getAsString() + "电压偏差" + fmt(under) + "%，超出±7%"});
                }
                break;
            }
            case "VUR":
            case "THDU": {
                boolean unbalance = itemCode.equals("VUR");
                for (JsonObject d : points) {
                    String id = d.get("deviceid").getAsString();
                    Double max = extreme(store, id, unbalance ? "IUR" : "THDUa,THDUb,THDUc", period, true);
                    if (max != null && max > (unbalance ? 2 : 5)) {
                        faults.add(new String[]{id, d.get("name").getAsString() + (unbalance ? "三相不平衡度" : "电压总谐波畸变率") + fmt(max) + "%，高于" + (unbalance ? 2 : 5) + "%"});
                    }
                }
                break;
            }
            case "TEMPABN": {
                for (JsonObject t : store.where("transformers", t -> t.get("stationid").getAsString().equals(stationId))) {
                    String id = t.get("deviceid").getAsString();
                    Double max = extreme(store, id, "AXWD,BXWD,CXWD", period, true);
                    if (max != null && max > 100) faults.add(new String[]{id, t.get("name").getAsString() + "绕组温度最高" + fmt(max) + "℃，高于100℃"});
                }
                break;
            }
            case "PIC": {
                if (store.find("diagram_pics", "subid", stationId) == null) faults.add(new String[]{stationId, "未配置一次图"});
                break;
            }
            case "INFO": {
                JsonObject info = store.find("station_info", "resourceid", stationId);
                String[][] fields = {{"USER_NUMBER", "户号"}, {"ELEC_RESPONSER", "电气负责人"}, {"RESPONSER_TEL", "负责人电话"}, {"LINE_IN_NAME", "进线名称"}};
                List<String> missing = new ArrayList<>();
                for (String[] f : fields) {
                    String v = info == null || !info.has(f[0]) ? "" : info.get(f[0]).getAsString();
                    if (v.isEmpty() || v.equals("(null)")) missing.add(f[1]);
                }
                if (!missing.isEmpty()) faults.add(new String[]{stationId, "变电站档案缺少" + String.join("、", missing)});
                break;
            }
            case "TXZT": {
                // a room sensor reports its link; a meter whose reading of this hour is missing has lost it
                for (JsonObject d : store.where("env_devices", d -> d.get("subid").getAsString().equals(stationId) && !d.get("comm").getAsString().equals("0"))) {
                    faults.add(new String[]{d.get("deviceid").getAsString(), d.get("name").getAsString() + "通讯中断"});
                }
                for (JsonObject d : meters(store, d -> d.get("subid").getAsString().equals(stationId))) {
                    String id = d.get("deviceid").getAsString();
                    if (hourly(store, id, "P", today)[LocalDateTime.now().getHour()] == null) faults.add(new String[]{id, d.get("name").getAsString() + "通讯中断"});
                }
                break;
            }
            default:
                break;
        }
        JsonArray items = new JsonArray();
        for (String[] f : faults) {
            JsonObject row = new JsonObject();
            row.addProperty("dev_id", f[0]);
            row.addProperty("message", f[1]);
            items.add(row);
        }
        if (faults.isEmpty()) {
            JsonObject row = new JsonObject();
            row.addProperty("dev_id", "");
            row.addProperty("message", "");
            items.add(row);
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("flag", faults.isEmpty() ? "0" : "1");
        msg.addProperty("deductScore", String.valueOf(Math.min(10, 2 * faults.size())));
        msg.add("itemList", items);
        return Handler.ok(msg);
    }

    /** The highest (or lowest) hour of any of the codes of a device over a period, or null when none is recorded. */
    static Double extreme(Store store, String id, String codes, String period, boolean highest) {
        Double best = null;
        for (String code : codes.split(",")) {
            String v = stats(store, id, code, period).get(highest ? "maxavg" : "minavg").getAsString();
            if (v.equals("-")) continue;
            double d = Double.parseDouble(v);
            if (best == null || (highest ? d > best : d < best)) best = d;
        }
        return best;
    }

    // ---- the home (E1) ----

    public static JsonObject home(Store store, String id) {
        LocalDate today = LocalDate.now();
        JsonObject msg = new JsonObject();
        String url;
        boolean company = store.find("companies", "resourceid", id) != null;
        if (!company && isPvStation(store, id)) {
            url = "3";
            msg.add("fh_days_msg", fhDays(store, id, today));
            JsonObject base = new JsonObject();
            double capacity = pvCapacity(store, id);
            double todayGen = sum(hourly(store, id, "ZXYGDD", today));
            int hours = LocalDateTime.now().getHour() + 1;
            base.addProperty("resource_id", id);
            base.addProperty("zjrl", fmt(capacity));
            base.addProperty("fdxl", fmt(todayGen / (capacity * hours) * 100));
            JsonObject weather = new JsonObject();
            weather.addProperty("fsd", lastValue(weather(store, id, "fsd", today)));
            weather.addProperty("wd", lastValue(weather(store, id, "wd", today)));
            weather.addProperty("sd", lastValue(weather(store, id, "sd", today)));
            base.add("day_weather", weather);
            JsonObject prices = store.find("pv_prices", "resource_id", id);
            LocalDate gridDate = LocalDate.parse(prices.get("grid_date").getAsString(), DAY);
            base.addProperty("bw_daycount", String.valueOf(ChronoUnit.DAYS.between(gridDate, today)));
            double total = 0;
            for (LocalDate day : recordedDays(store)) total += sum(hourly(store, id, "ZXYGDD", day));
            base.addProperty("total_dd", fmt(total));
            base.addProperty("carbon_save", fmt(total * 0.997));
            base.addProperty("standardcarbon_save", fmt(total * 0.4));
            msg.add("pv_base_msg", base);
            msg.add("dmy_dd_msg", dmy(store, id, Flow.GENERATION, prices));
        } else if (!company && pvScope(store, id) != null) {
            url = "2";
            JsonObject prices = store.find("pv_prices", "resource_id", id);
            msg.add("Cos_cal_msg", cosMonths(store, id));
            msg.add("yd_fh_days_msg", fhDays(store, id, today));
            msg.add("yd_dmy_msg", dmy(store, id, Flow.USE, prices));
            msg.add("gd_dmy_msg", dmy(store, id, Flow.BUY, prices));
            msg.add("fd_dmy_msg", dmy(store, id, Flow.GENERATION, prices));
            msg.add("sw_dmy_msg", dmy(store, id, Flow.FEED_IN, prices));
            msg.add("use_dmy_msg", dmy(store, id, Flow.SELF_USE, prices));
            JsonObject self = dmy(store, id, Flow.SELF_USE, prices), feed = dmy(store, id, Flow.FEED_IN, prices);
            JsonObject earning = new JsonObject();
            earning.addProperty("money_day", fmt(self.get("money_dd_today").getAsDouble() + feed.get("money_dd_today").getAsDouble()));
            earning.addProperty("money_month", fmt(self.get("money_dd_month").getAsDouble() + feed.get("money_dd_month").getAsDouble()));
            earning.addProperty("money_year", fmt(self.get("money_dd_year").getAsDouble() + feed.get("money_dd_year").getAsDouble()));
            msg.add("earningmoney_msg", earning);
        } else {
            url = "1";
            msg.add("Cos_cal_msg", cosMonths(store, id));
            msg.add("fh_days_msg", fhDays(store, id, today));
            msg.add("fgp_day_msg", charge(store, id, days(today.format(DAY))));
            msg.add("fgp_month_msg", charge(store, id, days(today.format(DAY).substring(0, 6))));
            msg.add("fgp_year_msg", charge(store, id, days(today.format(DAY).substring(0, 4))));
        }
        String month = today.format(DateTimeFormatter.ofPattern("yyyy-MM"));
        List<String> stations = new ArrayList<>();
        if (company) {
            for (JsonObject s : stationsOf(store, id)) stations.add(s.get("resourceid").getAsString());
        } else {
            stations.add(id);
        }
        msg.addProperty("alarmcount", String.valueOf(store.where("alarms", a -> stations.contains(a.get("resourceid").getAsString())
                && a.get("OCCUR_TIME").getAsString().startsWith(month)).size()));
        JsonObject answer = Handler.ok(msg);
        answer.addProperty("url", url);
        return answer;
    }

    enum Flow { USE, BUY, GENERATION, FEED_IN, SELF_USE }

    /** Energy of one flow of a load + PV station today, this month and this year, with its money. */
    static JsonObject dmy(Store store, String id, Flow flow, JsonObject prices) {
        LocalDate today = LocalDate.now();
        String[] periods = {today.format(DAY), today.format(DAY).substring(0, 6), today.format(DAY).substring(0, 4)};
        String[] names = {"today", "month", "year"};
        JsonObject out = new JsonObject();
        for (int p = 0; p < 3; p++) {
            double energy = 0, money = 0;
            for (LocalDate day : days(periods[p])) {
                Double[] load = flow == Flow.GENERATION ? null : hourly(store, id, "ZXYGDD", day);
                String pv = pvScope(store, id);
                Double[] gen = pv == null ? null : hourly(store, pv, "ZXYGDD", day);
                for (int h = 0; h < 24; h++) {
                    double l = load == null || load[h] == null ? 0 : load[h];
                    double g = gen == null || gen[h] == null ? 0 : gen[h];
                    double e, price;
                    switch (flow) {
                        case USE: e = l; price = tariffPrice(store, h); break;
                        case BUY: e = Math.max(0, l - g); price = tariffPrice(store, h); break;
                        case GENERATION: e = g; price = prices == null ? 0 : prices.get("SELFUSE_PRICE").getAsDouble(); break;
                        case FEED_IN: e = Math.max(0, g - l); price = prices == null ? 0 : prices.get("GRID_PRICE").getAsDouble(); break;
                        default: e = Math.min(l, g); price = tariffPrice(store, h); break;
                    }
                    energy += e;
                    money += e * price;
                }
            }
            out.addProperty("dd_" + names[p], fmt(energy));
            out.addProperty("money_dd_" + names[p], fmt(money));
        }
        return out;
    }

    /** The latest hour's power today and the day's highest hour. */
    static JsonObject fhDays(Store store, String id, LocalDate day) {
        Double[] p = hourly(store, id, "P", day);
        JsonObject out = new JsonObject();
        out.addProperty("day_fh", lastValue(p));
        Peak peak = peak(p, day);
        JsonObject max = new JsonObject();
        max.addProperty("max_value", peak == null ? "-" : fmt(peak.value));
        max.addProperty("max_time", peak == null ? "-" : peak.time.substring(11, 16));
        out.add("max_fh", max);
        return out;
    }

    /** Power factor of this month and last month, from the summed active and reactive energy. */
    static JsonObject cosMonths(Store store, String id) {
        JsonObject out = new JsonObject();
        String month = LocalDate.now().format(DAY).substring(0, 6);
        out.addProperty("cos_now_month", fmt(cos(store, id, days(month))));
        out.addProperty("cos_last_month", fmt(cos(store, id, days(YearMonth.now().minusMonths(1).format(DateTimeFormatter.ofPattern("yyyyMM"))))));
        return out;
    }

    static double cos(Store store, String id, List<LocalDate> days) {
        double p = 0, q = 0;
        for (LocalDate day : days) {
            p += sum(hourly(store, id, "P", day));
            q += sum(hourly(store, id, "Q", day));
        }
        return p == 0 ? 0 : p / Math.sqrt(p * p + q * q);
    }

    /** Energy and charge by tariff period over the given days, with each period's share in %. */
    public static JsonObject charge(Store store, String id, List<LocalDate> days) {
        String[] periods = {"peak", "low", "peacetime"};
        double[] energy = new double[3], charge = new double[3];
        for (LocalDate day : days) {
            Double[] e = hourly(store, id, "ZXYGDD", day);
            for (int h = 0; h < 24; h++) {
                if (e[h] == null) continue;
                for (int p = 0; p < 3; p++) {
                    if (tariffPeriod(store, h).equals(periods[p])) {
                        energy[p] += e[h];
                        charge[p] += e[h] * tariffPrice(store, h);
                    }
                }
            }
        }
        double total = energy[0] + energy[1] + energy[2];
        JsonObject out = new JsonObject();
        out.addProperty("totalenergy", fmt(total));
        out.addProperty("totalcharge", fmt(charge[0] + charge[1] + charge[2]));
        for (int p = 0; p < 3; p++) {
            out.addProperty(periods[p] + "energy", fmt(energy[p]));
            out.addProperty(periods[p] + "charge", fmt(charge[p]));
            out.addProperty(periods[p] + "energyscale", total == 0 ? "0" : fmt(energy[p] / total * 100));
        }
        return out;
    }

    static String tariffPeriod(Store store, int hour) {
        for (JsonObject t : store.table("tariff")) {
            for (JsonElement h : t.getAsJsonArray("hours")) if (h.getAsInt() == hour) return t.get("period").getAsString();
        }
        return "peacetime";
    }

    static double tariffPrice(Store store, int hour) {
        for (JsonObject t : store.table("tariff")) {
            for (JsonElement h : t.getAsJsonArray("hours")) if (h.getAsInt() == hour) return t.get("price").getAsDouble();
        }
        return 0;
    }

    // ---- readings ----

    /**
     * 24 hourly values of a code for a device, station or company on a day (null where nothing is recorded,
     * and for the hours of today still to come). P, Q and ZXYGDD (= P) add up over a station's or company's
     * devices, other codes average; cos comes from the summed P and Q.
     */
    public static Double[] hourly(Store store, String id, String code, LocalDate day) {
        Double[] out = new Double[24];
        if (id == null) return out;
        if (code.equalsIgnoreCase("cos")) {
            Double[] p = hourly(store, id, "P", day), q = hourly(store, id, "Q", day);
            for (int h = 0; h < 24; h++) {
                if (p[h] != null && q[h] != null) out[h] = p[h] == 0 ? 0 : p[h] / Math.sqrt(p[h] * p[h] + q[h] * q[h]);
            }
            return out;
        }
        String raw = code.equals("ZXYGDD") ? "P" : code;
        boolean additive = raw.equals("P") || raw.equals("Q");
        int[] count = new int[24];
        List<String> devices = members(store, id);
        String date = day.format(DAY);
        for (String dev : devices) {
            for (JsonObject row : readings(store, dev, date)) {
                if (!row.has(raw)) continue;
                JsonArray values = row.getAsJsonArray(raw);
                for (int h = 0; h < 24 && h < values.size(); h++) {
                    if (values.get(h).isJsonNull() || values.get(h).getAsString().equals("-")) continue;
                    out[h] = (out[h] == null ? 0 : out[h]) + values.get(h).getAsDouble();
                    count[h]++;
                }
            }
        }
        // other codes (voltages, temperatures...) are the mean over the devices
        for (int h = 0; h < 24; h++) if (!additive && out[h] != null) out[h] = out[h] / count[h];
        if (day.equals(LocalDate.now())) {
            for (int h = LocalDateTime.now().getHour() + 1; h < 24; h++) out[h] = null;
        }
        return out;
    }

    private static Store indexed;
    private static int indexedSize;
    private static final java.util.Map<String, List<JsonObject>> INDEX = new java.util.HashMap<>();

    /** The reading rows of a device on a day (through an index of the readings table, rebuilt when the table grows). */
    static synchronized List<JsonObject> readings(Store store, String dev, String date) {
        List<JsonObject> table = store.table("readings");
        if (indexed != store || indexedSize != table.size()) {
            INDEX.clear();
            for (JsonObject row : table) {
                INDEX.computeIfAbsent(row.get("dev_id").getAsString() + "|" + row.get("date").getAsString(), k -> new ArrayList<>()).add(row);
            }
            indexed = store;
            indexedSize = table.size();
        }
        List<JsonObject> rows = INDEX.get(dev + "|" + date);
        return rows == null ? new ArrayList<>() : rows;
    }

    /**
     * The metered devices that make up an id: itself (a meter, or a room sensor of table "env_devices"), a station's
     * transformers (inverters for PV), a company's stations'.
     */
    static List<String> members(Store store, String id) {
        List<String> out = new ArrayList<>();
        if (!meters(store, d -> d.get("deviceid").getAsString().equals(id)).isEmpty() || store.find("env_devices", "deviceid", id) != null) {
            out.add(id);
        } else if (store.find("stations", "resourceid", id) != null) {
            String role = isPvStation(store, id) ? "pv" : "transformer";
            for (JsonObject d : meters(store, d -> d.get("subid").getAsString().equals(id) && d.get("role").getAsString().equals(role))) {
                out.add(d.get("deviceid").getAsString());
            }
        } else {
            for (JsonObject s : stationsOf(store, id)) out.addAll(members(store, s.get("resourceid").getAsString()));
        }
        return out;
    }

    /** The metered devices of table "devices" (rows with a role; the patrol part keeps other devices in the same table). */
    static List<JsonObject> meters(Store store, java.util.function.Predicate<JsonObject> test) {
        return store.where("devices", d -> d.has("role") && test.test(d));
    }

    static List<JsonObject> stationsOf(Store store, String companyId) {
        return store.where("stations", s -> s.get("companyid").getAsString().equals(companyId));
    }

    static boolean isPvStation(Store store, String id) {
        JsonObject station = store.find("stations", "resourceid", id);
        return station != null && station.get("resource_type_id").getAsString().equals("701");
    }

    /** The id whose P is a station's PV generation: the station itself for a PV station, else its inverters (or null). */
    static String pvScope(Store store, String stationId) {
        if (isPvStation(store, stationId)) return stationId;
        List<JsonObject> pv = meters(store, d -> d.get("subid").getAsString().equals(stationId) && d.get("role").getAsString().equals("pv"));
        return pv.isEmpty() ? null : pv.get(0).get("deviceid").getAsString();
    }

    static double pvCapacity(Store store, String stationId) {
        double capacity = 0;
        for (JsonObject d : meters(store, d -> d.get("subid").getAsString().equals(stationId) && d.has("capacity"))) {
            capacity += d.get("capacity").getAsDouble();
        }
        return capacity;
    }

    /** A weather code of a PV station, from its grid meter. */
    static Double[] weather(Store store, String stationId, String code, LocalDate day) {
        List<JsonObject> meter = meters(store, d -> d.get("subid").getAsString().equals(stationId) && d.get("role").getAsString().equals("pv_meter"));
        return hourly(store, meter.isEmpty() ? null : meter.get(0).get("deviceid").getAsString(), code, day);
    }

    /** Every day of a period written yyyy, yyyyMM or yyyyMMdd (up to today). */
    public static List<LocalDate> days(String period) {
        LocalDate from, to;
        if (period.length() == 4) {
            from = LocalDate.of(Integer.parseInt(period), 1, 1);
            to = from.plusYears(1).minusDays(1);
        } else if (period.length() == 6) {
            YearMonth month = YearMonth.parse(period, DateTimeFormatter.ofPattern("yyyyMM"));
            from = month.atDay(1);
            to = month.atEndOfMonth();
        } else {
            from = to = LocalDate.parse(period.substring(0, 8), DAY);
        }
        if (to.isAfter(LocalDate.now())) to = LocalDate.now();
        List<LocalDate> out = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) out.add(d);
        return out;
    }

    static List<LocalDate> recordedDays(Store store) {
        LocalDate first = LocalDate.now();
        for (JsonObject row : store.table("readings")) {
            LocalDate day = LocalDate.parse(row.get("date").getAsString(), DAY);
            if (day.isBefore(first)) first = day;
        }
        List<LocalDate> out = new ArrayList<>();
        for (LocalDate d = first; !d.isAfter(LocalDate.now()); d = d.plusDays(1)) out.add(d);
        return out;
    }

    /**
     * A code over a period: per hour of a day (unit 1), per day of a month (2) or per month of a year (4).
     * Energy adds up; power takes the highest hour; cos comes from the summed P and Q; other codes average.
     */
    static JsonArray periodSeries(Store store, String id, String code, String seltime, int unit) {
        JsonArray out = new JsonArray();
        if (unit == 1) {
            for (Double v : hourly(store, id, code, LocalDate.parse(seltime.substring(0, 8), DAY))) out.add(v == null ? "-" : fmt(v));
            return out;
        }
        List<List<LocalDate>> groups = new ArrayList<>();
        if (unit == 2) {
            YearMonth month = YearMonth.parse(seltime.substring(0, 6), DateTimeFormatter.ofPattern("yyyyMM"));
            for (int d = 1; d <= month.lengthOfMonth(); d++) {
                LocalDate day = month.atDay(d);
                List<LocalDate> one = new ArrayList<>();
                if (!day.isAfter(LocalDate.now())) one.add(day);
                groups.add(one);
            }
        } else {
            int year = Integer.parseInt(seltime.substring(0, 4));
            for (int m = 1; m <= 12; m++) {
                groups.add(YearMonth.of(year, m).atDay(1).isAfter(LocalDate.now()) ? new ArrayList<>() : days(String.format("%d%02d", year, m)));
            }
        }
        for (List<LocalDate> group : groups) {
            Double value = aggregate(store, id, code, group);
            out.add(value == null ? "-" : fmt(value));
        }
        return out;
    }

    static Double aggregate(Store store, String id, String code, List<LocalDate> days) {
        if (code.equalsIgnoreCase("cos")) {
            double p = 0;
            for (LocalDate day : days) p += sum(hourly(store, id, "P", day));
            return p == 0 ? null : cos(store, id, days);
        }
        Double max = null;
        double total = 0;
        int n = 0;
        for (LocalDate day : days) {
            for (Double v : hourly(store, id, code, day)) {
                if (v == null) continue;
                total += v;
                n++;
                if (max == null || v > max) max = v;
            }
        }
        if (n == 0) return null;
        if (code.equals("ZXYGDD")) return total;
        if (code.equals("P")) return max;
        return total / n;
    }

    /** {maxavg, max_time, minavg, min_time, avg} of a code's hourly values over a day, month or year. */
    public static JsonObject stats(Store store, String id, String code, String seltime) {
        Double max = null, min = null;
        String maxTime = "-", minTime = "-";
        double total = 0;
        int n = 0;
        for (LocalDate day : days(seltime)) {
            Double[] values = hourly(store, id, code, day);
            for (int h = 0; h < 24; h++) {
                if (values[h] == null) continue;
                String time = day.atTime(h, 0).format(TIME);
                if (max == null || values[h] > max) { max = values[h]; maxTime = time; }
                if (min == null || values[h] < min) { min = values[h]; minTime = time; }
                total += values[h];
                n++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("maxavg", max == null ? "-" : fmt(max));
        out.addProperty("max_time", maxTime);
        out.addProperty("minavg", min == null ? "-" : fmt(min));
        out.addProperty("min_time", minTime);
        out.addProperty("avg", n == 0 ? "-" : fmt(total / n));
        return out;
    }

    static JsonObject demand(Store store, String id, YearMonth month) {
        Peak best = null;
        for (LocalDate day : days(month.format(DateTimeFormatter.ofPattern("yyyyMM")))) {
            Peak p = peak(hourly(store, id, "P", day), day);
            if (p != null && (best == null || p.value > best.value)) best = p;
        }
        JsonObject out = new JsonObject();
        out.addProperty("max_time", best == null ? "-" : best.time.substring(0, 16));
        out.addProperty("max_value", best == null ? "-" : fmt(best.value));
        return out;
    }

    static class Peak {
        double value;
        String time;
    }

    static Peak peak(Double[] values, LocalDate day) {
        Peak peak = null;
        for (int h = 0; h < 24; h++) {
            if (values[h] == null) continue;
            if (peak == null || values[h] > peak.value) {
                peak = new Peak();
                peak.value = values[h];
                peak.time = day.atTime(h, 0).format(TIME);
            }
        }
        return peak;
    }

    static double sum(Double[] values) {
        double total = 0;
        for (Double v : values) if (v != null) total += v;
        return total;
    }

    static String lastValue(Double[] values) {
        for (int h = 23; h >= 0; h--) if (values[h] != null) return fmt(values[h]);
        return "-";
    }

    static JsonObject line(Double[] values) {
        JsonArray data = new JsonArray();
        for (Double v : values) data.add(v == null ? "-" : fmt(v));
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** The selectedDev parameter: [{"dev_id":..,"stdcode":".."},...]. */
    static JsonArray selected(String text) {
        return new JsonParser().parse(text).getAsJsonArray();
    }

    static String fmt(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Moves every reading's day by the same number of days so that the last recorded day is today. */
    static void shiftReadingsToToday(Store store) {
        LocalDate last = null;
        for (JsonObject row : store.table("readings")) {
            LocalDate day = LocalDate.parse(row.get("date").getAsString(), DAY);
            if (last == null || day.isAfter(last)) last = day;
        }
        if (last == null) return;
        long shift = ChronoUnit.DAYS.between(last, LocalDate.now());
        if (shift == 0) return;
        for (JsonObject row : store.table("readings")) {
            row.addProperty("date", LocalDate.parse(row.get("date").getAsString(), DAY).plusDays(shift).format(DAY));
        }
        indexed = null;
    }
}
