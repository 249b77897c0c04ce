// Stand-in for cn.sharesdk.tencent.qq.QQ: the platform's name for ShareSDK.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
