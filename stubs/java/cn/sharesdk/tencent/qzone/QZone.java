// Stand-in for cn.sharesdk.tencent.qzone.QZone: the platform's name for ShareSDK.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
