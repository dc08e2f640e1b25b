/*
 * Shows a centred dialog for accepting an order. The user picks a start date and then a time, and
 * the confirm button sends the order id, the current user id and that time to the server. The
 * order id comes from the "bill_id" argument. A picked time is kept in planTime only if it lies in
 * the future, and the button label serves as the check that a time was chosen. On a response code
 * of "1" the dialog calls the registered OnDialogConfirmListener and closes; other outcomes only
 * restore the confirm button.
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
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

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

public class JieDanDialogFragment extends DialogFragment {


    /**
     * Order id sent as "bill_id". It stays empty when the fragment has no arguments, and
     * Bundle.getString yields null if arguments exist without that key.
     */
    private String bill_id="";
    /**
     * Holds the last date and time from the pickers that was later than now; the date part and
     * the time part are joined before it is written.
     */
    private String planTime = "";
    /**
     * Called once a request succeeds. It must be set through setOnDialogConfirmListener before the
     * confirm button is used, because the success path calls it without a null check.
     */
    private OnDialogConfirmListener listener;

    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_choose_time)
    Button btnChooseTime;
    @BindView(R.id.btn_jiedan)
    Button btnJiedan;
    /**
     * Kept so onDestroyView can release the bindings; after that the button fields are null, which
     * the network callbacks test for.
     */
    Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title bar is removed and the window background made transparent, so only the
        // inflated layout is visible as the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(R.layout.fragment_jiedan,null);
        unbinder = ButterKnife.bind(this, v);
        if(getArguments()!=null){
            bill_id = getArguments().getString("bill_id");
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-centres the window and makes it full screen width, with a height that
        // fits its content.
        getDialog().getWindow().setGravity(Gravity.CENTER);
        int screenHeight = getActivity().getResources().getDisplayMetrics().heightPixels;
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    @OnClick({R.id.btn_cancel, R.id.btn_choose_time, R.id.btn_jiedan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_choose_time:
                // The date picker opens on today's date. Choosing a date then opens a time picker,
                // so planTime is built only once both steps finish.
                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
                        // The day is padded to two digits; this date prefix is captured by the
                        // time listener below.
                        final String datePart = year+"-"+(month+1)+"-"+(dayOfMonth<10?"0"+dayOfMonth:dayOfMonth);
                        // The true argument opens the time picker in 24-hour mode, matching the HH
                        // pattern that compareDate parses.
                        TimePickerDialog tpd = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                                // Example: hour 9 and minute 5 append "09:05:00" after the date
                                // prefix; seconds are always zero.
                                String picked = datePart+" "+(hourOfDay<10?"0"+hourOfDay:hourOfDay)+":"+(minute<10?"0"+minute:minute)+":00";
                                // A time not later than now, or one that fails to parse, is
                                // rejected with a toast and leaves the earlier planTime and label
                                // in place.
                                if(compareDate(picked)){
                                    planTime = picked;
                                    btnChooseTime.setText(planTime);
                                }else{
                                    Utils.showTs("请选择正确的日期");
                                }

                            }
                        },true);
                        tpd.show(getActivity().getFragmentManager(),"tpd");
                    }
                },now.get(Calendar.YEAR),now.get(Calendar.MONTH),now.get(Calendar.DAY_OF_MONTH));
                dpd.show(getActivity().getFragmentManager(),"dpd");
                break;
            case R.id.btn_jiedan:
                // Only a valid pick replaces the button text, so while it still reads this prompt
                // no request is sent and a toast asks for a time.
                if(btnChooseTime.getText().equals("选择时间")){
                    Utils.showTs("请选择时间");
                    return;
                }
                // The button is disabled while the request runs so the order cannot be submitted
                // twice; both callbacks re-enable it.
                btnJiedan.setText("接单中...");
                btnJiedan.setEnabled(false);
                jiedan();
                break;
        }
    }

    /**
     * Sends the order request asynchronously through Retrofit, with the order id, the user id from
     * MyTools and the chosen start time as parameters.
     */
    private void jiedan() {
        Map<String,String> params = new HashMap<>();
        params.put("bill_id",bill_id);
        params.put("user_id",MyTools.getUserId());
        params.put("plan_starttime",planTime);
        RetrofitManager.getInstance().createReq(ApiService.class).getOrder(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The fragment may be destroyed before the response arrives, in which case
                // unbinding has already set btnJiedan to null.
                if (btnJiedan != null) {
                    btnJiedan.setText("确认接单");
                    btnJiedan.setEnabled(true);
                }
                // A missing body, as Retrofit gives for an HTTP error status, ends here with the
                // button restored and no message shown.
                if (response.body() == null) {
                    return;
                }
                Utils.print(response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String code= jsonObject.getString("code");
                    // Only code "1" counts as success; any other code leaves the dialog open with
                    // no message. A missing code throws JSONException, which is only logged.
                    if(code.equals("1")){
                        Utils.showTs("接单成功");
                        listener.confirm();
                        dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (btnJiedan != null) {
                    btnJiedan.setText("确认接单");
                    btnJiedan.setEnabled(true);
                }
                Utils.showRequestErrorTs();
            }
        });
    }

    public void setOnDialogConfirmListener(OnDialogConfirmListener l){
        listener = l;
    }
    /**
     * Parses s with the same pattern the time picker builds and returns true only when it is
     * strictly later than the current moment. A ParseException is logged and yields false.
     */
    public boolean compareDate(String s) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        boolean ok=false;
        try {
            if(sdf1.parse(s).after(new Date())){
                ok = true;
            }else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ok;
    }

}
