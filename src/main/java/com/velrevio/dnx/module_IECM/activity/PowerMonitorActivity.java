/*
 * Shows a menu of four measurement screens for one station, along with company and station
 * pickers, and passes the current station id to whichever screen is opened. Company and station
 * positions come from MyTools2 and index into the company list loaded from MyDB. getTitleData
 * clamps those positions at start, and both pickers write new positions back through MyTools2.
 * stationId starts as the intent extra and is replaced only when a picker selects a station. Each
 * picker change posts a FirstEvent carrying "refresh" on the default EventBus.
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

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.StationInfoBean;
import com.velrevio.dnx.module_IECM.db.MyDB;
import com.velrevio.dnx.module_IECM.fragment.CompanyDialogFragment2;
import com.velrevio.dnx.module_IECM.impl.OnSelectetGListener;
import com.velrevio.dnx.module_IECM.utils.ToolbarTool;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.dnx.module_operation.utils.FirstEvent;
import com.velrevio.dnx.widget.ActionSheetDialog;
import com.velrevio.sgj.oper.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PowerMonitorActivity extends BaseCompatActivity {

    @BindView(R.id.ll_sanxiang)
    LinearLayout llSanxiang;
    @BindView(R.id.ll_dianya_piancha)
    LinearLayout llDianyaPiancha;
    @BindView(R.id.ll_dianliu)
    LinearLayout llDianliu;
    @BindView(R.id.ll_dianyalv)
    LinearLayout llDianyalv;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @BindView(R.id.ll_station)
    LinearLayout llStation;

    /**
     * Position in data of the selected company, kept in step with the value stored through
     * MyTools2.
     */
    private int companyIndex;
    /**
     * Position of the selected station within the selected company's station list, stored through
     * MyTools2 in the same way.
     */
    private int stationIndex;
    /**
     * Sent as the stationId extra to every detail screen. onCreate overwrites it with the intent
     * extra, so it is null when the caller sets none.
     */
    private String stationId = "";

    /**
     * All companies with their stations, filled once by getTitleData. Both pickers read names and
     * ids from this list.
     */
    List<CompanyStationsInfoBean> data;
    /**
     * Company names rebuilt from data each time the company picker opens. The selection callback
     * maps the chosen name back to its position in this list.
     */
    private ArrayList<String> companys = new ArrayList<>();
    /**
     * Station names of the current company, rebuilt before each station sheet so that sheet
     * position and list position line up.
     */
    private List<String> stations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_monitor);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "电能质量监测");
        // Must run after ButterKnife.bind, because it writes to the bound title text views.
        getTitleData();
        // getTitleData never touches stationId, so until a picker is used the id sent to detail
        // screens is this extra.
        stationId = getIntent().getStringExtra("stationId");
    }

    /**
     * Loads all companies and restores the stored positions. With an empty company list both title
     * texts keep their layout values. Stored positions beyond the current lists fall back to the first entry.
     */
    private void getTitleData() {
        data = MyDB.getInstance(this).loadAllCompanys();
        // Example: a stored company position of 5 with 3 companies in data becomes 0 below.
        companyIndex = MyTools2.getCompanyId();
        stationIndex = MyTools2.getStationId();
        CompanyStationsInfoBean companyStationsInfoBean = null;
        if (data.size() > 0) {
            if (companyIndex >= data.size()) {
                companyIndex = 0;
            }
            companyStationsInfoBean = data.get(companyIndex);
            tvCompanyName.setText(companyStationsInfoBean == null ? "" : companyStationsInfoBean.getCName());
        }
        // The station lookup runs only when a company was found, so an empty company list skips it
        // too.
        if (companyStationsInfoBean != null && companyStationsInfoBean.getStations().size() > 0) {
            if (stationIndex >= companyStationsInfoBean.getStations().size()) {
                stationIndex = 0;
            }
            StationInfoBean stationInfoBean = companyStationsInfoBean.getStations().get(stationIndex);
            tvStationName.setText(stationInfoBean == null ? "" : stationInfoBean.getName());
        }
    }

    /**
     * Dispatches by view id. The first four rows open a detail screen with the same stationId
     * extra, and the last two open pickers.
     */
    @OnClick({R.id.ll_sanxiang, R.id.ll_dianya_piancha, R.id.ll_dianliu, R.id.ll_dianyalv,R.id.ll_company,R.id.ll_station})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sanxiang:
                Intent intent = new Intent(this, SanXiangNoBalanceActivity.class);
                intent.putExtra("stationId", stationId);
                startActivity(intent);
                break;
            case R.id.ll_dianya_piancha:
                Intent intent1 = new Intent(this, VolOffActivity.class);
                intent1.putExtra("stationId", stationId);
                startActivity(intent1);
                break;
            case R.id.ll_dianliu:
                Intent intent2 = new Intent(this, IXieBoActivity.class);
                intent2.putExtra("stationId", stationId);
                startActivity(intent2);
                break;
            case R.id.ll_dianyalv:
                Intent intent3 = new Intent(this, VXieBoActivity.class);
                intent3.putExtra("stationId", stationId);
                startActivity(intent3);
                break;
            case R.id.ll_company:
                // With no companies there is nothing to choose, so no dialog is shown.
                if (data.size() == 0) {
                    return;
                }
                companys.clear();
                for (CompanyStationsInfoBean companyStationsInfoBean : data) {
                    companys.add(companyStationsInfoBean.getCName());
                }
                CompanyDialogFragment2 fragment = new CompanyDialogFragment2();
                Bundle bundle = new Bundle();
                bundle.putString("tag", "1");
                fragment.setArguments(bundle);
                fragment.setOnSelectedListener(new OnSelectetGListener() {
                    @Override
                    public void onSelected(String company, int index) {
                        // Matches by name, so when two companies share a name the first one wins.
                        // If no name matches, companyIndex keeps its previous value.
                        for (int i = 0; i < companys.size(); i++) {
                            if (companys.get(i).equals(company)) {
                                companyIndex = i;
                                break;
                            }
                        }
                        // An index of -1 from the dialog falls back to the first station.
                        if (index !=-1){
                            stationIndex = index;
                        }else {
                            stationIndex = 0;
                        }
                        MyTools2.putCompanyId(companyIndex);
                        MyTools2.putStationId(stationIndex);
                        tvCompanyName.setText(companys.get(companyIndex));
                        // A company without stations yields null. That shows "-" and leaves
                        // stationId unchanged.
                        StationInfoBean stationInfoBean = data.get(companyIndex).getStations().size() > 0
                                ? data.get(companyIndex).getStations().get(stationIndex) : null;
                        if (stationInfoBean != null){
                            stationId = stationInfoBean.getID() + "";
                            tvStationName.setText(stationInfoBean.getName());
                        }else {
                            tvStationName.setText("-");
                        }
                        // Subscribers on the default EventBus receive this only after both
                        // positions are stored and both titles updated.
                        EventBus.getDefault().post(new FirstEvent("refresh"));
                    }
                });
                fragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.ll_station:
                // Needs at least one company, and at least one station in the current company,
                // before the sheet opens.
                if (data.size() == 0 || data.get(companyIndex).getStations().size() == 0) {
                    return;
                }
                stations.clear();
                for (StationInfoBean bean : data.get(companyIndex).getStations()) {
                    stations.add(bean.getName());
                }
                ActionSheetDialog dialog = new ActionSheetDialog(this).builder();
                dialog.setTitle("请选择变电站");
                for (int i = 0; i < stations.size(); i++) {
                    // Every item gets an identical listener, so the tapped row is known only from
                    // which.
                    dialog.addSheetItem(stations.get(i), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // sheet items are numbered from 1
                            int index = which - 1;
                            stationIndex = index;
                            MyTools2.putStationId(stationIndex);
                            // Example: tapping the second item gives which 2 and index 1, so the
                            // second name and the second station's ID are used.
                            tvStationName.setText(stations.get(stationIndex));
                            StationInfoBean bean = data.get(companyIndex).getStations().get(stationIndex);
                            // Converted to a string because the detail screens receive stationId
                            // as a string extra.
                            stationId = bean.getID() + "";
                            EventBus.getDefault().post(new FirstEvent("refresh"));
                        }
                    });
                }
                dialog.show();
                break;
            default:
                break;
        }
    }
}
