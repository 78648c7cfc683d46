// Stand-in for ShareSDK's sharing platform (a sharing service, not rebuilt): a named target.
package cn.sharesdk.framework;

public class Platform {

    public static final int ACTION_SHARE = 1;

    private final String mName;
    private java.util.HashMap<String, Object> mLastShare;

    protected Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    /** What was last shared to this platform (text, imagePath, ...), or null. */
    public java.util.HashMap<String, Object> getLastShare() {
        return mLastShare;
    }

    public void received(java.util.HashMap<String, Object> content) {
        mLastShare = content;
    }
}
