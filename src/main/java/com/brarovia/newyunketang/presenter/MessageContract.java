/*
 * Declares the exchange for loading one page of messages of a given type, with a refresh flag
 * passed through to the view.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.MessageEntity;

public interface MessageContract {
    interface View {
        void showLoadMessage(MessageEntity messageEntity, boolean isRefresh);
        void loadMessageCompete();
    }

    interface Presenter {
        void loadMessage(int page, int messageType, boolean isRefresh);
    }
}
