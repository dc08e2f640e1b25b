// Part of the backend stand-in (stubs/server). Energy module: monitoring points, transformers, power quality, environment, diagrams, reports, user centre.
//
// Curves, sums and statistics come from the stored hourly readings (see Readings; EnergyHomeHandler moves their
// days so that the last recorded day is today).
package com.velrevio.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

public class EnergyMonitorHandler implements Handler {
    /** Nominal line voltage of the low-voltage side (V): voltage deviation is measured from it. */
    static final double UN = 380;

    @Override
    public void register(StubServer server, Store store) {
        // the monitoring points of a station: its incoming lines and transformers, with their live values
        server.route("rest/EHChartService_Phone/monitor", request -> {
            Readings r = new Readings(store);
            JsonArray points = new JsonArray();
            for (JsonObject dev : meters(store, request.get("company_id"))) {
                String id = dev.get("deviceid").getAsString();
                JsonObject row = new JsonObject();
                row.addProperty("dev_id", id);
                row.addProperty("name", dev.get("name").getAsString());
                row.add("P", now(r, id, "P"));
                row.add("COS", now(r, id, "cos"));
                row.add("dd_day", total(r, id, "ZXYGDD", today().format(Readings.DAY)));
                row.add("dd_month", total(r, id, "ZXYGDD", today().format(Readings.DAY).substring(0, 6)));
                for (String code : new String[]{"Ua", "Ub", "Uc", "Uab", "Ubc", "Uca", "Ia", "Ib", "Ic"}) row.add(code, now(r, id, code));
                points.add(row);
            }
            return points;
        });
        // peaks and energies of one device (plain object)
        server.route("rest/ElectricAnalysis/mainpagedata", request -> {
            Readings r = new Readings(store);
            String id = request.get("dev_id");
            String day = today().format(Readings.DAY);
            String month = day.substring(0, 6);
            JsonObject answer = new JsonObject();
            answer.add("peak_load_curday", peak(r, id, day));
            answer.add("peak_load_preday", peak(r, id, today().minusDays(1).format(Readings.DAY)));
            answer.add("peak_load_curmon", peak(r, id, month));
            answer.add("cur_mon_dd", total(r, id, "ZXYGDD", month));
            answer.add("pre_mon_dd", total(r, id, "ZXYGDD", today().minusMonths(1).format(Readings.DAY).substring(0, 6)));
            answer.add("lty_mon_dd", total(r, id, "ZXYGDD", today().minusYears(1).format(Readings.DAY).substring(0, 6)));
            return answer;
        });
        // the inverters of a PV station
        server.route("rest/ApvOnline/monitor_pv", request -> {
            Readings r = new Readings(store);
            JsonArray inverters = new JsonArray();
            String sid = request.get("company_id");
            for (JsonObject dev : store.where("devices", d -> str(d, "subid").equals(sid) && str(d, "role").equals("pv"))) {
                String id = dev.get("deviceid").getAsString();
                JsonObject row = new JsonObject();
                row.addProperty("resource_name", dev.get("name").getAsString());
                JsonElement p = now(r, id, "P");
                JsonElement q = now(r, id, "Q");
                row.add("ss_dd", p);
                row.add("day_dd", total(r, id, "ZXYGDD", today().format(Readings.DAY)));
                row.add("month_dd", total(r, id, "ZXYGDD", today().format(Readings.DAY).substring(0, 6)));
                row.add("year_dd", total(r, id, "ZXYGDD", String.valueOf(today().getYear())));
                double all = 0;
                for (Readings.Point point : r.points(id, "ZXYGDD", String.valueOf(today().getYear() - 1))) all += point.value;
                for (Readings.Point point : r.points(id, "ZXYGDD", String.valueOf(today().getYear()))) all += point.value;
                row.addProperty("total_dd", Readings.round(all));
                // grid-side current at the 0.4 kV connection
                row.addProperty("ss_Ia", p.isJsonPrimitive() && p.getAsJsonPrimitive().isNumber()
                        ? Readings.round(Math.hypot(p.getAsDouble(), q.getAsDouble()) * 1000 / Math.sqrt(3) / UN) + "" : "-");
                row.add("ss_P", p);
                row.add("ss_Q", q);
                row.add("ss_Cos", now(r, id, "cos"));
                row.addProperty("BW", p.isJsonPrimitive() && p.getAsJsonPrimitive().isNumber() ? "1" : "0");
                inverters.add(row);
            }
            return inverters;
        });
        // curves of several devices/codes of one day, one array each
        server.route("rest/ElectricST/GetEnergy_SS", request -> {
            Readings r = new Readings(store);
            JsonArray answer = new JsonArray();
            for (JsonObject sel : selected(request)) {
                JsonObject one = new JsonObject();
                one.add("data", Readings.json(r.curve(sel.get("dev_id").getAsString(), sel.get("stdcode").getAsString(), request.get("seltime"), "avg")));
                answer.add(one);
            }
            return answer;
        });
        server.route("rest/EHChartService_Phone/mul_curve_day", request -> {
            Readings r = new Readings(store);
            JsonArray series = new JsonArray();
            for (JsonObject sel : selected(request)) {
                series.add(series(sel.get("stdcode").getAsString(), r.curve(sel.get("dev_id").getAsString(), sel.get("stdcode").getAsString(), request.get("seltime"), "avg")));
            }
            return object("series", series);
        });
        // the days of a month: largest, smallest and mean hour of each day
        server.route("rest/EHChartService_Phone/single_curve_month", request -> {
            Readings r = new Readings(store);
            JsonObject sel = selected(request).get(0);
            String id = sel.get("dev_id").getAsString(), code = sel.get("stdcode").getAsString();
            JsonArray series = new JsonArray();
            series.add(series("最大" + code, r.curve(id, code, request.get("seltime"), "max")));
            series.add(series("最小" + code, r.curve(id, code, request.get("seltime"), "min")));
            series.add(series("平均" + code, r.curve(id, code, request.get("seltime"), "avg")));
            return object("series", series);
        });
        // largest curves of each code, then smallest curves of each code
        server.route("rest/EHChartService/mul_curve_max_min", request -> {
            Readings r = new Readings(store);
            JsonArray series = new JsonArray();
            for (String how : new String[]{"max", "min"}) {
                for (String code : request.get("stdcodes").split(",")) {
                    series.add(series(code, r.curve(request.get("dev_id"), code, request.get("seltime"), how)));
                }
            }
            return Handler.ok(object("series", series));
        });
        // voltage deviation (%) from the nominal line voltage
        server.route("rest/EHChartService/vol_off_app", request -> {
            Readings r = new Readings(store);
            JsonArray series = new JsonArray();
            for (String code : request.get("stdcodes").split(",")) {
                Double[] curve = r.curve(request.get("dev_id"), code, request.get("seltime"), "avg");
                for (int i = 0; i < curve.length; i++) if (curve[i] != null) curve[i] = deviation(curve[i]);
                series.add(series(code, curve));
            }
            return Handler.ok(object("series", series));
        });
        server.route("rest/ElectricST/GetVoltage_ST2", request -> {
            Readings r = new Readings(store);
            JsonArray msg = new JsonArray();
            for (String code : request.get("std_codes").split(",")) {
                JsonObject stats = r.stats(request.get("dev_id"), code, request.get("seltime"));
                for (String key : new String[]{"maxavg", "minavg", "avg"}) {
                    if (!stats.get(key).getAsString().equals("-")) stats.addProperty(key, Readings.round(deviation(stats.get(key).getAsDouble())));
                }
                msg.add(stats);
            }
            return Handler.ok(msg);
        });
        // the device tree of a station: the station, and under it its metered devices
        server.route("rest/devtree/loadtree_by_subid", request -> {
            JsonObject station = store.find("stations", "resourceid", request.get("devId"));
            if (station == null) return Handler.fail("无此电站");
            JsonArray children = new JsonArray();
            for (JsonObject dev : meters(store, request.get("devId"))) {
                children.add(node(dev.get("name").getAsString(), dev.get("deviceid").getAsString(), dev.get("resource_type_id").getAsString(), null));
            }
            JsonArray msg = new JsonArray();
            msg.add(node(station.get("name").getAsString(), request.get("devId"), station.get("resource_type_id").getAsString(), children));
            return Handler.ok(msg);
        });
        server.route("rest/analysisTransformer/getLoadInfo_app", request -> loadInfo(store, request.get("transformerId"), request.get("selTime")));
        server.route("rest/analysisTransformer/getLossInfo", request -> lossInfo(store, request.get("transformerId"), request.get("selTime")));
        // the room's sensors: temperature/humidity now, smoke, water and infrared states
        server.route("rest/patrol/getev_ssdata", request -> {
            Readings r = new Readings(store);
            JsonArray msg = new JsonArray();
            for (JsonObject dev : store.where("env_devices", d -> str(d, "subid").equals(request.get("subid")))) {
                JsonObject row = new JsonObject();
                String id = dev.get("deviceid").getAsString();
                row.addProperty("resource_type_id", dev.get("resource_type_id").getAsString());
                row.addProperty("deviceid", id);
                row.addProperty("name", dev.get("name").getAsString());
                if (dev.get("resource_type_id").getAsString().equals("491")) {
                    row.addProperty("stdcode", now(r, id, "AIWD").getAsString() + "," + now(r, id, "AISD").getAsString() + "," + dev.get("comm").getAsString());
                } else {
                    row.addProperty("stdcode", dev.get("state").getAsString() + "," + dev.get("comm").getAsString());
                }
                msg.add(row);
            }
            return Handler.ok(msg);
        });
        server.route("rest/ElectricST/Getpicid", request -> {
            JsonObject pic = store.find("diagram_pics", "subid", request.get("dev_id"));
            return object("pic_id", pic == null ? "0" : pic.get("pic_id").getAsString());
        });
        // the single-line diagram page of a picture: the station's incoming lines on the 10 kV bus, its transformers below
        server.route("graph/index.jsp", request -> {
            JsonObject pic = store.find("diagram_pics", "pic_id", request.get("picId"));
            if (pic == null) return "<html><body>无此一次图</body></html>";
            String sid = pic.get("subid").getAsString();
            StringBuilder svg = new StringBuilder("<svg xmlns='http://www.w3.org/2000/svg' width='640' height='320'>")
                    .append("<line x1='20' y1='120' x2='620' y2='120' stroke='black' stroke-width='4'/>");
            int x = 60;
            for (JsonObject line : store.where("devices", d -> str(d, "subid").equals(sid) && str(d, "role").equals("line"))) {
                svg.append("<line x1='").append(x).append("' y1='20' x2='").append(x).append("' y2='120' stroke='black'/>")
                        .append("<text x='").append(x + 6).append("' y='40'>").append(line.get("name").getAsString()).append("</text>");
                x += 140;
            }
            x = 60;
            for (JsonObject t : store.where("transformers", t -> t.get("stationid").getAsString().equals(sid))) {
                svg.append("<line x1='").append(x).append("' y1='120' x2='").append(x).append("' y2='200' stroke='black'/>")
                        .append("<circle cx='").append(x).append("' cy='220' r='20' fill='none' stroke='black'/>")
                        .append("<text x='").append(x - 30).append("' y='270'>").append(t.get("name").getAsString()).append(" ")
                        .append(t.get("RATED_POWER").getAsString()).append("kVA</text>");
                x += 140;
            }
            return "<html><body>" + svg.append("</svg>") + "</body></html>";
        });
        server.route("rest/Aonline/get_doc_reportlist", request -> {
            JsonArray msg = new JsonArray();
            for (JsonObject report : store.where("doc_reports", d -> d.get("resource_id").getAsString().equals(request.get("resource_id"))
                    && String.valueOf(month(d).getYear()).equals(request.get("year")))) {
                YearMonth month = month(report);
                JsonObject row = new JsonObject();
                row.add("ID", report.get("ID"));
                // a month's report is put up on the 3rd of the next month; this month's on its 1st
                row.addProperty("UP_DATE", (report.get("months_ago").getAsInt() == 0 ? month.atDay(1) : month.plusMonths(1).atDay(3)).toString());
                row.addProperty("REPORT_TIME", month.getYear() + "年" + month.getMonthValue() + "月用电分析报告");
                msg.add(row);
            }
            return Handler.ok(msg);
        });
        server.route("rest/Aonline/get_doc_report", request -> {
            if (store.find("doc_reports", "ID", request.get("id")) == null) return Handler.fail("报告不存在");
            JsonObject answer = Handler.ok("");
            answer.addProperty("url", "http://api.example/rest/Aonline/doc_file?id=" + request.get("id"));
            return answer;
        });
        server.route("rest/Aonline/doc_file", request -> {
            JsonObject report = store.find("doc_reports", "ID", request.get("id"));
            // a report marked "cut" comes over a connection that breaks off halfway
            // one marked "hold" stalls halfway until the mark is gone
            if (report != null && report.has("hold")) return new StubServer.Held(docFile(store, report), report);
            return report != null && report.has("cut") ? new StubServer.Cut(docFile(store, report)) : docFile(store, report);
        });
        server.route("rest/Appsgj/getelc_report", request -> Handler.ok(MonthReport.build(store, new Readings(store), request.get("resourceid"), request.get("selTime"))));
        server.route("rest/Aonline/getcom_sub_msg", request -> {
            JsonObject company = store.find("companies", "resourceid", request.get("companyid"));
            JsonObject station = store.find("stations", "resourceid", request.get("resourceid"));
            if (company == null || station == null) return Handler.fail("无此单位");
            JsonObject info = store.find("company_info", "companyid", request.get("companyid"));
            JsonObject com = info == null ? new JsonObject() : info.deepCopy();
            com.remove("companyid");
            com.add("name", company.get("name"));
            String cid = request.get("companyid");
            List<JsonObject> stations = store.where("stations", s -> s.get("companyid").getAsString().equals(cid));
            double run = 0;
            int transformers = 0, monitors = 0;
            for (JsonObject s : stations) {
                String sid = s.get("resourceid").getAsString();
                for (JsonObject t : store.where("transformers", t -> t.get("stationid").getAsString().equals(sid))) {
                    run += t.get("RATED_POWER").getAsDouble();
                    transformers++;
                }
                monitors += meters(store, sid).size();
            }
            com.addProperty("vol_trans_count", String.valueOf(transformers));
            com.addProperty("monitor_count", String.valueOf(monitors));
            com.addProperty("run_compacity", String.valueOf((long) run));
            JsonObject props = store.find("company_props", "company_id", cid);
            if (props != null) com.addProperty("contract_capacity", props.get("contract_capacity").getAsString());
            JsonObject sub = store.find("station_info", "resourceid", request.get("resourceid")).deepCopy();
            sub.remove("resourceid");
            sub.add("RESOURCE_NAME", station.get("name"));
            JsonObject msg = new JsonObject();
            msg.add("company", com);
            msg.add("sub", sub);
            return Handler.ok(msg);
        });
        server.route("rest/Aonline/update_com_subperson", request -> {
            JsonObject info = store.find("company_info", "companyid", request.get("companyid"));
            JsonObject sub = store.find("station_info", "resourceid", request.get("resourceid"));
            if (info == null || sub == null) return Handler.fail("无此单位");
            info.addProperty("elec_responser", request.get("com_elec_responser"));
            info.addProperty("responser_tel", request.get("com_responser_tel"));
            sub.addProperty("ELEC_RESPONSER", request.get("elec_responser"));
            sub.addProperty("RESPONSER_TEL", request.get("responser_tel"));
            return Handler.ok("修改成功");
        });
        server.route("rest/Aonline/Save_Suggestion", request -> {
            JsonObject row = new JsonObject();
            row.addProperty("id", store.newId());
            for (String key : new String[]{"user_oid", "dataerror", "uiugly", "functionless", "content", "channel"}) row.addProperty(key, request.get(key));
            store.insert("suggestions", row);
            return Handler.ok("提交成功，感谢您的意见");
        });
        // a station's transformers (E10, asked for by the energy home's screens too)
        server.route("rest/Aonline/getTransforMsg", request -> transformers(store, request.get("subid")));
    }

