/*
 * Base fragment that inflates the subclass layout, binds ButterKnife to that root and calls
 * initViews before returning it. The root is kept in mView so getRootView and findViewById work
 * after onCreateView. The waiting dialog and view binding are released in onDestroyView, not
 * onDestroy.
 */
package com.x.lib_common.base.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.x.lib_common.utils.ViewHelper;

public abstract class BaseFragment extends Fragment {
    ProgressDialog waitDialog;
    Unbinder unbinder;
    protected View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        initViews();
        return mView;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected View getRootView() {
        return mView;
    }

    protected View findViewById(int id) {
        // Before onCreateView runs, mView is null, so this throws NullPointerException.
        return mView.findViewById(id);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // if activity is Full Screen mode and not give fitsSystemWindow to true,
        // this view is need apply insets
        ViewHelper.requestApplyInsets(getActivity().getWindow());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissWaitingDialog();
        if (unbinder != null){
            unbinder.unbind();
        }
    }

    public void showWaitingDialog() {
        if (waitDialog == null) {
            // Built from getActivity(), so the fragment must be attached the first time the dialog
            // is shown.
            waitDialog = new ProgressDialog(getActivity());
            waitDialog.setMessage("请稍等...");
        }
        waitDialog.show();
    }

    public void dismissWaitingDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
