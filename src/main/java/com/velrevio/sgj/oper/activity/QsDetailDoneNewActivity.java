/*
 * Shows one completed detail record fetched by the id from the launching intent and opens its
 * photos in a pager. onCreate binds the views and starts the request. The asynchronous callback
 * fills the text fields from the msg object. For each of four photo flags equal to "1", it appends
 * a picture URL to urlList and loads it into the matching slot. Taps go through showSlot, which
 * looks up the slot's exact URL in urlList, so a slot opens the pager only once its picture has
 * been listed.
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
import com.velrevio.sgj.oper.bean.XJQSBean;
import com.velrevio.sgj.oper.imgpicker.ImagePagerActivity;
import com.velrevio.sgj.oper.utils.Constants;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QsDetailDoneNewActivity extends BaseThemeActivity {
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


    /**
     * Flagged picture URLs in slot order. Only the response callback fills it, and showSlot reads
     * it.
     */
    private List<String> urlList = new ArrayList<>();
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_qx_person)
    TextView tvQxPerson;
    @BindView(R.id.tv_jieshu_time)
    TextView tvJieshuTime;
    @BindView(R.id.tv_desc)
    TextView tvDesc;


    /**
     * Assigned once in onCreate. showSlot rebuilds URLs from it, so the lookup matches only while
     * it is unchanged.
     */
    private String id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qs_detail_done);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "详情");
        id = getIntent().getStringExtra("id");
        initView();
        initData();


    }

    private void initData() {
        // The id is passed directly rather than in a map. Retrofit runs the callback on the main
        // thread, the same thread as the click handler.
        RetrofitManager.getInstance().createReq(ApiService.class).getQsJxDetail(id).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body()==null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());

                    // A code other than "1" leaves the screen unfilled. A missing key throws and
                    // is caught below.
                    if (jsonObject.getString("code").equals("1")) {

                        // Unlike the repair screen, the record is msg itself, not a model object
                        // inside it.
                        JSONObject model = jsonObject.getJSONObject("msg");

                        XJQSBean q = new Gson().fromJson(model.toString(), XJQSBean.class);

                        tvCreatePerson.setText("创建人："+q.getCREATE_PEOPLE());
                        tvAddress.setText("地点：" +q.getRESOURCE_NAME());
                        tvCreateTime.setText("创建时间："+q.getCREATE_DATE());
                        tvJieshuTime.setText("结束时间："+q.getEND_TIME());
                        tvQxPerson.setText("人员："+q.getCREATE_PEOPLE());
                        tvDesc.setText("现场反馈描述："+q.getCLYJ());


                        // Flags are independent. The orderid 001 to 004 ties each URL to its slot,
                        // and showSlot depends on this exact format.
                        if (q.getYLZD1() != null && q.getYLZD1().equals("1")) {
                            String url = Constants.URL_GET_XJQS_PIC + "?id=" + id + "&orderid=001";
                            urlList.add(url);

                            Glide.with(QsDetailDoneNewActivity.this).load(url).into(ivPic01);
                        }

                        if (q.getYLZD2() != null && q.getYLZD2().equals("1")) {
                            String url = Constants.URL_GET_XJQS_PIC + "?id=" + id + "&orderid=002";
                            urlList.add(url);

                            Glide.with(QsDetailDoneNewActivity.this).load(url).into(ivPic02);
                        }

                        if (q.getYLZD3() != null && q.getYLZD3().equals("1")) {
                            String url = Constants.URL_GET_XJQS_PIC + "?id=" + id + "&orderid=003";
                            urlList.add(url);

                            Glide.with(QsDetailDoneNewActivity.this).load(url).into(ivPic03);
                        }

                        if (q.getYLZD4() != null && q.getYLZD4().equals("1")) {
                            String url = Constants.URL_GET_XJQS_PIC + "?id=" + id + "&orderid=004";
                            urlList.add(url);

                            Glide.with(QsDetailDoneNewActivity.this).load(url).into(ivPic04);
                        }
                    }

                } catch (Exception e) {
                    // Parse errors are only logged, and fields set before the failure keep their
                    // new text.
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
     * Each slot is mapped to its position among the flagged URLs. urls holds only flagged slots
     * and is empty before the response arrives; a slot without a URL opens nothing.
     */
    @OnClick({R.id.iv_pic_01, R.id.iv_pic_02, R.id.iv_pic_03, R.id.iv_pic_04})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic_01:
                showSlot("001");
                break;
            case R.id.iv_pic_02:
                showSlot("002");
                break;
            case R.id.iv_pic_03:
                showSlot("003");
                break;
            case R.id.iv_pic_04:
                showSlot("004");
                break;
        }
    }

    /**
     * indexOf compares whole strings and gives -1 for a slot with no URL. Example: flags 0,1,1,0
     * give urlList [..002, ..003], so slot 3 opens the pager at index 1 and slot 1 opens nothing.
     */
    private void showSlot(String orderid) {
        int index = urlList.indexOf(Constants.URL_GET_XJQS_PIC + "?id=" + id + "&orderid=" + orderid);
        if (index >= 0) {
            imageBrower(index, urlList.toArray(new String[urlList.size()]));
        }
    }

    /**
     * Passes the whole list and the start position under the extras image_urls and image_index.
     */
    private void imageBrower(int position, String[] urls) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }
}
