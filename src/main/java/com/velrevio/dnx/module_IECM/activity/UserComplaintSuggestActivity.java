/*
 * Collects a complaint or suggestion: three yes/no radio groups and a free-text box, then sends
 * them in one request. Each radio change records its answer in tag1 to tag3 as "1" or "0" and sets
 * flag to "1", meaning the user has answered something. Submitting checks that either the text or
 * flag shows some input, then calls saveSuggestion. The screen closes only when the server returns
 * code "1".
 */
package com.velrevio.dnx.module_IECM.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.utils.ToolbarTool;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.dnx.module_operation.util.RetrofitManager2;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.sgj.oper.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserComplaintSuggestActivity extends BaseCompatActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.arb_01_yes)
    AppCompatRadioButton arb01Yes;
    @BindView(R.id.arb_01_no)
    AppCompatRadioButton arb01No;
    @BindView(R.id.rg_01)
    RadioGroup rg01;
    @BindView(R.id.arb_02_yes)
    AppCompatRadioButton arb02Yes;
    @BindView(R.id.arb_02_no)
    AppCompatRadioButton arb02No;
    @BindView(R.id.rg_02)
    RadioGroup rg02;
    @BindView(R.id.arb_03_yes)
    AppCompatRadioButton arb03Yes;
    @BindView(R.id.arb_03_no)
    AppCompatRadioButton arb03No;
    @BindView(R.id.rg_03)
    RadioGroup rg03;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * These start as "0", so a group left untouched is sent the same way as choosing "no".
     */
    private String tag1 = "0";
    private String tag2 = "0";
    private String tag3 = "0";
    /**
     * Starts as "0" and becomes "1" after the first radio change. It never goes back to "0".
     */
    private String flag = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_suggestion);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "用户投诉建议");
        // One listener covers all three groups. Because the button ids are all distinct,
        // onCheckedChanged() can tell which answer changed.
        rg01.setOnCheckedChangeListener(this);
        rg02.setOnCheckedChangeListener(this);
        rg03.setOnCheckedChangeListener(this);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // The form is rejected only when the text is blank and no radio has been changed.
                // Either one alone is enough to submit.
                if (etContent.getText().toString().trim().equals("") && flag.equals("0")) {
                    Utils2.showTs("您还未做任何操作");
                    return;
                }
                commitData();
                break;
        }
    }

    private void commitData() {
        // A blank or whitespace-only text is sent as "无", so the content parameter is never empty.
        final String content = etContent.getText().toString().trim().equals("") ?
                "无" : etContent.getText().toString().trim();
        Utils2.print(MyTools2.getUserId());
        RetrofitManager2.getInstance()
                .createReq(ApiService2.class)
                .saveSuggestion(MyTools2.getUserId(), tag1, tag2, tag3, content, "2")
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (null == response.body())
                            return;
                        Utils2.print(response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String code = jsonObject.getString("code");
                            // On code "1", the server's msg is shown as a toast and the screen
                            // closes. Any other code leaves the form open with no message.
                            if (code.equals("1")) {
                                Utils2.showTs(jsonObject.getString("msg"));
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A network failure shows the generic request-error toast and keeps the
                        // form open.
                        Utils2.showRequestErrorTs();
                    }
                });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // flag is set before the switch, so any change in any group counts as input.
        flag = "1";
        switch (checkedId) {
            case R.id.arb_01_yes:
                tag1 = "1";
                break;
            case R.id.arb_01_no:
                tag1 = "0";
                break;
            case R.id.arb_02_yes:
                tag2 = "1";
                break;
            case R.id.arb_02_no:
                tag2 = "0";
                break;
            case R.id.arb_03_yes:
                tag3 = "1";
                break;
            case R.id.arb_03_no:
                tag3 = "0";
                break;
            default:
                break;
        }
    }
}
