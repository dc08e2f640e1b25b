/*
 * Shows the yearly reports for a chosen company and station, and downloads and opens a chosen
 * report as a Word document. On creation it reads the saved company and station positions and the
 * current year, then asks the presenter for the company/station tree. dataStore receives that tree
 * and requests the report list, which arrives in onSuccess. Tapping a row calls see, which either
 * opens a cached file or requests the report; the URL then arrives in onReportonSuccess and is
 * downloaded to filePath while progress goes to the adapter. companyIndex, stationIndex, year,
 * filePath and the loading dialog are shared across these callbacks.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.NumberPicker;

import com.velrevio.dnx.module_IECM.adapter.EnergyAnalysisAdapter;
import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.EnergyAnalysisBean;
import com.velrevio.dnx.module_IECM.bean.StationInfoBean;
import com.velrevio.dnx.module_IECM.fragment.CompanyDialogFragment2;
import com.velrevio.dnx.module_IECM.impl.OnSelectetGListener;
import com.velrevio.dnx.module_IECM.impl.onSeeReportListener;
import com.velrevio.dnx.module_IECM.presenter.fragment_presenter.EnergyAnalysisPresenter;
import com.velrevio.dnx.module_IECM.utils.Constants;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.dnx.module_operation.utils.CustomDialog;
import com.velrevio.dnx.module_operation.utils.FirstEvent;
import com.velrevio.dnx.widget.ActionSheetDialog;
import com.velrevio.sgj.oper.R;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

public class EnergyAnalysisFragment extends BaseFragment<IEnergyAnalysisView, EnergyAnalysisPresenter> implements IEnergyAnalysisView, onSeeReportListener {
    Unbinder unbinder;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @BindView(R.id.ll_station)
    LinearLayout llStation;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lv_report)
    ListView lvReport;
    /**
     * Backing list handed to the adapter in initView; it is only cleared and refilled, never
     * reassigned, so the adapter always sees the same instance.
     */
    private List<EnergyAnalysisBean> list = new ArrayList<>();
    private EnergyAnalysisAdapter adapter;
    /**
     * Company/station tree stored by dataStore; it is unassigned until then, and every click
     * branch and see read from it.
     */
    private List<CompanyStationsInfoBean> data;
    private ArrayList<String> companys = new ArrayList<String>();
    private List<String> stations = new ArrayList<String>();
    /**
     * Positions, not IDs: companyIndex selects an entry of data and stationIndex an entry of that
     * company's stations; both are read from MyTools2 in initData and written back through
     * putCompanyId/putStationId.
     */
    private int companyIndex;
    private int stationIndex;
    /**
     * Year sent with every list request; it starts at the current calendar year and changes only
     * through the year picker.
     */
    private int year;
    /**
     * Shared by onLoading and onReportLoading, so every stop call closes whichever dialog was
     * started last.
     */
    private Dialog dialog;
    /**
     * Set by the most recent see call; onReportonSuccess reads filePath when it runs, so the
     * download targets the file named for the last tapped report.
     */
    String fileName = "";
    String filePath = "";
    /**
     * Set true before each report request; the first progress callback stops the loading dialog
     * and clears it, so the dialog is stopped once instead of on every progress tick.
     */
    boolean is = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_energy_analysis, null);
        unbinder = ButterKnife.bind(this, view);
        // initView runs first because the fetch that initData starts feeds dataStore and
        // onSuccess, which need the adapter to exist.
        initView();
        initData();
        return view;

    }

    private void initView() {
        adapter = new EnergyAnalysisAdapter(getActivity(), list);
        lvReport.setAdapter(adapter);
        adapter.setOnSeeReportListener(this);
    }

    private void initData() {
        // The saved values are used directly as list positions once dataStore has the tree.
        companyIndex = MyTools2.getCompanyId();
        stationIndex = MyTools2.getStationId();
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        tvYear.setText(year + "年");
        mPresenter.fetchCSData();
    }

    @Override
    protected EnergyAnalysisPresenter createPresenter() {
        return new EnergyAnalysisPresenter();
    }

    @Override
    public void onLoading() {
        dialog = CustomDialog.getInstance().start(getActivity());
    }

    @Override
    public void onSuccess(List<EnergyAnalysisBean> data) {
        // Elements are copied into the existing list because the adapter holds that instance; an
        // empty result leaves the list view empty.
        CustomDialog.getInstance().stop(dialog);
        list.clear();
        for (EnergyAnalysisBean bean : data) {
            list.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure() {
        CustomDialog.getInstance().stop(dialog);
    }

    @Override
    public void dataStore(List<CompanyStationsInfoBean> data) {
        this.data = data;
        CompanyStationsInfoBean bean = null;
        // With an empty tree nothing is shown and no report list is requested.
        if (this.data.size() > 0) {
            bean = this.data.get(companyIndex);
            tvCompanyName.setText(bean == null ? "" : bean.getCName());
        }
        // The list is requested only when the chosen company has stations; the station ID and year
        // are sent as strings, e.g. station ID 7 is sent as "7".
        if (bean != null && bean.getStations().size() > 0) {
            StationInfoBean bean1 = bean.getStations().get(stationIndex);
            tvStationName.setText(bean1 == null ? "" : bean1.getName());
            mPresenter.loadReportList(this.data.get(companyIndex).getStations().get(stationIndex).getID() + "", year+"");
        }
    }


    @Override
    public void see(int position) {
        // Joins station ID and report ID, e.g. station 12 and report 34 give "12-34report.doc", so
        // each report of each station maps to its own cached file.
        fileName = data.get(companyIndex).getStations().get(stationIndex).getID() + "-" + list.get(position).getId() + "report.doc";
        File file = new File(Constants.WORD_DIR);
        // Creates the directory so the later download has somewhere to write.
        if (!file.exists()) {
            file.mkdirs();
        }
        // WORD_DIR and fileName are joined with no separator added, so WORD_DIR must end with one.
        filePath = Constants.WORD_DIR + fileName;
        File file2 = new File(filePath);
        // A file downloaded earlier is opened at once, with no request.
        if (file2.exists()) {
            openOffice(file2);
        } else {
            is = true;
            // is is reset so the coming download stops the dialog on its first progress tick; the
            // position is passed on to match the row in onReportonSuccess.
            mPresenter.loadReport(list.get(position).getId(),position);
        }
    }

    private void openOffice(File file2) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
            intent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
            uri = FileProvider.getUriForFile(getActivity().getApplicationContext(), getActivity().getApplicationContext().getPackageName() + ".provider" , file2); //由文件得到uri
        } else {
            uri = Uri.fromFile(file2);
        }
        intent.setDataAndType(uri, "application/msword");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Utils2.showTs("请前往安装wps软件");
        }
    }

    @Override
    public void onReportLoading() {
        dialog = CustomDialog.getInstance().start(getActivity());
    }

    @Override
    public void onReportonSuccess(String data, final int position) {
        //创建工具类并创建回调方法
        FinalHttp finalHttp = new FinalHttp();
        final File target = new File(filePath);
        //创建FinalHttp方法将下载的资源获取下来并存放到我们创建好的filePath路径中
        finalHttp.download(data, filePath, new AjaxCallBack<File>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onLoading(long count, long current) {
                super.onLoading(count, current);
                // Percent done, e.g. 512 of 2048 bytes gives 25; the float cast stops 512/2048
                // from truncating to 0 before the multiply, and while current is 0 or equals count
                // the value stays 100.
                int value = 100;
                //算出现在的下载资源的百分比
                if (current != count && current != 0) {
                    value = (int) ((float) current / count * 100);
                }
                if (is) {
                    CustomDialog.getInstance().stop(dialog);
                    is = false;
                }
                adapter.setIsShowMap(position,value);
            }

            @Override
            public void onSuccess(File file) {
                super.onSuccess(file);
                Utils2.showTs("下载成功");
                // -1 is passed in place of a percentage once the download has finished.
                adapter.setIsShowMap(position,-1);
                // The file is opened only while the fragment still has its activity.
                if (getActivity() != null) {
                    openOffice(file);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                Utils2.showTs("下载失败" + strMsg);
                // A download that broke off leaves no partial file, so the next tap downloads again.
                target.delete();
                // The dialog is stopped here too, because a failure can arrive before any progress
                // callback has stopped it.
                CustomDialog.getInstance().stop(dialog);
            }
        });
    }

    @Override
    public void onReportFailure() {
        // A failed report request starts no download, so only the dialog and a message need
        // handling.
        Utils2.showTs(getString(R.string.str_err_request));
        CustomDialog.getInstance().stop(dialog);
    }


    @OnClick({R.id.ll_company, R.id.ll_station, R.id.tv_year, R.id.btn_search})
    public void onViewClicked(View view) {
        // The station, year and search branches return early when the tree is empty or the current
        // company has no stations, because each of them indexes that company's stations.
        switch (view.getId()) {
            case R.id.ll_company://选择单位
                // Returns when the tree is empty, since there is no company to offer.
                if (data.size() == 0) {
                    return;
                }
                companys.clear();
                for (CompanyStationsInfoBean bean : data) {
                    companys.add(bean.getCName());
                }
                CompanyDialogFragment2 selecetG = new CompanyDialogFragment2();
                Bundle bundle = new Bundle();
                bundle.putString("tag", "1");
                selecetG.setArguments(bundle);
                selecetG.setOnSelectedListener(new OnSelectetGListener() {
                    @Override
                    public void onSelected(String company, int station) {
                        // Maps the chosen name back to a position by its first exact match; if no
                        // name matches, companyIndex keeps its old value.
                        for (int i = 0; i < companys.size(); i++) {
                            if (companys.get(i).equals(company)) {
                                companyIndex = i;
                                break;
                            }
                        }
                        // A station of -1 falls back to the first station, index 0.
                        if (station != -1) {
                            stationIndex = station;
                        } else {
                            stationIndex = 0;
                        }
                        // Written back through MyTools2, which initData reads, so the next start
                        // begins from this choice.
                        MyTools2.putCompanyId(companyIndex);
                        MyTools2.putStationId(stationIndex);
                        tvCompanyName.setText(companys.get(companyIndex));
                        // With stations, the chosen one is shown and its list reloaded; without
                        // them, the label and the list are emptied.
                        if (data.get(companyIndex).getStations().size() > 0) {
                            StationInfoBean bean = data.get(companyIndex).getStations().get(stationIndex);
                            tvStationName.setText(bean == null ? "" : bean.getName());
                            mPresenter.loadReportList(data.get(companyIndex).getStations().get(stationIndex).getID() + "", year+"");
                        } else {
                            // A company without stations has no reports to list.
                            tvStationName.setText("");
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // Posted after each company choice so that other EventBus subscribers can
                        // refresh; the station branch posts the same event.
                        EventBus.getDefault().post(new FirstEvent("refresh"));
                    }
                });
                selecetG.show(getChildFragmentManager(), "");
                break;
            case R.id.ll_station://选择变电站
                if (data.size() == 0 || data.get(companyIndex).getStations().size() == 0) {
                    return;
                }
                stations.clear();
                for (StationInfoBean bean : data.get(companyIndex).getStations()) {
                    stations.add(bean.getName());
                }
                ActionSheetDialog dialog = new ActionSheetDialog(getContext()).builder();
                dialog.setTitle("请选择变电站");
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                for (int i = 0; i < stations.size(); i++) {
                    // One item per station, in list order, so the item's position lines up with
                    // the index in the stations list.
                    dialog.addSheetItem(stations.get(i), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // which is treated as 1-based: the first item gives stationIndex 0.
                            stationIndex = which - 1;
                            MyTools2.putStationId(stationIndex);
                            tvStationName.setText(stations.get(stationIndex));
                            mPresenter.loadReportList(data.get(companyIndex).getStations().get(stationIndex).getID() + "", year+"");
                            EventBus.getDefault().post(new FirstEvent("refresh"));
                        }
                    });
                }
                dialog.show();
                break;
            case R.id.tv_year://时间选择
                if (data.size() == 0 || data.get(companyIndex).getStations().size() == 0) {
                    return;
                }
                NumberPicker numberPicker = new NumberPicker(getActivity());
                numberPicker.setLineVisible(false);
                numberPicker.setOffset(2);
                // Offers the years 2010 to the current year in steps of 1, preselecting the current
                // four-digit year.
                numberPicker.setRange(2010, Calendar.getInstance().get(Calendar.YEAR), 1);
                // Preselects the current year, taken from the first four characters of a
                // yyyy-formatted date.
                numberPicker.setSelectedItem(Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()).substring(0,4)));
                numberPicker.setLabel("年");
                numberPicker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
                    @Override
                    public void onNumberPicked(int index, Number item) {
                        // Stores the picked year and reloads the list for the current company and
                        // station.
                        year = item.intValue();
                        tvYear.setText(item.intValue() + "");
                        mPresenter.loadReportList(data.get(companyIndex).getStations().get(stationIndex).getID() + "", year+"");
                    }
                });
                numberPicker.show();
                break;
            case R.id.btn_search:
                if (data.size() == 0 || data.get(companyIndex).getStations().size() == 0) {
                    return;
                }
                // Reloads with the current company, station and year without changing any of them.
                mPresenter.loadReportList(data.get(companyIndex).getStations().get(stationIndex).getID() + "", year+"");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the binding throws if unbind is called a second time.
        unbinder.unbind();
    }
}
