// Stand-in for cn.sharesdk.sina.weibo.SinaWeibo: the platform's name for ShareSDK.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
