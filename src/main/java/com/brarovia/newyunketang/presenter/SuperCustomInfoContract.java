/*
 * Declares the exchange for loading a page of super-custom info, where the refresh flag comes back
 * with both the data and completion.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.HomeCustomEntity2;

public interface SuperCustomInfoContract {
    interface View {
        void showSuperCustomInfo(HomeCustomEntity2 customEntity, boolean isRefresh);
        void loadSuperCustomInfoComplete(boolean isRefresh);
    }

    interface Presenter {
        void loadSuperCustomInfo(int page, boolean isRefresh);
    }
}
