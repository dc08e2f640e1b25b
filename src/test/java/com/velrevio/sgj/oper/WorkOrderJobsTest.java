/*
 * Runs the work-order screens end to end on the Phone test double for each kind of user. login
 * grants the runtime permissions, signs in with the name-plus-123 password and, for worker and
 * manager, first switches the home to the work-order one and restarts, so every test starts on
 * MainActivity. Each test then moves through tabs, buttons, pickers and dialogs and checks toasts,
 * screens and the bills, push_msgs, user_locations and bill_by tables in the phone's server store.
 * All helpers read the phone field, so login must come first, and stop releases the phone after
 * each test.
 */
package com.velrevio.sgj.oper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.velrevio.stubs.phone.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The work-order jobs, each from the start through the phone: owner
 * (type 1), O&M worker and manager (types 3 and 2, who chose the work-order home) and the lead (4).
 */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderJobsTest {
    /**
     * Set by login; null until then.
     */
    private Phone phone;

    @After
    public void stop() {
        // The null check keeps a test that failed before login from throwing here and hiding its
        // first failure.
        if (phone != null) phone.stop();
    }

    /**
     * Logs in; types 2 and 3 choose the work-order home (我的 -> 设置), which the next start opens,
     * and the user has allowed the camera, storage and location.
     */
    private void login(String user) throws Exception {
        // The permissions are granted on the application before the phone starts, so no permission
        // request interrupts the flows.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        phone = Phone.start();
        phone.item("vp", 1);
        phone.type("et_username", user);
        phone.type("et_password", user + "123");
        phone.tap("button_login");
        // Only worker and manager switch homes; any other user, such as owner, lands on
        // MainActivity straight after login.
        if (user.equals("worker") || user.equals("manager")) {
            phone.item("bottom_navigation_bar", 3);
            phone.tap("ll_mine");
            phone.tap("rb_sg");
            // The home choice applies only after a restart, hence the relaunch before the
            // assertion.
            phone.relaunch();
        }
        // Every user must end on MainActivity, whichever way it got there.
        assertEquals("MainActivity", screen());
    }

    private JsonObject bill(String id) {
        // Looks up the bill whose ID column equals id in the server store.
        return phone.server.store.find("bills", "ID", id);
    }

    /** The top screen's class name (the homes compile only once every part is merged). */
    private String screen() {
        return phone.top().getClass().getSimpleName();
    }

    private String text() {
        return phone.text();
    }

    /** Picks tomorrow in the open date picker (and 10:30 in the time picker that may follow it). */
    private void pickTomorrow(boolean thenTime) throws Exception {
        // "+1" picks tomorrow, so the date always passes the screens' past-date checks.
        phone.date("+1");
        phone.tap("OK");
        // Screens whose picker takes only a date stop here.
        if (!thenTime) return;
        phone.time("10:30");
        phone.tap("OK");
    }

    /** Opens order row `row` of bottom tab `tab`. */
    private void openFromTab(int tab, int row) throws Exception {
        // tab is the bottom bar index and row the list index, both zero-based; the assertion fails
        // early when the row did not open an order.
        phone.item("bottom_navigation_bar", tab);
        phone.item("recycleView", row);
        assertEquals("BillDetailActivity", screen());
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() throws Exception {
        login("owner");
        phone.tap("ib_menu");
        assertEquals("MineActivity", screen());
        // ll_2 asks for confirmation, and 确定 confirms the logout.
        phone.tap("ll_2");
        phone.tap("确定");
        assertEquals("LoginActivity", screen());
        // The stored user_id must be empty; the empty default also passes when the key was
        // removed.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("user_id", ""));
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() throws Exception {
        login("worker");
        phone.tap("ib_menu");
        phone.tap("ll_1");
        phone.type("et_old_password", "worker123");
        phone.type("et_new_login1", "abc12345");
        // The two new entries differ, so the first submit is refused.
        phone.type("et_new_login2", "abc1234");
        phone.tap("btn_modify_login");
        assertTrue(text(), text().contains("toast: 两次密码不一致"));
        phone.type("et_new_login2", "abc12345");
        phone.tap("btn_modify_login");
        assertTrue(text(), text().contains("toast: 修改成功"));
        // A successful change sends the user back to login, where only the new password is then
        // tried.
        assertEquals("LoginActivity", screen());
        phone.type("et_username", "worker");
        phone.type("et_password", "abc12345");
        phone.tap("button_login");
        assertEquals("MainActivity", screen());
    }

    @Test
    public void chooseTheOperationsHome() throws Exception {
        login("manager");
        phone.tap("ib_menu");
        phone.tap("rb_yw");
        // Choosing rb_yw stores tag 0 in the homesetting preferences.
        assertEquals("0", RuntimeEnvironment.getApplication().getSharedPreferences("homesetting", Context.MODE_PRIVATE).getString("tag", ""));
    }

    @Test
    public void dailyLocationSignIn() throws Exception {
        login("worker");
        phone.tap("ib_menu");
        // The first tap finds no position; a second one, once there is a position, signs in.
        phone.tap("img_btn");
        // A position with an address is set between the two taps.
        phone.place(30.2741, 120.1551, "杭州市东城路1号");
        phone.tap("img_btn");
        assertTrue(text(), text().contains("toast: 签到成功"));
        // The first user_locations row is the sign-in, carrying the address that was set.
        JsonObject signIn = phone.server.store.table("user_locations").get(0);
        assertEquals("杭州市东城路1号", signIn.get("address").getAsString());
        // Requiring the state not to be anything but VISIBLE amounts to requiring it to be
        // visible.
        assertFalse(phone.find("tv_sign_state").getVisibility() != View.VISIBLE);
    }

    @Test
    public void mainActivity2_theOperationsHubOpensFromTheWorkOrderHome() throws Exception {
        login("worker");
        // ib_change toggles: it opens MainActivity2 and, tapped again there, returns to
        // MainActivity.
        phone.tap("ib_change");
        assertEquals("MainActivity2", screen());
        assertTrue(text(), text().contains("巡视待接单") && text().contains("张运维"));
        phone.tap("ib_change");
        assertEquals("MainActivity", screen());
    }

    @Test
    public void ownerSeesItsShopsOrdersOnTheHome() throws Exception {
        login("owner");
        String home = text();
        assertTrue(home, home.contains("门头灯箱不亮"));
        assertTrue(home, home.contains("插座无电"));
        // Tab 3 lists only waiting orders, so the in-progress one from the home must be absent.
        phone.item("bottom_navigation_bar", 3);
        assertTrue(text(), text().contains("配电柜跳闸，店内停电"));
        assertFalse(text(), text().contains("插座无电"));
    }

    @Test
    public void ordersInProgressFilteredByCategory() throws Exception {
        login("worker");
        phone.item("bottom_navigation_bar", 1);
        assertTrue(text(), text().contains("插座无电") && text().contains("电缆沟积水"));
        // ll_zicha_num narrows the in-progress list to one category.
        phone.tap("ll_zicha_num");
        assertTrue(text(), text().contains("电缆沟积水"));
        assertFalse(text(), text().contains("插座无电"));
    }

    @Test
    public void ordersWaitingForRepairShowTheNextDate() throws Exception {
        login("worker");
        phone.item("bottom_navigation_bar", 2);
        assertTrue(text(), text().contains("空调线路需更换，备件未到"));
        assertTrue(text(), text().contains("下次维修："));
    }

    @Test
    public void openAWaitingOrderMarksItRead() throws Exception {
        login("worker");
        phone.item("bottom_navigation_bar", 3);
        // 待接单's 2 stands in the 报修 tile, beside its word.
        View repairs = phone.find("tv_repair_num");
        // The count's parent must be the 报修 tile itself.
        assertEquals(phone.find("ll_baoxiu_num"), repairs.getParent());
        assertEquals("2", ((android.widget.TextView) repairs).getText().toString());
        openFromTab(3, 1);
        // Opening row 1 marks bill 9002 read on the server, so IS_READ becomes 1 and the detail
        // shows it.
        assertEquals("1", bill("9002").get("IS_READ").getAsString());
        assertTrue(text(), text().contains("照明线路老化，灯光闪烁") && text().contains("已读"));
    }

    @Test
    public void anOrderShowsItsPostponeHistory() throws Exception {
        login("worker");
        openFromTab(2, 0);
        // The detail shows the postpone reason next to the description.
        assertTrue(text(), text().contains("备件未到") && text().contains("空调线路需更换，备件未到"));
    }

    @Test
    public void ownerSeesFinishedOrdersToEvaluate() throws Exception {
        login("owner");
        // Tab 4 lists finished orders only.
        phone.item("bottom_navigation_bar", 4);
        assertTrue(text(), text().contains("门头灯箱不亮"));
        assertFalse(text(), text().contains("插座无电"));
    }

    @Test
    public void acceptAnOrderWithPlannedStartAndTheCountsFollow() throws Exception {
        login("worker");
        // The order is on the home list before it is accepted.
        assertTrue(text(), text().contains("配电柜跳闸，店内停电"));
        openFromTab(3, 0);
        phone.tap("btn_get_bill");
        phone.tap("btn_jiedan");
        // Accepting without a planned start is refused.
        assertTrue(text(), text().contains("toast: 请选择时间"));
        phone.tap("btn_choose_time");
        pickTomorrow(true);
        phone.tap("btn_jiedan");
        assertTrue(text(), text().contains("toast: 接单成功"));
        // Accepting sets STATUS to 2 and returns to MainActivity.
        assertEquals("2", bill("9001").get("STATUS").getAsString());
        assertEquals("MainActivity", screen());
        phone.item("bottom_navigation_bar", 0);
        // The accepted count on tab 0 then reads 1.
        assertEquals("1", ((android.widget.TextView) phone.find("tv_get_num")).getText().toString());
    }

    @Test
    public void aRejectedPastTimeKeepsThePlannedStartShown() throws Exception {
        login("worker");
        openFromTab(3, 0);
        phone.tap("btn_get_bill");
        phone.tap("btn_choose_time");
        pickTomorrow(true);
        // The label after the valid pick is kept to compare with what gets sent.
        String shown = ((android.widget.TextView) phone.find("btn_choose_time")).getText().toString();
        phone.tap("btn_choose_time");
        phone.date("-1");
        phone.tap("OK");
        phone.time("10:30");
        phone.tap("OK");
        // A past date is refused with a toast.
        assertTrue(text(), text().contains("toast: 请选择正确的日期"));
        phone.tap("btn_jiedan");
        // The sent PLAN_STARTTIME must equal the kept label, so the refused value never reaches
        // the server.
        assertEquals(shown, bill("9001").get("PLAN_STARTTIME").getAsString());
    }

    @Test
    public void searchByKeywordKeepsTheHistory() throws Exception {
        login("owner");
        phone.tap("ib_search");
        assertEquals("AllProjectActivity", screen());
        // An empty keyword is refused.
        phone.tap("btn_search");
        assertTrue(text(), text().contains("toast: 请输入关键词"));
        // One character matches both descriptions that contain it and leaves out the one that does
        // not.
        phone.type("et_keyword", "灯");
        phone.tap("btn_search");
        assertTrue(text(), text().contains("门头灯箱不亮") && text().contains("照明线路老化，灯光闪烁"));
        assertFalse(text(), text().contains("插座无电"));
    }

    @Test
    public void searchChipsFilterByUrgencyAndCategory() throws Exception {
        login("owner");
        phone.tap("ib_search");
        // Chip 0 of recyclerViewType filters by urgency.
        phone.item("recyclerViewType", 0);
        assertTrue(text(), text().contains("配电柜跳闸，店内停电"));
        assertFalse(text(), text().contains("插座无电"));
        // Adding category chip 3 leaves no order, so the empty-list text shows.
        phone.item("recyclerView1", 3);
        assertTrue(text(), text().contains("暂无数据"));
        assertFalse(text(), text().contains("配电柜跳闸，店内停电"));
    }

    @Test
    public void publishAnOrderWithAPhoto() throws Exception {
        login("owner");
        phone.tap("ib_publish");
        // Submitting without a description is refused.
        phone.tap("btn_commit");
        assertTrue(text(), text().contains("toast: 请填写描述"));
        phone.type("et_content", "冷柜不制冷");
        phone.tap("btn_complete_time");
        pickTomorrow(true);
        phone.tap("iv_add_img");
        phone.tap("相册");
        // The photo and, beside it, the add button show whole on the screen.
        RecyclerView photos = (RecyclerView) phone.find("recyclerView");
        Rect shown = new Rect();
        // Two children: the photo and the add button.
        assertEquals(2, photos.getChildCount());
        // getGlobalVisibleRect returns false for a view off screen; its visible width equalling
        // the full width shows it is not cut at the side.
        assertTrue(photos.getChildAt(1).getGlobalVisibleRect(shown) && shown.width() == photos.getChildAt(1).getWidth());
        phone.tap("btn_commit");
        assertTrue(text(), text().contains("toast: 发布成功"));
        // get(0) throws when no bill with that description was created.
        JsonObject created = phone.server.store.where("bills", b -> b.get("DESCRIPTION").getAsString().equals("冷柜不制冷")).get(0);
        assertEquals("1", created.get("STATUS").getAsString());
        // The new bill has STATUS 1 and counts one photo.
        assertEquals("1", created.get("PIC_COUNT_FD").getAsString());
        assertTrue(text(), text().contains("冷柜不制冷"));
    }

    /** A past time picked after a good one is refused, and the order goes out with the time shown. */
    @Test
    public void aRefusedTimeIsNotSent() throws Exception {
        login("owner");
        phone.tap("ib_publish");
        phone.type("et_content", "冷柜不制冷");
        phone.tap("btn_complete_time");
        pickTomorrow(true);
        // The label after the valid pick is kept to compare with what gets sent.
        String shown = ((android.widget.Button) phone.find("btn_complete_time")).getText().toString();
        phone.tap("btn_complete_time");
        phone.date("-1");
        phone.tap("OK");
        phone.time("10:30");
        phone.tap("OK");
        // The past pick is refused with its own toast.
        assertTrue(text(), text().contains("toast: 日期选择错误"));
        phone.tap("btn_commit");
        assertTrue(text(), text().contains("toast: 发布成功"));
        JsonObject created = phone.server.store.where("bills", b -> b.get("DESCRIPTION").getAsString().equals("冷柜不制冷")).get(0);
        // WISHTIME must equal the kept label, not the refused time.
        assertEquals(shown, created.get("WISHTIME").getAsString());
    }

    @Test
    public void managerAssignsAWaitingOrderToAWorker() throws Exception {
        login("manager");
        openFromTab(3, 1);
        // Assigning goes through the overflow menu.
        phone.tap("iv_more");
        phone.tap("指派");
        // Submitting before a person and a reason are given is refused.
        phone.tap("btn_commit");
        assertTrue(text(), text().contains("toast: 请填写原因"));
        phone.tap("btn_choose_person");
        phone.tap("张运维");
        phone.type("et_back_reason", "请张运维处理");
        phone.tap("btn_commit");
        assertTrue(text(), text().contains("toast: 撤回成功啦！"));
        // ZP_USERID takes the chosen worker's id, 103.
        assertEquals("103", bill("9002").get("ZP_USERID").getAsString());
    }

    @Test
    public void suspendAWaitingOrder() throws Exception {
        login("worker");
        openFromTab(3, 0);
        phone.tap("btn_end_bill");
        // Submitting without a reason is refused.
        phone.tap("btn_commit");
        assertTrue(text(), text().contains("toast: 请填写原因"));
        phone.type("et_finish_reason", "店铺今日停业");
        phone.tap("btn_commit");
        assertTrue(text(), text().contains("toast: 结束成功啦"));
        // Suspending sets STATUS to 5 and stores the reason in ENDCONTENT.
        assertEquals("5", bill("9001").get("STATUS").getAsString());
        assertEquals("店铺今日停业", bill("9001").get("ENDCONTENT").getAsString());
    }

    @Test
    public void registerArrivalOnSite() throws Exception {
        login("worker");
        phone.item("bottom_navigation_bar", 1);
        phone.tap("ll_zicha_num");
        phone.item("recycleView", 0);
        // The position is set before arrival is confirmed, so the arrival carries it.
        phone.place(30.2790, 120.1602, "杭州市东城路2号");
        phone.tap("btn_arrival");
        assertTrue(text(), text().contains("toast: 确认到达成功"));
        // The double 30.2790 prints as 30.279, which is the text the store must hold.
        assertEquals("30.279", phone.server.store.table("user_locations").get(0).get("lat").getAsString());
        // The arrival time is written to the bill.
        assertFalse(bill("9003").get("TRUE_ARRIVETIME").getAsString().isEmpty());
        // The postpone button shows once arrival is registered.
        assertTrue(phone.find("btn_delay").isShown());
    }

    @Test
    public void postponeToANextRepairDate() throws Exception {
        login("worker");
        phone.item("bottom_navigation_bar", 1);
        phone.tap("ll_baoxiu_num");
        phone.item("recycleView", 0);
        phone.tap("btn_delay");
        phone.tap("btn_commit");
        // Postponing without a next repair date is refused.
        assertTrue(text(), text().contains("toast: 请选择下次维修时间"));
        phone.tap("btn_choose_time");
        // The postpone picker takes a date only.
        pickTomorrow(false);
        phone.type("et_delay_reason", "等待配件");
        phone.tap("btn_commit");
        assertTrue(text(), text().contains("toast: 延期成功"));
        // The bill's STATUS becomes 3, and the order stays on the list.
        assertEquals("3", bill("9004").get("STATUS").getAsString());
        assertTrue(text(), text().contains("插座无电"));
    }

    @Test
    public void finishARepairWithResultAndPhoto() throws Exception {
        login("worker");
        phone.item("bottom_navigation_bar", 1);
        phone.tap("ll_baoxiu_num");
        phone.item("recycleView", 0);
        phone.type("et_repair_result", "更换插座");
        phone.tap("btn_bill_done");
        // Finishing with a result but no cause analysis is refused.
        assertTrue(text(), text().contains("toast: 请填写故障原因分析"));
        phone.type("et_reason_fenxi", "插座烧毁");
        phone.tap("iv_add_img");
        phone.tap("相册");
        phone.tap("btn_bill_done");
        assertTrue(text(), text().contains("toast: 任务完成"));
        assertEquals("4", bill("9004").get("STATUS").getAsString());
        // Finishing sets STATUS to 4 and counts one photo in PIC_COUNT_HT.
        assertEquals("1", bill("9004").get("PIC_COUNT_HT").getAsString());
    }

    @Test
    public void fillTheMaintenanceChecklist() throws Exception {
        login("worker");
        phone.item("bottom_navigation_bar", 1);
        phone.tap("ll_baoyang_num");
        phone.item("recycleView", 0);
        assertTrue(text(), text().contains("配电柜") && text().contains("柜体清洁无积尘"));
        phone.tap("btn_bill_done");
        // Finishing with items left empty is refused.
        assertTrue(text(), text().contains("toast: 请填写全部项"));
        // Row 0 takes a radio choice, row 1 a text, and row 2 both.
        phone.tap("rv_baoyang", 0, "rb1");
        phone.type("rv_baoyang", 1, "et_content", "45");
        phone.tap("rv_baoyang", 2, "rb1");
        phone.type("rv_baoyang", 2, "et_content", "正常");
        phone.tap("btn_bill_done");
        assertTrue(text(), text().contains("toast: 填写成功啦！"));
        assertEquals("4", bill("9005").get("STATUS").getAsString());
        // One bill_by row per checklist item, three for bill 9005.
        assertEquals(3, phone.server.store.where("bill_by", b -> b.get("BY_BILL_ID").getAsString().equals("9005")).size());
        // The finished order's detail shows the checklist's answers.
        openFromTab(4, 0);
        assertTrue(text(), text().contains("保养") && text().contains("接线端子温度(℃)\n45"));
    }

    @Test
    public void managerConfirmsATerminatedOrder() throws Exception {
        login("manager");
        phone.tap("ib_search");
        // The search finds the terminated order by its words.
        phone.type("et_keyword", "重复报修");
        phone.tap("btn_search");
        phone.item("recycleViewList", 0);
        phone.tap("btn_confirm_finish");
        assertTrue(text(), text().contains("toast: 确认成功"));
        // Confirming sets IS_QR to 1.
        assertEquals("1", bill("9009").get("IS_QR").getAsString());
    }

    @Test
    public void ownerEvaluatesAFinishedOrder() throws Exception {
        login("owner");
        openFromTab(4, 0);
        phone.type("et_comment", "处理及时");
        phone.tap("btn_comment");
        assertTrue(text(), text().contains("toast: 评价成功"));
        // Evaluating sets STATUS to 6 and stores the text in EVALUATION_CONTENT.
        assertEquals("6", bill("9007").get("STATUS").getAsString());
        assertEquals("处理及时", bill("9007").get("EVALUATION_CONTENT").getAsString());
        // The finished order, opened again from its message, shows the evaluation.
        phone.item("bottom_navigation_bar", 0);
        phone.tap("ib_news");
        phone.item("recycleView", 0);
        assertTrue(text(), text().contains("评价内容：\n处理及时"));
    }

    @Test
    public void readAMessageThenDeleteAnother() throws Exception {
        login("worker");
        phone.tap("ib_news");
        assertEquals("NewsActivity", screen());
        // A long press on row 1 deletes that message from the server and the list.
        phone.hold("recycleView", 1);
        assertNull(phone.server.store.find("push_msgs", "ID", "9802"));
        assertFalse(text(), text().contains("照明线路老化"));
        // Tapping row 0 opens its order and marks message 9801 read.
        phone.item("recycleView", 0);
        assertEquals("BillDetailActivity", screen());
        assertEquals("1", phone.server.store.find("push_msgs", "ID", "9801").get("ISREAD").getAsString());
    }
}
