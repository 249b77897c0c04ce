/*
 * Pairs a view that shows the checkVIP reply with the presenter that requests it.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.VIPEntity;

public interface CheckVIPContract {
    interface View {
        void showCheckVIP(VIPEntity vipEntity);
        void checkVIPComplete();
    }

    interface Presenter {
        void checkVIP(String tokenSecret, String token);
    }
}
