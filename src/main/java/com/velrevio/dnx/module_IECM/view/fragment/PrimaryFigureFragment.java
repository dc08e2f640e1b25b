/*
 * Shows a diagram rendered in a web page for one substation of one company, and lets the user
 * change either choice. onCreateView requests the company and station list, which the presenter
 * hands back through dataStore. It then restores both indexes from MyTools2, labels the two
 * selectors and fetches the diagram id for the current station. showData loads that id into the
 * WebView, or shows a tip when the id is "0". Choosing a company in CompanyDialogFragment2 or a
 * station in an ActionSheetDialog updates the indexes, saves them through MyTools2, fetches again
 * and posts a FirstEvent "refresh" on EventBus.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.StationInfoBean;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.dnx.module_IECM.fragment.CompanyDialogFragment2;
import com.velrevio.dnx.module_IECM.impl.OnSelectetGListener;
import com.velrevio.dnx.module_IECM.presenter.fragment_presenter.PrimaryFigurePresenter;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.dnx.module_operation.utils.FirstEvent;
import com.velrevio.dnx.widget.ActionSheetDialog;
import com.velrevio.sgj.oper.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PrimaryFigureFragment extends BaseFragment<IPrimaryFigureView, PrimaryFigurePresenter> implements IPrimaryFigureView {
    @BindView(R.id.rotateloading)
    RotateLoading rotateloading;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @BindView(R.id.ll_station)
    LinearLayout llStation;
    @BindView(R.id.wv_primary_figure)
    WebView wvPrimaryFigure;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    Unbinder unbinder;

    /**
     * Index into data of the selected company; saved back through MyTools2.putCompanyId whenever
     * it changes.
     */
    private int companyIndex;//公司索引
    /**
     * Index into the selected company's station list; set to 0 when a company is chosen without a
     * station position.
     */
    private int stationIndex;//变电站索引
    /**
     * Company names in data order, rebuilt each time the company dialog opens, so a name's
     * position matches its index in data.
     */
    private ArrayList<String> companys = new ArrayList<>();//公司集合
    private List<String> stations = new ArrayList<>();//变电站集合
    private List<CompanyStationsInfoBean> data;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_primary_figure, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The lines below index into data at once, so the code relies on fetchCSData having passed
        // the list to dataStore by the time it returns.
        mPresenter.fetchCSData("");
        companyIndex = MyTools2.getCompanyId();
        stationIndex = MyTools2.getStationId();
        initViews();
        // If there are no companies, or the chosen company has no stations, no fetch is made.
        if (data.size() > 0 && data.get(companyIndex).getStations().size() > 0) {
            mPresenter.fetch(data.get(companyIndex).getStations().get(stationIndex).getID() + "");
        }
        return view;
    }

    //初始化界面中需要的数据
    private void initViews() {
        // bean stays null when data is empty, so neither label is set and both keep their layout
        // text.
        CompanyStationsInfoBean bean = null;
        if (data.size() > 0) {
            bean = data.get(companyIndex);
            tvCompanyName.setText((bean == null ? "" : bean.getCName()));
        }
        if (bean != null && bean.getStations().size() > 0) {
            StationInfoBean sbean = bean.getStations().get(stationIndex);
            tvStationName.setText((sbean == null ? "" : sbean.getName()));
        }
    }

    @Override
    protected PrimaryFigurePresenter createPresenter() {
        return new PrimaryFigurePresenter();
    }

    //加载动画
    @Override
    public void showLoading() {
        rotateloading.start();
    }

    //加载网页
    @Override
    public void showData(String data) {
        // The string "0" means there is no diagram: the spinner stops, the WebView is hidden and
        // the tip is shown. Any other value is added to the chart page address as picId.
        if (data.equals("0")) {
            rotateloading.stop();
            wvPrimaryFigure.setVisibility(View.GONE);
            tvTip.setVisibility(View.VISIBLE);
        } else {
            wvPrimaryFigure.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.GONE);
            String url = "http://charts.example/graph/index.jsp?picId=" + data;
            wvPrimaryFigure.loadUrl(url);
            // A plain WebViewClient keeps link navigation inside this WebView instead of passing
            // it to a browser app.
            wvPrimaryFigure.setWebViewClient(new WebViewClient());
            //设置支持JavaScript
            wvPrimaryFigure.getSettings().setJavaScriptEnabled(true);
            //设置支持缩放
            wvPrimaryFigure.getSettings().setBuiltInZoomControls(true);
            //按页面宽度缩放显示
            wvPrimaryFigure.getSettings().setUseWideViewPort(true);
            // Together with the wide viewport, this zooms out so the page's full width fits the
            // view.
            wvPrimaryFigure.getSettings().setLoadWithOverviewMode(true);
            rotateloading.stop();
        }
    }

    @Override
    public void dataStore(List<CompanyStationsInfoBean> data) {
        this.data = data;
    }

    //监听点击事件
    @OnClick({R.id.ll_company, R.id.ll_station})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_company://公司选择
                // With no companies there is nothing to choose, so the click is ignored.
                if (data.size() != 0) {
                    //初始化公司集合
                    companys.clear();
                    for (CompanyStationsInfoBean bean : data) {
                        companys.add(bean.getCName());
                    }
                    CompanyDialogFragment2 companyDialogFragment2 = new CompanyDialogFragment2();
                    companyDialogFragment2.setOnSelectedListener(new OnSelectetGListener() {
                        @Override
                        public void onSelected(String companyName, int stationPos) {
                            // Maps the chosen name back to an index. The first matching name wins;
                            // if no name matches, companyIndex keeps its old value.
                            for (int i = 0; i < companys.size(); i++) {
                                if (companys.get(i).equals(companyName)) {
                                    companyIndex = i;
                                    break;
                                }
                            }
                            // A stationPos of -1 means no station was given, so the first station,
                            // index 0, is used.
                            if (stationPos != -1) {
                                stationIndex = stationPos;
                            } else {
                                stationIndex = 0;
                            }
                            MyTools2.putCompanyId(companyIndex);
                            MyTools2.putStationId(stationIndex);
                            tvCompanyName.setText(companys.get(companyIndex));
                            if (data.get(companyIndex).getStations().size() > 0) {
                                StationInfoBean bean = data.get(companyIndex).getStations().get(stationIndex);
                                tvStationName.setText((bean == null ? "" : bean.getName()));
                                mPresenter.fetch(data.get(companyIndex).getStations().get(stationIndex).getID() + "");
                            } else {
                                //没有变电站，也就没有一次图
                                tvStationName.setText("");
                                // Calling showData with "0" reuses the no-diagram branch to hide
                                // the WebView and show the tip.
                                showData("0");
                            }
                            // Posted only after both indexes have been saved through MyTools2.
                            EventBus.getDefault().post(new FirstEvent("refresh"));
                        }
                    });
                    companyDialogFragment2.show(getChildFragmentManager(), "");
                }
                break;
            case R.id.ll_station://站点选择
                // The station sheet opens only when the current company has at least one station.
                if (data.size() != 0 && data.get(companyIndex).getStations().size() != 0) {
                    //初始化站点集合
                    stations.clear();
                    for (StationInfoBean bean : data.get(companyIndex).getStations()) {
                        stations.add(bean.getName());
                    }
                    ActionSheetDialog sheetDialog = new ActionSheetDialog(getContext()).builder();
                    sheetDialog.setTitle("请选择变电站");
                    // The back button and touches outside the sheet do not close it.
                    sheetDialog.setCancelable(false);
                    sheetDialog.setCanceledOnTouchOutside(false);
                    for (int i = 0; i < stations.size(); i++) {
                        sheetDialog.addSheetItem(stations.get(i), ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // which is treated as 1-based: tapping the first item
                                        // gives which = 1, so stationIndex becomes 0 and the first
                                        // station's id is fetched.
                                        stationIndex = which - 1;
                                        MyTools2.putStationId(stationIndex);
                                        tvStationName.setText(stations.get(stationIndex));
                                        mPresenter.fetch(data.get(companyIndex).getStations().get(stationIndex).getID() + "");
                                        //告诉其他引用的Fragment需要刷新数据
                                        EventBus.getDefault().post(new FirstEvent("refresh"));
                                    }
                                });
                    }
                    sheetDialog.show();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; a second unbind would throw.
        unbinder.unbind();
    }
}
