/*
 * Login screen callbacks: loading, success carrying the login info, failure, and a list of company
 * stations handed over for storage.
 */
package com.velrevio.dnx.module_IECM.view.activity;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.LoginInfoBean;

import java.util.List;

public interface ILoginView {

    //加载
    void showLoading();

    //登录成功
    void showLoginSuccess(LoginInfoBean loginInfo);

    //失败
    void showFailedError();

    void storeData(List<CompanyStationsInfoBean> list);


}
