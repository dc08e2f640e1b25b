/*
 * Drives the energy module's drawer entries on a Robolectric phone backed by a stub server, one
 * job per test. Many tests first edit the server's stored rows to set up an edge case; those rows
 * are the ones the server answers from, so an edit takes effect on the next screen load.
 * open(entry) follows the same login path as EnergyHomeJobsTest.home() and then taps a drawer
 * entry by its text. Tests that need a company without stations reuse that class's static helpers.
 * The @After methods stop the phone and clear the company tables the tests share.
 */
package com.velrevio.dnx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velrevio.stubs.phone.Phone;
import com.velrevio.stubs.server.Readings;
import com.velrevio.stubs.server.StartHandler;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The jobs of the energy module (monitoring points, transformers, power quality, environment, diagram,
 * reports, user centre), each from the start: log in as the O&M worker, open the energy module from the
 * workbench tile, then the drawer entry.
 */
@RunWith(RobolectricTestRunner.class)
public class EnergyMonitorJobsTest {
    /**
     * Stays null until open() starts a phone; stop() skips it in that case.
     */
    private Phone phone;
    private boolean companyAdded;

    @After
    public void stop() {
        if (phone != null) phone.stop();
    }

    /** A test that adds a company empties the phone's company table, which the next test would share. */
    @After
    public void forgetTheAddedCompany() {
        if (companyAdded) EnergyHomeJobsTest.forgetTheCompanies();
    }

    /** Logs in as the worker and opens an entry of the energy module's drawer (station 东城1#配电房 is chosen). */
    private String open(String entry) throws Exception {
        phone = Phone.start();
        phone.item("vp", 1);
        phone.type("et_username", "worker");
        phone.type("et_password", "worker123");
        phone.tap("button_login");
        phone.item("bottom_navigation_bar", 2);
        phone.tap("ll_dnx");
        phone.tap("iv_show_more");
        // the drawer slides open as the screen is drawn
        phone.shot("energy-drawer");
        // The shot draws the screen, which runs the drawer's slide, and settle() lets the slide
        // end before the entry is looked up by its text.
        phone.settle();
        phone.tap(entry);
        return phone.text();
    }

    /** Turns the wheel of the open picker dialog to an entry and confirms. */
    private void pick(String entry) throws Exception {
        // Only wheel 0 is turned, so this fits pickers whose entry sits on the first wheel.
        phone.pick(0, entry);
        phone.tap("OK");
    }

    @Test
    public void monitoringPointTableOfEachStation() throws Exception {
        String text = open("监测点列表");
        assertTrue(text, text.contains("1#进线") && text.contains("1#变压器") && text.contains("2#变压器"));
        phone.tap("ll_station");
        phone.tap("东城2#配电房");
        text = phone.text();
        // Station 6002 has only its incoming line, so 2#变压器 must disappear after the switch.
        assertTrue(text, text.contains("2#进线") && !text.contains("2#变压器"));
    }

    @Test
    public void monitoringPointDetailAndHistory() throws Exception {
        open("监测点列表");
        // 2#变压器 now carries 12345 kW; the station is picked again to reload its points
        for (JsonObject row : phone.server.store.table("readings")) {
            // Only device 7002's rows that carry an hourly P array are replaced, each with 24
            // values of 12345.0, one per hour.
            if (!row.get("dev_id").getAsString().equals("7002") || !row.has("P")) continue;
            JsonArray p = new JsonArray();
            for (int h = 0; h < 24; h++) p.add(12345.0);
            row.add("P", p);
        }
        phone.tap("ll_station");
        phone.tap("东城1#配电房");
        phone.tap("2#变压器");
        assertEquals("MonitorSiteDetailActivity", phone.top().getClass().getSimpleName());
        assertTrue(phone.text(), phone.text().contains("2#变压器"));
        // a load of 10000 kW or more is shown in 万kW
        assertTrue(phone.text(), phone.text().contains("负荷(万kW)\n1.23"));
        int hour = LocalTime.now().getHour();
        phone.tap("iv_his");
        String text = phone.text();
        assertEquals("MonitorSiteDetailPowerHisActivity", phone.top().getClass().getSimpleName());
        assertTrue(text, text.contains("2#变压器") && text.contains("负荷趋势"));
        // today's curve stops at the current hour
        int points = ((LineChart) phone.find("linechart2")).getData().getEntryCount();
        // The hour is read before and again after the screens load, and either plus one is
        // accepted, so a run that crosses an hour boundary still passes.
        assertTrue(String.valueOf(points), points == hour + 1 || points == LocalTime.now().getHour() + 1);
    }

