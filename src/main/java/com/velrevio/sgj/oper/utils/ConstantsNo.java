/*
 * Gathers the app's shared constants: server endpoint addresses, a relogin code, a page size, user
 * type codes, activity request codes and a local storage directory. Nearly every endpoint is the
 * base from MyTools.getUrl() joined with a relative path. All computed fields are set once, top to
 * bottom, when the class is initialized. Nothing here sends requests or checks that a path exists;
 * callers just read the fields. The first read of any computed field, whether an endpoint or
 * WORD_DIR, triggers that initialization, which also queries external storage.
 */
package com.velrevio.sgj.oper.utils;

import android.os.Environment;

/**
 * Declares only static fields, with no methods and no constructor, so Java supplies a public
 * no-argument one; every use goes through the class name.
 */
public class ConstantsNo {
    /**
     * A compile-time constant, like PAGE_SIZE, the user type codes and the two int request codes.
     * Its value is copied into each class that reads it, so those readers must be rebuilt after a
     * change, and reading it does not initialize this class.
     */
    public static final String CODE_RELOGIN = "temp6";
    /**
     * Stored as text rather than a number; code that needs a count must parse it, e.g.
     * Integer.parseInt(PAGE_SIZE) gives 6.
     */
    public static final String PAGE_SIZE = "6";
    /**
     * Set by one call to MyTools.getUrl() during class initialization and never refreshed, so
     * every field built on it keeps the value returned at that moment. It must stay declared above
     * those fields, since Java rejects a static initializer that reads a static field by simple
     * name before its declaration. If getUrl() returned null, concatenation would give paths
     * beginning with the text "null".
     */
    public static final String URL = MyTools.getUrl();
    /**
     * The relative paths have no leading slash and are appended as they are, so they form valid
     * addresses only when the base ends with "/". A base ending in "/" plus "rest/sgxm/login_SG"
     * gives ".../rest/sgxm/login_SG", while a base without it fuses its last segment with "rest".
     */
    public static final String URL_APP_CHECK_UPDATE = URL + "app/gcjx/app-debug.apk";
    public static final String URL_LOGIN = URL + "rest/sgxm/login_SG";
    public static final String URL_MODIFY_PASSWORD = URL + "rest/mainpage/updatepwd_phone";
    public static final String URL_CREATE_BILL = URL + "rest/sgxm/createbill";
    public static final String URL_GET_REPAIR_TYPE = URL + "rest/sgxm/getwxtime_list";
    /**
     * Same path as URL_GET_COM further down; the two are separate strings, so editing one leaves
     * the other on the old path.
     */
    public static final String URL_GET_MY_SHOP = URL + "rest/yw_pda_xs/getcom_xsuser";
    public static final String URL_GET_SG_MAINPAGE = URL + "rest/sgxm/sg_leader_head";
    public static final String URL_GET_BILL_LIST = URL + "rest/sgxm/bill_List_category";
    public static final String URL_GET_BILL_LIST_YW_HOME = URL + "rest/sgxm/yw_head";
    public static final String URL_GET_BILL_LIST_PAGE = URL + "rest/sgxm/bill_page_msg";
    public static final String URL_GET_BILL_DETAIL = URL + "rest/sgxm/get_Bill_Msg";
    public static final String URL_GET_PIC = URL + "rest/sgxm/get_pic";
    public static final String URL_GET_ORDER = URL + "rest/sgxm/jd_bill";
    public static final String URL_BILL_ARRIVAL = URL + "rest/sgxm/arrive_bill";
    public static final String URL_BILL_DELAY = URL + "rest/sgxm/dwx_bill";
    public static final String URL_BILL_WORK = URL + "rest/sgxm/work_bill";
    public static final String URL_COMMENT = URL + "rest/sgxm/evaluation_bill";
    public static final String URL_DWX_TIME = URL + "rest/sgxm/get_dwx_timelist";
    public static final String URL_FINISH_BILL = URL + "rest/sgxm/cancle_bill";
    public static final String URL_CONFIRM_FINISH_BILL = URL + "rest/sgxm/qr_bill";
    public static final String URL_BACK_BILL = URL + "rest/sgxm/rollback_bill";
    public static final String URL_GET_TEAM_USER = URL + "rest/sgxm/get_teamuser";
    public static final String URL_GET_BAOYANG = URL + "rest/sgxm/getitems";
    public static final String URL_BAOYANG_COMMIT = URL + "rest/sgxm/save_Bill_by";
    /**
     * Shares its last segment with URL_GTE_PUSH_MSG but sits under the sgxm prefix instead of
     * yw_push_msg, so the two are different endpoints; URL_DELETE_MSG and URL_DEL_PUSH_MSG differ
     * the same way.
     */
    public static final String URL_GET_NEWS = URL + "rest/sgxm/get_push_msglist";
    public static final String URL_READ_BILL = URL + "rest/sgxm/read_bill";
    public static final String URL_READ_MSG = URL + "rest/sgxm/read_pushmsg";
    public static final String URL_DELETE_MSG = URL + "rest/sgxm/del_pushmsg";
    /**
     * A different path from URL_UPLOAD_LOCATION, which lives under rest/patrol; pick by path, not
     * by the similar names.
     */
    public static final String URL_UPDATE_LOCATION = URL + "rest/sgxm/upload_location";

