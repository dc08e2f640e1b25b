/*
 * Creates the presenter and binds this activity to it before the platform onCreate runs, and
 * unbinds it after onDestroy, so the presenter stays attached for the whole lifecycle in between.
 */
package com.velrevio.dnx.module_operation.permission;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.velrevio.dnx.module_IECM.presenter.activity_presenter.BasePresenter;

/**
 * Activity with a presenter, for screens that check runtime permissions themselves (the login).
 */
public abstract class CheckPermissionsMVPActivity<V, P extends BasePresenter<V>> extends AppCompatActivity {
    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        // The cast is unchecked, so the subclass itself must implement V.
        mPresenter.attachView((V) this);
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