    @Test
    public void aBarOfTheYearChartOpensThatMonthsTrend() throws Exception {
        open("监测点列表");
        phone.tap("1#进线");
        phone.tap("ll_month_dd");
        phone.tap("iv_his");
        // the October bar, tenth of the twelve (at x 540 on the phone runner's screen and in a test's alike)
        phone.tap("barchart1", 540, 200);
        assertTrue(phone.text(), phone.text().contains(YearMonth.now().getYear() + "/10月电量趋势"));
        // October's 31 days, the last with its energy too
        BarChart days = (BarChart) phone.find("barchart2");
        assertEquals(31, days.getData().getEntryCount());
        // Index 30 is day 31; a positive value there shows the month's last day keeps its energy.
        assertTrue(days.getData().getDataSetByIndex(0).getEntryForIndex(30).getY() > 0);
    }

    @Test
    public void aPointWithoutLastYearsEnergyShowsNoZeroPeaks() throws Exception {
        open("监测点列表");
        // 2#变压器 has no readings in this month of last year, so that month's energy comes as "-"
        String lastYear = LocalDate.now().minusYears(1).format(Readings.DAY).substring(0, 6);
        // Deletes every reading of device 7002 whose date begins with the year and month of the
        // same month last year.
        phone.server.store.delete("readings", r -> r.get("dev_id").getAsString().equals("7002") && r.get("date").getAsString().startsWith(lastYear));
        phone.tap("2#变压器");
        String peak = ((android.widget.TextView) phone.find("tv_day_max_fuhe")).getText().toString();
        assertFalse(peak, peak.equals("0.0"));
    }

    @Test
    public void anEarlierMonthsPowerFactorTrendShowsAllItsDays() throws Exception {
        open("监测点列表");
        phone.tap("1#进线");
        phone.tap("ll_power_factory");
        phone.tap("iv_his");
        YearMonth then = YearMonth.now().minusMonths(1);
        phone.tap("ll_time_selected");
        phone.pick(1, String.valueOf(then.getYear()));
        // Wheels 1 and 2 take the year and a two-digit month, so March is picked as 03.
        phone.pick(2, String.format("%02d", then.getMonthValue()));
        phone.tap("OK");
        LineChart days = (LineChart) phone.find("linechart1");
        // The first data set must hold one entry per day of that month, for example 30 for a
        // 30-day month.
        assertEquals(then.lengthOfMonth(), days.getData().getDataSetByIndex(0).getEntryCount());
    }

    @Test
    public void inverterListOfThePvStation() throws Exception {
        open("监测点列表");
        phone.tap("ll_company");
        phone.tap("西城能源公司");
        String text = phone.text();
        assertTrue(text, text.contains("1#逆变器") && text.contains("2#逆变器"));
    }

    @Test
    public void anInverterWithoutReactivePowerDoesNotCloseTheApp() throws Exception {
        open("监测点列表");
        // 1#逆变器 sends no reactive power today: the server answers the inverter query with an error
        String today = LocalDate.now().format(Readings.DAY);
        for (JsonObject r : phone.server.store.where("readings", r -> r.get("dev_id").getAsString().equals("8101") && r.get("date").getAsString().equals(today))) r.remove("Q");
        // The class name is taken before switching company; if the app closed, another screen
        // would be on top afterwards.
        String screen = phone.top().getClass().getSimpleName();
        phone.tap("ll_company");
        phone.tap("西城能源公司");
        assertEquals(screen, phone.top().getClass().getSimpleName());
    }

    @Test
    public void transformerOverviewAndTemperature() throws Exception {
        String text = open("变压器监测");
        // 1430 is the sum of the two ratings checked in transformerLoadRate, 800 and 630 kVA, and
        // 2 is the transformer count.
        assertTrue(text, text.contains("2") && text.contains("1430"));
        phone.tap("ll_wendu");
        assertTrue(phone.text(), phone.text().contains("1#变压器"));
        phone.tap("tv_dev_name");
        pick("2#变压器");
        phone.item("tab_layout", 1);
        // Tab 1 must still name the transformer chosen on the first tab.
        assertTrue(phone.text(), phone.text().contains("2#变压器"));
    }

