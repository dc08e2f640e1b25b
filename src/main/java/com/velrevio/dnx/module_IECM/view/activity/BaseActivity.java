package com.velrevio.dnx.module_IECM.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.velrevio.dnx.module_IECM.presenter.activity_presenter.BasePresenter;

/**
 * Activity that creates its presenter and attaches itself as the presenter's view before the
 * subclass's onCreate goes on.
 */
public abstract class BaseActivity<V, P extends BasePresenter<V>> extends AppCompatActivity {
    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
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
