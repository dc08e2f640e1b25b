// Part of the backend stand-in (stubs/server). Work orders: the homes'
// counts, the order lists and search, publishing, every action that moves an order between states
// (1 待接单, 2 进行中, 3 待维修, 4 待评价, 5 结单/取消, 6 已完成), photos, the maintenance checklist,
// push messages, location sign-in and the password change.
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
import java.util.List;
import java.util.function.Predicate;

public class WorkOrderHandler implements Handler {
    /** Version of the maintenance checklist (getitems); the app compares it with ITEM_VERSION. */
    static final String ITEM_VERSION = "1";
    /** The text columns of an order that its detail reads; a row holds each, empty where nothing was written. */
    static final String[] DETAIL_FIELDS = {"ID", "STATUS", "CATEGORY", "IS_READ", "RESOURCE_NAME", "WXTYPE_Name", "DESCRIPTION",
            "REMARK", "CREATE_USERNAME", "CREATE_DATE", "WXLEVEL", "WISHTIME", "LINKMAN", "LINKTEL", "TRUE_ARRIVETIME",
            "JD_USERNAME", "JD_TIME", "PLAN_STARTTIME", "RESULT", "ISHAVEPROBLEM", "ANALYSIS", "IS_QR", "QR_USERNAME", "QR_TIME",
            "ZP_USERNAME", "ROLLBACK_CONTENT", "CK_USERNAME", "CK_TIME", "ENDCONTENT", "EVALUATION_TIME", "EVALUATION_LEVEL",
            "EVALUATION_CONTENT"};