    @Test
    public void transformerLoadRate() throws Exception {
        open("变压器监测");
        phone.tap("ll_fuzhailv");
        String text = phone.text();
        assertTrue(text, text.contains("额定容量：800kVA") && text.contains("平均负载率"));
        phone.tap("tv_dev_name");
        pick("2#变压器");
        assertTrue(phone.text(), phone.text().contains("额定容量：630kVA"));
    }

    @Test
    public void aLoadAboveTheOverloadLineStaysOnTheLoadCharts() throws Exception {
        open("变压器监测");
        // this month last year 1#变压器 (800 kVA, overload line 880 kW) carried 1000 kW all day, every day
        YearMonth then = YearMonth.now().minusYears(1);
        JsonArray overload = new JsonArray();
        for (int h = 0; h < 24; h++) overload.add(1000);
        for (JsonObject r : phone.server.store.where("readings", r -> r.get("dev_id").getAsString().equals("7001") && r.has("P")
                && r.get("date").getAsString().startsWith(then.format(DateTimeFormatter.ofPattern("yyyyMM"))))) r.add("P", overload);
        phone.tap("ll_fuhe");
        // the month and the year pages first show this month and this year, below the line; then that month and that year
        phone.item("vp_main_power", 1);
        phone.tap("ll_time_selected");
        phone.pick(1, String.valueOf(then.getYear()));
        phone.pick(2, String.format("%02d", then.getMonthValue()));
        phone.tap("OK");
        LineChart chart = (LineChart) phone.find("lineChart");
        // mAxisMaximum is the top the chart computed for the left axis; it must reach the highest
        // data value so the overload points stay within the axis.
        assertTrue(chart.getAxisLeft().mAxisMaximum + " < " + chart.getYMax(), chart.getAxisLeft().mAxisMaximum >= chart.getYMax());
        phone.item("vp_main_power", 2);
        phone.tap("ll_time_selected");
        // The year page has one wheel, so the year goes to wheel 0 here instead of wheel 1 as on
        // the month page.
        phone.pick(0, String.valueOf(then.getYear()));
        phone.tap("OK");
        chart = (LineChart) phone.find("lineChart");
        assertTrue(chart.getAxisLeft().mAxisMaximum + " < " + chart.getYMax(), chart.getAxisLeft().mAxisMaximum >= chart.getYMax());
    }

    @Test
    public void confirmingTheReopenedPickerAsShownTakesTheFirstTransformer() throws Exception {
        open("变压器监测");
        phone.tap("ll_fuhe");
        String first = phone.text();
        phone.tap("tv_dev_name");
        pick("2#变压器");
        // the picker opens again on the first transformer; OK without turning the wheels loads that one again
        phone.tap("tv_dev_name");
        phone.tap("OK");
        // The whole screen text must match the first load exactly, so every figure of the first
        // transformer is back.
        assertEquals(first, phone.text());
    }

    @Test
    public void transformerLosses() throws Exception {
        open("变压器监测");
        phone.tap("ll_biansun");
        phone.item("tab_layout", 1);
        String text = phone.text();
        // Tab 1 of the losses screen lists events with their time, which must fall in the current
        // year.
        assertTrue(text, text.contains("发生时间：" + YearMonth.now().getYear()));
    }

    @Test
    public void aStationWithoutTransformersKeepsItsScreensOpen() throws Exception {
        open("变压器监测");
        // the server lists no transformer for the station: the time label opens nothing
        phone.server.store.delete("transformers", t -> t.get("stationid").getAsString().equals("6001"));
        // Each screen is opened and its time label tapped, and the top activity must stay the
        // same; back() closes the screen before the next one opens.
        for (String screen : new String[]{"ll_biansun", "ll_fuzhailv", "ll_wendu"}) {
            phone.tap(screen);
            String shown = phone.top().getClass().getSimpleName();
            phone.tap("ll_time_selected");
            assertEquals(shown, phone.top().getClass().getSimpleName());
            phone.back();
        }
    }

    @Test
    public void threePhaseUnbalance() throws Exception {
        open("配电房监测");
        phone.tap("ll_sanxiang");
        String text = phone.text();
        assertEquals("SanXiangNoBalanceActivity", phone.top().getClass().getSimpleName());
        assertTrue(text, text.contains("1#进线"));
        phone.item("tab_layout", 2);
        // Tab 2 must show at least one number with two decimals, such as 12.34; (?s) lets the dot
        // match across line breaks in the screen text.
        assertTrue(phone.text(), phone.text().matches("(?s).*\\d+\\.\\d\\d.*"));
    }

