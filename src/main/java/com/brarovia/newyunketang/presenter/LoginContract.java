/*
 * Declares the two login paths, password and WeChat, and the view callbacks they end in: a
 * signed-in user, completion, an error, or for WeChat a failure or a request to bind an account.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.UserEntity;

public interface LoginContract {
    interface View {
        void showLogin(UserEntity userEntity);
        void showLoginComplete();
        void showLoginError(String msg);
        /**
         * Both WeChat outcomes carry the union id, which the view can pass on to a later step.
         */
        void showWechatLoginError(String msg, String unionId);
        void showWechatLoginBindAccount(String tips, String unionId);
    }

    interface Presenter {
        void login(String agencyToken, String login, String password, long agencyId, String mac);
        void wechatLogin(String unionId, String code, String agencyToken, String mac);
    }
}
