// Stand-in for cn.sharesdk.framework.Platform. No social client is installed on this device and no
// share service is reached, so share() always reports onError to the listener.
package cn.sharesdk.framework;

/**
 * Holds a platform name and whether its ShareSDK dev info had Enable=true; share() ignores its
 * params, unlike the library, and only uses that flag to word the onError message.
 */
public class Platform {
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final boolean enabled;
    private PlatformActionListener listener;

    Platform(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (listener == null) return;
        String reason = enabled ? " client not installed" : " is not set up";
        listener.onError(this, ACTION_SHARE, new IllegalStateException(name + reason));
    }

    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String imageUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
