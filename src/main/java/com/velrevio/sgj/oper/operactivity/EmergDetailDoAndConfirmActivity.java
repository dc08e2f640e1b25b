/*
 * Shows one defect record from the launching intent and lets the user record how it was handled.
 * `onCreate` fills the header from the `bean` extra and builds the adapter in `initView`. It then
 * sends two asynchronous requests: one lists attached documents and one appends earlier
 * confirmation records with their pictures. A document click opens the local copy or chains
 * `getFileUrl`, `downFile` and `openOffice`, and `canClick`, `currentPostion` and `filePath` tie
 * those calls to one download at a time. Photo slots set `tag`, `showPhotoDialog` sets `flag`, and
 * `takeSuccess` stores the result. The commit button validates, confirms, then `commit` builds the
 * JSON and `commitData` posts it.
 */
package com.velrevio.sgj.oper.operactivity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.DocAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.DocBean;
import com.velrevio.sgj.oper.bean.List_user;
import com.velrevio.sgj.oper.bean.RepairBean2;
import com.velrevio.sgj.oper.bean.RepairNewBean;
import com.velrevio.dnx.module_operation.util.MyListView;
import com.velrevio.sgj.oper.custom.PhotoDialog;
import com.velrevio.sgj.oper.dialogfragment.QXGroupDialogFragment2;
import com.velrevio.sgj.oper.impl.PhotoListener;
import com.velrevio.sgj.oper.sort.OnUserSelectedListener;
import com.velrevio.sgj.oper.utils.Constants;
import com.velrevio.sgj.oper.utils.FileUtil;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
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
import org.devio.takephoto.permission.PermissionManager.TPermissionType;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements TakePhoto's result listener so picked or captured images come back through
 * `takeSuccess`. It also implements `InvokeListener` so the permission-checking proxy built in
 * `getTakePhoto` can ask `invoke` before each TakePhoto call.
 */
