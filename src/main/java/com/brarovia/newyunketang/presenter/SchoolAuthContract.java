/*
 * Declares the exchange for loading a school's auth info, keyed by the agency id as a String, with
 * result and completion callbacks.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;

public interface SchoolAuthContract {
    interface View {
        void showLoadSchoolAuth(SchoolAuthEntity schoolAuthEntity);
        void loadSchoolAuthComplete();
    }

    interface Presenter {
        void loadSchoolAuth(String agencyId);
    }
}
