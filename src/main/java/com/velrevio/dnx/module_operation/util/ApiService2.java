/*
 * Declares the app's HTTP endpoints as a Retrofit interface. A Retrofit instance builds the
 * implementation, and each method returns an unsent Call that the caller must execute or enqueue.
 * The body arrives as a Gson JsonObject or JsonArray, so the instance needs a converter that
 * produces Gson trees. Most paths are absolute URLs, which Retrofit uses as given, ignoring the
 * base URL; the few that start with rest/ are relative and resolve against the base URL. GET
 * methods put their arguments in the query string, @FormUrlEncoded POST methods put them in a form
 * body, and a null @Query argument is left out of the URL.
 */
package com.velrevio.dnx.module_operation.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService2 {

    @FormUrlEncoded
    @POST("http://api.example/rest/mainpage/login_android")
    Call<JsonObject> login(@Field("account") String username , @Field("pwd") String password, @Field("channel_id") String channel_id);

    /**
     * This and getMaxNeedDataYear read the same resource id. The year variant adds a year query
     * value passed as a String, so the caller controls its exact format.
     */
    @GET("http://api.example/rest/Appsgj/getzdxl_month")
    Call<JsonObject> getMaxNeedData(@Query("resourceid") String resourceid);

    @GET("http://api.example/rest/Appsgj/getzdxl_year")
    Call<JsonObject> getMaxNeedDataYear(@Query("resourceid") String resourceid, @Query("year") String year);

    /**
     * getHome3 and getCombineData take the same four query names in the same order but call
     * different paths, so swapping one for the other still compiles but reaches another endpoint.
     */
    @GET("http://api.example/rest/Appsgj/getsgj_head")
    Call<JsonObject> getHome3(@Query("resourceid") String resourceid, @Query("companyid") String companyid, @Query("resource_type_id") String resource_type_id,
                              @Query("sel_type") String sel_type);

    @GET("http://api.example/rest/Appsgj/gethead_line")
    Call<JsonObject> getCombineData(@Query("resourceid") String resourceid, @Query("companyid") String companyid ,@Query("resource_type_id") String resource_type_id,
                                    @Query("sel_type") String sel_type);

    //生产工具--停电信息
    @GET("http://api.example/rest/Aonline/getcutpowernotice")
    Call<JsonObject> getPowerCut(@Query("userid") String userid,@Query("resourceid") String resourceid);

    //设备运行情况
    @GET("http://api.example/rest/Aonline/getcptlist")
    Call<JsonObject> getPowerCut2(@Query("resourceid") String resourceid);

    //用户中心--修改密码
    @GET("http://api.example/rest/mainpage/checkpwd")
    Call<JsonObject> checkPwd(@Query("account") String account,@Query("pwd") String pwd);

    /**
     * The argument order is account, new, old. A caller that passes the old password second sends
     * it as newpwd, because the compiler only sees three Strings.
     */
    @FormUrlEncoded
    @POST("http://api.example/rest/mainpage/updatepwd_phone")
    Call<JsonObject> changePassword(@Field("account") String account, @Field("newpwd") String newpwd, @Field("oldpwd") String oldpwd);

    /**
     *  集采栏目
     */
    //集采栏目--站点基本信息
    @GET("http://api.example/rest/Aonline/getcom_sub_msg")
    Call<JsonObject> getStationBaseInfo(@Query("companyid") String companyid, @Query("resourceid") String resourceid);

    //集采栏目--变压器监测主页
    @GET("http://api.example/rest/Aonline/getTransforMsg")
    Call<JsonObject> getTransform(@Query("subid") String subid);

    //集采栏目--变压器修试主页，只是该页面调用和上面的接口不同，其余相同。
    @GET("rest/Aonline/getTransforMsg")
    Call<JsonObject> getTransforMsg(@Query("subid") String subid);

    //集采栏目--变压器监测主页点击某一个变压器（或某一台监测设备）显示的界面1号线（分钟曲线）
    @GET("http://api.example/rest/Aonline/getdevice")
    Call<JsonObject> getLine(@Query("subid") String subid,@Query("resource_type_id") String resource_type_id ,@Query("sblb") String sblb);

    //集采栏目--水产养殖
    @GET("http://api.example/rest/Aonline/getsub_fish")
    Call<JsonObject> getFish(@Query("resourceid") String resourceid , @Query("resourcename") String resourcename);

    //集采栏目--水产养殖点击某一个投饵机（或另外某一台设备）显示的投饵机数据
    @GET("http://api.example/rest/fish/Realtime_data")
    Call<JsonObject> getRealData(@Query("resourceid") String resourceid);

    //集采栏目--水产养殖点击某一个投饵机（或另外某一台设备）显示的监测数据
    @GET("http://api.example/rest/fish/Moniterdata")
    Call<JsonObject> getHistoryLine(@Query("resourceid") String resourceid , @Query("begitime") String begitime,
                                    @Query("endtime") String endtime,  @Query("stdcode") String stdcode);

    //集采栏目--水产养殖点击某一个投饵机（或另外某一台设备）显示的历史数据
    @GET("http://api.example/rest/fish/History_data")
    Call<JsonObject> getHistoryData(@Query("resourceid") String resourceid , @Query("begitime") String begitime,
                                    @Query("endtime") String endtime);

    //集采栏目--光伏发电主页
    @GET("http://api.example/rest/ApvOnline/getpv_yd_st")
    Call<JsonObject> getHome(@Query("resourceid") String resourceid);

    //巡视栏目--所有兄弟站
    @GET("http://api.example/rest/patrol/getAppuser_sub")
    Call<JsonObject> getAppUserSub(@Query("usercode") String usercode,@Query("curpage") String curpage,@Query("pagesize") String pagesize);

    //巡视栏目--更新版本信息
    @GET("http://api.example/rest/patrol/getAppVersion")
    Call<JsonObject> getAppVersion(@Query("channel") String channel, @Query("platform") String platform);

    //巡视栏目--更新变压对数
    @FormUrlEncoded
    @POST("http://api.example/rest/patrol/updatebdxsJD")
    Call<JsonObject> getUpdateBdxxsJD(@Field("ID") String ID);

    //巡视栏目--电动汽车充换电站巡视
    @GET("http://api.example/rest/patrol/getev_ssdata")
    Call<JsonObject> getEvSSData(@Query("subid") String subid);

    //生产工具--电能信息
    @GET("http://api.example/rest/ElectricST/GetEnergy_SS")
    Call<JsonArray> getCharge(@Query("selectedDev") String selectedDev, @Query("seltime") String seltime, @Query("type") String type);

    //生产工具--需量信息
    @GET("http://api.example/rest/ElectricST/GetDD_SS")
    Call<JsonArray> getChargeMonthYear(@Query("selectedDev") String selectedDev, @Query("seltime") String seltime, @Query("type") String type);

    //生产工具--电量电费趋势(某年)
    @GET("http://api.example/rest/ElectricST/GetDD_chargeTa")
    Call<JsonObject> getChargeYearTa(@Query("selectedDev") String selectedDev, @Query("seltime") String seltime, @Query("type") String type);

    //生产工具--负荷信息--日电量
    @GET("http://api.example/rest/ElectricST/GetEnergy_SS")
    Call<JsonArray> getDayData(@Query("selectedDev") String selectedDev, @Query("seltime") String seltime, @Query("type") String type);

    //生产工具--用能诊断--电费信息
    @GET("http://api.example/rest/ElectricST/GetDD_charge")
    Call<JsonArray> getDDCharge(@Query("selectedDev") String selectedDev, @Query("seltime") String seltime, @Query("type") String type);

    //生产工具--用能诊断--月、年电量
    @GET("http://api.example/rest/Aonline/GetEnergy_DMY")
    Call<JsonArray> getDMY(@Query("selectedDev") String selectedDev, @Query("seltime") String seltime, @Query("type") String type);


    //集采栏目--告警信息
    @GET("http://api.example/rest/Alarm/company_history_alarm_app")
    Call<JsonObject> getAlarm(@Query("company_id") String company_id, @Query("seltime") String seltime, @Query("alarmtype") String alarmtype
            , @Query("curpage") String curpage, @Query("pagesize") String pagesize, @Query("timetype") String timetype);

    //集采栏目--百分告警
    @GET("http://api.example/rest/Alarm/company_history_alarm_count")
    Call<JsonObject> getAlarmCount(@QueryMap Map<String, String>  map);

    //集采栏目--告警信息--点击告警
    @GET("http://api.example/rest/Alarm/company_history_alarmid")
    Call<JsonObject> getAlarmId(@Query("id") String id);

    //主页数据
    @GET("http://api.example/rest/ElectricAnalysis/mainpagedata")
    Call<JsonObject> getMainPage(@Query("dev_id") String devicecode);

    //关注企业
    @GET("http://api.example/rest/ElectricAnalysis/mainpagedata2")
    Call<JsonObject> getCompanyHomeData(@QueryMap Map<String, String> map);

    /**
     * Uses the same userid query name as getComInfoPV, which calls the _pv variant of this path.
     */
    @GET("http://api.example/rest/Aonline/getcom_user")
    Call<JsonObject> getComInfo(@Query("userid") String userid);

    //企业主页光伏数据
    @GET("http://api.example/rest/Aonline/getcom_user_pv")
    Call<JsonObject> getComInfoPV(@Query("userid") String userid);

    //集采获取单线图
    @GET("http://api.example/rest/devtree/loadtree_by_devid_ledger")
    Call<JsonObject> getCompanyTree2(@QueryMap Map<String, String> map);

    //企业主页 运行诊断-   最大需量
    @GET("rest/EHChartService_Phone/single_curve_month")
    Call<JsonObject> getSingleCurveMonthData(@Query("selectedDev") String selectedDev, @Query("seltime") String seltime);

    //企业主页-- 最新一天的负荷数据
    @GET("rest/EHChartService_Phone/single_day_yes")
    Call<JsonObject> getSingleDayYestData(@Query("selectedDev") String selectedDev, @Query("seltime") String seltime);

    //企业主页- 电能质量
    @GET("http://api.example/rest/EHChartService/vol_off_app")
    Call<JsonObject> getVolOff(@QueryMap Map<String, String> map);

    //企业主页 -电能质量表格
    @GET("http://api.example/rest/ElectricST/GetVoltage_ST2")
    Call<JsonObject> getVolOffTable(@QueryMap Map<String, String> map);

    @GET("http://api.example/rest/ElectricST/GetTrans_ST")
    Call<JsonObject> getTransData(@QueryMap Map<String, String> map);

    //企业主页 运行诊断- 负荷数据
    @GET("rest/EHChartService_Phone/mul_curve_day")
    Call<JsonObject> getMulCurveDayData(@Query("selectedDev") String selectedDev, @Query("seltime") String seltime);

    //企业主页 运行诊断- U、I、P、Q电能 相关信号日极值
    @GET("http://api.example/rest/EHChartService/mul_curve_max_min")
    Call<JsonObject> getMAXMIN(@Query("dev_id") String dev_id, @Query("stdcodes") String stdcodes , @Query("seltime") String seltime);

    /**
     * The query name here is std_codes while getMAXMIN uses stdcodes. The annotation string is
     * what the server receives, so each must stay as written.
     */
    @GET("http://api.example/rest/Appsgj/GetEnergy_ST2")
    Call<JsonObject> getUData(@Query("dev_id") String dev_id, @Query("std_codes") String std_codes, @Query("seltime") String seltime);

    /**
     * This relative path resolves against the Retrofit instance's base URL. getQiYeInfo calls the
     * same path with an absolute URL, so the two reach the same server only when that base URL
     * matches.
     */
    @GET("rest/EHChartService_Phone/company_property")
    Call<JsonObject> getCompanyProperty(@Query("company_id") String company_id);

    /**
     * Declared as JsonArray, so the response body must be a top-level JSON array. An object body
     * makes conversion fail, and the call then reports a failure instead of a result.
     */
    @GET("rest/EHChartService_Phone/monitor")
    Call<JsonArray> getMonitorData(@Query("company_id") String company_id);

    @FormUrlEncoded
    @POST("http://api.example/rest/Aonline/update_com_subperson")
    Call<JsonObject> updateSub(@FieldMap Map<String, String> map);

    @GET("http://api.example/rest/pv_money/analysis")
    Call<JsonObject> getAnalysis(@QueryMap Map<String, String> map);

    @GET("http://api.example/rest/EHChartService_Phone/company_property2")
    Call<JsonObject> getCompany(@QueryMap Map<String, String> map);

    /**
     * Six form fields are posted, with userOid sent as user_oid. The remaining values are plain
     * Strings whose format the caller chooses.
     */
    @FormUrlEncoded
    @POST("http://api.example/rest/Aonline/Save_Suggestion")
    Call<JsonObject> saveSuggestion(@Field("user_oid") String userOid,@Field("dataerror") String dataerror, @Field("uiugly") String uiugly
            ,@Field("functionless") String functionless, @Field("content") String content ,@Field("channel") String channel);

    @GET("http://api.example/rest/EHChartService_Phone/company_property")
    Call<JsonObject> getQiYeInfo(@Query("company_id") String company_id);

    /**
     * The year is a String query value, so the caller sets its format; getDocReport takes a single
     * id instead.
     */
    @GET("http://api.example/rest/Aonline/get_doc_reportlist")
    Call<JsonObject> getDocReportlist(@Query("resource_id") String resource_id, @Query("year") String year);

    @GET("http://api.example/rest/Aonline/get_doc_report")
    Call<JsonObject> getDocReport(@Query("id") String id);

    /**
     * Differs from getCompanyTree2 only in its path; both take a free-form query map.
     */
    @GET("http://api.example/rest/devtree/loadtree_by_subid")
    Call<JsonObject> getCompanyTree(@QueryMap Map<String, String> map);

    @GET("http://api.example/rest/Appsgj/getelc_report")
    Call<JsonObject> getReport(@QueryMap Map<String, String> map);


    //光伏发电
    @GET("http://api.example/rest/pv_money/get_pvdd_year")
    Call<JsonArray> getPVYear(@Query("resource_id") String resource_id, @Query("seltime") String seltime);

    /**
     * Like getAnalysis under the same pv_money prefix, every query name comes from the caller's
     * map.
     */
    @GET("http://api.example/rest/pv_money/sel")
    Call<JsonObject> getPvSel(@QueryMap Map<String, String> map);

    @GET("http://api.example/rest/ApvOnline/getPv_total")
    Call<JsonObject> getPvTotal(@Query("resourceid") String resourceid);

    /**
     * Returns a top-level array like getMonitorData, but under the ApvOnline path with the same
     * company_id query name.
     */
    @GET("http://api.example/rest/ApvOnline/monitor_pv")
    Call<JsonArray> getPvMonitor(@Query("company_id") String company_id);

    /**
     * getBianSun and getFuzai share the analysisTransformer prefix and take free-form maps, so the
     * keys for each are set entirely at the call site.
     */
    @GET("http://api.example/rest/analysisTransformer/getLossInfo")
    Call<JsonObject> getBianSun(@QueryMap Map<String, String> map);

    @GET("http://api.example/rest/analysisTransformer/getLoadInfo_app")
    Call<JsonObject> getFuzai(@QueryMap Map<String, String> map);

    /**
     * A form POST whose fields all come from the map, like updateSub.
     */
    @FormUrlEncoded
    @POST("http://api.example/rest/ElectricST/electricExam2")
    Call<JsonObject> improve(@FieldMap Map<String, String> map);

    //上传异常日志
    @FormUrlEncoded
    @POST("http://api.example/rest/Appsgj/writebug")
    Call<JsonObject> uploadLog(@Field("bugmsg") String bugmsg, @Field("platform") String platform);
}
