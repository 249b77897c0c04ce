/*
 * Base class for all screens. onCreate inflates the layout a subclass names, registers with
 * EventBus, binds views, sets the immersive status bar, applies the screen-capture rules and joins
 * the application's activity list. Only then does it call initInjector and initViews, so
 * subclasses can use bound views there. Ripping events re-apply the capture rules, and onDestroy
 * leaves the list and unregisters from EventBus.
 */
package com.brarovia.newyunketang.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.brarovia.newyunketang.CSDConstant;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有Activity的基类
 */

public abstract class BaseActivity extends AppCompatActivity {
    private View decorView;
    public Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass that returns 0 gets no layout, bindings, event registration or init calls.
        if (attachLayoutRes() == 0 ){
            return;
        }
        setContentView(attachLayoutRes());
        EventBus.getDefault().register(this);
        mContext = this;
        decorView = getWindow().getDecorView();
        ButterKnife.bind(this);
        ImmerseModeUtils.openImmerseStatusBar(this);
        resetRipping();
        resetScreenShot();
        YKTApplication.getActivityStack().add(this);
        initInjector();
        initViews();
    }

    protected abstract void initInjector();

    protected abstract int attachLayoutRes();

    protected abstract void initViews();



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventInfo(BaseEntity event) {

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRippingRefreshEvent(RippingRefreshEvent ripping) {
        resetRipping();
        resetScreenShot();
    }

    @Override
    protected void onDestroy() {
        YKTApplication.getActivityStack().remove(this);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void resetScreenShot() {
    }
    /**
     * Logged-out users always get FLAG_SECURE. Logged-in users get it only while
     * CSDConstant.OPEN_RIPPING is "1", its default, and have it cleared otherwise.
     */
    public void resetRipping() {
        if (UserManager.getInstance().isLogin()) {
            if (TextUtils.equals(CSDConstant.OPEN_RIPPING, "1")) {
                //禁止录屏和截屏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
