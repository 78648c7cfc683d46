// Stand-in for ShareSDK's one-key share helper (a sharing service, not rebuilt): it keeps what it
// is given, and show() keeps the shared content per platform name (see lastShare) and reports the
// share as complete to the callback on the main thread, with the shared content as the result,
// since no sharing can happen here.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

public class OnekeyShare {

    private static final HashMap<String, HashMap<String, Object>> sShared = new HashMap<>();

    private final HashMap<String, Object> mContent = new HashMap<>();
    private PlatformActionListener mCallback;
    private String mPlatform;

    /**
     * Only stores a flag that show returns in the result. ShareSDK's own call makes authorization
     * skip the installed client app.
     */
    public void disableSSOWhenAuthorize() {
        mContent.put("disableSSO", true);
    }

    public void setText(String text) {
        mContent.put("text", text);
    }

    public void setTitle(String title) {
        mContent.put("title", title);
    }

    public void setImagePath(String imagePath) {
        mContent.put("imagePath", imagePath);
    }

    public void setImageUrl(String imageUrl) {
        mContent.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        mContent.put("url", url);
    }

    public void setCallback(PlatformActionListener callback) {
        mCallback = callback;
    }

    public void setPlatform(String platform) {
        mPlatform = platform;
    }

    public void setSilent(boolean silent) {
        mContent.put("silent", silent);
    }

    /** The content last shown for that platform name (text, title, imageUrl, url, ...), or null. */
    public static synchronized HashMap<String, Object> lastShare(String platform) {
        return sShared.get(platform);
    }

    /**
     * Ignores context and opens no share page, unlike ShareSDK's show, which displays its share
     * interface.
     */
    public void show(Context context) {
        synchronized (OnekeyShare.class) {
            sShared.put(mPlatform, new HashMap<>(mContent));
        }
        final PlatformActionListener callback = mCallback;
        if (callback == null) {
            return;
        }
        final Platform platform = ShareSDK.getPlatform(mPlatform);
        final HashMap<String, Object> result = new HashMap<>(mContent);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (platform == null) {
                    callback.onError(null, Platform.ACTION_SHARE,
                            new IllegalArgumentException("unknown platform " + mPlatform));
                } else {
                    callback.onComplete(platform, Platform.ACTION_SHARE, result);
                }
            }
        });
    }
}
