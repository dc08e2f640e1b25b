package scratch;

import com.velrevio.stubs.server.*;
import org.junit.Test;
import java.io.*;
import java.net.*;

public class EhScratchTest {
    static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }
    @Test
    public void routes() throws Exception {
        StubServer s = new StubServer(Store.load());
        s.start();
        String sel = URLEncoder.encode("[{\"dev_id\":6001,\"stdcode\":\"P\"}]", "UTF-8");
        String selE = URLEncoder.encode("[{\"dev_id\":6001,\"stdcode\":\"ZXYGDD\"}]", "UTF-8");
        String[] urls = {
            "http://api.example/rest/Appsgj/getsgj_head?resourceid=6001&companyid=5001&resource_type_id=100&sel_type=0",
            "http://api.example/rest/Appsgj/getsgj_head?resourceid=6002&companyid=5001&resource_type_id=100&sel_type=0",
            "http://api.example/rest/Appsgj/getsgj_head?resourceid=6003&companyid=5002&resource_type_id=701&sel_type=0",
            "http://api.example/rest/Appsgj/getsgj_head?resourceid=5001&companyid=5001&resource_type_id=100&sel_type=0",
            "http://api.example/rest/Appsgj/gethead_line?resourceid=6003&companyid=5002&resource_type_id=701&sel_type=0",
            "http://api.example/rest/EHChartService_Phone/company_property2?company_id=5001",
            "http://api.example/rest/ElectricAnalysis/mainpagedata2?dev_id=5001",
            "http://api.example/rest/Aonline/getcptlist?resourceid=6001",
            "http://api.example/rest/pv_money/analysis?resource_id=6003",
            "http://api.example/rest/Aonline/getdevice?subid=6001&resource_type_id=160&sblb=x",
            "http://api.example/rest/Appsgj/getzdxl_month?resourceid=8001",
            "http://api.example/rest/EHChartService_Phone/single_day_yes?selectedDev=" + sel + "&seltime=20261216",
            "http://api.example/rest/Appsgj/GetEnergy_ST2?dev_id=6001&std_codes=P,cos&seltime=202612",
            "http://api.example/rest/ElectricST/GetTrans_ST?trans_id=7001&seltime=2026",
            "http://api.example/rest/Aonline/GetEnergy_DMY?selectedDev=" + sel + "&seltime=2026&type=2",
            "http://api.example/rest/ElectricST/GetDD_SS?selectedDev=" + selE + "&seltime=202612&type=2",
            "http://api.example/rest/ElectricST/GetDD_charge?selectedDev=" + selE + "&seltime=2026&type=3",
            "http://api.example/rest/ElectricST/GetDD_chargeTa?selectedDev=" + selE + "&seltime=2026&type=3",
            "http://api.example/rest/pv_money/sel?resource_id=6003&year=2026",
            "http://api.example/rest/pv_money/get_pvdd_year?resource_id=6003&seltime=2026",
            "http://api.example/rest/ElectricST/electricExam2?stationId=6001&itemCode=COS&type=2",
            "http://api.example/rest/ElectricST/electricExam2?stationId=6001&itemCode=OVERLOAD&type=2",
            "http://api.example/rest/ElectricST/electricExam2?stationId=6001&itemCode=FGP&type=1",
            "http://api.example/rest/Alarm/company_history_alarm_count?company_id=6001&seltime=202612&timetype=0&alarmtype=",
            "http://api.example/rest/Alarm/company_history_alarm_app?company_id=6001&seltime=202612&timetype=0&alarmtype=1&curpage=1&pagesize=1000",
            "http://api.example/rest/mainpage/login_android?account=manager&pwd=x",
        };
        for (String u : urls) {
            long t = System.currentTimeMillis();
            String a = get(u);
            System.out.println((System.currentTimeMillis() - t) + "ms " + u.replaceAll(".*/rest/", "") + "\n  " + (a.length() > 700 ? a.substring(0, 700) + "..." : a));
        }
        s.stop();
    }
}
