/*
 * Pairs a view with a presenter that asks the server to clear all messages, reporting the reply
 * and then completion.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.SimpleEntity;

public interface ClearAllMessageContract {
    interface View {
        void showClearAllMessage(SimpleEntity simpleEntity);
        void clearAllMessageComplete();
    }

    interface Presenter {
        void clearAllMessage();
    }
}
