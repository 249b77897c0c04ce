/*
 * Declares what a screen and its presenter exchange when loading an agency's high-custom data: the
 * presenter takes an agency id, and the view gets the result, an error message or completion.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.H5ConfigEntity;
import com.brarovia.newyunketang.model.entity.HighCustomEntity;

public interface HighCustomContract {
    interface View {
        void showLoadHighCustom(long agencyId, HighCustomEntity entity);
        void loadHighCustomError(String msg);
        void loadHighCustomComplete();
        /**
         * Gives the view an H5ConfigEntity once its load ends; HighCustomPresenter itself calls
         * only the other three view methods.
         */
        void loadH5ConfigComplete(H5ConfigEntity h5ConfigEntity);
    }

    interface Presenter {
        void loadHighCustom(long agencyId);
    }
}
