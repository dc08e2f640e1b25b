/*
 * Drives the operations screens end to end through the Phone test double under Robolectric: each
 * test logs in, taps its way to the station list, alarms, power-cut notices or the device ledger,
 * and checks the shown text, toasts, outgoing intents and rows in the phone's server store. Every
 * helper works on the one phone field, which login sets and stop releases after each test, so
 * login must run before any other helper. pick, find and has walk the view trees of all open
 * windows to reach list rows by their text, and lastOutside reads the newest intent sent outside
 * the app.
 */
package com.velrevio.sgj.oper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.utils.Constants;
import com.velrevio.sgj.oper.utils.Gps;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.PositionUtil;
import com.velrevio.stubs.phone.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Paths;

/**
 * The operations jobs of stations, alarms, power cuts and the device ledger (from the
 * operations home, and through MainActivity2), each from the start.
 */
@RunWith(RobolectricTestRunner.class)
public class StationJobsTest {
    /**
     * Set by login and null until then, which is why stop checks it first.
     */
    private Phone phone;

    @After
    public void stop() {
        // The null check keeps a test that failed before login from throwing here and hiding its
        // own failure.
        if (phone != null) phone.stop();
    }

    /** Logs in; with workOrderHome the user chooses the work-order home, and switches to MainActivity2. */
    private void login(String user, boolean workOrderHome) throws Exception {
        phone = Phone.start();
        // Row 1 of vp is chosen before the credentials are typed; every test user's password is
        // the user name followed by 123.
        phone.item("vp", 1);
        phone.type("et_username", user);
        phone.type("et_password", user + "123");
        phone.tap("button_login");
        if (workOrderHome) {
            // The user chooses the work-order home (我的 -> 设置); the next start opens it.
            phone.item("bottom_navigation_bar", 3);
            phone.tap("ll_mine");
            phone.tap("rb_sg");
            // The home choice only applies after a restart, so the relaunch must come before
            // ib_change is tapped.
            phone.relaunch();
            // The assertion stops the test at once if the switch did not reach MainActivity2.
            phone.tap("ib_change");
            assertEquals("MainActivity2", screen());
        } else {
            // Without the choice the login lands on the operations home.
            assertEquals("MainOperActivity", screen());
        }
    }

    private String screen() {
        // Screens are compared by simple class name, so tests assert bare names such as
        // StationListActivity.
        return phone.top().getClass().getSimpleName();
    }

