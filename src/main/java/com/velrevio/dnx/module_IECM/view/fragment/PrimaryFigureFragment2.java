/*
 * Shows a web-rendered diagram for one station of one company, with pickers for the company and
 * the station. onCreate reads the "tag" argument and asks the presenter for the company list,
 * which comes back through dataStore. onCreateView restores the saved company and station
 * positions from MyTools2, fills the labels and requests the diagram for that station; the
 * presenter then drives showLoading and showData. Picking a company or station changes data-backed
 * positions, saves them, fetches again and posts EventBus messages, while incoming messages reload
 * the saved positions or the list. EventBus registration in onCreateView is paired with
 * unregistration in onDestroyView.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.StationInfoBean;
import com.velrevio.dnx.module_IECM.custom.RotateLoading;
import com.velrevio.dnx.module_IECM.fragment.CompanyDialogFragment2;
import com.velrevio.dnx.module_IECM.impl.OnSelectetGListener;
import com.velrevio.dnx.module_IECM.presenter.fragment_presenter.PrimaryFigurePresenter;
import com.velrevio.dnx.module_IECM.utils.IntoPVTool;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.dnx.module_operation.utils.FirstEvent;
import com.velrevio.dnx.widget.ActionSheetDialog;
import com.velrevio.sgj.oper.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PrimaryFigureFragment2 extends BaseFragment<IPrimaryFigureView, PrimaryFigurePresenter> implements IPrimaryFigureView,View.OnClickListener {

    Unbinder unbinder;
    private View view;

    private TextView tvCompany;
    private TextView tvStation;
    private RelativeLayout rlCompany;
    private RelativeLayout rlStation;
    private WebView wvPrimaryFig;
    /**
     * Companies, each with its stations, as last passed to dataStore; null until then, and every
     * lookup below indexes into it with companyIndex and stationIndex.
     */
    private List<CompanyStationsInfoBean> data;
    /**
     * Company names in the same order as data, rebuilt before each company dialog and on
     * "refresh21", so a chosen name can be mapped back to its position.
     */
    private ArrayList<String> companys = new ArrayList<>();
    private List<String> stations = new ArrayList<>();
    /**
     * Positions into data and into the current company's station list, read from and written to
     * MyTools2 so that other screens share the same selection.
     */
    private int companyIndex;
    private int stationIndex;
    private TextView tv_tip;
    private RotateLoading rotateLoading;
    private TextView tv_title_name;
    /**
     * Replaced in onCreate by the "tag" argument; it picks what the presenter fetches, is passed
     * on to the company dialog, chooses which refresh messages are posted, and "2" turns the
     * station picker off.
     */
    private String tag="1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fetch starts before any view exists, so nothing here touches views; the result
        // arrives through dataStore.
        tag=getArguments().getString("tag");
        mPresenter.fetchCSData(tag);

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_primary_figure, container, false);
        // The unbinder is kept so onDestroyView can release the bindings.
        unbinder= ButterKnife.bind(this,view);
        // From here until onDestroyView, posted FirstEvent messages reach onEventMainThread.
        EventBus.getDefault().register(this);
        // Restores the selection saved by the pickers here or by another screen using MyTools2.
        companyIndex = MyTools2.getPvCompanyId();
        stationIndex = MyTools2.getPvStationId();
        initDatas();
        initViews();
        initOnclicks();
        // Requires that data was already stored through dataStore and that both saved positions
        // are in range for it; with no company, or no station in it, nothing is fetched. The
        // station ID is sent as a string.
        if (data.size()>0 && data.get(companyIndex).getStations().size()>0) {
            mPresenter.fetch(data.get(companyIndex).getStations().get(stationIndex).getID()+"");
        }
        return view;
    }

    private void initOnclicks() {
        rlCompany.setOnClickListener(this);
        rlStation.setOnClickListener(this);
    }

    /**
     * Looks up the views and shows the names for the saved positions; the station label is set
     * only when a company exists and has at least one station, otherwise both labels keep their
     * layout text.
     */
    private void initViews() {
        rlCompany = (RelativeLayout) view.findViewById(R.id.rl_company);
        tvCompany = (TextView) view.findViewById(R.id.tv_company);
        tv_tip = (TextView) view.findViewById(R.id.tv_tip);
        tv_title_name = (TextView) view.findViewById(R.id.tv_title_name);
        tv_title_name.setText("一次图");
        CompanyStationsInfoBean companyStationsInfoBean = null;
        if (data.size()>0) {
            companyStationsInfoBean = data.get(companyIndex);
            tvCompany.setText(companyStationsInfoBean==null?"":companyStationsInfoBean.getCName());

        }
        rlStation = (RelativeLayout) view.findViewById(R.id.rl_station);
        tvStation = (TextView) view.findViewById(R.id.tv_station);

        if (companyStationsInfoBean!=null){
            if (companyStationsInfoBean.getStations().size()>0){
                StationInfoBean stationInfoBean = companyStationsInfoBean.getStations().get(stationIndex);
                tvStation.setText(stationInfoBean==null?"":stationInfoBean.getName());
            }
        }

        wvPrimaryFig = (WebView) view.findViewById(R.id.wv_primary_figure);

        rotateLoading = (RotateLoading) view.findViewById(R.id.rotateloading);
    }

    private void initDatas() {
    }

    @Override
    protected PrimaryFigurePresenter createPresenter() {
        return new PrimaryFigurePresenter();
    }

    @Override
    public void showLoading() {
        rotateLoading.start();
    }

    /**
     * The presenter passes "0" when there is nothing to show: the web view is hidden and the tip
     * shown instead. Any other value is appended as the picId query of a fixed page address. Both
     * branches stop the spinner.
     */
    @Override
    public void showData(String url) {
        if (url.equals("0")){
            rotateLoading.stop();
            wvPrimaryFig.setVisibility(View.GONE);
            tv_tip.setVisibility(View.VISIBLE);
        }else {
            wvPrimaryFig.setVisibility(View.VISIBLE);
            tv_tip.setVisibility(View.GONE);
            String s1 = "http://figures.example/graph/index.jsp?picId="+url;
            wvPrimaryFig.loadUrl(s1);
            // 如果不设置WebViewClient，请求会跳转系统浏览器
            wvPrimaryFig.setWebViewClient(new WebViewClient());
            // The settings are applied again on every call, after loadUrl has been issued.
            wvPrimaryFig.getSettings().setJavaScriptEnabled(true);
            WebSettings webSettings=wvPrimaryFig.getSettings();
            webSettings.setBuiltInZoomControls(true);
            webSettings.setUseWideViewPort(true);//两者配合使用，设置页面缩放至最适屏幕大小
            webSettings.setLoadWithOverviewMode(true);
            rotateLoading.stop();
        }

    }

    @Override
    public void dataStore(List<CompanyStationsInfoBean> data) {
        this.data=data;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_company:
                // With no companies the dialog is not opened.
                if (data.size()==0) return;
                companys.clear();
                for (CompanyStationsInfoBean companyStationsInfoBean : data) {
                    companys.add(companyStationsInfoBean.getCName());
                }
                CompanyDialogFragment2 companyDialogFragment = new CompanyDialogFragment2();
                Bundle companyBundle = new Bundle();
                companyBundle.putString("tag",tag);
                companyDialogFragment.setArguments(companyBundle);
                // Gets the chosen company name and a station position. The name is looked up in
                // companys, falling back to position 0 if nothing matches. For example, with
                // companys ["A","B"], choosing "B" with station 2 gives ComPosition 1; if station
                // 2's resource type is not "701", IntoPVTool.backEnergy(activity, 1, 2) is called
                // and the current selection stays as it was.
                companyDialogFragment.setOnSelectedListener(new OnSelectetGListener() {
                    @Override
                    public void onSelected(String company, int tag) {
                        int ComPosition = 0;
                        for (int i = 0; i < companys.size(); i++) {
                            if (companys.get(i).equals(company)) {
                                ComPosition=i;
                                break;
                            }
                        }
                        // -1 is read as the first station. A company without stations changes
                        // nothing.
                        if(tag==-1) tag=0;
                        if (data.get(ComPosition).getStations().size()==0) return;
                        if (!"701".equals(data.get(ComPosition).getStations().get(tag).getResource_type_id())){
                            IntoPVTool.backEnergy(getActivity(),ComPosition,tag);
                            return;
                        }
                        // Only after the type check passes are the positions, labels, saved values
                        // and refresh messages updated.
                        companyIndex = ComPosition;
                        stationIndex = tag;
                        tvCompany.setText(companys.get(companyIndex));
                        StationInfoBean stationInfo = data.get(companyIndex).getStations().get(stationIndex);
                        tvStation.setText(stationInfo==null?"":stationInfo.getName());
                        //加载一次图
                        mPresenter.fetch(data.get(companyIndex).getStations().get(stationIndex).getID()+"");


                        // Saved so the next onCreateView and the "refresh21" handler restore this
                        // choice.
                        MyTools2.putPvCompanyId(companyIndex);
                        MyTools2.putPvStationId(stationIndex);
                        EventBus.getDefault().post(new FirstEvent("refresh11"));
                        EventBus.getDefault().post(new FirstEvent("refresh31"));
                    }
                });
                companyDialogFragment.show(getChildFragmentManager(), "");

                break;
            case R.id.rl_station:
                // With tag "2" the station row does nothing.
                if (tag.equals("2")){
                    return;
                }
                // Needs loaded data and at least one station in the current company, or the dialog
                // stays closed.
                if (data.size()==0 || data.get(companyIndex).getStations().size()==0)return;
                stations.clear();
                for (StationInfoBean station : data.get(companyIndex).getStations()) {
                    stations.add(station.getName());
                }

                ActionSheetDialog stationDialog = new ActionSheetDialog(this.getContext()).builder();
                stationDialog.setTitle("请选择变电站");
                // The dialog can be closed only by choosing an item.
                stationDialog.setCancelable(false);
                stationDialog .setCanceledOnTouchOutside(false);

                for (int i = 0; i < stations.size(); i++) {
                    stationDialog.addSheetItem(stations.get(i), ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // The code treats which as counting from 1, so tapping the
                                    // third item gives which 3 and station position 2.
                                    int i = which-1;
                                    //换到能流页，添加页面跳转逻辑
                                    if (!"701".equals(data.get(companyIndex).getStations().get(i).getResource_type_id())){
                                        IntoPVTool.backEnergy(getActivity(),companyIndex,i);
                                        return;
                                    }

                                    // Unlike the company path, only the station position is saved;
                                    // the company position stays as it was.
                                    stationIndex = i;
                                    MyTools2.putPvStationId(stationIndex);
                                    tvStation.setText(stations.get(stationIndex));
                                    //加载一次图
                                    if (data.get(companyIndex).getStations().get(stationIndex).getResource_type_id().equals("701")){

                                    }else{

                                    }
                                    mPresenter.fetch(data.get(companyIndex).getStations().get(stationIndex).getID()+"");
                                    // The tag chooses which pair of refresh messages is posted;
                                    // any other tag posts none.
                                    if (tag.equals("1")){
                                        EventBus.getDefault().post(new FirstEvent("refresh1"));
                                        EventBus.getDefault().post(new FirstEvent("refresh3"));
                                    }else if (tag.equals("2")){
                                        EventBus.getDefault().post(new FirstEvent("refresh11"));
                                        EventBus.getDefault().post(new FirstEvent("refresh31"));
                                    }

                                }
                            });
                }
                stationDialog.show();
                break;
        }
    }

    /**
     * Runs on the main thread for each FirstEvent posted while registered. "refresh21" reloads the
     * positions saved by another screen, rebuilds the names, updates both labels and fetches the
     * diagram, indexing into data without size checks. "re1" only requests the company list again,
     * which arrives through dataStore.
     */
    public void onEventMainThread(FirstEvent firstEvent){
        String message = firstEvent.getMsg();
        if (message.equals("refresh21")){
            companyIndex = MyTools2.getPvCompanyId();
            stationIndex = MyTools2.getPvStationId();
            companys.clear();
            for (CompanyStationsInfoBean companyStationsInfoBean : data) {
                companys.add(companyStationsInfoBean.getCName());
            }
            tvCompany.setText(companys.get(companyIndex));
            StationInfoBean stationInfo = data.get(companyIndex).getStations().get(stationIndex);
            tvStation.setText(stationInfo==null?"":stationInfo.getName());
            mPresenter.fetch(data.get(companyIndex).getStations().get(stationIndex).getID()+"");
        }else if (message.equals("re1")){
            mPresenter.fetchCSData(tag);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding keeps events from reaching a fragment whose views are
        // being released.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }


}
