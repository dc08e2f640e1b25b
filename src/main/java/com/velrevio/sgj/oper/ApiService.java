/*
 * Declares, as a Retrofit interface, HTTP endpoints under the server's rest/ path tree, and each
 * method builds one request whose reply body is read as a Gson JsonObject. Relative paths resolve
 * against the base URL of the Retrofit instance, while the version check carries a full URL and so
 * goes to its own host. Reads are GETs with query parameters, writes are mostly form-encoded
 * POSTs, and the profile and handover uploads are multipart PUTs of a part list. Several writes
 * carry a whole JSON document serialized into one form field, so callers build that string first.
 * Overloaded names pick their endpoint by argument type, e.g. createBill(String) posts to
 * rest/sgxm/createbill but createBill(Map) posts to rest/patrol/SaveXS_BILL_ID. The interface
 * holds no state and imposes no call order.
 */
package com.velrevio.sgj.oper;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    //扫码建单
    @GET("rest/sgxm/getitems")
    Call<JsonObject> getBaoyang();

    //登录
    @FormUrlEncoded
    @POST("rest/sgxm/login_SG")
    Call<JsonObject> login(@Field("account") String account, @Field("pwd") String password);

    //首页-工单列表
    @GET("rest/sgxm/bill_List_category")
    Call<JsonObject> getBillList(@QueryMap Map<String, String> params);

    //首页-运维工单列表
    @GET("rest/sgxm/yw_head")
    Call<JsonObject> getBillListYwHome(@QueryMap Map<String, String> params);

    //首页-人员佛山
    @GET("rest/sgxm/sg_leader_head")
    Call<JsonObject> getSgCharger(@QueryMap Map<String, String> params);

    //首页 统计
    @GET("rest/sgxm/calcount_status")
    Call<JsonObject> getTabNum(@QueryMap Map<String, String> params);

    //消息 列表
    @GET("rest/sgxm/get_push_msglist")
    Call<JsonObject> getNews(@QueryMap Map<String, String> params);

    //消息 已读单个
    @FormUrlEncoded
    @POST("rest/sgxm/read_pushmsg")
    Call<JsonObject> readMsg(@Field("id") String id);

    //消息 删除
    @FormUrlEncoded
    @POST("rest/sgxm/del_pushmsg")
    Call<JsonObject> deleteMsg(@Field("id") String id);

    //工程套餐 开单类型
    @GET("rest/sgxm/getwxtime_list")
    Call<JsonObject> getRepairType();

    //工程套餐 组员
    @GET("rest/sgxm/get_teamuser")
    Call<JsonObject> getTeamUser(@QueryMap Map<String, String> params);

    //工程套餐 创建
    @FormUrlEncoded
    @POST("rest/sgxm/createbill")
    Call<JsonObject> createBill(@Field("xmjson") String xmjson);

    //工单-待接单列表
    @GET("rest/sgxm/bill_page_msg")
    Call<JsonObject> getBillListPage(@QueryMap Map<String, String> params);

    //工单-接单
    @FormUrlEncoded
    @POST("rest/sgxm/jd_bill")
    Call<JsonObject> getOrder(@FieldMap Map<String, String> params);

    //工单-已读
    @FormUrlEncoded
    @POST("rest/sgxm/read_bill")
    Call<JsonObject> readBill(@Field("bill_id") String bill_id);

    //工单-到场登记 服务时间段
    @GET("rest/sgxm/get_dwx_timelist")
    Call<JsonObject> getDwxTime(@QueryMap Map<String, String> params);

    //工单-到场登记
    @FormUrlEncoded
    @POST("rest/sgxm/arrive_bill")
    Call<JsonObject> billArrival(@FieldMap Map<String, String> params);

    //工单-到场待维修
    @FormUrlEncoded
    @POST("rest/sgxm/dwx_bill")
    Call<JsonObject> billDelay(@FieldMap Map<String, String> params);

    //工单-开始维修
    @FormUrlEncoded
    @POST("rest/sgxm/work_bill")
    Call<JsonObject> billWork(@Field("xmjson") String xmjson);

    //工单-完工确认
    @FormUrlEncoded
    @POST("rest/sgxm/qr_bill")
    Call<JsonObject> confirmFinishBill(@FieldMap Map<String, String> params);

    //工单-退单
    @FormUrlEncoded
    @POST("rest/sgxm/rollback_bill")
    Call<JsonObject> backBill(@FieldMap Map<String, String> params);

    //工单-评价
    @FormUrlEncoded
    @POST("rest/sgxm/evaluation_bill")
    Call<JsonObject> comment(@FieldMap Map<String, String> params);

    //工单-完成工单
    @FormUrlEncoded
    @POST("rest/sgxm/cancle_bill")
    Call<JsonObject> finishBill(@FieldMap Map<String, String> params);

    //工单-工单详情
    @GET("rest/sgxm/get_Bill_Msg")
    Call<JsonObject> getBillDetail(@QueryMap Map<String, String> params);

    //工单-保养提交
    @FormUrlEncoded
    @POST("rest/sgxm/save_Bill_by")
    Call<JsonObject> baoyangCommit(@Field("byjson") String byjson);

    //工单-工单状态统计
    @GET("rest/sgxm/bill_status_cal")
    Call<JsonObject> getShoperMainPage(@QueryMap Map<String, String> params);

    //我的-基本信息
    @GET("rest/User_Center/get_user_detail")
    Call<JsonObject> getUserInfo(@QueryMap Map<String, String> params);

    //我的-修改基本信息
    @Multipart
    @PUT("rest/User_Center/update_customer")
    Call<JsonObject> updateInfo2(@Part List<MultipartBody.Part> files);

    //我的-修改密码
    @FormUrlEncoded
    @POST("rest/mainpage/updatepwd_phone")
    Call<JsonObject> changePassword(@Field("account") String account, @Field("newpwd") String newpwd, @Field("oldpwd") String oldpwd);

    //我的-打款
    @FormUrlEncoded
    @POST("rest/User_Center/do_state")
    Call<JsonObject> doState(@FieldMap Map<String, String> params);

    //我的-打款
    @GET("rest/User_Center/get_state")
    Call<JsonObject> getState(@QueryMap Map<String, String> params);

    //我的-工时
    @GET("rest/User_Center/get_workhour")
    Call<JsonObject> getWorkHour(@QueryMap Map<String, String> params);

    //我的-近三天工时
    @GET("rest/User_Center/get_workhour_threedays")
    Call<JsonObject> getWorkHourThreeDay(@QueryMap Map<String, String> params);




    //通讯录
    @GET("rest/User_Center/get_addressbook")
    Call<JsonObject> getContact();

    //用户角色
    @GET("rest/User_Center/get_role_position")
    Call<JsonObject> getUserRol(@QueryMap Map<String, String> params);

    //检查用户角色
    @GET("rest/User_Center/check_user_role_position")
    Call<JsonObject> getType(@QueryMap Map<String, String> params);

    //班表记录
    @GET("rest/yw_checkin/get_record")
    Call<JsonObject> getPaibanRecord(@QueryMap Map<String, String> params);

    //班表记录
    @GET("rest/yw_checkin/check_same_record")
    Call<JsonObject> getCheckUserRecord(@QueryMap Map<String, String> params);

    //排班系统 获取可选人员
    @GET("rest/yw_checkin/get_user")
    Call<JsonObject> getPaibanUser(@QueryMap Map<String, String> params);

    //班表修改
    @FormUrlEncoded
    @POST("rest/yw_checkin/update_record")
    Call<JsonObject> updateKaoqin(@FieldMap Map<String, String> params);

    //排班系统 创建排班
    @FormUrlEncoded
    @POST("rest/yw_checkin/add_record")
    Call<JsonObject> createKaoqin(@FieldMap Map<String, String> params);

    //排班系统 删除排班
    @FormUrlEncoded
    @POST("rest/yw_checkin/del_record")
    Call<JsonObject> delRecord(@FieldMap Map<String, String> params);

    //查看排班表
    @GET("rest/yw_checkin/get_schedule")
    Call<JsonObject> getSchedule(@QueryMap Map<String, String> params);

    //工作交接
    @GET("rest/yw_checkin/get_shift_record")
    Call<JsonObject> getGroup(@QueryMap Map<String, String> params);

    //创建交接班
    @FormUrlEncoded
    @POST("rest/yw_checkin/add_shift_record")
    Call<JsonObject> addGroup(@FieldMap Map<String, String> params);

    //交接班详情 编辑
    @FormUrlEncoded
    @POST("rest/yw_checkin/update_shift")
    Call<JsonObject> modifyGroup(@FieldMap Map<String, String> params);

    //交接班 删除
    @FormUrlEncoded
    @POST("rest/yw_checkin/del_shift")
    Call<JsonObject> delGroup(@FieldMap Map<String, String> params);

    //变更列表
    @GET("rest/yw_checkin/get_change")
    Call<JsonObject> getChange(@QueryMap Map<String, String> params);

    //创建变更
    @FormUrlEncoded
    @POST("rest/yw_checkin/create_change")
    Call<JsonObject> createChange(@FieldMap Map<String, String> params);

    //删除变更
    @FormUrlEncoded
    @POST("rest/yw_checkin/delete_change")
    Call<JsonObject> delChange(@FieldMap Map<String, String> params);

    //创建变更 设备列表
    @GET("rest/yw_checkin/get_schedule_resourceid")
    Call<JsonObject> getScheduleResource(@QueryMap Map<String, String> params);

    //创建变更 查询当前班表
    @GET("rest/yw_checkin/get_schedule_userid")
    Call<JsonObject> getScheduleUser(@QueryMap Map<String, String> params);

    //查询巡视项模板
    @GET("rest/patrol/get_xsmodel_resourceid")
    Call<JsonObject> getItem(@Query("resource_id") String resource_id);

    //查询模板全部巡视项
    @GET("rest/patrol/getxs_model_item")
    Call<JsonObject> getModelAll(@Query("model_id") String model_id);

    //变更列表
    @GET("rest/yw_checkin/get_change_nodo")
    Call<JsonObject> getNewsChange(@QueryMap Map<String, String> params);

    //变更处理
    @FormUrlEncoded
    @POST("rest/yw_checkin/deal_change")
    Call<JsonObject> dealChange(@FieldMap Map<String, String> params);

    //查询用户隶属班组和班组班次
    @GET("rest/User_Center/get_Schedule")
    Call<JsonObject> getOneShedule(@QueryMap Map<String, String> params);

    //获取变更数量
    @GET("rest/yw_checkin/get_change_nodo_count")
    Call<JsonObject> getChangeCount(@QueryMap Map<String, String> params);

    /**
     * Sends each entry of params as a URL-encoded query pair on a GET to the User_Center service.
     * The keys the server reads are not fixed by this signature, so callers must match the
     * server's names exactly, and an empty map sends the bare path. It differs from getWorkTime
     * below only in its path; the call shape is the same.
     */
    @GET("rest/User_Center/get_worktime")
    Call<JsonObject> getWorkTimeUser(@QueryMap Map<String, String> params);

    /**
     * Uses the same map-to-query pattern as the method above, but it is routed to
     * rest/yw_checkin/get_userid_worktime. Because both take an untyped map, swapping one for the
     * other still compiles, and only the server's reply shows the mistake.
     */
    @GET("rest/yw_checkin/get_userid_worktime")
    Call<JsonObject> getWorkTime(@QueryMap Map<String, String> params);

    /**
     * Goes to the User_Center service with a query map, like getWorkTimeUser. Query pairs appear
     * in the map's iteration order, so a LinkedHashMap keeps its insertion order in the URL while
     * a HashMap's order is unspecified.
     */
    @GET("rest/User_Center/get_worktime_month")
    Call<JsonObject> getWorkTimeMonth(@QueryMap Map<String, String> params);

    //查看排班表
    @GET("rest/yw_checkin/get_schedule_flag")
    Call<JsonObject> getScheFlag(@QueryMap Map<String, String> params);

    //创建排班表
    @FormUrlEncoded
    @POST("rest/yw_checkin/create_schedule")
    Call<JsonObject> createSchedule(@FieldMap Map<String, String> params);

    //查询排班标记
    @GET("rest/User_Center/get_Schedule_flag")
    Call<JsonObject> getSheduleFlag(@QueryMap Map<String, String> params);

    /**
     * Sends params as query pairs in a GET to rest/User_Center/get_user_byr. Like every method
     * here it returns a Call that must be executed or enqueued. On a non-2xx status the JsonObject
     * body is null, and Response.errorBody() holds the server's reply instead, so callers check
     * isSuccessful() before reading the body.
     */
    @GET("rest/User_Center/get_user_byr")
    Call<JsonObject> getUserByr(@QueryMap Map<String, String> params);

    //增加排班明细
    @FormUrlEncoded
    @POST("rest/yw_checkin/add_record_rule")
    Call<JsonObject> addRecordRule(@FieldMap Map<String, String> params);

    //巡视模块 接口

    //带组巡视
    @GET("rest/patrol_combine/getxs_pda_count")
    Call<JsonObject> getPDACount(@QueryMap Map<String, String> params);

    //巡视二级界面
    @GET("rest/patrol_combine/getbdxsList_pda")
    Call<JsonObject> getPatrolList(@Query("usercode") String usercode, @Query("type") String type, @Query("state") String value);

    //巡视二级界面
    @GET("rest/patrol_combine/getbdxsList_pda")
    Call<JsonObject> getPatrolList(@QueryMap Map<String, String> params);

    //巡视三级界面 上巡视记录
    @GET("rest/patrol/getbdxsList_msg")
    Call<JsonObject> getTransInfo(@Query("task_bill_id") String task_bill_id);

    //转趟巡视 更新巡视界面为常规巡视
    @FormUrlEncoded
    @POST("rest/patrol/updatebdxsJD")
    Call<JsonObject> getUpdateBdxxsJD(@Field("user_id") String user_id, @Field("id") String id);

    //接单巡视计划
    @FormUrlEncoded
    @POST("rest/patrol/updateJD_App")
    Call<JsonObject> getUpdateJD(@Field("id") String id, @Field("porson") String porson);

    //获取巡视数据
    @GET("rest/patrol/getbdxsList_msg")
    Call<JsonObject> getXsData(@Query("task_bill_id") String task_bill_id);

    //巡视统计列表
    @GET("rest/patrol/getbdxsList_cal")
    Call<JsonObject> getXsList(@QueryMap Map<String, String> params);

    //带组巡视
    @GET("rest/patrol_combine/getxs_pda_count")
    Call<JsonObject> getXsPdaCount(@QueryMap Map<String, String> params);

    //巡视计划
    @GET("rest/patrol/getbdxsList_all")
    Call<JsonObject> getXsPlanList(@QueryMap Map<String, String> params);

    //巡视处理
    @FormUrlEncoded
    @POST("rest/patrol/xscl")
    Call<JsonObject> getUpdateXSCL(@Field("user_id") String user_id, @Field("id") String id);

    //巡视 全部提交
    @FormUrlEncoded
    @POST("rest/patrol/save_xs_all")
    Call<JsonObject> uploadAll(@FieldMap Map<String, String> params);

    //扫码巡视
    @FormUrlEncoded
    @POST("rest/patrol/sweep_code_do")
    Call<JsonObject> uploadSweep(@FieldMap Map<String, String> params);

    //扫码巡视
    @GET("rest/patrol_combine/getbdxsList_sweep_page_pda")
    Call<JsonObject> getRecord(@QueryMap Map<String, String> params);

    //扫码巡视 获取未巡视的数据
    @GET("rest/patrol/getbdxsList_sweep_msg")
    Call<JsonObject> getSweep(@QueryMap Map<String, String> params);

    //扫一扫建单1
    @FormUrlEncoded
    @POST("rest/patrol/sweep_firstcode_do")
    Call<JsonObject> creteBill(@FieldMap Map<String, String> params);

    //扫一扫建单2
    @FormUrlEncoded
    @POST("rest/patrol/SaveXS_BILL_ID")
    Call<JsonObject> createBill(@FieldMap Map<String, String> params);

    //扫一扫建单3
    @GET("rest/patrol/getXS_ItemDetails")
    Call<JsonObject> getItemDetails();

    //扫一扫建单4
    @FormUrlEncoded
    @POST("rest/patrol/Save_ItemDetails_dz")
    Call<JsonObject> saveItemData(@Field("json") String json);

    //巡视数据查询
    @GET("rest/patrol/getXS_ItemDetails_dz")
    Call<JsonObject> getMb(@Query("resourceid") String id);

    //补卡时间选择
    @GET("rest/yw_pda_sign/get")
    Call<JsonObject> signGet(@QueryMap Map<String, String> params);

    //上下班补卡
    @FormUrlEncoded
    @POST("rest/yw_pda_sign/add")
    Call<JsonObject> pdaSign2(@FieldMap Map<String, String> params);

    //设备类型选择
    @GET("rest/yw_pda_xs/getdev")
    Call<JsonObject> getDev(@QueryMap Map<String, String> params);

    //协巡搜索模块
    @GET("rest/yw_pda_xs/getdev_xs")
    Call<JsonObject> getDevXs(@QueryMap Map<String, String> params);

    //协巡创建工单
    @FormUrlEncoded
    @POST("rest/yw_pda_xs/create_bill_xs")
    Call<JsonObject> createBill2(@FieldMap Map<String, String> params);

    //巡视创建工单
    @FormUrlEncoded
    @POST("rest/yw_pda_xs/create_bill")
    Call<JsonObject> pdaCreate(@FieldMap Map<String, String> params);

    //巡视创建状态更改
    @FormUrlEncoded
    @POST("rest/yw_pda_xs/save_xs_dev")
    Call<JsonObject> saveDevType(@FieldMap Map<String, String> params);

    //自主巡视列表
    @GET("rest/yw_pda_xs/getcom_xsuser")
    Call<JsonObject> getCom(@QueryMap Map<String, String> params);

    //查询用户隶属台区
    @GET("rest/yw_pda_xs/getcom_xsuser")
    Call<JsonObject> getMyShop(@Query("userid") String userid);

    //清洗检修列表
    @GET("rest/yw_pda_xs/getlist_qs_jx")
    Call<JsonObject> getQS(@QueryMap Map<String, String> params);

    //智巡首页 统计
    @GET("rest/User_Center/get_xs_bill_st")
    Call<JsonObject> getTJXs(@QueryMap Map<String, String> params);

    //智巡首页 缺陷数量统计
    @GET("rest/User_Center/get_qx_bill_st")
    Call<JsonObject> getTJQx(@QueryMap Map<String, String> params);

    //智巡首页 抢修首页按钮统计
    @GET("rest/User_Center/get_jx_bill_st")
    Call<JsonObject> getTJJx(@QueryMap Map<String, String> params);

    //智巡首页 清洗首页按钮统计
    @GET("rest/User_Center/get_qs_bill_st")
    Call<JsonObject> getTJQs(@QueryMap Map<String, String> params);

    //查看设备当前状态
    @GET("rest/yw_pda_xs/get_xs_state")
    Call<JsonObject> getXsState(@QueryMap Map<String, String> params);

    //设备巡视信息
    @GET("rest/yw_pda_xs/getxs_msg_dev")
    Call<JsonObject> getXsMsg(@QueryMap Map<String, String> params);

    //自主工单数量
    @GET("rest/yw_pda_xs/get_bill_count")
    Call<JsonObject> pdaCount(@QueryMap Map<String, String> params);

    //清洗工单接单
    @FormUrlEncoded
    @POST("rest/yw_pda_xs/jd_qs_jx")
    Call<JsonObject> jdQsJx(@Field("user_id") String user_id, @Field("id") String id);

    //清洗工单提交
    @FormUrlEncoded
    @POST("rest/yw_pda_xs/upload")
    Call<JsonObject> commitQsContent(@Field("jsonparam") String jsonparam);

    //清洗工单详情
    @GET("rest/yw_pda_xs/get_qsjx_detail")
    Call<JsonObject> getQsJxDetail(@Query("id") String id);

    //智巡首页 缺陷数量统计
    @GET("rest/patrol_combine/getQX_XS_XJCount_App")
    Call<JsonObject> getHomeCount(@Query("usercode") String usercode, @Query("userid") String userid, @Query("usertype") String usertype);

    //缺陷详情
    @GET("rest/patrol/getQXDetail_App")
    Call<JsonObject> getQXDetailApp(@Query("id") String id, @Query("parentid") String parentid, @Query("porson") String porson);

    //巡视班组 普通成员
    @GET("rest/patrol/getAppuser_sub")
    Call<JsonObject> getAppUserSub(@Query("userid") String userid, @Query("curpage") String curpage, @Query("pagesize") String pagesize);

    //巡视班组 班组长
    @GET("rest/patrol/getyw_teamuser")
    Call<JsonObject> getYwTeamUser(@Query("user_type") String user_type, @Query("user_id") String user_id);

    //抢修班组 登录人员抢修
    @GET("rest/bug_bill/get_bug_count")
    Call<JsonObject> getBugCount(@QueryMap Map<String, String> params);

    //查询用户隶属台区
    @GET("rest/Aonline/getcom_user_yw")
    Call<JsonObject> getComUser(@Query("userid") String userid);

    //查询供电所隶属台区
    @GET("rest/Aonline/getcom_xsuser")
    Call<JsonObject> getComXSUser(@Query("userid") String user_id);

    //查询供电所隶属台区
    @GET("rest/yw_pda_xs/getcom_xsuser")
    Call<JsonObject> getComXSUser2(@Query("userid") String userid,@Query("user_type") String user_type);

    //查询供电所隶属台区
    @GET("rest/yw_pda_xs/getcom_role_position")
    Call<JsonObject> getComXSUser3(@Query("userid") String userid,@Query("user_type") String user_type);

    //查询用户隶属线路
    @GET("rest/Aonline/getcptlist")
    Call<JsonObject> getPowerCut2(@Query("resourceid") String resourceid);


    //告警历史
    @GET("rest/Alarm/company_history_alarm_yw")
    Call<JsonObject> getAlarm(@Query("company_id") String userid, @Query("seltime") String curpage
            , @Query("alarmtype") String pagesize, @Query("curpage") String pagesize1, @Query("pagesize") String pagesize2, @Query("timetype") String pagesize3);


    //告警详情
    @GET("rest/Alarm/company_history_alarmid")
    Call<JsonObject> getAlarmId(@Query("id") String pagesize);


    //供电所-抢修
    @GET("rest/appqx/getlist_qx_confirm")
    Call<JsonObject> getQxConfirmNew(@QueryMap Map<String, String> params);

    //供电所-抢修详情
    @GET("rest/bug_bill/getdetail")
    Call<JsonObject> getQxDetail(@QueryMap Map<String, String> params);

    //抢修详情
    @GET("rest/bug_bill/getdetail")
    Call<JsonObject> getQXDetail(@Query("record_id") String record_id);

    //供电所-抢修新增
    @FormUrlEncoded
    @POST("rest/appqx/addqx_confirm")
    Call<JsonObject> qxConfirm(@FieldMap Map<String, String> params);

    //巡检版本升级检查
    @GET("http://updates.example/rest/patrol/getAppVersion")
    Call<JsonObject> getAppVersion(@Query("channel") String channel, @Query("platform") String platform);

    //接单
    @FormUrlEncoded
    @POST("rest/bug_bill/confirm_bug")
    Call<JsonObject> confirmBug(@FieldMap Map<String, String> pms);

    //创建缺陷工单
    @FormUrlEncoded
    @POST("rest/bug_bill/create_bug_bill")
    Call<JsonObject> createQx(@FieldMap Map<String, String> params);

    //抢修处理提交
    @FormUrlEncoded
    @POST("rest/bug_bill/upload_dobug")
    Call<JsonObject> uploadBug(@FieldMap Map<String, String> params);

    //获取抢修设备上传图片
    @GET("rest/appqx/get_jzjkqx_filelist")
    Call<JsonObject> getFileList(@Query("id") String url);

    //获取首张抢修图片
    @GET("rest/appqx/get_jzjkqx_file")
    Call<JsonObject> getFile(@Query("DOC_OID") String url);


    //上传维修抢修图片
    @FormUrlEncoded
    @POST("rest/htf_r/save_htf_all")
    Call<JsonObject> uploadPic(@FieldMap Map<String, String> params);

    //发送巡视照片
    @FormUrlEncoded
    @POST("rest/patrol/uploadPic_json_all")
    Call<JsonObject> uploadPic(@Field("picjson") String json);

    //获取 维修抢修图片
    @GET("rest/htf_r/sel_pic_htf")
    Call<JsonObject> getPicDetail(@Query("resource_id") String resource_id);


    //发送抢修变动内容
    @FormUrlEncoded
    @POST("rest/appqx/setqxcontent_App")
    Call<JsonObject> commitQXContent(@Field("jsonparam") String jsonparam);

    //消息 删除
    @FormUrlEncoded
    @POST("rest/yw_push_msg/del_pushmsg")
    Call<JsonObject> delPushMsg(@FieldMap Map<String, String> pms);


    //消息 已读单个
    @FormUrlEncoded
    @POST("rest/yw_push_msg/read_pushmsg")
    Call<JsonObject> readPushMsg(@FieldMap Map<String, String> pms);

    //消息 列表
    @GET("rest/yw_push_msg/get_push_msglist")
    Call<JsonObject> getPushMsg(@QueryMap Map<String, String> pms);

    //抢修队消息
    @GET("rest/bug_bill/getlist_page")
    Call<JsonObject> getQXListApp(@QueryMap Map<String, String> pms);

    //自主巡视提交内容
    @FormUrlEncoded
    @POST("rest/yw_pda_xs/upload_subqx")
    Call<JsonObject> uploadQiangxiu(@Field("jsonparam") String jsonparam);

    //自主巡视 历史提交内容
    @GET("rest/yw_pda_xs/get_detail_subqx")
    Call<JsonObject> getQiangxiu(@QueryMap Map<String, String> pms);

    //自主巡视 提交列表
    @GET("rest/yw_pda_xs/getlist_subqx")
    Call<JsonObject> getQiangxiuList(@QueryMap Map<String, String> pms);

    //自主巡视 创建工单
    @FormUrlEncoded
    @POST("rest/yw_pda_xs/create_bill_subqx")
    Call<JsonObject> pdaCreateQiangxiu(@FieldMap Map<String, String> params);


    //交接班 交接班内容
    @GET("rest/job_handover/sel")
    Call<JsonObject> getjiaojie(@QueryMap Map<String, String> pms);

    //交接班 详情
    @GET("rest/job_handover/get")
    Call<JsonObject> getJiaojieDetail(@QueryMap Map<String, String> pms);

    //交接班 告警
    @GET("rest/job_handover/get_alarm_count")
    Call<JsonObject> getJiaoJieAlarm(@QueryMap Map<String, String> pms);

    //交接班抢修
    @GET("rest/job_handover/Get_Qx")
    Call<JsonObject> getJiaoJieQx(@QueryMap Map<String, String> pms);

    //交接班 工作票
    @GET("rest/job_handover/Get_Bill")
    Call<JsonObject> getJiaoJieGzp(@QueryMap Map<String, String> pms);

    //交接班 提单
    @GET("rest/job_handover/getnotice_list")
    Call<JsonObject> getJiaoJieTd(@QueryMap Map<String, String> pms);

    //交接班 上传附件
    @Multipart
    @PUT("rest/job_handover/save")
    Call<JsonObject> jiaojieSave(@Part List<MultipartBody.Part> files);

    //补卡列表
    @GET("rest/yw_pda_sign/getlist")
    Call<JsonObject> pdasignListGet(@QueryMap Map<String, String> pms);

    //考勤审批
    @FormUrlEncoded
    @POST("rest/yw_pda_sign/do_Supplement")
    Call<JsonObject> bukaDo(@FieldMap Map<String, String> params);

    //补卡删除
    @FormUrlEncoded
    @POST("rest/yw_pda_sign/del_supplement")
    Call<JsonObject> bukaDel(@FieldMap Map<String, String> params);

    //补卡 补卡记录
    @GET("rest/yw_pda_sign/getSupplement_list")
    Call<JsonObject> getBukaRecord(@QueryMap Map<String, String> pms);

    //补卡 补卡记录详情
    @GET("rest/yw_pda_sign/getSupplement_detail")
    Call<JsonObject> getBukaRecordDetail(@QueryMap Map<String, String> pms);

    //补卡 添加
    @FormUrlEncoded
    @POST("rest/yw_pda_sign/add_Supplement")
    Call<JsonObject> addBuka(@FieldMap Map<String, String> params);

    //抢修灾情图片
    @FormUrlEncoded
    @POST("rest/patrol/uploadPic1_App2")
    Call<JsonObject> uploadEmergPic2(@Field("picstring1") String Str1, @Field("picstring2") String Str2, @Field("picstring3") String Str3
                                     , @Field("taskId") String taskId, @Field("type") String type, @Field("porson") String porson);

    //抢修队维修接单
    @FormUrlEncoded
    @POST("rest/bug_bill/begindo_bug")
    Call<JsonObject> doingBug(@FieldMap Map<String, String> params);

    //抢修队维修
    @FormUrlEncoded
    @POST("rest/bug_bill/take_bug")
    Call<JsonObject> takeBug(@FieldMap Map<String, String> params);

    //更改案件
    @FormUrlEncoded
    @POST("rest/yw_pda_xs/update_field_value")
    Call<JsonObject> updateCaseField(@FieldMap Map<String, String> params);

    //获取案件
    @GET("rest/yw_pda_xs/get_case_field")
    Call<JsonObject> getCase(@QueryMap Map<String, String> params);

    //导航信息
    @FormUrlEncoded
    @POST("rest/sgxm/upload_location")
    Call<JsonObject> uploadLocation(@FieldMap Map<String, String> params);

    //上传导航信息
    @FormUrlEncoded
    @POST("rest/patrol/update_lon_lat")
    Call<JsonObject> uploadLocationYW(@FieldMap Map<String, String> params);

    //创建RFID卡
    @FormUrlEncoded
    @POST("rest/yw_rfid/create")
    Call<JsonObject> createCard(@FieldMap Map<String, String> params);

    //删除RFID卡
    @FormUrlEncoded
    @POST("rest/yw_rfid/del")
    Call<JsonObject> delCard(@FieldMap Map<String, String> params);

    //查询台区信息
    @GET("rest/patrol/getev_ssdata")
    Call<JsonObject> getEvSSData(@Query("subid") String mb);

    //根据台区名查询信息
    @GET("rest/devtree/loadtree_by_subid")
    Call<JsonObject> getCompanyTree(@QueryMap Map<String, String> params);

    //查询附件
    @GET("rest/job_handover/sel_file_htf")
    Call<JsonObject> getFujian(@QueryMap Map<String, String> params);

    //加载附件图片
    @GET("rest/job_handover/load_file_htf")
    Call<JsonObject> getFujianFile(@QueryMap Map<String, String> params);


    //删除维修抢修图片
    @FormUrlEncoded
    @POST("rest/htf_r/del_htf")
    Call<JsonObject> deletePicDetail(@FieldMap Map<String, String> params);
}
