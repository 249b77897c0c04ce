/*
 * Pairs a view that shows the version check with the presenter that sends the app's versionCode.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.VersionEntity;

public interface CheckVersionContract {
    interface View {
        void showCheckVersion(VersionEntity versionEntity);
        void checkVersionComplete();
    }

    interface Presenter {
        void checkVersion(int versionCode);
    }
}
