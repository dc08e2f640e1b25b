/*
 * Drives the operations app end to end on Robolectric through a Phone stub: each test logs in as a
 * seeded user, moves by view id or visible text, acts, and then checks what the screen shows, a
 * row in the stub server's store, or an intent sent out of the app. Toasts are read from the
 * screen text with a "toast: " prefix. Each test gets its own phone from login, which must run
 * before any other phone call, and stop tears it down. Static fake hardware state (RFID tags in
 * the field, the microphone) is reset after every test so it cannot leak into the next one.
 */
package com.velrevio.sgj.oper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.handheld.uhfr.UHFRManager;
import com.ilike.voicerecorder.widget.VoiceRecorderView;
import com.google.gson.JsonObject;
import com.velrevio.stubs.phone.Phone;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The people jobs of the operations home (attendance, people, shifts, handover, profile,
 * messages), each from the start: log in, go there as a user would, act, see the result.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleJobsTest {
    /**
     * Positions of the bottom navigation bar tabs on the operations home, passed to
     * phone.item("bottom_navigation_bar", ...).
     */
    private static final int MESSAGES = 0, PLAN = 1, WORKBENCH = 2, MINE = 3;
    private Phone phone;

    @After
    public void stop() {
        // The phone is null when a test fails before login assigns it, so the check keeps teardown
        // from hiding the real failure.
        if (phone != null) phone.stop();
        // The tag map is static and outlives the test: without this, the tag put by bindPersonCard
        // would still be in the field when bindDeviceTags expects the first 绑定 to find no card.
        UHFRManager.tagsInField.clear();
        // The microphone field is static too, so it is cleared to keep one test's sound from
        // reaching the next.
        VoiceRecorderView.microphone = null;
    }

    /**
     * Starts a fresh phone, so any phone from an earlier call is replaced; the pager "vp" is moved
     * to position 1 to get past the first-run guide to the login fields.
     */
    private void login(String user, String password) throws Exception {
        phone = Phone.start();
        phone.item("vp", 1);
        phone.type("et_username", user);
        phone.type("et_password", password);
        phone.tap("button_login");
    }

    /** The manager chooses the work-order home (我的 -> 设置); the next start opens it. */
    private void managerOnTheWorkOrderHome() throws Exception {
        login("manager", "manager123");
        // MINE is the operations home's index; the home choice only applies from the next start.
        phone.item("bottom_navigation_bar", MINE);
        phone.tap("ll_mine");
        phone.tap("rb_sg");
        // The relaunch is what brings up the chosen work-order home, so the choice must survive a
        // restart.
        phone.relaunch();
    }

    /** The visible text once the windows have been drawn again (a tab switch shows its page only then). */
    private String screen() {
        // Each window is drawn onto a scratch bitmap; Math.max(1, ...) is needed because
        // Bitmap.createBitmap rejects a zero width or height, which a window that was never laid
        // out would have.
        for (View root : phone.windows()) {
            root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                    Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
        }
        // The text is read only after the drawing, so a page shown by a tab switch is included.
        return phone.text();
    }

    private JsonObject row(String table, String field, String value) {
        // Looks up a row of the stub server's store by one field's value; callers read its columns
        // with getAsString, so the value is compared as text.
        return phone.server.store.find(table, field, value);
    }

    @Test
    public void badgesAndMyStations() throws Exception {
        login("worker", "worker123");
        phone.tap("btn_choose");
        phone.tap("东城2#配电房");
        phone.tap("西城光伏电站");
        phone.tap("btn");
        // Two stations picked in a row come back joined in the order they were tapped, with a bare
        // comma and no space.
        assertTrue(phone.text(), phone.text().contains("东城2#配电房,西城光伏电站"));
    }

    @Test
    public void clockIn() throws Exception {
        login("worker", "worker123");
        // The phone's position: at the group's station (东城1#配电房).
        phone.place(30.2681, 120.1487, "东城1#配电房");
        // The attendance page names the group whose station matches the place set above.
        phone.tap("ll_kaoqin");
        assertTrue(phone.text(), phone.text().contains("东城运维组"));
        // A tap on v_shangban is the clock-in; success gives both a toast and the 已打卡 mark.
        phone.tap("v_shangban");
        assertTrue(phone.text(), phone.text().contains("toast: 打卡成功"));
        assertTrue(phone.text(), phone.text().contains("已打卡"));
    }

    @Test
    public void missedPunchRequest() throws Exception {
        login("worker", "worker123");
        phone.tap("ll_kaoqin");
        phone.tap("ll_tj");
        // The statistics view lists the worker's days, including a late one, before a missed punch
        // is chosen.
        assertTrue(phone.text(), phone.text().contains("迟到"));
        phone.tap("tv_queka1");
        // The first commit is made with no approver and no reason, so the reason check's toast
        // must come first.
        phone.tap("btn_commit");
        assertTrue(phone.text(), phone.text().contains("toast: 请填写申请理由"));
        phone.tap("ll_shenpi");
        // The approver is chosen by the name shown in the list.
        phone.tap("陈班长");
        phone.type("et_reason", "外出抢修忘记打卡");
        phone.tap("btn_commit");
        assertTrue(phone.text(), phone.text().contains("toast: 提交成功"));
        // The store is counted by SU_USER_ID compared as a string, so the check depends on the
        // request really reaching the server and not just on the toast.
        assertEquals(2, phone.server.store.where("supplements", r -> r.get("SU_USER_ID").getAsString().equals("103")).size());
    }

    @Test
    public void approveMakeUpPunch() throws Exception {
        login("admin", "admin123");
        phone.tap("ll_shenpi");
        // Each tab's word stands in its tab; a tap on the word chooses the tab and colours the word blue.
        android.widget.TextView pending = (android.widget.TextView) phone.find("tv_01");
        android.widget.TextView handled = (android.widget.TextView) phone.find("tv_02");
        int blue = pending.getContext().getColor(R.color.btn_blue);
        assertEquals("待我处理的", pending.getText().toString());
        // The pending word must sit directly inside ll_01, the tab it names.
        assertEquals(phone.find("ll_01"), pending.getParent());
        assertEquals("我的", handled.getText().toString());
        // The other tab is chosen first and the pending one after, so the colour is checked on
        // each word and the list ends on the pending items.
        phone.tap("tv_02");
        assertEquals(blue, handled.getCurrentTextColor());
        phone.tap("tv_01");
        assertEquals(blue, pending.getCurrentTextColor());
        phone.item("recycleView", 0);
        // The first 确认 is made with an empty comment so the required-comment toast shows; the
        // dialog is then opened again.
        phone.tap("btn_agree");
        phone.tap("确认");
        assertTrue(phone.text(), phone.text().contains("toast: 请填写审批意见！"));
        phone.tap("btn_agree");
        // The comment box has no id: it is found by its hint.
        phone.type("请填写审批意见", "同意补卡");
        phone.tap("确认");
        // APPROVER_STATE "1" on the seeded request 8301 shows the approval was stored.
        assertEquals("1", row("supplements", "ID", "8301").get("APPROVER_STATE").getAsString());
    }

    @Test
    public void myPresence() throws Exception {
        login("worker", "worker123");
        phone.tap("ll_state");
        // rb_2 is the 外出 choice, which needs a reason, so the first commit is refused.
        phone.tap("rb_2");
        phone.tap("btn_commit");
        assertTrue(phone.text(), phone.text().contains("toast: 外出请备注理由！"));
        phone.type("et_reason", "去东城巡检");
        phone.tap("btn_commit");
        // Opening the presence page again must show the saved state.
        phone.tap("ll_state");
        assertTrue(phone.text(), phone.text().contains("外出"));
    }

    @Test
    public void contactsAndCall() throws Exception {
        login("worker", "worker123");
        phone.tap("ll_tongxunlu");
        phone.tap("李经理");
        assertTrue(phone.text(), phone.text().contains("浙江杭州"));
        phone.tap("iv_call");
        // phone.outside collects the intents sent outside the app; the last one is the call, and
        // its data holds the contact's number.
        assertTrue(phone.outside.toString(), phone.outside.get(phone.outside.size() - 1).getData().toString().contains("13800000102"));
    }

    /** The manager opens the member panel of 指派 and closes it before the members arrive; they come after. */
    @Test
    public void contactPanelClosedBeforeTheMembersArrive() throws Exception {
        managerOnTheWorkOrderHome();
        // On the work-order home the bar is indexed with a plain 3, not with the operations home's
        // constants.
        phone.item("bottom_navigation_bar", 3);
        phone.item("recycleView", 1);
        phone.tap("iv_more");
        phone.tap("指派");
        // The server answers no one while the store is held: the panel opens, asks, and the back key closes it.
        synchronized (phone.server.store) {
            phone.find("btn_choose_person").performClick();
            // Running the main looper for a second lets the panel open and send its request while
            // the reply is still held.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The back key is sent as a down and then an up event to the first window, which
            // closes the panel.
            for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                phone.windows().get(0).dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
            }
            // A second idle lets the close finish before the store is released and the late reply
            // can arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Once the block ends, settle lets the held reply come in with the panel already closed;
        // the test then checks that a new panel still works.
        phone.settle();
        phone.tap("btn_choose_person");
        phone.tap("张运维");
        // The chosen member's name replaces the button's text.
        assertEquals("张运维", ((TextView) phone.find("btn_choose_person")).getText().toString());
    }

    @Test
    public void bindPersonCard() throws Exception {
        login("admin", "admin123");
        phone.tap("ll_tongxunlu");
        // A tag with a 16-byte buffer is placed in the field before 绑卡 reads it.
        UHFRManager.tagsInField.put("E20000001111222233334444", new byte[16]);
        phone.tap("绑卡");
        // The card row is keyed by the tag's code and must name user 106.
        assertEquals("106", row("rfid_cards", "rfid_code", "E20000001111222233334444").get("checkin_user_id").getAsString());
        assertTrue(phone.text(), phone.text().contains("已绑卡(点击解绑)"));
        // A tap on the bound label undoes the binding.
        phone.tap("已绑卡(点击解绑)");
        assertTrue(phone.text(), phone.text().contains("toast: 解绑成功"));
    }

    @Test
    public void bindDeviceTags() throws Exception {
        login("admin", "admin123");
        phone.tap("ll_bind_card");
        phone.tap("绑定");
        // The first 绑定 runs with no tag in the field, which relies on the teardown clearing the
        // map.
        assertTrue(phone.text(), phone.text().contains("toast: 请靠近卡片再进行绑定"));
        UHFRManager.tagsInField.put("E20000005555666677778888", new byte[32]);
        phone.tap("绑定");
        // With a tag in place, the card row links it to resource 7001.
        assertEquals("7001", row("rfid_cards", "rfid_code", "E20000005555666677778888").get("resource_id").getAsString());
        assertTrue(phone.text(), phone.text().contains("已绑定(解绑)"));
    }

    @Test
    public void shiftHandover() throws Exception {
        login("worker", "worker123");
        phone.tap("ll_jiaojie");
        // The handover is refused until a station has been chosen.
        assertTrue(phone.text(), phone.text().contains("toast: 请先选择变电所"));
        phone.tap("btn_choose");
        phone.tap("东城1#配电房");
        phone.tap("btn");
        phone.tap("ll_jiaojie");
        phone.tap("确定");
        // The second tab must show the seeded fault 油位偏低.
        phone.item("tab_layout", 1);
        assertTrue(phone.text(), phone.text().contains("油位偏低"));
        phone.tap("btnRight");
        phone.type("et_username", "manager");
        // The password is wrong at first, so the first submit must fail on it.
        phone.type("et_pwd", "wrong");
        phone.type("et_weather", "晴");
        phone.type("et_word", "图纸已归档");
        // These choices are stored as BGS_STATUS 1, FS_STATUS 0 and CHANNEL_STATUS 1, which the
        // assertion joins as "1,0,1".
        phone.tap("rb_11");
        phone.tap("rb_22");
        phone.tap("rb_31");
        // A three-second voice note: the worker holds 按住说话 while the microphone hears a tone.
        phone.sound(440);
        // The three-second hold is why the history entry shows "3s".
        phone.hold("ll_voice", 3);
        phone.tap("btnRight");
        assertTrue(phone.text(), phone.text().contains("toast: 接班人账号或密码错误"));
        // Only the password is typed again; the other fields and the voice note must still be
        // there for the second submit.
        phone.type("et_pwd", "manager123");
        phone.tap("btnRight");
        // The row is found by the receiver's display name 李经理, though the account typed was
        // "manager".
        JsonObject handover = row("handovers", "RECEIVE_USER_NAME", "李经理");
        assertEquals("1,0,1", handover.get("BGS_STATUS").getAsString() + "," + handover.get("FS_STATUS").getAsString() + "," + handover.get("CHANNEL_STATUS").getAsString());
        phone.tap("btn_history");
        phone.item("recycleView", 0);
        assertTrue(phone.text(), phone.text().contains("接班人：李经理"));
        assertTrue(phone.text(), phone.text().contains("文档记录：图纸已归档"));
        assertTrue(phone.text(), phone.text().contains("3s"));
    }

    /** A handover whose last record (文档记录) is left empty opens from the history. */
    @Test
    public void handoverWithAnEmptyLastRecord() throws Exception {
        login("worker", "worker123");
        phone.tap("btn_choose");
        phone.tap("东城1#配电房");
        phone.tap("btn");
        phone.tap("ll_jiaojie");
        phone.tap("确定");
        phone.tap("btnRight");
        phone.type("et_username", "manager");
        phone.type("et_pwd", "manager123");
        // Only the alarm record is filled and 文档记录 is left empty before submitting.
        phone.type("et_gaojing", "无告警");
        phone.tap("btnRight");
        phone.tap("btn_history");
        phone.item("recycleView", 0);
        assertTrue(phone.text(), phone.text().contains("告警信号处理记录：无告警"));
    }

    @Test
    public void profileEdit() throws Exception {
        login("worker", "worker123");
        phone.item("bottom_navigation_bar", MINE);
        phone.tap("ll_user_info");
        // Clearing the phone number first makes the required-field toast show.
        phone.type("et_phone", "");
        phone.tap("btn_commit");
        // The MINE tab's pages are read through screen() because a tab shows its page only after a
        // redraw.
        assertTrue(screen(), screen().contains("toast: 请输入手机号"));
        phone.type("et_phone", "13900000103");
        phone.type("et_address", "江苏南京");
        phone.tap("btn_commit");
        // After a valid commit the profile page shows the new number and address.
        assertTrue(screen(), screen().contains("13900000103"));
        assertTrue(screen(), screen().contains("江苏南京"));
    }

    @Test
    public void calendarAndOnDuty() throws Exception {
        login("worker", "worker123");
        phone.item("bottom_navigation_bar", PLAN);
        // The plan tab counts each station's work, such as one visit to 东城1#配电房.
        assertTrue(screen(), screen().contains("东城1#配电房1次"));
        phone.tap("选择变电站");
        // Picking the first station in the list shows its on-duty shift.
        phone.item("lv", 0);
        assertTrue(screen(), screen().contains("白班(08:30~17:30)"));
    }

    @Test
    public void workHours() throws Exception {
        login("worker", "worker123");
        phone.item("bottom_navigation_bar", MINE);
        phone.tap("ll_gongshi");
        assertTrue(screen(), screen().contains("7小时"));
        assertTrue(screen(), screen().contains("班次：白班(08:30-17:30)"));
        // ll_tj switches the work-hours page to its statistics, which lists 检修.
        phone.tap("ll_tj");
        assertTrue(screen(), screen().contains("检修"));
    }

    /** The month's totals follow the calendar to the same month of the next year. */
    @Test
    public void workHoursOfTheSameMonthNextYear() throws Exception {
        login("worker", "worker123");
        phone.item("bottom_navigation_bar", MINE);
        phone.tap("ll_gongshi");
        assertTrue(screen(), screen().contains("7小时"));
        // The calendar is moved with phone.date("+365"); the seeded 7小时 total must then be gone.
        phone.date("+365");
        assertFalse(screen(), screen().contains("7小时"));
    }

    @Test
    public void statistics() throws Exception {
        login("worker", "worker123");
        phone.item("bottom_navigation_bar", MINE);
        phone.tap("ll_tongji");
        // 本月 limits the statistics to this month before the rows are read.
        phone.tap("本月");
        assertTrue(screen(), screen().contains("东城1#配电房"));
        // a long press on a row (no long-press action here) ends as a tap on it
        phone.hold("recycleView", 0);
        assertTrue(screen(), screen().contains("地点：东城1#配电房"));
        // Back returns from the row's detail to the tabbed list.
        phone.back();
        phone.item("tab_layout", 1);
        assertTrue(screen(), screen().contains("东城2#配电房"));
        // the 清扫 tab's drill-down
        phone.item("tab_layout", 3);
        phone.item("recycleView", 0);
        assertTrue(screen(), screen().contains("地点：东城1#配电房"));
    }

    @Test
    public void createGroup() throws Exception {
        login("admin", "admin123");
        phone.item("bottom_navigation_bar", MINE);
        phone.tap("ll_paiban");
        phone.tap("btnRight");
        // A nameless group is refused before anything else is checked.
        assertTrue(phone.text(), phone.text().contains("toast: 请填写考勤名称"));
        phone.type("et_paiban_name", "西城运维组");
        phone.tap("ll_kaoqin");
        phone.item("lv", 2);
        phone.tap("rb_type2");
        phone.tap("btnRight");
        phone.item("userRecycleView", 0);
        // 全选 selects every user, including ones already in a group, so the commit is refused with
        // 已存在于其他考勤组.
        phone.tap("全选");
        phone.tap("btn_commit");
        assertTrue(phone.text(), phone.text().contains("已存在于其他考勤组"));
    }

    /** A fixed group's rules set before the group exists: the shift list opens and the rule comes back to the wizard. */
    @Test
    public void fixedGroupRules() throws Exception {
        login("admin", "admin123");
        phone.item("bottom_navigation_bar", MINE);
        phone.tap("ll_paiban");
        phone.type("et_paiban_name", "西城运维组");
        phone.tap("ll_kaoqin");
        phone.item("lv", 2);
        // rb_type1 is the fixed type, whose rules are set through the shift list before the group
        // exists.
        phone.tap("rb_type1");
        phone.tap("ll_c_banci");
        phone.tap("ll_add_rule");
        // The three-argument tap hits the named child inside row 0 of the list.
        phone.tap("recycleView", 0, "ll_banci");
        phone.item("recycleView", 0);
        phone.tap("recycleView", 0, "tv1");
        phone.tap("btnRight");
        // The rule chosen comes back to the wizard as one line under 考勤规则.
        assertTrue(screen(), screen().contains("考勤规则：\n每周一、 08:30-17:30"));
        phone.tap("btnRight");
        phone.item("userRecycleView", 0);
        phone.tap("lv_contact", 0, "选择");
        phone.tap("btn_commit");
        phone.tap("btnRight");
        String id = row("records", "RECORD_NAME", "西城运维组").get("ID").getAsString();
        // The new group's ID is looked up by name, then its rule row must have TIME_SCOPE "1".
        assertEquals("1", row("record_rules", "RECORD_ID", id).get("TIME_SCOPE").getAsString());
    }

    @Test
    public void manageGroups() throws Exception {
        login("admin", "admin123");
        phone.item("bottom_navigation_bar", MINE);
        phone.tap("ll_paiban");
        phone.tap("btn_record");
        phone.item("recycleView", 0);
        assertTrue(screen(), screen().contains("东城运维组"));
        // The detail page shows the seeded group's type as checked.
        assertTrue(screen(), screen().contains("[x] 固定上下班"));
        phone.type("et_paiban_name", "东城运维一组");
        phone.tap("btnSave");
        assertTrue(screen(), screen().contains("toast: 修改成功"));
        // The rename is stored on the seeded group 8101.
        assertEquals("东城运维一组", row("records", "ID", "8101").get("RECORD_NAME").getAsString());
    }

    /** 生成排班 on a fixed group's detail (no schedule grid there) leaves the screen open and the schedules as they were. */
    @Test
    public void createScheduleOnAFixedGroup() throws Exception {
        login("admin", "admin123");
        phone.item("bottom_navigation_bar", MINE);
        phone.tap("ll_paiban");
        phone.tap("btn_record");
        phone.item("recycleView", 0);
        // The schedule count is taken before the tap so it can be compared with the count after.
        int schedules = phone.server.store.table("schedules").size();
        phone.tap("btn_create_schedule");
        // The detail page must still be on top.
        assertEquals("KaoqingRecordDetailActivity", phone.top().getClass().getSimpleName());
        assertEquals(schedules, phone.server.store.table("schedules").size());
    }

    /** The lead takes every member off the group (a tap on each chip) and saves: nobody stays in it. */
    @Test
    public void removeAllMembers() throws Exception {
        login("admin", "admin123");
        phone.item("bottom_navigation_bar", MINE);
        phone.tap("ll_paiban");
        phone.tap("btn_record");
        phone.item("recycleView", 0);
        // Each tap removes the chip at position 0 and the next one moves up, so two taps at the
        // same position empty the seeded group.
        phone.item("gv_key", 0);
        phone.item("gv_key", 0);
        phone.tap("btnSave");
        assertTrue(screen(), screen().contains("toast: 修改成功"));
        // An emptied group is stored with USER_IDS as an empty string.
        assertEquals("", row("records", "ID", "8101").get("USER_IDS").getAsString());
    }

    @Test
    public void createShift() throws Exception {
        login("admin", "admin123");
        phone.item("bottom_navigation_bar", MINE);
        phone.tap("ll_paiban");
        phone.tap("btn_record");
        phone.item("recycleView", 0);
        phone.tap("btnBanci");
        phone.tap("新建班次");
        phone.type("et_banci_name", "中班");
        phone.tap("ll_start_time");
        // pick sets pickers 1 and 2 of the time dialog, here to 14 and 00.
        phone.pick(1, "14");
        phone.pick(2, "00");
        phone.tap("OK");
        phone.tap("ll_end_time");
        phone.pick(1, "22");
        phone.pick(2, "00");
        phone.tap("OK");
        // Each picked time shows in the row that opens its picker, beside the row's word.
        assertEquals(phone.find("ll_start_time"), phone.find("14:00").getParent());
        assertEquals(phone.find("ll_end_time"), phone.find("22:00").getParent());
        phone.tap("btnRight");
        // The new shift is listed with a tilde between its times, as 14:00~22:00.
        assertTrue(screen(), screen().contains("toast: 创建完成") && screen().contains("14:00~22:00"));
    }

    @Test
    public void mySchedule() throws Exception {
        login("worker", "worker123");
        phone.item("bottom_navigation_bar", MINE);
        phone.tap("ll_paiban");
        assertTrue(screen(), screen().contains("班次：白班(08:30-17:30)"));
        // The worker's schedule page names the shift and the group.
        assertTrue(screen(), screen().contains("考勤组：东城运维组"));
        phone.tap("btnRight");
        phone.item("tab_layout", 1);
        // The second tab of the list opened by btnRight holds the seeded swap request and its
        // reason.
        assertTrue(screen(), screen().contains("申请理由：家中有事"));
    }

    @Test
    public void swapFromMySchedule() throws Exception {
        login("worker", "worker123");
        phone.item("bottom_navigation_bar", MINE);
        phone.tap("ll_paiban");
        phone.tap("btn_huanban");
        assertEquals("ApplybanActivity", phone.top().getClass().getSimpleName());
        // The swap form opens already filled with the worker's group and station.
        assertTrue(screen(), screen().contains("东城运维组") && screen().contains("东城1#配电房"));
    }

    @Test
    public void swapRequestFromTheOlderHome() throws Exception {
        managerOnTheWorkOrderHome();
        // ib_change switches to the older home, whose ll_paiban leads to the swap request.
        phone.tap("ib_change");
        phone.tap("ll_paiban");
        phone.item("recycleView", 0);
        phone.tap("ll_huanban");
        phone.tap("ll_renyuan");
        // Choosing a person before a time is refused.
        assertTrue(screen(), screen().contains("toast: 请先选择时间"));
        phone.tap("ll_time");
        // OK accepts the time picker's default.
        phone.tap("OK");
        phone.tap("ll_renyuan");
        phone.tap("OK");
        phone.type("et_reason", "家中有事");
        phone.tap("btnRight");
        // The rows are counted by APPLY_USER_ID "102", so the submit must reach the store.
        assertEquals(2, phone.server.store.where("changes", r -> r.get("APPLY_USER_ID").getAsString().equals("102")).size());
    }

    @Test
    public void shiftSwapMessage() throws Exception {
        login("worker", "worker123");
        phone.item("bottom_navigation_bar", MINE);
        phone.tap("ll_paiban");
        phone.tap("btnRight");
        phone.item("tab_layout", 1);
        phone.item("recycleView", 0);
        phone.tap("btnRight");
        // Submitting with no answer chosen is refused.
        assertTrue(screen(), screen().contains("toast: 请选择是否同意"));
        phone.tap("ll_renyuan");
        phone.tap("OK");
        phone.type("et_reason", "可以");
        phone.tap("btnRight");
        // IS_AGREE "1" on the seeded swap 8401 records the agreement.
        assertEquals("1", row("changes", "ID", "8401").get("IS_AGREE").getAsString());
    }

    @Test
    public void messagesTab() throws Exception {
        login("worker", "worker123");
        phone.item("bottom_navigation_bar", MESSAGES);
        // The expected time is built from today's date minus one day, printed by LocalDate as
        // yyyy-MM-dd, followed by 16:40:00.
        assertTrue(screen(), screen().contains("李经理") && screen().contains("申请时间：" + java.time.LocalDate.now().minusDays(1) + " 16:40:00"));
        phone.item("recycleView", 0);
        // Opening the first message shows its reason.
        assertTrue(screen(), screen().contains("申请原因：家中有事"));
    }

    @Test
    public void logOut() throws Exception {
        login("worker", "worker123");
        phone.item("bottom_navigation_bar", MINE);
        phone.tap("退出登录");
        phone.tap("确定");
        // The top activity is the assertion's message, so a failure shows which screen stayed
        // open.
        assertTrue(String.valueOf(phone.top()), phone.top().getClass().getSimpleName().equals("LoginActivity"));
    }
}
