/*
 * Drives the energy module on a Robolectric phone backed by a stub server, one user journey per
 * test. Screen text is checked against figures the stub's handler computes from the same stored
 * rows. Each test starts a fresh phone through home() or homeWithACompanyWithoutStations(). The
 * @After methods stop the phone and, when a test added a company, clear the company and station
 * tables. Assertions pass the screen text as their message, so a failure shows what was on screen.
 */
package com.velrevio.dnx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.activity.HomeActivityNew;
import com.velrevio.dnx.module_IECM.view.activity.LoginNewActivity;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.stubs.phone.Phone;
import com.velrevio.stubs.server.EnergyHomeHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The jobs of the energy module (home, pickers, curves, solar, settlement, health check, alarms,
 * its login), each from the start: log in as the O&M worker and open the module from the workbench tile.
 * The figures on screen are checked against what the server computes from its stored readings.
 * (Maximum demand is not reachable: its only entry sits on a banner page the home never builds.)
 */
@RunWith(RobolectricTestRunner.class)
public class EnergyHomeJobsTest {
    /**
     * Stays null when a test fails before Phone.start() returns, which stop() guards against.
     */
    private Phone phone;
    /**
     * JUnit creates a new instance for each test, so this starts false every time.
     */
    private boolean companyAdded;

    @After
    public void stop() {
        if (phone != null) phone.stop();
    }

    /** A test that adds a company empties the phone's company table, which the next test would share. */
    @After
    public void forgetTheAddedCompany() {
        if (companyAdded) forgetTheCompanies();
    }

    /**
     * Static so that EnergyMonitorJobsTest reuses it; it empties both the company table and the
     * station table of the app's database.
     */
    static void forgetTheCompanies() {
        com.velrevio.dnx.module_IECM.db.MyDB db = com.velrevio.dnx.module_IECM.db.MyDB.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        db.clearTableContent("company");
        db.clearTableContent("station");
    }

