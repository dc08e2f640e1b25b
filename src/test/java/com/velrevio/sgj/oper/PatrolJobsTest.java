/*
 * Robolectric tests that walk each operations job end to end through the Phone stub and then check
 * rows in the stub server's store: patrols, cleaning and maintenance, defects, guard tour rounds,
 * patrol plans, statistics and emergency repairs. Each test logs in afresh as worker or admin
 * through login, which places the handheld before signing in. Tests that need the older home go
 * through openMain2, which picks the work-order home in settings and relaunches. The helpers read
 * the top screen's class name, look up store rows by field, tap rows inside tab pages, fill the
 * patrol form and read the patrol badge by reflection.
 */
package com.velrevio.sgj.oper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.fragment.OperWorkingFragment;
import com.velrevio.stubs.phone.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The operations jobs of patrols, cleaning/maintenance, defects, guard tour and patrol plans,
 * each from the start through the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolJobsTest {
    /**
     * Assigned only by login, so stop skips it when no phone was started.
     */
    private Phone phone;

    @After
    public void stop() {
        if (phone != null) phone.stop();
    }

    private void login(String user) throws Exception {
        phone = Phone.start();
        // The handheld stands at 东城1#配电房 (AMap's coordinates; the stations' are Baidu's).
        phone.place(30.2681, 120.1487, "东城路18号");
        phone.item("vp", 1);
        phone.type("et_username", user);
        // The password is the user name with "123" appended, e.g. worker and worker123.
        phone.type("et_password", user + "123");
        phone.tap("button_login");
    }

    private String screen() {
        // Screens are checked by simple class name, e.g. "XsListActivity", so no activity class
        // needs to be imported.
        return phone.top().getClass().getSimpleName();
    }

    private JsonObject row(String table, String field, String value) {
        // Returns the single store row whose field has the given value, as the stub store's find
        // gives it.
        return phone.server.store.find(table, field, value);
    }

    private String field(String table, String id, String field) {
        // Defect rows in bugs are keyed by RECORD_ID and every other table here by ID, so
        // field("bugs", "5101", "BUG_STATUS") reads the row whose RECORD_ID is 5101.
        String key = table.equals("bugs") ? "RECORD_ID" : "ID";
        return row(table, key, id).get(field).getAsString();
    }

    /** Taps row `position` of list `id` on tab page `page` (the pages share their ids; the shown one's). */
    private void rowInPage(int page, String id, int position) throws Exception {
        phone.item("tab_layout", page);
        phone.item(id, position);
    }

    /** Taps row `position` of a list whose adapter handles the taps itself (the row's body view `body`). */
    private void tapRow(int page, String list, int position, String body) throws Exception {
        phone.item("tab_layout", page);
        // The three-argument tap hits the named view inside the given row, not the row itself.
        phone.tap(list, position, body);
    }

    /** Answers every item of the open patrol form: 正常 for a check, a reading for a text item. */
    private void fillForm() throws Exception {
        // Rows 0 and 2 are check items answered with their 正常 button; row 1 is a text item whose
        // et_content gets the reading 0.8.
        phone.tap("lv", 0, "正常");
        phone.type("lv", 1, "et_content", "0.8");
        phone.tap("lv", 2, "正常");
    }

    /** The handheld's scan key (F4), pressed and released. */
    private void scanKey() throws Exception {
        phone.key();
    }

    /** The number on the operations home's 巡视 badge. */
    private int patrolBadge() {
        // Searches the top activity's fragments for the operations home, then reads the field
        // number of its field qv1 by reflection.
        for (Fragment f : ((FragmentActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof OperWorkingFragment) return ReflectionHelpers.getField(ReflectionHelpers.getField(f, "qv1"), "number");
        }
        // Reached when the top screen holds no OperWorkingFragment, e.g. while a detail screen is
        // still open.
        throw new AssertionError("no operations home");
    }

    @Test
    public void acceptAPatrolTask() throws Exception {
        login("worker");
        // The worker starts with 5 patrols to accept; accepting one below brings the badge to 4
        // once back on the home.
        assertEquals(5, patrolBadge());
        phone.tap("ll_xunshi");
        assertEquals("PatrolActivity2", screen());
        // The 常规巡视 tab title shows its count in brackets on a second line.
        assertTrue(phone.text().contains("常规巡视\n(4)"));
        // The handheld stands some 11 m from 东城1#配电房.
        assertTrue(phone.text(), phone.text().contains("0.01km"));
        // 接单 takes the first listed task and YES confirms it; bill 3001 then has STATUS 2 and
        // XSR_ID 103, the worker's id.
        phone.tap("接单");
        phone.tap("YES");
        assertTrue(phone.text().contains("toast: 您已成功接单"));
        assertEquals("2", field("xs_bills", "3001", "STATUS"));
        assertEquals("103", field("xs_bills", "3001", "XSR_ID"));
        // The badge is read again on the home and must have dropped by one.
        phone.back();
        assertEquals(4, patrolBadge());
    }

    @Test
    public void patrolDeviceByDeviceWithTheTag() throws Exception {
        login("worker");
        phone.tap("ll_xunshi");
        // Tab 1 lists the accepted tasks; 待巡视 starts one, and after YES bill 3005 has STATUS 3.
        phone.item("tab_layout", 1);
        phone.tap("待巡视");
        phone.tap("YES");
        assertEquals("3", field("xs_bills", "3005", "STATUS"));
        rowInPage(1, "lv_patrol_list", 0);
        assertEquals("XsListActivity", screen());
        assertTrue(phone.text().contains("巡视记录(东城2#配电房)"));
        // The device's tag is read with the scan key: its patrol form opens.
        phone.tag("E20000000000000000007003", "sta_id:6002,,dev_id:7003");
        // The tag set just above is read only when the scan key is pressed.
        scanKey();
        assertEquals("XsProjectActivity2", screen());
        assertTrue(phone.text().contains("油温是否正常"));
        // The first commit, on an empty form, is refused. The second, on a filled form with no
        // 设备正常 choice, is refused too. Only the third goes through.
        phone.tap("btn_commit");
        assertTrue(phone.text().contains("toast: 有检查项您还未填写"));
        fillForm();
        phone.tap("btn_commit");
        assertTrue(phone.text().contains("toast: 请确认正常或异常"));
        phone.tap("设备正常");
        phone.tap("btn_commit");
        assertEquals("XsListActivity", screen());
        // The station's only device is done, so the patrol is done.
        assertEquals("5", field("xs_bills", "3005", "STATUS"));
        // One answer row per form item: the three items give three rows for bill 3005.
        assertEquals(3, phone.server.store.where("xs_answers", a -> a.get("xs_bill_id").getAsString().equals("3005")).size());
        // 已完成 lists it.
        phone.back();
        // Tab 2 is 已完成, and btn_youren shows the staffed list where the station appears.
        phone.item("tab_layout", 2);
        phone.tap("btn_youren");
        assertTrue(phone.text(), phone.text().contains("东城2#配电房"));
    }

    @Test
    public void eachOfTwoDevicesOpensByItsOwnTag() throws Exception {
        login("worker");
        phone.tap("ll_xunshi");
        // The top task of 待接单 is accepted first, so that tab 1 then lists the patrol of 东城1#配电房.
        phone.tap("接单");
        phone.tap("YES");
        phone.item("tab_layout", 1);
        phone.tap("待巡视");
        phone.tap("YES");
        rowInPage(1, "lv_patrol_list", 0);
        assertTrue(phone.text().contains("巡视记录(东城1#配电房)"));
        // The reader is held to each device's tag in turn, and the scan key pressed once for each.
        phone.tag("E20000000000000000007001", "sta_id:6001,,dev_id:7001");
        scanKey();
        assertTrue(phone.text(), phone.text().contains("巡视项目\n1#变压器"));
        // Back to the station's list before the second tag is read.
        phone.back();
        phone.tag("E20000000000000000007002", "sta_id:6001,,dev_id:7002");
        scanKey();
        assertTrue(phone.text(), phone.text().contains("巡视项目\n2#变压器"));
    }

    @Test
    public void aTagWithAShortPartIsNoDeviceOfTheList() throws Exception {
        login("worker");
        phone.tap("ll_xunshi");
        phone.item("tab_layout", 1);
        phone.tap("待巡视");
        phone.tap("YES");
        rowInPage(1, "lv_patrol_list", 0);
        // A tag whose device part is only the id, without its "dev_id:" prefix.
        phone.tag("E20000000000000000007003", "sta_id:6002,,7003");
        // The short tag matches no device, so the list stays on top; the same tag with the full
        // "dev_id:" part then opens the form.
        scanKey();
        assertEquals("XsListActivity", screen());
        phone.tag("E20000000000000000007003", "sta_id:6002,,dev_id:7003");
        scanKey();
        assertEquals("XsProjectActivity2", screen());
    }

    @Test
    public void reviewACompletedPatrol() throws Exception {
        login("worker");
        phone.tap("ll_xunshi");
        phone.item("tab_layout", 2);
        phone.tap("btn_youren");
        String done = phone.text();
        // A completed row shows its start time and its duration, 50分0秒 here.
        assertTrue(done, done.contains("东城1#配电房") && done.contains("开始：2026-12-10 09:10:00") && done.contains("用时：50分0秒"));
        // Item 1 of the expandable list eLv opens that patrol's device list.
        phone.item("eLv", 1);
        assertEquals("XsListActivity", screen());
        assertTrue(phone.text().contains("完成时间："));
        // The first device opens its read-only answers, with both 正常 and 异常 results shown.
        phone.item("lv_patrol_list", 0);
        assertEquals("XsProjectCompleteActivity", screen());
        String text = phone.text();
        assertTrue(text, text.contains("油温是否正常：正常"));
        assertTrue(text, text.contains("外壳有无破损：异常"));
    }

    /** 已完成 lists the finished patrol before 有人/无人 is chosen. */
    @Test
    public void aFinishedPatrolIsListedBeforeADutyIsChosen() throws Exception {
        login("worker");
        phone.tap("ll_xunshi");
        phone.item("tab_layout", 2);
        assertTrue(phone.text(), phone.text().contains("完成时间 : \n2026-12-10"));
    }

    @Test
    public void createAPatrolTask() throws Exception {
        // admin creates the bill, and its XSR_ID below is 106.
        login("admin");
        phone.tap("ll_xunshi");
        phone.tap("btnRight");
        // A commit with no place chosen is refused first.
        phone.tap("btn_commit");
        assertTrue(phone.text(), phone.text().contains("toast: 请选择巡视地点"));
        phone.tap("btn_xs_address");
        // List item 1 is 东城2#配电房, which already has an open patrol of the chosen kind, so creation
        // is refused.
        phone.item("lv", 1);
        phone.tap("rb_category_1");
        phone.tap("rb_type_1");
        phone.tap("btn_commit");
        // 东城2#配电房 still has a regular staffed patrol open.
        assertTrue(phone.text().contains("toast: 该站点已有未完成的工单"));
        phone.tap("btn_xs_address");
        // Item 2 is the station with RESOURCE_ID 6003; the category and type chosen before are
        // kept.
        phone.item("lv", 2);
        phone.tap("btn_commit");
        assertTrue(phone.text().contains("toast: 创建成功"));
        // The new bill is found by its creator, its place 6003 and STATUS 3.
        JsonObject bill = phone.server.store.where("xs_bills", b -> b.get("CREATE_PEOPLE").getAsString().equals("陈班长")
                && b.get("RESOURCE_ID").getAsString().equals("6003") && b.get("STATUS").getAsString().equals("3")).get(0);
        assertEquals("106", bill.get("XSR_ID").getAsString());
    }

    @Test
    public void aSceneChosenAgainAfterSwitchingTheTypeBackCounts() throws Exception {
        login("admin");
        phone.tap("ll_xunshi");
        phone.tap("btnRight");
        phone.tap("btn_xs_address");
        phone.item("lv", 2);
        // Type 2 with scene rb_1 is chosen, then the type is switched to 1 and back to 2, and rb_1
        // is chosen again; the saved bill must still carry XS_SPECIAL_TYPE 1.
        phone.tap("rb_category_1");
        phone.tap("rb_type_2");
        phone.tap("rb_1");
        phone.tap("rb_type_1");
        phone.tap("rb_type_2");
        phone.tap("rb_1");
        phone.tap("btn_commit");
        assertTrue(phone.text(), phone.text().contains("toast: 创建成功"));
        // has is checked first because Gson's get returns null for a bill without XS_TYPE.
        JsonObject bill = phone.server.store.where("xs_bills", b -> b.get("RESOURCE_ID").getAsString().equals("6003")
                && b.has("XS_TYPE") && b.get("XS_TYPE").getAsString().equals("1")).get(0);
        assertEquals("1", bill.get("XS_SPECIAL_TYPE").getAsString());
    }

    @Test
    public void acceptHandleAndReviewACleaningTask() throws Exception {
        login("worker");
        phone.tap("ll_qingsao");
        assertEquals("QingsaoActivity", screen());
        // btn accepts the first task to take, and bill 4001 goes to STATUS 2.
        phone.tap("btn");
        phone.tap("YES");
        assertTrue(phone.text().contains("toast: 您已成功接单"));
        assertEquals("2", field("xs_bills", "4001", "STATUS"));
        // 待处理 now holds 4001 and 4002.
        rowInPage(1, "lv_patrol_list", 0);
        assertEquals("QSDetailActivity", screen());
        // An empty feedback is refused. Once it is typed, commit asks again and 提交 sends it.
        phone.tap("btn_commit");
        assertTrue(phone.text().contains("toast: 请填写现场反馈描述"));
        phone.type("et_fault_reason", "地面已清扫");
        phone.tap("btn_commit");
        phone.tap("提交");
        assertEquals("QingsaoActivity", screen());
        // The handled bill ends at STATUS 5.
        assertEquals("5", field("xs_bills", "4001", "STATUS"));
        // 已完成 lists it at once.
        rowInPage(2, "lv_patrol_list", 0);
        assertEquals("QsDetailDoneNewActivity", screen());
        assertTrue(phone.text().contains("现场反馈描述：地面已清扫"));
    }

    /** Handling a cleaning task leaves the one still to accept listed under 待接单. */
    @Test
    public void aTaskToAcceptStaysListedAfterAnotherIsHandled() throws Exception {
        login("worker");
        phone.tap("ll_qingsao");
        // With nothing accepted first, the top row of 待处理 is bill 4002, which is handled here.
        rowInPage(1, "lv_patrol_list", 0);
        phone.type("et_fault_reason", "地面已清扫");
        phone.tap("btn_commit");
        phone.tap("提交");
        assertEquals("5", field("xs_bills", "4002", "STATUS"));
        // Tab 0, 待接单, must still list the station of the task not yet accepted.
        phone.item("tab_layout", 0);
        assertTrue(phone.text(), phone.text().contains("东城1#配电房"));
    }

    @Test
    public void createAMaintenanceTask() throws Exception {
        login("admin");
        phone.tap("ll_baoyang");
        assertEquals("JianXiuActivity", screen());
        phone.tap("btnRight");
        phone.tap("btn_commit");
        // With no place chosen, the toast begins with 请选择.
        assertTrue(phone.text().contains("toast: 请选择"));
        phone.tap("btn_xs_address");
        phone.item("lv", 1);
        phone.tap("rb_category_1");
        phone.tap("btn_commit");
        assertTrue(phone.text().contains("toast: 创建成功"));
        // Maintenance bills share xs_bills and are told apart by KIND qsjx; the new one has
        // RESOURCE_ID 6002, from list item 1, and QS_TYPE 0.
        JsonObject bill = phone.server.store.where("xs_bills", b -> b.get("KIND").getAsString().equals("qsjx")
                && b.get("RESOURCE_ID").getAsString().equals("6002") && b.get("QS_TYPE").getAsString().equals("0")).get(0);
        assertEquals("106", bill.get("XSR_ID").getAsString());
    }

    @Test
    public void acceptADefect() throws Exception {
        login("worker");
        phone.tap("ll_quexian");
        assertEquals("EmergRepairActivity", screen());
        // The adapter handles taps itself, so the row body rl_content is tapped to open the detail
        // screen.
        tapRow(0, "lv_info", 0, "rl_content");
        assertEquals("EmergDetailActivity", screen());
        assertTrue(phone.text().contains("油温记录"));
        phone.back();
        // Back on the list, btn_jiedan accepts defect 5101 for worker 103.
        phone.tap("btn_jiedan");
        phone.tap("YES");
        assertEquals("2", field("bugs", "5101", "BUG_STATUS"));
        assertEquals("103", field("bugs", "5101", "HANDLE_BUG_USERID"));
    }

    /** A second keyword searches all the defects to accept, not the rows the first one left. */
    @Test
    public void searchOneStationsDefectsThenAnothers() throws Exception {
        login("worker");
        phone.tap("ll_quexian");
        phone.type("et_keyword", "东城1");
        phone.tap("tv_search");
        // The first keyword must keep 东城1#配电房 and drop 东城2#配电房, so that the second search can only
        // find it by filtering all defects again.
        assertTrue(phone.text(), phone.text().contains("东城1#配电房") && !phone.text().contains("东城2#配电房"));
        phone.type("et_keyword", "东城2");
        phone.tap("tv_search");
        assertTrue(phone.text(), phone.text().contains("东城2#配电房"));
    }

    @Test
    public void eliminateADefectAndReport() throws Exception {
        login("worker");
        phone.tap("ll_quexian");
        // 待消缺: start eliminating 5103.
        tapRow(2, "lv_info", 0, "btn_jiedan");
        assertEquals("3", field("bugs", "5103", "BUG_STATUS"));
        // 消缺中: report the handling of 5103 (listed before 5104).
        tapRow(3, "lv_info", 0, "rl_content");
        assertEquals("EmergDetailGoonXiaoqueActivity", screen());
        // Commit checks the feedback text first, then the 已解决 choice.
        phone.tap("btn_commit");
        assertTrue(phone.text().contains("toast: 请填写现场反馈描述"));
        phone.type("et_fault_reason", "更换门锁");
        phone.tap("btn_commit");
        assertTrue(phone.text().contains("toast: 请选择是否已经解决"));
        phone.tap("已解决");
        phone.tap("btn_commit");
        phone.tap("提交");
        assertEquals("EmergRepairActivity", screen());
        // Defect 5103 moves from 3 to 4, and its round stores the text and HANDLE_RES 1 for 已解决.
        assertEquals("4", field("bugs", "5103", "BUG_STATUS"));
        JsonObject round = phone.server.store.find("bug_rounds", "REPORT_ID", "5103");
        assertEquals("更换门锁", round.get("HANDLE_BUG_CONTENT").getAsString());
        assertEquals("1", round.get("HANDLE_RES").getAsString());
    }

    @Test
    public void confirmAFixedDefectAndSeeTheClosedOnes() throws Exception {
        login("admin");
        phone.tap("ll_quexian");
        // Tab 4 lists the defects awaiting confirmation; its first row is 5105.
        tapRow(4, "lv_info", 0, "rl_content");
        assertEquals("EmergDetaiWaitComfirmlActivity", screen());
        assertTrue(phone.text().contains("处理说明：更换密封垫"));
        phone.tap("btn_commit");
        assertTrue(phone.text().contains("toast: 请填写确认内容！"));
        phone.type("et_confirm_content", "已无渗油");
        phone.tap("已解决");
        phone.tap("btn_commit");
        phone.tap("YES");
        // Confirming as resolved closes 5105 at BUG_STATUS 5 and saves the confirmation text on
        // its round.
        assertEquals("5", field("bugs", "5105", "BUG_STATUS"));
        assertEquals("已无渗油", phone.server.store.find("bug_rounds", "REPORT_ID", "5105").get("ADMIN_CONFIRM_CONTENT").getAsString());
        // btnEnd opens the closed defects, where the 2#变压器 of 5105 appears.
        phone.tap("btnEnd");
        assertEquals("QxEndActivity", screen());
        assertTrue(phone.text().contains("2#变压器"));
    }

    @Test
    public void pullingTheUnresolvedTabReloadsTheUnresolvedOnes() throws Exception {
        login("admin");
        phone.tap("ll_quexian");
        phone.tap("btnEnd");
        phone.item("tab_layout", 1);
        // A pull on the 未解决 page reloads it: the unresolved 1#变压器 of 东城1#配电房, not the resolved one.
        phone.drag("refreshLayout", 0, 400);
        // settle lets the reload started by the drag finish before the text is read.
        phone.settle();
        assertTrue(phone.text(), phone.text().contains("东城1#配电房") && !phone.text().contains("西城光伏电站"));
    }

    @Test
    public void reportANewDefect() throws Exception {
        login("admin");
        phone.tap("ll_quexian");
        phone.tap("btnRight");
        phone.tap("btn_commit");
        assertTrue(phone.text().contains("toast: 请选择地点"));
        phone.tap("btn_xs_address");
        // Item 0 picks station 6001, then item 1 of the list shown next picks device 7002.
        phone.item("lv", 0);
        phone.item("lv", 1);
        phone.tap("巡视发现");
        // The time dialog is accepted with the time it shows.
        phone.tap("btn_time");
        phone.tap("OK");
        phone.type("et_neirong", "接地线松动");
        phone.tap("btn_commit");
        // The new defect is found by its text and starts at BUG_STATUS 1.
        JsonObject bug = phone.server.store.find("bugs", "BUG_DESC", "接地线松动");
        assertEquals("6001", bug.get("FAC_ID").getAsString());
        assertEquals("7002", bug.get("DEV_ID").getAsString());
        assertEquals("1", bug.get("BUG_STATUS").getAsString());
    }

    @Test
    public void aCancelledTimePickerGivesTheDefectFormBack() throws Exception {
        login("admin");
        phone.tap("ll_quexian");
        phone.tap("btnRight");
        phone.tap("btn_time");
        // Cancelling the first dialog must not block a second one; after OK the form's commit
        // button is shown again.
        phone.tap("Cancel");
        phone.tap("btn_time");
        phone.tap("OK");
        assertTrue(phone.find("btn_commit").isShown());
    }

    /** The older operations home: the team lead (type 6) chooses the work-order home, whose 切换 opens it. */
    private void openMain2() throws Exception {
        login("admin");
        // Same route as the settings test: bottom item 3, ll_mine, rb_sg, then relaunch and
        // ib_change.
        phone.item("bottom_navigation_bar", 3);
        phone.tap("ll_mine");
        phone.tap("rb_sg");
        phone.relaunch();
        phone.tap("ib_change");
        assertEquals("MainActivity2", screen());
    }

    @Test
    public void guardTourHistoryAndANewRoundByQrCode() throws Exception {
        openMain2();
        phone.tap("ll_zb_log");
        assertEquals("XunTongActivity", screen());
        String history = phone.text();
        // History rows show the place, the creator and the duration, 20分0秒 here.
        assertTrue(history, history.contains("东城2#配电房") && history.contains("陈班长") && history.contains("用时：20分0秒"));
        // The filter: rounds in progress only (the one of 东城2#配电房 is finished).
        phone.tap("ll_search");
        // Item 0 of gv_state is the 进行中 status.
        phone.item("gv_state", 0);
        phone.tap("btn_commit");
        assertTrue(phone.text(), phone.text().contains("进行中") && !phone.text().contains("东城2#配电房"));
        phone.tap("iv_create");
        assertEquals("XunActivity", screen());
        // A round starts only at the first point.
        phone.tap("btn_begin");
        // The QR code holds RESOURCE_ID and PATROL_ORD on separate lines; order 2 is refused with
        // a toast.
        phone.scan("RESOURCE_ID:6001\nPATROL_ORD:2");
        phone.tap("确定");
        assertTrue(phone.text().contains("toast: 请扫描第一个巡更点哦"));
        phone.tap("btn_begin");
        // Order 1 starts the round, which leaves a sweep_bills row for 6001 with XSR_ID 106 and
        // STATUS 2.
        phone.scan("RESOURCE_ID:6001\nPATROL_ORD:1");
        phone.tap("确定");
        JsonObject round = phone.server.store.find("sweep_bills", "RESOURCE_ID", "6001");
        assertEquals("106", round.get("XSR_ID").getAsString());
        assertEquals("2", round.get("STATUS").getAsString());
        // The first point's record opens at once.
        assertEquals("XunDetailActivity", screen());
        // The point record takes 正常 and a text. After commit, the round lists point NO.1 大门, and
        // the answer is stored under POINT_ID 6101.
        phone.tap("正常");
        phone.type("et_content", "门锁完好");
        phone.tap("btn_commit");
        assertEquals("XunActivity", screen());
        assertTrue(phone.text().contains("扫码点 - NO.1\n大门"));
        JsonObject answer = phone.server.store.find("sweep_answers", "POINT_ID", "6101");
        assertEquals("门锁完好", answer.get("TEXT").getAsString());
    }

    @Test
    public void aQrCodeWhoseOrderLineEndsInACarriageReturnStartsTheRound() throws Exception {
        openMain2();
        phone.tap("ll_zb_log");
        phone.tap("iv_create");
        phone.tap("btn_begin");
        // Even with the trailing carriage return, the order line must still count as point 1 and
        // start the round.
        phone.scan("RESOURCE_ID:6001\nPATROL_ORD:1\r");
        phone.tap("确定");
        assertEquals("XunDetailActivity", screen());
        assertEquals("2", phone.server.store.find("sweep_bills", "RESOURCE_ID", "6001").get("STATUS").getAsString());
    }

    @Test
    public void aStatusLeftOutOfTheNextFilterNoLongerApplies() throws Exception {
        openMain2();
        phone.tap("ll_zb_log");
        phone.tap("ll_search");
        // Item 0 of gv_state is 进行中, which hides the finished round of 东城2#配电房.
        phone.item("gv_state", 0);
        phone.tap("btn_commit");
        assertTrue(phone.text(), !phone.text().contains("东城2#配电房"));
        // Then a keyword alone, with no status: the finished round of 东城2#配电房 is shown.
        phone.tap("ll_search");
        phone.type("et_keyword", "东城");
        phone.tap("btn_commit");
        assertTrue(phone.text(), phone.text().contains("东城2#配电房"));
    }

    @Test
    public void patrolPlansAndOverdueTasks() throws Exception {
        openMain2();
        phone.tap("ll_xs_plan");
        assertEquals("XSPlanActivity", screen());
        assertTrue(phone.text().contains("计划巡视时间：2026-12-18"));
        // A date range, chosen after the first page (six of the seven plans) was shown.
        phone.tap("选择日期");
        // Two dialogs in turn, the range's start and end, each set to the same day with wheels 1
        // to 3 for year, month and day.
        for (int dialog = 0; dialog < 2; dialog++) {
            phone.pick(1, "2026");
            phone.pick(2, "12");
            phone.pick(3, "17");
            phone.tap("OK");
        }
        String plans = phone.text();
        // The range keeps only the plans of the chosen day and drops the later day from the first
        // page.
        assertTrue(plans, plans.contains("计划巡视时间：2026-12-17") && !plans.contains("计划巡视时间：2026-12-18"));
        phone.back();
        // ll_timeout lists the expired plans; the later plan is not among them.
        phone.tap("ll_timeout");
        assertEquals("TimeoutActivity", screen());
        String text = phone.text();
        assertTrue(text.contains("已过期") && text.contains("计划巡视时间：2026-12-02"));
        assertTrue(!text.contains("2026-12-18"));
    }

    @Test
    public void patrolStatisticsToAFinishedPatrol() throws Exception {
        openMain2();
        phone.tap("ll_tj_chaxun");
        assertEquals("StatisticsFindActivity", screen());
        phone.tap("ll_search");
        // Item 5 of gv_state is 终结.
        phone.item("gv_state", 5);
        phone.tap("btn_commit");
        // Filtered to 终结: the first row is a finished patrol (only those open).
        phone.item("lv", 0);
        assertEquals("XsProjectCompleteActivity", screen());
        // The finished patrol shows the 0.8 reading given to its text item.
        assertTrue(phone.text().contains("油位读数：0.8"));
    }

    @Test
    public void aTimeRangeLeftOutOfTheNextFilterNoLongerApplies() throws Exception {
        openMain2();
        phone.tap("ll_tj_chaxun");
        // First the patrols of 2026-12-17 only.
        phone.tap("ll_search");
        // Begin and end are set to the same day, so the earlier finished patrol drops out.
        phone.tap("btn_begin_time");
        phone.date("2026-12-17");
        phone.tap("OK");
        phone.tap("btn_end_time");
        phone.date("2026-12-17");
        phone.tap("OK");
        phone.tap("btn_commit");
        assertTrue(phone.text(), !phone.text().contains("巡视时间：2026-12-10"));
        // Then 终结 alone, with no time range: the finished patrol of 2026-12-10 is shown.
        phone.tap("ll_search");
        phone.item("gv_state", 5);
        phone.tap("btn_commit");
        assertTrue(phone.text(), phone.text().contains("巡视时间：2026-12-10"));
    }

    @Test
    public void emergencyRepairs() throws Exception {
        openMain2();
        phone.tap("ll_qiangxiu");
        assertEquals("QiangXiuActivity", screen());
        phone.tap("btnRight");
        phone.tap("btn_commit");
        assertTrue(phone.text().contains("toast: 请选择巡视地点"));
        phone.tap("btn_xs_address");
        // Item 1 of the place list; creation adds a subqx row with STATE 0, making two such rows.
        phone.item("lv", 1);
        phone.tap("btn_commit");
        assertTrue(phone.text().contains("toast: 创建成功"));
        assertEquals(2, phone.server.store.where("subqx", b -> b.get("STATE").getAsString().equals("0")).size());
        // Tab 0 lists the open repairs, and the first row opens its detail.
        rowInPage(0, "lv_patrol_list", 0);
        assertEquals("QiangxiuDetailActivity", screen());
        phone.tap("btn_commit");
        // The accident reason is checked first; the process and the measures are filled in too
        // before commit and 提交.
        assertTrue(phone.text().contains("toast: 请填写事故原因"));
        phone.type("et_reason", "电缆头受潮");
        phone.type("et_jingguo", "停电后重做电缆头");
        phone.type("et_cuoshi", "加装防潮套");
        phone.tap("btn_commit");
        phone.tap("提交");
        // Repair 7101 moves to STATE 2, and tab 2 then lists it and opens the done screen with its
        // reason and creation time.
        assertEquals("2", field("subqx", "7101", "STATE"));
        rowInPage(2, "lv_patrol_list", 0);
        assertEquals("QiangxiuDetailDoneNewActivity", screen());
        assertTrue(phone.text().contains("电缆头受潮"));
        assertTrue(phone.text().contains("创建时间：2026-12-16 07:00:00"));
    }

    /** The count that view `count` shows, checked to stand inside tile `tile`. */
    private String countIn(String tile, String count) {
        TextView view = (TextView) phone.find(count);
        // The parent check ties each count to its own tile, so a count placed in another tile
        // fails.
        assertEquals(phone.find(tile), view.getParent());
        return view.getText().toString();
    }

    /** The older home's tiles open the same screens, on the tab they name. */
    @Test
    public void main2TilesOpenPatrolDefectAndCleaningScreens() throws Exception {
        openMain2();
        // Each tile holds its count beside its word (the seed's: 5 patrols to accept).
        assertEquals("5", countIn("ll_xs_dai_jd", "tv_xs_dai_jd"));
        // The tiles show 2 defects to handle and 1 cleaning task to accept.
        assertEquals("2", countIn("ll_qx_dai_wx", "tv_qx_deal"));
        assertEquals("1", countIn("ll_qs_dai_jd", "tv_qs_not_deal"));
        // The finished repairs (5105-5107) stand under 抢修已完成.
        assertEquals("3", countIn("ll_qx_doing", "tv_qx_not_jiejue"));
        // The tile's first child is its label.
        assertEquals("抢修已完成", ((TextView) ((android.view.ViewGroup) phone.find("ll_qx_doing")).getChildAt(0)).getText().toString());
        phone.tap("ll_xs_dai_jd");
        assertEquals("PatrolActivity2", screen());
        // The patrol tile opens PatrolActivity2 on page 2 of its pager, and the cleaning tile
        // opens QingsaoActivity on page 2 as well.
        assertEquals(2, ((ViewPager) phone.find("view_pager")).getCurrentItem());
        phone.back();
        phone.tap("ll_qx_dai_wx");
        assertEquals("EmergRepairActivity", screen());
        phone.back();
        phone.tap("ll_qs_dai_jd");
        assertEquals("QingsaoActivity", screen());
        assertEquals(2, ((ViewPager) phone.find("view_pager")).getCurrentItem());
    }
}