public class EmergDetailDoAndConfirmActivity extends BaseThemeActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.tv_task_number)
    TextView tvTaskNumber;
    @BindView(R.id.tv_faxian_person)
    TextView tvFaxianPerson;
    @BindView(R.id.tv_fault_location)
    TextView tvFaultLocation;
    @BindView(R.id.tv_fault_dev)
    TextView tvFaultDev;
    @BindView(R.id.tv_fasheng_time)
    TextView tvFashengTime;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_fault_level)
    TextView tvFaultLevel;
    @BindView(R.id.tv_defect_content)
    TextView tvDefectContent;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.lv)
    MyListView lv;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_clear_1)
    ImageView ivClear1;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    /**
     * Created in `initView` over the same `list` instance. It is also used by `downFile` to show
     * per-row download progress, so it must exist before any network callback runs.
     */
    private DocAdapter adapter;
    /**
     * The defect record passed in the intent; its `RECORD_ID` is shown in the header and sent as
     * `record_id` by `commit`.
     */
    private RepairBean2 bean;
    @BindView(R.id.iv_clear_2)
    ImageView ivClear2;
    @BindView(R.id.iv_clear_3)
    ImageView ivClear3;
    @BindView(R.id.iv_clear_4)
    ImageView ivClear4;
    @BindView(R.id.et_fault_reason)
    EditText etFaultReason;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_start_time)
    Button btnStartTime;
    @BindView(R.id.btn_end_time)
    Button btnEndTime;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.ll_go)
    LinearLayout llGo;
    @BindView(R.id.iv_add1)
    ImageView ivAdd1;
    @BindView(R.id.iv_add2)
    ImageView ivAdd2;
    @BindView(R.id.iv_add3)
    ImageView ivAdd3;
    @BindView(R.id.iv_add4)
    ImageView ivAdd4;
    @BindView(R.id.iv_pic_01)
    ImageView ivPic01;
    @BindView(R.id.iv_pic_02)
    ImageView ivPic02;
    @BindView(R.id.iv_pic_03)
    ImageView ivPic03;
    @BindView(R.id.iv_pic_04)
    ImageView ivPic04;
    /**
     * Local file paths of the four photo slots, filled by `takeSuccess` and cleared by the clear
     * buttons. `commit` only sends a slot whose file exists and is non-empty.
     */
    private String path1="";
    private String path2="";
    private String path3="";
    private String path4="";
    /**
     * Which slot ("1" to "4") the pending pick or capture belongs to; saved and restored with the
     * instance state so a result that arrives after recreation still lands in the right slot.
     */
    private String tag="";
    // 图片是否为新拍/新选（需要压缩后上传）
    private boolean isReTake1;
    private boolean isReTake2;
    private boolean isReTake3;
    private boolean isReTake4;

    /**
     * "1" when `rb1` is checked and "0" for `rb2`; it stays empty until a choice is made, and the
     * commit button refuses an empty value.
     */
    private String isResolve="";
    /**
     * Taken from the `id` intent extra; used as `qx_id` for the confirmation list and as the key
     * for the document list.
     */
    private String id="";
    /**
     * Backing list of the document adapter; `getDocList` refills it in place so the adapter keeps
     * pointing at the same object.
     */
    private List<DocBean> list = new ArrayList<>();
    /**
     * Row that receives progress text from the running download; set just before `getFileUrl` is
     * called.
     */
    private int currentPostion=0;
    /**
     * False while a URL lookup or download is running; list clicks are refused until a callback
     * sets it back to true.
     */
    private boolean canClick=true;
    /**
     * Destination of the current download, built in the item click handler; `downFile` writes to
     * it and deletes it on failure.
     */
    String filePath = "";
    /**
     * Comma-separated user IDs of the chosen group, in the same order as the names shown in
     * `tvGroup`.
     */
    private String groupUser="";
    /**
     * Formatted start and end times from the pickers; an unchosen time is sent as an empty string.
     */
    private String startTime="";
    private String endTime="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // TakePhoto is given the saved state right after the superclass call, so a capture target
        // pending before recreation is restored before any result can arrive.
        super.onCreate(savedInstanceState);
        getTakePhoto().onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            tag = savedInstanceState.getString("tag", "");
            // Restoring `tag` and `flag` here matters for the same reason: `takeSuccess` needs
            // both to choose the slot and the result accessor.
            flag = savedInstanceState.getString("flag", "");
        }
        setContentView(R.layout.activity_do_confirm_detail);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this,"缺陷详情");
        // The record ID for both list requests; if the extra is absent this is null and is sent as
        // such.
        id=getIntent().getStringExtra("id");

        bean = getIntent().getParcelableExtra("bean");
        bean= getIntent().getParcelableExtra("bean");

        tvTaskNumber.setText("任务编号："+bean.getRECORD_ID());
        tvFaxianPerson.setText("发现者："+bean.getBUG_COMMITER_USERNAME());
        tvFaultLocation.setText("故障地点："+bean.getFAC_NAME());
        tvFaultDev.setText("故障设备："+bean.getDEV_NAME());
        tvFashengTime.setText("发生时间："+bean.getBUG_OCCUR_TIME());
        tvCreateTime.setText("创建时间："+bean.getBUG_COMMIT_TIME());

        // Level "0" maps to normal, "1" to severe and "2" to critical. Any other value leaves
        // `tvFaultLevel` with its layout text.
        if(bean.getBUG_LEVEL().equals("0")){
            tvFaultLevel.setText("故障级别：一般");
        }else if(bean.getBUG_LEVEL().equals("1")){
            tvFaultLevel.setText("故障级别：严重");
        }
        if(bean.getBUG_LEVEL().equals("2")){
            tvFaultLevel.setText("故障级别：危急");
        }

        tvDefectContent.setText("故障内容："+bean.getBUG_DESC());
        // The handler shown is the logged-in user from `MyTools`, not a field of the record.
        tvPerson.setText("抢修人员："+ MyTools.getUserName());

        // `initView` must come before the requests because `getDocList`'s callback calls
        // `adapter.notifyDataSetChanged()` on the adapter created there.
        initView();

        getDocList();
        getConfirm();
    }

    /**
     * Fetches earlier confirmation records for `id`. For each one it inflates an `item_repair` row
     * with the confirmer, content, time and four picture slots, and appends the row to
     * `llContent`. A missing body, a code other than "1", a parse error or a network failure all
     * leave the area unchanged.
     */
    private void getConfirm() {
        Map<String, String> map = new HashMap<>();
        map.put("qx_id", id);


        RetrofitManager.getInstance().createReq(ApiService.class).getQxConfirmNew(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // A null body, which Retrofit gives for non-2xx responses, is ignored without a
                // message.
                if (response.body() == null) return;

                Utils.print(response.body().toString());

                try {
                    JSONObject json = new JSONObject(response.body().toString());

                    if (json.getString("code").equals("1")) {


                        JSONArray jarr = json.getJSONArray("msg");

                        // This local `list` shadows the activity's document list; it only holds
                        // confirmation records.
                        List<RepairNewBean> list = new Gson().fromJson(jarr.toString(), new TypeToken<List<RepairNewBean>>() {
                        }.getType());



                        // Rows are added after any children `llContent` already has, one per
                        // record in server order.
                        for (int i = 0; i < list.size(); i++) {


                            View view = LayoutInflater.from(EmergDetailDoAndConfirmActivity.this).inflate(R.layout.item_repair, null);

                            TextView tv_qx_person = (TextView) view.findViewById(R.id.tv_qx_person);

                            TextView tv_desc = (TextView) view.findViewById(R.id.tv_desc);
                            TextView tv_jieshu_time = (TextView) view.findViewById(R.id.tv_jieshu_time);

                            ImageView iv_pic_01=(ImageView) view.findViewById(R.id.iv_pic_01);
                            ImageView iv_pic_02=(ImageView) view.findViewById(R.id.iv_pic_02);
                            ImageView iv_pic_03=(ImageView) view.findViewById(R.id.iv_pic_03);
                            ImageView iv_pic_04=(ImageView) view.findViewById(R.id.iv_pic_04);


                            tv_qx_person.setText("确认人员："+list.get(i).getQX_CONFIRM_USR_name());
                            tv_desc.setText("确认内容："+list.get(i).getQX_CONFIRM_CONTENT());
                            tv_jieshu_time.setText("确认时间："+list.get(i).getCONFIRM_TIME());


                            // Pictures are requested by record ID and a three-digit slot number.
                            // For example, ID 42 gives `URL_GET_CONFIRM_QX_PIC +
                            // "?id=42&orderid=001"` through `...orderid=004`, the same slot
                            // numbering `commit` uses when uploading.
                            String url= Constants.URL_GET_CONFIRM_QX_PIC+"?id="+list.get(i).getID()+"&orderid=001";
                            Glide.with(EmergDetailDoAndConfirmActivity.this).load(url).into(iv_pic_01);

                            String url22= Constants.URL_GET_CONFIRM_QX_PIC+"?id="+list.get(i).getID()+"&orderid=002";
                            Glide.with(EmergDetailDoAndConfirmActivity.this).load(url22).into(iv_pic_02);

                            String url33= Constants.URL_GET_CONFIRM_QX_PIC+"?id="+list.get(i).getID()+"&orderid=003";
                            Glide.with(EmergDetailDoAndConfirmActivity.this).load(url33).into(iv_pic_03);

                            String url44= Constants.URL_GET_CONFIRM_QX_PIC+"?id="+list.get(i).getID()+"&orderid=004";
                            Glide.with(EmergDetailDoAndConfirmActivity.this).load(url44).into(iv_pic_04);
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
     * Fetches the document list for `id`. Each entry is marked downloaded or not by checking the
     * local copy with `isFileExit`, and its progress text is reset. The result is copied into the
     * adapter's list.
     */
    private void getDocList() {
        RetrofitManager.getInstance().createReq(ApiService.class).getFileList(id).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) return;

                Utils.print(response.body().toString());

                try {
                    JSONObject json = new JSONObject(response.body().toString());

                    if(json.getString("code").equals("1")){
                        JSONArray jarr=json.getJSONArray("msg");
                        if(jarr!=null){
                            List<DocBean> list = new Gson().fromJson(jarr.toString(), new TypeToken<List<DocBean>>() {}.getType());

                            // An empty list only changes `tvDesc` to the "none" text; the loop and
                            // the adapter refresh below still run and leave the list empty.
                            if(list.size()==0){
                                tvDesc.setText("暂无");
                            }

                            for(int i=0;i<list.size();i++){
                                // The local name is the document name plus its extension. For
                                // example, `DOC_NAME` "plan" and `DOC_EXT` "docx" give
                                // "plan.docx", the same name the click handler downloads to.
                                String fileName = list.get(i).getDOC_NAME()+"."+list.get(i).getDOC_EXT() ;
                                if(isFileExit(fileName)){
                                    list.get(i).setIsDownLoad("已下载(点击查看)");
                                }else {
                                    list.get(i).setIsDownLoad("未下载(点击下载)");
                                }
                                list.get(i).setProgress("");
                            }

                            // Clear-and-add rather than reassigning, because the adapter holds a
                            // reference to this exact list.
                            EmergDetailDoAndConfirmActivity.this.list.clear();
                            EmergDetailDoAndConfirmActivity.this.list.addAll(list);
                            adapter.notifyDataSetChanged();

                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    /**
     * True only when `WORD_DIR` exists, the joined path stays inside it, and the file exists. The
     * name is appended directly to `WORD_DIR`, so any separator between them must already be part
     * of `WORD_DIR`.
     */
    public  boolean isFileExit(String fileName){
        File filedir = new File(Constants.WORD_DIR);
        if(!filedir.exists()){
            return false;
        }
        String filePath = Constants.WORD_DIR +fileName;
        File file= new File(filePath);
        // A name whose canonical path resolves outside `WORD_DIR`, for example through ".."
        // segments, is reported as not downloaded.
        if(!isInsideWordDir(file)){
            return false;
        }
        if(file.exists()){
            return true;

        }else {
            return false;
        }

    }

    /**
     * Compares canonical paths, which resolve "." and ".." segments and symbolic links. A
     * separator is added to the base so a sibling such as "/docs2/a" does not pass as being inside
     * "/docs". An `IOException` while resolving counts as outside.
     */
    private boolean isInsideWordDir(File file) {
        try {
            String base = new File(Constants.WORD_DIR).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void initView() {
        // The adapter and the activity share `list`, so later in-place updates show up after
        // `notifyDataSetChanged`.
        adapter = new DocAdapter(this, list);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // While `canClick` is false, any click only shows a wait message, so progress
                // always belongs to a single `currentPostion` and `filePath`.
                if(canClick){
                    String fileName = list.get(position).getDOC_NAME()+"."+list.get(position).getDOC_EXT() ;

                    File filedir = new File(Constants.WORD_DIR);
                    if(!filedir.exists()){
                        // The directory is created here because the download writes straight to
                        // `filePath` without creating parents.
                        filedir.mkdirs();
                    }
                    filePath = Constants.WORD_DIR +fileName;
                    File file= new File(filePath);

                    // A name that would resolve outside `WORD_DIR` is refused with the
                    // download-error toast before anything is fetched or opened.
                    if(!isInsideWordDir(file)){
                        Utils.showTs("下载错误");
                        return;
                    }

                    // Presence of the file is the only test for "already downloaded"; that is why
                    // a failed download deletes its partial file.
                    if(file.exists()){
                        openOffice(file);
                    }else {
                        // The row must be recorded before the request starts, because the progress
                        // and success callbacks read `currentPostion` later.
                        currentPostion=position;
                        getFileUrl(list.get(position).getDOC_OID());
                    }
                }else {
                   Utils.showTs("请等待下载完成再操作");
                }



            }
        });

        // Maps the two radio buttons onto `isResolve`; any other checked ID leaves its previous
        // value.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb1:
                        isResolve="1";
                        break;
                    case R.id.rb2:
                        isResolve="0";
                        break;
                }
            }
        });


    }


    /**
     * Asks the server for the download URL of one document and hands it to `downFile`. `canClick`
     * is cleared first. The null-body, non-"1" code, parse-error and network-failure paths each
     * restore it and show an error. On success it stays false until the download ends.
     */
    private void getFileUrl(String docOid) {

        canClick=false;
        RetrofitManager.getInstance().createReq(ApiService.class).getFile(docOid).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    canClick=true;
                    Utils.showTs("下载错误");
                    return;
                }

                Utils.print(response.body().toString());
                try {
                    JSONObject json = new JSONObject(response.body().toString());

                    if(json.getString("code").equals("1")){
                        // The response must carry the URL in a top-level `url` field next to
                        // `code`; without it `getString` throws and the catch below reports a
                        // download error.
                        String fileUrl=json.getString("url");

                        downFile(fileUrl);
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

    /**
     * Downloads `url` to the current `filePath` with FinalHttp. It shows percentage progress on
     * row `currentPostion`, then opens the file on success or deletes it on failure. Both end
     * paths set `canClick` back to true.
     */
    private void downFile(String url) {
        AjaxCallBack<File> callBack = new AjaxCallBack<File>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onLoading(long count, long current) {
                super.onLoading(count, current);
                int val= 0;

                // An unknown or zero total length, or a finished transfer, shows 100. Otherwise
                // the progress is truncated. For example, 300 of 1200 bytes gives 0.25, which
                // becomes 25 and the text "25%".
                if(current == count || count <= 0){
                    val=100;
                }else {
                    float a= (float)current/count;
                    val=(int)(a*100);
                }

                adapter.setProgress(currentPostion,val+"%");

            }

            @Override
            public void onSuccess(File t) {
                super.onSuccess(t);
                Utils.showTs("下载成功");
                // Progress text is cleared before opening so the row returns to its normal label.
                adapter.setProgress(currentPostion,"");
                openOffice(t);
                canClick=true;
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // Removing the partial file keeps `isFileExit` and the click handler from treating
                // a broken download as finished.
                new File(filePath).delete();
                Utils.showTs("下载失败"+strMsg);
                canClick=true;
            }

        };
        FinalHttp finalHttp = new FinalHttp();
        // The file is written at `filePath`, the same path `isFileExit` later checks, so the next
        // `getDocList` marks it downloaded.
        finalHttp.download(url, filePath, callBack);

    }

    private void openOffice(File file) {
        // Opens the file in an external viewer.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // `FLAG_ACTIVITY_NEW_TASK` makes the viewer start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //兼容android7.0 使用共享文件的形式
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".demo.provider", file);//包名+provider
        } else {
            uri = Uri.fromFile(file);//调用原始的Uri
        }
        // The MIME type follows the file extension; an unknown extension falls back to Word.
        String name = file.getName();
        // The extension is taken after the last dot and lowercased, so "Plan.DOCX" looks up
        // "docx". A name with no dot gives index -1, and the whole name is used as the extension.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        intent.setDataAndType(uri, mimeType != null ? mimeType : "application/msword");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Utils.showTs("请前往安装wps软件");
        }
    }



    @OnClick({R.id.iv_clear_1,R.id.iv_clear_2,R.id.iv_clear_3,R.id.iv_clear_4,R.id.ll_go,R.id.ll_group,R.id.btn_commit,R.id.btn_start_time,R.id.btn_end_time,R.id.iv_pic_01,R.id.iv_pic_02,R.id.iv_pic_03,R.id.iv_pic_04})
    public void onViewClicked(View view) {
        // One handler for the four clear icons, the group picker, the commit button, the two time
        // buttons and the four photo slots.
        switch (view.getId()) {
            case R.id.iv_clear_1:
                path1="";
                // Resource 0 removes the displayed picture; together with the empty path, `commit`
                // then skips this slot.
                ivPic01.setImageResource(0);
                break;
            case R.id.iv_clear_2:
                path2="";
                ivPic02.setImageResource(0);
                break;
            case R.id.iv_clear_3:
                path3="";
                ivPic03.setImageResource(0);
                break;
            case R.id.iv_clear_4:
                path4="";
                ivPic04.setImageResource(0);
                break;
            case R.id.btn_commit:

                // Only the feedback text and the resolved choice are required, checked in that
                // order. Times, group members and photos may be left empty.
                if(etFaultReason.getText().toString().equals("")){
                    Utils.showTs("请填写现场反馈描述");
                    return;
                }

                if(isResolve.equals("")){
                    Utils.showTs("请选择是否已经解决");
                    return;
                }

                //提交确认框
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确认提交吗？")
                        .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // `commit` runs only after the user confirms; cancelling leaves
                                // every field as it was.
                                commit();

                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                break;
            case R.id.ll_group:

                // Opens the group picker. Its callback joins the checked users' names for display
                // and their IDs into `groupUser`, both comma-separated in the same order. For
                // example, users A (id 7) and B (id 9) give "A,B" and "7,9". Half-checked users
                // are ignored.
                QXGroupDialogFragment2 fragment=new QXGroupDialogFragment2();
                fragment.setOnUserSelectedListener(new OnUserSelectedListener() {
                    @Override
                    public void onSelected(List<List_user> checkedUser, List<List_user> halfCheckedUser) {
                        Utils.print(new Gson().toJson(checkedUser));
                        String userName="";
                        // Cleared first so a new selection replaces the old one instead of
                        // extending it; an empty selection clears both.
                        groupUser="";
                        for(int i=0;i<checkedUser.size();i++){
                            if(i==0){
                                userName=checkedUser.get(i).getUser_name();
                                groupUser=checkedUser.get(i).getUser_id();
                            }else {
                                userName=userName+","+checkedUser.get(i).getUser_name();
                                groupUser=groupUser+","+checkedUser.get(i).getUser_id();
                            }
                        }
                        tvGroup.setText(userName);
                    }
                });
                fragment.show(getSupportFragmentManager(),"");
                break;
            case R.id.btn_start_time:

                startTime();
                break;
            case R.id.btn_end_time:

                endTime();
                break;

            case R.id.iv_pic_01:

                // The slot must be recorded before the dialog opens, because the result arrives
                // later in `takeSuccess` and is routed by `tag`.
                tag="1";
                showPhotoDialog();
                break;
            case R.id.iv_pic_02:

              tag="2";
               showPhotoDialog();
                break;
            case R.id.iv_pic_03:

                tag="3";
                showPhotoDialog();
                break;
            case R.id.iv_pic_04:

               tag="4";
               showPhotoDialog();
                break;
        }
    }

    /**
     * Opens a picker for year through second, starting at the current time. The chosen time is
     * stored in `startTime` and shown on its button.
     */
    private void startTime() {
        Calendar startDate = Calendar.getInstance();

        startDate.set(1, startDate.get(Calendar.YEAR));
        startDate.set(2, startDate.get(Calendar.MONTH));

        // 时间选择器
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {// 选中事件回调
                // The "yyyy-MM-dd HH:mm:ss" pattern is the form later sent as
                // `handle_bug_start_time`.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                startTime = sdf.format(date);
                btnStartTime.setText(startTime);
            }

        });

        pvTime.setType(new boolean[]{true, true, true, true, true, true}).setDate(startDate)
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(this, R.color.colorAccent))//取消按钮文字颜色
                .build().show();
    }

    /**
     * Same picker as `startTime`, but it writes `endTime` and the end button.
     */
    private void endTime() {
        Calendar startDate = Calendar.getInstance();

        startDate.set(1, startDate.get(Calendar.YEAR));
        startDate.set(2, startDate.get(Calendar.MONTH));

        // 时间选择器
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {// 选中事件回调
                // Same format as the start time; the result is sent as `handle_bug_end_time`.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                endTime = sdf.format(date);
                btnEndTime.setText(endTime);
            }

        });

        pvTime.setType(new boolean[]{true, true, true, true, true, true}).setDate(startDate)
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(this, R.color.colorAccent))//取消按钮文字颜色
                .build().show();
    }

    /**
     * Builds the upload body: a one-element JSON array holding the handling fields and a
     * `bug_piclist` of base64 pictures. Slots flagged as newly taken are compressed before
     * encoding. Each picture carries its slot number "001" to "004". Any exception aborts with a
     * failure toast before the button is disabled or anything is sent.
     */
    private void commit() {
        JSONArray bug_array = new JSONArray();


        //bug信息
        JSONObject bug=new JSONObject();

        try {

            // Field names here are the server's parameter names; `handle_res` carries the "1" or
            // "0" from the radio group.
            bug.put("record_id",bean.getRECORD_ID());
            bug.put("handle_bug_content",etFaultReason.getText().toString().trim());
            bug.put("handle_res",isResolve);
            bug.put("handle_bug_group_users",groupUser);
            bug.put("handle_bug_userid", MyTools.getUserId());
            bug.put("handle_bug_start_time",startTime);
            bug.put("handle_bug_end_time",endTime);

            String pic1="";
            String pic2="";
            String pic3="";
            String pic4="";
            File f1=new File(path1);
            File f2=new File(path2);
            File f3=new File(path3);
            File f4=new File(path4);

            // A slot is encoded only if its file exists and has at least one byte; otherwise it
            // stays empty and is left out of the list.
            if ((f1.exists())) {
                if (f1.length() > 0L) {
                    // Newly picked or captured images go through `Compressor` first; this
                    // compressed copy is what gets encoded.
                    if (isReTake1) {
                        File actualImage = new Compressor(this).compressToFile(f1);
                        pic1 = FileUtil.Base64Util(actualImage);
                    } else {
                        pic1 = FileUtil.Base64Util(f1);
                    }
                }
            }

            if ((f2.exists())) {
                if (f2.length() > 0L) {
                    if (isReTake2) {
                        File actualImage =   new Compressor(this).compressToFile(f2);
                        pic2 = FileUtil.Base64Util(actualImage);
                    } else {
                        pic2 = FileUtil.Base64Util(f2);
                    }
                }
            }

            if ((f3.exists())) {
                if (f3.length() > 0L) {
                    if (isReTake3) {
                        File actualImage =   new Compressor(this).compressToFile(f3);
                        pic3 = FileUtil.Base64Util(actualImage);
                    } else {
                        pic3 = FileUtil.Base64Util(f3);
                    }
                }
            }

            if ((f4.exists())) {
                if (f4.length() > 0L) {
                    if (isReTake4) {
                        File actualImage =   new Compressor(this).compressToFile(f4);
                        pic4 = FileUtil.Base64Util(actualImage);
                    } else {
                        pic4 = FileUtil.Base64Util(f4);
                    }
                }
            }


            // Only non-empty slots are added, and each keeps its own slot number. For example,
            // photos in slots 2 and 4 only give two entries with orderid "002" and "004".
            JSONArray pic_array=new JSONArray();

            if(!pic1.equals("")){
                JSONObject pic=new JSONObject();
                pic.put("picstring",pic1);
                pic.put("orderid","001");
                pic_array.put(pic);
            }
            if(!pic2.equals("")){
                JSONObject pic=new JSONObject();
                pic.put("picstring",pic2);
                pic.put("orderid","002");
                pic_array.put(pic);
            }
            if(!pic3.equals("")){
                JSONObject pic=new JSONObject();
                pic.put("picstring",pic3);
                pic.put("orderid","003");
                pic_array.put(pic);
            }
            if(!pic4.equals("")){
                JSONObject pic=new JSONObject();
                pic.put("picstring",pic4);
                pic.put("orderid","004");
                pic_array.put(pic);
            }

            bug.put("bug_piclist",pic_array);

            bug_array.put(bug);

            // Disabling the button here, after all encoding has succeeded, blocks a second submit
            // while the request runs; both `commitData` callbacks enable it again.
            btnCommit.setEnabled(false);
            btnCommit.setText("数据提交中...");
            commitData(bug_array.toString());

        } catch (Exception e) {
            Utils.showTs("提交失败");
            e.printStackTrace();
        }
    }

    /**
     * Posts the JSON as the form field `jsonparam`. Code "1" notifies listeners and closes the
     * screen; any other outcome re-enables the button and shows a request-error toast, except a
     * null body, which shows nothing.
     */
    private void commitData(String json) {
        Map<String, String> map = new HashMap<>();
        map.put("jsonparam", json);

        RetrofitManager.getInstance().createReq(ApiService.class).uploadBug(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The button is restored before the null-body check, so even an empty response
                // lets the user try again.
                btnCommit.setEnabled(true);
                btnCommit.setText("处理完成");
                if (response.body() == null) return;

                Utils.print(response.body().toString());
                try {
                    JSONObject json = new JSONObject(response.body().toString());

                    if(json.getString("code").equals("1")){
                        // Two events, "refreshDealing" and "refreshDone", go out on the default
                        // EventBus before `finish()`, so subscribers can reload their lists.
                        EventBus.getDefault().post(new FirstEvent("refreshDealing"));
                        EventBus.getDefault().post(new FirstEvent("refreshDone"));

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


    /**
     * "0" for a gallery pick and "1" for a camera capture; `takeSuccess` uses it to choose between
     * `getImages()` and `getImage()`.
     */
    private String flag="";

    /**
     * Shows the photo source dialog. `choose == true` picks from the gallery; otherwise it
     * captures to a new file from `getUri`. `flag` is set before either call so the result is read
     * the right way.
     */
    private void showPhotoDialog() {
        PhotoDialog photoDialog = new PhotoDialog(this, R.style.mystyle, R.layout.customdialog_photo);
        photoDialog.setOnPhotoListener(new PhotoListener() {
            @Override
            public void confirm(boolean choose) {
                if(choose){
                    flag="0";
                    getTakePhoto().onPickFromGallery();
                }else {
                    flag="1";
                    getTakePhoto().onPickFromCapture(getUri());
                }
            }
        });
        photoDialog.show();
    }

    private Uri getUri() {
        //选择uri
        File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sg_pic");
        if (!path.exists()) {
            path.mkdirs();
        }
        Uri imageUri = Uri.fromFile(new File(path, System.currentTimeMillis() + ".jpg"));
        return imageUri;
    }


    //拍照部分
    private TakePhoto takePhoto;
    /**
     * Holds a TakePhoto call that is waiting for a permission grant, so
     * `onRequestPermissionsResult` can resume it.
     */
    private InvokeParam invokeParam;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result goes to TakePhoto's `PermissionManager`, which uses the saved `invokeParam`
        // to continue or drop the pending pick or capture.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Stores the compressed image path (compression is enabled in `getTakePhoto`) in the slot
     * named by `tag`, shows it, and marks the slot for compression on commit. A gallery result
     * reads the first of `getImages()`; a camera result reads `getImage()`.
     */
    @Override
    public void takeSuccess(TResult result) {

        if(flag.equals("0")){

            String path=result.getImages().get(0).getCompressPath();

            // A `tag` outside "1" to "4" matches no branch and the result is dropped.
            if(tag.equals("1")){
                this.path1=path;
                Glide.with(EmergDetailDoAndConfirmActivity.this).load(new File(path1)).into(ivPic01);
                isReTake1=true;
            }else if(tag.equals("2")){
                this.path2=path;
                Glide.with(EmergDetailDoAndConfirmActivity.this).load(new File(path2)).into(ivPic02);
                isReTake2=true;
            }else if(tag.equals("3")){
                this.path3=path;
                Glide.with(EmergDetailDoAndConfirmActivity.this).load(new File(path3)).into(ivPic03);
                isReTake3=true;
            }else if(tag.equals("4")){
                this.path4=path;
                Glide.with(EmergDetailDoAndConfirmActivity.this).load(new File(path4)).into(ivPic04);
                isReTake4=true;
            }

        }else {

            String path=result.getImage().getCompressPath();

            if(tag.equals("1")){
                this.path1=path;
                Glide.with(EmergDetailDoAndConfirmActivity.this).load(new File(path1)).into(ivPic01);
                ivAdd1.setVisibility(View.GONE);
                isReTake1=true;
            }else if(tag.equals("2")){
                this.path2=path;
                Glide.with(EmergDetailDoAndConfirmActivity.this).load(new File(path2)).into(ivPic02);
                ivAdd2.setVisibility(View.GONE);
                isReTake2=true;
            }else if(tag.equals("3")){
                this.path3=path;
                Glide.with(EmergDetailDoAndConfirmActivity.this).load(new File(path3)).into(ivPic03);
                ivAdd3.setVisibility(View.GONE);
                isReTake3=true;
            }else if(tag.equals("4")){
                this.path4=path;
                Glide.with(EmergDetailDoAndConfirmActivity.this).load(new File(path4)).into(ivPic04);
                ivAdd4.setVisibility(View.GONE);
                isReTake4=true;
            }
        }

    }

    /**
     * A failed pick leaves the slot as it was.
     */
    @Override
    public void takeFail(TResult result, String msg) {
    }

    /**
     * A cancelled pick also leaves the slot and its previous path unchanged.
     */
    @Override
    public void takeCancel() {
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto keeps its own state, such as a pending capture target, and must save it.
        // Otherwise a capture that outlives the activity's recreation returns no result. The
        // pending slot and source are saved with it.
        getTakePhoto().onSaveInstanceState(outState);
        // `tag` and `flag` are stored under the same keys that `onCreate` reads back.
        outState.putString("tag", tag);
        outState.putString("flag", flag);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto must see the result to finish a pick or capture and call `takeSuccess`; other
        // request codes pass on to the superclass.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Lazily wraps a `TakePhotoImpl` in `TakePhotoInvocationHandler`, so each call is checked
     * through `invoke` first. The compression settings are applied again on every call: at most
     * 50*1024 = 51200 bytes and 1000 pixels per side.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        CompressConfig config=new CompressConfig.Builder().setMaxSize(50*1024).setMaxPixel(1000).create();
        takePhoto.onEnableCompress(config,true);
        return takePhoto;
    }


    @Override
    public TPermissionType invoke(InvokeParam invokeParam) {
        // When the permission is still pending (`WAIT`), the call is kept in `invokeParam` so it
        // can run after the user answers; any other result is returned for the proxy to act on.
        TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
