/*
 * Runs the splash screen's two network tasks and hands each outcome to the attached ISplashView.
 * The version request is a Retrofit call whose JSON body is passed on as text. The update download
 * goes through FinalHttp, and its start, progress, success and error each map onto one view
 * method. Every callback fetches the view afresh and skips it when getView() returns null, because
 * a callback may arrive when no view is attached.
 */
package com.velrevio.sgj.oper.mvp;

import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.presenter.fragment_presenter.BasePresenter;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.utils.RetrofitManager;

import java.io.File;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server for the newest app version and downloads an update.
 */
public class SplashPresenter extends BasePresenter<ISplashView> {

    public void getAppVersion(String channel, String platform) {
        RetrofitManager.getInstance().createReq(ApiService.class).getAppVersion(channel, platform).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                ISplashView view = getView();
                if (view == null) return;
                // A response with no parsed body, such as an HTTP error status, is reported the
                // same way as a network failure.
                if (response.body() == null) {
                    view.onFailure();
                } else {
                    // The view receives the whole JSON object re-serialised as a single string.
                    view.showResult(response.body().toString());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ISplashView view = getView();
                if (view != null) view.onFailure();
            }
        });
    }

    public void downloadApk(String url, String path) {
        // The file is written to path; progress reports the total and the received byte counts as
        // AjaxCallBack gives them.
        new FinalHttp().download(url, path, new AjaxCallBack<File>() {
            @Override
            public void onStart() {
                ISplashView view = getView();
                if (view != null) view.startLoading();
            }

            @Override
            public void onLoading(long count, long current) {
                ISplashView view = getView();
                if (view != null) view.loading(count, current);
            }

            @Override
            public void onSuccess(File file) {
                ISplashView view = getView();
                if (view != null) view.showResulFile(file);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                ISplashView view = getView();
                if (view != null) view.failure();
            }
        });
    }
}