    @Test
    public void voltageDeviation() throws Exception {
        open("配电房监测");
        phone.tap("ll_dianya_piancha");
        assertEquals("VolOffActivity", phone.top().getClass().getSimpleName());
        assertTrue(phone.text(), phone.text().contains("1#进线"));
        // the device tree: a long press on a device picks it
        phone.tap("tv_dev_name");
        phone.hold("2#变压器", 0);
        assertEquals("2#变压器", ((android.widget.TextView) phone.find("tv_dev_name")).getText().toString());
    }

    @Test
    public void aDeviationOfMinusOnePercentIsAReading() throws Exception {
        open("配电房监测");
        // 1#进线's Uab today at 376.2 V, 1 % under the nominal 380 V
        String today = LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        JsonArray uab = new JsonArray();
        // 376.2 V is 380 V times 0.99, a deviation of minus one percent, and each of the 24 hourly
        // Uab values gets it.
        for (int h = 0; h < 24; h++) uab.add(376.2);
        for (JsonObject row : phone.server.store.where("readings", r -> r.get("dev_id").getAsString().equals("8001")
                && r.get("date").getAsString().equals(today) && r.has("Uab"))) row.add("Uab", uab);
        int hour = LocalTime.now().getHour();
        phone.tap("ll_dianya_piancha");
        // Today's curve ends at the current hour, so the day tab holds hour + 1 points; the hour
        // is read twice to allow for a boundary crossed in the meantime.
        int points = ((LineChart) phone.find("lineChart")).getData().getDataSetByIndex(0).getEntryCount();
        assertTrue(String.valueOf(points), points == hour + 1 || points == LocalTime.now().getHour() + 1);
        phone.item("tab_layout", 1);
        LineChart month = (LineChart) phone.find("lineChart");
        Entry last = month.getData().getDataSetByIndex(0).getEntryForIndex(month.getData().getDataSetByIndex(0).getEntryCount() - 1);
        // Day 1 sits at x 0, so today's entry is at day of month minus one, and its value must be
        // -1 within 0.001.
        assertEquals(LocalDate.now().getDayOfMonth() - 1, last.getX(), 0f);
        assertEquals(-1f, last.getY(), 0.001f);
    }

    @Test
    public void currentHarmonics() throws Exception {
        open("配电房监测");
        phone.tap("ll_dianliu");
        assertEquals("IXieBoActivity", phone.top().getClass().getSimpleName());
        assertTrue(phone.text(), phone.text().contains("1#进线"));
    }

    @Test
    public void voltageHarmonics() throws Exception {
        open("配电房监测");
        phone.tap("ll_dianyalv");
        assertEquals("VXieBoActivity", phone.top().getClass().getSimpleName());
        assertTrue(phone.text(), phone.text().contains("1#进线"));
    }

    @Test
    public void roomEnvironmentAndItsHistory() throws Exception {
        String text = open("环境监测");
        assertTrue(text, text.contains("℃") && text.contains("%RH") && text.contains("东门红外") && text.contains("入侵"));
        phone.tap("rl_his_1");
        assertEquals("WenDuActivity", phone.top().getClass().getSimpleName());
        // today's highest temperature and its hour, from the room sensor's readings
        assertTrue(phone.text(), phone.text().matches("(?s).*\\n\\d+\\.\\d\\d\\n\\d\\d:00\\n.*"));
        phone.back();
        phone.tap("rl_his_2");
        assertEquals("ShiduActivity", phone.top().getClass().getSimpleName());
        // the room sensor has no reading this hour ("-"): the room's other devices still show
        phone.back();
        phone.back();
        String today = LocalDate.now().format(Readings.DAY);
        // Removing sensor 9101's readings for today leaves the room without this hour's values;
        // the drawer entry is then opened again to reload the screen.
        phone.server.store.delete("readings", r -> r.get("dev_id").getAsString().equals("9101") && r.get("date").getAsString().equals(today));
        phone.tap("iv_show_more");
        phone.settle();
        phone.tap("环境监测");
        // The infrared device and its 复归 state must still be listed without the room sensor's
        // reading.
        assertTrue(phone.text(), phone.text().contains("东门红外") && phone.text().contains("复归"));
    }

