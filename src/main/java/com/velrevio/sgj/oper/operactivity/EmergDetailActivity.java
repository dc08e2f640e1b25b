/*
 * Shows one defect record received in the launching Intent, lists the documents attached to it,
 * and downloads or opens a document when its row is tapped. onCreate binds the views, fills the
 * labels from the record, attaches the list adapter and only then requests the document list, so
 * bean and adapter exist before that callback runs. A tap opens the local copy under
 * Constants.WORD_DIR if there is one. Otherwise it fetches a download URL (getFileUrl), downloads
 * the file to filePath with FinalHttp (downFile) and opens it in a viewer app. The fields
 * canClick, currentPostion and filePath carry state across these asynchronous steps, so taps are
 * refused until the running download finishes or fails.
 */
package com.velrevio.sgj.oper.operactivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.DocAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.DocBean;
import com.velrevio.sgj.oper.bean.RepairBean2;
import com.velrevio.dnx.module_operation.util.MyListView;
import com.velrevio.sgj.oper.utils.Constants;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmergDetailActivity extends BaseThemeActivity {

    @BindView(R.id.tv_task_number)
    TextView tvTaskNumber;
    @BindView(R.id.tv_faxian_person)
    TextView tvFaxianPerson;
    @BindView(R.id.tv_jiedan_person)
    TextView tvJiedanPerson;
    @BindView(R.id.tv_fault_location)
    TextView tvFaultLocation;
    @BindView(R.id.tv_fasheng_time)
    TextView tvFashengTime;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_fault_level)
    TextView tvFaultLevel;
    @BindView(R.id.tv_defect_content)
    TextView tvDefectContent;
    @BindView(R.id.ll_go)
    LinearLayout llGo;
    @BindView(R.id.tv_fault_dev)
    TextView tvFaultDev;
    @BindView(R.id.lv)
    MyListView lv;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_jiedan_time)
    TextView tvJiedanTime;
    /**
     * The record taken from the Intent extra "bean". It is dereferenced directly in initData and
     * getDocList, so it must be present.
     */
    private RepairBean2 bean;
   private DocAdapter adapter;
   /**
    * This list is shared with the adapter. It is refilled in place (clear then addAll) so the
    * adapter keeps the same list object and only needs notifyDataSetChanged.
    */
   private List<DocBean> list=new ArrayList<>();
    /**
     * Row index of the download in progress, which the progress and success callbacks use to
     * update the right row.
     */
    private int currentPostion=0;
    /**
     * Set to false by getFileUrl and set back to true on every ending of the fetch or download, so
     * only one download runs at a time.
     */
    private boolean canClick=true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_jiedan_detail);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "缺陷详情");
        initData();
        initView();
        // The document list loads asynchronously after the adapter exists, so the adapter can show
        // the results as soon as they arrive.
        getDocList();


    }
    /**
     * Requests the files for the record's RECORD_ID. On code "1" it parses the "msg" array into
     * DocBeans, marks each one as downloaded or not by checking WORD_DIR, and replaces the list. A
     * null body, any other code, bad JSON or a network failure leaves the list as it was, without
     * telling the user.
     */
    private void getDocList() {
        RetrofitManager.getInstance().createReq(ApiService.class)
               .getFileList(bean.getRECORD_ID())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString("code").equals("1")) {
                                JSONArray msg = jsonObject.getJSONArray("msg");
                                if (msg != null) {
                                    List<DocBean> d = new Gson().fromJson(msg.toString(), new TypeToken<List<DocBean>>() {
                                    }.getType());
                                    // An empty array sets the description to "none yet" and leaves
                                    // the list empty.
                                    if (d.size()==0){
                                        tvDesc.setText("暂无");
                                    }
                                    for (int i=0;i<d.size();i++){
                                        // The local file name is DOC_NAME + "." + DOC_EXT, so
                                        // "report" and "docx" give "report.docx". The tap handler
                                        // builds the same name, so this status matches what a tap
                                        // will find.
                                        String name=d.get(i).getDOC_NAME()+"."+ d.get(i).getDOC_EXT();
                                        if(isFileExit(name)){
                                           d.get(i).setIsDownLoad("已下载(点击查看)");
                                        }else {
                                            d.get(i).setIsDownLoad("未下载(点击下载)");
                                        }

                                       // Starts each row with no progress text; downFile writes
                                       // percentages into it later.
                                       d.get(i).setProgress("");
                                    }
                                    list.clear();
                                    list.addAll(d);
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
     * Returns false when the directory does not exist, and true only when the named file both
     * resolves inside WORD_DIR and exists there.
     */
    public boolean  isFileExit(String name){
        if (!new File(Constants.WORD_DIR).exists()){
            return false;
        }
        String path=Constants.WORD_DIR+name;
        File file=new File(path);
        if (isInWordDir(file) && file.exists()){
            return true;
        }
        return false;
    }

    /**
     * Compares canonical paths, so ".." and symbolic links are resolved first. If WORD_DIR is
     * "/sdcard/word/", the name "../x.doc" resolves to "/sdcard/x.doc", which lacks the prefix
     * "/sdcard/word/" and gives false. The separator is added so that a sibling such as
     * "/sdcard/wordx/a.doc" does not match "/sdcard/word". An IOException counts as outside.
     */
    private boolean isInWordDir(File file) {
        try {
            String base = new File(Constants.WORD_DIR).getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void initView() {
        adapter=new DocAdapter(this,list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // While a download is in progress, every tap gets only a "please wait until the
                // download finishes" toast.
                if(canClick){
                    String name=list.get(i).getDOC_NAME()+"."+list.get(i).getDOC_EXT();
                    File dir=new File(Constants.WORD_DIR);
                    if (!dir.exists()){
                        // The directory is created before any download, because FinalHttp writes
                        // straight to filePath inside it.
                        dir.mkdirs();
                    }
                    File file=new File(Constants.WORD_DIR+name);
                    // A name that resolves outside WORD_DIR is neither opened nor downloaded; the
                    // user sees a download-error toast instead.
                    if (!isInWordDir(file)){
                        Utils.showTs("下载错误");
                        return;
                    }
                    // Set before the request starts, because downFile and its failure handler read
                    // this field rather than receiving the path as an argument.
                    filePath=Constants.WORD_DIR+name;
                    if (file.exists()){
                        openOffice(file);
                    }else {
                        // The row is recorded only on the download path; opening an existing file
                        // shows no progress.
                        currentPostion=i;
                        getFileUrl(list.get(i).getDOC_OID());
                    }
                }else {
                    Utils.showTs("请等待下载完成再操作");
                }

            }
        });
    }

    /**
     * Blocks taps first. Every error path (null body, a code other than "1", bad JSON, network
     * failure) turns taps back on and shows a toast. On success, the "url" field goes to downFile,
     * which turns taps back on when it ends.
     */
    private void getFileUrl(String oid) {
        canClick=false;
        RetrofitManager.getInstance().createReq(ApiService.class)
               .getFile(oid)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            canClick=true;
                            Utils.showTs("下载错误");
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString("code").equals("1")) {
                               String url=jsonObject.getString("url");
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

    String filePath="";
    /**
     * Downloads the file at url to filePath and shows the progress on row currentPostion.
     */
    private void downFile(String url) {
        FinalHttp fh = new FinalHttp();
        fh.download(url, filePath, new AjaxCallBack<File>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onLoading(long count, long current) {
                super.onLoading(count, current);
                int pro=0;
                // A finished nonzero transfer shows exactly 100. Otherwise the ratio is truncated,
                // so 512 of 2048 bytes gives 0.25 * 100 = 25, shown as "25%".
                if (current == count && current != 0) {
                     pro=100;
                } else {
                     pro = (int) ((float) current / (float) count * 100);
                }
                adapter.setProgress(currentPostion,pro+"%");
                //更新下载进度
            }

            @Override
            public void onSuccess(File t) {
                super.onSuccess(t);
                Utils.showTs("下载成功");
                // Clears the row's progress text and opens the file, and only then turns taps back
                // on.
                adapter.setProgress(currentPostion,"");
               openOffice(t);
                canClick=true;
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // Deletes the partial file so that isFileExit does not report it as downloaded on
                // the next load.
                new File(filePath).delete();
                Utils.showTs("下载失败"+strMsg);
                canClick=true;
            }
        });

    }
    private void openOffice(File file) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(getApplicationContext(),getApplicationContext().getPackageName() + ".provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        // The MIME type follows the file extension; an unknown extension falls back to Word.
        String name = file.getName();
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        // "Plan.DOCX" gives the extension "docx" after lowercasing. A name with no dot gives
        // lastIndexOf -1 + 1 = 0, so the whole name is looked up as the extension.
        intent.setDataAndType(uri, mimeType != null ? mimeType : "application/msword");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no installed app can open the file, the user gets a toast asking them to
            // install a document viewer instead of a crash.
            Utils.showTs("请前往安装wps软件");
        }
    }
    /**
     * Fills the labels from the Intent's record. The getters are dereferenced without null checks,
     * so the record and these fields must be present. The handler line is shown only when
     * HANDLE_BUG_USERNAME is not empty.
     */
    private void initData() {
        bean=getIntent().getParcelableExtra("bean");
        tvTaskNumber.setText("任务编号："+bean.getRECORD_ID());
        tvFaxianPerson.setText("发现者："+bean.getBUG_COMMITER_USERNAME());
        if (!bean.getHANDLE_BUG_USERNAME().equals("")){
            tvJiedanPerson.setVisibility(View.VISIBLE);
            tvJiedanPerson.setText("接单人："+bean.getHANDLE_BUG_USERNAME());
        }
        tvFaultLocation.setText("故障地点："+bean.getFAC_NAME());
        tvFaultDev.setText("故障设备："+bean.getDEV_NAME());
        tvFashengTime.setText("发生时间："+bean.getBUG_OCCUR_TIME());
        tvCreateTime.setText("创建时间："+bean.getBUG_COMMIT_TIME());
        tvJiedanTime.setText("接单时间："+bean.getTAKE_BUG_TIME());
        // BUG_LEVEL "0", "1" and "2" map to general, serious and critical. Any other value leaves
        // the level label as the layout set it.
        if (bean.getBUG_LEVEL().equals("0")){
            tvFaultLevel.setText("故障级别：一般");
        }else if (bean.getBUG_LEVEL().equals("1")){
            tvFaultLevel.setText("故障级别：严重");
        }if (bean.getBUG_LEVEL().equals("2")){
            tvFaultLevel.setText("故障级别：危急");
        }
       tvDefectContent.setText("故障内容："+bean.getBUG_DESC());
    }
}
