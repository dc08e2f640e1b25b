/*
 * Builds the screen's presenter before the activity's own onCreate runs and binds the activity to
 * it as its view. It unbinds the view once destruction finishes, and subclasses supply the
 * presenter through createPresenter.
 */
package com.velrevio.sgj.oper.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.velrevio.dnx.module_IECM.presenter.fragment_presenter.BasePresenter;

/**
 * Activity that creates its presenter and attaches itself as the presenter's view.
 */
public abstract class BaseActivityMVP<V, P extends BasePresenter<V>> extends AppCompatActivity {
    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        // The cast is unchecked, so the subclass must itself implement V.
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