    public static final String URL_GET_TAB_COUNT = URL + "rest/sgxm/calcount_status";
    public static final String URL_GET_SHOPER_MAINPAGE = URL + "rest/sgxm/bill_status_cal";

    /**
     * User type codes are strings, so a numeric type must be turned into text before comparing.
     * For example, String.valueOf(2).equals(YW_CHARGER_USER_TYPE) is true, while
     * Integer.valueOf(2).equals(YW_CHARGER_USER_TYPE) is false.
     */
    public static final String YW_CHARGER_USER_TYPE = "2";
    public static final String YW_NORMAL_USER_TYPE = "3";

    public static final String URL_GETAPPUSER_SUB=URL+"rest/patrol/getAppuser_sub";
    public static final String URL_GETEV_SSDATA=URL+"rest/patrol/getev_ssdata";
    public static final String URL_UPDATE_GETBDXSLIST=URL+"rest/patrol_combine/getbdxsList_pda";
    public static final String URL_UPDATE_BDXXSJD=URL+"rest/patrol/updatebdxsJD";
    public static final String URL_JD_QS=URL+"rest/yw_pda_xs/jd_qs_jx";
    public static final String URL_UPDATE_XSCL=URL+"rest/patrol/xscl";
    public static final String URL_GETQXLIST=URL+"rest/patrol/getQXList";
    public static final String URL_GETQXLIST_APP=URL+"rest/appqx/getQXList_App";
    public static final String URL_GETQXLIST_PAGE=URL+"rest/bug_bill/getlist_page";
    public static final String URL_GETQXDETAIL_APP=URL+"rest/patrol/getQXDetail_App";
    public static final String URL_UPDATEJD=URL+"rest/patrol/updateJD_App";
    public static final String URL_UPLOADPIC1_APP=URL+"rest/patrol/uploadPic1_App";
    /**
     * Differs from URL_UPLOADPIC1_APP only by the trailing 2 in the path, so the two reach
     * separate endpoints.
     */
    public static final String URL_UPLOADPIC1_APP2=URL+"rest/patrol/uploadPic1_App2";
    public static final String URL_SETQXCONTENT_APP=URL+"rest/appqx/setqxcontent_App";
    public static final String URL_UPLOAD_QIANGXIU=URL+"rest/yw_pda_xs/upload_subqx";
    public static final String URL_PDA_QS_UPLOAD=URL+"rest/yw_pda_xs/upload";
    /**
     * Same path as URL_QX_DETAIL further down.
     */
    public static final String URL_GET_QX_DETAIL=URL+"rest/bug_bill/getdetail";
    public static final String URL_GET_QSJX_DETAIL=URL+"rest/yw_pda_xs/get_qsjx_detail";
    public static final String URL_GETADPICSINGLE_APP=URL+"rest/patrol/getAdpicSingle_App";
    /**
     * Same last segment as URL_GETADPICSINGLE_APP, but under appqx instead of patrol.
     */
    public static final String URL_GETADPICSINGLE_APP_NEW=URL+"rest/appqx/getAdpicSingle_App";
    public static final String URL_GET_XJQS_PIC=URL+"rest/yw_pda_xs/getpic";
    public static final String URL_GET_QIANGXIU_PIC=URL+"rest/yw_pda_xs/getpic_subqx";
    public static final String URL_GETCOM_USER=URL+"rest/Aonline/getcom_user_yw";
    public static final String URL_ALARM=URL+"rest/Alarm/company_history_alarm_yw";
    public static final String URL_ALARM_ID=URL+"rest/Alarm/company_history_alarmid";
    public static final String URL_XS_POST_PIC=URL+"rest/patrol/uploadPic_json_all";
    public static final String URL_GET_XS_DATA=URL+"rest/patrol/getbdxsList_msg";
    public static final String URL_POWER_CUT2=URL+"rest/Aonline/getcptlist";
    public static final String URL_GET_FILE_LIST=URL + "rest/appqx/get_jzjkqx_filelist";
    public static final String URL_GET_FILE=URL + "rest/appqx/get_jzjkqx_file";

