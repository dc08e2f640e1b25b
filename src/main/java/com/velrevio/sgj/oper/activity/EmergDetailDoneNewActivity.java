/*
 * Shows one defect record from the server, with its attachments and its earlier confirmation
 * records, and lets the user confirm whether the defect was resolved. The confirmation form
 * (resolved or not, a text description and up to four photos) appears only when the activity is
 * opened with flag "1". onCreate reads the record id from the intent, wires the views in initView,
 * then starts three independent asynchronous requests: initData for the detail and confirmation
 * records, and getDocList for the attachments. Tapping an attachment downloads it once into
 * Constants.WORD_DIR and opens it in an external viewer; canClick, currentPostion and filePath
 * carry state from the tap through the download callbacks. Photo slots are filled through
 * TakePhoto, with tag and flag routing each result to its slot, and commit encodes the slots and
 * form into the qxConfirm request.
 */
package com.velrevio.sgj.oper.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.DocAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.DocBean;
import com.velrevio.sgj.oper.bean.RepairBean;
import com.velrevio.sgj.oper.bean.RepairNewBean;
import com.velrevio.dnx.module_operation.util.MyListView;
import com.velrevio.sgj.oper.custom.PhotoDialog;
import com.velrevio.sgj.oper.imgpicker.ImagePagerActivity;
import com.velrevio.sgj.oper.impl.PhotoListener;
import com.velrevio.sgj.oper.utils.Constants;
import com.velrevio.sgj.oper.utils.FileUtil;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 缺陷详情(包含附件下载后查看)
 */
