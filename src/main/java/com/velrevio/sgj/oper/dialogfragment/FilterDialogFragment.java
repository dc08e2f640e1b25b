/*
 * Shows a right-side filter panel where the user picks a keyword, team members, work statuses and
 * a date range, then passes the choice to an OnShaixuanListener. onCreateView styles the window,
 * binds views, fills the fixed status grid and starts an asynchronous request that fills the
 * member grid when it returns. The two date buttons share one date picker, and timeTag records
 * which button opened it so onDateSet knows whether to set beginTime or endTime. On commit the
 * selected beans are joined into comma-separated strings and checked, then handed to the listener
 * set through setOnShaixuanListener, and the dialog closes.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.app.ActionBar;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.FilterNameAdapter;
import com.velrevio.sgj.oper.bean.FilterNameBean;
import com.velrevio.dnx.module_IECM.custom.GridViewForScrollView;
import com.velrevio.sgj.oper.listener.OnShaixuanListener;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.Utils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.gv_name)
    GridViewForScrollView gvName;
    @BindView(R.id.gv_state)
    GridViewForScrollView gvState;
    @BindView(R.id.btn_begin_time)
    Button btnBeginTime;
    @BindView(R.id.btn_end_time)
    Button btnEndTime;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    Unbinder unbinder;
    /**
     * Backing data for the member grid; it stays empty until the request in initData succeeds, so
     * a commit before then sends no user ids.
     */
    private List<FilterNameBean> list_name = new ArrayList<>();
    /**
     * Status entries built in initView; a status's position in this list is the id sent on commit.
     */
    private List<FilterNameBean> list_state = new ArrayList<>();

    private FilterNameAdapter adapter1, adapter2;
    private OnShaixuanListener listener;
    /**
     * Dates are held as year-month-day strings with two-digit month and day; an empty string means
     * not yet picked, which the commit check relies on.
     */
    private String beginTime = "";
    private String endTime = "";
    /**
     * Set to "1" or "2" by the date buttons just before the picker opens, and read in onDateSet to
     * choose which date to store; any other value makes onDateSet ignore the pick.
     */
    private String timeTag = "";

    public FilterDialogFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window styling is applied before the view is returned; the title feature has to be
        // requested before content is added to the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.dialog_fragment_animation);
        // Dims whatever lies behind the panel to half strength.
        getDialog().getWindow().getAttributes().dimAmount = 0.5f;
        View view = inflater.inflate(R.layout.fragment_filter, null);
        // Binding fills the @BindView fields from this layout, so initView, which uses gvName and
        // gvState, must run after it; the returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        adapter1 = new FilterNameAdapter(getActivity(), list_name);
        gvName.setAdapter(adapter1);
        // Taps are handed to the adapter's choose with the tapped position; commit later reads the
        // selection from each bean's isChoose.
        gvName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter1.choose(position);
            }
        });

        // Builds the eight fixed status entries in a set order. Order matters because commit sends
        // list positions, so the first entry is id 0 and the last is 7; inserting a status in the
        // middle shifts every id after it.
        for (int i = 0; i < 8; i++) {
            FilterNameBean nameBean = new FilterNameBean();
            nameBean.setChoose(false);
            if (i == 0) {
                nameBean.setName("计划中");
            } else if (i == 1) {
                nameBean.setName("待接单");
            } else if (i == 2) {
                nameBean.setName("接单中");
            } else if (i == 3) {
                nameBean.setName("巡视中");
            } else if (i == 4) {
                nameBean.setName("审核中");
            } else if (i == 5) {
                nameBean.setName("终结");
            } else if (i == 6) {
                nameBean.setName("审核未通过");
            } else if (i == 7) {
                nameBean.setName("逾期");
            }
            list_state.add(nameBean);
        }
        adapter2 = new FilterNameAdapter(getActivity(), list_state);
        gvState.setAdapter(adapter2);
        gvState.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter2.choose(position);
            }
        });
    }

    //获取人员列表
    private void initData() {
        // Asks for the team's user list with the current user's type and id. enqueue runs the call
        // in the background and delivers the callbacks later, so the member grid starts empty and
        // fills in when the answer arrives.
        Call<JsonObject> call = RetrofitManager.getInstance().createReq(ApiService.class).getYwTeamUser(MyTools.getUserType(), MyTools.getUserId());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A missing body, such as on an error status, ends the handling with no change to
                // the grid.
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    // The Gson body is turned back into text and re-parsed with org.json. Only a
                    // "code" of "1" counts as success, and then "msg" must be an array of objects
                    // that each carry user_name and user_id.
                    JSONObject object = new JSONObject(response.body().toString());
                    if (object.getString("code").equals("1")) {
                        JSONArray array = object.getJSONArray("msg");
                        for (int i = 0; i < array.length(); i++) {
                            FilterNameBean nameBean = new FilterNameBean();
                            JSONObject temp = array.getJSONObject(i);
                            String userName = temp.getString("user_name");
                            String userId = temp.getString("user_id");
                            nameBean.setName(userName);
                            nameBean.setUser_id(userId);
                            nameBean.setChoose(false);
                            // Each member starts unselected; notifyDataSetChanged after the loop
                            // redraws the grid once for the whole batch.
                            list_name.add(nameBean);
                        }
                        adapter1.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed request is ignored, leaving the member grid without entries.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Size and placement are set here, when the dialog window exists and is showing. The panel
        // hugs the right edge, spans the full height and takes five sixths of the screen width;
        // for example, 1080 px wide gives 1080*5/6 = 900 px.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.RIGHT);
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        int w = dm.widthPixels * 5 / 6;
        int h = ActionBar.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setLayout(w, h);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and their click listeners; a second call throws, since the
        // binding checks that it was not already cleared.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_begin_time, R.id.btn_end_time, R.id.btn_commit})
    public void onViewClicked(View view) {
        String keyWord, userIds, userNames, stateIds, stateNames;
        switch (view.getId()) {
            case R.id.btn_begin_time:
                // The tag must be set before the picker opens, because onDateSet reads it when a
                // date is chosen.
                timeTag = "1";
                showDateDialog();
                break;
            case R.id.btn_end_time:
                timeTag = "2";
                showDateDialog();
                break;
            //提交
            case R.id.btn_commit:
                keyWord = etKeyword.getText().toString().trim();
                userIds = "";
                userNames = "";
                stateIds = "";
                stateNames = "";
                // Joins the selected members in list order. The first match starts the strings and
                // each later one is added after a comma, so picking the 1st and 3rd member gives
                // their two ids, comma-separated, with the names in the same order.
                for (int i = 0; i < list_name.size(); i++) {
                    FilterNameBean nameBean = list_name.get(i);
                    if (nameBean.isChoose()) {
                        String tempId = nameBean.getUser_id();
                        if (userIds.equals("")) {
                            userIds = tempId;
                            userNames = nameBean.getName();
                        } else {
                            userIds = userIds + "," + tempId;
                            userNames = userNames + "," + nameBean.getName();
                        }
                    }
                }
                // Status ids are list positions, not stored codes; picking the second and fourth
                // statuses gives stateIds "1,3".
                for (int i = 0; i < list_state.size(); i++) {
                    if (list_state.get(i).isChoose()) {
                        if (stateIds.equals("")) {
                            stateIds = "" + i;
                            stateNames = list_state.get(i).getName();
                        } else {
                            stateIds = stateIds + "," + i;
                            stateNames = stateNames + "," + list_state.get(i).getName();
                        }
                    }
                }
                Utils.print(userIds + "     " + stateIds);
                // Validation only runs when keyword, members and statuses are all empty and at
                // most one date is set. With no dates, the user is asked to choose a condition;
                // with one date, the user is asked to choose a full time range. Any other filter
                // lets a half-filled range through; for example, a keyword with only beginTime set
                // sends an empty endTime.
                if (keyWord.equals("") && userIds.equals("") && stateIds.equals("") && (beginTime.equals("") || endTime.equals(""))) {
                    //状态和关键字都为空，开始时间和结束时间为空，提示选择条件
                    if (beginTime.equals("") && endTime.equals("")) {
                        Utils.showTs("请选择筛选条件");
                        return;
                    } else if (beginTime.equals("") || endTime.equals("")) {
                        //开始时间或结束时间为空，提示选择时间段
                        Utils.showTs("请选择正确的时间段");
                        return;
                    }
                }
                // The listener must be set through setOnShaixuanListener before commit is tapped;
                // the dialog closes only after the listener returns.
                listener.shaixuan(keyWord, userIds, userNames, stateIds, stateNames, beginTime, endTime);
                dismiss();
                break;
        }
    }

    private void showDateDialog() {
        //选择时间
        Calendar now = Calendar.getInstance();
        // The picker opens on today's date and reports back to this fragment through onDateSet. It
        // is shown with the activity's platform fragment manager, not this fragment's support one.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(FilterDialogFragment.this, now
                .get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show(getActivity().getFragmentManager(), "dpd");
    }

    public void setOnShaixuanListener(OnShaixuanListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String time;
        String time2;
        // The picker month is zero-based, like Calendar.MONTH, so one is added before formatting.
        monthOfYear += 1;
        String month = "";
        if (monthOfYear < 10) {
            month = "0" + monthOfYear;
        } else {
            month = monthOfYear + "";
        }
        String day = "";
        if (dayOfMonth < 10) {
            day = "0" + dayOfMonth;
        } else {
            day = dayOfMonth + "";
        }
        // Two forms are built. time, with zero-padded month and day, is stored for the listener,
        // while time2, with an unpadded month, is shown on the button. For monthOfYear 2 and
        // dayOfMonth 5 the month becomes 3, so time ends "-03-05" and time2 ends "/3/05".
        time = year + "-" + month + "-" + day;
        time2 = year + "/" + monthOfYear + "/" + day;
        if (timeTag.equals("1")) {
            beginTime = time;
            btnBeginTime.setText(time2);
        } else if (timeTag.equals("2")) {
            endTime = time;
            btnEndTime.setText(time2);
        }
    }
}
