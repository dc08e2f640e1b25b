/*
 * Drives login and the data load that follows it, turning model callbacks into view updates. fetch
 * sends a User to the model, and on success the view receives a LoginInfoBean, the same type that
 * fetchData takes to load the company-station list. Both requests report through showLoading and
 * showFailedError, so those two calls alone do not tell the view which step is running or has
 * failed. Every callback checks getView() for null first.
 */
package com.velrevio.dnx.module_IECM.presenter.activity_presenter;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.LoginInfoBean;
import com.velrevio.dnx.module_IECM.bean.User;
import com.velrevio.dnx.module_IECM.model.ILoginModel;
import com.velrevio.dnx.module_IECM.model.LoginModelImpl;
import com.velrevio.dnx.module_IECM.view.activity.ILoginView;

import java.util.List;

public class LoginPresenter extends BasePresenter<ILoginView> {
    
    /**
     * Set at construction and used by both fetch and fetchData.
     */
    ILoginModel mLoginModel = new LoginModelImpl();
    
    public void fetch(User info) {
        if(mLoginModel != null) {
            mLoginModel.login(info, new ILoginModel.onLoginListener() {
                @Override
                public void loading() {
                    if(getView() !=null) {
                        getView().showLoading();
                    }
                }
                
                @Override
                public void loginSuccess(LoginInfoBean loginInfo) {
                    if(getView() != null){
                        // The LoginInfoBean passes to the view unchanged; it is the value
                        // fetchData expects next.
                        getView().showLoginSuccess(loginInfo);
                    }
                }
    
                @Override
                public void loginFailed() {
                    if(getView() != null){
                        getView().showFailedError();
                    }
                }
            });
        }
    }
    
    /**
     * loginInfo goes to loadData unchanged; a successful list reaches the view through storeData.
     */
    public void fetchData(LoginInfoBean loginInfo) {
        mLoginModel.loadData(loginInfo, new ILoginModel.OnLoadListener() {
            @Override
            public void loading() {
                if(getView() !=null) {
                    getView().showLoading();
                }
            }
            
            @Override
            public void loadSuccess(List<CompanyStationsInfoBean> list) {
                if(getView() != null){
                    getView().storeData(list);
                }
            }
            
            @Override
            public void loadFailed() {
                if(getView() != null){
                    getView().showFailedError();
                }
            }
        });
    }
}
