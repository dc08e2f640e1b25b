/*
 * Central table of server endpoint paths and a few shared values for the app's network, media and
 * file code. One base address is fetched from MyTools when the class initializes. A handful of
 * picture constants are joined to it at that moment and are full addresses, while most others are
 * bare "rest/..." paths that the calling code must prefix itself. The user-type codes, page size,
 * activity request codes and a storage folder path sit alongside them. Every field is final, so no
 * call order is required beyond Java's own static initialization.
 */
package com.velrevio.sgj.oper.utils;

import android.os.Environment;

/**
 * Every field is static and final. Fields set from plain string or int literals are constant
 * variables, so reading them does not run this class's initializer. Reading URL, WORD_DIR or any
 * URL-joined field does run it, which calls MyTools.getUrl() and
 * Environment.getExternalStorageDirectory() once. If either call throws, the class fails to
 * initialize and every later access to those fields fails as well.
 */
public class Constants {

    /**
     * Read once at class initialization, so later changes to whatever MyTools.getUrl() returns do
     * not reach this field or the joined constants below. It must stay declared above every field
     * that concatenates it, since Java rejects a simple-name forward reference in a static
     * initializer.
     */
    public final static String URL = MyTools.getUrl();
    /**
     * User-type codes are kept as strings, so compare them with equals rather than == or numeric
     * checks.
     */
    public final static String YW_CHARGER_USER_TYPE = "2";
    public final static String YW_NORMAL_USER_TYPE = "3";
    public static final String CODE_RELOGIN = "temp6";

    /**
     * Held as the string "6" rather than an int, so arithmetic on it needs Integer.parseInt first.
     */
    public static final String PAGE_SIZE = "6";

    /**
     * One of the few absolute addresses. The base URL is joined directly with the path and no
     * separator is added, so any separator must already be part of the value getUrl returns.
     */
    public static final String URL_GET_PIC = URL + "rest/sgxm/get_pic";

    /**
     * These two share the same trailing comment but point to different paths under
     * rest/patrol_combine, one ending in _page_pda and one in _pda. Choose between them by path,
     * not by comment.
     */
    public final static String URL_RECORD_DATA = "rest/patrol_combine/getbdxsList_sweep_page_pda";// 巡检一户一档巡检记录
    public final static String URL_UPDATE_GETBDXSLIST = "rest/patrol_combine/getbdxsList_pda"; // 巡检一户一档巡检记录

    /**
     * Constants without the URL prefix are relative paths. One sent as-is would not reach the
     * server unless the calling code prepends the base address.
     */
    public final static String URL_XS_PLAN_LIST = "rest/patrol/getbdxsList_all";
    public final static String URL_XS_POST_PIC = "rest/patrol/uploadPic_json_all";
    public final static String URL_UPLOAD_ALL = "rest/patrol/save_xs_all";
    public final static String URL_UPDATE_XSCL = "rest/patrol/xscl";
    public final static String URL_UPLOAD_SWEEP = "rest/patrol/sweep_code_do";
    public final static String URL_UPLOAD_LOCATION = "rest/patrol/update_lon_lat";
    public final static String URL_GET_XS_DATA = "rest/patrol/getbdxsList_msg";
    public final static String URL_UPDATE_BDXXSJD = "rest/patrol/updatebdxsJD";
    public final static String URL_GET_SWEEP = "rest/patrol/getbdxsList_sweep_msg";

    public final static String URL_XS_LIST = "rest/patrol/getbdxsList_cal";
    public final static String URL_GETQXLIST = "rest/patrol/getQXList";
    /**
     * Holds the same path as URL_GET_QX_DETAIL further down. The two are separate fields, so
     * editing one does not change the other.
     */
    public final static String URL_QX_DETAIL = "rest/bug_bill/getdetail";
    public final static String URL_GETQXDETAIL_APP = "rest/patrol/getQXDetail_App";



    /**
     * This is a relative path under rest/patrol, while the _NEW variant below is a full address
     * under rest/appqx. They are different endpoints, not one endpoint in two forms.
     */
    public final static String URL_GETADPICSINGLE_APP = "rest/patrol/getAdpicSingle_App";
    public final static String URL_GETADPICSINGLE_APP_NEW = URL + "rest/appqx/getAdpicSingle_App";
    public final static String URL_GETQXLIST_APP = "rest/appqx/getQXList_App";



