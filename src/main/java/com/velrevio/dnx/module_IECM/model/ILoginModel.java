/*
 * Declares the login model: login takes a User and yields a LoginInfoBean, and loadData turns that
 * LoginInfoBean into the company/station list, each through its own listener.
 */
package com.velrevio.dnx.module_IECM.model;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.LoginInfoBean;
import com.velrevio.dnx.module_IECM.bean.User;

import java.util.List;

public interface ILoginModel {
    void login(User user, onLoginListener listener);

    interface onLoginListener {
        void loading();

        void loginSuccess(LoginInfoBean loginInfo);

        void loginFailed();
    }

    /**
     * Takes the LoginInfoBean produced by a successful login, so it runs after loginSuccess.
     */
    void loadData(LoginInfoBean loginInfoBean, ILoginModel.OnLoadListener listener);

    interface OnLoadListener {
        void loading();

        void loadSuccess(List<CompanyStationsInfoBean> data);

        void loadFailed();
    }

}
