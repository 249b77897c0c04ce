/*
 * Declares the exchange for marking one or more messages read by id: the view gets the server's
 * SimpleEntity answer and then completion.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.SimpleEntity;

public interface ReadMessageContract {
    interface View {
        void showReadMessage(SimpleEntity simpleEntity);
        void readMessageComplete();
    }

    interface Presenter {
        void readMessage(int... messageId);
    }
}
