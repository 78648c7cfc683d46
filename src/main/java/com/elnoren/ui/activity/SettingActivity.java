/*
 * Settings screen with a back-navigating toolbar, a cache size label and rows that open a contact
 * dialog, feedback, a cache-clearing dialog, a share popup, help and an about page. Clicks reach
 * onClick through the generated view binder, which dispatches on the view id. Sharing runs popup,
 * then itemsOnClick, then showShare with the chosen ShareSDK platform. ShareSDK is initialized in
 * onCreate and again before every share, and stopped in onDestroy.
 */
package com.elnoren.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.elnoren.common.Utils.DataCleanManager;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.common.widget.SharePopupWindow;
import com.elnoren.di.component.AppComponent;
import com.elnoren.di.component.DaggerSettingCommponent;
import com.elnoren.di.module.SettingModule;

import java.util.HashMap;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.iv_setting_contact)
    ImageView mIvSettingContact;
    @Bind(R.id.relative_setting_contact)
    RelativeLayout mRelativeSettingContact;
    @Bind(R.id.iv_feedback)
    ImageView mIvFeedback;
    @Bind(R.id.relate_setting_feedback)
    RelativeLayout mRelateSettingFeedback;
    @Bind(R.id.relate_setting_wipe_cache)
    RelativeLayout mRelateSettingWipeCache;
    @Bind(R.id.tv_setting_share)
    TextView mTvSettingShare;
    @Bind(R.id.tv_setting_help)
    TextView mTvSettingHelp;
    @Bind(R.id.tv_setting_about)
    TextView mTvSettingAbout;
    @Bind(R.id.tv_setting_cache)
    TextView tv_setting_cache;
    /**
     * Static and shared by every instance: set to the help label just before AgreementActivity
     * starts, and it keeps that value afterwards.
     */
    public static String AGEEMENT = null;

    /**
     * Replaced with a new popup on every share tap; itemsOnClick reads this field to dismiss the
     * popup that was shown.
     */
    private SharePopupWindow mSharePopupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(false);
        // init reads mToolbar and tv_setting_cache, so the bound views must already be set when
        // super.onCreate returns.
        init();
        ShareSDK.initSDK(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component plus a module holding this
        // activity, then injects this activity's fields.
        DaggerSettingCommponent.builder()
                .appComponent(appComponent)
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    private void init(){
        setTitle(false);
        mToolbar.setTitle("设置");
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar just installed by setSupportActionBar, which is
        // why that call comes first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        mToolbar.setNavigationOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });

        // If reading the cache size throws, the exception is only printed and the label keeps its
        // layout text.
        try {
            tv_setting_cache.setText(DataCleanManager.getTotalCacheSize(this));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick({R.id.relative_setting_contact, R.id.relate_setting_feedback, R.id.relate_setting_wipe_cache, R.id.tv_setting_share, R.id.tv_setting_help, R.id.tv_setting_about})
    public void onClick(View view) {
        // The ids here match the six in the @OnClick list; any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.relative_setting_contact:
                contactDialog();

                break;
            case R.id.relate_setting_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.relate_setting_wipe_cache:
                deleteCacheDialg();
                break;
            case R.id.tv_setting_share:
                mSharePopupWindow = new SharePopupWindow(SettingActivity.this, itemsOnClick);
                // The popup is anchored to the linear_setting root view, centred at its bottom
                // with no offset.
                mSharePopupWindow.showAtLocation((View) this.findViewById(R.id.linear_setting),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.tv_setting_help:
                AGEEMENT = "帮助";
                startActivity(new Intent(this, AgreementActivity.class));
                break;
            case R.id.tv_setting_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
    }
    /**
     * Created when the activity is constructed, but it reads mSharePopupWindow only at click time,
     * after onClick has assigned and shown the popup.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            mSharePopupWindow.dismiss();
            Platform shareplatform;
            // The popup is dismissed first, so an id outside these four cases closes it without
            // sharing anything.
            switch (v.getId()) {
                //微信好友
                case R.id.iv_share_weixin: {
                    shareplatform = ShareSDK.getPlatform(Wechat.NAME);
                    showShare(shareplatform);
                    break;
                }
                //微信朋友圈
                case R.id.iv_share_weixinFirend: {
                    shareplatform = ShareSDK.getPlatform(WechatMoments.NAME);
                    showShare(shareplatform);
                    break;
                }
                //微博
                case R.id.iv_share_weibo: {
                    shareplatform = ShareSDK.getPlatform(SinaWeibo.NAME);
                    showShare(shareplatform);
                    break;
                }
                //qq
                case R.id.iv_share_qq: {
                    shareplatform = ShareSDK.getPlatform(QQ.NAME);
                    showShare(shareplatform);
                    break;
                }
            }
        }
    };

    /**
     * 分享
     */
    private void showShare(Platform platform) {
        // Initializing here as well lets a share run even if onCreate's initialization were not
        // the latest one.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // Weibo gets the shared text with a link appended; all other platforms get the bare
        // string.
        if (platform == ShareSDK.getPlatform(SinaWeibo.NAME)) {
            oks.setText(getString(R.string.shark_content) + " http://mob.com");
        } else {
            oks.setText(getString(R.string.shark_content));
        }
        // Only WeChat Moments also gets the string as a title.
        if (platform == ShareSDK.getPlatform(WechatMoments.NAME)) {
            oks.setTitle(getString(R.string.shark_content));
        }
        //分享网络图片
        oks.setImageUrl("http://cdn.example/logo512.png");
        oks.setUrl("http://m.shop.example");

        // Only errors are reported, by printing the stack trace; completion and cancellation are
        // silent.
        oks.setCallback(new PlatformActionListener() {
            public void onComplete(Platform plat, int action,
                                   HashMap<String, Object> res) {

            }

            public void onError(Platform platform, int action, Throwable t) {
                t.printStackTrace();
            }

            public void onCancel(Platform platform, int action) {

            }
        });
        // The chosen platform's name limits the share to that one target, and silent mode shares
        // without OnekeyShare's edit screen.
        oks.setPlatform(platform.getName());
        oks.setSilent(true);
        oks.show(SettingActivity.this);
    }

    private void deleteCacheDialg(){
        AlertDialog.Builder deletCacheDialog = new AlertDialog.Builder(SettingActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        deletCacheDialog.setTitle("清除缓存");//这里是表头的内容
        deletCacheDialog.setMessage("是否清除该软件所有缓存？");//这里是中间显示的具体信息
        deletCacheDialog.setPositiveButton("确定",new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // The size is checked for null before clearing; after a successful clear the
                    // label is set to a fixed zero value instead of being measured again.
                    if(DataCleanManager.getTotalCacheSize(SettingActivity.this)!=null){
                        DataCleanManager.clearAllCache(SettingActivity.this);
                        tv_setting_cache.setText("0KB");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            // The negative button has no action; tapping it just closes the dialog, as does
            // cancelling.
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });
        deletCacheDialog.setCancelable(true);
        deletCacheDialog.show();
    }

    private void contactDialog(){
        AlertDialog.Builder contactDialog = new AlertDialog.Builder(SettingActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        contactDialog.setTitle("联系客服");//这里是表头的内容
        contactDialog.setMessage("0000--55501234");//这里是中间显示的具体信息
        contactDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        }).setPositiveButton("呼叫",new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                // ACTION_CALL places the call directly rather than opening the dialer, which
                // requires the CALL_PHONE permission at run time.
                intent.setAction(Intent.ACTION_CALL);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("tel:000055501234"));// 拨打电话
                startActivity(intent);
            }
        });
        contactDialog.setCancelable(true);
        contactDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Stopping the SDK before super.onDestroy pairs with the initSDK calls made in onCreate
        // and showShare.
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }
}