    public final static String URL_UPDATEJD = "rest/patrol/updateJD_App";
    public final static String URL_SETQXCONTENT_APP = "rest/appqx/setqxcontent_App";
    public final static String URL_UPLOADPIC1_APP = "rest/patrol/uploadPic1_App";
    public final static String URL_UPLOADPIC1_APP2 = "rest/patrol/uploadPic1_App2";
    /**
     * These three picture constants are full addresses built from URL, unlike the upload and
     * create paths around them, so they must not be prefixed a second time.
     */
    public static final String URL_GET_PIC_DETAIL_PIC = URL + "rest/htf_r/getpicSingle_htf";
    public static final String URL_GET_XJQS_PIC = URL + "rest/yw_pda_xs/getpic";
    public static final String URL_GET_QIANGXIU_PIC = URL + "rest/yw_pda_xs/getpic_subqx";

    public static final String URL_QX_CONFIRM = "rest/appqx/addqx_confirm";
    public static final String URL_GET_XS_MSG = "rest/yw_pda_xs/getxs_msg_dev";
    public static final String URL_PDA_SIGN = "rest/yw_pda_sign/add";
    public static final String URL_PDA_SIGN_GET = "rest/yw_pda_sign/get";
    public static final String URL_GET_QX_CONFIRM_NEW = "rest/appqx/getlist_qx_confirm";
    public static final String URL_GET_CONFIRM_QX_PIC = URL + "rest/appqx/getpic_qx_confirm";
    public static final String URL_PDA_SIGN_LIST_GET = "rest/yw_pda_sign/getlist";
    public static final String URL_DOING_BUG = "rest/bug_bill/begindo_bug";
    public static final String URL_TAKE_BUG = "rest/bug_bill/take_bug";
    public static final String URL_PDA_GET_DEV = "rest/yw_pda_xs/getdev";
    public static final String URL_PDA_GET_CASE_FIELD = "rest/yw_pda_xs/get_case_field";
    /**
     * Relative like the rest, so login also depends on the caller adding the base address.
     */
    public static final String URL_LOGIN = "rest/sgxm/login_SG";

    public static final String URL_PDA_GET_DEVXS = "rest/yw_pda_xs/getdev_xs";
    public static final String URL_PDA_UPDATE_CASE_FIELD = "rest/yw_pda_xs/update_field_value";
    public static final String URL_PDA_CREATE = "rest/yw_pda_xs/create_bill";
    public static final String URL_PDA_CREATE_QIANGXIU = "rest/yw_pda_xs/create_bill_subqx";
    public static final String URL_GET_QSJX_DETAIL = "rest/yw_pda_xs/get_qsjx_detail";
    public static final String URL_PDA_COUNT = "rest/yw_pda_xs/get_bill_count";
    public static final String URL_PDA_QS_UPLOAD = "rest/yw_pda_xs/upload";
    public static final String URL_GET_QIANGXIU = "rest/yw_pda_xs/get_detail_subqx";
    public static final String URL_SAVE_SX_DEVTYPE = "rest/yw_pda_xs/save_xs_dev";
    public static final String URL_GET_XS_STATE = "rest/yw_pda_xs/get_xs_state";
    public static final String URL_GET_LIST_QS = "rest/yw_pda_xs/getlist_qs_jx";
    public static final String URL_GET_LIST_QIANGXIU = "rest/yw_pda_xs/getlist_subqx";
    public static final String URL_JD_QS = "rest/yw_pda_xs/jd_qs_jx";
    public static final String URL_UPLOAD_QIANGXIU = "rest/yw_pda_xs/upload_subqx";

    /**
     * A complete address that does not use URL, so changing the value from MyTools leaves this
     * version lookup pointed at its own fixed host.
     */
    public static final String URL_GET_APP_VERSION = "http://app-server.example/rest/patrol/getAppVersion";
    /**
     * Relative path to a package file rather than a rest endpoint, so it still needs a base
     * address prepended.
     */
    public static final String URL_APP_CHECK_UPDATE = "app/gcjx/app-debug.apk";

