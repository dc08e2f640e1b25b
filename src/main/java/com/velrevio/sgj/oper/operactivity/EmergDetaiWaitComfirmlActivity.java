/*
 * Shows one defect record from the launching Intent, lists its attached documents, and lets the
 * user confirm whether the repair solved it. onCreate runs initData, which reads bean and fetches
 * repair records into cards, then initView, which builds the adapter, then getDocList, which fills
 * it. Later steps read bean and the adapter, so this order must hold. Tapping a document opens a
 * local copy, or fetches a URL, downloads into Constants.WORD_DIR and opens the file. The commit
 * button validates input, asks for confirmation, posts the result, broadcasts refresh events and
 * closes.
 */
package com.velrevio.sgj.oper.operactivity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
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
import com.velrevio.sgj.oper.bean.RepairBean2;
import com.velrevio.sgj.oper.bean.RepairCommitBean;
import com.velrevio.dnx.module_operation.util.MyListView;
import com.velrevio.sgj.oper.utils.Constants;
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
import java.util.Locale;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmergDetaiWaitComfirmlActivity extends BaseThemeActivity {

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
    @BindView(R.id.tv_defect_content)
    TextView tvDefectContent;
    @BindView(R.id.tv_confirm_person)
    TextView tvConfirmPerson;
    @BindView(R.id.et_confirm_content)
    EditText etConfirmContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.lv)
    MyListView lv;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_fault_level)
    TextView tvFaultLevel;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.ll_confir)
    LinearLayout llConfir;
    @BindView(R.id.ll_go)
    LinearLayout llGo;
    /**
     * Backing data for the document list; the adapter keeps this same instance, so refreshes
     * replace its contents rather than the reference.
     */
    private List<DocBean> list = new ArrayList<>();
    private DocAdapter adapter;
    /**
     * Row of the document being downloaded; download progress callbacks report against it.
     */
    private int currentPostion = 0;
    /**
     * False while a URL lookup or download is running, so only one download runs at a time; every
     * exit path of getFileUrl and downFile sets it back to true.
     */
    private boolean canClick = true;
    /**
     * Target path of the current download, set on item click and read by downFile and by its
     * failure handler, which deletes the partial file.
     */
    String filePath = "";
    private RepairBean2 bean;
    /**
     * "1" or "0" once a radio button is picked; empty means the user has not answered, which
     * blocks submission.
     */
    private String confirm_res = "";
    /**
     * Set while inflating repair cards; after the loop it holds the ID of the last record
     * returned, and commit sends that value as "id".
     */
    private String mId = "";
    /**
     * Read from the Intent; when it equals "1" the confirmation panel stays hidden.
     */
    private String flag = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_confirm_detail);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this,"缺陷详情");
        flag=getIntent().getStringExtra("flag");
        initData();
        initView();
        getDocList();
    }

    /**
     * Fetches the attachment list for this record and marks each entry as downloaded or not by
     * checking for a local file.
     */
    private void getDocList() {
        RetrofitManager.getInstance().createReq(ApiService.class).getFileList(bean.getRECORD_ID())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jo = new JSONObject(response.body().toString());
                            // Only code "1" counts as success; any other code leaves the list as
                            // it was.
                            if (jo.getString("code").equals("1")) {
                                JSONArray array = jo.getJSONArray("msg");
                                if (array != null) {
                                    List<DocBean> temList = new Gson().fromJson(array.toString(), new TypeToken<List<DocBean>>() {
                                    }.getType());
                                    // An empty list only changes the description text; the clear
                                    // and addAll below still run, emptying any earlier entries.
                                    if (temList.size() == 0) {
                                        tvDesc.setText("暂无");
                                    }

                                    for (int i = 0; i < temList.size(); i++) {
                                        // The local name is DOC_NAME + "." + DOC_EXT, so a
                                        // document named "plan" with extension "pdf" is looked for
                                        // as "plan.pdf".
                                        String fileName = temList.get(i).getDOC_NAME() + "." + temList.get(i).getDOC_EXT();
                                        if (EmergDetaiWaitComfirmlActivity.this.isFileExit(fileName)) {
                                            temList.get(i).setIsDownLoad("已下载(点击查看)");
                                        } else {
                                            temList.get(i).setIsDownLoad("未下载(点击下载)");
                                        }
                                        // Empty progress text means no download is showing for
                                        // that row.
                                        temList.get(i).setProgress("");
                                    }
                                    list.clear();
                                    list.addAll(temList);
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
     * Returns true only when the storage directory exists, the file path resolves inside it, and
     * the file exists.
     */
    public boolean isFileExit(String fileName) {
        File file = new File(Constants.WORD_DIR);
        if (!file.exists()) {
            return false;
        }
        // Plain string concatenation, so no separator is inserted between the directory and the
        // file name.
        String path = Constants.WORD_DIR + fileName;
        File file2 = new File(path);
        if (!isInWordDir(file2)) {
            return false;
        }
        if (file2.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares canonical paths, so names with ".." segments or symbolic links are resolved first.
     * A trailing separator is added to the base so that a sibling such as /a/docs2/x does not pass
     * as being under /a/docs. Any IOException while resolving counts as outside.
     */
    private boolean isInWordDir(File file) {
        try {
            String base = new File(Constants.WORD_DIR).getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private void initView() {
        adapter = new DocAdapter(this, list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // While canClick is false the tap only shows a wait message.
                if (canClick) {
                    String fileName = list.get(position).getDOC_NAME() + "." + list.get(position).getDOC_EXT();
                    File file = new File(Constants.WORD_DIR);
                    if (!file.exists()) {
                        // Creates the storage directory on first use so the download has somewhere
                        // to write.
                        file.mkdirs();
                    }
                    File file2 = new File(Constants.WORD_DIR + fileName);
                    // A name that resolves outside the storage directory is refused before
                    // filePath is set or any request is made.
                    if (!isInWordDir(file2)) {
                        Utils.showTs("下载错误");
                        return;
                    }
                    filePath = Constants.WORD_DIR + fileName;
                    // An existing local copy opens at once; otherwise the row is remembered and
                    // the server is asked for a download URL.
                    if (file2.exists()) {
                        openOffice(file2);
                    } else {
                        currentPostion = position;
                        getFileUrl(list.get(position).getDOC_OID());
                    }
                } else {
                    Utils.showTs("请等待下载完成再操作");
                }
            }
        });
        // The confirmation panel shows only when flag is not "1" and the record's CONFIRM_FLAG is
        // "1"; otherwise it keeps its layout visibility.
        if(!flag.equals("1")&&bean.getCONFIRM_FLAG().equals("1")){
            llConfir.setVisibility(View.VISIBLE);
        }
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves confirm_res unchanged.
                switch (checkedId)
                {
                    case R.id.rb1:
                        confirm_res = "1";
                        break;
                    case R.id.rb2:
                        confirm_res = "0";
                        break;
                }
            }
        });
    }

    /**
     * Asks the server for a download URL for a document id and hands it to downFile. canClick is
     * cleared first and restored on each failure path; on success it stays false until the
     * download ends.
     */
    private void getFileUrl(String oid) {
        canClick = false;
        RetrofitManager.getInstance().createReq(ApiService.class).getFile(oid)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            canClick = true;
                            Utils.showTs("下载错误");
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jo = new JSONObject(response.body().toString());
                            if (jo.getString("code").equals("1")) {
                                // A missing "url" key throws JSONException, which the catch below
                                // treats as a download error.
                                String downLoadUrl = jo.getString("url");
                                downFile(downLoadUrl);
                            } else {
                                canClick = true;
                                Utils.showTs("下载错误");
                            }

                        } catch (JSONException e) {
                            canClick = true;
                            Utils.showTs("下载错误");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        canClick = true;
                        Utils.showRequestErrorTs();
                    }
                });
    }

    /**
     * 文件下载
     */
    private void downFile(String downLoadUrl) {
        // Streams the file straight to filePath, reporting progress to the adapter row in
        // currentPostion.
        FinalHttp fh = new FinalHttp(); //创建对象
        fh.download(downLoadUrl, filePath, new AjaxCallBack<File>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onLoading(long count, long current) {
                super.onLoading(count, current);
                int percent;
                // A finished transfer shows 100%.
                // Otherwise the value is truncated: 512 of 2048 bytes gives 25.
                if (current == count && current != 0) {
                    percent = 100;
                } else {
                    // When count is 0 and current is 0, the float division gives NaN, which the
                    // int cast turns into 0, so the row shows 0%.
                    percent = (int) ((float) current / (float) count * 100);
                }
                adapter.setProgress(currentPostion, percent + "%");
            }

            @Override
            public void onSuccess(File file) {
                super.onSuccess(file);
                Utils.showTs("下载成功");
                // Clears the row's progress text before opening the file; canClick is restored
                // last.
                adapter.setProgress(currentPostion, "");
                openOffice(file);
                canClick = true;
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // Removes any partial file so the next tap does not mistake it for a finished
                // download.
                new File(filePath).delete();
                Utils.showTs("下载失败" + strMsg);
                canClick = true;
            }
        });
    }

    /**
     * Opens the file with any app that handles its MIME type. From Android N on, the file is
     * shared through a FileProvider content URI under the authority packageName + ".provider" with
     * read permission granted; older versions use a plain file URI. If no app can handle the
     * Intent, a message is shown instead of crashing.
     */
    private void openOffice(File file) {
        Uri uri;
        Intent openFileIntent = new Intent(Intent.ACTION_VIEW);
        openFileIntent.addCategory(Intent.CATEGORY_DEFAULT);
        openFileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            openFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this.getApplicationContext(), getApplicationContext().
                    getPackageName() + ".provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        // The MIME type follows the file extension; an unknown extension falls back to Word.
        String name = file.getName();
        // Takes the text after the last dot in lower case, so "Report.PDF" gives "pdf"; a name
        // with no dot gives the whole name, since lastIndexOf returns -1.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (type == null) {
            type = "application/msword";
        }
        openFileIntent.setDataAndType(uri, type);
        try {
            startActivity(openFileIntent);
        } catch (ActivityNotFoundException e) {
            Utils.showTs("请前往安装wps软件");
        }
    }

    /**
     * Fills the header fields from the Parcelable "bean" extra, then fetches the repair records
     * for this defect and adds one inflated card per record to llContent.
     */
    private void initData() {
        bean = getIntent().getParcelableExtra("bean");
        tvTaskNumber.setText("任务编号：" + bean.getRECORD_ID());
        tvFaxianPerson.setText("发现者：" + bean.getBUG_COMMITER_USERNAME());
        tvFaultLocation.setText("故障地点：" + bean.getFAC_NAME());
        tvFaultDev.setText("故障设备：" + bean.getDEV_NAME());
        tvFashengTime.setText("发生时间：" + bean.getBUG_OCCUR_TIME());
        tvCreateTime.setText("创建时间：" + bean.getBUG_COMMIT_TIME());
        // Levels "0", "1" and "2" map to three labels; any other value leaves the level text as
        // the layout had it.
        if (bean.getBUG_LEVEL().equals("0")) {
            tvFaultLevel.setText("故障级别：一般");
        } else if (bean.getBUG_LEVEL().equals("1")) {
            tvFaultLevel.setText("故障级别：严重");
        }
        if (bean.getBUG_LEVEL().equals("2")) {
            tvFaultLevel.setText("故障级别：危急");
        }
        tvDefectContent.setText("故障内容：" + bean.getBUG_DESC());
        tvConfirmPerson.setText("确认人：" + MyTools.getUserName());

        Map<String, String> map = new HashMap<>();
        map.put("record_id", bean.getRECORD_ID());
        RetrofitManager.getInstance().createReq(ApiService.class).getQxDetail(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jo = new JSONObject(response.body().toString());
                            if (jo.getString("code").equals("1")) {
                                JSONArray array = jo.getJSONArray("msg");
                                // Each record becomes one card; cards are added to llContent, and
                                // nothing here removes earlier children.
                                List<RepairCommitBean> temList = new Gson().fromJson(array.toString(), new TypeToken<List<RepairCommitBean>>() {
                                }.getType());
                                for (int i = 0; i < temList.size(); i++) {
                                    mId = temList.get(i).getID();
                                    View convertView = LayoutInflater.from(EmergDetaiWaitComfirmlActivity.this).inflate(R.layout.item_repair_group, null);
                                    TextView tvQxPerson = (TextView) convertView.findViewById(R.id.tv_qx_person);
                                    TextView tvDesc = (TextView) convertView.findViewById(R.id.tv_desc);
                                    TextView tvStartTime = (TextView) convertView.findViewById(R.id.tv_start_time);
                                    TextView tvJieshuTime = (TextView) convertView.findViewById(R.id.tv_jieshu_time);
                                    TextView tvResult = (TextView) convertView.findViewById(R.id.tv_result);
                                    TextView tvJiedanTime = (TextView) convertView.findViewById(R.id.tv_jiedan_time);
                                    TextView tvGroup = (TextView) convertView.findViewById(R.id.tv_group);
                                    ImageView ivPic01 = (ImageView) convertView.findViewById(R.id.iv_pic_01);
                                    ImageView ivPic02 = (ImageView) convertView.findViewById(R.id.iv_pic_02);
                                    ImageView ivPic03 = (ImageView) convertView.findViewById(R.id.iv_pic_03);
                                    ImageView ivPic04 = (ImageView) convertView.findViewById(R.id.iv_pic_04);
                                    LinearLayout llConfirmContent = (LinearLayout) convertView.findViewById(R.id.ll_confirm_content);
                                    TextView tvConfirmPerson = (TextView) convertView.findViewById(R.id.tv_confirm_person);
                                    TextView tvConfirmTime = (TextView) convertView.findViewById(R.id.tv_confirm_time);
                                    TextView tvConfirmReason = (TextView) convertView.findViewById(R.id.tv_confirm_reason);
                                    TextView tvIsEnd = (TextView) convertView.findViewById(R.id.tv_is_end);
                                    tvQxPerson.setText("抢修人员：" + temList.get(i).getHANDLE_BUG_USERNAME());
                                    tvJiedanTime.setText("接单时间：" + temList.get(i).getTAKE_BUG_TIME());
                                    tvStartTime.setText("开始时间：" + temList.get(i).getHANDLE_BUG_START_TIME());
                                    tvDesc.setText("处理说明：" + temList.get(i).getHANDLE_BUG_CONTENT());
                                    tvJieshuTime.setText("结束时间：" + temList.get(i).getHANDLE_BUG_END_TIME());
                                    //处理组员
                                    List<RepairCommitBean.HANDLE_BUG_GROUP_USERS_NAME> group = temList.get(i).getHANDLE_BUG_GROUP_USERS_NAME();
                                    String groupStr = "";
                                    // Joins member names with commas: names A and B give "A,B"; an
                                    // empty group gives an empty string.
                                    for (int j = 0; j < group.size(); j++) {
                                        if (j == 0) {
                                            groupStr = group.get(j).getUser_name();
                                        } else {
                                            groupStr = groupStr + "," + group.get(j).getUser_name();
                                        }
                                    }
                                    tvGroup.setText("处理组员：" + groupStr);
                                    tvGroup.setText("处理组员：" + groupStr);
                                    // Any HANDLE_RES other than "0" counts as solved.
                                    if (temList.get(i).getHANDLE_RES().equals("0")) {
                                        tvResult.setText("处理结果：未解决");
                                    } else {
                                        tvResult.setText("处理结果：已解决");
                                    }
                                    // An ADMIN_CONFIRM_USERID of "0" means no admin confirmation
                                    // yet, so the confirmation block is hidden; otherwise its
                                    // details are shown.
                                    if(!temList.get(i).getADMIN_CONFIRM_USERID().equals("0")){
                                        llConfirmContent.setVisibility(View.VISIBLE);
                                        tvConfirmPerson.setText("确认人："+temList.get(i).getADMIN_CONFIRM_USERNAME());
                                        tvConfirmTime.setText("确认时间："+temList.get(i).getADMIN_CONFIRM_TIME());
                                        tvConfirmReason.setText("确认内容："+temList.get(i).getADMIN_CONFIRM_CONTENT());
                                        tvIsEnd.setText("是否解决："+(temList.get(i).getADMIN_CONFIRM_RES().equals("1")?"已解决":"未解决"));
                                    }else{
                                        llConfirmContent.setVisibility(View.GONE);
                                    }
                                    // Each record has up to four pictures, fetched by record ID
                                    // with orderid 1 to 4.
                                    String url01 = Constants.URL_QX_GET_PIC_BUG+"?id=" + temList.get(i).getID() + "&orderid=1";
                                    Glide.with(EmergDetaiWaitComfirmlActivity.this).load(url01).into(ivPic01);
                                    String url02 = Constants.URL_QX_GET_PIC_BUG+ "?id=" + temList.get(i).getID() + "&orderid=2";
                                    Glide.with(EmergDetaiWaitComfirmlActivity.this).load(url02).into(ivPic02);
                                    String url03 = Constants.URL_QX_GET_PIC_BUG+"?id=" + temList.get(i).getID() + "&orderid=3";
                                    Glide.with(EmergDetaiWaitComfirmlActivity.this).load(url03).into(ivPic03);
                                    String url04 = Constants.URL_QX_GET_PIC_BUG+"?id=" + temList.get(i).getID() + "&orderid=4";
                                    Glide.with(EmergDetaiWaitComfirmlActivity.this).load(url04).into(ivPic04);
                                    llContent.addView(convertView);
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
     * Requires non-blank confirmation text and a radio choice, checked in that order, then asks
     * the user to confirm before commit runs.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        final String content = etConfirmContent.getText().toString().trim();
        if(content.equals("")){
            Utils.showTs("请填写确认内容！");
            return;
        }
        if(confirm_res.equals("")){
            Utils.showTs("请确认是否解决");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定提交吗？");
        builder.setNegativeButton("NO", null);
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                commit(content);
            }
        });
        builder.show();
    }

    /**
     * Posts the confirmation for the record, with the repair ID from mId, the chosen result, the
     * text and the current user's ID.
     */
    private void commit(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("id", mId);
        map.put("record_id", bean.getRECORD_ID());
        map.put("confirm_res", confirm_res);
        map.put("confirm_content", content);
        map.put("confirm_userid", MyTools.getUserId());
        retrofit2.Call<JsonObject> call = RetrofitManager.getInstance().createReq(ApiService.class).confirmBug(map);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The button is reset before the body is checked, so it is usable again on every
                // response, including an empty one.
                btnCommit.setEnabled(true);
                btnCommit.setText("处理完成");
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject jo = new JSONObject(response.body().toString());
                    // On success, two refresh events go out over EventBus and the screen closes;
                    // any other code or unparseable body shows a request error and the screen
                    // stays open.
                    if (jo.getString("code").equals("1")) {
                        EventBus.getDefault().post(new FirstEvent("refreshDealing"));
                        EventBus.getDefault().post(new FirstEvent("refreshDone"));
                        finish();
                    } else {
                        Utils.showRequestErrorTs();
                    }
                } catch (JSONException e) {
                    Utils.showRequestErrorTs();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network failure also resets the button so the user can retry.
                btnCommit.setEnabled(true);
                btnCommit.setText("处理完成");
                Utils.showRequestErrorTs();
            }
        });
    }
}
