/*
 * Builds and holds the app's Dagger network component.
 */
package com.brarovia.newyunketang.utils;

import com.brarovia.newyunketang.injector.components.DaggerNetComponent;
import com.brarovia.newyunketang.injector.components.NetComponent;
import com.brarovia.newyunketang.injector.modules.NetModule;

public class NetComponentHelper {
    private static NetComponent netComponent;

    public static void initNet() {
        // Each call builds a new component with a new NetModule and replaces the old one.
        netComponent = DaggerNetComponent.builder().netModule(new NetModule()).build();
    }

    public static NetComponent getNetComponent() {
        // Null until initNet has run.
        return netComponent;
    }
}
