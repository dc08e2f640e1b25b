/*
 * Collects one item's yes or no check, a note and up to two photos, then posts them as one JSON
 * form field with the begin_end_sign flag taken from the Intent. The photos come from TakePhoto:
 * showPhotoDialog chooses gallery or camera and records the choice in tag. TakePhoto's results
 * arrive in takeSuccess, and their compressed paths are added to recycleList. onViewClicked reads
 * recycleList, encodes each file as Base64 and sends the request. On success it posts a "complete"
 * EventBus event and closes. Permission checks run through invoke and onRequestPermissionsResult,
 * which share invokeParam.
 */
package com.velrevio.sgj.oper.operactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.RecycleAddPicAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.custom.PhotoDialog;
import com.velrevio.sgj.oper.impl.PhotoListener;
import com.velrevio.sgj.oper.listener.OnItemClickListener;
import com.velrevio.sgj.oper.utils.FileUtil;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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

public class XunDetailActivity extends BaseThemeActivity implements InvokeListener, TakePhoto.TakeResultListener {


    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.et_content)
    EditText etContent;
    private List<String> recycleList = new ArrayList<>();
    private String bill_id = "";
    private String item_id = "";
    private String resourceid = "";
    private String lat = "";
    private String lon = "";
    /**
     * Empty until a radio button is picked, then "1" for yes or "0" for no. onViewClicked refuses
     * to submit while it is empty.
     */
    private String ischeck = "";
    private RecycleAddPicAdapter recycleAdapter;
    private String beginEndTag = "";    //开始巡检还是完成巡检
    private TakePhoto takePhoto;
    /**
     * Kept only when a permission check returns WAIT, so onRequestPermissionsResult can resume
     * that pending TakePhoto call.
     */
    private InvokeParam invokeParam;
    /**
     * Set to "0" for gallery or "1" for camera just before TakePhoto is started. takeSuccess reads
     * it to decide between a list of images and a single image.
     */
    private String tag = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xun_detail);
        ToolbarTool.configToolbar(this, "详情");
        // Views must be bound before initView attaches listeners and the adapter to them.
        ButterKnife.bind(this);
        getData();

        initView();
    }

    private void getData() {
        bill_id = getIntent().getStringExtra("bill_id");
        item_id = getIntent().getStringExtra("id");
        resourceid = getIntent().getStringExtra("resourceid");
        lat = getIntent().getStringExtra("lat");
        lon = getIntent().getStringExtra("lon");
        beginEndTag = getIntent().getStringExtra("beginEndTag");
    }

    private void initView() {

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id other than the two buttons leaves ischeck unchanged.
                switch (checkedId){
                    case R.id.rb1_yes:
                        ischeck = "1";
                        break;
                    case R.id.rb1_no:
                        ischeck = "0";
                        break;
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recycleAdapter = new RecycleAddPicAdapter(this, recycleList);
        recyclerView.setAdapter(recycleAdapter);
        recycleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void click(int type, int pos) {
                // Any click at position 2 or beyond is refused before its type is checked, so
                // neither adding nor removing happens there.
                if (pos > 1) {
                    Utils.showTs("最多只能添加两张图片的哦！");
                    return;
                }
                // Type 0 opens the photo source dialog. Any other type removes the path at pos and
                // redraws the list.
                if (type == 0) {
                    showPhotoDialog();
                } else {
                    recycleList.remove(pos);
                    recycleAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {

        if(ischeck.equals("")){
            Utils.showTs("请选择是否正常");
            return;
        }


        String content = etContent.getText().toString().trim();

        // The body nests as {xs_bill_id, ischeck, data:[{item_id, resourceid, value, text, lat,
        // lon, data_pic:[{picstring, orderid}, ...]}]}, with a single data entry for this item.
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("xs_bill_id", bill_id);
            jsonObject1.put("ischeck", ischeck);
            JSONArray jsonArray1 = new JSONArray();
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("item_id", item_id);
            jsonObject2.put("resourceid", resourceid);
            jsonObject2.put("value", ischeck);
            jsonObject2.put("text", content);
            jsonObject2.put("lat", lat);
            jsonObject2.put("lon", lon);

            Utils.print(jsonObject2.toString());

            JSONArray jsonArray2 = new JSONArray();
            for (int i = 0; i < recycleList.size(); i++) {
                JSONObject jsonObject3 = new JSONObject();
                File file = new File(recycleList.get(i));
                // A missing or empty file still adds an entry, with an empty picstring, so each
                // orderid keeps matching its list position.
                if (file.exists() && file.length() > 0) {
                    String s1 = FileUtil.Base64Util(file);
                    jsonObject3.put("picstring", s1);
                } else {
                    jsonObject3.put("picstring", "");
                }
                // orderid is "00" followed by the 1-based index: index 0 gives "001" and index 1
                // gives "002", the values XunDetail2Activity uses to fetch pictures.
                jsonObject3.put("orderid", "00"+String.valueOf(i+1));
                jsonArray2.put(jsonObject3);
            }

            jsonObject2.put("data_pic", jsonArray2);

            jsonArray1.put(jsonObject2);
            jsonObject1.put("data", jsonArray1);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The button stays disabled until one of the callbacks runs, which blocks repeat submits
        // while a request is in flight.
        btnCommit.setText("数据上传中..");
        btnCommit.setEnabled(false);

        Utils.print(jsonObject1.toString());

        // Sent as two form fields: the whole JSON as a string under xsjson, and beginEndTag under
        // begin_end_sign.
        Map<String, String> map = new HashMap<>();
        map.put("xsjson", jsonObject1.toString());
        map.put("begin_end_sign", beginEndTag);
        RetrofitManager.getInstance().createReq(ApiService.class).uploadSweep(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Both callbacks restore the button first, so it is re-enabled on every outcome,
                // including an empty body.
                btnCommit.setText("提交");
                btnCommit.setEnabled(true);
                if (response.body() == null) return;
                Utils.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String s1 = jsonObject.getString("code");
                    // Only code "1" counts as success. On success the toast adds an extra note
                    // when beginEndTag is "2", the "complete" event reaches EventBus subscribers,
                    // and the screen closes. Any other code, or a body without a string code,
                    // shows a failure toast instead.
                    if (s1.equals("1")) {
                        Utils.showTs("提交成功" + (beginEndTag.equals("2")?",当前站点已全部完成":""));
                        EventBus.getDefault().post(new FirstEvent("complete"));
                        finish();
                    } else {
                        Utils.showTs("提交失败");
                    }

                } catch (JSONException e) {
                    Utils.showTs("提交失败");
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                btnCommit.setText("提交");
                btnCommit.setEnabled(true);
                Utils.showRequestErrorTs();
            }
        });
    }


    private void showPhotoDialog() {
        PhotoDialog dialog = new PhotoDialog(this, R.style.mystyle, R.layout.customdialog_photo);
        dialog.setOnPhotoListener(new PhotoListener() {
            @Override
            public void confirm(boolean isChoose) {
                // isChoose true picks from the gallery; false captures to the new file Uri from
                // getUri.
                if (isChoose) {     //相册
                    tag = "0";
                    getTakePhoto().onPickFromGallery();
                } else {            //拍照
                    tag = "1";
                    getTakePhoto().onPickFromCapture(getUri());
                }
            }
        });
        dialog.show();
    }

    private Uri getUri() {
        // Camera output goes into an sg_pic folder in external storage, created on demand. The
        // millisecond timestamp gives each capture its own file name.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sg_pic");
        if (!file.exists()) file.mkdirs();
        File photo = new File(file, System.currentTimeMillis() + ".jpg");
        return Uri.fromFile(photo);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        // For a gallery pick every returned image is added; for a capture only the single image is
        // added. In both cases the compressed path is stored, so uploads use the output of the
        // compression set up in getTakePhoto.
        if (tag.equals("0")) {
            Iterator<TImage> iterator = result.getImages().iterator();
            while (iterator.hasNext()) {
                String path = iterator.next().getCompressPath();
                recycleList.add(path);
            }
        } else {
            String path = result.getImage().getCompressPath();
            recycleList.add(path);
        }
        recycleAdapter.notifyDataSetChanged();
    }

    /**
     * Failures leave recycleList unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {
    }

    /**
     * A cancelled pick or capture also leaves recycleList unchanged.
     */
    @Override
    public void takeCancel() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its state into the same Bundle before the superclass saves its own.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results are forwarded to TakePhoto, which in turn calls takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }

    public TakePhoto getTakePhoto() {
        // Created once and wrapped by TakePhotoInvocationHandler, so TakePhoto calls pass through
        // invoke for a permission check.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        // Reapplied on every call: at most 50 * 1024 = 51200 bytes and a maximum pixel setting of
        // 1000.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(1000).create();
        takePhoto.onEnableCompress(config, true);
        return takePhoto;
    }


    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result keeps invokeParam, which is used later when the permission answer
        // arrives.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