    /**
     * URL_XS_PLAN_LIST, URL_XS_LIST, URL_GET_XS_DATA and URL_UPDATE_GETBDXSLIST all share the
     * getbdxsList stem with different suffixes or prefixes; choosing the wrong one still compiles
     * but calls another server path.
     */
    public static final String URL_XS_PLAN_LIST=URL+"rest/patrol/getbdxsList_all";


    public static final String URL_XS_LIST=URL+"rest/patrol/getbdxsList_cal";


    public static final String URL_GET_YW_TEAM_USER=URL+"rest/patrol/getyw_teamuser";
    /**
     * Not the same path as URL_CREATE_BILL despite the similar name; URL_CREEATE_BILL2 and
     * URL_PDA_CREATE are further separate paths.
     */
    public static final String URL_CREEATE_BILL=URL+"rest/patrol/SaveXS_BILL_ID";
    public static final String URL_CREEATE_BILL2=URL+"rest/yw_pda_xs/create_bill_xs";
    public static final String URL_GET_MB=URL+"rest/patrol/getXS_ItemDetails_dz";
    public static final String URL_SAVE_DATA=URL+"rest/patrol/Save_ItemDetails_dz";
    public static final String URL_UPLOAD_ALL=URL+"rest/patrol/save_xs_all";
    public static final String URL_GET_MODEL_ALL=URL+"rest/patrol/getxs_model_item";

    /**
     * Request codes for results returned to an Activity. The values differ so a result handler can
     * tell the two requests apart, and any new code must differ from both.
     */
    public static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    public static final int REQUEST_CODE_PICK_IMAGE = 200;

    /**
     * The only endpoint not built from URL: its host is fixed in the literal and its path begins
     * with "/", so it does not change with whatever MyTools.getUrl() returns.
     */
    public static final String URL_GET_APP_VERSION=  "http://update.example" + "/rest/patrol/getAppVersion";
    /**
     * Evaluated once at class initialization from the external storage root and ends in "/", so a
     * file name is appended directly, e.g. WORD_DIR + "a.doc". This line does not create the
     * directory, so code writing there must make it first.
     */
    public static final String WORD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yunwei/file/";
    public static final String URL_GET_ITEM=URL+"rest/patrol/get_xsmodel_resourceid";
    public static final String URL_CREATE_BILL_Y=URL+"rest/patrol/sweep_firstcode_do";
    /**
     * Under the patrol_combine prefix, unlike URL_GET_SWEEP and URL_UPLOAD_SWEEP below, which use
     * rest/patrol.
     */
    public static final String URL_RECORD_DATA=URL+"rest/patrol_combine/getbdxsList_sweep_page_pda";
    public static final String URL_GET_SWEEP=URL+"rest/patrol/getbdxsList_sweep_msg";
    public static final String URL_UPLOAD_SWEEP=URL+"rest/patrol/sweep_code_do";
    public static final String URL_UPLOAD_LOCATION=URL+"rest/patrol/update_lon_lat";
    public static final String URL_UPLOAD_PIC=URL+"rest/htf_r/save_htf_all";
    public static final String URL_GET_PIC_DETAIL=URL+"rest/htf_r/sel_pic_htf";
    public static final String URL_GET_PIC_DETAIL_PIC=URL+"rest/htf_r/getpicSingle_htf";
    public static final String URL_DELETE_PIC_DETAIL=URL+"rest/htf_r/del_htf";

    public static final String URL_GET_XS_STATE=URL+"rest/yw_pda_xs/get_xs_state";
    public static final String URL_SAVE_SX_DEVTYPE=URL+"rest/yw_pda_xs/save_xs_dev";
    public static final String URL_GET_XS_MSG=URL+"rest/yw_pda_xs/getxs_msg_dev";
    /**
     * The add, get and getlist sign paths differ only in their last segment, so a typo there still
     * compiles and quietly targets another endpoint.
     */
    public static final String URL_PDA_SIGN=URL+"rest/yw_pda_sign/add";
    public static final String URL_PDA_SIGN_GET=URL+"rest/yw_pda_sign/get";
    public static final String URL_PDA_SIGN_LIST_GET=URL+"rest/yw_pda_sign/getlist";
    public static final String URL_PDA_COUNT=URL+"rest/yw_pda_xs/get_bill_count";

