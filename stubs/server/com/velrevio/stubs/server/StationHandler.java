// Part of the backend stand-in (stubs/server). Operations: stations, alarms, device ledger (power-cut notices: EnergyHomeHandler).
package com.velrevio.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StationHandler implements Handler {
    @Override
    public void register(StubServer server, Store store) {
        // Alarm times are kept as days before today, so the current month always has some; the
        // station is named both resourceid and company_id, as the screens that read alarms ask.
        for (JsonObject alarm : store.table("alarms")) {
            if (alarm.has("days_ago")) {
                String day = LocalDate.now().minusDays(alarm.remove("days_ago").getAsLong()).toString();
                alarm.addProperty("OCCUR_TIME", day + " " + alarm.remove("time").getAsString());
                String end = alarm.remove("end_time").getAsString();
                alarm.addProperty("ALARM_END_TIME", end.isEmpty() ? "" : day + " " + end);
            }
            alarm.addProperty("company_id", alarm.has("resourceid") ? alarm.get("resourceid").getAsString() : alarm.get("company_id").getAsString());
            alarm.addProperty("resourceid", alarm.get("company_id").getAsString());
        }

        // The station list, the manager's role and the station's coordinates.
        server.route("rest/patrol/getAppuser_sub", request -> {
            JsonArray rows = new JsonArray();
            for (JsonObject station : store.table("stations")) {
                String sid = station.get("resourceid").getAsString();
                if (store.where("user_stations", us -> us.get("user_id").getAsString().equals(request.get("userid"))
                        && us.get("resourceid").getAsString().equals(sid)).isEmpty()) continue;
                JsonObject row = new JsonObject();
                row.addProperty("RESOURCE_ID", sid);
                row.addProperty("NAME", station.get("name").getAsString());
                copy(station, "address", row, "ADDRESS");
                copy(station, "district", row, "DISTRICT");
                copy(station, "electric_manager", row, "ELECTRIC_MANAGER");
                copy(station, "manager_tel", row, "MANAGER_TEL");
                copy(station, "lat", row, "LAT");
                copy(station, "lon", row, "LON");
                row.addProperty("BYQCOUNT", String.valueOf(store.where("transformers", t -> t.get("stationid").getAsString().equals(sid)).size()));
                rows.add(row);
            }
            JsonObject elements = new JsonObject();
            elements.add("elements", rows);
            JsonObject msg = new JsonObject();
            msg.addProperty("totalPages", 1);
            msg.addProperty("curpage", 1);
            msg.add("elements", elements);
            return Handler.ok(msg);
        });
        server.route("rest/User_Center/check_user_role_position", request -> Handler.ok(Store.array(store.where("role_positions",
                r -> r.get("user_id").getAsString().equals(request.get("user_id")) && r.get("resourceid").getAsString().equals(request.get("resource_id"))))));
        server.route("rest/patrol/update_lon_lat", request -> {
            JsonObject station = store.find("stations", "resourceid", request.get("resourceid"));
            if (station == null) return Handler.fail("站点不存在");
            station.addProperty("lat", request.get("lat"));
            station.addProperty("lon", request.get("lon"));
            return Handler.ok("更新成功");
        });

        // The station's drawings and photos.
        server.route("rest/htf_r/sel_pic_htf", request -> {
            JsonArray pics = new JsonArray();
            for (JsonObject pic : store.where("station_drawings", p -> p.get("resource_id").getAsString().equals(request.get("resource_id")))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", pic.get("id").getAsString());
                row.addProperty("path", "htf/" + pic.get("id").getAsString() + ".png");
                row.addProperty("desr", pic.get("desr").getAsString());
                pics.add(row);
            }
            return Handler.ok(pics);
        });
        server.route("rest/htf_r/save_htf_all", request -> {
            if (store.find("stations", "resourceid", request.get("resource_id")) == null) return Handler.fail("站点不存在");
            for (JsonElement item : new JsonParser().parse(request.get("picjson")).getAsJsonArray()) {
                JsonObject pic = new JsonObject();
                pic.addProperty("id", String.valueOf(store.newId()));
                pic.addProperty("resource_id", request.get("resource_id"));
                pic.addProperty("desr", item.getAsJsonObject().get("desr").getAsString());
                pic.addProperty("picstring", item.getAsJsonObject().get("picstring").getAsString());
                store.insert("station_drawings", pic);
            }
            return Handler.ok("上传成功");
        });
        server.route("rest/htf_r/del_htf", request -> store.delete("station_drawings", p -> p.get("id").getAsString().equals(request.get("id")))
                ? Handler.ok("删除成功") : Handler.fail("图片不存在"));
        server.route("rest/htf_r/getpicSingle_htf", request -> {
            JsonObject pic = store.find("station_drawings", "id", request.get("id"));
            return pic == null ? Handler.fail("图片不存在") : Base64.getMimeDecoder().decode(pic.get("picstring").getAsString());
        });

        // Alarm history (the alarms the energy module shows too): by station(s), month (timetype 0,
        // yyyyMM) or year (1, yyyy), and type code.
        server.route("rest/Alarm/company_history_alarm_yw", request -> {
            List<String> stations = Arrays.asList(request.get("company_id").split(","));
            String time = request.get("seltime");
            String prefix = request.get("timetype").equals("1") ? time : time.length() == 6 ? time.substring(0, 4) + "-" + time.substring(4) : time;
            return alarms(store.where("alarms", a -> stations.contains(a.get("resourceid").getAsString())
                    && a.get("OCCUR_TIME").getAsString().startsWith(prefix)
                    && (request.get("alarmtype").isEmpty() || a.get("alarm_type").getAsString().equals(request.get("alarmtype")))));
        });
        server.route("rest/Alarm/company_history_alarmid", request -> alarms(store.where("alarms", a -> a.get("id").getAsString().equals(request.get("id")))));

        // The device ledger: a station's devices, their ledger fields by group, and attachments.
        server.route("rest/yw_pda_xs/getdev", request -> {
            JsonArray devs = new JsonArray();
            for (JsonObject t : store.where("transformers", t -> t.get("stationid").getAsString().equals(request.get("resource_id")))) {
                JsonObject dev = new JsonObject();
                dev.addProperty("dev_id", t.get("deviceid").getAsString());
                dev.addProperty("name", t.get("name").getAsString());
                devs.add(dev);
            }
            return Handler.ok(devs);
        });
        server.route("rest/yw_pda_xs/get_case_field", request -> {
            String resource = request.get("resource_id");
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject field : store.table("case_fields")) {
                String fieldId = field.get("FIELD_ID").getAsString();
                List<JsonObject> values = store.where("case_values", v -> v.get("FIELD_ID").getAsString().equals(fieldId)
                        && v.get("SUB_RESOURCE_ID").getAsString().equals(resource));
                JsonObject value = values.isEmpty() ? null : values.get(0);
                if (value == null) {
                    value = new JsonObject();
                    value.addProperty("ID", String.valueOf(store.newId()));
                    value.addProperty("FIELD_ID", fieldId);
                    value.addProperty("SUB_RESOURCE_ID", resource);
                    value.addProperty("FIELD_VALUE", "");
                    store.insert("case_values", value);
                }
                JsonObject group = groups.computeIfAbsent(field.get("group").getAsString(), name -> {
                    JsonObject g = new JsonObject();
                    g.addProperty("NAME", name);
                    g.add("list_case_field", new JsonArray());
                    return g;
                });
                JsonObject item = new JsonObject();
                JsonObject fileModel = field.deepCopy();
                fileModel.remove("group");
                fileModel.addProperty("ID", fieldId);
                item.add("fileModel", fileModel);
                item.add("caseModel", value.deepCopy());
                group.getAsJsonArray("list_case_field").add(item);
            }
            return Handler.ok(Store.array(new ArrayList<>(groups.values())));
        });
        server.route("rest/yw_pda_xs/update_field_value", request -> {
            for (JsonElement item : new JsonParser().parse(request.get("json_fields")).getAsJsonArray()) {
                JsonObject value = store.find("case_values", "ID", item.getAsJsonObject().get("id").getAsString());
                if (value == null) return Handler.fail("台账字段不存在");
                value.addProperty("FIELD_VALUE", item.getAsJsonObject().get("field_value").getAsString());
            }
            return Handler.ok("修改成功");
        });
        server.route("rest/job_handover/sel_file_htf", request -> {
            JsonArray files = new JsonArray();
            for (JsonObject file : store.where("attachments", f -> f.get("resource_id").getAsString().equals(request.get("resource_id")))) {
                JsonObject row = file.deepCopy();
                row.remove("content");
                row.remove("file_name");
                files.add(row);
            }
            return Handler.ok(files);
        });
        server.route("rest/job_handover/get_pic_htf", request -> {
            JsonObject file = store.find("attachments", "id", request.get("id"));
            return file == null ? Handler.fail("附件不存在") : Base64.getMimeDecoder().decode(file.get("content").getAsString());
        });
        server.route("rest/job_handover/load_file_htf", request -> {
            JsonObject file = store.find("attachments", "id", request.get("id"));
            if (file == null) return Handler.fail("附件不存在");
            JsonObject answer = Handler.ok("");
            answer.addProperty("url", store.table("app_version").get(0).get("INTERFACE_URL").getAsString() + filePath(file));
            return answer;
        });
        for (JsonObject file : store.table("attachments")) {
            server.route(filePath(file), request -> Base64.getMimeDecoder().decode(file.get("content").getAsString()));
        }
    }

    private static String filePath(JsonObject file) {
        return "rest/job_handover/file_htf/" + file.get("id").getAsString() + "/" + file.get("file_name").getAsString();
    }

    /** Alarm rows as the app reads them: {"code":"1","elements":[...]}. */
    private static JsonObject alarms(List<JsonObject> rows) {
        rows.sort((a, b) -> b.get("OCCUR_TIME").getAsString().compareTo(a.get("OCCUR_TIME").getAsString()));
        JsonObject answer = Handler.ok("");
        answer.add("elements", Store.array(rows));
        return answer;
    }

    private static void copy(JsonObject from, String field, JsonObject to, String name) {
        if (from.has(field)) to.addProperty(name, from.get(field).getAsString());
    }
}
