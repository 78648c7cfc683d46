// Stand-in for ShareSDK's sharing platform (a sharing service, not rebuilt): a named target.
package cn.sharesdk.framework;

/**
 * Holds only a name. ShareSDK's own Platform can also share and authorize, which this stub cannot.
 */
public class Platform {

    public static final int ACTION_SHARE = 1;

    private final String mName;

    protected Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