    public static final String URL_PDA_CREATE=URL+"rest/yw_pda_xs/create_bill";
    public static final String URL_PDA_CREATE_QIANGXIU=URL+"rest/yw_pda_xs/create_bill_subqx";

    public static final String URL_PDA_GET_DEV=URL+"rest/yw_pda_xs/getdev";
    public static final String URL_PDA_GET_CASE_FIELD=URL+"rest/yw_pda_xs/get_case_field";
    public static final String URL_PDA_UPDATE_CASE_FIELD=URL+"rest/yw_pda_xs/update_field_value";
    public static final String URL_GET_COM=URL+"rest/yw_pda_xs/getcom_xsuser";
    /**
     * Same path as URL_GET_PDA_COUNT further down.
     */
    public static final String URL_GET_XS_PDA_COUNT=URL+"rest/patrol_combine/getxs_pda_count";
    public static final String URL_GET_QX_CONFIRM_NEW=URL+"rest/appqx/getlist_qx_confirm";
    public static final String URL_QX_CONFIRM=URL+"rest/appqx/addqx_confirm";
    public static final String URL_ADD_GROUP=URL + "rest/yw_checkin/add_shift_record";
    public static final String URL_GET_GROUP=URL + "rest/yw_checkin/get_shift_record";
    public static final String URL_MODIFY_GROUP=URL + "rest/yw_checkin/update_shift";
    public static final String URL_DEL_GROUP=URL + "rest/yw_checkin/del_shift";
    public static final String URL_GET_PAIBAN_USER=URL +"rest/yw_checkin/get_user";
    public static final String URL_ADD_RECORD=URL + "rest/yw_checkin/add_record";
    public static final String URL_UPDATE_RECORD=URL + "rest/yw_checkin/update_record";
    public static final String URL_GET_RECORD=URL + "rest/yw_checkin/get_record";
    public static final String URL_DEL_RECORD=URL + "rest/yw_checkin/del_record";

    public static final String URL_CREATE_SCHEDULE=URL + "rest/yw_checkin/create_schedule";
    public static final String URL_GET_SCHEDULE=URL + "rest/yw_checkin/get_schedule";
    public static final String URL_GET_SCHEDULE_USER=URL + "rest/yw_checkin/get_schedule_userid";

    public static final String URL_GET_LIST_QS=URL + "rest/yw_pda_xs/getlist_qs_jx";
    public static final String URL_GET_LIST_QIANGXIU=URL + "rest/yw_pda_xs/getlist_subqx";

    public static final String URL_CREATE_CARD=URL + "rest/yw_rfid/create";
    public static final String URL_DEL_CARD=URL + "rest/yw_rfid/del";
    public static final String URL_PDA_GET_DEVXS=URL+"rest/yw_pda_xs/getdev_xs";
    public static final String URL_CREATE_CHANGE=URL+"rest/yw_checkin/create_change";
    public static final String URL_GET_CHANGE=URL+"rest/yw_checkin/get_change";
    public static final String URL_DEAL_CHANGE=URL+"rest/yw_checkin/deal_change";
    public static final String URL_GET_PDA_COUNT=URL+"rest/patrol_combine/getxs_pda_count";
    public static final String URL_GET_CONFIRM_QX_PIC=URL+"rest/appqx/getpic_qx_confirm";
    public static final String URL_GET_QIANGXIU=URL +"rest/yw_pda_xs/get_detail_subqx";

    public static final String URL_GET_ONE_SCHEDULE=URL+"rest/User_Center/get_Schedule";
    public static final String URL_GET_SCHEDULE_FLAG=URL+"rest/User_Center/get_Schedule_flag";
    public static final String URL_GET_WORKHOUR_THREEDAY=URL+"rest/User_Center/get_workhour_threedays";
    public static final String URL_GET_TJ_XS=URL+"rest/User_Center/get_xs_bill_st";
    public static final String URL_GET_TJ_QX=URL+"rest/User_Center/get_qx_bill_st";
    public static final String URL_GET_TJ_JX=URL+"rest/User_Center/get_jx_bill_st";
    public static final String URL_GET_TJ_QS=URL+"rest/User_Center/get_qs_bill_st";
    public static final String URL_GET_JIAOJIE_ALARM=URL+"rest/job_handover/get_alarm_count";

