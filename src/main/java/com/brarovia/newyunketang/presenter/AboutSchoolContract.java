/*
 * Pairs a view that shows a school's about info with the presenter that loads it.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.AboutSchoolEntity;

public interface AboutSchoolContract {
    interface View {
        void showAboutSchool(AboutSchoolEntity aboutSchoolEntity);
        void aboutSchoolComplete();
    }

    interface Presenter {
        void aboutSchool(long agencyId);
    }
}
