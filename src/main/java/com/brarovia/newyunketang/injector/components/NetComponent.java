/*
 * Singleton root component built from NetModule. ApiService is its only export, so it is all that
 * dependent components can draw from it.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.NetModule;
import com.brarovia.newyunketang.model.api.ApiService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = NetModule.class)
public interface NetComponent {
    ApiService getApiService();
}
