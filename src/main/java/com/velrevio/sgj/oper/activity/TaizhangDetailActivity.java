/*
 * Fetches a station's groups of case fields from the server and builds an editable form from them:
 * one header view per group, with one row per field under it. initView reads the station id, the
 * station name and the isBanzhang flag from the launching Intent. It must run before initData,
 * because the request uses stationId. initData fills list from the response, and every row's
 * listener writes into the same CaseModel objects held in list, setting their modify flag.
 * onViewClicked later walks list and sends only the flagged models; the other button opens
 * FujianActivity for the same station.
 */
package com.velrevio.sgj.oper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.DevInfoBean;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaizhangDetailActivity extends BaseThemeActivity {

    /**
     * Receives one inflated group view per DevInfoBean. initData appends to it without clearing it
     * first.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Both values are overwritten from the Intent in initView. getStringExtra returns null when an
     * extra is absent, which replaces these empty defaults.
     */
    private String stationId = "";
    private String stationName = "";

    /**
     * Holds the beans from the last successful load. Row listeners change CaseModel objects
     * reached through this list, and onViewClicked reads them back from it, so the list is what
     * connects editing to saving.
     */
    private List<DevInfoBean> list = new ArrayList<>();

    /**
     * When false, the save button is hidden, so fields can still be edited on screen but cannot be
     * submitted.
     */
    private boolean isBanzhang = false;

    @BindView(R.id.btnRight)
    Button btnRight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taizhang_detail);
        // Binding must come after setContentView so the ids resolve, and before initView, which
        // uses btnRight.
        ButterKnife.bind(this);
        initView();
        // Runs after initView because the request needs the stationId read there.
        initData();
    }

    private void initView() {
        stationName = getIntent().getStringExtra("stationName");
        stationId = getIntent().getStringExtra("stationId");
        // Defaults to false when the extra is missing, which hides the save button.
        isBanzhang = getIntent().getBooleanExtra("isBanzhang", false);

        if (!isBanzhang) {
            btnRight.setVisibility(View.GONE);
        }

        Utils.print(stationId + "哈哈");
        // The toolbar title is the station name passed in the Intent.
        ToolbarTool.configToolbar(this, stationName);

    }

    /**
     * Requests the field groups for stationId and builds the form. Nothing is drawn when the body
     * is null or the code is not "1", and a JSON error is only printed.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        // The station id travels under the server key resource_id.
        map.put("resource_id", stationId);
        RetrofitManager.getInstance().createReq(ApiService.class).getCase(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // With Retrofit a null body means, for example, a non-2xx status. This case
                // returns silently, with no toast, unlike onFailure.
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // getString throws JSONException when code is missing, and that sends control
                    // to the catch below.
                    String code = jsonObject.getString("code");
                    if (code.equals("1")) {

                        JSONArray jsonArray = jsonObject.getJSONArray("msg");
                        // DevInfoBean的集合
                        List<DevInfoBean> lists = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<DevInfoBean>>() {
                        }.getType());
                        // Clearing before addAll keeps list equal to the latest response, so the
                        // save loop sees only the beans currently on screen.
                        list.clear();
                        list.addAll(lists);
                        // 根据list.size()来动态的填充了 UI

                        for (int i = 0; i < list.size(); i++) {
                            // Inflated without a parent; the view is attached only at the end of
                            // this iteration through llContent.addView.
                            View addview_group = LayoutInflater.from(TaizhangDetailActivity.this).inflate(R.layout.item_addview_group, null);
                            TextView tv_name = addview_group.findViewById(R.id.tv_name);
                            tv_name.setText(list.get(i).getNAME());
                            LinearLayout ll_child = addview_group.findViewById(R.id.ll_child);
                            List<DevInfoBean.List_case_field> list_case_field = list.get(i).getList_case_field();
                            for (int j = 0; j < list_case_field.size(); j++) {
                                View addview_child = null;
                                // TYPE chooses the row layout: "0" or "1" gives an edit box, "2" a
                                // date picker, "3" a spinner, and "4" or "5" an edit box with a
                                // PARAMETER label.
                                String type = list_case_field.get(j).getFileModel().getTYPE();
                                // "1" shows the required marker. Any other value hides it with
                                // INVISIBLE, which still keeps its space in the row.
                                String is_MANDATORY = list_case_field.get(j).getFileModel().getIS_MANDATORY();

                                if (type.equals("0") || type.equals("1")) {
                                    addview_child = LayoutInflater.from(TaizhangDetailActivity.this).inflate(R.layout.item_addview_child_0, null);
                                    TextView tv_isneed = addview_child.findViewById(R.id.tv_isneed);
                                    TextView tv_desc = addview_child.findViewById(R.id.tv_desc);
                                    EditText et_value = addview_child.findViewById(R.id.et_value);
                                    // Declared final so the anonymous watcher can capture it; each
                                    // row captures its own field's CaseModel.
                                    final DevInfoBean.CaseModel model = list_case_field.get(j).getCaseModel();
                                    // The stored value is set before the watcher is attached, so
                                    // filling the box does not mark the field modified. If the two
                                    // lines were swapped, every field would be flagged and sent on
                                    // save.
                                    et_value.setText(list_case_field.get(j).getCaseModel().getFIELD_VALUE());
                                    et_value.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable s) {
                                            String field_value = s.toString();
                                            // Any edit flags the model, even one that types back
                                            // the original text, so the field will be included on
                                            // save.
                                            model.setFIELD_VALUE(field_value);
                                            model.setModify(true);
                                        }
                                    });
                                    tv_desc.setText(list_case_field.get(j).getFileModel().getNAME());

                                    if (is_MANDATORY.equals("1")) {
                                        tv_isneed.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_isneed.setVisibility(View.INVISIBLE);

                                    }


                                } else if (type.equals("2")) {
                                    addview_child = LayoutInflater.from(TaizhangDetailActivity.this).inflate(R.layout.item_addview_child_2, null);
                                    TextView tv_isneed = addview_child.findViewById(R.id.tv_isneed);
                                    TextView tv_desc = addview_child.findViewById(R.id.tv_desc);
                                    final TextView tv_time = addview_child.findViewById(R.id.tv_time);
                                    LinearLayout ll_time = addview_child.findViewById(R.id.ll_time);
                                    tv_desc.setText(list_case_field.get(j).getFileModel().getNAME());


                                    final DevInfoBean.CaseModel model = list_case_field.get(j).getCaseModel();
                                    // The stored value is only shown in the label; the model stays
                                    // unmodified until a date is picked.
                                    tv_time.setText(model.getFIELD_VALUE());

                                    ll_time.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Both Calendars start at the current time, so the
                                            // picker opens on today's date rather than on the
                                            // field's stored date.
                                            Calendar nowDate = Calendar.getInstance();
                                            Calendar selectedDate = Calendar.getInstance();
                                            selectedDate.set(Calendar.YEAR, nowDate.get(Calendar.YEAR));
                                            selectedDate.set(Calendar.MONTH, nowDate.get(Calendar.MONTH));
                                            selectedDate.set(Calendar.DAY_OF_MONTH, nowDate.get(Calendar.DAY_OF_MONTH));
                                            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(TaizhangDetailActivity.this, new OnTimeSelectListener() {
                                                @Override
                                                public void onTimeSelect(Date date, View v) {//选中事件回调
                                                    // The pattern gives a four-digit year, a two-digit
                                                    // month and a two-digit day joined by hyphens. This
                                                    // string is both shown and stored.
                                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                                    String format = sdf.format(date);
                                                    tv_time.setText(format);
                                                    // Picking any date, even one equal to the stored
                                                    // value, flags the model for saving.
                                                    model.setModify(true);
                                                    model.setFIELD_VALUE(format);
                                                }
                                            });
                                            // The six flags choose the picker columns. Only the
                                            // first three, year, month and day, are on, which
                                            // matches the date-only format used in the callback.
                                            timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false})
                                                    .setDate(selectedDate)
                                                    .setSubmitColor(ContextCompat.getColor(TaizhangDetailActivity.this, R.color.colorAccent))
                                                    .setCancelColor(ContextCompat.getColor(TaizhangDetailActivity.this, R.color.colorAccent))
                                                    .build().show();
                                        }
                                    });
                                    if (is_MANDATORY.equals("1")) {
                                        tv_isneed.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_isneed.setVisibility(View.INVISIBLE);

                                    }


                                } else if (type.equals("3")) {
                                    addview_child = LayoutInflater.from(TaizhangDetailActivity.this).inflate(R.layout.item_addview_child_3, null);
                                    TextView tv_isneed = addview_child.findViewById(R.id.tv_isneed);
                                    TextView tv_desc = addview_child.findViewById(R.id.tv_desc);
                                    Spinner sp_option = addview_child.findViewById(R.id.spinner);
                                    tv_desc.setText(list_case_field.get(j).getFileModel().getNAME());

                                    final DevInfoBean.CaseModel model = list_case_field.get(j).getCaseModel();

                                    if (is_MANDATORY.equals("1")) {
                                        tv_isneed.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_isneed.setVisibility(View.INVISIBLE);

                                    }

                                    // PARAMETER 中的选项以换行分隔，选中与当前值相同的一项

                                    String strOptions = list_case_field.get(j).getFileModel().getPARAMETER();
                                    // Worked example: PARAMETER "A\nB\nC" with FIELD_VALUE "B"
                                    // gives spinnerList [A, B, C] and index 1. With no match,
                                    // index stays 0. If an option appears twice, the later
                                    // position wins because index is overwritten on each match.
                                    final List<String> spinnerList = new ArrayList<>();
                                    int index = 0;
                                    if (strOptions.contains("\n")) {
                                        String[] options = strOptions.split("\n");
                                        for (int d = 0; d < options.length; d++) {
                                            if (options[d].equals(model.getFIELD_VALUE())) {
                                                index = d;
                                            }
                                            spinnerList.add(options[d]);
                                        }

                                    } else {
                                        // Without a newline the whole PARAMETER becomes the only
                                        // option at index 0, and FIELD_VALUE is not compared with
                                        // it.
                                        spinnerList.add(strOptions);
                                    }
                                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(TaizhangDetailActivity.this, R.layout.item_spinner, spinnerList);
                                    sp_option.setAdapter(adapter);
                                    // The selection is set before the listener is attached, so no
                                    // change is recorded here.
                                    sp_option.setSelection(index);

                                    // Both values are captured once for the listener: the starting
                                    // position, and FIELD_VALUE as loaded, before any change.
                                    final int finalIndex = index;
                                    final String originalValue = model.getFIELD_VALUE();
                                    // If the spinner reports its starting selection to the
                                    // listener, position equals finalIndex, so the model stays
                                    // unmodified. When the stored value matched no option,
                                    // finalIndex is 0, so choosing the first option keeps the
                                    // unmatched stored value and clears the flag.
                                    sp_option.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            // Picking the starting option again, after choosing
                                            // another one, restores the stored FIELD_VALUE and
                                            // clears the flag.
                                            if (position == finalIndex) {
                                                Utils.print("哈哈哈哈哈哈");
                                                model.setFIELD_VALUE(originalValue);
                                                model.setModify(false);
                                            } else {
                                                model.setModify(true);
                                                // Positions map straight to spinnerList because the
                                                // adapter was built from that list.
                                                model.setFIELD_VALUE(spinnerList.get(position));
                                            }

                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });


                                } else if (type.equals("4") || type.equals("5")) {
                                    addview_child = LayoutInflater.from(TaizhangDetailActivity.this).inflate(R.layout.item_addview_child_5, null);
                                    TextView tv_isneed = addview_child.findViewById(R.id.tv_isneed);
                                    TextView tv_desc = addview_child.findViewById(R.id.tv_desc);
                                    EditText et_value = addview_child.findViewById(R.id.et_value);
                                    TextView tv_un = addview_child.findViewById(R.id.tv_un);

                                    final DevInfoBean.CaseModel model = list_case_field.get(j).getCaseModel();
                                    // For these types PARAMETER is shown as a label beside the
                                    // box, not split into options.
                                    tv_un.setText(list_case_field.get(j).getFileModel().getPARAMETER());


                                    // As with types 0 and 1, the value is set before the watcher
                                    // so the initial fill is not treated as an edit.
                                    et_value.setText(list_case_field.get(j).getCaseModel().getFIELD_VALUE());
                                    et_value.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable s) {
                                            String field_value = s.toString();
                                            model.setFIELD_VALUE(field_value);
                                            model.setModify(true);
                                        }
                                    });


                                    tv_desc.setText(list_case_field.get(j).getFileModel().getNAME());

                                    if (is_MANDATORY.equals("1")) {
                                        tv_isneed.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_isneed.setVisibility(View.INVISIBLE);

                                    }

                                }

                                // 未知类型不添加子视图
                                if (addview_child != null) {
                                    // Only rows for recognised types reach the group's child
                                    // container.
                                    ll_child.addView(addview_child);
                                }

                            }
                            // The group header is added even when none of its fields produced a
                            // row.
                            llContent.addView(addview_group);
                        }

                    }
                } catch (JSONException e) {
                    // A JSONException can only come from reading code or msg, both before list is
                    // touched, so a malformed response leaves list and the screen unchanged.
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network or conversion failures show the shared request-error toast.
                Utils.showRequestErrorTs();
            }
        });

    }

    /**
     * Sends an updateCaseField request with json_fields "0" and type "1", fixed resource id and
     * name literals, and the current user and department from MyTools.
     */
    private void create() {
        Map<String, String> map = new HashMap<>();
        map.put("json_fields", "0");
        map.put("type", "1");
        map.put("resource_id", "164584");
        // User name, user id and department values all come from MyTools, not from the Intent.
        map.put("user_name", MyTools.getUserName());
        map.put("resource_name", "10kV石墨烯2#厂房");

        map.put("user_id", MyTools.getUserId());
        map.put("dept_id", MyTools.getDeptId());
        map.put("dept_name", MyTools.getDeptName());
        RetrofitManager.getInstance().createReq(ApiService.class).updateCaseField(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    Utils.showTs("数据请求失败");
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String code = jsonObject.getString("code");
                    // Success is silent here; only a code other than "1" shows the server's msg
                    // text.
                    if (!code.equals("1")) {

                        Utils.showTs(jsonObject.getString("msg"));

                    }
                } catch (JSONException e) {
                    // A parse failure shows the same failure toast as a null body.
                    Utils.showTs("数据请求失败");

                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Utils.showRequestErrorTs();
            }
        });
    }

    /**
     * One handler serves both buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.btnRight, R.id.btnFujian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRight:
                // Builds an array of {"id", "field_value"} objects from the flagged models only.
                // If two of five fields were edited, the array has two entries; if none were
                // edited, the request still goes out carrying "[]".
                JSONArray jsonArray = new JSONArray();

                for (int i = 0; i < list.size(); i++) {
                    List<DevInfoBean.List_case_field> list_case_field = list.get(i).getList_case_field();
                    for (int j = 0; j < list_case_field.size(); j++) {
                        DevInfoBean.CaseModel caseModel = list_case_field.get(j).getCaseModel();
                        // Unflagged fields are skipped, so the server receives only fields that
                        // were changed.
                        if (caseModel.isModify()) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("id", caseModel.getID());
                                jsonObject.put("field_value", caseModel.getFIELD_VALUE());
                                jsonArray.put(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }
                Utils.print(jsonArray.toString());


                Map<String, String> map = new HashMap<>();
                // The whole array is sent as a single string parameter, on the same endpoint that
                // create uses.
                map.put("json_fields", jsonArray.toString());
                RetrofitManager.getInstance().createReq(ApiService.class).updateCaseField(map).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            Utils.showTs("数据请求失败");
                            return;
                        }
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String code = jsonObject.getString("code");
                            // On success the activity closes without resetting the modify flags;
                            // opening it again reloads fresh values in onCreate.
                            if (code.equals("1")) {
                                Utils.showTs("修改成功");
                                finish();
                            } else {
                                // On an error code the screen stays open with the edits and flags
                                // kept, so the user can press save again.
                                Utils.showTs(jsonObject.getString("msg"));

                            }
                        } catch (JSONException e) {
                            Utils.showTs("数据请求失败");

                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Utils.showRequestErrorTs();
                    }
                });
                break;
            case R.id.btnFujian:
                // The attachment screen receives only stationId, not the station name.
                Intent intent = new Intent(this, FujianActivity.class);
                intent.putExtra("stationId", stationId);
                startActivity(intent);
                break;
        }
    }
}
