package com.velrevio.sgj.oper.mvp;

import java.io.File;

/**
 * What the splash screen shows: the version check's answer and the progress of an update download.
 */
public interface ISplashView {
    void showResult(String result);

    void onFailure();

    void startLoading();

    void loading(long total, long current);

    void showResulFile(File file);

    void failure();
}
