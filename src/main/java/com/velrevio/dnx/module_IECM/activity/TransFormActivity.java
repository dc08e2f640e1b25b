/*
 * Shows the main transformer count and total capacity for one station, fetched from the server,
 * and lets the user switch company and station from the company list stored in MyDB. getTitleData
 * fills the two name labels from stored list positions, and initData requests the figures for
 * stationId. The company and station pickers update companyIndex, stationIndex and stationId, save
 * the positions through MyTools2, fetch again and post a "refresh" FirstEvent. The remaining rows
 * open detail screens that receive the current stationId.
 */
package com.velrevio.dnx.module_IECM.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.StationInfoBean;
import com.velrevio.dnx.module_IECM.db.MyDB;
import com.velrevio.dnx.module_IECM.fragment.CompanyDialogFragment2;
import com.velrevio.dnx.module_IECM.impl.OnSelectetGListener;
import com.velrevio.dnx.module_IECM.utils.ToolbarTool;
import com.velrevio.dnx.module_IECM.view.activity.EnergyActivity;
import com.velrevio.dnx.module_IECM.view.activity.PowerActivity;
import com.velrevio.dnx.module_operation.util.ApiService2;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.dnx.module_operation.util.RetrofitManager2;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.dnx.module_operation.utils.FirstEvent;
import com.velrevio.dnx.widget.ActionSheetDialog;
import com.velrevio.sgj.oper.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransFormActivity extends BaseCompatActivity {

    @BindView(R.id.tv_zhu_count)
    TextView tvZhuCount;
    @BindView(R.id.tv_zhu_cap)
    TextView tvZhuCap;
    @BindView(R.id.ll_gonglv)
    LinearLayout llGonglv;
    @BindView(R.id.ll_fuhe)
    LinearLayout llFuhe;
    @BindView(R.id.ll_power)
    LinearLayout llPower;
    @BindView(R.id.ll_wendu)
    LinearLayout llWendu;
    @BindView(R.id.ll_fuzhailv)
    LinearLayout llFuzhailv;
    @BindView(R.id.ll_biansun)
    LinearLayout llBiansun;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @BindView(R.id.ll_station)
    LinearLayout llStation;
    /**
     * Key sent to the server and to the detail screens. It starts as the intent extra (0 when
     * absent) and changes only when a picker selects a station.
     */
    private long stationId = 0;

    /**
     * Companies with their stations, loaded from MyDB. companyIndex and stationIndex are positions
     * in this list and in the chosen company's station list.
     */
    List<CompanyStationsInfoBean> data;
    private int companyIndex;
    private int stationIndex;
    /**
     * Company names in the same order as data. The list is rebuilt before each company dialog, so
     * a name's position matches its company's position.
     */
    private ArrayList<String> companys = new ArrayList<>();
    private List<String> stations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transform);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "变压器");
        stationId = getIntent().getLongExtra("stationId", 0);
        // getTitleData sets only the labels and indices, not stationId, so the first request uses
        // the intent's stationId even when the stored station is another one.
        getTitleData();
        //获取变压器数据接口
        initData();
    }

    //标题栏数据
    private void getTitleData() {
        data = MyDB.getInstance(this).loadAllCompanys();
        // The stored values are used as list positions into data and its stations, not as record
        // IDs. Positions beyond the current data fall back to the first entry.
        companyIndex = MyTools2.getCompanyId();
        stationIndex = MyTools2.getStationId();
        CompanyStationsInfoBean cb = null;

        // With an empty list, cb stays null and both labels keep their layout text. For example, a
        // stored companyIndex of 4 with three companies becomes 0.
        if (data.size() > 0) {
            if (companyIndex >= data.size()) {
                companyIndex = 0;
            }
            cb = data.get(companyIndex);
            tvCompanyName.setText(cb == null ? "" : cb.getCName());
        }

        if (cb != null && cb.getStations().size() > 0) {
            if (stationIndex >= cb.getStations().size()) {
                stationIndex = 0;
            }
            StationInfoBean sb = cb.getStations().get(stationIndex);
            tvStationName.setText(sb == null ? "" : sb.getName());
        }

    }

    /**
     * Sends the current stationId as a decimal string (12 becomes "12"). Retrofit on Android
     * delivers the callback on the main thread, which lets it set text directly.
     */
    private void initData() {
        RetrofitManager2.getInstance()
                .createReq(ApiService2.class)
                .getTransform(stationId + "")
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // An empty body ends quietly and leaves the previous figures on screen.
                        if (response.body() == null) {
                            return;
                        }
                        Utils2.print(response.body().toString());
                        try {
                            // The Gson tree is written out and parsed again with org.json. A
                            // missing "code", "msg" or field key throws JSONException, which is
                            // only printed, so the labels keep their old values.
                            JSONObject obj = new JSONObject(response.body().toString());
                            String code = obj.getString("code");
                            if (code.equals("1")) {
                                JSONObject jo = obj.getJSONObject("msg");
                                String num = jo.getString("maintransformernum");
                                // getInt accepts a number or a numeric string and truncates
                                // decimals, so a capacity of 1250.7 shows as 1250.
                                int cap = jo.getInt("totalcapacity");
                                tvZhuCount.setText(num);
                                tvZhuCap.setText(String.valueOf(cap));
                            } else {
                                Utils2.showTs("数据获取失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Utils2.showRequestErrorTs();
                    }
                });
    }


    /**
     * All eight rows reach this handler through TransFormActivity_ViewBinding: two pickers and six
     * detail screens.
     */
    @OnClick({R.id.ll_company,R.id.ll_station,R.id.ll_gonglv, R.id.ll_fuhe, R.id.ll_power, R.id.ll_wendu, R.id.ll_fuzhailv, R.id.ll_biansun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_company:
                // With no companies there is nothing to pick, so no dialog opens.
                if (data.size()==0){
                    return;
                }
                companys.clear();
                for (CompanyStationsInfoBean d:data){
                    companys.add(d.getCName());
                }
                final CompanyDialogFragment2 fr = new CompanyDialogFragment2();
                Bundle bundle = new Bundle();
                bundle.putString("tag","1");
                fr.setArguments(bundle);
                fr.setOnSelectedListener(new OnSelectetGListener() {
                    // The data parameter is the selected company name and shadows the field, which
                    // is why the list below is reached as TransFormActivity.this.data. The first
                    // company whose name matches wins; if none matches, companyIndex keeps its old
                    // value. tag is the chosen station position, and -1 selects the first station.
                    @Override
                    public void onSelected(String data,int tag) {
                        for (int i=0;i<companys.size();i++){
                            if (companys.get(i).equals(data)){
                                companyIndex=i;
                                break;
                            }
                        }
                        if (tag!=-1){
                            stationIndex=tag;
                        }else {
                            stationIndex=0;
                        }

                        MyTools2.putCompanyId(companyIndex);
                        MyTools2.putStationId(stationIndex);
                        tvCompanyName.setText(companys.get(companyIndex));
                        // stationIndex must be a valid position in the new company's station list
                        // unless that list is empty.
                        List<StationInfoBean> sl = TransFormActivity.this.data.get(companyIndex).getStations();
                        StationInfoBean sb = sl.size() > 0 ? sl.get(stationIndex) : null;
                        // A null entry or an empty list shows "-" and keeps the previous stationId.
                        if (sb!=null){
                            stationId=sb.getID();
                            tvStationName.setText(sb.getName());
                        }else {
                            tvStationName.setText("-");
                        }

                        // Fetches again with the new stationId, or with the old one when the new
                        // company gave no station.
                        initData();
                        //发送刷新广播
                        EventBus.getDefault().post(new FirstEvent("refresh"));

                    }
                });
                fr.show(getSupportFragmentManager(), "");
                break;
            case R.id.ll_station:
                // Guards against a company with no stations, which would give an empty sheet and
                // no valid stationIndex.
                if (data.size()==0 || data.get(companyIndex).getStations().size()==0){
                    return;
                }
                stations.clear();
                for (StationInfoBean sb:data.get(companyIndex).getStations()){
                    stations.add(sb.getName());
                }
                ActionSheetDialog dialog = new ActionSheetDialog(this)
                        .builder();
                dialog.setTitle("请选择变电站");
                for (int i=0;i<stations.size();i++){
                    dialog.addSheetItem(stations.get(i), ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // The code treats which as 1-based: tapping the first listed
                                    // station gives which = 1 and stationIndex = 0. stations and
                                    // the company's station list share the same order, so one
                                    // index reads both.
                                    stationIndex=which-1;
                                    MyTools2.putStationId(stationIndex);
                                    tvStationName.setText(stations.get(stationIndex));
                                    StationInfoBean sb = TransFormActivity.this.data.get(companyIndex).getStations().get(stationIndex);
                                    stationId=sb.getID();
                                    //初始化数据
                                    initData();
                                    //发送刷新广播
                                    EventBus.getDefault().post(new FirstEvent("refresh"));
                                }
                            });
                }
                dialog.show();

                break;
            // Every detail row passes the current stationId. The first three also pass "tag" =
            // "2"; the last three pass only the station.
            case R.id.ll_gonglv:
                Intent intent = new Intent(this, PowerFactoryDMYActivity.class);
                intent.putExtra("stationId", stationId);
                intent.putExtra("tag", "2");
                startActivity(intent);
                break;
            case R.id.ll_fuhe:
                Intent intent2 = new Intent(this, PowerActivity.class);
                intent2.putExtra("stationId", stationId);
                intent2.putExtra("tag", "2");
                startActivity(intent2);
                break;
            case R.id.ll_power:
                Intent intent4 = new Intent(this, EnergyActivity.class);
                intent4.putExtra("stationId", stationId);
                intent4.putExtra("tag", "2");
                startActivity(intent4);
                break;
            case R.id.ll_wendu:
                Intent intent5 = new Intent(this, TransWenDuActivity.class);
                intent5.putExtra("stationId", stationId);
                startActivity(intent5);
                break;
            case R.id.ll_fuzhailv:
                Intent intent3 = new Intent(this, FuzaiActivity.class);
                intent3.putExtra("stationId", stationId);
                startActivity(intent3);
                break;
            case R.id.ll_biansun:
                Intent intent6 = new Intent(this, BianSunActivity.class);
                intent6.putExtra("stationId", stationId);
                startActivity(intent6);
                break;
        }
    }

}
