/*
 * Shows a dialog that collects a reason and, optionally, a person, then posts them to backBill
 * together with the bill id from the "bill_id" argument and the current user id. Choosing a person
 * opens ContactDialogFragment, and its callback stores the id in zp_userid and shows the name on
 * the button. If the server answers with code "1", the dialog shows a toast, calls
 * listener.confirm() and dismisses itself. The listener must be set with
 * setOnDialogConfirmListener before a successful response arrives.
 */
package com.velrevio.sgj.oper.dialogfragment;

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
import android.view.WindowManager;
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
import com.velrevio.sgj.oper.sort.OnContactSelectedListener;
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

public class ZhiPaiDialogFragment extends DialogFragment {


    @BindView(R.id.et_back_reason)
    EditText etBackReason;
    @BindView(R.id.btn_choose_person)
    Button btnChoosePerson;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    Unbinder unbinder;
    private OnDialogConfirmListener listener;
    private String bill_id = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(R.layout.fragment_zhipai, null);
        unbinder = ButterKnife.bind(this, v);
        //获取传来的参数

        if (getArguments() != null) {
            // The value is read only when arguments exist; otherwise bill_id keeps its empty
            // default.
            bill_id = getArguments().getString("bill_id");
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setGravity(Gravity.CENTER);
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        // The dialog is centred, full width and as tall as its content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({R.id.btn_choose_person, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_choose_person:
                //选择人员
                ContactDialogFragment contactDialogFragment = new ContactDialogFragment();
                Bundle args = new Bundle();
                // The contact picker is given an empty "tag" argument.
                args.putString("tag", "");
                contactDialogFragment.setArguments(args);
                contactDialogFragment.setOnContactSelectedListener(new OnContactSelectedListener() {
                    @Override
                    public void onSelected(String name, String userId) {
                        btnChoosePerson.setText(name);
                        // Stores the picked user's id for doPost; picking again overwrites both
                        // the id and the button text.
                        zp_userid = userId;
                    }
                });
                contactDialogFragment.show(getActivity().getSupportFragmentManager(), "");
                break;
            case R.id.btn_commit:
                // 请求操作
                String back_reason = etBackReason.getText().toString().trim();
                // A reason that is blank after trimming shows a toast and sends nothing.
                if (back_reason.equals("")) {
                    Utils.showTs("请填写原因");
                    return;
                }
                doPost(back_reason);
                break;
        }
    }


    /**
     * Empty means no person has been chosen, and doPost sends "0" in that case.
     */
    private String zp_userid = "";


    private void doPost(final String back_reason) {

        Map<String, String> map = new HashMap<>();
        map.put("bill_id", bill_id);
        map.put("rollbakc_content", back_reason);
        map.put("user_id", MyTools.getUserId());
        // For example, with no pick the map holds zp_userid=0; after picking user "15" it holds
        // zp_userid=15.
        map.put("zp_userid", zp_userid.equals("") ? "0" : zp_userid);
        Utils.print(map.toString());
        RetrofitManager.getInstance().createReq(ApiService.class)
                .backBill(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // The view may already be unbound if the dialog was closed before the
                        // response arrived, which is why the null check guards the button reset.
                        if (btnCommit != null) {
                            btnCommit.setText("确认撤回");
                            btnCommit.setEnabled(true);
                        }
                        if (response.body() == null)
                            return;
                        Utils.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // Only code "1" counts as success. Any other code changes nothing
                            // beyond the button reset, and a missing "code" key throws
                            // JSONException, which is caught and printed.
                            if (jsonObject.getString("code").equals("1")) {
                                Utils.showTs("撤回成功啦！");
                                listener.confirm();
                                // dismiss runs only while the fragment is still attached to its
                                // activity.
                                if (isAdded()) dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Failure restores the button the same way as a response does, then shows
                        // the shared request-error toast.
                        if (btnCommit != null) {
                            btnCommit.setText("确认撤回");
                            btnCommit.setEnabled(true);
                        }
                        Utils.showRequestErrorTs();
                    }
                });
    }

    public void setOnDialogConfirmListener(OnDialogConfirmListener listener) {
        this.listener = listener;
    }
}