    /** Taps the row of a list (a dialog's list too) that shows this text. */
    private void pick(String text) throws Exception {
        // Every window is searched, not only the activity's, so rows in dialogs are reached too.
        for (View root : phone.windows()) {
            // find returns the first AbsListView, depth first, that holds the text anywhere below
            // it; a window without one is skipped.
            AbsListView list = find(root, AbsListView.class, text);
            if (list == null) continue;
            // Only attached children are scanned, so a row scrolled out of view is not found and
            // the search ends in the AssertionError below.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (has(list.getChildAt(i), text)) {
                    // Child index i counts from the first visible row; adding
                    // getFirstVisiblePosition gives the adapter position, e.g. child 2 with first
                    // visible position 5 is position 7, and that position also picks the item id.
                    int position = list.getFirstVisiblePosition() + i;
                    list.performItemClick(list.getChildAt(i), position, list.getAdapter().getItemId(position));
                    // settle runs before returning so the caller's assertions see the outcome of
                    // the click.
                    phone.settle();
                    return;
                }
            }
        }
        // The message carries the phone's whole text, showing what was on screen instead.
        throw new AssertionError("no row '" + text + "': " + phone.text());
    }

    /** Turns the open picker's wheel to an entry and confirms. */
    private void wheel(String entry) throws Exception {
        phone.pick(0, entry);
        phone.tap("OK");
    }

    /**
     * Pre-order, depth-first search: a view of the type that also holds the text (or any view of
     * the type when text is null) wins before its children are looked at; null when nothing in the
     * tree matches.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || has(view, text))) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The first match in child order ends the search.
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean has(View view, String text) {
        // A TextView matches only when its whole text equals the string; contentEquals compares
        // with any CharSequence, styled text included, so a partial label does not match. Buttons
        // are TextViews and count too.
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        // A group matches when any descendant does, so a list row matches by any one of its
        // labels.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (has(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        // Views that are neither, such as images, never match.
        return false;
    }

    private String lastOutside() {
        // Reads the last intent in phone.outside as its data string; String.valueOf gives "null"
        // for an intent without data, and an empty list throws IndexOutOfBoundsException.
        return String.valueOf(phone.outside.get(phone.outside.size() - 1).getData());
    }

    @Test
    public void stationList() throws Exception {
        login("worker", false);
        phone.tap("ll_biandianzhan");
        assertEquals("StationListActivity", screen());
        // Each station's row shows its name and its address on consecutive lines.
        assertTrue(phone.text().contains("东城1#配电房\n东城区东城路18号"));
        phone.type("et_keyword", "西城");
        phone.tap("tv_search");
        // The keyword narrows the list, so the other station's name must be gone and the matching
        // one present.
        assertFalse(phone.text().contains("东城1#配电房"));
        assertTrue(phone.text().contains("西城光伏电站"));
        // With the list filtered, the phone tap on the remaining station ends in a toast rather
        // than an outgoing intent.
        phone.tap("rl_phone");
        assertTrue(phone.text().contains("toast: 暂无号码"));
        // An empty keyword restores the whole list, so rl_phone then acts on the first station and
        // its number leaves as a tel: intent.
        phone.type("et_keyword", "");
        phone.tap("tv_search");
        phone.tap("rl_phone");
        assertEquals("tel:13800006001", lastOutside());
        // Navigation hands over to a map app; this phone has none.
        phone.tap("rl_goto");
        pick("百度地图");
        assertTrue(phone.text().contains("toast: 请安装百度地图"));
        // The worker is not the team lead of 东城1#配电房, so its coordinates stay as they are.
        phone.tap("tv_m_tip");
        assertTrue(phone.text().contains("toast: 您没有权限更新"));

        // Tapping the name opens the drawings screen; saving before anything is added is refused
        // with a toast.
        phone.tap("tv_station_name");
        assertEquals("PicDetailActivity", screen());
        assertTrue(phone.text().contains("一次系统图\n配电房平面图"));
        phone.tap("btnRight");
        assertTrue(phone.text().contains("toast: 请先添加图片"));
        // An image is added in row 2 and named through that row's et field before saving.
        phone.tap("recycleView", 2, "iv_add_img");
        phone.type("recycleView", 2, "et", "电缆沟");
        phone.tap("btnRight");
        assertTrue(phone.text().contains("toast: 上传成功"));
        // Three drawings for resource 6001: the two listed before plus the new one.
        assertEquals(3, phone.server.store.where("station_drawings", p -> p.get("resource_id").getAsString().equals("6001")).size());
        assertTrue(phone.text().contains("配电房平面图\n电缆沟"));
    }

    @Test
    public void stationCoordinatesFromMap() throws Exception {
        login("worker", false);
        phone.tap("ll_biandianzhan");
        // The worker is the team lead of 东城2#配电房: its update opens the place picker.
        phone.type("et_keyword", "东城2");
        phone.tap("tv_search");
        phone.tap("tv_m_tip");
        assertEquals("PlacechooseActivity", screen());
        // Confirming before the map has been moved is refused and the picker stays open.
        phone.tap("btn_sure");
        assertTrue(phone.text().contains("toast: 请在地图上选择位置"));
        // Dragging moves the map's centre; tv_lon_lat then shows it as lon;lat, split here into
        // its two parts.
        phone.drag("map", -100, 50);
        String[] lonLat = ((TextView) phone.find("tv_lon_lat")).getText().toString().split(";");
        phone.tap("btn_sure");
        assertEquals("StationListActivity", screen());
        assertTrue(phone.text().contains("toast: 位置更新成功"));
        // The map's centre (GCJ-02) is stored as BD-09 and shown in the reloaded list.
        Gps stored = PositionUtil.gcj02_To_Bd09(Double.valueOf(lonLat[0]), Double.valueOf(lonLat[1]));
        JsonObject station = phone.server.store.find("stations", "resourceid", "6002");
        assertEquals(String.valueOf(stored.getWgLat()), station.get("lat").getAsString());
        assertEquals(String.valueOf(stored.getWgLon()), station.get("lon").getAsString());
        // The stored latitude must differ from 30.2790, so a save that left the station unchanged
        // cannot pass.
        assertFalse(station.get("lat").getAsString().equals("30.2790"));
        // The reloaded row shows the contact, the number, then lon;lat, each cut to six decimals
        // by MyTools.getSixDecimal.
        assertTrue(phone.text().contains("吴电工\n13800006002\n" + MyTools.getSixDecimal(station.get("lon").getAsString())
                + ";" + MyTools.getSixDecimal(station.get("lat").getAsString())));
    }

    @Test
    public void shareAStationsPositionToWeChat() throws Exception {
        login("worker", false);
        phone.tap("ll_biandianzhan");
        // The share entry is tapped by its label, not by an id.
        phone.tap("分享位置至微信");
        // The position's address and place are found, and the share goes to the WeChat SDK, which
        // finds no WeChat on this phone.
        assertFalse(phone.text(), phone.text().contains("toast: 查询失败了哦"));
        // ShadowLog keeps the SDK's log lines; one starting with sendReq shows the share request
        // reached the SDK.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")));
    }

    @Test
    public void alarms() throws Exception {
        login("worker", false);
        phone.tap("ll_gaojing");
        assertEquals("AlarmActivity", screen());
        // This month's alarms of the first station, newest first; last year's one is not shown.
        String text = phone.text();
        // Passing text as the message prints the whole screen when one of the three parts is
        // missing.
        assertTrue(text, text.contains("01\n") && text.contains("监测点：1#进线电流") && text.contains("02\n"));
        // The older alarm must be filtered out of this month's list.
        assertFalse(text.contains("402 断路器事故分闸"));
        phone.tap("rl_category_selected");
        // Choosing a category in the dialog leaves only alarms of that category.
        pick("越上限位");
        assertFalse(phone.text().contains("1#进线电流"));
        assertTrue(phone.text().contains("报警详情：绕组温度 105℃，上限 100℃"));
        // Opening row 0 shows its detail, whose label is padded with spaces; 确定 closes it before
        // the next filter.
        phone.item("lv_alarm", 0);
        assertTrue(phone.text().contains("监测点：     1#变压器温度"));
        phone.tap("确定");
        phone.tap("rl_category_selected");
        // The category is reset to 全部 first, so the station change below is checked on its own.
        pick("全部");
        phone.tap("rl_station");
        wheel("东城2#配电房");
        // The chosen station's name is shown, and its alarms replace those of the first station.
        assertEquals("东城2#配电房", ((TextView) phone.find("tv_station")).getText().toString());
        assertTrue(phone.text().contains("报警类型：长时间未接收到数据"));
        assertFalse(phone.text().contains("1#变压器温度"));
    }

    @Test
    public void theLastAlarmTypesFilterByTheirOwnCodes() throws Exception {
        login("worker", false);
        phone.tap("ll_gaojing");
        phone.tap("rl_category_selected");
        // 工况退出 is the 15th type, below the dialog's fold.
        phone.item("select_dialog_listview", 14);
        String text = phone.text();
        // Only the alarm carrying that type's code remains; the first station's current alarm is
        // gone.
        assertTrue(text, text.contains("报警详情：直流屏通讯中断，工况退出"));
        assertFalse(text.contains("1#进线电流"));
    }

    @Test
    public void powerCutNotices() throws Exception {
        login("worker", false);
        phone.tap("ll_tingdian");
        assertEquals("PowerCutNoticeActivity", screen());
        String text = phone.text();
        // The notice must match character for character, including the punctuation that joins its
        // parts.
        assertTrue(text, text.contains("杭州市上城区，10kV东城线，计划停电，停电时间：2026-12-20 08:00 - 2026-12-20 16:00，涉及贵单位：东城1#配电房"));
        assertTrue(text.contains("10kV望江线"));
    }

    @Test
    public void ledger() throws Exception {
        login("manager", false);
        phone.tap("ll_taizhang");
        assertEquals("TaizhangActivity", screen());
        assertTrue(phone.text().contains("东城1#配电房\n1#变压器\n2#变压器"));
        // Searching with an empty keyword is refused with a toast.
        phone.tap("tv_search");
        assertTrue(phone.text().contains("toast: 请输入关键词"));
        // ll_name6 opens the station chooser; picking another station reloads the device list for
        // it, and picking the first one brings its list back.
        phone.tap("ll_name6");
        pick("西城光伏电站");
        assertTrue(phone.text().contains("西城光伏电站\n升压变压器"));
        phone.tap("ll_name6");
        pick("东城1#配电房");
        phone.item("recycleView", 1);
        assertEquals("TaizhangDetailActivity", screen());
        assertTrue(phone.text().contains("设备型号\nSCB11-800/10"));
        // The edited model is saved to case_values row 9701, and the app returns to the list.
        phone.type("et_value", "SCB13-800/10");
        phone.tap("btnRight");
        assertEquals("TaizhangActivity", screen());
        assertEquals("SCB13-800/10", phone.server.store.find("case_values", "ID", "9701").get("FIELD_VALUE").getAsString());
        // Reopening the same row must show the saved value, not the old one.
        phone.item("recycleView", 1);
        assertTrue(phone.text().contains("设备型号\nSCB13-800/10"));
        phone.tap("btnFujian");
        assertEquals("FujianActivity", screen());
        assertTrue(phone.text().contains("1#变压器铭牌\n描述：现场照片"));
        // The app took its download folder from the storage of the first phone of this test run.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(Constants.WORD_DIR).getParent().getParent());
        phone.tap("未下载(点击下载)");
        assertTrue(phone.text().contains("toast: 下载成功"));
        // A successful download is followed by a VIEW intent, and the row's label turns to the
        // downloaded state.
        Intent view = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(phone.text().contains("已下载(点击查看)"));
    }

    @Test
    public void ledgerSearchesTheWholeListAndSavesTheOptionShown() throws Exception {
        login("manager", false);
        phone.tap("ll_taizhang");
        phone.type("et_keyword", "2#变压器");
        phone.tap("tv_search");
        // A second keyword, typed over the first, searches the station's whole list.
        phone.type("et_keyword", "1#变压器");
        phone.tap("tv_search");
        // Row 0 holds the match for the second keyword.
        phone.item("recycleView", 0);
        assertTrue(phone.text(), phone.text().contains("1#变压器\n基本信息"));
        // 运行 -> 检修 -> 运行 again: the option shown is the one kept.
        phone.item("spinner", 1);
        phone.item("spinner", 0);
        phone.tap("btnRight");
        // Row 9703 must hold the option finally shown, not the one chosen in between.
        assertEquals("运行", phone.server.store.find("case_values", "ID", "9703").get("FIELD_VALUE").getAsString());
    }

    @Test
    public void ledgerFromMainActivity2() throws Exception {
        login("worker", true);
        phone.tap("ll_taizhang");
        assertEquals("TaizhangActivity", screen());
        // Row 2 here is the second transformer.
        phone.item("recycleView", 2);
        // The worker is no team lead of 东城1#配电房: the ledger is shown without the save button.
        assertTrue(phone.text().contains("2#变压器\n基本信息"));
        // The button is GONE rather than disabled, so no space is left for it.
        assertEquals(View.GONE, phone.find("btnRight").getVisibility());
    }

    @Test
    public void stationScreensFromMainActivity2() throws Exception {
        login("worker", true);
        // Each tile opens its own screen; back returns to MainActivity2 before the next tile is
        // tapped.
        phone.tap("ll_station_detail");
        assertTrue(phone.text().contains("西城光伏电站\n西城区西城工业园3号"));
        phone.back();
        phone.tap("ll_yd_alarm");
        assertTrue(phone.text().contains("监测点：1#变压器温度"));
        phone.back();
        phone.tap("ll_td_notify");
        assertTrue(phone.text().contains("10kV望江线"));
    }

    @Test
    public void infoDbHasBothSidesTables() {
        // This test uses no phone, only the Robolectric application context.
        Context context = RuntimeEnvironment.getApplication();
        // The energy side opens info.db first, as the operations home does.
        com.velrevio.dnx.module_IECM.db.MyDB.getInstance(context).isMGroupEmpty();
        // The operations side's MyDB must open after the energy side's and answer its own query,
        // here returning true.
        assertTrue(com.velrevio.sgj.oper.db.MyDB.getInstance(context).isByGroupEmpty());
    }
}
