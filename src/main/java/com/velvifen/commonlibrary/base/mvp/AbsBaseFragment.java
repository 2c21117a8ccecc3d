/*
 * Base fragment that does what AbsBaseActivity does, but tied to the fragment's view. Bindings and
 * a fresh presenter are made in each onViewCreated and dropped in each onDestroyView, so a
 * fragment whose view is rebuilt gets a new presenter each time.
 */
package com.velvifen.commonlibrary.base.mvp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.base.view.IBaseView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A fragment with a layout, its view bindings and a presenter attached while its view lives.
 */
public abstract class AbsBaseFragment<V extends IBaseView, P extends AbsBasePresenter<V>> extends Fragment {
    protected Context mContext;
    private P presenter;
    private Unbinder unbinder;
    private ProgressDialog loading;

    protected abstract int getLayoutResource();

    protected abstract P createPresenter();

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getLayoutResource(), container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mContext is the host activity. showLoading builds its dialog from it, so showLoading
        // must not be called before onViewCreated.
        mContext = getActivity();
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        presenter.attachView((V) this);
        initData(savedInstanceState);
    }

    public P getPresenter() {
        return presenter;
    }

    public void showLoading() {
        if (loading == null) loading = new ProgressDialog(mContext);
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) loading.dismiss();
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        // Detaching here, not in onDestroy, stops answers from reaching views that no longer
        // exist.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroyView();
    }
}
