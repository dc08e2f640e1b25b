/*
 * Shows one record received as the "bean" intent extra, collects three text fields and up to four
 * photos, and submits them. Each photo slot is filled through TakePhoto from the gallery or the
 * camera. The shared fields tag (which slot) and flag (which source) are set before the pick and
 * read back in takeSuccess. They are also saved and restored in the instance state, so a result
 * that arrives after recreation still lands in the right slot. On commit the photos are compressed
 * and Base64-encoded into a JSON payload. The payload is sent with Retrofit, and a response code
 * of "1" posts two refresh events and closes the screen.
 */
package com.velrevio.sgj.oper.operactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.QiangxiuBean;
import com.velrevio.sgj.oper.custom.PhotoDialog;
import com.velrevio.sgj.oper.impl.PhotoListener;
import com.velrevio.sgj.oper.utils.FileUtil;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import id.zelory.compressor.Compressor;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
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

public class QiangxiuDetailActivity extends BaseThemeActivity implements TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_faxian_person)
    TextView tvFaxianPerson;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Read from the intent in initData without a null check, so starting the activity without a
     * "bean" extra throws there.
     */
    private QiangxiuBean bean;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.iv_add1)
    ImageView ivAdd1;
    @BindView(R.id.iv_clear_1)
    ImageView ivClear1;
    @BindView(R.id.iv_pic_01)
    ImageView ivPic01;
    @BindView(R.id.iv_add2)
    ImageView ivAdd2;
    @BindView(R.id.iv_clear_2)
    ImageView ivClear2;
    @BindView(R.id.iv_pic_02)
    ImageView ivPic02;
    @BindView(R.id.iv_add3)
    ImageView ivAdd3;
    @BindView(R.id.iv_clear_3)
    ImageView ivClear3;
    @BindView(R.id.iv_pic_03)
    ImageView ivPic03;
    @BindView(R.id.iv_add4)
    ImageView ivAdd4;
    @BindView(R.id.iv_clear_4)
    ImageView ivClear4;
    @BindView(R.id.iv_pic_04)
    ImageView ivPic04;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.et_jingguo)
    EditText etJingguo;
    @BindView(R.id.et_cuoshi)
    EditText etCuoshi;
    /**
     * An empty path means the slot has no photo; commit only sends a slot whose file exists and is
     * non-empty.
     */
    private String path1 = "";
    private String path2 = "";
    private String path3 = "";
    private String path4 = "";
    /**
     * Created lazily in getTakePhoto; every access should go through that method.
     */
    private TakePhoto takePhoto;
    /**
     * Kept only while a permission request is pending (see invoke), so onRequestPermissionsResult
     * can resume the interrupted pick.
     */
    private InvokeParam invokeParam;
    private String tag = "";//1: 第一张图片 2:第二张图片 3:第三张图片 4：第四张图片
    private String flag = "";//0 是：相册 1：相机

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TakePhoto restores its own state from the same bundle before the layout is built.
        getTakePhoto().onCreate(savedInstanceState);
        // Restoring tag and flag lets a camera result that arrives after the activity was
        // recreated still reach takeSuccess with the right slot and source.
        if (savedInstanceState != null) {
            tag = savedInstanceState.getString("tag", "");
            flag = savedInstanceState.getString("flag", "");
        }
        setContentView(R.layout.activity_qiangxiu_detail);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "抢修详情");

        // Both init methods touch bound views, so they must run after ButterKnife.bind.
        initData();
        initView();

    }

    private void initView() {
        tvPerson.setText("抢修人员：" + MyTools.getUserName());

    }

    private void initData() {
        bean = getIntent().getParcelableExtra("bean");
        tvFaxianPerson.setText("创建者：" + bean.getUSERNAME());
        tvAddress.setText("抢修地点：" + bean.getSSWZ());
        tvCreateTime.setText("创建时间：" + bean.getXJSJ());
    }

    /**
     * One handler serves the four photo slots, their four clear buttons and the commit button,
     * dispatched by view id.
     */
    @OnClick({R.id.iv_pic_01, R.id.iv_pic_02, R.id.iv_pic_03, R.id.iv_pic_04, R.id.btn_commit, R.id.iv_clear_1, R.id.iv_clear_2, R.id.iv_clear_3, R.id.iv_clear_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic_01:
                tag = "1";
                showPhotoDialog();
                break;
            case R.id.iv_pic_02:
                tag = "2";
                showPhotoDialog();
                break;
            case R.id.iv_pic_03:
                tag = "3";
                showPhotoDialog();
                break;
            case R.id.iv_pic_04:
                tag = "4";
                showPhotoDialog();
                break;
            case R.id.iv_clear_1:
                // Clearing the path is what removes the photo from the upload; setImageResource(0)
                // only blanks the preview.
                path1 = "";
                ivPic01.setImageResource(0);
                break;
            case R.id.iv_clear_2:
                path2 = "";
                ivPic02.setImageResource(0);
                break;
            case R.id.iv_clear_3:
                path3 = "";
                ivPic03.setImageResource(0);
                break;
            case R.id.iv_clear_4:
                path4 = "";
                ivPic04.setImageResource(0);
                break;
            case R.id.btn_commit:
                // These checks use the trimmed text, the same text that commit() sends.
                if (etReason.getText().toString().trim().equals("")) {
                    Utils.showTs("请填写事故原因");
                    return;
                }
                if (etJingguo.getText().toString().trim().equals("")) {
                    Utils.showTs("请填写事故经过");
                    return;
                }
                if (etCuoshi.getText().toString().trim().equals("")) {
                    Utils.showTs("请填写整改措施");
                    return;
                }
                // commit runs only from the positive button; the negative button just closes the
                // dialog.
                new AlertDialog.Builder(this).setTitle("提示").setMessage("确认提交吗？").setPositiveButton("提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        commit();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
                break;
        }

    }

    //提交抢修数据
    private void commit() {
        // The payload is an array with a single object, e.g.
        // [{"id":…,"gznr":…,"qxgc":…,"bznr":…,"jxqs_piclist":[…]}].
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonToJson = new JSONObject();
        try {
            jsonToJson.put("id", bean.getID());
            jsonToJson.put("gznr", etReason.getText().toString().trim());
            jsonToJson.put("qxgc", etJingguo.getText().toString().trim());
            jsonToJson.put("bznr", etCuoshi.getText().toString().trim());

            String pic1 = "";
            String pic2 = "";
            String pic3 = "";
            String pic4 = "";
            // A slot with no path, a missing file or a zero-length file is skipped and its pic
            // stays empty.
            File file1 = new File(path1);
            File file2 = new File(path2);
            File file3 = new File(path3);
            File file4 = new File(path4);
            if (file1.exists() && file1.length() > 0) {
                // Compression and Base64 encoding run synchronously on the UI thread before the
                // request is built; any exception jumps to the catch below.
                File finalFile1 = new Compressor(QiangxiuDetailActivity.this).compressToFile(file1);
                pic1 = FileUtil.Base64Util(finalFile1);
            }
            if (file2.exists() && file2.length() > 0) {
                File finalFile1 = new Compressor(QiangxiuDetailActivity.this).compressToFile(file2);
                pic2 = FileUtil.Base64Util(finalFile1);
            }
            if (file3.exists() && file3.length() > 0) {//路径已获取到
                File finalFile1 = new Compressor(QiangxiuDetailActivity.this).compressToFile(file3);
                pic3 = FileUtil.Base64Util(finalFile1);
            }
            if (file4.exists() && file4.length() > 0) {//路径已获取到
                File finalFile1 = new Compressor(QiangxiuDetailActivity.this).compressToFile(file4);
                pic4 = FileUtil.Base64Util(finalFile1);
            }
            // orderid follows the slot, not the list position: photos in slots 1 and 3 give two
            // entries with orderid "001" and "003".
            JSONArray jsonArray1 = new JSONArray();
            if (!pic1.equals("")) {
                JSONObject json1 = new JSONObject();
                json1.put("picstring", pic1);
                json1.put("orderid", "001");
                jsonArray1.put(json1);
            }
            if (!pic2.equals("")) {
                JSONObject json2 = new JSONObject();
                json2.put("picstring", pic2);
                json2.put("orderid", "002");
                jsonArray1.put(json2);
            }
            if (!pic3.equals("")) {// 图片数据不为空
                JSONObject json3 = new JSONObject();
                json3.put("picstring", pic3);
                json3.put("orderid", "003");
                jsonArray1.put(json3);
            }
            if (!pic4.equals("")) {// 图片数据不为空
                JSONObject json3 = new JSONObject();
                json3.put("picstring", pic4);
                json3.put("orderid", "004");
                jsonArray1.put(json3);
            }
            jsonToJson.put("jxqs_piclist", jsonArray1);
            jsonArray.put(jsonToJson);
            // The button is disabled only once the payload is complete, so a failure in the try
            // block leaves it usable; both network callbacks enable it again.
            btnCommit.setEnabled(false);
            btnCommit.setText("数据提交中...");
            commitData(jsonArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showTs("提交失败，请重试");
        }
    }

    private void commitData(String daata) {
        // enqueue is asynchronous; Retrofit on Android delivers the callbacks on the main thread,
        // so they can update views.
        RetrofitManager.getInstance().createReq(ApiService.class).uploadQiangxiu(daata).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The button is reset before the body check, so an empty response leaves the form
                // usable, with no toast.
                btnCommit.setEnabled(true);
                btnCommit.setText("处理完成");
                if (response.body() == null) return;
                Utils.print(response.body().toString());
                try {
                    JSONObject json = new JSONObject(response.body().toString());
                    // Only code "1" counts as success; a missing "code" key throws JSONException
                    // and shows the same error toast as any other code.
                    if (json.getString("code").equals("1")) {
                        // Both events are posted before finish so the list screens refresh while
                        // this activity closes.
                        EventBus.getDefault().post(new FirstEvent("refreshDealing"));//提交成功后刷新待处理页面
                        EventBus.getDefault().post(new FirstEvent("refreshDone"));//提交成功后刷新已处理页面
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
                // A network failure keeps all entered text and photos, so the user can submit
                // again.
                btnCommit.setEnabled(true);
                btnCommit.setText("处理完成");
                Utils.showRequestErrorTs();
            }
        });

    }

    //是否拍照
    private void showPhotoDialog() {
        // The dialog reports the choice through confirm: true means gallery and false means
        // camera.
        final PhotoDialog pd = new PhotoDialog(this, R.style.mystyle, R.layout.customdialog_photo);
        pd.setOnPhotoListener(new PhotoListener() {
            @Override
            public void confirm(boolean btn) {    //true从相册获取
                if (btn) {//相册
                    // flag must be set before the pick starts because takeSuccess reads it to
                    // choose how to read the result.
                    flag = "0";
                    getTakePhoto().onPickFromGallery();
                } else {//相机
                    flag = "1";
                    // The camera writes to the file from getUri; TakePhoto then reports the
                    // compressed copy's path.
                    getTakePhoto().onPickFromCapture(getUri());
                }
            }
        });
        pd.show();
    }

    private Uri getUri() {
        // Photos go into an sg_pic folder under external storage, created on first use.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sg_pic");
        if (!file.exists()) {
            file.mkdirs();
        }
        // 下面这句指定调用相机拍照后的照片存储的路径
        Uri imageUri = Uri.fromFile(new File(file, System.currentTimeMillis() + ".jpg"));
        return imageUri;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionManager uses the saved invokeParam to replay the pick once the user answers
        // the permission prompt.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Gallery results come from getImages().get(0) and camera results from getImage(); both
        // use the compressed path set up in getTakePhoto.
        if (flag.equals("0")) {//相册
            String path = result.getImages().get(0).getCompressPath();
            if (tag.equals("1")) {
                this.path1 = path;
                Glide.with(this).load(new File(this.path1)).into(ivPic01);
            } else if (tag.equals("2")) {
                this.path2 = path;
                Glide.with(this).load(new File(this.path2)).into(ivPic02);
            } else if (tag.equals("3")) {
                this.path3 = path;
                Glide.with(this).load(new File(this.path3)).into(ivPic03);
            } else if (tag.equals("4")) {
                this.path4 = path;
                Glide.with(this).load(new File(this.path4)).into(ivPic04);
            }
        } else {//拍照
            String path = result.getImage().getCompressPath();
            // Only the camera branch hides the slot's add icon; a tag outside "1"–"4" changes
            // nothing.
            if (tag.equals("1")) {
                this.path1 = path;
                Glide.with(this).load(new File(this.path1)).into(ivPic01);
                ivAdd1.setVisibility(View.GONE);
            } else if (tag.equals("2")) {
                this.path2 = path;
                Glide.with(this).load(new File(this.path2)).into(ivPic02);
                ivAdd2.setVisibility(View.GONE);
            } else if (tag.equals("3")) {
                this.path3 = path;
                Glide.with(this).load(new File(this.path3)).into(ivPic03);
                ivAdd3.setVisibility(View.GONE);
            } else if (tag.equals("4")) {
                this.path4 = path;
                Glide.with(this).load(new File(this.path4)).into(ivPic04);
                ivAdd4.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Failure and cancel are ignored, so the slot keeps its previous photo and path.
     */
    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves TakePhoto's own state and the pending slot and source with the activity's state.
        getTakePhoto().onSaveInstanceState(outState);
        // tag and flag are written here and read back in onCreate.
        outState.putString("tag", tag);
        outState.putString("flag", flag);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto must see the result first; it is what ends up calling takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy routes permission-checked TakePhoto calls through invoke below before the
            // real TakePhotoImpl runs.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));

        }
        //设置压缩规则：最大50kb
        CompressConfig config = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(1000).create();
        // The config is rebuilt on each call: a limit of 50 × 1024 = 51200 bytes and 1000 pixels
        // per picture.
        takePhoto.onEnableCompress(config, true);

        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is in flight; the param is kept so the pick can be
        // resumed afterwards.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }


}
