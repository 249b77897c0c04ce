// Stand-in for cn.sharesdk.framework.ShareSDK: keeps each platform's dev info and hands out platforms.
package cn.sharesdk.framework;

import java.util.HashMap;

public class ShareSDK {
    private static final HashMap<String, HashMap<String, Object>> devInfos = new HashMap<>();

    public static void setPlatformDevInfo(String name, HashMap<String, Object> devInfo) {
        devInfos.put(name, devInfo);
    }

    /** The platform with this name; it is set up when its dev info says Enable=true. */
    public static Platform getPlatform(String name) {
        HashMap<String, Object> devInfo = devInfos.get(name);
        return new Platform(name, devInfo != null && Boolean.TRUE.equals(devInfo.get("Enable")));
    }
}
