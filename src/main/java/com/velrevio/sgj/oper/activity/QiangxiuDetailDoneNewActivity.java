/*
 * Shows one completed repair record fetched by the id passed in the launching intent, and opens
 * tapped photos in a pager. onCreate binds the views and starts the request. The asynchronous
 * callback fills the labelled text fields. For each of four photo flags equal to "1", it builds a
 * picture URL, appends it to urlList and loads it into the matching slot. The click handler later
 * reads urlList to choose which image the pager opens first, so what a tap shows depends on
 * whether the response has arrived.
 */
package com.velrevio.sgj.oper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.QiangxiuBean;
import com.velrevio.sgj.oper.imgpicker.ImagePagerActivity;
import com.velrevio.sgj.oper.utils.Constants;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//此界面为抢修完成的界面
public class QiangxiuDetailDoneNewActivity extends BaseThemeActivity {


    @BindView(R.id.iv_pic_01)
    ImageView ivPic01;
    @BindView(R.id.iv_pic_02)
    ImageView ivPic02;
    @BindView(R.id.iv_pic_03)
    ImageView ivPic03;
    @BindView(R.id.iv_pic_04)
    ImageView ivPic04;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_create_person)
    TextView tvCreatePerson;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_qx_person)
    TextView tvQxPerson;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_jingguo)
    TextView tvJingguo;
    @BindView(R.id.tv_cuoshi)
    TextView tvCuoshi;

    /**
     * Picture URLs in slot order, holding only slots whose flag was "1". A position here differs
     * from the slot number whenever an earlier slot has no picture.
     */
    private List<String> urlList = new ArrayList<>();


    private String id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiangxiu_detail_done);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "详情");
        // Must be set before initData, since the request and every picture URL embed it.
        id = getIntent().getStringExtra("id");

        initView();
        initData();

    }

    private void initData() {

        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        // Retrofit delivers this callback on the main thread, so the views and urlList are touched
        // on the same thread as the click handler.
        RetrofitManager.getInstance().createReq(ApiService.class).getQiangxiu(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A response without a body leaves the screen as laid out.
                if (response.body()==null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());

                    // Any code other than "1" leaves the fields unfilled. A missing code, msg or
                    // model key throws and is caught below.
                    if (jsonObject.getString("code").equals("1")) {

                        JSONObject model = jsonObject.getJSONObject("msg").getJSONObject("model");
                        QiangxiuBean q = new Gson().fromJson(model.toString(), QiangxiuBean.class);

                        tvCreatePerson.setText("创建人：" + q.getUSERNAME());
                        tvAddress.setText("抢修地点：" + q.getSSWZ());
                        tvCreateTime.setText("创建时间：" + q.getXJSJ());
                        tvQxPerson.setText("抢修人员：" + q.getUSERNAME());
                        tvReason.setText("事故原因：" + q.getGZNR());
                        tvJingguo.setText("事故经过：" + q.getQXGC());
                        tvCuoshi.setText("整改措施：" + q.getBZNR());


                        // Each flag is checked on its own, so any subset of the four slots can get
                        // a picture. The orderid 001 to 004 ties each URL back to its slot.
                        if (q.getYLZD1() != null && q.getYLZD1().equals("1")) {
                            String url = Constants.URL_GET_QIANGXIU_PIC + "?id=" + id + "&orderid=001";
                            urlList.add(url);

                            Glide.with(QiangxiuDetailDoneNewActivity.this).load(url).into(ivPic01);
                        }

                        if (q.getYLZD2() != null && q.getYLZD2().equals("1")) {
                            String url = Constants.URL_GET_QIANGXIU_PIC + "?id=" + id + "&orderid=002";
                            urlList.add(url);

                            Glide.with(QiangxiuDetailDoneNewActivity.this).load(url).into(ivPic02);
                        }

                        if (q.getYLZD3() != null && q.getYLZD3().equals("1")) {
                            String url = Constants.URL_GET_QIANGXIU_PIC + "?id=" + id + "&orderid=003";
                            urlList.add(url);

                            Glide.with(QiangxiuDetailDoneNewActivity.this).load(url).into(ivPic03);
                        }

                        if (q.getYLZD4() != null && q.getYLZD4().equals("1")) {
                            String url = Constants.URL_GET_QIANGXIU_PIC + "?id=" + id + "&orderid=004";
                            urlList.add(url);

                            Glide.with(QiangxiuDetailDoneNewActivity.this).load(url).into(ivPic04);
                        }
                    }

                } catch (Exception e) {

                    // Parse errors are only logged, and fields set before the failing step keep
                    // their new text.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });


    }


    private void initView() {

    }

    /**
     * Finds the tapped slot's URL by its orderid suffix and falls back to 0 when it is absent.
     * Example: flags 1,0,1,0 give urlList [..001, ..003]. Slot 3 then maps to 1, and slot 2, which
     * has no picture, maps to 0 and opens the first picture.
     */
    private int slotIndex(String orderid) {
        for (int i = 0; i < urlList.size(); i++) {
            if (urlList.get(i).endsWith("&orderid=" + orderid)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * position is the tapped picture's index in urls, or 0 if it is not there. urls is the current
     * list, which is empty if tapped before the response or when no flag is "1".
     */
    @OnClick({R.id.iv_pic_01, R.id.iv_pic_02, R.id.iv_pic_03, R.id.iv_pic_04})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic_01:
                imageBrower(slotIndex("001"), urlList.toArray(new String[urlList.size()]));
                break;
            case R.id.iv_pic_02:
                imageBrower(slotIndex("002"), urlList.toArray(new String[urlList.size()]));
                break;
            case R.id.iv_pic_03:
                imageBrower(slotIndex("003"), urlList.toArray(new String[urlList.size()]));
                break;
            case R.id.iv_pic_04:
                imageBrower(slotIndex("004"), urlList.toArray(new String[urlList.size()]));
                break;
        }
    }

    /**
     * The pager receives the whole list plus the start position, under the extras image_urls and
     * image_index.
     */
    private void imageBrower(int position, String[] urls) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }
}
