/*
 * Defers loadData until the view exists and the user can see the fragment, and runs it once per
 * view lifetime. Both onCreateView and setUserVisibleHint call lazyLoad, so whichever comes last
 * triggers the load. onDestroyView clears the created and loaded flags so a recreated view loads
 * again.
 */
package com.x.lib_common.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.x.lib_common.utils.ViewHelper;

/***
 * 1 在View创建完成之后在进行数据加载
 * 2 当前界面一定要是可见状态
 * 3 数据一定要没有加载
 */
public abstract class BaseLazyFragment extends Fragment {
    Unbinder unbinder;
    protected View mView;
    private boolean hasLoaded = false;
    private boolean isCreated = false;
    private boolean isVisibleToUser = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        isCreated = true;
        initViews();
        // Covers the case where a true visibility hint arrived before the view was created.
        lazyLoad();
        ViewCompat.requestApplyInsets(container);
        return mView;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // if activity is Full Screen mode and not give fitsSystemWindow to true,
        // this view is need apply insets
        ViewHelper.requestApplyInsets(getActivity().getWindow());
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is stored before lazyLoad. For example, a true hint with the view created and
        // nothing loaded calls loadData at once, while a false hint only records the flag.
        lazyLoad();
    }

    private void lazyLoad() {
        if (isVisibleToUser && !hasLoaded && isCreated) {
            loadData();
            hasLoaded = true;
            return;
        }
    }


    public abstract void loadData();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        isCreated = false;
        // Resetting hasLoaded makes a new view of a still-visible fragment load again on its next
        // onCreateView.
        hasLoaded = false;
    }
}
