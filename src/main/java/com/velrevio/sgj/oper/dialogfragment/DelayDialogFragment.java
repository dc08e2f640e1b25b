/*
 * Dialog that lets a user postpone a repair bill by choosing a future date and entering a reason,
 * then posting both to the server. onCreateView inflates the layout, binds views and reads the
 * bill id from the arguments. The date button opens a date picker whose result is stored only if
 * compareDate accepts it; the commit button checks that both a date and a reason are present,
 * locks the button and calls delay. On a success code from the server the registered listener is
 * notified and the dialog closes.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.impl.OnDialogConfirmListener;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.Utils;

import java.text.DateFormat;
import java.text.ParseException;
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
    用户延迟维修对话框
 */

public class DelayDialogFragment extends DialogFragment {


    @BindView(R.id.et_delay_reason)
    EditText etDelayReason;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_choose_time)
    Button btnChooseTime;

    //时间
    private String time = "";
    //id
    private String bill_id = "";

    /**
     * Returned by ButterKnife.bind and released in onDestroyView; it exists only between those two
     * calls.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Hides the title bar, and the transparent background lets the layout's own shape show
        // instead of the default dialog frame.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_delay, null);
        unbinder = ButterKnife.bind(this, view);
        // Without a "bill_id" argument the id stays an empty string and is sent as such.
        if (getArguments() != null) {
            bill_id = getArguments().getString("bill_id");
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the full-width, content-height, centred window is reapplied
        // after the dialog is recreated.
        getDialog().getWindow().setGravity(Gravity.CENTER);
        int height = getActivity().getResources().getDisplayMetrics().heightPixels;
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Told of a successful postponement; it must be set before a success reply arrives, since the
     * callback calls it directly.
     */
    private OnDialogConfirmListener listener;

    public void setOnDialogConfirmListener(OnDialogConfirmListener listener) {
        this.listener = listener;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is what the request callbacks test to notice that the
        // dialog is already gone.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_choose_time, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            //选择时间
            case R.id.btn_choose_time:
                // The picker opens on the current day.
                Calendar c = Calendar.getInstance();
                com.wdullaer.materialdatetimepicker.date.DatePickerDialog dpd = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(
                        new com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based, so 1 is added; month 2 and day 5 give
                                // "-03-05", matching the "yyyy-MM-dd" pattern that compareDate
                                // parses.
                                String time_tag = year + "-" + ((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);

                                // Only dates accepted by compareDate are stored in time, so an
                                // empty time means no valid date has been chosen yet.
                                if (compareDate(time_tag)) {//说明日期没问题
                                    time = time_tag;
                                    // The button shows a slash-separated form in which the month
                                    // is not zero-padded but the day is, while the stored time
                                    // keeps the dashed, padded form.
                                    String mstime = year + "/" + (monthOfYear + 1) + "/" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                                    btnChooseTime.setText(mstime);
                                } else {
                                    Utils.showTs("请选择正确的日期");
                                }
                            }
                        },
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)
                );
                // Shown through the activity's fragment manager under the tag "dpd".
                dpd.show(getActivity().getFragmentManager(), "dpd");
                break;
            //确认延期
            case R.id.btn_commit:
                String mstr_reason = etDelayReason.getText().toString().trim();
                // The date is checked before the reason, so with neither filled in only the date
                // prompt appears.
                if (time.equals("")) {
                    Utils.showTs("请选择下次维修时间");
                    return;
                }

                if (mstr_reason.equals("")) {
                    Utils.showTs("请填写延期原因！");
                    return;
                }
                // Disabling the button blocks a second submission until one of the callbacks
                // re-enables it.
                btnCommit.setText("数据请求中...");
                btnCommit.setEnabled(false);
                delay(mstr_reason);
                break;
        }
    }

    //延期
    private void delay(String delay_reason) {
        // The server receives the bill id, the current user's id, the reason and the chosen date
        // string.
        Map<String, String> params = new HashMap<>();
        params.put("bill_id", bill_id);
        params.put("user_id", MyTools.getUserId());
        params.put("dwx_why", delay_reason);
        params.put("dwx_nexttime", time);

        ApiService apiService = RetrofitManager.getInstance().createReq(ApiService.class);
        apiService.billDelay(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null button means unbind has run, so the dialog's views are gone and nothing
                // else is done.
                if (btnCommit == null) return;
                // The button is restored before the body is checked, so it is usable again whether
                // or not the reply succeeds.
                btnCommit.setText("确认延期");
                btnCommit.setEnabled(true);
                // Retrofit leaves the body null when the response is not successful; the dialog
                // then just stays open.
                if (response.body() == null) return;
                Utils.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // Only a "code" of "1" counts as success; any other code leaves the dialog
                    // open with no message, and a missing "code" key throws JSONException, which
                    // is caught below.
                    if (jsonObject.getString("code").equals("1")) {
                        Utils.showTs("延期成功");
                        listener.confirm();
                        dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network or conversion failures restore the button the same way and show a
                // generic request-error message.
                if (btnCommit == null) return;
                btnCommit.setText("确认延期");
                btnCommit.setEnabled(true);
                Utils.showRequestErrorTs();
            }
        });
    }

    // 比较当前时间和选择时间
    public boolean compareDate(String time_tag) {

        // Dates are parsed at midnight local time in the "yyyy-MM-dd" pattern.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        boolean flag = false;
        try {
            //选择的时间
            Date dt1 = df.parse(time_tag);
            //当前时间
            Date dt2 = new Date();
            // Because the picked date is midnight and the current moment is almost always later,
            // choosing today returns false; only days after today return true.
            if (dt1.after(dt2)) {
                //"大于“
                flag = true;
            } else if (dt1.before(dt2)) {
                //"小于"
                flag = false;
            } else if (dt1.equals(dt2)) {
                //"等于等于"

                flag = true;
            }

        } catch (
                ParseException exception) {
            // An unparseable string leaves flag false, so it is treated as an invalid date.
            exception.printStackTrace();
        }
        return flag;
    }
}
