/*
 * Shows the details of one repair record passed in through the intent, lets the user enter a field
 * feedback text and up to four photos, and submits them to the server. Tapping a photo slot stores
 * its number in tag. The photo dialog stores gallery or camera in flag, and the TakePhoto result
 * callback uses both to save the compressed path and show the image in that slot. Submitting reads
 * the four stored paths, builds a JSON array and sends it through Retrofit; on success code "1" it
 * posts two refresh events and closes. The navigation row opens one of two external map apps at
 * the record's coordinates.
 */
package com.velrevio.sgj.oper.operactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import com.velrevio.sgj.oper.bean.RepairBean;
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
 * Implements TakePhoto's result listener to receive picked or captured images, and InvokeListener
 * so the library can request runtime permissions through this activity.
 */
public class QSDetailActivity extends BaseThemeActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.et_fault_reason)
    EditText etFaultReason;
    @BindView(R.id.iv_pic_01)
    ImageView ivPic01;
    @BindView(R.id.iv_add1)
    ImageView ivAdd1;
    @BindView(R.id.iv_pic_02)
    ImageView ivPic02;
    @BindView(R.id.iv_add2)
    ImageView ivAdd2;
    @BindView(R.id.iv_pic_03)
    ImageView ivPic03;
    @BindView(R.id.iv_add3)
    ImageView ivAdd3;
    @BindView(R.id.iv_pic_04)
    ImageView ivPic04;
    @BindView(R.id.iv_add4)
    ImageView ivAdd4;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Compressed image path for each of the four slots; an empty string means the slot has no
     * photo, and commit only uploads slots whose path names an existing non-empty file.
     */
    private String path1 = "";
    private String path2 = "";
    private String path3 = "";
    private String path4 = "";
    private String tag = "";//用来判断是哪个控件调用的照相
    /**
     * Set to "0" for a gallery pick and "1" for a camera capture; takeSuccess reads it to decide
     * how to get the result path.
     */
    private String flag = "";
    /**
     * Record being handled; it supplies the id sent on commit, the header texts and the navigation
     * coordinates.
     */
    private RepairBean bean;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_create_person)
    TextView tvCreatePerson;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qs_detail);
        // Binding must come before initData and initView, because both write into the bound text
        // views.
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "详情");
        initData();
        initView();
    }

    private void initView() {
        tvPerson.setText("人员：" + MyTools.getUserName());

    }

    private void initData() {
        // Requires the launching intent to carry a RepairBean under the key "bean"; the same
        // object is read again in onViewClicked and commit.
        bean = getIntent().getParcelableExtra("bean");
        tvCreatePerson.setText("创建人：" + bean.getCOMMITER_NAME());
        tvAddress.setText("地点：" + bean.getFAC_NAME());
        tvCreateTime.setText("创建时间：" + bean.getCREATE_TIME());
    }

    @OnClick({R.id.iv_clear_1, R.id.iv_clear_2, R.id.iv_clear_3, R.id.iv_clear_4, R.id.ll_go, R.id.iv_pic_01, R.id.iv_pic_02, R.id.iv_pic_03, R.id.iv_pic_04, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_go:
                // Copied into locals so the dialog listener, which runs later, can read them.
                double Lat = bean.getLat();
                double Lon = bean.getLon();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                String[] path = {"百度地图", "高德地图"};
                builder.setTitle("提示").setMessage("请选择地图").setItems(path, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            // An app that is not installed gets a hint message instead of an
                            // intent with no activity to handle it.
                            if (isAppInstalled("com.baidu.BaiduMap")) {
                                Intent intent3 = new Intent();
                                // The coordinates go in latitude-then-longitude order; for
                                // example, Lat 30.5 and Lon 114.3 give destination=30.5,114.3.
                                intent3.setData(Uri.parse("baidumap://map/direction?destination=" + Lat + "," + Lon + "&mode=driving"));
                                startActivity(intent3);
                            } else {
                                Utils.showTs("请安装百度地图");
                            }

                        } else if (which == 1) {
                            if (isAppInstalled("com.autonavi.minimap")) {
                                Intent intent11 = new Intent();
                                // This URI passes the same point as separate dlat and dlon
                                // parameters, with a fixed destination label.
                                intent11.setData(Uri.parse("androidamap://route?sourceApplication=softname&dlat=" + Lat + "&dlon=" + Lon + "&dname=" + "目的地&dev=0&m=0&t=0&showType=1"));
                                startActivity(intent11);
                            } else {
                                Utils.showTs("请安装高德地图");
                            }
                        }
                    }
                }).show();
                break;
            case R.id.iv_pic_01:
                // tag keeps the slot number until takeSuccess fires, which uses it to pick the
                // path field and image view that get the result.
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

                // Clearing empties the path so commit skips this slot, removes the shown image and
                // brings back the add icon.
                path1 = "";
                ivPic01.setImageResource(0);
                ivAdd1.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_clear_2:

                path2 = "";
                ivPic02.setImageResource(0);
                ivAdd2.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_clear_3:

                path3 = "";
                ivPic03.setImageResource(0);
                ivAdd3.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_clear_4:

                path4 = "";
                ivPic04.setImageResource(0);
                ivAdd4.setVisibility(View.VISIBLE);
                break;

            case R.id.btn_commit:
                // Only an exactly empty text is rejected here; commit trims the text before
                // sending it.
                if (etFaultReason.getText().toString().equals("")) {
                    Utils.showTs("请填写现场反馈描述");
                    return;
                }
                // commit runs only after the user confirms; the negative button just closes the
                // dialog.
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确认提交吗？")
                        .setPositiveButton("提交", new DialogInterface.OnClickListener() {//添加确定按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                commit();

                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();


                break;
        }
    }

    /**
     * Builds [{id, clyj, end_user, jxqs_piclist:[{picstring, orderid}]}]. Each filled slot is
     * compressed, Base64-encoded and tagged with its slot number. For example, if only slot 3 is
     * filled, the list has one entry with orderid "003". Any exception is logged, an error message
     * is shown and nothing is sent.
     */
    private void commit() {
        JSONArray arr = new JSONArray();
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", bean.getID());
            obj.put("clyj", etFaultReason.getText().toString().trim());
            obj.put("end_user", MyTools.getUserId());
            String image_1 = "";
            String image_2 = "";
            String image_3 = "";
            String image_4 = "";
            File file_1 = new File(path1);
            File file_2 = new File(path2);
            File file_3 = new File(path3);
            File file_4 = new File(path4);


            // Both checks must pass before compressing, so a slot whose path does not name a
            // non-empty file is skipped instead of failing the whole commit.
            if (file_1.exists()) {
                if (file_1.length() > 0) {
                    // Compression and encoding run synchronously inside the dialog's click
                    // callback, before the request is enqueued.
                    File newFile = new Compressor(this).compressToFile(file_1);
                    image_1 = FileUtil.Base64Util(newFile);
                }
            }
            if (file_2.exists()) {
                if (file_2.length() > 0) {
                    File newFile = new Compressor(this).compressToFile(file_2);
                    image_2 = FileUtil.Base64Util(newFile);
                }
            }
            if (file_3.exists()) {
                if (file_3.length() > 0) {
                    File newFile = new Compressor(this).compressToFile(file_3);
                    image_3 = FileUtil.Base64Util(newFile);
                }
            }
            if (file_4.exists()) {
                if (file_4.length() > 0) {
                    File newFile = new Compressor(this).compressToFile(file_4);
                    image_4 = FileUtil.Base64Util(newFile);
                }
            }
            JSONObject image = null;
            JSONArray image_content = new JSONArray();
            if (!image_1.equals("")) {
                // A fresh object is created for each image, so no two entries in image_content
                // share one instance.
                image = new JSONObject();
                image.put("picstring", image_1);
                image.put("orderid", "001");
                image_content.put(image);
            }
            if (!image_2.equals("")) {
                image = new JSONObject();
                image.put("picstring", image_2);
                image.put("orderid", "002");
                image_content.put(image);
            }

            if (!image_3.equals("")) {
                image = new JSONObject();
                image.put("picstring", image_3);
                image.put("orderid", "003");
                image_content.put(image);
            }

            if (!image_4.equals("")) {
                image = new JSONObject();
                image.put("picstring", image_4);
                image.put("orderid", "004");
                image_content.put(image);
            }

            obj.put("jxqs_piclist", image_content);
            arr.put(obj);
            // Disabling the button before the enqueue blocks a second submit while the request is
            // pending; both callbacks in commitData enable it again.
            btnCommit.setEnabled(false);
            btnCommit.setText("数据提交中...");
            commitData(arr.toString());

        } catch (Exception e) {
            e.printStackTrace();
            Utils.showRequestErrorTs();
        }

    }

    /**
     * Sends the JSON text through commitQsContent and handles the reply asynchronously.
     */
    private void commitData(String json) {
        RetrofitManager.getInstance().createReq(ApiService.class).commitQsContent(json).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Both outcomes first re-enable the button and reset its label, undoing the change
                // made in commit.
                btnCommit.setEnabled(true);
                btnCommit.setText("处理完成");
                // A missing body, such as from a non-success HTTP status, ends here with no
                // message.
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject obj = new JSONObject(response.body().toString());
                    // getString throws JSONException when the code key is missing; the catch below
                    // then shows the error message.
                    String code = obj.getString("code");
                    // Only the string "1" counts as success; two refresh events are posted for
                    // subscribers elsewhere before the activity finishes.
                    if (code.equals("1")) {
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
                btnCommit.setEnabled(true);
                btnCommit.setText("处理完成");
                Utils.showRequestErrorTs();

            }
        });
    }

    /**
     * The listener's state is true for the gallery and false for the camera. flag is set before
     * the TakePhoto call so takeSuccess can read it.
     */
    private void showPhotoDialog() {

        PhotoDialog dialog = new PhotoDialog(this, R.style.mystyle, R.layout.customdialog_photo);
        dialog.setOnPhotoListener(new PhotoListener() {
            @Override
            public void confirm(boolean state) {
                if (state) {
                    flag = "0";
                    getTakePhoto().onPickFromGallery();
                } else {
                    flag = "1";
                    getTakePhoto().onPickFromCapture(getUri());
                }
            }
        });
        dialog.show();
    }

    /**
     * 获取保存图片的地址
     */
    private Uri getUri() {
        Uri imageUri = null;
        // Captures are saved in an sg_pic folder on external storage, which is created on first
        // use.
        File outDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sg_pic");
        if (!outDir.exists()) {
            outDir.mkdirs();
        }
        // Naming the file after the current millisecond count gives each capture a new file, for
        // example 1234567890123.jpg.
        File outFile = new File(outDir, System.currentTimeMillis() + ".jpg");
        imageUri = Uri.fromFile(outFile);
        return imageUri;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission result to TakePhoto's PermissionManager, which resumes the call
        // that invoke saved in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Gallery results are read from the image list, and only the first entry is used. Camera
        // results come from getImage, and only that branch hides the slot's add icon. The
        // compressed path is used because getTakePhoto enables compression.
        if (flag.equals("0")) {
            String path = result.getImages().get(0).getCompressPath();
            // Each tag from "1" to "4" maps to one path field and one image view; any other value
            // changes nothing.
            if (tag.equals("1")) {
                path1 = path;
                Glide.with(this).load(new File(path1)).into(ivPic01);
            } else if (tag.equals("2")) {
                path2 = path;
                Glide.with(this).load(new File(path2)).into(ivPic02);
            } else if (tag.equals("3")) {
                path3 = path;
                Glide.with(this).load(new File(path3)).into(ivPic03);
            } else if (tag.equals("4")) {
                path4 = path;
                Glide.with(this).load(new File(path4)).into(ivPic04);
            }

        } else {
            String path = result.getImage().getCompressPath();
            if (tag.equals("1")) {
                path1 = path;
                Glide.with(this).load(new File(path1)).into(ivPic01);
                ivAdd1.setVisibility(View.GONE);
            } else if (tag.equals("2")) {
                path2 = path;
                Glide.with(this).load(new File(path2)).into(ivPic02);
                ivAdd2.setVisibility(View.GONE);
            } else if (tag.equals("3")) {
                path3 = path;
                Glide.with(this).load(new File(path3)).into(ivPic03);
                ivAdd3.setVisibility(View.GONE);
            } else if (tag.equals("4")) {
                path4 = path;
                Glide.with(this).load(new File(path4)).into(ivPic04);
                ivAdd4.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto keep its pending-request state if the activity is recreated while the
        // picker or camera is in front.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results arrive here and must be passed to TakePhoto, which turns them
        // into takeSuccess, takeFail or takeCancel calls.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created lazily by getTakePhoto and reused for the activity's lifetime.
     */
    private TakePhoto takePhoto;
    /**
     * Pending call saved by invoke while a permission request is open, and replayed by
     * onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wrapping the instance with TakePhotoInvocationHandler sends each TakePhoto call
            // through invoke for a permission check first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        // The compression config is rebuilt and applied on every call, with a max size of 50 *
        // 1024 = 51200 bytes and a max pixel value of 1000.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(1000).create();
        takePhoto.onEnableCompress(config, true);
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission request has started, so the param is kept until the user
        // answers; other types are returned without storing it.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 判断是否安装目标应用
     *
     * @param packageName 目标应用安装后的包名
     */
    private boolean isAppInstalled(String packageName) {
        PackageInfo packageInfo;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which makes the result false.
            packageInfo = getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        return packageInfo != null;
    }
}
