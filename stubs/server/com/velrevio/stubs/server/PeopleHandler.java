// Part of the backend stand-in (stubs/server). Operations: attendance, people, shifts, handover, profile, messages.
package com.velrevio.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Registers routes on StubServer that answer user, clock-in, attendance-group, shift-swap,
 * work-hour and handover requests by reading and changing rows in the shared Store; most replies
 * are wrapped with Handler.ok or Handler.fail. register first turns seed rows that carry a
 * relative "day" into dates counted from today, then adds each route group, so seeded calendars
 * line up with the current date. Several routes share duty, which takes a user's shift for a date
 * from a month schedule row or, for a group whose RECORD_FLAG is 0, from the rule whose TIME_SCOPE
 * lists that weekday. Multipart bodies give text fields, while file parts go to an instance map
 * that each parse clears, so the handover save takes its audio from that map straight after
 * parsing. Approving a make-up punch or a swap writes into the signs or schedules rows that later
 * queries read.
 */
public class PeopleHandler implements Handler {
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Uploaded files (voice notes), by id. */
    private final Map<String, byte[]> files = new HashMap<>();

    @Override
    public void register(StubServer server, Store store) {
        datesFromToday(store);
        registerPeople(server, store);
        registerSigns(server, store);
        registerGroups(server, store);
        registerChanges(server, store);
        registerWork(server, store);
        registerHandover(server, store);
    }

    // ---- people: contacts, profile, presence, RFID cards ----