    /** Logs in as the worker and opens the energy module (station 东城1#配电房 of 东城电力公司 comes first). */
    private String home() throws Exception {
        // The steps depend on one another: pager page 1 comes before the credential fields, and
        // bottom tab index 2 comes before the ll_dnx tile.
        phone = Phone.start();
        phone.item("vp", 1);
        phone.type("et_username", "worker");
        phone.type("et_password", "worker123");
        phone.tap("button_login");
        phone.item("bottom_navigation_bar", 2);
        phone.tap("ll_dnx");
        // The top activity's string is the failure message, so a wrong landing screen is named in
        // the report.
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof HomeActivityNew);
        return phone.text();
    }

    /** Opens the module, then logs in to it again with a company without stations. */
    private void homeWithACompanyWithoutStations() throws Exception {
        home();
        phone.tap("iv_show_more");
        // settle() lets the drawer opened by iv_show_more finish before its 退出 entry is looked up
        // by text.
        phone.settle();
        phone.tap("退出");
        // Set before the login steps, so the tables are cleared even if those steps fail.
        companyAdded = true;
        loginWithACompanyWithoutStations(phone);
    }

    /**
     * Confirms the module's 退出, then logs the worker in again once a third company, 南城电力公司, is
     * added whose one station repeats 东城1#配电房's id, so the phone keeps that company without stations.
     */
    static void loginWithACompanyWithoutStations(Phone phone) throws Exception {
        // The first tap confirms the logout dialog, so every caller must already have tapped 退出.
        phone.tap("确定");
        JsonObject company = new JsonObject();
        company.addProperty("resourceid", 5003);
        company.addProperty("name", "南城电力公司");
        phone.server.store.insert("companies", company);
        // Gson's deepCopy leaves the stored row of station 6001 untouched; the copy keeps
        // resourceid 6001 and is tied to company 5003 through companyid.
        JsonObject station = phone.server.store.find("stations", "resourceid", "6001").deepCopy();
        station.addProperty("companyid", 5003);
        phone.server.store.insert("stations", station);
        phone.type("et_username", "worker");
        phone.type("et_password", "worker123");
        phone.tap("button_login");
    }

    /** Picks a company in the company dialog: row `row` of its list (a company, or one of its stations). */
    private String company(int row) throws Exception {
        phone.tap("ll_company");
        phone.item("elv_company", row);
        // Returns the whole screen text after the pick, which the tests search for names and
        // figures.
        return phone.text();
    }

    private JsonObject figures(String stationId) {
        // Asks the stub handler for a station's figures directly, without going through the phone,
        // and returns the msg object that the screen is compared against.
        return EnergyHomeHandler.home(phone.server.store, stationId).getAsJsonObject("msg");
    }

    /**
     * Depth-first search that checks the view itself, then each child in order, and returns the
     * first match; it returns null when nothing matches.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void chooseCompanyAndStation() throws Exception {
        String text = home();
        assertTrue(text, text.contains("东城电力公司") && text.contains("东城1#配电房"));
        phone.tap("ll_station");
        phone.tap("东城2#配电房");
        assertTrue(phone.text(), phone.text().contains("东城2#配电房"));
        // Row 4 picks the PV company, so the home gains the generation power label.
        text = company(4);
        assertTrue(text, text.contains("西城能源公司") && text.contains("西城光伏电站") && text.contains("发电实时功率"));
    }

    @Test
    public void stationDashboard() throws Exception {
        String text = home();
        JsonObject msg = figures("6001");
        // The count is shown with 条报警 appended, so 3 alarms appear as 3条报警.
        assertTrue(text, text.contains(msg.get("alarmcount").getAsString() + "条报警"));
        assertTrue(text, text.contains(msg.getAsJsonObject("Cos_cal_msg").get("cos_now_month").getAsString()));
        assertTrue(text, text.contains("用电实时负荷") && text.contains("万度"));
    }

    @Test
    public void hourlyPowerAndEnergyChart() throws Exception {
        home();
        BarLineChartBase<?> chart = find(phone.find("banner_max_need"), BarLineChartBase.class);
        // today's and yesterday's power lines and energy bars
        assertTrue(chart.getData() != null && chart.getData().getDataSetCount() >= 2);
        // With hourly points a single data set holds at most 24 entries, so a total above 24 needs
        // entries in more than one set.
        assertTrue(chart.getData().getEntryCount() > 24);
    }

    @Test
    public void companyScope() throws Exception {
        home();
        phone.item("banner_num", 1);
        String text = phone.text();
        assertTrue(text, text.contains("今日最大负荷") && text.contains("昨日最大负荷"));
        // The company figures show whole inside the banner.
        View figure = phone.find("tv_monit_num");
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false when nothing shows; a visible height below the view's
        // own height means the view is clipped.
        assertTrue(figure.getGlobalVisibleRect(shown) && shown.height() == figure.getHeight());
        phone.tap("ll_la_fuhe");
        assertTrue(phone.text(), phone.text().contains("负荷"));
    }

    @Test
    public void usageAndGenerationPies() throws Exception {
        home();
        phone.tap("ll_station");
        phone.tap("东城2#配电房");
        String text = phone.text();
        assertTrue(text, text.contains("购电"));
        phone.tap("月");
        JsonObject month = figures("6002").getAsJsonObject("gd_dmy_msg");
        // The expected text goes through the app's own two-decimal helper, so the server's
        // dd_month is formatted exactly as the screen formats it.
        assertTrue(phone.text(), phone.text().contains(MyTools2.getTwoDecimalFromStrEnergy(month.get("dd_month").getAsString())));
    }

    @Test
    public void solarBenefit() throws Exception {
        home();
        String text = company(4);
        assertTrue(text, text.contains("西城光伏电站"));
        phone.item("banner_huanbao", 1);
        // Page 1 must show station 6003's zjrl exactly as the server returns it.
        assertTrue(phone.text(), phone.text().contains(figures("6003").getAsJsonObject("pv_base_msg").get("zjrl").getAsString()));
    }

    @Test
    public void outageNotices() throws Exception {
        String text = home();
        assertTrue(text, text.contains("10kV东城线"));
        phone.tap("tv_news");
        text = phone.text();
        assertTrue(text, text.contains("计划停电") && text.contains("临时检修"));
    }

    @Test
    public void hotline() throws Exception {
        home();
        // Granting CALL_PHONE up front keeps a permission request out of the tap sequence.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        phone.tap("tv_phone");
        phone.tap("呼叫");
        // phone.outside collects the intents that leave the app; the last one is the intent sent
        // by 呼叫.
        Intent call = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
    }

    @Test
    public void loadCurvesDayMonthYear() throws Exception {
        home();
        phone.tap("ll_fuhe");
        String day = phone.text();
        // The day's key is today in the handler's DAY format; the year page is checked the same
        // way, with the year as the key.
        JsonObject stats = EnergyHomeHandler.stats(phone.server.store, "6001", "P", java.time.LocalDate.now().format(EnergyHomeHandler.DAY));
        assertTrue(day, day.contains(stats.get("maxavg").getAsString()));
        phone.item("vp_main_power", 2);
        JsonObject year = EnergyHomeHandler.stats(phone.server.store, "6001", "P", String.valueOf(java.time.LocalDate.now().getYear()));
        assertTrue(phone.text(), phone.text().contains(year.get("maxavg").getAsString()));
    }

    @Test
    public void aChosenYearShowsThatYearsFigures() throws Exception {
        home();
        phone.tap("ll_fuhe");
        phone.item("vp_main_power", 2);
        // the screen's year wheel offers 2010 to the current year, and preselects the current year
        phone.tap("ll_time_selected");
        phone.tap("OK");
        // Confirming without turning the wheel keeps the preselected year, so tv_time must show
        // the current year.
        assertEquals(String.valueOf(java.time.LocalDate.now().getYear()), ((TextView) phone.find("tv_time")).getText().toString());
        phone.tap("ll_time_selected");
        // Wheel 0 is the year wheel, and the picked year has to lie in its range, which ends at
        // the current year.
        phone.pick(0, "2025");
        phone.tap("OK");
        JsonObject year = EnergyHomeHandler.stats(phone.server.store, "6001", "P", "2025");
        String text = phone.text();
        assertTrue(text, text.contains("2025") && text.contains(year.get("maxavg").getAsString()));
    }

    @Test
    public void energyByPeakValleyFlat() throws Exception {
        home();
        phone.tap("ll_into_dd");
        phone.item("vp_main_energy", 1);
        // The first six characters of today's DAY-formatted date are the month key; days(month)
        // expands it to that month's days for the charge figures.
        String month = java.time.LocalDate.now().format(EnergyHomeHandler.DAY).substring(0, 6);
        JsonObject charge = EnergyHomeHandler.charge(phone.server.store, "6001", EnergyHomeHandler.days(month));
        assertTrue(phone.text(), phone.text().contains(charge.get("peakenergyscale").getAsString()));
    }

    @Test
    public void powerFactor() throws Exception {
        home();
        phone.tap("ll_use");
        String text = phone.text();
        assertTrue(text, text.contains("功率因数") && text.contains("日功率因数"));
        phone.item("vp_main_power", 1);
        assertTrue(phone.text(), phone.text().contains("月功率因数"));
    }

    @Test
    public void solarGeneration() throws Exception {
        home();
        company(4);
        phone.tap("ll_month_fadian");
        String text = phone.text();
        assertTrue(text, text.contains("总发电量"));
        phone.item("vp_main_energy", 2);
        String year = phone.text();
        // The year page labels months, so 12月 appears and a day label such as 31日 must not.
        assertTrue(year, year.contains("12月") && !year.contains("31日"));
    }

    @Test
    public void solarSettlement() throws Exception {
        home();
        company(4);
        phone.tap("ll_jiesuandan");
        String text = phone.text();
        assertTrue(text, text.contains("总计") && text.contains("1月"));
    }

    @Test
    public void healthCheckAndDrillDown() throws Exception {
        home();
        phone.tap("ll_station");
        phone.tap("东城2#配电房");
        phone.tap("circle_button");
        phone.tap("btn");
        String text = phone.text();
        assertTrue(text, text.contains("体检结束，发现一些用电异常") && text.contains("2#进线相电压最高") && text.contains("水浸通讯中断"));
        // the phase voltage finding comes after the peak-share ones, which today's readings so far may give
        phone.item("lv_fault", text.split("峰时电量占比", -1).length - 1);
        assertEquals("MonitorSiteDetailPhaseVoltHisActivity", phone.top().getClass().getSimpleName());
    }

    @Test
    public void alarmCountsAndList() throws Exception {
        home();
        phone.tap("tv_alarm_num");
        String month = java.time.LocalDate.now().format(EnergyHomeHandler.DAY).substring(0, 6);
        // The first alarm the handler returns for station 6001 this month must appear in the list.
        JsonObject first = EnergyHomeHandler.alarms(phone.server.store, "6001", month, "").get(0);
        String text = phone.text();
        assertTrue(text, text.contains(first.get("ALARM_TYPE").getAsString()));
        phone.item("lv_alarm", 0);
        // Each tap on row 0 goes one level deeper before the detail text is expected.
        phone.item("lv_alarm", 0);
        assertTrue(phone.text(), phone.text().contains("报警详情"));
    }

    @Test
    public void theHomeOfACompanyWithoutStationsOpensNoStationScreen() throws Exception {
        homeWithACompanyWithoutStations();
        phone.tap("ll_company");
        phone.tap("南城电力公司");
        phone.tap("ll_into_dd");
        assertEquals("HomeActivityNew", phone.top().getClass().getSimpleName());
        // phone.text() includes toasts prefixed with "toast: ", so the message is checked together
        // with the screen.
        assertTrue(phone.text(), phone.text().contains("toast: 暂无信息哦"));
    }

    @Test
    public void alarmsOfACompanyWithoutStations() throws Exception {
        homeWithACompanyWithoutStations();
        phone.tap("tv_alarm_num");
        String month = java.time.LocalDate.now().format(EnergyHomeHandler.DAY).substring(0, 6);
        String type = EnergyHomeHandler.alarms(phone.server.store, "6001", month, "").get(0).get("ALARM_TYPE").getAsString();
        assertTrue(phone.text(), phone.text().contains(type));
        phone.tap("ll_company");
        phone.tap("南城电力公司");
        assertEquals("AlarmTypeActivity", phone.top().getClass().getSimpleName());
        // Switching to the company without stations must keep AlarmTypeActivity open and drop
        // station 6001's alarm type from the list.
        assertFalse(phone.text(), phone.text().contains(type));
    }

    @Test
    public void logOutAndLogInAgain() throws Exception {
        home();
        phone.tap("iv_show_more");
        phone.tap("退出");
        phone.tap("确定");
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof LoginNewActivity);
        // An empty form and then a wrong password are each refused while the login screen stays
        // open for the next try.
        phone.tap("button_login");
        assertTrue(phone.text(), phone.text().contains("请输入账号和密码"));
        phone.type("et_username", "worker");
        phone.type("et_password", "nope");
        phone.tap("button_login");
        assertTrue(phone.text(), phone.text().contains("登陆失败"));
        phone.type("et_password", "worker123");
        phone.tap("button_login");
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof HomeActivityNew);
        assertTrue(phone.text(), phone.text().contains("东城电力公司"));
        // the login keeps the account, never the password
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).contains("password"));
    }
}