    @Test
    public void singleLineDiagramOrItsAbsence() throws Exception {
        open("一次图");
        WebView web = (WebView) phone.find("wv_primary_figure");
        // The Robolectric shadow records the URL last loaded into the WebView, which must carry
        // picId=31 for the first station.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("picId=31"));
        phone.tap("ll_station");
        phone.tap("东城2#配电房");
        assertTrue(phone.text(), phone.text().contains("该电站暂无一次图"));
    }

    @Test
    public void downloadAndOpenAReport() throws Exception {
        String text = open("用能分析");
        YearMonth month = YearMonth.now();
        assertTrue(text, text.contains(month.getYear() + "年" + month.getMonthValue() + "月用电分析报告"));
        // the connection breaks off halfway; the next tap downloads the report again
        phone.server.store.find("doc_reports", "ID", "1001").addProperty("cut", true);
        phone.tap("查看报告");
        assertTrue(phone.text(), phone.text().contains("toast: 下载失败"));
        phone.server.store.find("doc_reports", "ID", "1001").remove("cut");
        phone.tap("查看报告");
        assertTrue(phone.text(), phone.text().contains("toast: 下载成功"));
        Intent viewer = phone.outside.get(phone.outside.size() - 1);
        // The finished file is handed to a viewer as an application/msword intent, the last one
        // phone.outside recorded.
        assertEquals("application/msword", viewer.getType());
    }

    @Test
    public void goBackWhileAReportDownloads() throws Exception {
        open("用能分析");
        // November's report (not the one downloadAndOpenAReport fetches) stalls halfway; the worker
        // leaves 用能分析 before the rest comes
        JsonObject report = phone.server.store.find("doc_reports", "ID", "1002");
        report.addProperty("hold", true);
        // Taps the 查看报告 button in row 1 of lv_report, the November report.
        phone.tap("lv_report", 1, "查看报告");
        phone.back();
        assertFalse(phone.text(), phone.text().contains("查看报告"));
        report.remove("hold");
        // Leaving the screen must not stop the download: once hold is removed and the phone
        // settles, the success toast still appears.
        phone.settle();
        assertTrue(phone.text(), phone.text().contains("toast: 下载成功"));
    }

    @Test
    public void aUserWithoutStationsOpensTheReportsEmpty() throws Exception {
        // the worker's stations are taken away; the worker logs out of the module and in again
        open("退出");
        phone.tap("确定");
        // Only the user_stations rows with user_id 103 are deleted; the rows of other users stay
        // as they are.
        phone.server.store.delete("user_stations", us -> us.get("user_id").getAsString().equals("103"));
        phone.type("et_username", "worker");
        phone.type("et_password", "worker123");
        phone.tap("button_login");
        phone.tap("iv_show_more");
        phone.settle();
        phone.tap("用能分析");
        phone.tap("ll_station");
        phone.tap("btn_search");
        // Searching with no station keeps TempActivity on top with no report rows.
        assertEquals("TempActivity", phone.top().getClass().getSimpleName());
        assertFalse(phone.text(), phone.text().contains("查看报告"));
    }

    private void loginWithACompanyWithoutStations() throws Exception {
        // Opens the drawer's 退出, so the first tap of the shared helper confirms that logout
        // dialog.
        open("退出");
        companyAdded = true;
        EnergyHomeJobsTest.loginWithACompanyWithoutStations(phone);
    }

    @Test
    public void aCompanyWithoutStationsKeepsTheMonitoringPointsOpen() throws Exception {
        loginWithACompanyWithoutStations();
        phone.tap("iv_show_more");
        phone.settle();
        phone.tap("监测点列表");
        phone.tap("ll_company");
        phone.tap("南城电力公司");
        phone.tap("rl_search");
        // Searching with the company that has no stations must keep TempActivity open and show
        // none of station 6001's points.
        assertEquals("TempActivity", phone.top().getClass().getSimpleName());
        assertFalse(phone.text(), phone.text().contains("1#进线"));
    }

    @Test
    public void theCompanyInfoOfACompanyWithoutStationsOpens() throws Exception {
        loginWithACompanyWithoutStations();
        phone.tap("ll_company");
        phone.tap("南城电力公司");
        // The company is chosen before the drawer opens, so 个人信息 opens for the company that has no
        // stations.
        phone.tap("iv_show_more");
        phone.settle();
        phone.tap("个人信息");
        phone.tap("ll_company_info");
        assertEquals("CompanyInfoActivity", phone.top().getClass().getSimpleName());
    }