    /** A field as text, "" when the row has none (tables of the same name from other parts may lack it). */
    static String str(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    /** The metered devices of a station that are monitoring points: incoming lines and transformers. */
    static List<JsonObject> meters(Store store, String subid) {
        return store.where("devices", d -> str(d, "subid").equals(subid)
                && (str(d, "role").equals("line") || str(d, "role").equals("transformer")));
    }

    /** The value of the current hour today, or "-". */
    static JsonElement now(Readings r, String id, String code) {
        Double[] values = r.day(id, code, today().format(Readings.DAY));
        Double v = values == null ? null : values[LocalTime.now().getHour()];
        return Readings.json(new Double[]{v}).get(0);
    }

    /** The sum of a code's hours in a period (today: up to the current hour), or "-". */
    static JsonElement total(Readings r, String id, String code, String period) {
        List<Readings.Point> points = r.points(id, code, period);
        if (points.isEmpty()) return Readings.json(new Double[]{null}).get(0);
        double sum = 0;
        for (Readings.Point p : points) {
            if (p.day.equals(today()) && p.hour > LocalTime.now().getHour()) continue;
            sum += p.value;
        }
        return Readings.json(new Double[]{sum}).get(0);
    }

    static JsonElement peak(Readings r, String id, String period) {
        JsonObject stats = r.stats(id, "P", period);
        return stats.get("maxavg").getAsString().equals("-") ? Readings.json(new Double[]{0.0}).get(0) : stats.get("maxavg");
    }

    static double deviation(double u) {
        return (u - UN) / UN * 100;
    }

    static List<JsonObject> selected(StubServer.Request request) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : new JsonParser().parse(request.get("selectedDev")).getAsJsonArray()) list.add(e.getAsJsonObject());
        return list;
    }

    static JsonObject series(String name, Double[] values) {
        JsonObject series = new JsonObject();
        series.addProperty("name", name);
        series.add("data", Readings.json(values));
        return series;
    }

    static JsonObject object(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    static JsonObject object(String key, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(key, value);
        return object;
    }

    static JsonObject node(String text, String tdata, String type, JsonArray children) {
        JsonObject node = new JsonObject();
        node.addProperty("text", text);
        node.addProperty("tdata", tdata);
        node.addProperty("sub_data_type", type);
        node.addProperty("leaf", children == null);
        // a device (a leaf) can be picked; a station only opens
        node.addProperty("EXPAND_TYPE", children == null ? "2" : "1");
        if (children != null) node.add("children", children);
        return node;
    }

    /** A station's transformers; each is metered at itself (near resource 1) and at the incoming line (2). */
    static JsonObject transformers(Store store, String subid) {
        JsonArray sonlist = new JsonArray();
        long capacity = 0;
        List<JsonObject> lines = store.where("devices", d -> str(d, "subid").equals(subid) && str(d, "role").equals("line"));
        for (JsonObject t : store.where("transformers", t -> t.get("stationid").getAsString().equals(subid))) {
            JsonObject son = new JsonObject();
            son.addProperty("deviceid", t.get("deviceid").getAsLong());
            son.add("name", t.get("name"));
            son.add("RATED_POWER", t.get("RATED_POWER"));
            son.add("near_resource1_id", t.get("deviceid"));
            son.add("near_resource1_name", t.get("name"));
            son.addProperty("near_resource2_id", lines.isEmpty() ? "" : lines.get(0).get("deviceid").getAsString());
            son.addProperty("near_resource2_name", lines.isEmpty() ? "" : lines.get(0).get("name").getAsString());
            sonlist.add(son);
            capacity += t.get("RATED_POWER").getAsLong();
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("maintransformernum", String.valueOf(sonlist.size()));
        msg.addProperty("totalcapacity", capacity);
        msg.add("sonlist", sonlist);
        return Handler.ok(msg);
    }

    /** Load (apparent power, kVA) and load rate (% of the rated power) of a transformer over a period. */
    static JsonObject loadInfo(Store store, String id, String selTime) {
        JsonObject t = store.find("transformers", "deviceid", id);
        if (t == null) return Handler.fail("无此变压器");
        double rated = t.get("RATED_POWER").getAsDouble();
        Readings r = new Readings(store);
        List<Readings.Point> p = r.points(id, "P", selTime);
        List<Readings.Point> q = r.points(id, "Q", selTime);
        JsonObject msg = new JsonObject();
        msg.addProperty("ratedCapacity", (long) rated + "");
        int buckets = selTime.length() == 8 ? 24 : selTime.length() == 6 ? Readings.days(selTime).size() : 12;
        double[] sum = new double[buckets];
        int[] count = new int[buckets];
        Readings.Point max = null, min = null;
        double maxS = 0, minS = 0, all = 0;
        for (int i = 0; i < p.size() && i < q.size(); i++) {
            Readings.Point at = p.get(i);
            double s = Math.hypot(at.value, q.get(i).value);
            if (max == null || s > maxS) { max = at; maxS = s; }
            if (min == null || s < minS) { min = at; minS = s; }
            all += s;
            int b = selTime.length() == 8 ? at.hour : selTime.length() == 6 ? at.day.getDayOfMonth() - 1 : at.day.getMonthValue() - 1;
            sum[b] += s;
            count[b]++;
        }
        Double[] curve = new Double[buckets];
        for (int b = 0; b < buckets; b++) curve[b] = count[b] == 0 ? null : sum[b] / count[b] / rated * 100;
        if (max == null) {
            for (String key : new String[]{"loadAvgRate", "loadAvgValue", "loadMaxRate", "loadMaxValue", "loadMaxTime", "loadMinRate", "loadMinValue", "loadMinTime"}) msg.addProperty(key, "-");
            msg.addProperty("loadAnalysisResult", "该时段无负荷数据");
        } else {
            double avg = all / p.size();
            msg.addProperty("loadAvgRate", Readings.round(avg / rated * 100));
            msg.addProperty("loadAvgValue", Readings.round(avg));
            msg.addProperty("loadMaxRate", Readings.round(maxS / rated * 100));
            msg.addProperty("loadMaxValue", Readings.round(maxS));
            msg.addProperty("loadMaxTime", max.time());
            msg.addProperty("loadMinRate", Readings.round(minS / rated * 100));
            msg.addProperty("loadMinValue", Readings.round(minS));
            msg.addProperty("loadMinTime", min.time());
            double rate = avg / rated * 100;
            msg.addProperty("loadAnalysisResult", "平均负载率" + Readings.round(rate) + "%，" + (rate < 30 ? "负载率偏低，变压器轻载运行，经济性较差"
                    : rate <= 75 ? "负载率处于经济运行区间" : "负载率偏高，请关注变压器温升与容量裕度"));
        }
        JsonArray series = new JsonArray();
        series.add(series("负载率", curve));
        msg.add("loadRateCurve", object("series", series));
        return Handler.ok(msg);
    }

    /**
     * Transformer losses over a month (by day) or a year (by month): each hour loses the no-load loss P0 plus the
     * load loss Pk times the square of the load rate; the loss rate is the loss over the energy that passed.
     */
    static JsonObject lossInfo(Store store, String id, String selTime) {
        JsonObject t = store.find("transformers", "deviceid", id);
        JsonObject params = store.find("transformer_params", "deviceid", id);
        if (t == null || params == null) return Handler.fail("无此变压器的损耗参数");
        double rated = t.get("RATED_POWER").getAsDouble();
        Readings r = new Readings(store);
        List<Readings.Point> p = r.points(id, "P", selTime);
        List<Readings.Point> q = r.points(id, "Q", selTime);
        int buckets = selTime.length() == 6 ? Readings.days(selTime).size() : 12;
        double[] loss = new double[buckets];
        double[] energy = new double[buckets];
        boolean[] has = new boolean[buckets];
        for (int i = 0; i < p.size() && i < q.size(); i++) {
            Readings.Point at = p.get(i);
            double k = Math.hypot(at.value, q.get(i).value) / rated;
            int b = selTime.length() == 6 ? at.day.getDayOfMonth() - 1 : at.day.getMonthValue() - 1;
            loss[b] += params.get("P0").getAsDouble() + params.get("Pk").getAsDouble() * k * k;
            energy[b] += at.value;
            has[b] = true;
        }
        Double[] lossCurve = new Double[buckets];
        Double[] rateCurve = new Double[buckets];
        int max = -1, min = -1;
        double lossAll = 0, energyAll = 0;
        for (int b = 0; b < buckets; b++) {
            if (!has[b]) continue;
            lossCurve[b] = loss[b];
            rateCurve[b] = energy[b] == 0 ? 0 : loss[b] / energy[b] * 100;
            if (max < 0 || loss[b] > loss[max]) max = b;
            if (min < 0 || loss[b] < loss[min]) min = b;
            lossAll += loss[b];
            energyAll += energy[b];
        }
        if (max < 0) return Handler.fail("该时段无损耗数据");
        JsonObject msg = new JsonObject();
        int used = 0;
        for (boolean h : has) if (h) used++;
        msg.addProperty("lossAvgValue", Readings.round(lossAll / used));
        msg.addProperty("lossAvgRate", Readings.round(energyAll == 0 ? 0 : lossAll / energyAll * 100));
        msg.addProperty("lossMaxValue", Readings.round(loss[max]));
        msg.addProperty("lossMaxRate", Readings.round(rateCurve[max]));
        msg.addProperty("lossMaxTime", bucketDay(selTime, max));
        msg.addProperty("lossMinValue", Readings.round(loss[min]));
        msg.addProperty("lossMinRate", Readings.round(rateCurve[min]));
        msg.addProperty("lossMinTime", bucketDay(selTime, min));
        JsonArray series = new JsonArray();
        series.add(series("变损值", lossCurve));
        series.add(series("变损率", rateCurve));
        msg.add("loadRateCurve", object("series", series));
        return Handler.ok(msg);
    }

    private static String bucketDay(String selTime, int b) {
        if (selTime.length() == 6) return Readings.days(selTime).get(b) + " 00:00:00";
        return YearMonth.of(Integer.parseInt(selTime), b + 1).atDay(1) + " 00:00:00";
    }

    /** The report file of an energy-analysis report: its month's figures of each monitoring point, as a Word-readable RTF text. */
    static byte[] docFile(Store store, JsonObject report) {
        if (report == null) return new byte[0];
        Readings r = new Readings(store);
        YearMonth ym = month(report);
        String month = ym.toString().replace("-", "");
        StringBuilder text = new StringBuilder("{\\rtf1\\ansi\\ansicpg936\n");
        text.append(rtf(ym.getYear() + "年" + ym.getMonthValue() + "月用电分析报告")).append("\\par\n");
        for (JsonObject dev : meters(store, report.get("resource_id").getAsString())) {
            String id = dev.get("deviceid").getAsString();
            JsonObject stats = r.stats(id, "P", month);
            text.append(rtf(dev.get("name").getAsString() + "：用电量 " + total(r, id, "ZXYGDD", month).getAsString() + " kWh，最大负荷 "
                    + stats.get("maxavg").getAsString() + " kW（" + stats.get("max_time").getAsString() + "），平均负荷 " + stats.get("avg").getAsString() + " kW"))
                    .append("\\par\n");
        }
        return text.append("}\n").toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** The month of an energy-analysis report, stored as months before this one. */
    static YearMonth month(JsonObject report) {
        return YearMonth.from(today()).minusMonths(report.get("months_ago").getAsInt());
    }

    private static String rtf(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c < 128) out.append(c);
            else out.append("\\u").append((int) (short) c).append('?');
        }
        return out.toString();
    }
}
