/*
 * Gives each subclass a presenter from createPresenter, attached to the fragment in onCreate and
 * detached in onDestroy.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velrevio.dnx.module_IECM.presenter.fragment_presenter.BasePresenter;

/**
 * Fragment that creates its presenter and attaches itself as the presenter's view in onCreate.
 */
public abstract class BaseFragment<V, P extends BasePresenter<V>> extends Fragment {
    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, so mPresenter already exists when onCreateView calls
        // it.
        mPresenter = createPresenter();
        mPresenter.attachView((V) this);
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached after super.onDestroy. mPresenter itself is not cleared.
        mPresenter.detachView();
    }
}
