/*
 * Declares the exchange for loading the banner: a call with no arguments, a result callback and a
 * completion callback.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BannerEntity;

public interface LoadBannerContract {
    interface View {
        void showLoadBanner(BannerEntity bannerEntity);
        void loadBannerComplete();
    }

    interface Presenter {
        void loadBanner();
    }
}
