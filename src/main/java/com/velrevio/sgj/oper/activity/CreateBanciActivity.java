/*
 * Lets the user enter a name, a start time, an end time and a next-day flag, then sends them to
 * addGroup, or to modifyGroup when an id arrives in the launching intent. That edit mode also
 * shows a delete button, which calls delGroup with the id. onCreate picks the mode and fills the
 * form from the intent, the check box listener keeps tomorrow_flag in step, and onViewClicked
 * checks the input, builds the request map and handles each reply. Picked times and the flag live
 * in fields shared by these steps, so submit sends whatever the pickers or the intent stored last.
 * A reply whose code is "1" posts a refreshBanci event and closes the screen.
 */
package com.velrevio.sgj.oper.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
创建班次
 */

public class CreateBanciActivity extends BaseThemeActivity {
    /**
     * Submit button; it is disabled while a create or modify request is in flight, so it cannot
     * send a second one.
     */
    @BindView(R.id.btnRight)
    Button btnRight;
    @BindView(R.id.et_banci_name)
    EditText etBanciName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.cb)
    CheckBox cb;
    /**
     * Delete button; it is only made visible in edit mode, because its request needs the id from
     * the intent.
     */
    @BindView(R.id.btnRight2)
    Button btnRight2;

    /**
     * startTime and endTime hold "HH:mm" strings, and empty means not chosen yet, which blocks
     * submit. id and name are only filled in edit mode.
     */
    private String startTime = "", endTime = "" ,id="" ,name = "";
    /**
     * "1" marks edit mode, which makes submit call modifyGroup instead of addGroup; empty means
     * create.
     */
    private String tag = "";
    /**
     * "1" while the check box is ticked and "0" otherwise; it is sent as tomorrow_flag with both
     * create and modify.
     */
    private String tomorrow_flag = "0";
    /**
     * Read from the intent in both modes and sent with every create or modify request, but not
     * with delete.
     */
    private String record_id = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_banci);
        // Binding must come after setContentView, because the binding searches the window's decor
        // view for the layout's views.
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "创建班次");

        //如果有id说明是继续上一个id修改数据
        if (getIntent().getStringExtra("id") != null){
            // An id extra switches to edit mode, and the intent values are copied into fields so
            // an untouched form can be resubmitted as it is.
            tag = "1";
            id = getIntent().getStringExtra("id");
            name = getIntent().getStringExtra("name");
            startTime = getIntent().getStringExtra("startTime");
            endTime = getIntent().getStringExtra("endTime");
            tomorrow_flag = getIntent().getStringExtra("flag");
            record_id = getIntent().getStringExtra("record_id");

            etBanciName.setText(name);

            tvStartTime.setText(startTime);
            tvEndTime.setText(endTime);

            btnRight2.setVisibility(View.VISIBLE);

            Utils.print("哈哈哈哈哈哈");

            // The box is ticked before the listener below is attached, so this preset does not
            // pass through it; tomorrow_flag already holds "1" from the intent.
            if (tomorrow_flag.equals("1")){
                cb.setChecked(true);
            }

        }else {
            record_id = getIntent().getStringExtra("record_id");
        }

        // 监听选择框
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                // After setup, every toggle rewrites tomorrow_flag so it always matches the box.
                if(ischecked){
                    tomorrow_flag = "1";
                }else {
                    tomorrow_flag = "0";
                }
            }
        });

    }

    @OnClick({R.id.btnRight, R.id.btnRight2, R.id.ll_start_time, R.id.ll_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRight:
                //判断班次名称
                String name = etBanciName.getText().toString().trim();
                // The local name shadows the field, and the trimmed text is what gets sent, so a
                // name of only spaces is rejected. In edit mode the times come from the intent, so
                // the time checks below pass without opening the pickers.
                if (name.equals("")){
                    Utils.showTs("请输入班次名称");
                    return;
                }

                //判断开始时间
                if (startTime.equals("")){
                    Utils.showTs("请选择开始时间");
                    return;
                }

                //判断结束时间
                if (endTime.equals("")){
                    Utils.showTs("请选择结束时间");
                    return;
                }
                // The button is disabled before the call and enabled again in both callbacks,
                // whatever the outcome.
                btnRight.setEnabled(false);
                btnRight.setText("数据提交中...");
                Map<String, String> map = new HashMap<>();
                map.put("shift_name", name);
                map.put("workin_time", startTime);
                map.put("workoff_time", endTime);
                map.put("tomorrow_flag", tomorrow_flag);
                map.put("record_id", record_id);


                
                // Edit mode adds the id to the same map and calls modifyGroup; create sends the
                // map without it to addGroup.
                if (tag.equals("1")){
                    map.put("id",id);
                    RetrofitManager.getInstance().createReq(ApiService.class).modifyGroup(map).enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            btnRight.setEnabled(true);
                            btnRight.setText("完成");
                            // The button is already restored at this point, so an empty body
                            // leaves the form open with no message.
                            if (response.body() == null) return;
                            Utils.print(response.body().toString());
                            try {
                                // The Gson body is turned back into text and parsed with org.json;
                                // a missing code throws JSONException and shows the generic error.
                                JSONObject root = new JSONObject(response.body().toString());
                                String code = root.getString("code");
                                if (code.equals("1")) {
                                    Utils.showTs("修改完成");
                                    // Subscribers on the default EventBus get refreshBanci before
                                    // this screen finishes.
                                    EventBus.getDefault().post(new FirstEvent("refreshBanci"));
                                    finish();
                                } else {
                                    // Any code other than "1" gets the same generic message, and
                                    // the reply's own text is not shown.
                                    Utils.showRequestErrorTs();
                                }
                            } catch (JSONException e) {
                                Utils.showRequestErrorTs();
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            btnRight.setEnabled(true);
                            btnRight.setText("完成");
                            Utils.showRequestErrorTs();
                        }
                    });


                }else {
                    // Handles the reply the same way as modify; only the success message differs.
                    RetrofitManager.getInstance().createReq(ApiService.class).addGroup(map).enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            btnRight.setEnabled(true);
                            btnRight.setText("完成");
                            if (response.body() == null) return;
                            Utils.print(response.body().toString());
                            try {
                                JSONObject root = new JSONObject(response.body().toString());
                                String code = root.getString("code");
                                if (code.equals("1")) {
                                    Utils.showTs("创建完成");
                                    EventBus.getDefault().post(new FirstEvent("refreshBanci"));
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
                            btnRight.setEnabled(true);
                            btnRight.setText("完成");
                            Utils.showRequestErrorTs();
                        }
                    });

                }
                break;
            case R.id.ll_start_time:
                // The calendar starts at the current time, so the picker opens on now; setting
                // HOUR and MINUTE to their own values leaves it unchanged.
                Calendar startDate = Calendar.getInstance();
                startDate.set(Calendar.HOUR, startDate.get(Calendar.HOUR));
                startDate.set(Calendar.MINUTE, startDate.get(Calendar.MINUTE));

                // A new picker is built on every tap. The type array turns on only the hour and
                // minute wheels, and the "HH:mm" format drops the date part of the result.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // 这里可以获取选中的时间
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
                        // 24-hour form, so picking 8:05 PM gives "20:05". That string becomes both
                        // the stored field and the label text.
                        String times = sdf.format(date);
                        startTime = times;
                        tvStartTime.setText(times);
                    }
                })
                        .setType(new boolean[]{false, false, false, true, true, false})
                        .setDate(startDate)
                        .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))
                        .setCancelColor(ContextCompat.getColor(this, R.color.colorAccent))
                        .build();
                pvTime.show();
                break;
            case R.id.ll_end_time:
                // Works like the start picker but stores into endTime and tvEndTime; no check
                // compares the end time with the start time.
                Calendar endDate = Calendar.getInstance();
                endDate.set(Calendar.HOUR, endDate.get(Calendar.HOUR));
                endDate.set(Calendar.MINUTE, endDate.get(Calendar.MINUTE));

                TimePickerView pvEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // 这里可以获取选中的时间
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
                        String times = sdf.format(date);
                        endTime = times;
                        tvEndTime.setText(times);
                    }
                })
                        .setType(new boolean[]{false, false, false, true, true, false})
                        .setDate(endDate)
                        .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))
                        .setCancelColor(ContextCompat.getColor(this, R.color.colorAccent))
                        .build();
                pvEndTime.show();
                break;

            // Reachable only in edit mode, where this button is visible. Only the id is sent, and
            // there is no confirmation step.
            case R.id.btnRight2:
                btnRight2.setEnabled(false);
                btnRight2.setText("数据提交中...");
                Map<String, String> map2 = new HashMap<>();
                map2.put("id",id);
                //删除班组
                RetrofitManager.getInstance().createReq(ApiService.class).delGroup(map2).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        btnRight2.setEnabled(true);
                        btnRight2.setText("删除");
                        // As with submit, the label goes back to 删除 and the button is enabled
                        // again before the body is checked.
                        if (response.body() == null) return;
                        Utils.print(response.body().toString());
                        try {
                            JSONObject root = new JSONObject(response.body().toString());
                            String code = root.getString("code");
                            if (code.equals("1")) {
                                Utils.showTs("删除成功");
                                // This is the same refreshBanci event that create and modify post,
                                // so one subscriber can refresh after any of the three.
                                EventBus.getDefault().post(new FirstEvent("refreshBanci"));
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
                        btnRight2.setEnabled(true);
                        btnRight2.setText("删除");
                        Utils.showRequestErrorTs();
                    }
                });

                break;
        }
    }
}