    @Test
    public void monthlyBrief() throws Exception {
        String text = open("用电简报");
        // The first page shows two transformers, 1430 kVA in total, and a 10 kV supply.
        assertTrue(text, text.contains("2 台") && text.contains("1430 kVA") && text.contains("10 kV"));
        phone.item("vp", 2);
        assertTrue(phone.text(), phone.text().contains("1#进线"));
        // a 10.5 kV supply keeps its fraction when the month is loaded again
        phone.server.store.find("station_info", "resourceid", "6001").addProperty("VOLTAGE", "10500");
        phone.tap("ll_time_selected");
        // Confirming the time picker reloads the month, so the changed VOLTAGE is fetched before
        // page 0 is read again.
        phone.tap("OK");
        phone.item("vp", 0);
        assertTrue(phone.text(), phone.text().contains("10.5 kV"));
    }

    @Test
    public void companyInfoAndItsContacts() throws Exception {
        open("个人信息");
        phone.tap("ll_company_info");
        assertTrue(phone.text(), phone.text().contains("东城电力公司") && phone.text().contains("孙强"));
        phone.type("et_charger", "");
        phone.tap("btn_commit");
        // An empty name is refused with a toast; the valid name is then saved to ELEC_RESPONSER in
        // row 6001 of station_info.
        assertTrue(phone.text(), phone.text().contains("toast: 请输入用电负责人"));
        phone.type("et_charger", "钱七");
        phone.tap("btn_commit");
        assertTrue(phone.text(), phone.text().contains("toast: 修改成功"));
        assertEquals("钱七", phone.server.store.find("station_info", "resourceid", "6001").get("ELEC_RESPONSER").getAsString());
    }

    @Test
    public void changePassword() throws Exception {
        open("个人信息");
        phone.tap("ll_change_pwd");
        phone.type("et_old_password", "worker123");
        phone.type("et_new_login1", "abc12345");
        phone.type("et_new_login2", "abc12346");
        phone.tap("btn_modify_login");
        assertTrue(phone.text(), phone.text().contains("toast: 两次密码不一致"));
        phone.type("et_new_login2", "abc12345");
        phone.tap("btn_modify_login");
        assertTrue(phone.text(), phone.text().contains("toast: 修改成功"));
        JsonObject user = phone.server.store.find("users", "user_code", "worker");
        // The server keeps only an MD5 of the password, and the stub's md5 helper gives the
        // expected value.
        assertEquals(StartHandler.md5("abc12345"), user.get("pwd_md5").getAsString());
    }

    @Test
    public void wrongOldPasswordIsRefused() throws Exception {
        open("个人信息");
        phone.tap("ll_change_pwd");
        phone.type("et_old_password", "nope1234");
        phone.type("et_new_login1", "abc12345");
        phone.type("et_new_login2", "abc12345");
        phone.tap("btn_modify_login");
        assertTrue(phone.text(), phone.text().contains("toast: 原始密码错误"));
        // A refused change must leave the stored hash of the old password as it was.
        assertEquals(StartHandler.md5("worker123"), phone.server.store.find("users", "user_code", "worker").get("pwd_md5").getAsString());
    }

    @Test
    public void complaintOrSuggestion() throws Exception {
        open("个人信息");
        phone.tap("ll_suggestion");
        phone.tap("btn_commit");
        assertTrue(phone.text(), phone.text().contains("toast: 您还未做任何操作"));
        // An empty form sends nothing, so the suggestions table stays empty.
        assertTrue(phone.server.store.table("suggestions").isEmpty());
        phone.tap("arb_01_yes");
        phone.type("et_content", "曲线加载慢");
        phone.tap("btn_commit");
        JsonObject row = phone.server.store.table("suggestions").get(0);
        // Ticking arb_01_yes sets dataerror to 1, while uiugly, left untouched, stays 0.
        assertEquals("1", row.get("dataerror").getAsString());
        assertEquals("0", row.get("uiugly").getAsString());
        assertEquals("曲线加载慢", row.get("content").getAsString());
        // After a successful commit the suggestion screen has closed.
        assertFalse(phone.top().getClass().getSimpleName().equals("UserComplaintSuggestActivity"));
    }
}
