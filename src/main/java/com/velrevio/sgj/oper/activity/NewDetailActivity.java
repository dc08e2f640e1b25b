/*
 * Shows one shift-change application passed in the intent under "apply" and lets the user answer
 * it. The user picks agree or reject from a picker and types a reason, and the answer goes to the
 * dealChange request. isAgree stays "" until the picker sets it to "1" or "2", and commit refuses
 * to send until a choice is made and the reason is not blank. When the server returns code "1",
 * the screen posts "refreshNewsban" on EventBus and finishes. Any other code only shows the
 * server's msg.
 */
package com.velrevio.sgj.oper.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.List_apply;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewDetailActivity extends BaseThemeActivity {


  @BindView(R.id.tv_banci)
  TextView tvBanci;
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.tv_group)
  TextView tvGroup;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_renyuan)
  TextView tvRenyuan;
  @BindView(R.id.et_reason)
  EditText etReason;
  @BindView(R.id.tv_apply_person)
  TextView tvApplyPerson;
  @BindView(R.id.tv_huanban_reason)
  TextView tvHuanbanReason;
  /**
   * Set once in getData from the intent extra. commit later reads its ID.
   */
  private List_apply apply;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_news_detail);
    // Must follow setContentView so the bound ids exist in the layout.
    ButterKnife.bind(this);
    ToolbarTool.configToolbar(this, "消息详情");
    // Runs after binding because it writes straight into the bound TextViews.
    getData();
  }

  private void getData() {
    // The screen depends on this extra, because every following line dereferences apply.
    apply = getIntent().getParcelableExtra("apply");
    tvBanci.setText(apply.getSHIFT_NAME());
    tvAddress.setText(apply.getFAC_NAME());
    tvGroup.setText(apply.getRECORD_NAME());
    tvApplyPerson.setText("申请人：" + apply.getAPPLY_USER_NAME());
    tvTime.setText("换班时间：" + apply.getAPPLY_WORK_TIME());
    tvHuanbanReason.setText("申请原因：" + apply.getAPPLY_REASON());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * "" means no choice yet. The picker callback is the only place that sets "1" (agree) or "2"
   * (reject).
   */
  private String isAgree = "";

  @OnClick({R.id.btnRight, R.id.ll_renyuan})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btnRight:
        commit();
        break;
      case R.id.ll_renyuan:
        // The picker index maps onto this list, so index 0 becomes "1" and index 1 becomes "2" in
        // the callback below.
        final List<String> aList = new ArrayList<>();
        aList.add("同意");
        aList.add("拒绝");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
          @Override
          public void onOptionsSelect(int options1, int option2, int options3, View v) {
            tvRenyuan.setText(aList.get(options1));
            if (aList.get(options1).equals("同意")) {
              isAgree = "1";
            } else {
              isAgree = "2";
            }

          }
        }).build();
        // A new picker is built on each tap. The choice survives only in isAgree and in the text
        // of tvRenyuan.
        pvOptions.setPicker(aList);
        pvOptions.show();
        break;
    }
  }

  private void commit() {
    // The choice is checked before the reason, so with both missing only the choice prompt is
    // shown.
    if (isAgree.equals("")) {
      Utils.showTs("请选择是否同意");
      return;
    }
    // The blank check uses the trimmed text, but the untrimmed text is what gets sent.
    if(etReason.getText().toString().trim().equals("")){
      Utils.showTs("请输入理由");
      return;
    }
    final Map<String, String> map = new HashMap<>();
    map.put("id", apply.getID());
    map.put("is_agree", isAgree);
    map.put("deal_content", etReason.getText().toString());
    Utils.print(map.toString());
    RetrofitManager.getInstance().createReq(ApiService.class)
        .dealChange(map)
        .enqueue(new Callback<JsonObject>() {
          @Override
          public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            // Retrofit gives a null body for non-success HTTP responses, and this path returns
            // without any message.
            if (null == response.body()) {
              return;
            }

            Utils.print(response.body().toString());

            try {
              JSONObject object = new JSONObject(response.body().toString());
              // getString throws JSONException if "code" or "msg" is absent, and the catch below
              // swallows it. The same msg key is shown on success and on failure.
              if (object.getString("code").equals("1")) {
                Utils.showTs(object.getString("msg"));
                // Posted before finish so subscribers can reload while this screen closes.
                EventBus.getDefault().post(new FirstEvent("refreshNewsban"));
                finish();
              } else {
                Utils.showTs(object.getString("msg"));
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onFailure(Call<JsonObject> call, Throwable t) {
            // Reached only on transport errors such as no connection. Server-side rejections
            // arrive in onResponse.
            Utils.showRequestErrorTs();
          }
        });
  }
}
