/*
 * Shows a screenshot whose file path arrives in the launching intent's "path" extra. The user can
 * copy it into FunPath.PATH_PHOTO or share it to one of four platforms through ShareSDK. onCreate
 * must read the path before decoding the preview, and every later action reuses that same path
 * field. initView switches between two modes: a default mode showing mTableScreenImage and
 * mTableText, and a share mode showing mLinearScreenhotShare and mBtScreenshot. onClick flips
 * between these modes and sends platform taps to showShare.
 */
package com.elnoren.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.elnoren.R;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.common.widget.SharePopupWindow;
import com.elnoren.di.component.AppComponent;
import com.elnoren.support.FunPath;
import com.elnoren.support.utils.FileUtils;

import java.io.File;
import java.util.HashMap;

/**
 * 截屏Activity
 */

public class ScreenshotActivity extends BaseActivity {


    /**
     * Fields are package-private so the binder in this package can assign them; they stay null
     * until binding has run.
     */
    @Bind(R.id.iv_screen_back)
    ImageView mIvScreenBack;
    @Bind(R.id.tv_screen_title)
    TextView mTvScreenTitle;
    @Bind(R.id.relate_screen_title)
    RelativeLayout mRelateScreenTitle;
    @Bind(R.id.iv_screenshot)
    ImageView mIvScreenshot;
    @Bind(R.id.iv_screen_save)
    ImageView mIvScreenSave;
    @Bind(R.id.iv_screen_share)
    ImageView mIvScreenShare;
    @Bind(R.id.table_screen_image)
    TableLayout mTableScreenImage;
    @Bind(R.id.iv_screenshot_weixin)
    ImageView mIvScreenshotWeixin;
    @Bind(R.id.iv_screenshot_weixinFirend)
    ImageView mIvScreenshotWeixinFirend;
    @Bind(R.id.iv_screenshot_weibo)
    ImageView mIvScreenshotWeibo;
    @Bind(R.id.iv_screenshot_qq)
    ImageView mIvScreenshotQq;
    @Bind(R.id.bt_screenshot_quit)
    Button mBtScreenshot;
    @Bind(R.id.relate_screenshot)
    RelativeLayout mRelateScreenshot;
    @Bind(R.id.table_screen_text)
    TableLayout mTableText;
    @Bind(R.id.linear_screenhot_share)
    LinearLayout mLinearScreenhotShare;
    /**
     * Screenshot file path, null until setPath runs; showShare does nothing while it is null.
     */
    private String path = null;
    private SharePopupWindow mSharePopupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_screenshot;
    }


    /**
     * Builds no component, so this screen receives no injected dependencies.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setPath must fill path before screenShotPreview decodes it. initView(true) puts the
        // screen in its default mode, and both calls rely on the views already being bound.
        setPath();
        initView(true);
        screenShotPreview();
    }


    private void setPath() {
        // Reads the "path" string from the intent extras; when the key is absent, path stays null.
        Bundle bundle = this.getIntent().getExtras();
        path = bundle.getString("path");
    }


    private void screenShotPreview() {

        // Decodes the whole file at full size in RGB_565, which uses 2 bytes per pixel instead of
        // 4 and drops alpha. For example, a 1080 x 1920 screenshot needs about 4 MB rather than
        // about 8 MB. inDither asks for dithering to soften the reduced colour depth.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        // decodeFile returns null when the file cannot be decoded, and setImageBitmap(null) then
        // leaves the image view empty.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        mIvScreenshot.setImageBitmap(bitmap);
    }

    /**
     * One handler for all eight clickable views, distinguished by id; the binder routes every
     * click here.
     */
    @OnClick({R.id.iv_screen_back, R.id.iv_screen_save, R.id.iv_screen_share, R.id.iv_screenshot_weixin,
            R.id.iv_screenshot_weixinFirend, R.id.iv_screenshot_weibo, R.id.iv_screenshot_qq, R.id.bt_screenshot_quit})
    public void onClick(View v) {
        // Only the four platform cases assign platform, and each passes it straight to showShare.
        Platform platform = null;
        switch (v.getId()) {
            case R.id.iv_screen_back:
                finish();
                break;
            case R.id.iv_screen_save:
                // The copy keeps the screenshot's file name, so a path ending in shot_1.png is
                // saved as PATH_PHOTO/shot_1.png. A second save of the same screenshot finds that
                // file and only shows the "already saved" toast instead of copying again.
                File file = new File(path);
                File savedFile = new File(FunPath.PATH_PHOTO + File.separator + file.getName());
                if (savedFile.exists()) {
                    Toast.makeText(ScreenshotActivity.this, "该图片已保存", Toast.LENGTH_SHORT).show();
                } else {
                    FileUtils.copyFile(path, FunPath.PATH_PHOTO + File.separator + file.getName());
                    Toast.makeText(ScreenshotActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                }
                break;
            // Switches to share mode; bt_screenshot_quit switches back with initView(true).
            case R.id.iv_screen_share:
                initView(false);
                break;
            case R.id.iv_screenshot_weixin:
                platform = ShareSDK.getPlatform(Wechat.NAME);
                showShare(platform);
                break;
            case R.id.iv_screenshot_weixinFirend:
                platform = ShareSDK.getPlatform(WechatMoments.NAME);
                showShare(platform);
                break;
            case R.id.iv_screenshot_weibo:
                platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                showShare(platform);
                break;
            case R.id.iv_screenshot_qq:
                platform = ShareSDK.getPlatform(QQ.NAME);
                showShare(platform);
                break;
            case R.id.bt_screenshot_quit:
                initView(true);
                break;
        }
    }

    /**
     * 将截图静默分享到指定平台
     */
    private void showShare(Platform platform) {
        // ShareSDK is initialised with this activity on every share, before the OnekeyShare is
        // configured.
        ShareSDK.initSDK(ScreenshotActivity.this);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setText(getString(R.string.shark_content));

        // Without a path nothing is shown at all, not even a text-only share.
        if (path != null) {
            oks.setImagePath(path);
            oks.setCallback(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    //分享成功
                }

                // Failures are only printed to the log, the user sees no message, and success and
                // cancel do nothing.
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    //分享失败
                    throwable.printStackTrace();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    //取消分享
                }
            });
            // Pairing setPlatform with setSilent(true) targets the one platform chosen in onClick
            // directly. platform is dereferenced here, so ShareSDK.getPlatform must have returned
            // a non-null value.
            oks.setPlatform(platform.getName());
            oks.setSilent(true);
            oks.show(this);
        }
    }

    private void initView(boolean flag) {
        // true is the default mode: both tables are visible, and the share row and quit button are
        // gone. false is the exact inverse, so the two groups are never visible together.
        if (flag) {
            mTableScreenImage.setVisibility(View.VISIBLE);
            mTableText.setVisibility(View.VISIBLE);
            mLinearScreenhotShare.setVisibility(View.GONE);
            mBtScreenshot.setVisibility(View.GONE);
        } else {
            mTableScreenImage.setVisibility(View.GONE);
            mTableText.setVisibility(View.GONE);
            mLinearScreenhotShare.setVisibility(View.VISIBLE);
            mBtScreenshot.setVisibility(View.VISIBLE);
        }
    }
}
