/*
 * Collects the server base address and endpoint strings used for network calls, plus a storage
 * folder path and one code string. Each endpoint is the base URL with a relative path appended.
 * Fields built only from literals are compile-time constants, so Java copies their values into the
 * classes that use them, and those classes must be recompiled when a value changes.
 */
package com.velrevio.dnx.module_IECM.utils;

import android.os.Environment;

public class Constants {
    /**
     * URL ends with a slash and every path below starts without one, so concatenation gives
     * exactly one separator. Changing this value moves every endpoint at once.
     */
    public static final String URL = "http://api.example/";
    /**
     * Points at an .apk file rather than a rest path.
     */
    public static final String URL_APP_CHECK_UPDATE = URL + "app/suguanjia/app-debug.apk";
    public static final String URL_ALARM = URL + "rest/Alarm/company_history_alarm_app";
    public static final String URL_ALARM_ID = URL + "rest/Alarm/company_history_alarmid";
    public static final String URL_CHECK_PASSWORD = URL + "rest/mainpage/checkpwd";
    public static final String URL_COMBINE = URL + "rest/Appsgj/gethead_line";
    public static final String URL_GETAPPUSER_SUB = URL + "rest/patrol/getAppuser_sub";
    public static final String URL_GETDOC_REPORT = URL + "rest/Aonline/get_doc_report";
    public static final String URL_GETDOC_REPORTLIST = URL + "rest/Aonline/get_doc_reportlist";
    public static final String URL_GETEV_SSDATA = URL + "rest/patrol/getev_ssdata";
    public static final String URL_GETQXLIST = URL + "rest/patrol/getQXList";
    public static final String URL_GET_ALARMCOUNT = URL + "rest/Alarm/company_history_alarm_count";
    public static final String URL_GET_ANALYSIS = URL + "rest/pv_money/analysis";
    public static final String URL_GET_APP_VERSION = URL + "rest/patrol/getAppVersion";
    public static final String URL_GET_BIANSUN = URL + "rest/analysisTransformer/getLossInfo";
    /**
     * company_property2 here and company_property in URL_GET_QIYE_INFO are distinct paths, so keep
     * the suffix when editing.
     */
    public static final String URL_GET_COMPANY = URL + "rest/EHChartService_Phone/company_property2";
    /**
     * Uses mainpagedata2, while URL_MAIN_PAGE uses mainpagedata without the suffix.
     */
    public static final String URL_GET_COMPANY_MAINPAGE_DATA = URL + "rest/ElectricAnalysis/mainpagedata2";
    public static final String URL_GET_COM_INFO = URL + "rest/Aonline/getcom_user";
    public static final String URL_GET_COM_INFO_PV = URL + "rest/Aonline/getcom_user_pv";
    /**
     * Both tree constants keep the CPMPANY spelling, so renaming them means updating every caller.
     */
    public static final String URL_GET_CPMPANY_TREE = URL + "rest/devtree/loadtree_by_subid";
    public static final String URL_GET_CPMPANY_TREE2 = URL + "rest/devtree/loadtree_by_devid_ledger";
    /**
     * URL_GET_DAY_DATA and URL_GET_Energy_SS hold the same path, so a change to one does not carry
     * over to the other.
     */
    public static final String URL_GET_DAY_DATA = URL +
            "rest/ElectricST/GetEnergy_SS";
    public static final String URL_GET_DD_CHARGE = URL + "rest/ElectricST/GetDD_charge";
    public static final String URL_GET_DD_SS = URL + "rest/ElectricST/GetDD_SS";
    public static final String URL_GET_DD_SS_TA = URL + "rest/ElectricST/GetDD_chargeTa";
    public static final String URL_GET_DMY = URL + "rest/Aonline/GetEnergy_DMY";
    public static final String URL_GET_Energy_SS = URL +
            "rest/ElectricST/GetEnergy_SS";
    public static final String URL_GET_FINSH = URL + "rest/Aonline/getsub_fish";
    public static final String URL_GET_FUZAI = URL + "rest/analysisTransformer/getLoadInfo_app";
    public static final String URL_GET_HISTORY_DATA = URL + "rest/fish/History_data";
    public static final String URL_GET_HISTORY_LINE = URL + "rest/fish/Moniterdata";
    public static final String URL_GET_MAX_MIN = URL + "rest/EHChartService/mul_curve_max_min";
    public static final String URL_GET_MAX_NEED = URL + "rest/Appsgj/getzdxl_month";
    public static final String URL_GET_MAX_NEED_YEAR = URL + "rest/Appsgj/getzdxl_year";
    public static final String URL_GET_PVDD_YEAR = URL + "rest/pv_money/get_pvdd_year";
    public static final String URL_GET_PV_SEL = URL + "rest/pv_money/sel";
    public static final String URL_GET_QIYE_INFO = URL + "rest/EHChartService_Phone/company_property";
    public static final String URL_GET_REAL_DATA = URL + "rest/fish/Realtime_data";
    public static final String URL_GET_REPORT = URL + "rest/Appsgj/getelc_report";
    public static final String URL_GET_STATION_BASE_INFO = URL + "rest/Aonline/getcom_sub_msg";//获取station 基本信息
    public static final String URL_GET_TRANSDATA = URL + "rest/ElectricST/GetTrans_ST";
    public static final String URL_GET_TRANSFORM = URL + "rest/Aonline/getTransforMsg";
    /**
     * This path sits under rest/Appsgj, while GetEnergy_SS sits under rest/ElectricST.
     */
    public static final String URL_GET_U_DATA = URL + "rest/Appsgj/GetEnergy_ST2";
    public static final String URL_GET_VOL_OFF = URL + "rest/EHChartService/vol_off_app";//电压极限偏移量
    public static final String URL_GET_VOL_OFF_TABLE = URL + "rest/ElectricST/GetVoltage_ST2";
    public static final String URL_HOME = URL + "rest/ApvOnline/getpv_yd_st";
    public static final String URL_HOME_3 = URL + "rest/Appsgj/getsgj_head";
    public static final String URL_LOGIN_ANDROID = URL + "rest/mainpage/login_android";
    public static final String URL_MAIN_PAGE = URL + "rest/ElectricAnalysis/mainpagedata";
    public static final String URL_MODIFY_PASSWORD = URL + "rest/mainpage/updatepwd_phone";
    public static final String URL_MONITOR_PV = URL + "rest/ApvOnline/monitor_pv";
    public static final String URL_PATROL_SETQXCONTENT = URL + "rest/patrol/setqxcontent";
    public static final String URL_POST_BUG = URL + "rest/Appsgj/writebug";
    /**
     * The constant name and its path, ElectricST/electricExam2, share no words, so search by path
     * when tracing this endpoint.
     */
    public static final String URL_POST_IMPROVE = URL +
            "rest/ElectricST/electricExam2";
    public static final String URL_POWER_CUT = URL + "rest/Aonline/getcutpowernotice";
    public static final String URL_POWER_CUT2 = URL + "rest/Aonline/getcptlist";
    public static final String URL_PV_TOTAL = URL + "rest/ApvOnline/getPv_total";
    public static final String URL_SAVE_LOCATION = URL + "rest/patrol/save_location";
    public static final String URL_SAVE_SUGGESTION = URL + "rest/Aonline/Save_Suggestion";
    public static final String URL_UPDATEJD = URL + "rest/patrol/updateJD";
    public static final String URL_UPDATE_BDXXSJD = URL + "rest/patrol/updatebdxsJD";
    public static final String URL_UPDATE_SUB = URL + "rest/Aonline/update_com_subperson";//更新当前站信息接口
    /**
     * Uses the prefix UTL_ rather than URL_, though it is built from URL the same way.
     */
    public static final String UTL_GET_LINE = URL + "rest/Aonline/getdevice";//线路列表接口
    /**
     * Not a compile-time constant, because it calls Environment. Its value is fixed when the
     * Constants class is initialized, and it ends with a slash so file names can be appended.
     */
    public static final String WORD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/swdn/file/";
    public static final String CODE_RELOGIN = "temp10";
}
