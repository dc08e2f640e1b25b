/*
 * Shows the company details for the company that is currently selected. onCreate asks the
 * presenter for the company and station list, which comes back through dataStore. onCreateView
 * then takes the entry at the index given by MyTools2.getCompanyId and asks the presenter for that
 * company's details by its CID. The details return through showData, which fills the text views.
 * The phone number is kept in a field so that a tap on the phone row can place a call.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velrevio.dnx.module_IECM.bean.CoinfoBean;
import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.presenter.fragment_presenter.PersonalCenterCoinfo_UsingEngPresenter;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.sgj.oper.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:个人中心用能企业信息:用能协助企业的公司信息
 */

public class PersonalCenterCoinfo_UsingEngFragment2 extends BaseFragment<IPersonalCenterCoinfo_UsingEngView, PersonalCenterCoinfo_UsingEngPresenter> implements IPersonalCenterCoinfo_UsingEngView {
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.rl_company_name)
    RelativeLayout rlCompanyName;
    @BindView(R.id.tv_acreage)
    TextView tvAcreage;
    @BindView(R.id.tv_company_person_num)
    TextView tvCompanyPersonNum;
    @BindView(R.id.tv_registered_money)
    TextView tvRegisteredMoney;
    @BindView(R.id.tv_eng_usercode)
    TextView tvEngUsercode;
    @BindView(R.id.tv_energy_manage)
    TextView tvEnergyManage;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_energy_charge)
    TextView tvEnergyCharge;
    @BindView(R.id.tv_transf_num)
    TextView tvTransfNum;
    @BindView(R.id.tv_monitorsite_num)
    TextView tvMonitorsiteNum;
    @BindView(R.id.tv_contract_cap)
    TextView tvContractCap;
    @BindView(R.id.tv_consume_cap)
    TextView tvConsumeCap;
    Unbinder unbinder;


    /**
     * Position in data of the company being shown, read again from MyTools2 each time the view is
     * created.
     */
    private int companyIndex;//公司索引
    /**
     * Company list handed over by the presenter through dataStore; onCreateView needs it set and
     * needs companyIndex to be below its size.
     */
    private List<CompanyStationsInfoBean> data;
    private List<String> companys = new ArrayList<>();//公司集合
    /**
     * Phone number from the last showData; it stays empty until details arrive.
     */
    private String number = "";//拨打电话

    @Override
    protected PersonalCenterCoinfo_UsingEngPresenter createPresenter() {
        return new PersonalCenterCoinfo_UsingEngPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is requested here, before any view exists, because onCreateView reads data
        // straight away; the code relies on dataStore having run by then.
        mPresenter.fetchCSData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_personal_center_coinfo_usingeng, null);
        unbinder = ButterKnife.bind(this, rootView);
        companyIndex = MyTools2.getCompanyId();
        mPresenter.fetch("" + data.get(companyIndex).getCID());
        return rootView;
    }

    //显示获取的公司信息
    @Override
    public void showData(CoinfoBean item) {
        tvCompanyName.setText(item.getCompanyName());
        tvAcreage.setText(item.getArea());
        tvCompanyPersonNum.setText(item.getPersonNum());
        tvRegisteredMoney.setText(item.getRegisterCapital());
        tvEngUsercode.setText(item.getUsingID());
        tvEnergyManage.setText(item.getElec_manager());
        number = item.getPhone();
        tvPhone.setText(item.getPhone());
        tvEnergyCharge.setText(item.getElec_responser());
        // Counts and capacities get a unit appended, so a contract capacity of 400 is shown as
        // 400kVA.
        tvTransfNum.setText(item.getTransfNum() + "台");
        tvMonitorsiteNum.setText(item.getMonitorsitesNum() + "个");
        tvContractCap.setText(item.getContractCapac() + "kVA");
        tvConsumeCap.setText(item.getConsumeCapac() + "kVA");
    }

    //数据获得
    @Override
    public void dataStore(List<CompanyStationsInfoBean> b) {
        this.data = b;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so they do not outlive this view.
        unbinder.unbind();
    }

    //点击联系人电话进行拨号
    @OnClick(R.id.rl_phone)
    public void onViewClicked() {
        // Taps made before showData has supplied a number do nothing.
        if (number.equals("")) {
            return;
        }
        // ACTION_CALL starts the call directly rather than opening the dialer with the number
        // filled in.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        startActivity(intent);
    }
}