    private void registerPeople(StubServer server, Store store) {
        server.route("rest/User_Center/get_addressbook", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject user : store.table("users")) {
                String id = s(user, "user_id");
                JsonObject profile = profile(store, id);
                JsonObject row = new JsonObject();
                row.addProperty("USER_ID", id);
                row.addProperty("USER_NAME", s(user, "user_name"));
                row.addProperty("AGE", s(profile, "AGE"));
                row.addProperty("GENDER", s(profile, "GENDER"));
                row.addProperty("HAND_TELEPHONE", s(user, "tel"));
                JsonObject card = first(store.where("rfid_cards", c -> s(c, "type").equals("2") && s(c, "checkin_user_id").equals(id)));
                row.addProperty("RFID_CODE", card == null ? "" : s(card, "rfid_code"));
                list.add(row);
            }
            return Handler.ok(list);
        });
        server.route("rest/User_Center/get_user_detail", request -> {
            JsonObject user = store.find("users", "user_id", request.get("user_id"));
            if (user == null) return Handler.fail("用户不存在");
            JsonObject profile = profile(store, request.get("user_id"));
            JsonObject msg = new JsonObject();
            msg.addProperty("USER_NAME", s(user, "user_name"));
            msg.addProperty("BIRTHDAY", s(profile, "BIRTHDAY"));
            msg.addProperty("HAND_TELEPHONE", s(user, "tel"));
            msg.addProperty("NATIVE_PLACE", s(profile, "NATIVE_PLACE"));
            msg.add("LIST_RESOURCES", StartHandler.companyTree(store, request.get("user_id")));
            return Handler.ok(msg);
        });
        server.route("rest/User_Center/gethead_picture", request -> avatar(request.get("user_id")));
        server.route("rest/User_Center/update_customer", request -> {
            Map<String, String> parts = multipart(request.body);
            JsonObject user = store.find("users", "user_id", parts.getOrDefault("user_id", ""));
            if (user == null) return Handler.fail("用户不存在");
            JsonObject profile = profile(store, s(user, "user_id"));
            if (parts.containsKey("hand_telephone")) user.addProperty("tel", parts.get("hand_telephone"));
            if (parts.containsKey("native_place")) profile.addProperty("NATIVE_PLACE", parts.get("native_place"));
            return Handler.ok("修改成功");
        });
        server.route("rest/User_Center/get_state", request -> {
            JsonObject msg = new JsonObject();
            JsonObject profile = profile(store, request.get("user_id"));
            msg.addProperty("STATE", profile.has("STATE") ? s(profile, "STATE") : "0");
            msg.addProperty("REMARK", s(profile, "REMARK"));
            return Handler.ok(msg);
        });
        server.route("rest/User_Center/do_state", request -> {
            JsonObject profile = profile(store, request.get("user_id"));
            profile.addProperty("STATE", request.get("state"));
            profile.addProperty("REMARK", request.get("remark"));
            return Handler.ok("提交成功");
        });
        server.route("rest/User_Center/get_role_position", request -> {
            JsonObject profile = profile(store, request.get("user_id"));
            if (s(profile, "SCHEDULER").equals("1")) return Handler.ok("1");
            JsonObject answer = Handler.fail("不是排班人员");
            answer.addProperty("code", "-1");
            return answer;
        });
        server.route("rest/yw_rfid/create", request -> {
            String code = request.get("rfid_code");
            if (code.isEmpty()) return Handler.fail("卡号为空");
            if (store.find("rfid_cards", "rfid_code", code) != null) return Handler.fail("该卡片已绑定");
            JsonObject card = new JsonObject();
            for (String k : new String[]{"rfid_code", "resource_id", "checkin_user_id", "type", "create_user_id"}) {
                card.addProperty(k, request.get(k));
            }
            store.insert("rfid_cards", card);
            return Handler.ok("绑定成功");
        });
        server.route("rest/yw_rfid/del", request -> {
            String code = request.get("rfid_code");
            return store.delete("rfid_cards", c -> s(c, "rfid_code").equals(code)) ? Handler.ok("解绑成功") : Handler.fail("该卡片未绑定");
        });
        server.route("rest/yw_pda_xs/getdev_xs", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : store.where("transformers", t -> s(t, "stationid").equals(request.get("resource_id")))) {
                JsonObject dev = new JsonObject();
                String devId = s(t, "deviceid");
                dev.addProperty("dev_id", devId);
                dev.addProperty("name", s(t, "name"));
                JsonObject card = first(store.where("rfid_cards", c -> s(c, "type").equals("1") && s(c, "resource_id").equals(devId)));
                dev.addProperty("is_bindrfid", card == null ? "0" : "1");
                dev.addProperty("rfid_code", card == null ? "" : s(card, "rfid_code"));
                list.add(dev);
            }
            return Handler.ok(list);
        });
        server.route("rest/yw_pda_xs/getcom_role_position", request -> Handler.ok(StartHandler.companyTree(store, request.get("userid"))));
    }

    // ---- clocking in and out, make-up punches ----

    private void registerSigns(StubServer server, Store store) {
        server.route("rest/yw_checkin/get_userid_worktime", request -> {
            String userId = request.get("user_id");
            LocalDate day = LocalDate.parse(request.get("begin_time"));
            JsonObject duty = duty(store, userId, day);
            if (duty == null) return okEmpty();
            JsonObject user = store.find("users", "user_id", userId);
            duty.addProperty("user_name", user == null ? "" : s(user, "user_name"));
            JsonObject today = sign(store, userId, day.toString());
            if (today != null) duty.add("today_signin", today.deepCopy());
            JsonObject yesterday = sign(store, userId, day.minusDays(1).toString());
            if (yesterday != null) {
                JsonObject y = yesterday.deepCopy();
                JsonObject station = store.find("stations", "resourceid", s(y, "resource_id"));
                y.addProperty("resource_name", station == null ? "" : s(station, "name"));
                y.addProperty("lon", station == null ? "0" : s(station, "lon"));
                y.addProperty("lat", station == null ? "0" : s(station, "lat"));
                duty.add("yesterday_signin", y);
            }
            return Handler.ok(duty);
        });
        server.route("rest/yw_pda_sign/add", request -> {
            String date = request.get("work_time").isEmpty() ? request.get("check_in_time").substring(0, 10) : request.get("work_time");
            JsonObject row = sign(store, request.get("user_id"), date);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("user_id", request.get("user_id"));
                row.addProperty("work_date", date);
                for (String k : new String[]{"work_in", "work_off", "late_flag", "leave_early_flag", "work_in_type", "work_off_type", "work_in_address", "work_off_address"}) {
                    row.addProperty(k, "");
                }
                store.insert("signs", row);
            }
            row.addProperty("resource_id", request.get("resource_id"));
            for (String k : new String[]{"config_workin_time", "config_workoff_time", "config_tommorrow_flag", "config_shift_name"}) {
                if (!request.get(k).isEmpty()) row.addProperty(k, request.get(k));
            }
            punch(row, request.get("in_off"), request.get("check_in_time"), request.get("in_off_flag"), request.get("work_type"), request.get("address"));
            return Handler.ok("打卡成功");
        });
        server.route("rest/yw_pda_sign/get", request -> {
            JsonObject row = sign(store, request.get("user_id"), request.get("seltime"));
            JsonObject msg = row == null ? new JsonObject() : row.deepCopy();
            JsonObject duty = duty(store, request.get("user_id"), LocalDate.parse(request.get("seltime")));
            msg.addProperty("is_rest", duty == null ? "1" : s(duty, "is_rest"));
            return Handler.ok(msg);
        });
        server.route("rest/yw_pda_sign/getlist", request -> {
            String b = request.get("seltime_b"), e = request.get("seltime_e");
            List<JsonObject> rows = store.where("signs", r -> s(r, "user_id").equals(request.get("user_id"))
                    && s(r, "work_date").compareTo(b) >= 0 && s(r, "work_date").compareTo(e) <= 0);
            int normal = 0, late = 0, early = 0;
            for (JsonObject r : rows) {
                if (s(r, "late_flag").equals("1")) late++;
                if (s(r, "leave_early_flag").equals("1")) early++;
                if (!s(r, "late_flag").equals("1") && !s(r, "leave_early_flag").equals("1")) normal++;
            }
            JsonObject msg = new JsonObject();
            msg.addProperty("normal_count", String.valueOf(normal));
            msg.addProperty("late_count", String.valueOf(late));
            msg.addProperty("leave_early_count", String.valueOf(early));
            msg.add("list", Store.array(rows));
            return Handler.ok(msg);
        });
        server.route("rest/yw_pda_sign/add_Supplement", request -> {
            JsonObject row = new JsonObject();
            row.addProperty("ID", String.valueOf(store.newId()));
            row.addProperty("SU_USER_ID", request.get("su_user_id"));
            row.addProperty("SU_USER_NAME", userName(store, request.get("su_user_id")));
            row.addProperty("APPROVER_USER_ID", request.get("approver_user_id"));
            row.addProperty("APPROVER_USER_NAME", userName(store, request.get("approver_user_id")));
            row.addProperty("COPY_USER_ID", request.get("copy_user_id"));
            row.addProperty("COPY_USER_NAME", userName(store, request.get("copy_user_id")));
            row.addProperty("SU_WORK_TIME", request.get("su_work_time"));
            row.addProperty("WORK_TIME", request.get("work_time"));
            row.addProperty("IN_OFF", request.get("in_off"));
            row.addProperty("RESOURCE_ID", request.get("resource_id"));
            row.addProperty("SU_REASON", request.get("su_reason"));
            row.addProperty("CREATE_TIME", LocalDateTime.now().format(STAMP));
            row.addProperty("APPROVER_STATE", "0");
            row.addProperty("APPROVER_TIME", "");
            store.insert("supplements", row);
            return Handler.ok("提交成功");
        });
        server.route("rest/yw_pda_sign/getSupplement_list", request -> {
            String user = request.get("user_id"), type = request.get("type");
            List<String> states = Arrays.asList(request.get("approver_state").split(","));
            String who = type.equals("1") ? "APPROVER_USER_ID" : type.equals("2") ? "COPY_USER_ID" : "SU_USER_ID";
            return Handler.ok(Store.array(store.where("supplements", r -> s(r, who).equals(user)
                    && (request.get("approver_state").isEmpty() || states.contains(s(r, "APPROVER_STATE"))))));
        });
        server.route("rest/yw_pda_sign/getSupplement_detail", request -> {
            JsonObject row = store.find("supplements", "ID", request.get("id"));
            return row == null ? Handler.fail("记录不存在") : Handler.ok(row);
        });
        server.route("rest/yw_pda_sign/do_Supplement", request -> {
            JsonObject row = store.find("supplements", "ID", request.get("id"));
            if (row == null) return Handler.fail("记录不存在");
            if (!s(row, "APPROVER_STATE").equals("0")) return Handler.fail("已处理");
            row.addProperty("APPROVER_STATE", request.get("agree_no"));
            row.addProperty("REMARK", request.get("remark"));
            row.addProperty("APPROVER_TIME", LocalDateTime.now().format(STAMP));
            if (request.get("agree_no").equals("1")) {
                String date = s(row, "WORK_TIME").isEmpty() ? s(row, "SU_WORK_TIME").substring(0, 10) : s(row, "WORK_TIME");
                JsonObject sign = sign(store, s(row, "SU_USER_ID"), date);
                if (sign == null) {
                    sign = new JsonObject();
                    sign.addProperty("user_id", s(row, "SU_USER_ID"));
                    sign.addProperty("work_date", date);
                    for (String k : new String[]{"work_in", "work_off", "late_flag", "leave_early_flag", "work_in_type", "work_off_type", "work_in_address", "work_off_address"}) {
                        sign.addProperty(k, "");
                    }
                    sign.addProperty("resource_id", s(row, "RESOURCE_ID"));
                    store.insert("signs", sign);
                }
                punch(sign, s(row, "IN_OFF"), s(row, "SU_WORK_TIME"), "0", "2", "补卡");
            }
            return Handler.ok("处理成功");
        });
        server.route("rest/yw_pda_sign/del_supplement", request ->
                store.delete("supplements", r -> s(r, "ID").equals(request.get("id")) && s(r, "APPROVER_STATE").equals("0"))
                        ? Handler.ok("撤销成功") : Handler.fail("无法撤销"));
    }

    /** Records a punch on a day's sign row; the day's hours once both punches are there. */
    private static void punch(JsonObject row, String inOff, String time, String flag, String type, String address) {
        if (inOff.equals("0")) {
            row.addProperty("work_in", time);
            row.addProperty("late_flag", flag);
            row.addProperty("work_in_type", type);
            row.addProperty("work_in_address", address);
        } else {
            row.addProperty("work_off", time);
            row.addProperty("leave_early_flag", flag);
            row.addProperty("work_off_type", type);
            row.addProperty("work_off_address", address);
        }
        if (s(row, "work_in").length() >= 19 && s(row, "work_off").length() >= 19) {
            long minutes = java.time.Duration.between(LocalDateTime.parse(s(row, "work_in"), STAMP), LocalDateTime.parse(s(row, "work_off"), STAMP)).toMinutes();
            row.addProperty("cal_worktime", String.format("%.1f", Math.max(0, minutes) / 60.0));
        }
    }

    private static JsonObject sign(Store store, String userId, String date) {
        return first(store.where("signs", r -> s(r, "user_id").equals(userId) && s(r, "work_date").equals(date)));
    }

    /**
     * A user's duty on a day: the group (record) and the shift from the month schedule, or for a
     * fixed group from its rules by weekday; null when the user is in no group.
     */
    private static JsonObject duty(Store store, String userId, LocalDate day) {
        JsonObject record = first(store.where("records", r -> Arrays.asList(s(r, "USER_IDS").split(",")).contains(userId)));
        if (record == null) return null;
        JsonObject shift = null;
        JsonObject planned = first(store.where("schedules", r -> s(r, "USER_ID").equals(userId) && s(r, "WORK_TIME").equals(day.toString())));
        if (planned != null) {
            if (s(planned, "STATE").equals("1")) shift = store.find("shifts", "ID", s(planned, "SHIFT_ID"));
            record = store.find("records", "ID", s(planned, "RECORD_ID"));
        } else if (s(record, "RECORD_FLAG").equals("0")) {
            String weekday = String.valueOf(day.getDayOfWeek().getValue());
            String recordId = s(record, "ID");
            JsonObject rule = first(store.where("record_rules", r -> s(r, "RECORD_ID").equals(recordId)
                    && Arrays.asList(s(r, "TIME_SCOPE").split(",")).contains(weekday)));
            if (rule != null) shift = store.find("shifts", "ID", s(rule, "SHIFT_ID"));
        }
        JsonObject station = store.find("stations", "resourceid", s(record, "FAC_ID"));
        JsonObject msg = new JsonObject();
        msg.addProperty("is_rest", shift == null ? "1" : "0");
        if (shift != null) {
            msg.addProperty("shift_name", s(shift, "SHIFT_NAME"));
            msg.addProperty("workin_time", s(shift, "WORKIN_TIME"));
            msg.addProperty("workoff_time", s(shift, "WORKOFF_TIME"));
            msg.addProperty("tomorrow_flag", s(shift, "TOMORROW_FLAG"));
        } else {
            msg.addProperty("tomorrow_flag", "0");
        }
        msg.addProperty("lon", station == null ? "0" : s(station, "lon"));
        msg.addProperty("lat", station == null ? "0" : s(station, "lat"));
        msg.addProperty("out_flag", s(record, "OUT_FLAG"));
        msg.addProperty("fac_id", s(record, "FAC_ID"));
        msg.addProperty("fac_name", station == null ? s(record, "FAC_NAME") : s(station, "name"));
        msg.addProperty("record_name", s(record, "RECORD_NAME"));
        msg.addProperty("record_flag", s(record, "RECORD_FLAG"));
        return msg;
    }

    // ---- attendance groups, shifts, month schedules ----

    private void registerGroups(StubServer server, Store store) {
        server.route("rest/yw_checkin/get_user", request -> {
            Map<String, JsonObject> depts = new LinkedHashMap<>();
            for (JsonObject user : store.table("users")) {
                if (s(user, "user_type").equals("1") || s(user, "user_type").equals("4")) continue;
                JsonObject dept = depts.computeIfAbsent(s(user, "dept_name"), name -> {
                    JsonObject d = new JsonObject();
                    d.addProperty("dept_name", name);
                    d.add("list_user", new JsonArray());
                    return d;
                });
                JsonObject u = new JsonObject();
                u.addProperty("user_id", s(user, "user_id"));
                u.addProperty("user_name", s(user, "user_name"));
                dept.getAsJsonArray("list_user").add(u);
            }
            return Handler.ok(Store.array(new java.util.ArrayList<>(depts.values())));
        });
        // A member of a fixed group (flag 0) is in no other group; members of scheduled groups (1) may share them.
        server.route("rest/yw_checkin/check_same_record", request -> {
            JsonArray taken = new JsonArray();
            boolean fixed = request.get("arr_record_flag").equals("0");
            for (String id : request.get("user_ids").split(",")) {
                if (!store.where("records", r -> !s(r, "ID").equals(request.get("record_id")) && (fixed || s(r, "RECORD_FLAG").equals("0"))
                        && Arrays.asList(s(r, "USER_IDS").split(",")).contains(id)).isEmpty()) {
                    JsonObject u = new JsonObject();
                    u.addProperty("user_id", id);
                    taken.add(u);
                }
            }
            if (taken.size() == 0) return Handler.ok("");
            JsonObject answer = Handler.ok(taken);
            answer.addProperty("code", "0");
            return answer;
        });
        server.route("rest/yw_checkin/add_record", request -> {
            if (request.get("record_name").isEmpty()) return Handler.fail("请输入考勤组名称");
            JsonObject row = new JsonObject();
            String id = String.valueOf(store.newId());
            row.addProperty("ID", id);
            recordFields(store, row, request);
            store.insert("records", row);
            rules(store, id, request.get("rule_json"));
            JsonObject answer = Handler.ok("创建成功");
            answer.addProperty("url", id);
            return answer;
        });
        server.route("rest/yw_checkin/update_record", request -> {
            JsonObject row = store.find("records", "ID", request.get("id"));
            if (row == null) return Handler.fail("考勤组不存在");
            recordFields(store, row, request);
            store.delete("record_rules", r -> s(r, "RECORD_ID").equals(request.get("id")));
            rules(store, request.get("id"), request.get("rule_json"));
            return Handler.ok("修改成功");
        });
        server.route("rest/yw_checkin/del_record", request -> {
            String id = request.get("id");
            store.delete("schedules", r -> s(r, "RECORD_ID").equals(id));
            store.delete("record_rules", r -> s(r, "RECORD_ID").equals(id));
            return store.delete("records", r -> s(r, "ID").equals(id)) ? Handler.ok("删除成功") : Handler.fail("考勤组不存在");
        });
        server.route("rest/yw_checkin/add_record_rule", request -> {
            if (store.find("records", "ID", request.get("record_id")) == null) return Handler.fail("考勤组不存在");
            store.delete("record_rules", r -> s(r, "RECORD_ID").equals(request.get("record_id")));
            rules(store, request.get("record_id"), request.get("rule_json"));
            return Handler.ok("保存成功");
        });
        server.route("rest/yw_checkin/get_record", request -> {
            String user = request.get("user_id");
            JsonArray list = new JsonArray();
            for (JsonObject r : store.where("records", r -> (request.get("record_id").isEmpty() || s(r, "ID").equals(request.get("record_id")))
                    && (s(r, "CREATE_USER_ID").equals(user) || Arrays.asList(s(r, "USER_IDS").split(",")).contains(user)))) {
                JsonObject row = r.deepCopy();
                JsonArray users = new JsonArray();
                for (String id : s(r, "USER_IDS").split(",")) {
                    if (id.isEmpty()) continue;
                    JsonObject u = new JsonObject();
                    u.addProperty("user_id", id);
                    u.addProperty("user_name", userName(store, id));
                    users.add(u);
                }
                row.add("LIST_USERS", users);
                JsonArray rules = new JsonArray();
                for (JsonObject rule : store.where("record_rules", x -> s(x, "RECORD_ID").equals(s(r, "ID")))) {
                    JsonObject x = rule.deepCopy();
                    JsonObject shift = store.find("shifts", "ID", s(rule, "SHIFT_ID"));
                    x.addProperty("SHIFT_NAME", shift == null ? "" : s(shift, "SHIFT_NAME"));
                    x.addProperty("CONFIG_WORKIN_TIME", shift == null ? "" : s(shift, "WORKIN_TIME"));
                    x.addProperty("CONFIG_WORKOFF_TIME", shift == null ? "" : s(shift, "WORKOFF_TIME"));
                    x.addProperty("CONFIG_TOMORROW_FLAG", shift == null ? "0" : s(shift, "TOMORROW_FLAG"));
                    rules.add(x);
                }
                row.add("list_rule", rules);
                JsonObject shift = store.find("shifts", "ID", s(r, "SHIFT_ID"));
                if (shift == null && rules.size() > 0) shift = store.find("shifts", "ID", s(rules.get(0).getAsJsonObject(), "SHIFT_ID"));
                row.addProperty("SHIFT_NAME", shift == null ? "" : s(shift, "SHIFT_NAME"));
                row.addProperty("WORKIN_TIME", shift == null ? "" : s(shift, "WORKIN_TIME"));
                row.addProperty("WORKOFF_TIME", shift == null ? "" : s(shift, "WORKOFF_TIME"));
                list.add(row);
            }
            return Handler.ok(list);
        });
        server.route("rest/yw_checkin/get_shift_record", request -> Handler.ok(Store.array(store.where("shifts", r ->
                (request.get("id").isEmpty() || request.get("id").equals("0") || s(r, "ID").equals(request.get("id")))
                        && (request.get("isall").equals("1") || s(r, "RECORD_ID").equals(request.get("record_id"))
                        || s(r, "RECORD_ID").equals("0"))))));
        server.route("rest/yw_checkin/add_shift_record", request -> {
            if (request.get("shift_name").isEmpty()) return Handler.fail("请输入班次名称");
            JsonObject row = new JsonObject();
            row.addProperty("ID", String.valueOf(store.newId()));
            shiftFields(row, request);
            row.addProperty("RECORD_ID", request.get("record_id").isEmpty() ? "0" : request.get("record_id"));
            store.insert("shifts", row);
            return Handler.ok("添加成功");
        });
        server.route("rest/yw_checkin/update_shift", request -> {
            JsonObject row = store.find("shifts", "ID", request.get("id"));
            if (row == null) return Handler.fail("班次不存在");
            shiftFields(row, request);
            return Handler.ok("修改成功");
        });
        server.route("rest/yw_checkin/del_shift", request ->
                store.delete("shifts", r -> s(r, "ID").equals(request.get("id"))) ? Handler.ok("删除成功") : Handler.fail("班次不存在"));
        server.route("rest/yw_checkin/get_schedule", request -> schedule(store, request.get("record_id"), null,
                request.get("begin_time"), request.get("end_time")));
        // A member's view of the group (PaibanMemberActivity's table, and the swap's dates and free colleagues): every
        // member, for the group's members and its maker only (as get_record lists the groups).
        server.route("rest/yw_checkin/get_schedule_userid", request -> {
            JsonObject record = store.find("records", "ID", request.get("record_id"));
            String user = request.get("user_id");
            if (record != null && !s(record, "CREATE_USER_ID").equals(user) && !Arrays.asList(s(record, "USER_IDS").split(",")).contains(user)) {
                return Handler.ok(new JsonArray());
            }
            return schedule(store, request.get("record_id"), null, request.get("begin_time"), request.get("end_time"));
        });
        server.route("rest/yw_checkin/create_schedule", request -> {
            String recordId = request.get("record_id");
            if (store.find("records", "ID", recordId) == null) return Handler.fail("考勤组不存在");
            JsonArray days = new JsonParser().parse(request.get("jsonparams")).getAsJsonArray();
            for (JsonElement d : days) {
                JsonObject day = d.getAsJsonObject();
                String date = s(day, "work_time").substring(0, 10);
                for (JsonElement c : day.getAsJsonArray("date")) {
                    JsonObject cell = c.getAsJsonObject();
                    String user = s(cell, "user_id");
                    store.delete("schedules", r -> s(r, "RECORD_ID").equals(recordId) && s(r, "USER_ID").equals(user) && s(r, "WORK_TIME").equals(date));
                    JsonObject row = new JsonObject();
                    row.addProperty("RECORD_ID", recordId);
                    row.addProperty("USER_ID", user);
                    row.addProperty("WORK_TIME", date);
                    row.addProperty("STATE", s(cell, "state"));
                    row.addProperty("SHIFT_ID", s(cell, "shift_id"));
                    store.insert("schedules", row);
                }
            }
            return Handler.ok("排班成功");
        });
        // The user's working days of a period: a shift from the month schedule, or from a fixed group's rules.
        server.route("rest/yw_checkin/get_schedule_flag", request -> {
            JsonArray marks = new JsonArray();
            LocalDate end = LocalDate.parse(request.get("end_time").substring(0, 10));
            for (LocalDate d = LocalDate.parse(request.get("begin_time").substring(0, 10)); !d.isAfter(end); d = d.plusDays(1)) {
                JsonObject duty = duty(store, request.get("user_id"), d);
                if (duty == null || s(duty, "is_rest").equals("1")) continue;
                JsonObject m = new JsonObject();
                m.addProperty("time", d.toString());
                marks.add(m);
            }
            return Handler.ok(marks);
        });
        server.route("rest/yw_checkin/get_schedule_resourceid", request -> {
            JsonArray list = new JsonArray();
            String day = request.get("begin_time");
            for (JsonObject user : store.table("users")) {
                String id = s(user, "user_id");
                JsonObject duty = duty(store, id, LocalDate.parse(day.substring(0, 10)));
                if (duty == null || s(duty, "is_rest").equals("1") || !s(duty, "fac_id").equals(request.get("resource_id"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("USER_NAME", s(user, "user_name"));
                row.addProperty("SHIFT_NAME", s(duty, "shift_name"));
                row.addProperty("WORKIN_TIME", s(duty, "workin_time"));
                row.addProperty("WORKOFF_TIME", s(duty, "workoff_time"));
                list.add(row);
            }
            return Handler.ok(list);
        });
    }

    private static void recordFields(Store store, JsonObject row, StubServer.Request request) {
        row.addProperty("RECORD_NAME", request.get("record_name"));
        row.addProperty("FAC_ID", request.get("fac_id"));
        JsonObject station = store.find("stations", "resourceid", request.get("fac_id"));
        row.addProperty("FAC_NAME", station == null ? "" : s(station, "name"));
        row.addProperty("SHIFT_ID", request.get("shift_id"));
        row.addProperty("RECORD_FLAG", request.get("record_flag"));
        row.addProperty("USER_IDS", request.get("user_ids"));
        row.addProperty("CREATE_USER_ID", request.get("create_user_id"));
        row.addProperty("OUT_FLAG", request.get("out_flag"));
    }

    private static void rules(Store store, String recordId, String json) {
        if (json == null || json.isEmpty()) return;
        for (JsonElement e : new JsonParser().parse(json).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("shit_id")) continue;
            JsonObject rule = new JsonObject();
            rule.addProperty("ID", String.valueOf(store.newId()));
            rule.addProperty("RECORD_ID", recordId);
            rule.addProperty("SHIFT_ID", s(o, "shit_id"));
            rule.addProperty("TIME_SCOPE", s(o, "time_scope"));
            store.insert("record_rules", rule);
        }
    }

    private static void shiftFields(JsonObject row, StubServer.Request request) {
        row.addProperty("SHIFT_NAME", request.get("shift_name"));
        row.addProperty("WORKIN_TIME", request.get("workin_time"));
        row.addProperty("WORKOFF_TIME", request.get("workoff_time"));
        row.addProperty("TOMORROW_FLAG", request.get("tomorrow_flag").isEmpty() ? "0" : request.get("tomorrow_flag"));
    }

    /**
     * The month schedule of a group: per day, per member, the shift in this group (schedule_now)
     * and the shifts the member has in other groups that day (schedule_other).
     */
    private static JsonObject schedule(Store store, String recordId, String onlyUser, String begin, String end) {
        JsonObject record = store.find("records", "ID", recordId);
        if (record == null) return Handler.fail("考勤组不存在");
        JsonArray days = new JsonArray();
        for (LocalDate d = LocalDate.parse(begin.substring(0, 10)); !d.isAfter(LocalDate.parse(end.substring(0, 10))); d = d.plusDays(1)) {
            String date = d.toString();
            JsonArray data = new JsonArray();
            for (String user : s(record, "USER_IDS").split(",")) {
                if (user.isEmpty() || (onlyUser != null && !onlyUser.equals(user))) continue;
                JsonObject entry = new JsonObject();
                entry.addProperty("user_id", user);
                JsonArray other = new JsonArray();
                for (JsonObject r : store.where("schedules", r -> s(r, "USER_ID").equals(user) && s(r, "WORK_TIME").equals(date))) {
                    JsonObject shift = store.find("shifts", "ID", s(r, "SHIFT_ID"));
                    String shiftName = s(r, "STATE").equals("1") ? (shift == null ? "" : s(shift, "SHIFT_NAME")) : "休息";
                    if (s(r, "RECORD_ID").equals(recordId)) {
                        JsonObject now = new JsonObject();
                        now.addProperty("USER_ID", user);
                        now.addProperty("STATE", s(r, "STATE"));
                        now.addProperty("SHIFT_NAME", shiftName);
                        now.addProperty("SHIFT_ID", s(r, "SHIFT_ID"));
                        entry.add("schedule_now", now);
                    } else {
                        JsonObject o = new JsonObject();
                        JsonObject otherRecord = store.find("records", "ID", s(r, "RECORD_ID"));
                        o.addProperty("RECORD_NAME", otherRecord == null ? "" : s(otherRecord, "RECORD_NAME"));
                        o.addProperty("SHIFT_NAME", shiftName);
                        other.add(o);
                    }
                }
                entry.add("schedule_other", other);
                data.add(entry);
            }
            JsonObject day = new JsonObject();
            day.addProperty("work_time", date + " 00:00:00");
            day.add("data", data);
            days.add(day);
        }
        return Handler.ok(days);
    }

    // ---- shift swaps ----

    private void registerChanges(StubServer server, Store store) {
        server.route("rest/yw_checkin/create_change", request -> {
            if (request.get("replace_user_id").isEmpty()) return Handler.fail("请选择换班人员");
            JsonObject row = new JsonObject();
            row.addProperty("ID", String.valueOf(store.newId()));
            row.addProperty("APPLY_USER_ID", request.get("apply_user_id"));
            row.addProperty("APPLY_USER_NAME", userName(store, request.get("apply_user_id")));
            row.addProperty("REPLACE_USER_ID", request.get("replace_user_id"));
            row.addProperty("REPLACE_USER_NAME", userName(store, request.get("replace_user_id")));
            row.addProperty("APPLY_REASON", request.get("apply_reason"));
            row.addProperty("APPLY_WORK_TIME", request.get("apply_work_time"));
            row.addProperty("APPLY_TIME", LocalDateTime.now().format(STAMP));
            row.addProperty("FAC_ID", request.get("fac_id"));
            JsonObject station = store.find("stations", "resourceid", request.get("fac_id"));
            row.addProperty("FAC_NAME", station == null ? "" : s(station, "name"));
            row.addProperty("SHIFT_ID", request.get("shift_id"));
            JsonObject shift = store.find("shifts", "ID", request.get("shift_id"));
            row.addProperty("SHIFT_NAME", shift == null ? "" : s(shift, "SHIFT_NAME"));
            row.addProperty("RECORD_ID", request.get("record_id"));
            JsonObject record = store.find("records", "ID", request.get("record_id"));
            row.addProperty("RECORD_NAME", record == null ? "" : s(record, "RECORD_NAME"));
            row.addProperty("IS_AGREE", "0");
            row.addProperty("DEAL_TIME", "");
            store.insert("changes", row);
            return Handler.ok("申请成功");
        });
        server.route("rest/yw_checkin/get_change", request -> {
            String user = request.get("user_id");
            JsonObject msg = new JsonObject();
            msg.add("list_apply", Store.array(store.where("changes", r -> s(r, "APPLY_USER_ID").equals(user) && s(r, "IS_AGREE").equals("0"))));
            msg.add("list_replace", Store.array(store.where("changes", r -> s(r, "REPLACE_USER_ID").equals(user) && s(r, "IS_AGREE").equals("0"))));
            msg.add("list_finish", Store.array(store.where("changes", r -> !s(r, "IS_AGREE").equals("0")
                    && (s(r, "APPLY_USER_ID").equals(user) || s(r, "REPLACE_USER_ID").equals(user)))));
            return Handler.ok(msg);
        });
        server.route("rest/yw_checkin/get_change_nodo", request -> {
            String user = request.get("user_id");
            JsonObject msg = new JsonObject();
            msg.add("list_apply", Store.array(store.where("changes", r -> s(r, "APPLY_USER_ID").equals(user) && s(r, "IS_AGREE").equals("0"))));
            msg.add("list_replace", Store.array(store.where("changes", r -> s(r, "REPLACE_USER_ID").equals(user) && s(r, "IS_AGREE").equals("0"))));
            return Handler.ok(msg);
        });
        server.route("rest/yw_checkin/get_change_nodo_count", request -> Handler.ok(String.valueOf(
                store.where("changes", r -> s(r, "REPLACE_USER_ID").equals(request.get("user_id")) && s(r, "IS_AGREE").equals("0")).size())));
        server.route("rest/yw_checkin/delete_change", request ->
                store.delete("changes", r -> s(r, "ID").equals(request.get("id")) && s(r, "IS_AGREE").equals("0"))
                        ? Handler.ok("撤回成功") : Handler.fail("无法撤回"));
        server.route("rest/yw_checkin/deal_change", request -> {
            JsonObject row = store.find("changes", "ID", request.get("id"));
            if (row == null) return Handler.fail("申请不存在");
            if (!s(row, "IS_AGREE").equals("0")) return Handler.fail("已处理");
            row.addProperty("IS_AGREE", request.get("is_agree"));
            row.addProperty("DEAL_CONTENT", request.get("deal_content"));
            row.addProperty("DEAL_TIME", LocalDateTime.now().format(STAMP));
            if (request.get("is_agree").equals("1")) {
                String date = s(row, "APPLY_WORK_TIME").substring(0, 10);
                for (JsonObject r : store.where("schedules", r -> s(r, "RECORD_ID").equals(s(row, "RECORD_ID"))
                        && s(r, "USER_ID").equals(s(row, "APPLY_USER_ID")) && s(r, "WORK_TIME").equals(date))) {
                    r.addProperty("USER_ID", s(row, "REPLACE_USER_ID"));
                }
            }
            return Handler.ok("处理成功");
        });
    }

    // ---- calendar of work, work hours, statistics ----

    private void registerWork(StubServer server, Store store) {
        server.route("rest/User_Center/get_Schedule_flag", request -> {
            JsonArray marks = new JsonArray();
            java.util.Set<String> days = new java.util.TreeSet<>();
            for (JsonObject b : bills(store, request.get("user_id"), null, request.get("begintime"), request.get("endtime"))) {
                days.add(s(b, "CREATE_DATE").substring(0, 10));
            }
            for (String d : days) {
                JsonObject m = new JsonObject();
                m.addProperty("time", d);
                marks.add(m);
            }
            return Handler.ok(marks);
        });
        server.route("rest/User_Center/get_Schedule", request -> Handler.ok(byCategory(store, request, false)));
        server.route("rest/User_Center/get_workhour", request -> Handler.ok(byCategory(store, request, true)));
        server.route("rest/User_Center/get_workhour_threedays", request -> {
            JsonObject msg = new JsonObject();
            String[] keys = {"today", "yesterday", "two_yesterday"};
            for (int i = 0; i < 3; i++) {
                String d = LocalDate.now().minusDays(i).toString();
                msg.addProperty(keys[i], hours(bills(store, request.get("user_id"), null, d, d)));
            }
            return Handler.ok(msg);
        });
        server.route("rest/User_Center/get_worktime_month", request -> {
            JsonArray list = new JsonArray();
            String[][] names = {{"xs", "巡视"}, {"qx", "缺陷"}, {"jx", "检修"}, {"qs", "清扫"}};
            for (String[] n : names) {
                List<JsonObject> rows = bills(store, request.get("user_id"), n[0], request.get("begin_time"), request.get("end_time"));
                JsonObject o = new JsonObject();
                o.addProperty("name", n[1]);
                o.addProperty("bill_count", String.valueOf(rows.size()));
                o.addProperty("work_hour", hours(rows));
                o.addProperty("work_hour_ms", String.valueOf((long) (Double.parseDouble(hours(rows)) * 3600000)));
                list.add(o);
            }
            return Handler.ok(list);
        });
        server.route("rest/User_Center/get_worktime", request -> {
            String user = request.get("user_id");
            String day = request.get("seltime").substring(0, 10);
            JsonObject msg = new JsonObject();
            JsonObject sign = sign(store, user, day);
            if (sign != null) {
                JsonObject w = new JsonObject();
                JsonObject station = store.find("stations", "resourceid", s(sign, "resource_id"));
                w.addProperty("resource_name", station == null ? "" : s(station, "name"));
                w.addProperty("work_in", s(sign, "work_in"));
                w.addProperty("work_off", s(sign, "work_off"));
                if (sign.has("cal_worktime")) w.addProperty("cal_worktime", s(sign, "cal_worktime"));
                msg.add("worktime_model", w);
            }
            JsonObject duty = duty(store, user, LocalDate.parse(day));
            if (duty != null) {
                duty.addProperty("schecdule_flag", s(duty, "record_flag"));
                msg.add("schedule_model", duty);
            }
            return Handler.ok(msg);
        });
        for (String c : new String[]{"xs", "qx", "jx", "qs"}) {
            server.route("rest/User_Center/get_" + c + "_bill_st", request -> {
                List<JsonObject> rows = bills(store, request.get("user_id"), c, request.get("begintime"), request.get("endtime"));
                Map<String, List<JsonObject>> byStation = new LinkedHashMap<>();
                for (JsonObject b : rows) byStation.computeIfAbsent(s(b, "RESOURCE_ID"), k -> new java.util.ArrayList<>()).add(b);
                JsonArray bill = new JsonArray();
                for (Map.Entry<String, List<JsonObject>> e : byStation.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", e.getKey());
                    o.addProperty("name", s(e.getValue().get(0), "RESOURCE_NAME"));
                    o.addProperty("bill_count", String.valueOf(e.getValue().size()));
                    o.addProperty("work_hour", hours(e.getValue()));
                    o.add("bill_list", Store.array(e.getValue()));
                    bill.add(o);
                }
                JsonObject msg = new JsonObject();
                msg.addProperty("xs_bill_count", String.valueOf(rows.size()));
                msg.addProperty("xs_bill_workhours", hours(rows));
                msg.add("bill", bill);
                return Handler.ok(msg);
            });
        }
    }

    /** The per-category station lists of a day range: name "站名" and bill_count (and hours). */
    private static JsonObject byCategory(Store store, StubServer.Request request, boolean withHours) {
        JsonObject msg = new JsonObject();
        for (String c : new String[]{"xs", "qx", "qs", "jx"}) {
            Map<String, List<JsonObject>> byStation = new LinkedHashMap<>();
            for (JsonObject b : bills(store, request.get("user_id"), c, request.get("begintime"), request.get("endtime"))) {
                byStation.computeIfAbsent(s(b, "RESOURCE_NAME"), k -> new java.util.ArrayList<>()).add(b);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : byStation.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("name", e.getKey());
                o.addProperty("bill_count", String.valueOf(e.getValue().size()));
                if (withHours) o.addProperty("work_hour", hours(e.getValue()));
                list.add(o);
            }
            msg.add(c + "_bill", list);
        }
        return msg;
    }

    private static List<JsonObject> bills(Store store, String user, String category, String begin, String end) {
        String b = begin.length() >= 10 ? begin.substring(0, 10) : begin;
        String e = end.length() >= 10 ? end.substring(0, 10) : end;
        return store.where("work_bills", r -> s(r, "USER_ID").equals(user) && (category == null || s(r, "CATEGORY").equals(category))
                && s(r, "CREATE_DATE").substring(0, 10).compareTo(b) >= 0 && (e.isEmpty() || s(r, "CREATE_DATE").substring(0, 10).compareTo(e) <= 0));
    }

    private static String hours(List<JsonObject> rows) {
        double sum = 0;
        for (JsonObject r : rows) sum += Double.parseDouble(s(r, "WORK_HOUR").isEmpty() ? "0" : s(r, "WORK_HOUR"));
        return String.format("%.1f", sum);
    }

    // ---- shift handover ----

    private void registerHandover(StubServer server, Store store) {
        server.route("rest/job_handover/get_alarm_count", request -> {
            List<JsonObject> rows = store.where("handover_alarms", r -> s(r, "resource_id").equals(request.get("resource_id")));
            JsonObject msg = new JsonObject();
            msg.addProperty("COUNT_TOTAL", String.valueOf(rows.size()));
            for (String t : new String[]{"SJGJ", "YCGJ", "HLGJ"}) {
                msg.addProperty("COUNT_" + t, String.valueOf(rows.stream().filter(r -> s(r, "type").equals(t)).count()));
            }
            return Handler.ok(msg);
        });
        server.route("rest/job_handover/Get_Qx", request -> Handler.ok(Store.array(
                store.where("handover_defects", r -> s(r, "resource_id").equals(request.get("resource_id"))))));
        server.route("rest/job_handover/Get_Bill", request -> {
            Map<String, JsonObject> types = new LinkedHashMap<>();
            for (JsonObject t : store.where("work_tickets", r -> s(r, "resource_id").equals(request.get("resource_id")))) {
                JsonObject o = types.computeIfAbsent(s(t, "BILL_TYPE_NAME"), name -> {
                    JsonObject x = new JsonObject();
                    x.addProperty("BILL_TYPE_NAME", name);
                    for (int i = 0; i < 3; i++) x.addProperty("COUNT_STATUS_" + i, "0");
                    return x;
                });
                String key = "COUNT_STATUS_" + s(t, "STATUS");
                o.addProperty(key, String.valueOf(Integer.parseInt(s(o, key)) + 1));
            }
            return Handler.ok(Store.array(new java.util.ArrayList<>(types.values())));
        });
        server.route("rest/job_handover/getnotice_list", request -> Handler.ok(Store.array(
                store.where("power_notices", r -> s(r, "resource_id").equals(request.get("resource_id"))))));
        server.route("rest/job_handover/save", request -> {
            Map<String, String> parts = multipart(request.body);
            JsonObject receiver = store.find("users", "user_code", parts.getOrDefault("receive_user_code", ""));
            if (receiver == null || !s(receiver, "pwd_md5").equalsIgnoreCase(parts.getOrDefault("receive_pwd", ""))) {
                return Handler.fail("接班人账号或密码错误");
            }
            JsonObject row = new JsonObject();
            String id = String.valueOf(store.newId());
            row.addProperty("ID", id);
            row.addProperty("HAND_USER_ID", parts.getOrDefault("hand_user_id", ""));
            row.addProperty("HAND_USER_NAME", userName(store, parts.getOrDefault("hand_user_id", "")));
            row.addProperty("RECEIVE_USER_ID", s(receiver, "user_id"));
            row.addProperty("RECEIVE_USER_NAME", s(receiver, "user_name"));
            row.addProperty("MEMBERS", parts.getOrDefault("members", ""));
            row.addProperty("SHIFT", parts.getOrDefault("shift", ""));
            row.addProperty("WEATHER", parts.getOrDefault("weather", ""));
            row.addProperty("RECORD", parts.getOrDefault("record", ""));
            row.addProperty("EQUIPMENTRECEIPT", parts.getOrDefault("equipmentreceipt", ""));
            for (String status : new String[]{"bgs_status", "fs_status", "channel_status"}) {
                row.addProperty(status.toUpperCase(), parts.getOrDefault(status, ""));
            }
            row.addProperty("ADD_TIME", LocalDateTime.now().format(STAMP));
            if (fileParts.containsKey("audio_log_file")) {
                files.put(id, fileParts.remove("audio_log_file"));
                row.addProperty("AUDIO_LOG_FILE_NAME", "#" + parts.getOrDefault("audio_time", "0") + "#rest/job_handover/audio?id=" + id);
            }
            store.insert("handovers", row);
            return Handler.ok("交接成功");
        });
        server.route("rest/job_handover/audio", request -> files.getOrDefault(request.get("id"), new byte[0]));
        server.route("rest/job_handover/sel", request -> {
            String user = request.get("user_id");
            List<JsonObject> rows = store.where("handovers", r -> s(r, "HAND_USER_ID").equals(user) || s(r, "RECEIVE_USER_ID").equals(user));
            java.util.Collections.reverse(rows);
            int size = Integer.parseInt(request.get("pagesize").isEmpty() ? "10" : request.get("pagesize"));
            int page = Integer.parseInt(request.get("curpage").isEmpty() ? "1" : request.get("curpage"));
            JsonArray pageRows = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
                JsonObject r = rows.get(i).deepCopy();
                r.addProperty("MY_ROWNUM", String.valueOf(i + 1));
                pageRows.add(r);
            }
            JsonObject elements = new JsonObject();
            elements.add("elements", pageRows);
            JsonObject msg = new JsonObject();
            msg.addProperty("totalPages", Math.max(1, (rows.size() + size - 1) / size));
            msg.addProperty("curpage", page);
            msg.add("elements", elements);
            return Handler.ok(msg);
        });
        server.route("rest/job_handover/get", request -> {
            JsonObject row = store.find("handovers", "ID", request.get("id"));
            return row == null ? Handler.fail("记录不存在") : Handler.ok(row);
        });
    }

    // ---- helpers ----

    /**
     * Seed rows give their day as "day" (days from today): the day goes into the date fields
     * (work_date, WORK_TIME) and before each time of day (HH:mm:ss), so calendars show the seed;
     * "-1 HH:mm:ss" is a time of the day before the row's day.
     */
    private static void datesFromToday(Store store) {
        for (String table : new String[]{"signs", "schedules", "supplements", "changes", "work_bills"}) {
            for (JsonObject row : store.table(table)) {
                if (!row.has("day")) continue;
                String date = LocalDate.now().plusDays(row.remove("day").getAsLong()).toString();
                for (String key : new java.util.ArrayList<>(row.keySet())) {
                    String value = s(row, key);
                    if (key.equals("work_date") || key.equals("WORK_TIME")) row.addProperty(key, date);
                    else if (value.matches("\\d\\d:\\d\\d:\\d\\d")) row.addProperty(key, date + " " + value);
                    else if (value.matches("-\\d+ \\d\\d:\\d\\d:\\d\\d")) {
                        row.addProperty(key, LocalDate.parse(date).minusDays(Long.parseLong(value.substring(1, value.indexOf(' ')))) + value.substring(value.indexOf(' ')));
                    }
                }
            }
        }
    }

    /** File parts of the last multipart body read (name -> bytes). */
    private final Map<String, byte[]> fileParts = new HashMap<>();

    /** The text fields of a multipart/form-data body; file parts go to fileParts. */
    private Map<String, String> multipart(byte[] body) {
        Map<String, String> fields = new HashMap<>();
        fileParts.clear();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int eol = text.indexOf("\r\n");
        if (!text.startsWith("--") || eol < 0) return fields;
        String boundary = text.substring(0, eol);
        int pos = 0;
        while (true) {
            int start = text.indexOf(boundary, pos);
            if (start < 0) break;
            int headStart = start + boundary.length() + 2;
            int headEnd = text.indexOf("\r\n\r\n", headStart);
            int next = text.indexOf("\r\n" + boundary, headStart);
            if (headEnd < 0 || next < 0) break;
            String head = text.substring(headStart, headEnd);
            String name = between(head, "name=\"", "\"");
            byte[] value = Arrays.copyOfRange(body, headEnd + 4, next);
            if (head.contains("filename=\"")) {
                fileParts.put(name, value);
            } else {
                fields.put(name, new String(value, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
        return fields;
    }

    private static String between(String text, String a, String b) {
        int i = text.indexOf(a);
        if (i < 0) return "";
        int j = text.indexOf(b, i + a.length());
        return j < 0 ? "" : text.substring(i + a.length(), j);
    }

    /** A plain round avatar whose colour follows the user id. */
    private static byte[] avatar(String userId) throws Exception {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        Color color = Color.getHSBColor((Math.abs(userId.hashCode()) % 360) / 360f, 0.5f, 0.85f);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static JsonObject profile(Store store, String userId) {
        JsonObject profile = store.find("profiles", "user_id", userId);
        if (profile == null) {
            profile = new JsonObject();
            profile.addProperty("user_id", userId);
            store.insert("profiles", profile);
        }
        return profile;
    }

    private static String userName(Store store, String userId) {
        JsonObject user = store.find("users", "user_id", userId);
        return user == null ? "" : s(user, "user_name");
    }

    private static JsonObject okEmpty() {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "1");
        return answer;
    }

    private static JsonObject first(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    static String s(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
