// Part of the backend stand-in (stubs/server). Operations: patrols, cleaning, maintenance, defects, guard tour, patrol plans.
package com.velrevio.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Tables: xs_bills (patrol tasks, KIND "patrol", and cleaning/maintenance tasks, KIND "qsjx"),
 * xs_device_models and xs_models (the template each device (transformer) is checked by), xs_answers (one row per
 * answered item), bugs and bug_rounds (defects and their handling rounds), bug_docs, sweep_points /
 * sweep_bills / sweep_answers (the QR guard tour), subqx (emergency repairs).
 * States of a task: 1 waiting, 7 overdue, 2 accepted, 3 in hand, 5 done. States of a defect:
 * 1 waiting, 2 accepted, 3 being eliminated, 4 to confirm, 5 resolved, 6 not resolved.
 */
public class PatrolHandler implements Handler {
    private Store store;

    @Override
    public void register(StubServer server, Store store) {
        this.store = store;
        // Patrol tasks
        server.route("rest/patrol_combine/getxs_pda_count", this::patrolCount);
        server.route("rest/yw_pda_xs/get_bill_count", this::billCount);
        server.route("rest/patrol_combine/getbdxsList_pda", r -> planPage(r, tasks(r, "patrol", "")));
        server.route("rest/patrol/updatebdxsJD", r -> accept(r.get("id"), r.get("user_id")));
        server.route("rest/yw_pda_xs/jd_qs_jx", r -> accept(r.get("id"), r.get("user_id")));
        server.route("rest/patrol/xscl", r -> {
            JsonObject bill = store.find("xs_bills", "ID", r.get("id"));
            if (bill == null) return Handler.fail("无此工单");
            bill.addProperty("STATUS", "3");
            bill.addProperty("START_TIME", now());
            return Handler.ok("处理中");
        });
        server.route("rest/yw_pda_xs/create_bill_xs", r -> create(r, "patrol", r.get("xs_type")));
        server.route("rest/yw_pda_xs/create_bill", r -> create(r, "qsjx", r.get("type")));
        server.route("rest/yw_pda_xs/get_xs_state", this::deviceStates);
        server.route("rest/User_Center/get_user_byr", r -> {
            JsonArray users = new JsonArray();
            for (JsonObject user : store.table("users")) {
                if (stationsOf(user.get("user_id").getAsString()).contains(r.get("resource_id"))) {
                    JsonObject u = new JsonObject();
                    u.add("USER_ID", user.get("user_id"));
                    u.add("USER_NAME", user.get("user_name"));
                    users.add(u);
                }
            }
            return Handler.ok(users);
        });
        server.route("rest/patrol/get_xsmodel_resourceid", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject dev : devices(r.get("resource_id"))) {
                JsonObject model = store.find("xs_models", "MODEL_ID", dev.get("model_id").getAsString());
                JsonObject item = new JsonObject();
                item.add("resource_id", dev.get("dev_id"));
                item.add("resource_name", dev.get("name"));
                item.add("model_id", dev.get("model_id"));
                item.add("model_version", model.get("VERSION"));
                items.add(item);
            }
            return Handler.ok(items);
        });
        server.route("rest/patrol/getxs_model_item", r -> Handler.ok(Store.array(
                store.where("xs_models", m -> r.get("model_id").equals("0") || m.get("MODEL_ID").getAsString().equals(r.get("model_id"))))));
        server.route("rest/patrol/getXS_ItemDetails_dz", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject dev : devices(r.get("resourceid"))) {
                for (JsonElement e : store.find("xs_models", "MODEL_ID", dev.get("model_id").getAsString()).getAsJsonArray("list_xs_item")) {
                    JsonObject item = e.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.add("resourceid", dev.get("dev_id"));
                    row.add("resourcename", dev.get("name"));
                    row.add("item_id", item.get("ITEM_ID"));
                    row.add("content", item.get("CONTENT"));
                    row.add("data_type", item.get("DATA_TYPE"));
                    rows.add(row);
                }
            }
            return Handler.ok(rows);
        });
        server.route("rest/patrol/save_xs_all", this::saveAnswers);
        server.route("rest/yw_pda_xs/getxs_msg_dev", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject a : store.where("xs_answers", a -> a.get("xs_bill_id").getAsString().equals(r.get("xs_bill_id"))
                    && (r.get("resource_id").isEmpty() || a.get("resourceid").getAsString().equals(r.get("resource_id"))))) {
                JsonObject row = a.deepCopy();
                row.addProperty("content", itemContent(a.get("item_id").getAsString()));
                rows.add(row);
            }
            return Handler.ok(rows);
        });
        server.route("rest/patrol/getbdxsList_all", r -> planPage(r, where("xs_bills", b -> kind(b, "patrol")
                && has(b.get("RESOURCE_NAME").getAsString(), r.get("resourcename")) && inTime(b.get("PLANDATE").getAsString(), r))));
        server.route("rest/patrol/getbdxsList_cal", r -> planPage(r, where("xs_bills", b -> kind(b, "patrol")
                && (r.get("xsr_ids").isEmpty() || Arrays.asList(r.get("xsr_ids").split(",")).contains(text(b, "XSR_ID")))
                && (r.get("status").isEmpty() || Arrays.asList(r.get("status").split(",")).contains(text(b, "STATUS")))
                && has(b.get("RESOURCE_NAME").getAsString(), r.get("resourcename")) && inTime(b.get("PLANDATE").getAsString(), r))));
        server.route("rest/patrol/getyw_teamuser", r -> {
            JsonArray users = new JsonArray();
            for (JsonObject user : store.table("users")) {
                if (user.get("dept_id").getAsString().equals(store.find("users", "user_id", r.get("user_id")).get("dept_id").getAsString())) {
                    JsonObject u = new JsonObject();
                    u.add("user_id", user.get("user_id"));
                    u.add("user_name", user.get("user_name"));
                    users.add(u);
                }
            }
            return Handler.ok(users);
        });

        // Cleaning and maintenance
        server.route("rest/yw_pda_xs/getlist_qs_jx", r -> planPage(r, tasks(r, "qsjx", r.get("xs_type"))));
        server.route("rest/yw_pda_xs/upload", r -> {
            JsonObject done = new JsonParser().parse(r.get("jsonparam")).getAsJsonArray().get(0).getAsJsonObject();
            JsonObject bill = store.find("xs_bills", "ID", text(done, "id"));
            if (bill == null) return Handler.fail("无此工单");
            bill.addProperty("STATUS", "5");
            bill.addProperty("END_TIME", now());
            bill.addProperty("CLYJ", text(done, "clyj"));
            keepPictures(bill, done, "jxqs_piclist");
            return Handler.ok("提交成功");
        });
        server.route("rest/yw_pda_xs/get_qsjx_detail", r -> {
            JsonObject bill = store.find("xs_bills", "ID", r.get("id"));
            return bill == null ? Handler.fail("无此工单") : Handler.ok(detail(bill));
        });
        server.route("rest/yw_pda_xs/getpic", r -> picture("xs_bills", "ID", r.get("id"), r.get("orderid")));

        // Defects
        server.route("rest/bug_bill/get_bug_count", r -> {
            String[] keys = {"djd_count", "yjd_count", "xqz_count", "dqr_count", "yjj_count", "wjj_count"};
            String[] states = {"1", "2", "3", "4", "5", "6"};
            JsonObject counts = new JsonObject();
            for (int i = 0; i < keys.length; i++) {
                String state = states[i];
                counts.addProperty(keys[i], String.valueOf(bugs(r, state).size()));
            }
            JsonArray msg = new JsonArray();
            msg.add(counts);
            return Handler.ok(msg);
        });
        server.route("rest/bug_bill/getlist_page", r -> {
            List<JsonObject> rows = where("bugs", b -> false);
            for (String state : r.get("state").split(",")) rows.addAll(bugs(r, state));
            if (!r.get("sel_words").isEmpty()) rows.removeIf(b -> !(text(b, "FAC_NAME") + text(b, "DEV_NAME") + text(b, "BUG_DESC")).contains(r.get("sel_words")));
            JsonObject msg = page(r, rows);
            msg.add("bug_list", msg.remove("list"));
            return Handler.ok(msg);
        });
        server.route("rest/bug_bill/take_bug", r -> bugStep(r.get("record_id"), "1", "2", r.get("user_id")));
        server.route("rest/bug_bill/begindo_bug", r -> bugStep(r.get("record_id"), "2", "3", r.get("user_id")));
        server.route("rest/bug_bill/upload_dobug", r -> {
            JsonObject round = new JsonParser().parse(r.get("jsonparam")).getAsJsonArray().get(0).getAsJsonObject();
            JsonObject bug = store.find("bugs", "RECORD_ID", text(round, "record_id"));
            if (bug == null) return Handler.fail("无此缺陷");
            JsonObject row = new JsonObject();
            row.addProperty("ID", String.valueOf(store.newId()));
            row.add("REPORT_ID", bug.get("RECORD_ID"));
            row.add("TAKE_BUG_TIME", bug.get("TAKE_BUG_TIME"));
            row.addProperty("HANDLE_BUG_USERID", text(round, "handle_bug_userid"));
            row.addProperty("HANDLE_BUG_USERNAME", userName(text(round, "handle_bug_userid")));
            row.addProperty("HANDLE_BUG_START_TIME", round.has("handle_bug_start_time") ? text(round, "handle_bug_start_time") : text(bug, "TAKE_BUG_TIME"));
            row.addProperty("HANDLE_BUG_END_TIME", round.has("handle_bug_end_time") ? text(round, "handle_bug_end_time") : now());
            row.addProperty("HANDLE_BUG_CONTENT", text(round, "handle_bug_content"));
            row.addProperty("HANDLE_RES", text(round, "handle_res"));
            row.addProperty("HANDLE_BUG_GROUP_USERS", text(round, "handle_bug_group_users"));
            JsonArray group = new JsonArray();
            for (String id : text(round, "handle_bug_group_users").split(",")) {
                if (id.isEmpty()) continue;
                JsonObject u = new JsonObject();
                u.addProperty("user_id", id);
                u.addProperty("user_name", userName(id));
                group.add(u);
            }
            row.add("HANDLE_BUG_GROUP_USERS_NAME", group);
            row.addProperty("ADMIN_CONFIRM_USERID", "0");
            keepPictures(row, round, "bug_piclist");
            store.insert("bug_rounds", row);
            bug.addProperty("BUG_STATUS", "4");
            bug.addProperty("CONFIRM_FLAG", "1");
            return Handler.ok("提交成功");
        });
        server.route("rest/bug_bill/confirm_bug", r -> {
            JsonObject bug = store.find("bugs", "RECORD_ID", r.get("record_id"));
            JsonObject round = store.find("bug_rounds", "ID", r.get("id"));
            if (bug == null || round == null || !text(bug, "BUG_STATUS").equals("4")) return Handler.fail("该缺陷不在待确认状态");
            round.addProperty("ADMIN_CONFIRM_RES", r.get("confirm_res"));
            round.addProperty("ADMIN_CONFIRM_CONTENT", r.get("confirm_content"));
            round.addProperty("ADMIN_CONFIRM_USERID", r.get("confirm_userid"));
            round.addProperty("ADMIN_CONFIRM_USERNAME", userName(r.get("confirm_userid")));
            round.addProperty("ADMIN_CONFIRM_TIME", now());
            bug.addProperty("BUG_STATUS", r.get("confirm_res").equals("1") ? "5" : "6");
            bug.addProperty("CONFIRM_FLAG", "0");
            return Handler.ok("确认成功");
        });
        server.route("rest/bug_bill/getdetail", r -> {
            JsonArray rounds = new JsonArray();
            for (JsonObject round : store.where("bug_rounds", x -> text(x, "REPORT_ID").equals(r.get("record_id")))) rounds.add(detail(round));
            return Handler.ok(rounds);
        });
        server.route("rest/bug_bill/getpic_bug", r -> picture("bug_rounds", "ID", r.get("id"), r.get("orderid")));
        server.route("rest/bug_bill/create_bug_bill", r -> {
            if (r.get("resource_id").isEmpty() || r.get("bug_desc").isEmpty()) return Handler.fail("请填写完整");
            JsonObject station = store.find("stations", "resourceid", r.get("resource_id"));
            JsonObject dev = store.find("transformers", "deviceid", r.get("dev_id"));
            JsonObject bug = new JsonObject();
            String id = String.valueOf(store.newId());
            bug.addProperty("RECORD_ID", id);
            bug.addProperty("BUG_NUM", "QX" + id);
            bug.addProperty("FAC_ID", r.get("resource_id"));
            bug.addProperty("FAC_NAME", station == null ? "" : text(station, "name"));
            bug.addProperty("DEV_ID", r.get("dev_id"));
            bug.addProperty("DEV_NAME", dev == null ? "" : text(dev, "name"));
            bug.addProperty("BUG_DESC", r.get("bug_desc"));
            bug.addProperty("BUG_LEVEL", r.get("bug_level"));
            bug.addProperty("BUG_SOURCE_TYPE", r.get("bug_source_type"));
            bug.addProperty("BUG_OCCUR_TIME", r.get("bug_occur_time"));
            bug.addProperty("BUG_COMMITER_USERID", r.get("bug_commiter_userid"));
            bug.addProperty("BUG_COMMITER_USERNAME", userName(r.get("bug_commiter_userid")));
            bug.addProperty("BUG_COMMIT_TIME", now());
            bug.addProperty("BUG_STATUS", "1");
            bug.addProperty("HANDLE_BUG_USERID", "");
            bug.addProperty("HANDLE_BUG_USERNAME", "");
            bug.addProperty("CONFIRM_FLAG", "0");
            store.insert("bugs", bug);
            return Handler.ok("提交成功");
        });
        server.route("rest/appqx/get_jzjkqx_filelist", r -> Handler.ok(Store.array(store.where("bug_docs", d -> text(d, "RECORD_ID").equals(r.get("id"))))));
        server.route("rest/appqx/get_jzjkqx_file", r -> {
            JsonObject answer = Handler.ok("");
            answer.addProperty("url", "rest/appqx/load_jzjkqx_file?DOC_OID=" + r.get("DOC_OID"));
            return answer;
        });
        server.route("rest/appqx/load_jzjkqx_file", r -> {
            JsonObject doc = store.find("bug_docs", "DOC_OID", r.get("DOC_OID"));
            return doc == null ? new byte[0] : text(doc, "CONTENT").getBytes("UTF-8");
        });

        // Emergency repairs
        server.route("rest/yw_pda_xs/create_bill_subqx", r -> {
            JsonObject bill = new JsonObject();
            bill.addProperty("ID", String.valueOf(store.newId()));
            bill.addProperty("BDSID", r.get("resource_id"));
            bill.addProperty("SSWZ", r.get("resource_name"));
            bill.addProperty("CJR", r.get("user_id"));
            bill.addProperty("USERNAME", r.get("user_name"));
            bill.addProperty("XJSJ", now());
            bill.addProperty("JDSJ", now());
            bill.addProperty("STATE", "0");
            store.insert("subqx", bill);
            return Handler.ok("创建成功");
        });
        server.route("rest/yw_pda_xs/getlist_subqx", r -> Handler.ok(Store.array(store.where("subqx", b -> text(b, "STATE").equals(r.get("state"))
                && stationsOf(r.get("user_id")).contains(text(b, "BDSID"))))));
        server.route("rest/yw_pda_xs/upload_subqx", r -> {
            JsonObject done = new JsonParser().parse(r.get("jsonparam")).getAsJsonArray().get(0).getAsJsonObject();
            JsonObject bill = store.find("subqx", "ID", text(done, "id"));
            if (bill == null) return Handler.fail("无此工单");
            bill.addProperty("GZNR", text(done, "gznr"));
            bill.addProperty("QXGC", text(done, "qxgc"));
            bill.addProperty("BZNR", text(done, "bznr"));
            bill.addProperty("JSSJ", now());
            bill.addProperty("STATE", "2");
            keepPictures(bill, done, "jxqs_piclist");
            return Handler.ok("提交成功");
        });
        server.route("rest/yw_pda_xs/get_detail_subqx", r -> {
            JsonObject bill = store.find("subqx", "ID", r.get("id"));
            if (bill == null) return Handler.fail("无此工单");
            JsonObject msg = new JsonObject();
            msg.add("model", detail(bill));
            return Handler.ok(msg);
        });
        server.route("rest/yw_pda_xs/getpic_subqx", r -> picture("subqx", "ID", r.get("id"), r.get("orderid")));

        registerTour(server);
    }

    // ---- the QR guard tour ----

    private void registerTour(StubServer server) {
        // Two lists ask for these records, grouped by day and station: the guard-tour history (XunTongActivity, and
        // MainActivity2 to choose it; by usercode) lists the tour rounds, whose rows open XunDoingActivity; 巡视 →
        // 已完成 with 有人 (PatrolDoneFragment; by userid, with the patrol type xs_type) lists the finished patrols,
        // whose rows open XsListActivity. A record's CREATE_PEOPLE is who made it, CREATE_DATE its start, ENTER_DATE
        // its end (equal while it runs), list_xs_items its scanned points.
        server.route("rest/patrol_combine/getbdxsList_sweep_page_pda", r -> {
            List<JsonObject> bills = new ArrayList<>();
            if (r.params.containsKey("xs_type")) {
                for (JsonObject b : tasks(r, "patrol", "")) {
                    JsonObject x = b.deepCopy();
                    String start = !text(b, "START_TIME").isEmpty() ? text(b, "START_TIME") : !text(b, "JD_TIME").isEmpty() ? text(b, "JD_TIME") : text(b, "CREATE_DATE");
                    x.addProperty("CREATE_PEOPLE", text(b, "XSR_NAME"));
                    x.addProperty("CREATE_DATE", start);
                    x.addProperty("ENTER_DATE", text(b, "END_TIME").isEmpty() ? start : text(b, "END_TIME"));
                    if (!b.has("ABNORMAL")) x.addProperty("ABNORMAL", "1");
                    x.add("list_xs_items", new JsonArray());
                    bills.add(x);
                }
            } else {
                String user = r.get("userid").isEmpty() ? userId(r.get("usercode")) : r.get("userid");
                List<String> states = Arrays.asList(r.get("state").split(","));
                for (JsonObject b : where("sweep_bills", b -> text(b, "XSR_ID").equals(user) && states.contains(text(b, "STATUS"))
                        && has(text(b, "RESOURCE_NAME"), r.get("resourcename")) && inTime(text(b, "CREATE_DATE"), r))) {
                    JsonObject x = b.deepCopy();
                    x.add("list_xs_items", Store.array(store.where("sweep_answers", a -> text(a, "xs_bill_id").equals(text(b, "ID")))));
                    bills.add(x);
                }
            }
            bills.sort((a, b) -> text(b, "CREATE_DATE").compareTo(text(a, "CREATE_DATE")));
            Map<String, Map<String, List<JsonObject>>> days = new LinkedHashMap<>();
            for (JsonObject bill : bills) {
                days.computeIfAbsent(text(bill, "CREATE_DATE").substring(0, 10), d -> new LinkedHashMap<>())
                        .computeIfAbsent(text(bill, "RESOURCE_ID"), s -> new ArrayList<>()).add(bill);
            }
            List<JsonObject> sweep = new ArrayList<>();
            for (Map.Entry<String, Map<String, List<JsonObject>>> day : days.entrySet()) {
                JsonObject d = new JsonObject();
                d.addProperty("selday", day.getKey());
                JsonArray patrols = new JsonArray();
                for (List<JsonObject> station : day.getValue().values()) {
                    JsonObject p = new JsonObject();
                    p.add("resourceid", station.get(0).get("RESOURCE_ID"));
                    p.add("resourcename", station.get(0).get("RESOURCE_NAME"));
                    p.addProperty("docount", String.valueOf(station.size()));
                    p.add("list_xs", Store.array(station));
                    patrols.add(p);
                }
                d.add("list_patrol", patrols);
                sweep.add(d);
            }
            JsonObject msg = page(r, sweep);
            msg.add("sweep_list", msg.remove("list"));
            return Handler.ok(msg);
        });
        server.route("rest/patrol/sweep_firstcode_do", r -> {
            JsonObject station = store.find("stations", "resourceid", r.get("resourceid"));
            if (station == null) return Handler.fail("二维码无效");
            JsonObject bill = store.find("sweep_bills", "RESOURCE_ID", r.get("resourceid"));
            if (bill == null || !text(bill, "STATUS").equals("2") || !text(bill, "XSR_ID").equals(r.get("user_id"))) {
                bill = new JsonObject();
                bill.addProperty("ID", String.valueOf(store.newId()));
                bill.addProperty("RESOURCE_ID", r.get("resourceid"));
                bill.addProperty("RESOURCE_NAME", text(station, "name"));
                bill.addProperty("XSR_ID", r.get("user_id"));
                bill.addProperty("XSR_NAME", r.get("user_name"));
                String start = now();
                bill.addProperty("CREATE_PEOPLE", r.get("user_name"));
                bill.addProperty("GROUPNAME", r.get("dept_name"));
                bill.addProperty("CREATE_DATE", start);
                bill.addProperty("ENTER_DATE", start);
                bill.addProperty("STATUS", "2");
                bill.addProperty("ABNORMAL", "1");
                bill.addProperty("CATEGORY", "2");
                store.insert("sweep_bills", bill);
            }
            return Handler.ok(points(bill));
        });
        server.route("rest/patrol/getbdxsList_sweep_msg", r -> {
            JsonObject bill = store.find("sweep_bills", "ID", r.get("bill_id"));
            if (bill == null) return Handler.fail("无此记录");
            JsonArray rows = new JsonArray();
            for (JsonElement p : points(bill)) {
                JsonObject row = new JsonObject();
                row.add("SWEEP_MODEL_LIST", p);
                JsonObject answer = answerOf(text(bill, "ID"), text(p.getAsJsonObject(), "ID"));
                if (answer != null) row.add("XS_BILL", detail(answer));
                rows.add(row);
            }
            return Handler.ok(rows);
        });
        server.route("rest/patrol/sweep_code_do", r -> {
            JsonObject xs = new JsonParser().parse(r.get("xsjson")).getAsJsonObject();
            JsonObject bill = store.find("sweep_bills", "ID", text(xs, "xs_bill_id"));
            if (bill == null || !text(bill, "STATUS").equals("2")) return Handler.fail("本次巡更已结束");
            for (JsonElement e : xs.getAsJsonArray("data")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("ID", String.valueOf(store.newId()));
                row.add("xs_bill_id", bill.get("ID"));
                row.addProperty("POINT_ID", text(item, "item_id"));
                row.addProperty("VALUE", text(item, "value"));
                row.addProperty("TEXT", text(item, "text"));
                // Where the code was scanned (missing without a location fix).
                if (!text(item, "lat").isEmpty()) row.addProperty("QRCODE_LAT", text(item, "lat"));
                if (!text(item, "lon").isEmpty()) row.addProperty("QRCODE_LON", text(item, "lon"));
                row.addProperty("QRCODE_TIME", now());
                keepPictures(row, item, "data_pic");
                row.addProperty("IsHavePic", row.getAsJsonObject("pics").size() > 0 ? "1" : "0");
                store.insert("sweep_answers", row);
                if (text(item, "value").equals("0")) bill.addProperty("ABNORMAL", "0");
            }
            if (r.get("begin_end_sign").equals("2")) {
                bill.addProperty("STATUS", "5");
                bill.addProperty("ENTER_DATE", now());
            }
            return Handler.ok("提交成功");
        });
        server.route("rest/patrol/getAdpic_new", r -> picture("sweep_answers", "ID", r.get("ID"), r.get("orderid")));
    }

    private JsonArray points(JsonObject bill) {
        JsonArray points = new JsonArray();
        for (JsonObject p : store.where("sweep_points", p -> text(p, "RESOURCE_ID").equals(text(bill, "RESOURCE_ID")))) {
            JsonObject point = p.deepCopy();
            point.add("BILL_ID", bill.get("ID"));
            point.add("RESOURCE_NAME", bill.get("RESOURCE_NAME"));
            points.add(point);
        }
        return points;
    }

    private JsonObject answerOf(String billId, String pointId) {
        for (JsonObject a : store.where("sweep_answers", a -> text(a, "xs_bill_id").equals(billId) && text(a, "POINT_ID").equals(pointId))) return a;
        return null;
    }

    // ---- tasks ----

    /** The tasks of one kind that a user sees in a list: state, category, type, stations, keyword, dates. */
    private List<JsonObject> tasks(StubServer.Request r, String kind, String qsType) {
        String user = r.get("userid").isEmpty() ? r.get("user_id") : r.get("userid");
        String type = r.get("user_type");
        List<String> states = Arrays.asList(r.get("state").split(","));
        List<String> mine = stationsOf(user);
        List<String> chosen = r.get("resource_ids").isEmpty() ? null : Arrays.asList(r.get("resource_ids").split(","));
        List<JsonObject> rows = where("xs_bills", b -> kind(b, kind) && states.contains(text(b, "STATUS"))
                && mine.contains(text(b, "RESOURCE_ID")) && (chosen == null || chosen.contains(text(b, "RESOURCE_ID")))
                && (text(b, "STATUS").equals("1") || text(b, "STATUS").equals("7") || text(b, "XSR_ID").equals(user) || type.equals("2") || type.equals("6"))
                && (any(r.get("category")) || text(b, "CATEGORY").equals(r.get("category")))
                && (kind.equals("qsjx") ? any(qsType) || text(b, "QS_TYPE").equals(qsType) : any(r.get("xs_type")) || text(b, "XS_TYPE").equals(r.get("xs_type")))
                && has(text(b, "RESOURCE_NAME"), r.get("resourcename")) && inTime(text(b, "PLANDATE"), r));
        if (!r.get("lat").isEmpty()) {
            for (JsonObject b : rows) {
                JsonObject station = store.find("stations", "resourceid", text(b, "RESOURCE_ID"));
                double km = distance(Double.parseDouble(r.get("lat")), Double.parseDouble(r.get("lon")), station.get("lat").getAsDouble(), station.get("lon").getAsDouble());
                b.addProperty("DISTANCE", String.format("%.0f", km * 1000)); // metres: the list shows it / 1000 as km
            }
            rows.sort((a, b) -> Double.compare(Double.parseDouble(text(a, "DISTANCE")), Double.parseDouble(text(b, "DISTANCE"))));
        }
        return rows;
    }

    private JsonObject patrolCount(StubServer.Request r) {
        JsonArray msg = new JsonArray();
        for (String category : new String[]{"0", "2"}) {
            for (String xsType : new String[]{"0", "1"}) {
                JsonObject row = new JsonObject();
                row.addProperty("category", category);
                row.addProperty("xs_type", xsType);
                row.addProperty("djdcount", String.valueOf(count(r, "patrol", category, xsType, "1,7")));
                row.addProperty("dclcount", String.valueOf(count(r, "patrol", category, xsType, "2,3,4")));
                row.addProperty("ywccount", String.valueOf(count(r, "patrol", category, xsType, "5,6")));
                msg.add(row);
            }
        }
        return Handler.ok(msg);
    }

    /**
     * The operations home's counts (its tile badges, MainActivity2's counters) of a user's patrols (xs),
     * cleaning (qs, type 1) and maintenance (jx, type 0) tasks and defects (qx): waiting (djd), accepted or
     * in hand (dcl), done (ywc; a handled defect is done while it waits for confirmation); overdue patrols.
     */
    private JsonObject billCount(StubServer.Request r) {
        JsonObject msg = new JsonObject();
        String[][] states = {{"djd", "1,7", "1"}, {"dcl", "2,3,4", "2,3"}, {"ywc", "5,6", "4,5,6"}};
        for (String[] st : states) {
            msg.addProperty("xs_" + st[0] + "count", String.valueOf(count(r, "patrol", "", "", st[1])));
            msg.addProperty("qs_" + st[0] + "count", String.valueOf(count(r, "qsjx", "", "1", st[1])));
            msg.addProperty("jx_" + st[0] + "count", String.valueOf(count(r, "qsjx", "", "0", st[1])));
            msg.addProperty("qx_" + st[0] + "count", String.valueOf(count(r, "bugs", "", "", st[2])));
        }
        msg.addProperty("timeout_count", String.valueOf(count(r, "patrol", "", "", "7")));
        return Handler.ok(msg);
    }

    /** A user's tasks of a kind (or defects, kind "bugs") in the given states; type: xs_type, or a qsjx task's type. */
    private int count(StubServer.Request r, String kind, String category, String type, String state) {
        StubServer.Request q = new StubServer.Request("GET", "count");
        q.params.put("userid", r.get("userid"));
        q.params.put("user_id", r.get("userid"));
        q.params.put("user_type", r.get("usertype"));
        q.params.put("category", category);
        q.params.put("xs_type", type);
        q.params.put("state", state);
        if (!kind.equals("bugs")) return tasks(q, kind, type).size();
        int n = 0;
        for (String s : state.split(",")) n += bugs(q, s).size();
        return n;
    }

    private JsonObject accept(String id, String userId) {
        JsonObject bill = store.find("xs_bills", "ID", id);
        if (bill == null) return Handler.fail("无此工单");
        if (!text(bill, "STATUS").equals("1") && !text(bill, "STATUS").equals("7")) return Handler.fail("该工单已被接单");
        bill.addProperty("STATUS", "2");
        bill.addProperty("XSR_ID", userId);
        bill.addProperty("XSR_NAME", userName(userId));
        bill.addProperty("JD_TIME", now());
        return Handler.ok("接单成功");
    }

    private JsonObject create(StubServer.Request r, String kind, String type) {
        JsonObject station = store.find("stations", "resourceid", r.get("resource_id"));
        if (station == null) return Handler.fail("请选择地点");
        for (JsonObject b : store.where("xs_bills", b -> kind(b, kind) && text(b, "RESOURCE_ID").equals(r.get("resource_id"))
                && text(b, "CATEGORY").equals(r.get("category")) && Arrays.asList("1", "2", "3", "7").contains(text(b, "STATUS")))) {
            if (kind.equals("qsjx") ? text(b, "QS_TYPE").equals(type) : text(b, "XS_TYPE").equals(type)) {
                JsonObject answer = new JsonObject();
                answer.addProperty("code", "-2");
                answer.addProperty("msg", "该站点已有未完成的工单");
                return answer;
            }
        }
        JsonObject bill = new JsonObject();
        String id = String.valueOf(store.newId());
        bill.addProperty("ID", id);
        bill.addProperty("KIND", kind);
        bill.addProperty("TASK_BILL_ID", id);
        bill.addProperty("CATEGORY", r.get("category"));
        bill.addProperty(kind.equals("qsjx") ? "QS_TYPE" : "XS_TYPE", type);
        bill.addProperty("XS_SPECIAL_TYPE", r.get("xs_special_type"));
        bill.addProperty("RESOURCE_ID", r.get("resource_id"));
        bill.addProperty("RESOURCE_NAME", text(station, "name"));
        bill.addProperty("LAT", text(station, "lat"));
        bill.addProperty("LON", text(station, "lon"));
        bill.addProperty("CREATE_PEOPLE", r.get("user_name"));
        bill.addProperty("CREATE_DATE", now());
        bill.addProperty("PLANDATE", now().substring(0, 10));
        bill.addProperty("ENTER_DATE", now().substring(0, 10));
        bill.addProperty("CREATE_MODE", "1");
        bill.addProperty("GROUPNAME", r.get("dept_name"));
        bill.addProperty("XSR_ID", r.get("user_id"));
        bill.addProperty("XSR_NAME", r.get("user_name"));
        bill.addProperty("JD_TIME", now());
        bill.addProperty("STATUS", "2");
        store.insert("xs_bills", bill);
        JsonObject answer = Handler.ok("创建成功");
        answer.addProperty("url", id);
        return answer;
    }

    /** The devices of a bill's station and whether each was patrolled in this bill (is_sweep_code). */
    private JsonObject deviceStates(StubServer.Request r) {
        JsonArray rows = new JsonArray();
        for (JsonObject dev : devices(r.get("resource_id"))) {
            JsonObject row = new JsonObject();
            row.add("resource_id", dev.get("dev_id"));
            row.add("resource_name", dev.get("name"));
            row.add("model_id", dev.get("model_id"));
            List<JsonObject> answers = store.where("xs_answers", a -> text(a, "xs_bill_id").equals(r.get("xs_bill_id")) && text(a, "resourceid").equals(text(dev, "dev_id")));
            row.addProperty("is_sweep_code", answers.isEmpty() ? "0" : "1");
            if (!answers.isEmpty()) {
                row.add("USER_ID", answers.get(0).get("USER_ID"));
                row.add("USER_NAME", answers.get(0).get("USER_NAME"));
            }
            rows.add(row);
        }
        return Handler.ok(rows);
    }

    /** Keeps the answers of a patrol form; when every device of the bill has answers the patrol is done. */
    private JsonObject saveAnswers(StubServer.Request r) {
        JsonObject xs = new JsonParser().parse(r.get("xsjson")).getAsJsonObject();
        JsonObject bill = store.find("xs_bills", "ID", text(xs, "xs_bill_id"));
        if (bill == null) return Handler.fail("无此工单");
        JsonArray data = xs.getAsJsonArray("data");
        if (data == null || data.size() == 0) return Handler.fail("没有巡视数据");
        boolean abnormal = text(xs, "ischeck").equals("1");
        for (JsonElement e : data) {
            JsonObject item = e.getAsJsonObject();
            store.delete("xs_answers", a -> text(a, "xs_bill_id").equals(text(bill, "ID")) && text(a, "resourceid").equals(text(item, "resourceid"))
                    && text(a, "item_id").equals(text(item, "item_id")));
            JsonObject row = new JsonObject();
            row.addProperty("ID", String.valueOf(store.newId()));
            row.add("xs_bill_id", bill.get("ID"));
            row.addProperty("resourceid", text(item, "resourceid"));
            row.addProperty("item_id", text(item, "item_id"));
            row.addProperty("value", text(item, "value"));
            row.addProperty("text", text(item, "text"));
            row.add("USER_ID", bill.get("XSR_ID"));
            row.add("USER_NAME", bill.get("XSR_NAME"));
            keepPictures(row, item, "data_pic");
            store.insert("xs_answers", row);
            if (text(item, "value").equals("0")) abnormal = true;
        }
        if (abnormal) bill.addProperty("ABNORMAL", "0");
        boolean all = true;
        for (JsonObject dev : devices(text(bill, "RESOURCE_ID"))) {
            if (store.where("xs_answers", a -> text(a, "xs_bill_id").equals(text(bill, "ID")) && text(a, "resourceid").equals(text(dev, "dev_id"))).isEmpty()) all = false;
        }
        if (all) {
            bill.addProperty("STATUS", "5");
            bill.addProperty("END_TIME", now());
        }
        return Handler.ok("提交成功");
    }

    // ---- defects ----

    /** The defects of a state that a user sees: waiting ones of the user's stations, the others the user took (all for types 2 and 6). */
    private List<JsonObject> bugs(StubServer.Request r, String state) {
        String user = r.get("user_id");
        String type = r.get("user_type");
        List<String> mine = stationsOf(user);
        List<String> chosen = r.get("resource_ids").isEmpty() ? null : Arrays.asList(r.get("resource_ids").split(","));
        return where("bugs", b -> text(b, "BUG_STATUS").equals(state) && mine.contains(text(b, "FAC_ID"))
                && (chosen == null || chosen.contains(text(b, "FAC_ID")))
                && (state.equals("1") || text(b, "HANDLE_BUG_USERID").equals(user) || type.equals("2") || type.equals("6")));
    }

    private JsonObject bugStep(String recordId, String from, String to, String userId) {
        JsonObject bug = store.find("bugs", "RECORD_ID", recordId);
        if (bug == null) return Handler.fail("无此缺陷");
        if (!text(bug, "BUG_STATUS").equals(from)) return Handler.fail("缺陷状态已改变");
        bug.addProperty("BUG_STATUS", to);
        if (to.equals("2")) {
            bug.addProperty("HANDLE_BUG_USERID", userId);
            bug.addProperty("HANDLE_BUG_USERNAME", userName(userId));
            bug.addProperty("TAKE_BUG_TIME", now());
        }
        return Handler.ok("操作成功");
    }

    // ---- helpers ----

    /** The devices of a station (its transformers), each with the patrol template (model) it is checked by. */
    private List<JsonObject> devices(String stationId) {
        List<JsonObject> devices = new ArrayList<>();
        for (JsonObject t : store.where("transformers", t -> text(t, "stationid").equals(stationId))) {
            JsonObject dev = new JsonObject();
            dev.add("dev_id", t.get("deviceid"));
            dev.add("name", t.get("name"));
            JsonObject model = store.find("xs_device_models", "dev_id", text(t, "deviceid"));
            dev.addProperty("model_id", model == null ? "1" : text(model, "model_id"));
            devices.add(dev);
        }
        return devices;
    }

    private String itemContent(String itemId) {
        for (JsonObject model : store.table("xs_models")) {
            for (JsonElement e : model.getAsJsonArray("list_xs_item")) {
                if (text(e.getAsJsonObject(), "ITEM_ID").equals(itemId)) return text(e.getAsJsonObject(), "CONTENT");
            }
        }
        return "";
    }

    private List<String> stationsOf(String userId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject us : store.where("user_stations", us -> text(us, "user_id").equals(userId))) ids.add(text(us, "resourceid"));
        return ids;
    }

    private String userName(String userId) {
        JsonObject user = store.find("users", "user_id", userId);
        return user == null ? "" : text(user, "user_name");
    }

    private String userId(String userCode) {
        JsonObject user = store.find("users", "user_code", userCode);
        return user == null ? "" : text(user, "user_id");
    }

    /** Keeps the base64 pictures of a list [{picstring, orderid}] under "pics" by their number (001 = 1). */
    private static void keepPictures(JsonObject row, JsonObject from, String listName) {
        JsonObject pics = row.has("pics") ? row.getAsJsonObject("pics") : new JsonObject();
        if (from.has(listName)) {
            for (JsonElement e : from.getAsJsonArray(listName)) {
                JsonObject pic = e.getAsJsonObject();
                if (text(pic, "picstring").isEmpty()) continue;
                pics.addProperty(String.valueOf(Integer.parseInt(text(pic, "orderid"))), text(pic, "picstring"));
            }
        }
        row.add("pics", pics);
        for (int i = 1; i <= 4; i++) row.addProperty("YLZD" + i, pics.has(String.valueOf(i)) ? "1" : "0");
    }

    private Object picture(String table, String field, String id, String orderId) {
        JsonObject row = store.find(table, field, id);
        if (row == null || !row.has("pics") || orderId.isEmpty()) return new byte[0];
        JsonObject pics = row.getAsJsonObject("pics");
        String key = String.valueOf(Integer.parseInt(orderId));
        return pics.has(key) ? Base64.getMimeDecoder().decode(text(pics, key)) : new byte[0];
    }

    /** A row as the app reads it: without the stored pictures. */
    private static JsonObject detail(JsonObject row) {
        JsonObject copy = row.deepCopy();
        copy.remove("pics");
        return copy;
    }

    private JsonObject planPage(StubServer.Request r, List<JsonObject> rows) {
        JsonObject msg = page(r, rows);
        msg.add("xs_list", msg.remove("list"));
        return Handler.ok(msg);
    }

    /** One page of rows: {totalPages, curpage, list}; without pagesize every row. */
    private static JsonObject page(StubServer.Request r, List<JsonObject> rows) {
        int size = r.get("pagesize").isEmpty() ? Math.max(rows.size(), 1) : Integer.parseInt(r.get("pagesize"));
        int cur = r.get("curpage").isEmpty() ? 1 : Integer.parseInt(r.get("curpage"));
        JsonObject msg = new JsonObject();
        msg.addProperty("totalPages", (rows.size() + size - 1) / size);
        msg.addProperty("curpage", cur);
        msg.add("list", Store.array(rows.subList(Math.min(rows.size(), (cur - 1) * size), Math.min(rows.size(), cur * size))));
        return msg;
    }

    private List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return store.where(table, test);
    }

    private static boolean kind(JsonObject bill, String kind) {
        return text(bill, "KIND").equals(kind);
    }

    /** No filter: the parameter is missing or "-1" (all). */
    private static boolean any(String value) {
        return value.isEmpty() || value.equals("-1");
    }

    private static boolean has(String text, String key) {
        return key.isEmpty() || text.contains(key);
    }

    /** begintime/endtime (yyyy-MM-dd or yyyy-MM) bound the date of a row, both ends included. */
    private static boolean inTime(String date, StubServer.Request r) {
        String begin = r.get("begintime");
        String end = r.get("endtime");
        return (begin.isEmpty() || date.compareTo(begin) >= 0) && (end.isEmpty() || date.substring(0, Math.min(date.length(), end.length())).compareTo(end) <= 0);
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
