/*
 * Declares the exchange for getting auth info for locally downloaded videos: the presenter takes
 * the Aria DownloadTask with video ids, a mac and lesson ids.
 */
package com.brarovia.newyunketang.presenter;

import com.arialyy.aria.core.task.DownloadTask;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;

public interface VideoContract {
    interface View {
        void showLoadLocalVideoAuthInfo(DownloadTask downloadTask, LocalVideoAuthEntity entity);
        void loadLocalVideoAuthInfoComplete();
        /**
         * Gets the failure message, after loadLocalVideoAuthInfoComplete has already run.
         */
        void showLoadLocalVideoAuthInfoError(String msg);
    }

    interface Presenter {
        void loadLocalVideoAuthInfo(DownloadTask downloadTask, String videoIds, String mac, String lessonIds);
    }
}