    public static final String URL_GET_JIAOJIE_QX=URL+"rest/job_handover/Get_Qx";
    public static final String URL_GET_JIAOJIE_GZP=URL+"rest/job_handover/Get_Bill";
    public static final String URL_GET_JIAOJIE_TD=URL+"rest/job_handover/getnotice_list";
    public static final String URL_GET_JIAOJIE_SAVE=URL+"rest/job_handover/save";
    public static final String URL_GET_JIAOJIE_SEL=URL+"rest/job_handover/sel";
    public static final String URL_GET_CONTACT=URL+"rest/User_Center/get_addressbook";
    public static final String URL_GET_CONTACT_PIC=URL+"rest/User_Center/gethead_picture";

    public static final String URL_GET_UPDATE_INFO=URL+"rest/User_Center/update_customer";
    public static final String URL_GET_GET_INFO=URL+"rest/User_Center/get_user_detail";
    public static final String URL_GET_JIAOJIE_DETAIL=URL+"rest/job_handover/get";
    public static final String URL_GET_WORKHOUR=URL+"rest/User_Center/get_workhour";
    public static final String URL_GET_WORKTIME=URL+"rest/User_Center/get_worktime";
    public static final String URL_CREATE_QX=URL+"rest/bug_bill/create_bug_bill";
    public static final String URL_GET_NEWS_CHANGE=URL+"rest/yw_checkin/get_change_nodo";
    public static final String URL_GET_CHANGE_COUNT=URL+"rest/yw_checkin/get_change_nodo_count";
    public static final String URL_DEL_CHANGE=URL+"rest/yw_checkin/delete_change";

    public static final String URL_GET_USER=URL+"rest/User_Center/check_user_role_position";
    public static final String URL_GET_USER_WORKTIME=URL+"rest/yw_checkin/get_userid_worktime";
    public static final String URL_GET_WORKTIME_MONTH=URL+"rest/User_Center/get_worktime_month";
    public static final String URL_ADD_BUKA=URL+"rest/yw_pda_sign/add_Supplement";
    public static final String URL_GET_BUKA_RECORD=URL+"rest/yw_pda_sign/getSupplement_list";
    public static final String URL_GET_BUKA_RECORD_DETAIL=URL+"rest/yw_pda_sign/getSupplement_detail";
    public static final String URL_BUKA_DO=URL+"rest/yw_pda_sign/do_Supplement";
    public static final String URL_BUKA_DEL=URL+"rest/yw_pda_sign/del_supplement";
    public static final String URL_GET_STATE=URL+"rest/User_Center/get_state";
    public static final String URL_DO_STATE=URL+"rest/User_Center/do_state";
    public static final String URL_GET_SCHEDULE_RESOURCE=URL+"rest/yw_checkin/get_schedule_resourceid";
    public static final String URL_GET_USER_BYR=URL+"rest/User_Center/get_user_byr";
    public static final String URL_GET_ROLE_P=URL + "rest/User_Center/get_role_position";//根据员工id返回岗位id
    public static final String URL_GET_SCHE_FLAG=URL + "rest/yw_checkin/get_schedule_flag";
    public static final String URL_CHECK_USER_RECORD=URL + "rest/yw_checkin/check_same_record";
    public static final String URL_TAKE_BUG=URL+"rest/bug_bill/take_bug";
    public static final String URL_DOING_BUG=URL+"rest/bug_bill/begindo_bug";
    public static final String URL_UPLOAD_BUG=URL+"rest/bug_bill/upload_dobug";
    public static final String URL_QX_DETAIL=URL+"rest/bug_bill/getdetail";
    public static final String URL_QX_CONFIRM_BUG=URL+"rest/bug_bill/confirm_bug";
    public static final String URL_QX_GET_PIC_BUG=URL+"rest/bug_bill/getpic_bug";
    public static final String URL_QX_BUG_COUNT=URL+"rest/bug_bill/get_bug_count";
    public static final String URL_GTE_PUSH_MSG=URL+"rest/yw_push_msg/get_push_msglist";
    public static final String URL_DEL_PUSH_MSG=URL+"rest/yw_push_msg/del_pushmsg";

    public static final String URL_GET_CPMPANY_TREE=URL+"rest/devtree/loadtree_by_subid";
    //交接班
    public static final String URL_GET_FUJIAN=URL+"rest/job_handover/sel_file_htf";
    /**
     * Handover fields such as this one and URL_GET_JIAOJIE_DETAIL all sit under the job_handover
     * prefix, so moving that module's base path means editing each of them separately.
     */
    public static final String URL_GET_FUJIAN_FILE=URL+"rest/job_handover/load_file_htf";

    /**
     * Like every computed field here, it is only valid after URL is set, which holds because it is
     * declared below URL and static initializers run in declaration order.
     */
    public static final String URL_ADD_RECORD_RULE=URL+"rest/yw_checkin/add_record_rule";


}
