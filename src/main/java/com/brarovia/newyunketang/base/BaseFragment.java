/*
 * Gives every fragment the same setup order. initInjector runs on attach, so injected fields exist
 * before any view. The attachLayoutRes layout is inflated in onCreateView. onViewCreated binds
 * ButterKnife and registers with EventBus before initViews, so views and event delivery are ready
 * inside it, and onDestroyView undoes both.
 */
package com.brarovia.newyunketang.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brarovia.newyunketang.model.entity.BaseEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有Fragment的基类: injection on attach, then layout, ButterKnife and EventBus as in BaseActivity.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    protected abstract int attachLayoutRes();

    protected abstract void initInjector();

    protected abstract void initViews(View view, Bundle savedInstanceState);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initInjector();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(attachLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initViews(view, savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventInfo(BaseEntity event) {
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroyView();
    }
}
