/*
 * Dialog that completes a bill after the user enters a reason, posting the reason with the bill
 * and user details to the server. onCreateView binds the views and reads the bill id from the
 * arguments; the commit click checks the reason, saves the button's label, locks the button and
 * calls doPost. The request callback restores the saved label and, when the server reports
 * success, notifies the listener and closes the dialog.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//订单完成对话框
public class EndDialogFragment extends android.support.v4.app.DialogFragment {


    @BindView(R.id.et_finish_reason)
    EditText etFinishReason;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Comes from the "bill_id" argument; stays empty if no arguments were given.
     */
    private String bill_id = "";

    /**
     * Holds the commit button's text from before the request so both callbacks can put it back
     * exactly, rather than hard-coding it.
     */
    private CharSequence commitLabel;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title bar is removed and the background made transparent so only the inflated layout
        // is drawn.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_end, null);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            bill_id = getArguments().getString("bill_id");
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so the dialog is centred, full width and as tall as its
        // content.
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        //结束订单原因
        String end_reason = etFinishReason.getText().toString().trim();
        // The reason is trimmed first, so a reason of only spaces is rejected too.
        if (end_reason.equals("")) {
            Utils.showTs("请填写原因");
            return;
        }
        // Must be saved before the text is replaced below, or the callbacks would restore the "in
        // progress" text.
        commitLabel = btnCommit.getText();
        btnCommit.setText("数据请求中...");
        // The disabled button prevents a second request until a callback re-enables it.
        btnCommit.setEnabled(false);
        doPost(end_reason);
    }

    private void doPost(String end_reason) {
        // Along with the reason and bill id, the user's id and type are sent.
        Map<String, String> params = new HashMap<>();
        params.put("bill_id", bill_id);
        params.put("endcontent", end_reason);
        params.put("user_id", MyTools.getUserId());
        params.put("user_type", MyTools.getUserType());
        ApiService apiService = RetrofitManager.getInstance().createReq(ApiService.class);
        apiService.finishBill(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null button shows unbind has already run after the dialog was closed, so the
                // reply is ignored.
                if (btnCommit == null) return;
                btnCommit.setText(commitLabel);
                btnCommit.setEnabled(true);
                // A non-successful response has no body; the button has already been restored, and
                // the dialog stays open.
                if (response.body() == null) return;
                Utils.print(response.body().toString());

                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // Success is only a "code" of "1"; another code just leaves the dialog open,
                    // and a reply without "code" throws JSONException, which is caught below.
                    if (jsonObject.getString("code").equals("1")) {
                        Utils.showTs("结束成功啦");
                        listener.confirm();
                        dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On failure the saved label is restored and a generic error message is shown.
                if (btnCommit == null) return;
                btnCommit.setText(commitLabel);
                btnCommit.setEnabled(true);
                Utils.showRequestErrorTs();
            }
        });
    }

    /**
     * Must be set before a success reply arrives, because the success branch calls it without a
     * null check.
     */
    private OnDialogConfirmListener listener;

    public void setOnDialogConfirmListener(OnDialogConfirmListener listener) {
        this.listener = listener;
    }


}
