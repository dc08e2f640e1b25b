/*
 * Shows a right-side filter panel with a keyword, a fixed three-status grid and a date range, and
 * passes the choice to an OnShaixuanListener with empty member fields. Its flow matches the
 * member-enabled filter dialog without the network call. onCreateView styles the window, binds
 * views and builds the status grid. The date buttons share one picker, and timeTag tells onDateSet
 * which date to store. Commit joins the selected statuses, checks them, calls the listener and
 * closes the dialog.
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

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.FilterNameAdapter;
import com.velrevio.sgj.oper.bean.FilterNameBean;
import com.velrevio.dnx.module_IECM.custom.GridViewForScrollView;
import com.velrevio.sgj.oper.listener.OnShaixuanListener;
import com.velrevio.sgj.oper.utils.Utils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FilterDialogFragment2 extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.et_keyword)
    EditText etKeyword;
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
     * Status entries built in initView; each bean's user_id field carries the status code sent on
     * commit, not a user id.
     */
    private List<FilterNameBean> list_state = new ArrayList<>();

    private FilterNameAdapter adapter2;
    private OnShaixuanListener listener;
    private String beginTime = "";
    private String endTime = "";
    /**
     * Set to "1" or "2" by the date buttons before the picker opens; onDateSet stores the date
     * only for these two values.
     */
    private String timeTag = "";

    public FilterDialogFragment2() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.dialog_fragment_animation);
        getDialog().getWindow().getAttributes().dimAmount = 0.5f;
        View view = inflater.inflate(R.layout.fragment_filter2, null);
        // Binding must come before initView, which uses gvState; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Three statuses with fixed codes "2", "5" and "7". Because commit sends these codes
        // rather than positions, list order only affects display and join order.
        for (int i = 0; i < 3; i++) {
            FilterNameBean nameBean = new FilterNameBean();
            nameBean.setChoose(false);
            if (i == 0) {
                nameBean.setUser_id("2");
                nameBean.setName("进行中");
            } else if (i == 1) {
                nameBean.setUser_id("5");
                nameBean.setName("已完成");
            } else {
                nameBean.setUser_id("7");
                nameBean.setName("已过期");
            }
            list_state.add(nameBean);
        }
        adapter2 = new FilterNameAdapter(getActivity(), list_state);
        gvState.setAdapter(adapter2);
        gvState.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selection is delegated to the adapter; commit reads isChoose from the beans in
                // list_state.
                adapter2.choose(position);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Placed once the dialog window is showing: against the right edge, full height and five
        // sixths of the screen width. For example, 720 px gives 720*5/6 = 600 px.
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
        unbinder.unbind();
    }

    @OnClick({R.id.btn_begin_time, R.id.btn_end_time, R.id.btn_commit})
    public void onViewClicked(View view) {
        String keyWord, stateIds, stateNames;
        switch (view.getId()) {
            case R.id.btn_begin_time:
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
                stateIds = "";
                stateNames = "";
                // Joins the codes of the selected statuses with commas in list order; picking the
                // first and third gives stateIds "2,7", with the two labels joined the same way.
                for (int i = 0; i < list_state.size(); i++) {
                    if (list_state.get(i).isChoose()) {
                        if (stateIds.equals("")) {
                            stateIds = "" + list_state.get(i).getUser_id();
                            stateNames = list_state.get(i).getName();
                        } else {
                            stateIds = stateIds + "," + list_state.get(i).getUser_id();
                            stateNames = stateNames + "," + list_state.get(i).getName();
                        }
                    }
                }
                // Checks only when keyword and statuses are both empty and at least one date is
                // missing. With no dates, the user is asked for any condition; with one date, for
                // a full time range. With a keyword or a status set, a half range passes and the
                // missing date goes out as an empty string.
                if (keyWord.equals("") && stateIds.equals("") && (beginTime.equals("") || endTime.equals
                        (""))) {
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
                // Member ids and names are always empty strings here, since this panel has no
                // member grid.
                listener.shaixuan(keyWord, "", "", stateIds, stateNames, beginTime, endTime);
                dismiss();
                break;
        }
    }

    private void showDateDialog() {
        //选择时间
        Calendar now = Calendar.getInstance();
        // Opens on today's date and reports the pick to onDateSet.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(FilterDialogFragment2.this, now
                .get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show(getActivity().getFragmentManager(), "dpd");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String time;
        String time2;
        // Picker months are zero-based, so one is added; for monthOfYear 10 and dayOfMonth 1, the
        // stored time ends "-11-01" and the button text ends "/11/01".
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

    public void setOnShaixuanListener(OnShaixuanListener listener) {
        this.listener = listener;
    }
}
