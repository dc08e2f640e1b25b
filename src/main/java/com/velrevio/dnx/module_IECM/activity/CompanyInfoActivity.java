/*
 * Shows one company's basic data and one of its substations, fetched from the server, and lets the
 * user change two pairs of contact names and phone numbers. onCreate loads the locally stored
 * company list before initData, because both initData and update pick the company and the station
 * by the positions from MyTools2 and index into that list. initData sends an asynchronous request
 * and fills the views when the reply's code is "1". update checks the four editable fields, posts
 * them with the same company and station IDs, and closes the screen on a successful reply. The
 * commit button is the shared state: it is disabled while a submit is running, and for the life of
 * the screen when the company has no stations.
 */
package com.velrevio.dnx.module_IECM.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.bean.ComBaseInfoBean;
import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.db.MyDB;
import com.velrevio.dnx.module_IECM.utils.ToolbarTool;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.dnx.module_operation.util.RetrofitManager2;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.sgj.oper.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanyInfoActivity extends BaseCompatActivity {

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;//企业名称
    @BindView(R.id.tv_acreage)
    TextView tvAcreage;//占地面积(㎡)
    @BindView(R.id.tv_company_person_num)
    TextView tvCompanyPersonNum;//员工人数
    @BindView(R.id.tv_registered_money)
    TextView tvRegisteredMoney;//注册资金
    @BindView(R.id.tv_com_num)
    TextView tvComNum;//用户人数
    @BindView(R.id.tv_transf_num)
    TextView tvTransfNum;//电变数台
    @BindView(R.id.tv_monitorsite_num)
    TextView tvMonitorsiteNum;//监控点数个
    @BindView(R.id.tv_contract_cap)
    TextView tvContractCap;//合同容量kVA
    @BindView(R.id.tv_run_cap)
    TextView tvRunCap;//运行容量kVA
    @BindView(R.id.et_com_manager)
    EditText etComManager;//企业用电主管
    @BindView(R.id.et_com_manager_phone)
    EditText etComManagerPhone;//企业用电主管电话
    @BindView(R.id.tv_station_name)
    TextView tvStationName;//变电站名称
    @BindView(R.id.tv_use_num)
    TextView tvUseNum;//使用人数
    @BindView(R.id.et_charger)
    EditText etCharger;//负责人
    @BindView(R.id.et_charger_phone)
    EditText etChargerPhone;//负责人电话
    @BindView(R.id.tv_line_name)
    TextView tvLineName;//受电线路名称
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Handle from MyDB.getInstance; it is only used in onCreate to load the list.
     */
    private MyDB db;
    /**
     * Read once in onCreate and never reloaded here, so a successful update does not change these
     * entries.
     */
    private List<CompanyStationsInfoBean> data;//企业及其变电站信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info);
        // The layout must be set before binding, because binding looks up every annotated view in
        // it and throws if one is missing.
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "企业信息");
        db = MyDB.getInstance(this);
        // This must run before initData, which indexes into data straight away.
        data = db.loadAllCompanys();//获取所有的企业、变电站信息
        initData();
    }

    /**
     * 获取基本信息
     */
    private void initData() {
        // The company ID and station ID are list positions into data and the station list, not
        // record IDs, so a position out of range throws here. Both values are sent as strings.
        // A company without stations has no station information to show or change.
        if (data.get(MyTools2.getCompanyId()).getStations().size() == 0) {
            btnCommit.setEnabled(false);
            return;
        }
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .getStationBaseInfo(data.get(MyTools2.getCompanyId()).getCID() + "", data.get(MyTools2.getCompanyId())
                        .getStations().get(MyTools2.getStationId()).getID() + "")
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A reply without a body, such as one with an HTTP error status, ends here
                        // with no message to the user.
                        if (response.body() == null) {
                            return;
                        }
                        Utils2.print("变电站基本信息额：" + response.body().toString());
                        try {
                            JSONObject obj = new JSONObject(response.body().toString());
                            String code = obj.getString("code");
                            // Any other code leaves the views empty and shows nothing.
                            if (code.equals("1")) {
                                JSONObject msg = obj.getJSONObject("msg");
                                JSONObject companyObj = msg.getJSONObject("company");
                                Gson gson = new Gson();
                                // Gson fills ComBaseInfoBean from the company object by matching
                                // field names.
                                ComBaseInfoBean comBaseInfo = gson.fromJson(companyObj.toString(), ComBaseInfoBean.class);
                                tvCompanyName.setText(comBaseInfo.getName());
                                tvAcreage.setText(comBaseInfo.getArea());
                                tvCompanyPersonNum.setText(comBaseInfo.getEmployee_count());
                                tvRegisteredMoney.setText(comBaseInfo.getRegister_funds());
                                tvComNum.setText(comBaseInfo.getUser_number());
                                // Counts and capacities get their unit appended, so a transformer
                                // count of 3 shows as "3台" and a contract capacity of 800 shows as
                                // "800kVA".
                                tvTransfNum.setText(comBaseInfo.getVol_trans_count() + "台");
                                tvMonitorsiteNum.setText(comBaseInfo.getMonitor_count() + "个");
                                tvContractCap.setText(comBaseInfo.getContract_capacity() + "kVA");
                                tvRunCap.setText(comBaseInfo.getRun_compacity() + "kVA");
                                etComManager.setText(comBaseInfo.getElec_responser());
                                etComManagerPhone.setText(comBaseInfo.getResponser_tel());
                                // The station part is read with getString, so a missing key throws
                                // JSONException. The catch below then shows the parse-failure
                                // message, and the company views filled above stay filled.
                                JSONObject subObj = msg.getJSONObject("sub");
                                String RESOURCE_NAME = subObj.getString("RESOURCE_NAME");
                                String USER_NUMBER = subObj.getString("USER_NUMBER");
                                String ELEC_RESPONSER = subObj.getString("ELEC_RESPONSER");
                                String RESPONSER_TEL = subObj.getString("RESPONSER_TEL");
                                String LINE_IN_NAME = subObj.getString("LINE_IN_NAME");
                                tvStationName.setText(RESOURCE_NAME);
                                tvUseNum.setText(USER_NUMBER);
                                // A contact equal to the text "(null)" is shown empty, so update's
                                // empty check asks the user to fill it in instead of sending that
                                // text back.
                                etCharger.setText(ELEC_RESPONSER.equals("(null)") ? "" : ELEC_RESPONSER);
                                etChargerPhone.setText(RESPONSER_TEL.equals("(null)") ? "" : RESPONSER_TEL);
                                tvLineName.setText(LINE_IN_NAME);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils2.showTs("数据解析失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Utils2.showRequestErrorTs();
                    }
                });
    }


    /**
     * Both ids share one handler, and a click on the line name has no effect.
     */
    @OnClick({R.id.tv_line_name, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                update();
                break;
            case R.id.tv_line_name:
                break;
        }
    }

    /**
     * 企业修改信息 ,只允许修改四个值,企业用电主管,企业用电主管电话,用电负责人,负责人电话
     */
    private void update() {
        // Values are trimmed, so input made only of spaces counts as empty in the checks below.
        final String com_manager = etComManager.getText().toString().trim();
        final String com_manager_tel = etComManagerPhone.getText().toString().trim();
        final String charger = etCharger.getText().toString().trim();
        final String charger_tel = etChargerPhone.getText().toString().trim();
        // Checks run in field order and stop at the first empty field, so each tap shows at most
        // one prompt.
        if (com_manager.equals("")) {
            Utils2.showTs("请输入企业用电主管");
            return;
        } else if (com_manager_tel.equals("")) {
            Utils2.showTs("请输入企业用电主管电话");
            return;
        } else if (charger.equals("")) {
            Utils2.showTs("请输入用电负责人");
            return;
        } else if (charger_tel.equals("")) {
            Utils2.showTs("请输入负责人电话");
            return;
        }
        btnCommit.setText("数据提交中...");
        // Disabling the button stops a second tap from sending a duplicate update while this one
        // runs; both callbacks below enable it again.
        btnCommit.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.put("companyid", data.get(MyTools2.getCompanyId()).getCID() + "");
        map.put("com_elec_responser", com_manager);
        map.put("com_responser_tel", com_manager_tel);
        // resourceid is the station ID, chosen by position the same way as in initData.
        map.put("resourceid", data.get(MyTools2.getCompanyId()).getStations().get(MyTools2.getStationId()).getID() + "");
        map.put("elec_responser", charger);
        map.put("responser_tel", charger_tel);
        RetrofitManager2.getInstance().createReq(ApiService2.class)
                .updateSub(map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // The button is reset before the body check, so it can be used again even
                        // when the reply has no body.
                        btnCommit.setText("点击确认修改");
                        btnCommit.setEnabled(true);
                        if (response.body() == null) {
                            return;
                        }
                        Utils2.print(response.body().toString());
                        try {
                            JSONObject obj = new JSONObject(response.body().toString());
                            String code = obj.getString("code");
                            if (code.equals("1")) {
                                Utils2.showTs("修改成功");
                                // On success the screen closes; any code other than "1" keeps it
                                // open with the entered values.
                                finish();
                            } else {
                                Utils2.showTs("提交失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils2.showTs("数据解析失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Utils2.showTs("请求失败");
                        btnCommit.setText("点击确认修改");
                        btnCommit.setEnabled(true);
                    }
                });
    }
}
