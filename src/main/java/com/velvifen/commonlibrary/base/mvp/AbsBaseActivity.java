/*
 * Base screen that wires the layout, ButterKnife bindings and a presenter into the activity
 * lifecycle, and adds a shared progress dialog. onCreate runs its steps in a fixed order, and
 * onDestroy undoes them.
 */
package com.velvifen.commonlibrary.base.mvp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.base.view.IBaseView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen with a layout, its view bindings and a presenter attached for the screen's life.
 */
public abstract class AbsBaseActivity<V extends IBaseView, P extends AbsBasePresenter<V>> extends FragmentActivity {
    protected Context mContext;
    private P presenter;
    private Unbinder unbinder;
    private ProgressDialog loading;

    protected abstract int getLayoutResource();

    protected abstract P createPresenter();

    protected abstract void initData(Bundle savedInstanceState);

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutResource());
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        // The cast holds only if the subclass implements V. Attaching before initData lets
        // initData start requests at once, because request does nothing while no view is attached.
        presenter.attachView((V) this);
        initData(savedInstanceState);
    }

    public P getPresenter() {
        return presenter;
    }

    public void showLoading() {
        // One dialog is built on first use and reused by later calls.
        if (loading == null) loading = new ProgressDialog(this);
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) loading.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Detaching disposes the presenter's running requests, so none of them calls back into
        // this gone screen.
        hideLoading();
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }
}