public class EmergDetailDoneNewActivity extends BaseThemeActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.tv_file)
    TextView tvFile;
    /**
     * Attachment list; its rows are backed by the field list through adapter, and a row tap opens
     * or downloads that attachment.
     */
    @BindView(R.id.lv)
    MyListView lv;
    @BindView(R.id.tv_task_number)
    TextView tvTaskNumber;
    @BindView(R.id.tv_fault_dev)
    TextView tvFaultDev;
    @BindView(R.id.tv_defect_nature)
    TextView tvDefectNature;
    @BindView(R.id.tv_faxian_person)
    TextView tvFaxianPerson;
    @BindView(R.id.tv_defect_content)
    TextView tvDefectContent;
    @BindView(R.id.tv_fasheng_time)
    TextView tvFashengTime;
    @BindView(R.id.tv_jieshu_time)
    TextView tvJieshuTime;
    @BindView(R.id.tv_fault_location)
    TextView tvFaultLocation;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_pic_01)
    ImageView ivPic01;
    @BindView(R.id.iv_pic_02)
    ImageView ivPic02;
    @BindView(R.id.iv_pic_03)
    ImageView ivPic03;
    @BindView(R.id.iv_pic_04)
    ImageView ivPic04;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /**
     * Confirmation description; btn_commit refuses to submit while it is empty, and commit sends
     * it trimmed.
     */
    @BindView(R.id.et_fault_reason)
    EditText etFaultReason;

    /**
     * The four iv_clear_N and iv_pic_0N1 pairs are the user's own photo slots: the clear button
     * resets pathN and the image, and tapping the image starts a new pick for that slot.
     */
    @BindView(R.id.iv_clear_1)
    ImageView ivClear1;
    @BindView(R.id.iv_pic_011)
    ImageView ivPic011;
    @BindView(R.id.iv_clear_2)
    ImageView ivClear2;
    @BindView(R.id.iv_pic_021)
    ImageView ivPic021;
    @BindView(R.id.iv_clear_3)
    ImageView ivClear3;
    @BindView(R.id.iv_pic_031)
    ImageView ivPic031;
    @BindView(R.id.iv_clear_4)
    ImageView ivClear4;
    @BindView(R.id.iv_pic_041)
    ImageView ivPic041;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @BindView(R.id.tv_qx_person)
    TextView tvQxPerson;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    /**
     * Receives one inflated item_repair view per confirmation record returned by getQxConfirmNew.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_push_person)
    TextView tvPushPerson;
    @BindView(R.id.tv_fault_level)
    TextView tvFaultLevel;
    @BindView(R.id.tv_fault_category)
    TextView tvFaultCategory;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    /**
     * Hidden in onCreate together with btnCommit unless the intent flag is "1".
     */
    @BindView(R.id.ll_confir)
    LinearLayout llConfir;
    /**
     * Tapping it opens a chooser that starts route guidance to lat/lon in one of two map apps.
     */
    @BindView(R.id.ll_go)
    LinearLayout llGo;
    @BindView(R.id.rg)
    RadioGroup rg;

    private DocAdapter adapter;

    /**
     * Compressed local paths of the user's photos for slots 1 to 4; empty means no photo. commit
     * sends only slots whose file exists and is non-empty.
     */
    private String path1 = "";
    private String path2 = "";
    private String path3 = "";
    private String path4 = "";
    /**
     * Slot number "1" to "4" of the last tapped photo slot, set before the picker opens and read
     * in takeSuccess to pick the path and view to fill.
     */
    private String tag = "";
    private String flag0 = "";//区分处理和详情，判断详情要不要显示确认按钮
    /**
     * Picture URLs of the detail, added by initData in slot order but only for slots that have a
     * picture, so a URL's index can differ from its slot number. For example, with pictures only
     * in slots 2 and 4 the list has two entries and the slot 4 URL sits at index 1.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * Record id from the intent, used by every request and in every picture URL built here.
     */
    private String id = "";
    /**
     * Filled from the detail reply's committer and end user fields.
     */
    private String createUserId = "";
    private String completeUserId = "";
    /**
     * Attachment beans shared with DocAdapter; getDocList refills it in place so the adapter keeps
     * the same list object.
     */
    private List<DocBean> list = new ArrayList<>();
    /**
     * Row index of the attachment being downloaded; the download callbacks write progress text to
     * this row.
     */
    private int currentPostion = 0;
    /**
     * False from the start of getFileUrl until its download ends or fails, so a second tap cannot
     * overwrite currentPostion and filePath mid-download.
     */
    private boolean canClick = true;
    /**
     * Destination of the current attachment tap. It is set before the download starts, used as the
     * download target, and deleted if the download fails.
     */
    String filePath = "";
    /**
     * "1" or "0" from the radio group, empty until the user checks a button; commit is refused
     * while it is empty.
     */
    private String confirmState = "";
    /**
     * Route destination from the intent, 0 when the extra is missing, used only by the map
     * intents.
     */
    private double lat, lon;

    /**
     * 图片选择
     */
    private TakePhoto takePhoto;
    /**
     * Saved when the permission check answers WAIT, so onRequestPermissionsResult can resume the
     * pending TakePhoto call.
     */
    private InvokeParam invokeParam;

    /**
     * "0" for a gallery pick and "1" for a camera capture, set before TakePhoto is started;
     * takeSuccess reads it because the two sources return their image differently.
     */
    private String flag = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_done);
        // Binding must happen before any bound view is used, including the visibility changes a
        // few lines below.
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "缺陷详情");

        id = getIntent().getStringExtra("id");
        flag0 = getIntent().getStringExtra("flag");
        lon = getIntent().getDoubleExtra("lon",0);
        lat = getIntent().getDoubleExtra("lat",0);
        // Only the flag value "1" keeps the confirmation section; every other value hides both the
        // section and the submit button.
        if(!flag0.equals("1")){//详情页面不要这个确认板块
            llConfir.setVisibility(View.GONE);
            btnCommit.setVisibility(View.GONE);
        }
        //添加内容板块
        initView();

        initData();

        // getDocList's reply calls adapter.notifyDataSetChanged, so initView has to create the
        // adapter before this request starts.
        getDocList();//获取附件list
    }

    /**
     * Sets up the attachment list adapter and its tap handling, and maps the radio buttons to
     * confirmState.
     */
    private void initView() {
        adapter=new DocAdapter(this,list);
        lv.setAdapter(adapter);
        //item点击事件
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // Taps are ignored with a toast while a download is running.
                if(canClick){
                    // The local name joins DOC_NAME and DOC_EXT with a dot, e.g. "report" and
                    // "docx" give "report.docx". This is the same name isFileExit checks when
                    // labelling rows.
                    final String fileName=list.get(i).getDOC_NAME()+"."+list.get(i).getDOC_EXT();
                    File fileDir = new File(Constants.WORD_DIR);
                    // Creates the directory so the download has somewhere to write.
                    if(!fileDir.exists()){
                        fileDir.mkdirs();
                    }
                    String path=Constants.WORD_DIR+fileName;
                    File file=new File(path);
                    // The name comes from the server reply and could contain path parts such as
                    // "../"; any name that resolves outside WORD_DIR is refused before a file is
                    // opened or written.
                    if(!isInsideWordDir(file)){
                        Utils.showTs("下载错误");
                        return;
                    }
                    // Set before both branches because downFile writes to filePath.
                    filePath=path;
                    // A file already on disk is opened without downloading again; otherwise the
                    // row index is stored so progress goes to the tapped row.
                    if(file.exists()){
                        openOffice(file);
                    }else {
                        currentPostion=i;
                        getFileUrl(list.get(i).getDOC_OID());
                    }
                }else {
                    Utils.showTs("请等待下载完成再操作");
                }

            }
        });

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb1 means resolved ("1") and rb2 means not resolved ("0"); the value is sent as
                // confirm_state.
                if(checkedId==R.id.rb1){
                    confirmState="1";
                }else if(checkedId==R.id.rb2){
                    confirmState="0";
                }
            }
        });
    }
    //获取附件list
    private void getDocList(){
        // Fetches the attachment list for id, labels each entry as downloaded or not from the
        // local directory, and replaces the list contents.
        RetrofitManager.getInstance().createReq(ApiService.class)
                .getFileList(id)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A reply without a body leaves the current list untouched.
                        if(response.body()==null){
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jo=new JSONObject(response.body().toString());
                            // Only code "1" is processed; any other code leaves the list as it
                            // was.
                            if(jo.getString("code").equals("1")){
                                JSONArray ja= jo.getJSONArray("msg");
                                if(ja!=null){
                                    Gson g =new Gson();
                                    List<DocBean> lists=g.fromJson(ja.toString(),new TypeToken<List<DocBean>>(){}.getType());
                                    // An empty result shows the "none" text; the list is still
                                    // cleared and refreshed below.
                                    if(lists.size()==0){
                                        tvFile.setText("暂无");
                                    }
                                    for (int i = 0; i < lists.size(); i++) {
                                        String fileName=lists.get(i).getDOC_NAME()+"."+lists.get(i).getDOC_EXT();
                                        // Each row's label comes from whether its file is already
                                        // in WORD_DIR, and its progress text is reset.
                                        if(isFileExit(fileName)){
                                            lists.get(i).setIsDownLoad("已下载(点击查看)");
                                        }else {
                                            lists.get(i).setIsDownLoad("未下载(点击下载)");
                                        }
                                        lists.get(i).setProgress("");
                                    }
                                    // Clearing and refilling the same object keeps the adapter's
                                    // reference valid before the refresh.
                                    list.clear();
                                    list.addAll(lists);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Network failures are ignored and the list keeps its earlier contents.
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                    }
                });
    }
    //判断指定路径文件是否存在
    public  boolean isFileExit(String fileName) {
        // Returns true only when the directory exists, the file resolves inside it and the file
        // exists.
        File fileDir = new File(Constants.WORD_DIR);
        if(!fileDir.exists()){
            return false;
        }
        String filePath=Constants.WORD_DIR+fileName;
        File file=new File(filePath);
        if(isInsideWordDir(file) && file.exists()){
            return true;
        }else {
            return false;
        }
    }
    //判断文件是否位于附件目录内
    private boolean isInsideWordDir(File file) {
        try {
            // Canonical paths resolve "." and ".." parts, so a name like "../x.doc" is compared by
            // where it really points.
            String base = new File(Constants.WORD_DIR).getCanonicalPath();
            // The trailing separator stops sibling directories from matching by prefix: if the
            // base were /a/word, then /a/wordx/f.doc would pass a plain prefix test, but it fails
            // against /a/word/.
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // If a canonical path cannot be computed, the file is treated as outside the
            // directory, so the caller refuses it.
            return false;
        }
    }
    //获取文件链接
    private void getFileUrl(String docid){
        // Locks taps for the whole request and download; every failure branch below sets it back,
        // and the success branch leaves it to downFile's callbacks.
        canClick=false;
        RetrofitManager.getInstance().createReq(ApiService.class)
                .getFile(docid)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if(response.body()==null){
                            canClick=true;
                            Utils.showTs("下载错误");
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jo=new JSONObject(response.body().toString());
                            if(jo.getString("code").equals("1")){
                                // The reply's url field is the download address passed to
                                // downFile.
                                String url=jo.getString("url");
                                //下载文件
                                downFile(url);
                            }else {
                                canClick=true;
                                Utils.showTs("下载错误");
                            }
                        } catch (JSONException e) {
                            canClick=true;
                            Utils.showTs("下载错误");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        canClick=true;
                        Utils.showRequestErrorTs();
                    }
                });
    }
    //下载文件
    private void downFile(String url){
        // Downloads url into filePath with FinalHttp; the callbacks write progress to row
        // currentPostion and open the file when it is complete.
        FinalHttp fh = new FinalHttp();
        fh.download(url, filePath, new AjaxCallBack<File>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onLoading(long count, long current) {
                super.onLoading(count, current);
                // The check on current == 0 also avoids dividing by a zero count. Example:
                // 512 of 2048 bytes gives 25%, and current equal to count gives 100%.
                int progess = current == 0 ? 0 : current != count ? (int) ((current / (float) count) * 100) : 100;
                // Progress text goes to the adapter row, e.g. "25%".
                adapter.setProgress(currentPostion,progess+"%");
            }

            @Override
            public void onSuccess(File file) {
                super.onSuccess(file);
                Utils.showTs("下载成功");
                // Clears the row's progress text, opens the file, then unlocks taps.
                adapter.setProgress(currentPostion,"");
                openOffice(file);
                canClick=true;
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // Removes any partial file, so the next tap does not find it through file.exists
                // and open a broken document.
                new File(filePath).delete();
                Utils.showTs("下载失败"+strMsg);
                canClick=true;
            }
        });
    }
    //打开文件
    private void openOffice(File file){
        // Builds a VIEW intent for the file and hands it to whichever installed app handles its
        // MIME type.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK starts the viewer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 7.0及以上
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority is the package name plus ".demo.provider", which has to match the
            // provider declared in the manifest.
            uri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName()+".demo.provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        // The MIME type follows the file extension; an unknown extension falls back to Word.
        String name = file.getName();
        // Everything after the last dot is lowercased before lookup, e.g. "Plan.PDF" looks up
        // "pdf".
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        intent.setDataAndType(uri, mimeType != null ? mimeType : "application/msword");
        // If no installed app can handle the type, a toast tells the user to install a document
        // viewer.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Utils.showTs("请前往安装wps软件");
        }
    }

    /**
     * Starts two independent requests: one for the defect detail and one for its confirmation
     * records. Neither waits for the other.
     */
    private void initData() {
        //detail
        RetrofitManager.getInstance()
                .createReq(ApiService.class)
                .getQXDetail(id)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if(response.body()==null){
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jo = new JSONObject(response.body().toString());
                            // Only code "1" fills the views; otherwise they keep their layout
                            // defaults.
                            if (jo.getString("code").equals("1")) {
                                JSONObject ja = jo.getJSONObject("msg");
                                Gson g =new Gson();
                                // The msg object is parsed into RepairBean, and each field is
                                // shown behind its label.
                                RepairBean bean = g.fromJson(ja.toString(), RepairBean.class);
                                //数据
                                tvTaskNumber.setText("任务编号：" + bean.getID());
                                tvFaxianPerson.setText("发现者：" +bean.getCOMMITER_NAME());
                                tvFaultLocation.setText("故障地点：" +bean.getFAC_NAME());
                                tvFaultDev.setText("故障设备：" +bean.getDEV_NAME());
                                tvFashengTime.setText("发生时间：" +bean.getOCUR_TIME());
                                tvJieshuTime.setText("结束时间：" +bean.getEND_TIME());
                                tvCreateTime.setText("创建时间：" +bean.getCREATE_TIME());
                                tvRemark.setText("备注：" +bean.getREMARK());

                                tvFaultLevel.setText("故障级别：" +bean.getQXJB());
                                tvFaultCategory.setText("故障类型：" +bean.getQXLX());
                                tvDefectNature.setText("故障性质：" +bean.getQXXZ());
                                tvDefectContent.setText("故障内容：" + bean.getQX_CONTENT());
                                tvQxPerson.setText("抢修人员：" +bean.getEND_USER_NAME());
                                tvDesc.setText("现场反馈描述：" +bean.getCLYJ());
                                // This overwrites the remark set above and shows "无" when REMARK
                                // is null.
                                tvRemark.setText("备注：" +(bean.getREMARK()==null?"无":bean.getREMARK()));
                                //图片
                                String url;
                                // YLZD1 to YLZD4 equal to "1" mark a picture in slots 1 to 4. Each
                                // present slot gets a URL with the record id and orderid 001 to
                                // 004, which is loaded and added to urlList in slot order.
                                if (bean.getYLZD1() != null && bean.getYLZD1().equals("1")) {

                                    url = Constants.URL_GETADPICSINGLE_APP_NEW + "?id=" + id + "&orderid=001";
                                    urlList.add(url);
                                    Glide.with(EmergDetailDoneNewActivity.this).load(url).into(ivPic01);
                                }
                                if (bean.getYLZD2() != null && bean.getYLZD2().equals("1")) {

                                    url = Constants.URL_GETADPICSINGLE_APP_NEW + "?id=" + id + "&orderid=002";
                                    urlList.add(url);
                                    Glide.with(EmergDetailDoneNewActivity.this).load(url).into(ivPic02);
                                }
                                if (bean.getYLZD3() != null && bean.getYLZD3().equals("1")) {

                                    url = Constants.URL_GETADPICSINGLE_APP_NEW + "?id=" + id + "&orderid=003";
                                    urlList.add(url);
                                    Glide.with(EmergDetailDoneNewActivity.this).load(url).into(ivPic03);
                                }
                                if (bean.getYLZD4() != null && bean.getYLZD4().equals("1")) {
                                    url = Constants.URL_GETADPICSINGLE_APP_NEW + "?id=" + id + "&orderid=004";
                                    urlList.add(url);
                                    Glide.with(EmergDetailDoneNewActivity.this).load(url).into(ivPic04);
                                }
                                // Saved from the detail for later use by this screen.
                                createUserId = bean.getCOMMITER();
                                completeUserId = bean.getEND_USER();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                    }
                });
        //获取确认
        Map<String,String> map=new HashMap<>();
        // The confirmation records are requested by defect id under the key qx_id.
        map.put("qx_id",id);
        RetrofitManager.getInstance()
                .createReq(ApiService.class)
                .getQxConfirmNew(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if(response.body()==null){
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jo = new JSONObject(response.body().toString());
                            if (jo.getString("code").equals("1")) {
                                JSONArray ja = jo.getJSONArray("msg");
                                Gson g =new Gson();
                                String url;
                                // Each record gets its own inflated item_repair view. Lookups run
                                // on that view, so its ids do not collide with the activity's
                                // bound fields of the same name.
                                List<RepairNewBean> list = g.fromJson(ja.toString(), new TypeToken<List<RepairNewBean>>(){}.getType());
                                for (int i = 0; i < list.size(); i++) {
                                    View view= LayoutInflater.from(EmergDetailDoneNewActivity.this).inflate(R.layout.item_repair,null);
                                    TextView tvQxPerson= (TextView) view.findViewById(R.id.tv_qx_person);
                                    TextView tvDesc= (TextView) view.findViewById(R.id.tv_desc);
                                    TextView tvJieshuTime= (TextView) view.findViewById(R.id.tv_jieshu_time);
                                    ImageView ivPic1= (ImageView) view.findViewById(R.id.iv_pic_01);
                                    ImageView ivPic2= (ImageView) view.findViewById(R.id.iv_pic_02);
                                    ImageView ivPic3= (ImageView) view.findViewById(R.id.iv_pic_03);
                                    ImageView ivPic4= (ImageView) view.findViewById(R.id.iv_pic_04);

                                    tvQxPerson.setText("确认人员：" +list.get(i).getQX_CONFIRM_USR_name());
                                    tvDesc.setText("确认内容：" +list.get(i).getQX_CONFIRM_CONTENT());
                                    tvJieshuTime.setText("确认时间：" +list.get(i).getCONFIRM_TIME());
                                    //图片
                                    url = Constants.URL_GET_CONFIRM_QX_PIC + "?id=" + list.get(i).getID() + "&orderid=001";
                                    Glide.with(EmergDetailDoneNewActivity.this).load(url).into(ivPic1);

                                    url = Constants.URL_GET_CONFIRM_QX_PIC + "?id=" + list.get(i).getID() + "&orderid=002";
                                    Glide.with(EmergDetailDoneNewActivity.this).load(url).into(ivPic2);

                                    url = Constants.URL_GET_CONFIRM_QX_PIC + "?id=" + list.get(i).getID() + "&orderid=003";
                                    Glide.with(EmergDetailDoneNewActivity.this).load(url).into(ivPic3);

                                    url = Constants.URL_GET_CONFIRM_QX_PIC + "?id=" + list.get(i).getID() + "&orderid=004";
                                    Glide.with(EmergDetailDoneNewActivity.this).load(url).into(ivPic4);

                                    // Record views are appended in reply order below any existing
                                    // content.
                                    llContent.addView(view);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                    }
                });
    }

    /**
     * Handles the map chooser, submit, viewing detail pictures, and clearing or picking photos for
     * the four slots.
     */
    @OnClick({R.id.ll_go,R.id.iv_clear_1, R.id.iv_pic_011, R.id.iv_clear_2, R.id.iv_pic_021, R.id.iv_clear_3, R.id.iv_pic_031, R.id.iv_clear_4, R.id.iv_pic_041, R.id.btn_commit,
            R.id.iv_pic_01, R.id.iv_pic_02, R.id.iv_pic_03, R.id.iv_pic_04})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_go:
                //到地图
                AlertDialog.Builder builder=new AlertDialog.Builder(this);
                // The index the user picks in the list (0 or 1) selects the map app and its URI
                // scheme in the handler below.
                final String[] mapNames={"百度地图","高德地图"};
                builder.setTitle("提示").setMessage("请选择地图").setItems(mapNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(which==0){
                            // The installed check comes first because the custom URI scheme would
                            // find no handler otherwise.
                            if(isAppInstalled("com.baidu.BaiduMap")){
                                Intent intent = new Intent();
                                // The first app takes "lat,lon" as one destination value; the
                                // second takes separate dlat and dlon parameters.
                                intent.setData(Uri.parse("baidumap://map/direction?destination="+lat+","+lon+"&mode=driving"));
                                startActivity(intent);
                            }else {
                                Utils.showTs("请安装百度地图");
                            }
                        }else if(which==1){
                            if(isAppInstalled("com.autonavi.minimap")){
                                Intent intent = new Intent();
                                intent.setData(Uri.parse("androidamap://route?sourceApplication=softname&dlat="+lat+"&dlon="+lon+"&dname=目的地&dev=0&m=0&t=0&showType=1"));
                                startActivity(intent);
                            }else {
                                Utils.showTs("请安装高德地图");
                            }
                        }
                    }
                }).show();
                break;

            case R.id.btn_commit:
                // confirmState is checked before the description, so the user is asked to pick a
                // result first.
                if(confirmState.equals("")){
                    Utils.showTs("请确认是否解决");
                    return;
                }
                if(etFaultReason.getText().toString().equals("")){
                    Utils.showTs("请填写确认的描述");
                    return;
                }
                // commit runs only from the positive button; cancelling leaves the form as it is.
                new AlertDialog.Builder(EmergDetailDoneNewActivity.this)
                        .setTitle("提示")
                        .setMessage("确认提交吗？")
                        .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                commit();

                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
                break;
            case R.id.iv_pic_01:
                // The viewer gets all loaded picture URLs and opens at the tapped slot's picture.
                showSlotPic("001");
                break;
            case R.id.iv_pic_02:
                showSlotPic("002");
                break;
            case R.id.iv_pic_03:
                showSlotPic("003");
                break;
            case R.id.iv_pic_04:
                showSlotPic("004");
                break;
            case R.id.iv_clear_1:
                // Clearing the path makes commit skip the slot, and resource 0 removes the shown
                // image.
                path1 = "";
                ivPic011.setImageResource(0);
                break;
            case R.id.iv_clear_2:
                path2 = "";
                ivPic021.setImageResource(0);
                break;
            case R.id.iv_clear_3:
                path3 = "";
                ivPic031.setImageResource(0);
                break;
            case R.id.iv_clear_4:
                path4 = "";
                ivPic041.setImageResource(0);
                break;
            case R.id.iv_pic_011:
                // tag is set before the dialog so takeSuccess knows which slot the result belongs
                // to.
                tag = "1";
                showPhotoDialog();
                break;
            case R.id.iv_pic_021:
                tag = "2";
                showPhotoDialog();
                break;
            case R.id.iv_pic_031:
                tag = "3";
                showPhotoDialog();
                break;
            case R.id.iv_pic_041:
                tag = "4";
                showPhotoDialog();
                break;
        }
    }

    //提交反馈信息
    private void commit() {
        // Builds a one-element JSON array holding the confirmation (id, user, state, trimmed
        // description and picture list), then sends it.
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",id);
            jsonObject.put("user_id",MyTools.getUserId());
            jsonObject.put("confirm_state",confirmState);
            jsonObject.put("qx_confirm_content",etFaultReason.getText().toString().trim());

            String picstr1 = "", picstr2 = "", picstr3 = "", picstr4 = "";
            File file1 = new File(path1);
            File file2 = new File(path2);
            File file3 = new File(path3);
            File file4 = new File(path4);
            // Only a slot whose path names an existing, non-empty file is Base64-encoded; an unset
            // slot keeps an empty string.
            if (file1.exists() && file1.length() > 0) {
                picstr1 = FileUtil.Base64Util(file1);
            }
            if (file2.exists() && file2.length() > 0) {
                picstr2 = FileUtil.Base64Util(file2);
            }
            if (file3.exists() && file3.length() > 0) {
                picstr3 = FileUtil.Base64Util(file3);
            }
            if (file4.exists() && file4.length() > 0) {
                picstr4 = FileUtil.Base64Util(file4);
            }
            JSONArray ja = new JSONArray();
            JSONObject jo;
            // Each encoded slot becomes a picstring and orderid pair, e.g. with only slot 3
            // filled, qx_piclist holds one entry with orderid "003".
            if (!picstr1.equals("")) {
                jo = new JSONObject();
                jo.put("picstring", picstr1);
                jo.put("orderid", "001");
                ja.put(jo);
            }
            if (!picstr2.equals("")) {
                jo = new JSONObject();
                jo.put("picstring", picstr2);
                jo.put("orderid", "002");
                ja.put(jo);
            }
            if (!picstr3.equals("")) {
                jo = new JSONObject();
                jo.put("picstring", picstr3);
                jo.put("orderid", "003");
                ja.put(jo);
            }
            if (!picstr4.equals("")) {
                jo = new JSONObject();
                jo.put("picstring", picstr4);
                jo.put("orderid", "004");
                ja.put(jo);
            }
            jsonObject.put("qx_piclist", ja);
            jsonArray.put(jsonObject);
            // The button is disabled only after encoding succeeds, which blocks double submits.
            // Both commitData callbacks enable it again.
            btnCommit.setEnabled(false);
            btnCommit.setText("数据提交中...");
            commitData(jsonArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //提交
    private void commitData(String jsonData) {
        // The whole JSON text travels as the single form field jsonparam.
        Map<String, String> map = new HashMap<>();
        map.put("jsonparam", jsonData);
        RetrofitManager.getInstance()
                .createReq(ApiService.class)
                .qxConfirm(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // The button is restored first so it comes back on every reply path,
                        // including a missing body.
                        btnCommit.setEnabled(true);
                        btnCommit.setText("处理完成");
                        if(response.body()==null){
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jo=new JSONObject(response.body().toString());
                            if(jo.getString("code").equals("1")){
                                // On success two events are posted so listening screens refresh
                                // their lists, then this screen closes.
                                EventBus.getDefault().post(new FirstEvent("refreshDealing"));//更新待处理
                                EventBus.getDefault().post(new FirstEvent("refreshDone"));//更新已处理
                                finish();
                            }else {
                                Utils.showRequestErrorTs();
                            }
                        } catch (JSONException e) {
                            Utils.showRequestErrorTs();
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        btnCommit.setEnabled(true);
                        btnCommit.setText("处理完成");
                        Utils.showRequestErrorTs();
                    }
                });
    }
    //相册
    private void showPhotoDialog(){
        // Lets the user choose gallery or camera, records the choice in flag, and starts the
        // matching TakePhoto call.
        PhotoDialog dialog=new PhotoDialog(this,R.style.mystyle,R.layout.customdialog_photo);
        dialog.setOnPhotoListener(new PhotoListener() {
            @Override
            public void confirm(boolean isAlbum) {
                if(isAlbum){//相册
                    flag="0";
                    getTakePhoto().onPickFromGallery();
                }else{//相机
                    flag="1";
                    // The camera writes to the file URI built by getUri.
                    getTakePhoto().onPickFromCapture(getUri());
                }
            }
        });
        dialog.show();
    }
    //图片存储
    private Uri getUri(){
        // Captures go to an sg_pic folder in external storage. The file is named by the current
        // time in milliseconds, so each capture gets a new name.
        File file =new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/sg_pic");
        if(!file.exists()){
            file.mkdirs();
        }
        return  Uri.fromFile(new File(file,System.currentTimeMillis()+".jpg"));
    }
    //按槽位查看大图
    private void showSlotPic(String orderid) {
        // Rebuilds the exact URL initData stored for the slot and finds it in urlList. A slot with
        // no picture gives -1 and nothing opens; with pictures only in slots 2 and 4, tapping slot
        // 4 opens the viewer at index 1.
        int index = urlList.indexOf(Constants.URL_GETADPICSINGLE_APP_NEW + "?id=" + id + "&orderid=" + orderid);
        if (index >= 0) {
            imageBrower(index, urlList.toArray(new String[urlList.size()]));
        }
    }
    //进入大图查看
    private void imageBrower(int position, String[] urls) {
        // The viewer gets every URL plus a start index, so it can page through all loaded
        // pictures.
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }
    //判断是否安装了指定的app
    private boolean isAppInstalled(String packagename) {
        PackageInfo packageInfo;
        try {
            // NameNotFoundException means the package is not installed.
            packageInfo = getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result goes to TakePhoto's PermissionManager with the saved invokeParam, so a pick
        // that was waiting for permission can continue.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        // A gallery pick returns a list and only its first image is used; a camera capture returns
        // a single image. Both use the compressed path.
        if(flag.equals("0")){//相册
            String url=result.getImages().get(0).getCompressPath();
            if (tag.equals("1")) {
                path1=url;
                //显示
                Glide.with(this).load(new File(path1)).into(ivPic011);
            }else if (tag.equals("2")) {
                path2=url;
                //显示
                Glide.with(this).load(new File(path2)).into(ivPic021);
            }else if (tag.equals("3")) {
                path3=url;
                //显示
                Glide.with(this).load(new File(path3)).into(ivPic031);
            }else if (tag.equals("4")) {
                path4=url;
                //显示
                Glide.with(this).load(new File(path4)).into(ivPic041);
            }
        }else {//相机
            String url=result.getImage().getCompressPath();
            if (tag.equals("1")) {
                path1=url;
                //显示
                Glide.with(this).load(new File(path1)).into(ivPic011);
            }else if (tag.equals("2")) {
                path2=url;
                //显示
                Glide.with(this).load(new File(path2)).into(ivPic021);
            }else if (tag.equals("3")) {
                path3=url;
                //显示
                Glide.with(this).load(new File(path3)).into(ivPic031);
            }else if (tag.equals("4")) {
                path4=url;
                //显示
                Glide.with(this).load(new File(path4)).into(ivPic041);
            }
        }
    }
    /**
     * A failed pick leaves the slot's path and image unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    /**
     * Cancelling also leaves the slot unchanged.
     */
    @Override
    public void takeCancel() {

    }

    // 下面是Activity的生命周期中获取图片的方法
    @Override
    protected void onSaveInstanceState(Bundle arg0) {
        // TakePhoto stores its in-progress state in the bundle so a pending capture can finish
        // after the activity is recreated.
        getTakePhoto().onSaveInstanceState(arg0);
        super.onSaveInstanceState(arg0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Gallery and camera results have to reach TakePhoto so it can compress them and call
        // takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * 获取TakePhoto实例
     * @return
     */
    public TakePhoto getTakePhoto() {
        // Created once, lazily, as a proxy around TakePhotoImpl so its calls go through the
        // permission check in invoke.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        // The compression limits are applied on every call: at most 50 * 1024 = 51200 bytes and
        // 1000 pixels.
        CompressConfig built = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(1000).create();
        takePhoto.onEnableCompress(built,true);
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions the called method needs; WAIT means a request is in progress, so
        // the call is saved for later.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
