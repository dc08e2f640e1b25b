/*
 * Keeps one list, shared with the grid adapter. It holds stored pictures, which have a non-empty
 * id, and pictures picked from the gallery, which have an empty id and exist only on the device.
 * Loading replaces the list with the server's pictures. Picking copies the image into the cache
 * and appends it. Upload sends only the empty-id entries and then reloads. Deleting removes a
 * local entry directly, but asks the server to delete a stored one and then reloads. The empty id
 * is the marker that upload and delete test.
 */
package com.velrevio.sgj.oper.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.RecyclePicDetailAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.PicDetailBean;
import com.velrevio.sgj.oper.listener.OnItemClickListener;
import com.velrevio.sgj.oper.utils.FileUtil;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The drawings and photos of one station (extras stationName, resourceId): the stored pictures,
 * then pictures added from the gallery with a description each, uploaded together by btnRight.
 */
public class PicDetailActivity extends BaseThemeActivity {
    /**
     * Links the gallery pick started from the grid to its result in onActivityResult.
     */
    private static final int PICK_REQUEST_CODE = 1;
    private RecyclePicDetailAdapter adapter;
    /**
     * The adapter holds this same list, so each change here must be followed by
     * notifyDataSetChanged.
     */
    private List<PicDetailBean> list = new ArrayList<>();
    private String resourceId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_detail);
        ToolbarTool.configToolbar(this, getIntent().getStringExtra("stationName"));
        resourceId = getIntent().getStringExtra("resourceId");
        RecyclerView recycleView = findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new RecyclePicDetailAdapter(this, list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void click(int type, int position) {
                // Type 0 opens the gallery picker and type 1 deletes the item at position; other
                // types are ignored.
                if (type == 0) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_REQUEST_CODE);
                } else if (type == 1) {
                    delete(position);
                }
            }
        });
        recycleView.setAdapter(adapter);
        Button btnRight = findViewById(R.id.btnRight);
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });
        initData();
    }

    private void initData() {
        RetrofitManager.getInstance().createReq(ApiService.class).getPicDetail(resourceId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) return;
                Utils.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    if (jsonObject.getString("code").equals("1")) {
                        // msg must be a JSON array; it is turned back into text and parsed by Gson
                        // into beans.
                        List<PicDetailBean> temp = new Gson().fromJson(jsonObject.getJSONArray("msg").toString(), new TypeToken<List<PicDetailBean>>() {
                        }.getType());
                        // Clearing first drops any picked picture not yet uploaded, so every
                        // reload shows only the server's list.
                        list.clear();
                        list.addAll(temp);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a network failure the current grid is left as it is.
                Utils.showRequestErrorTs();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code, or a result without a URI adds nothing.
        if (requestCode == PICK_REQUEST_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            PicDetailBean bean = new PicDetailBean();
            // An empty id marks the picture as local: upload sends it, and delete removes it
            // without a server call.
            bean.setId("");
            bean.setPath(copyToCache(data.getData()));
            bean.setDesr("");
            list.add(bean);
            adapter.notifyDataSetChanged();
        }
    }

    private String copyToCache(Uri uri) {
        // The picked URI is copied into a cache file so that upload can later read it as a File;
        // the file name uses the current time in milliseconds.
        File file = new File(getCacheDir(), "pic_" + System.currentTimeMillis());
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, the URI's own path is kept instead of a cache file.
            return uri.getPath();
        } finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output close.
            try {
                if (in != null) in.close();
            } catch (IOException ignored) {
            }
            try {
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * A picture not yet uploaded is only taken off the list; a stored one is deleted on the server
     * after the user confirms.
     */
    private void delete(final int position) {
        final PicDetailBean bean = list.get(position);
        // The empty id set in onActivityResult is what marks a picture as not uploaded.
        if (bean.getId().equals("")) {
            list.remove(position);
            adapter.notifyDataSetChanged();
            return;
        }
        new AlertDialog.Builder(this).setTitle("提示").setMessage("是否删除该图片")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> map = new HashMap<>();
                        map.put("id", bean.getId());
                        RetrofitManager.getInstance().createReq(ApiService.class).deletePicDetail(map).enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                // An empty body gives no message and no reload.
                                if (response.body() == null) return;
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body().toString());
                                    Utils.showTs(jsonObject.getString("code").equals("1") ? "删除成功" : jsonObject.getString("msg"));
                                    // Reloads whatever the code is, so the grid matches the server
                                    // after both a success and a refusal; the reload also drops
                                    // pictures not yet uploaded.
                                    initData();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                Utils.showRequestErrorTs();
                            }
                        });
                    }
                }).show();
    }

    /**
     * Sends the added pictures as picjson [{picstring (Base64), desr}] for the station.
     */
    private void upload() {
        JSONArray array = new JSONArray();
        try {
            for (PicDetailBean bean : list) {
                // Stored pictures are skipped: with three stored and two picked, the array holds
                // two objects.
                if (!bean.getId().equals("")) continue;
                JSONObject object = new JSONObject();
                object.put("picstring", FileUtil.Base64Util(new File(bean.getPath())));
                object.put("desr", bean.getDesr());
                array.put(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showTs("图片读取失败");
            return;
        }
        // Nothing is sent when no picked pictures remain.
        if (array.length() == 0) {
            Utils.showTs("请先添加图片");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("resource_id", resourceId);
        map.put("user_id", MyTools.getUserId());
        // The array is sent as one JSON string field next to the station id and user id.
        map.put("picjson", array.toString());
        RetrofitManager.getInstance().createReq(ApiService.class).uploadPic(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    Utils.showTs("数据上传错误");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    if (jsonObject.getString("code").equals("1")) {
                        Utils.showTs("上传成功");
                        // Reloading swaps the picked entries for the server's list; pictures
                        // returned with ids are not sent again by a later tap.
                        initData();
                    } else {
                        Utils.showTs(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Utils.showRequestErrorTs();
            }
        });
    }
}