    public static final String URL_MODIFY_PASSWORD = "rest/mainpage/updatepwd_phone";//修改密码
    public static final String URL_GET_STATE = "rest/User_Center/get_state";
    public static final String URL_DEAL_CHANGE = "rest/yw_checkin/deal_change";//处理交替申请
    public static final String URL_CONFIRM_FINISH_BILL = "rest/sgxm/qr_bill";//维修确认完成
    public static final String URL_DELETE_PIC_DETAIL = "rest/htf_r/del_htf";//删除图纸
    public static final String URL_GET_PIC_DETAIL = "rest/htf_r/sel_pic_htf";//获取图纸
    public static final String URL_UPLOAD_PIC = "rest/htf_r/save_htf_all";//上传图纸
    public static final String URL_GET_FILE = "rest/appqx/get_jzjkqx_file";//获取文件路径
    public static final String URL_GET_FUJIAN = "rest/job_handover/sel_file_htf";//获取文件路径
    public static final String URL_GET_FILE_LIST = "rest/appqx/get_jzjkqx_filelist";//获取附件
    public static final String URL_GET_FUJIAN_FILE = "rest/job_handover/load_file_htf";//获取附件


    public final static String URL_GET_BILL_LIST = "rest/sgxm/bill_List_category";
    public final static String URL_GET_BILL_DETAIL = "rest/sgxm/get_Bill_Msg";
    public final static String URL_BILL_WORK = "rest/sgxm/work_bill";
    public final static String URL_GET_TAB_COUNT = "rest/sgxm/calcount_status";
    /**
     * Same final segment as URL_READ_NEWS below, but under rest/sgxm instead of rest/yw_push_msg,
     * so the two are different endpoints. The same holds for URL_DELETE_MSG and URL_DEL_PUSH_MSG.
     */
    public final static String URL_READ_MSG = "rest/sgxm/read_pushmsg";
    public final static String URL_GET_SCHEDULE_FLAG = "rest/User_Center/get_Schedule_flag";//查询总进度
    public final static String URL_GET_ONE_SCHEDULE = "rest/User_Center/get_Schedule";//查询总进度
    public final static String URL_GET_NEWS = "rest/sgxm/get_push_msglist";
    public final static String URL_GET_WORKHOUR = "rest/User_Center/get_workhour";//查看工时统计
    public final static String URL_GET_WORKTIME = "rest/User_Center/get_worktime";//获取工时统计
    public final static String URL_GET_ROLE_P = "rest/User_Center/get_role_position";//获取角色职位列表
    public final static String URL_GET_BILL_LIST_PAGE = "rest/sgxm/bill_page_msg";
    public final static String URL_GET_CONTACT = "rest/User_Center/get_addressbook";
    public final static String URL_READ_BILL = "rest/sgxm/read_bill";//已阅
    public final static String URL_GET_USER_BYR = "rest/User_Center/get_user_byr";

    public final static String URL_BILL_ARRIVAL = "rest/sgxm/arrive_bill";//已到达

    /**
     * Full address built from URL, as with the other picture getters, while the fields around it
     * stay relative.
     */
    public final static String URL_GET_CONTACT_PIC = URL + "rest/User_Center/gethead_picture";
    public final static String URL_BILL_DELAY = "rest/sgxm/dwx_bill";
    public final static String URL_BACK_BILL = "rest/sgxm/rollback_bill";

    public final static String URL_COMMENT = "rest/sgxm/evaluation_bill";

