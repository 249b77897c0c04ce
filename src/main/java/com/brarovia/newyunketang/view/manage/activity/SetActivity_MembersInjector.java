/*
 * Sets the two presenter fields on SetActivity for Dagger. It holds one Provider for each
 * presenter, and injectMembers gets a value from each one and assigns it straight to the
 * package-visible field. The static inject methods do the same assignment when the caller already
 * has the values.
 */
package com.brarovia.newyunketang.view.manage.activity;

import com.brarovia.newyunketang.presenter.CheckVersionPresenter;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetActivity_MembersInjector implements MembersInjector<SetActivity> {
    private final Provider<CheckVersionPresenter> checkVersionPresenterProvider;
    private final Provider<SchoolAuthPresenter> schoolAuthPresenterProvider;
    public SetActivity_MembersInjector(Provider<CheckVersionPresenter> checkVersionPresenterProvider,
                                        Provider<SchoolAuthPresenter> schoolAuthPresenterProvider) {
        this.checkVersionPresenterProvider = checkVersionPresenterProvider;
        this.schoolAuthPresenterProvider = schoolAuthPresenterProvider;
    }

    public static MembersInjector<SetActivity> create(
            Provider<CheckVersionPresenter> checkVersionPresenterProvider,
            Provider<SchoolAuthPresenter> schoolAuthPresenterProvider) {
        return new SetActivity_MembersInjector(
                checkVersionPresenterProvider, schoolAuthPresenterProvider);
    }

    @Override
    public void injectMembers(SetActivity instance) {
        // Every call gets a value from both providers, so whether presenters are shared or created
        // fresh depends on each provider's scope.
        injectCheckVersionPresenter(instance, checkVersionPresenterProvider.get());
        injectSchoolAuthPresenter(instance, schoolAuthPresenterProvider.get());
    }

    public static void injectCheckVersionPresenter(
            SetActivity instance, CheckVersionPresenter checkVersionPresenter) {
        instance.checkVersionPresenter = checkVersionPresenter;
    }

    public static void injectSchoolAuthPresenter(
            SetActivity instance, SchoolAuthPresenter schoolAuthPresenter) {
        instance.schoolAuthPresenter = schoolAuthPresenter;
    }
}
