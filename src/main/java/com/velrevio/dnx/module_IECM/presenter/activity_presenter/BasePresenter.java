/*
 * Holds its view only through a WeakReference, so a presenter cannot keep its screen alive;
 * getView() returns null before attachView, after detachView, or once the view is collected.
 */
package com.velrevio.dnx.module_IECM.presenter.activity_presenter;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<F> {
    protected WeakReference<F> mFragRef;

    public void attachView(F view) {
        mFragRef = new WeakReference<F>(view);
    }

    public void detachView() {
        if(mFragRef != null) {
            mFragRef.clear();
            mFragRef = null;
        }
    }

    public F getView() {
        if(mFragRef == null) {
            return null;
        }
        return mFragRef.get();
    }
}