    public final static String URL_FINISH_BILL = "rest/sgxm/cancle_bill";//完成
    public final static String URL_GET_BILL_LIST_YW_HOME = "rest/sgxm/yw_head";
    public final static String URL_GET_SG_MAINPAGE = "rest/sgxm/sg_leader_head";
    public final static String URL_GET_SHOPER_MAINPAGE = "rest/sgxm/bill_status_cal";
    public final static String URL_ADD_RECORD = "rest/yw_checkin/add_record";
    public final static String URL_UPDATE_RECORD = "rest/yw_checkin/update_record";
    public final static String URL_DEL_RECORD = "rest/yw_checkin/del_record";
    public final static String URL_GET_RECORD = "rest/yw_checkin/get_record";
    public final static String URL_GET_WORKTIME_MONTH = "rest/User_Center/get_worktime_month";//获取工时统计
    public final static String URL_ADD_GROUP = "rest/yw_checkin/add_shift_record";
    public final static String URL_GET_GROUP = "rest/yw_checkin/get_shift_record";
    public final static String URL_CHECK_USER_RECORD = "rest/yw_checkin/check_same_record";
    public final static String URL_DEL_GROUP = "rest/yw_checkin/del_shift";
    public final static String URL_MODIFY_GROUP = "rest/yw_checkin/update_shift";
    public final static String URL_GET_PAIBAN_USER = "rest/yw_checkin/get_user";
    public final static String URL_GET_CHANGE_COUNT = "rest/yw_checkin/get_change_nodo_count";
    public final static String URL_GET_CHANGE = "rest/yw_checkin/get_change";//查看交替申请
    public final static String URL_DEL_CHANGE = "rest/yw_checkin/delete_change";//删除申请
    public final static String URL_GET_NEWS_CHANGE = "rest/yw_checkin/get_change_nodo";//查询新申请记录
    public final static String URL_GET_SCHEDULE = "rest/yw_checkin/get_schedule";
    public final static String URL_GET_SCHE_FLAG = "rest/yw_checkin/get_schedule_flag";//查询总时间
    public final static String URL_GET_SCHEDULE_RESOURCE = "rest/yw_checkin/get_schedule_resourceid";
    public final static String URL_GET_SCHEDULE_USER = "rest/yw_checkin/get_schedule_userid";
    public final static String URL_GET_ORDER = "rest/sgxm/jd_bill";
    public final static String URL_CREATE_CARD = "rest/yw_rfid/create";
    public final static String URL_DEL_CARD = "rest/yw_rfid/del";
    public final static String URL_POWER_CUT2 = "rest/Aonline/getcptlist";
    public final static String URL_GETCOM_USER = "rest/Aonline/getcom_user_yw";
    public final static String URL_GET_REPAIR_TYPE = "rest/sgxm/getwxtime_list";//查询维修类型
    public final static String URL_GET_BAOYANG = "rest/sgxm/getitems";//查询保养项目
    public final static String URL_CREATE_CHANGE = "rest/yw_checkin/create_change";//发起交替申请
    public final static String URL_CREATE_SCHEDULE = "rest/yw_checkin/create_schedule";//创建排班
    public final static String URL_BAOYANG_COMMIT = "rest/sgxm/save_Bill_by";//保养提交
    public final static String URL_CREATE_BILL = "rest/sgxm/createbill";//创建故障（抢险）单
    public final static String URL_UPDATE_LOCATION = "rest/sgxm/upload_location";
    public final static String URL_DELETE_MSG = "rest/sgxm/del_pushmsg";
    public final static String URL_ADD_RECORD_RULE = "rest/yw_checkin/add_record_rule";//常规排班
    public final static String URL_DWX_TIME = "rest/sgxm/get_dwx_timelist";

    /**
     * These rest/yw_push_msg paths are separate from the rest/sgxm message paths (URL_GET_NEWS,
     * URL_READ_MSG, URL_DELETE_MSG), even though their final segments match.
     */
    public final static String URL_GTE_PUSH_MSG = "rest/yw_push_msg/get_push_msglist";
    public final static String URL_DEL_PUSH_MSG = "rest/yw_push_msg/del_pushmsg";
    public final static String URL_READ_NEWS = "rest/yw_push_msg/read_pushmsg";

    //查看我的考勤申请记录
    public final static String URL_DO_STATE = "rest/User_Center/do_state";

    /**
     * The handover paths here share the rest/job_handover prefix with URL_GET_FUJIAN and
     * URL_GET_FUJIAN_FILE above. Those two sit next to rest/appqx file paths that carry the same
     * comments.
     */
    public final static String URL_GET_JIAOJIE_DETAIL = "rest/job_handover/get";

    //其他
    public final static String URL_GET_USER_WORKTIME = "rest/yw_checkin/get_userid_worktime";
    public final static String URL_GET_JIAOJIE_ALARM = "rest/job_handover/get_alarm_count";
    public final static String URL_GET_JIAOJIE_TD = "rest/job_handover/getnotice_list";
    //交接班
    public static final String URL_GET_JIAOJIE_SAVE = "rest/job_handover/save";
    public static final String URL_GET_JIAOJIE_SEL = "rest/job_handover/sel";
    public static final String URL_GET_JIAOJIE_GZP = "rest/job_handover/Get_Bill";
    public static final String URL_GET_JIAOJIE_QX = "rest/job_handover/Get_Qx";
    public static final String URL_GET_MODEL_ALL = "rest/patrol/getxs_model_item";
    public static final String URL_GET_ITEM = "rest/patrol/get_xsmodel_resourceid";
    public static final String URL_GETEV_SSDATA = "rest/patrol/getev_ssdata";

