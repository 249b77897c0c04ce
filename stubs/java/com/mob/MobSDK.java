// Stand-in for com.mob.MobSDK (the Mob share SDK's entry point). There is no Mob service to register
// with, so init keeps nothing.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context, String appKey, String appSecret) {
    }
}