    @Override
    public void register(StubServer server, Store store) {
        // Seed dates are written "DAY-n hh:mm:ss" (n days before today), so the month's counts hold.
        for (String table : new String[]{"bills", "bill_dwx", "push_msgs"}) {
            for (JsonObject row : store.table(table)) {
                for (String field : new ArrayList<>(row.keySet())) {
                    String value = s(row, field);
                    if (value.startsWith("DAY-")) {
                        int days = Integer.parseInt(value.substring(4, value.indexOf(' ')));
                        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - days * 86400000L));
                        row.addProperty(field, day + value.substring(value.indexOf(' ')));
                    }
                }
            }
        }
        // Homes and tabs
        server.route("rest/sgxm/calcount_status", request -> Handler.ok(countBy(visible(store, request), "STATUS", "1", "2", "3", "4")));
        server.route("rest/sgxm/yw_head", request -> {
            List<JsonObject> bills = visible(store, request);
            JsonObject msg = new JsonObject();
            msg.add("LIST_COUNT", countBy(bills, "STATUS", "1", "2", "3"));
            msg.add("LIST_BILL", page(filter(bills, b -> in(b, "STATUS", "1", "2", "3")), "1000", "1"));
            return Handler.ok(msg);
        });
        server.route("rest/sgxm/bill_status_cal", request -> {
            List<JsonObject> bills = visible(store, request);
            JsonObject msg = new JsonObject();
            statusBlock(msg, bills, "wxz", "2");
            statusBlock(msg, bills, "cancle", "5");
            statusBlock(msg, bills, "dwx", "3");
            statusBlock(msg, bills, "djd", "1");
            statusBlock(msg, bills, "end", "4");
            return Handler.ok(msg);
        });
        server.route("rest/sgxm/sg_leader_head", request -> {
            String month = now().substring(0, 7);
            List<JsonObject> bills = visible(store, request);
            JsonObject msg = new JsonObject();
            JsonArray byCategory = new JsonArray();
            for (JsonElement count : countBy(filter(bills, b -> s(b, "CREATE_DATE").startsWith(month)), "CATEGORY", "1", "2", "3", "4")) {
                JsonObject row = count.getAsJsonObject();
                row.addProperty("billcount", row.get("billcount").getAsInt());
                byCategory.add(row);
            }
            msg.add("list_catgory", byCategory);
            JsonObject status = new JsonObject();
            statusBlock(status, bills, "wxz", "2");
            statusBlock(status, bills, "cancle", "5");
            statusBlock(status, bills, "dwx", "3");
            statusBlock(status, bills, "djd", "1");
            statusBlock(status, bills, "evaluation", "4");
            statusBlock(status, bills, "end", "4", "6");
            msg.add("list_status", status);
            return Handler.ok(msg);
        });
        server.route("rest/sgxm/bill_List_category", request -> {
            String status = request.get("status");
            List<JsonObject> bills = filter(visible(store, request), b -> s(b, "STATUS").equals(status));
            String category = request.get("category");
            JsonObject msg = new JsonObject();
            msg.add("LIST_COUNT", countBy(bills, "CATEGORY", "1", "2", "3", "4"));
            msg.add("LIST_BILL", page(filter(bills, b -> category.isEmpty() || category.equals("0") || s(b, "CATEGORY").equals(category)),
                    request.get("page_s"), request.get("cur_page")));
            return Handler.ok(msg);
        });
        server.route("rest/sgxm/bill_page_msg", request -> {
            String status = request.get("status"), category = request.get("category"), level = request.get("wxlevel");
            String text = request.get("seltext");
            List<JsonObject> bills = filter(visible(store, request), b -> (status.isEmpty() || status.equals("0") || s(b, "STATUS").equals(status))
                    && (category.isEmpty() || category.equals("0") || s(b, "CATEGORY").equals(category))
                    && (level.isEmpty() || level.equals("-1") || s(b, "WXLEVEL").equals(level))
                    && (text.isEmpty() || s(b, "RESOURCE_NAME").contains(text) || s(b, "DESCRIPTION").contains(text) || s(b, "WXTYPE_Name").contains(text)));
            return Handler.ok(page(bills, request.get("page_s"), request.get("cur_page")));
        });

        // One order
        server.route("rest/sgxm/get_Bill_Msg", request -> {
            JsonObject bill = store.find("bills", "ID", request.get("bill_id"));
            if (bill == null) return Handler.fail("工单不存在");
            JsonObject msg = bill.deepCopy();
            for (String field : DETAIL_FIELDS) msg.addProperty(field, s(bill, field));
            msg.addProperty("ITEM_VERSION", ITEM_VERSION);
            msg.add("List_DWX", Store.array(store.where("bill_dwx", d -> s(d, "BILL_ID").equals(s(bill, "ID")))));
            msg.add("List_BY", Store.array(store.where("bill_by", d -> s(d, "BY_BILL_ID").equals(s(bill, "ID")))));
            return Handler.ok(msg);
        });
        server.route("rest/sgxm/get_pic", request -> {
            JsonObject pic = first(store.where("bill_pics", p -> s(p, "BILL_ID").equals(request.get("bill_id"))
                    && s(p, "ORDERID").equals(request.get("orderid")) && s(p, "STATUS").equals(request.get("status"))));
            return pic == null ? new byte[0] : Base64.getMimeDecoder().decode(s(pic, "PIC"));
        });
        server.route("rest/sgxm/getwxtime_list", request -> Handler.ok(Store.array(store.table("repair_types"))));
        server.route("rest/sgxm/get_teamuser", request -> {
            JsonArray team = new JsonArray();
            for (JsonObject user : store.where("users", u -> in(u, "user_type", "2", "3"))) {
                JsonObject row = new JsonObject();
                row.addProperty("user_id", s(user, "user_id"));
                row.addProperty("user_name", s(user, "user_name"));
                row.addProperty("dept_name", s(user, "dept_name"));
                team.add(row);
            }
            return Handler.ok(team);
        });
        server.route("rest/sgxm/createbill", request -> {
            JsonObject xm = new JsonParser().parse(request.get("xmjson")).getAsJsonObject();
            JsonObject in = xm.getAsJsonArray("billjson").get(0).getAsJsonObject();
            JsonObject station = store.find("stations", "resourceid", s(in, "resource_id"));
            JsonObject type = store.find("repair_types", "ID", s(in, "wxtype"));
            if (station == null) return Handler.fail("门店不存在");
            JsonObject bill = new JsonObject();
            String id = String.valueOf(store.newId());
            bill.addProperty("ID", id);
            bill.addProperty("RESOURCE_ID", s(in, "resource_id"));
            bill.addProperty("RESOURCE_NAME", s(station, "name"));
            for (String field : new String[]{"category", "wxlevel", "wxtype", "description", "wishtime", "linkman", "linktel", "remark"}) {
                bill.addProperty(field.toUpperCase(), s(in, field));
            }
            bill.addProperty("WXTYPE_Name", type == null ? "" : s(type, "SBNAME"));
            setUser(store, bill, "CREATE", s(in, "user_id"));
            bill.addProperty("CREATE_DATE", now());
            bill.addProperty("STATUS", "1");
            bill.addProperty("IS_READ", "0");
            bill.addProperty("IS_QR", "0");
            bill.addProperty("PIC_COUNT_FD", savePics(store, id, "1", xm.getAsJsonArray("picjson")));
            bill.addProperty("PIC_COUNT_HT", "0");
            store.insert("bills", bill);
            for (JsonObject user : store.where("users", u -> in(u, "user_type", "2", "3"))) {
                if (!store.where("user_stations", us -> s(us, "user_id").equals(s(user, "user_id")) && s(us, "resourceid").equals(s(bill, "RESOURCE_ID"))).isEmpty()) {
                    notify(store, s(user, "user_id"), "新工单待接单", s(bill, "RESOURCE_NAME") + "：" + s(bill, "DESCRIPTION"), id);
                }
            }
            return Handler.ok("发布成功");
        });
        server.route("rest/sgxm/read_bill", request -> update(store, request, bill -> bill.addProperty("IS_READ", "1")));
        server.route("rest/sgxm/jd_bill", request -> update(store, request, bill -> {
            bill.addProperty("STATUS", "2");
            setUser(store, bill, "JD", request.get("user_id"));
            setUser(store, bill, "WX", request.get("user_id"));
            bill.addProperty("JD_TIME", now());
            bill.addProperty("PLAN_STARTTIME", request.get("plan_starttime"));
            bill.addProperty("TRUE_ARRIVETIME", "");
            notify(store, s(bill, "CREATE_USERID"), "工单已接单", s(bill, "RESOURCE_NAME") + "：" + s(bill, "JD_USERNAME") + "已接单", s(bill, "ID"));
        }));
        server.route("rest/sgxm/rollback_bill", request -> update(store, request, bill -> {
            bill.addProperty("STATUS", "1");
            bill.addProperty("IS_READ", "0");
            bill.addProperty("ROLLBACK_CONTENT", request.get("rollbakc_content"));
            setUser(store, bill, "QR", request.get("user_id"));
            bill.addProperty("QR_TIME", now());
            bill.addProperty("ZP_USERID", request.get("zp_userid"));
            JsonObject assignee = store.find("users", "user_id", request.get("zp_userid"));
            bill.addProperty("ZP_USERNAME", assignee == null ? "" : s(assignee, "user_name"));
            if (assignee != null) notify(store, s(assignee, "user_id"), "工单指派", s(bill, "RESOURCE_NAME") + "：" + s(bill, "DESCRIPTION"), s(bill, "ID"));
        }));
        server.route("rest/sgxm/cancle_bill", request -> update(store, request, bill -> {
            bill.addProperty("STATUS", "5");
            bill.addProperty("IS_QR", "0");
            bill.addProperty("ENDCONTENT", request.get("endcontent"));
            setUser(store, bill, "CK", request.get("user_id"));
            bill.addProperty("CK_TIME", now());
        }));
        server.route("rest/sgxm/qr_bill", request -> update(store, request, bill -> {
            bill.addProperty("IS_QR", "1");
            setUser(store, bill, "QR", request.get("user_id"));
            bill.addProperty("QR_TIME", now());
        }));
        server.route("rest/sgxm/arrive_bill", request -> update(store, request, bill -> bill.addProperty("TRUE_ARRIVETIME", now())));
        server.route("rest/sgxm/dwx_bill", request -> update(store, request, bill -> {
            bill.addProperty("STATUS", "3");
            bill.addProperty("DWX_LASTTIME", request.get("dwx_nexttime"));
            bill.addProperty("TRUE_ARRIVETIME", "");
            JsonObject delay = new JsonObject();
            delay.addProperty("ID", String.valueOf(store.newId()));
            delay.addProperty("BILL_ID", s(bill, "ID"));
            delay.addProperty("WX_ID", request.get("user_id"));
            delay.addProperty("DWX_WHY", request.get("dwx_why"));
            delay.addProperty("DWX_TIME", now());
            delay.addProperty("DWX_NEXTTIME", request.get("dwx_nexttime"));
            JsonObject user = store.find("users", "user_id", request.get("user_id"));
            delay.addProperty("WX_USERNAME", user == null ? "" : s(user, "user_name"));
            store.insert("bill_dwx", delay);
        }));
        server.route("rest/sgxm/work_bill", request -> {
            JsonObject xm = new JsonParser().parse(request.get("xmjson")).getAsJsonObject();
            JsonObject in = xm.getAsJsonArray("billjson").get(0).getAsJsonObject();
            JsonObject bill = store.find("bills", "ID", s(in, "bill_id"));
            if (bill == null) return Handler.fail("工单不存在");
            bill.addProperty("RESULT", s(in, "result"));
            bill.addProperty("ISHAVEPROBLEM", s(in, "ishaveproblem"));
            bill.addProperty("ANALYSIS", s(in, "analysis"));
            bill.addProperty("PIC_COUNT_HT", savePics(store, s(bill, "ID"), "4", xm.getAsJsonArray("picjson")));
            finish(store, bill, s(in, "user_id"));
            return Handler.ok("任务完成");
        });
        server.route("rest/sgxm/getitems", request -> Handler.ok(Store.array(store.table("by_items"))));
        server.route("rest/sgxm/save_Bill_by", request -> {
            JsonObject in = new JsonParser().parse(request.get("byjson")).getAsJsonArray().get(0).getAsJsonObject();
            JsonObject bill = store.find("bills", "ID", s(in, "bill_id"));
            if (bill == null) return Handler.fail("工单不存在");
            store.delete("bill_by", b -> s(b, "BY_BILL_ID").equals(s(bill, "ID")));
            for (JsonElement element : in.getAsJsonArray("data")) {
                JsonObject item = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("ID", String.valueOf(store.newId()));
                row.addProperty("BY_BILL_ID", s(bill, "ID"));
                row.addProperty("ITEM_STD_ID", s(item, "item_id"));
                row.addProperty("VALUE", s(item, "value"));
                row.addProperty("TEXT", s(item, "text"));
                store.insert("bill_by", row);
            }
            finish(store, bill, s(in, "user_id"));
            return Handler.ok("填写成功");
        });
        server.route("rest/sgxm/evaluation_bill", request -> update(store, request, bill -> {
            bill.addProperty("STATUS", "6");
            bill.addProperty("EVALUATION_LEVEL", request.get("evaluation_level"));
            bill.addProperty("EVALUATION_CONTENT", request.get("evaluation_content"));
            bill.addProperty("EVALUATION_TIME", now());
        }));

        // Messages
        server.route("rest/sgxm/get_push_msglist", request -> {
            String read = request.get("isread");
            List<JsonObject> rows = store.where("push_msgs", m -> s(m, "TS_USERID").equals(request.get("user_id"))
                    && (read.isEmpty() || read.equals("-1") || s(m, "ISREAD").equals(read)));
            rows.sort((a, b) -> s(b, "TS_TIME").compareTo(s(a, "TS_TIME")));
            return Handler.ok(Store.array(rows));
        });
        server.route("rest/sgxm/read_pushmsg", request -> {
            JsonObject msg = store.find("push_msgs", "ID", request.get("id"));
            if (msg == null) return Handler.fail("消息不存在");
            msg.addProperty("ISREAD", "1");
            return Handler.ok("已读");
        });
        server.route("rest/sgxm/del_pushmsg", request -> store.delete("push_msgs", m -> s(m, "ID").equals(request.get("id")))
                ? Handler.ok("删除成功") : Handler.fail("消息不存在"));

        // Mine: sign-in position, password
        server.route("rest/sgxm/upload_location", request -> {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"user_id", "lat", "lon", "address"}) row.addProperty(field, request.get(field));
            row.addProperty("time", now());
            store.insert("user_locations", row);
            return Handler.ok("签到成功");
        });
        server.route("rest/mainpage/updatepwd_phone", request -> {
            JsonObject user = store.find("users", "user_code", request.get("account"));
            if (user == null) return Handler.fail("用户不存在");
            if (!s(user, "pwd_md5").equalsIgnoreCase(request.get("oldpwd"))) {
                JsonObject answer = Handler.fail("原始密码错误");
                answer.addProperty("code", "-1");
                return answer;
            }
            user.addProperty("pwd_md5", request.get("newpwd").toLowerCase());
            return Handler.ok("修改成功");
        });
    }

    /** The orders a user sees: an owner those of the shops it sends, others those of its stations. */
    static List<JsonObject> visible(Store store, StubServer.Request request) {
        String shops = request.get("resource_id");
        List<String> stations = new ArrayList<>();
        if (!shops.isEmpty()) {
            stations.addAll(Arrays.asList(shops.split(",")));
        } else {
            for (JsonObject us : store.where("user_stations", us -> s(us, "user_id").equals(request.get("user_id")))) {
                stations.add(s(us, "resourceid"));
            }
        }
        List<JsonObject> bills = store.where("bills", b -> stations.contains(s(b, "RESOURCE_ID")));
        bills.sort((a, b) -> s(b, "CREATE_DATE").compareTo(s(a, "CREATE_DATE")));
        return bills;
    }

    /** [{billstate_category, billcount}] for each given value of the field. */
    static JsonArray countBy(List<JsonObject> bills, String field, String... values) {
        JsonArray counts = new JsonArray();
        for (String value : values) {
            JsonObject row = new JsonObject();
            row.addProperty("billstate_category", value);
            row.addProperty("billcount", String.valueOf(filter(bills, b -> s(b, field).equals(value)).size()));
            counts.add(row);
        }
        return counts;
    }

    /** count_<name> and bill_list_<name> of the orders in the given states. */
    static void statusBlock(JsonObject msg, List<JsonObject> bills, String name, String... states) {
        List<JsonObject> rows = filter(bills, b -> in(b, "STATUS", states));
        msg.addProperty("count_" + name, String.valueOf(rows.size()));
        msg.add("bill_list_" + name, Store.array(rows));
    }

    /** Page cur_page (from 1) of page_s rows: {curpage, totalPages, totalRows, pageSize, bill_list}. */
    static JsonObject page(List<JsonObject> rows, String size, String current) {
        int pageSize = size.isEmpty() ? 6 : Integer.parseInt(size);
        int page = current.isEmpty() ? 1 : Integer.parseInt(current);
        JsonObject msg = new JsonObject();
        msg.addProperty("curpage", page);
        msg.addProperty("totalPages", (rows.size() + pageSize - 1) / pageSize);
        msg.addProperty("totalRows", rows.size());
        msg.addProperty("pageSize", pageSize);
        msg.add("bill_list", Store.array(rows.subList(Math.min(rows.size(), (page - 1) * pageSize), Math.min(rows.size(), page * pageSize))));
        return msg;
    }

    interface Change {
        void apply(JsonObject bill);
    }

    static JsonObject update(Store store, StubServer.Request request, Change change) {
        JsonObject bill = store.find("bills", "ID", request.get("bill_id"));
        if (bill == null) return Handler.fail("工单不存在");
        change.apply(bill);
        return Handler.ok("成功");
    }

    /** A repair is done: the order waits for its evaluation. */
    static void finish(Store store, JsonObject bill, String userId) {
        bill.addProperty("STATUS", "4");
        setUser(store, bill, "WX", userId);
        bill.addProperty("WX_ENDTIME", now());
        notify(store, s(bill, "CREATE_USERID"), "工单已完成", s(bill, "RESOURCE_NAME") + "：请评价", s(bill, "ID"));
    }

    static String savePics(Store store, String billId, String status, JsonArray pics) {
        int count = 0;
        if (pics == null) return "0";
        for (JsonElement element : pics) {
            JsonObject pic = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("BILL_ID", billId);
            row.addProperty("STATUS", status);
            row.addProperty("ORDERID", s(pic, "orderid"));
            row.addProperty("PIC", s(pic, "picstring"));
            store.insert("bill_pics", row);
            count++;
        }
        return String.valueOf(count);
    }

    static void setUser(Store store, JsonObject bill, String prefix, String userId) {
        JsonObject user = store.find("users", "user_id", userId);
        bill.addProperty(prefix + "_USERID", userId);
        bill.addProperty(prefix + "_USERNAME", user == null ? "" : s(user, "user_name"));
    }

    static void notify(Store store, String userId, String title, String detail, String billId) {
        JsonObject msg = new JsonObject();
        msg.addProperty("ID", String.valueOf(store.newId()));
        msg.addProperty("TS_USERID", userId);
        msg.addProperty("TITLE", title);
        msg.addProperty("DETAIL", detail);
        msg.addProperty("TS_TIME", now());
        msg.addProperty("ISREAD", "0");
        msg.addProperty("BILL_ID", billId);
        store.insert("push_msgs", msg);
    }

    static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) if (test.test(row)) out.add(row);
        return out;
    }

    static JsonObject first(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    static boolean in(JsonObject row, String field, String... values) {
        return Arrays.asList(values).contains(s(row, field));
    }

    static String s(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