    public static final String URL_GETAPPUSER_SUB = "rest/patrol/getAppuser_sub";
    public static final String URL_GET_YW_TEAM_USER = "rest/patrol/getyw_teamuser";
    /**
     * Holds the same path as URL_GET_COM below, so both reach one endpoint. They are separate
     * fields, so changing one leaves the other as it is.
     */
    public static final String URL_GET_MY_SHOP = "rest/yw_pda_xs/getcom_xsuser";
    public static final String URL_GET_MB = "rest/patrol/getXS_ItemDetails_dz";
    public static final String URL_SAVE_DATA = "rest/patrol/Save_ItemDetails_dz";
    /**
     * The first of these bill-creation paths is under rest/patrol and the second under
     * rest/yw_pda_xs. URL_CREATE_BILL, URL_PDA_CREATE and URL_CREATE_QX are further distinct
     * endpoints, so pick by path rather than by similar names.
     */
    public static final String URL_CREEATE_BILL = "rest/patrol/SaveXS_BILL_ID";
    public static final String URL_CREEATE_BILL2 = "rest/yw_pda_xs/create_bill_xs";
    public static final String URL_CREATE_BILL_Y = "rest/patrol/sweep_firstcode_do";
    public static final String URL_GET_USER = "rest/User_Center/check_user_role_position";
    public static final String URL_GET_BUKA_RECORD = "rest/yw_pda_sign/getSupplement_list";
    public static final String URL_GET_BUKA_RECORD_DETAIL = "rest/yw_pda_sign/getSupplement_detail";
    public static final String URL_BUKA_DO = "rest/yw_pda_sign/do_Supplement";
    public static final String URL_BUKA_DEL = "rest/yw_pda_sign/del_supplement";
    public static final String URL_ADD_BUKA = "rest/yw_pda_sign/add_Supplement";
    public static final String URL_GET_GET_INFO = "rest/User_Center/get_user_detail";
    public static final String URL_GET_UPDATE_INFO = "rest/User_Center/update_customer";

    public static final String URL_GET_COM = "rest/yw_pda_xs/getcom_xsuser";
    public static final String URL_GET_TJ_XS = "rest/User_Center/get_xs_bill_st";
    public static final String URL_GET_TJ_QX = "rest/User_Center/get_qx_bill_st";


    public static final String URL_GET_CPMPANY_TREE = "rest/devtree/loadtree_by_subid";
    public static final String URL_ALARM = "rest/Alarm/company_history_alarm_yw";
    public static final String URL_ALARM_ID = "rest/Alarm/company_history_alarmid";
    public static final String URL_CREATE_QX = "rest/bug_bill/create_bug_bill";
    /**
     * Same path as URL_GET_XS_PDA_COUNT below: two fields, one endpoint.
     */
    public static final String URL_GET_PDA_COUNT = "rest/patrol_combine/getxs_pda_count";




    public static final String URL_GET_WORKHOUR_THREEDAY = "rest/User_Center/get_workhour_threedays";//获取工时统计

    public static final String URL_GET_TEAM_USER = "rest/sgxm/get_teamuser";//搜索组成员

    public static final String URL_GET_TJ_JX = "rest/User_Center/get_jx_bill_st";//完成统计
    public static final String URL_GET_TJ_QS = "rest/User_Center/get_qs_bill_st";//完成统计

    public static final String URL_GET_XS_PDA_COUNT = "rest/patrol_combine/getxs_pda_count";//完成统计

    public static final String URL_GET_QX_DETAIL = "rest/bug_bill/getdetail";//抢险详情

    public static final String URL_UPLOAD_BUG = "rest/bug_bill/upload_dobug";//上传抢险处理

    /**
     * Full address built from URL, unlike the other rest/bug_bill paths next to it, so callers use
     * it without adding the base.
     */
    public static final String URL_QX_GET_PIC_BUG = URL + "rest/bug_bill/getpic_bug";//抢险详情

    public static final String URL_QX_BUG_COUNT = "rest/bug_bill/get_bug_count";//抢险数量
    public static final String URL_GETQXLIST_PAGE = "rest/bug_bill/getlist_page";//抢险列表
    public static final String URL_QX_CONFIRM_BUG = "rest/bug_bill/confirm_bug";//确认抢险




    /**
     * Request codes for startActivityForResult. The two values differ so onActivityResult can tell
     * these two results apart, and they must not clash with other request codes used in the same
     * activity or fragment.
     */
    public final static int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    public final static int REQUEST_CODE_PICK_IMAGE = 200;
    /**
     * Computed once at class initialization from the external storage directory's absolute path.
     * The trailing slash lets file names be appended directly. Nothing here creates the directory,
     * so code writing into it has to make sure it exists.
     */
    public static final String WORD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yunwei/file/";


}
