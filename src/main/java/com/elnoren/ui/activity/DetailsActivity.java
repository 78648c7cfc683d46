/*
 * Shows one provider's details screen. onCreate builds the views, then reads a provider id, a
 * classification list and a camera flag from the intent extras and asks DetilsPresenter to load
 * the provider. setProviderInfo stores the result in mInfo and fills the views, and onClick later
 * uses mInfo to open the map, info, introduction and live screens, dial the phone or toggle the
 * favorite. isAttention holds the favorite state behind the attention icon; initDataView and the
 * two favorite methods update both together. Each onResume sends the user to a permission screen
 * while any permission in PERMISSIONS is missing, and a denial closes the activity.
 */
package com.elnoren.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.elnoren.R;
import com.elnoren.api.entity.Classifications;
import com.elnoren.api.entity.Image;
import com.elnoren.api.entity.ProviderInfo;
import com.elnoren.common.Utils.EncryptionMd5;
import com.elnoren.common.Utils.PermissionsChecker;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.common.widget.FlowLayout;
import com.elnoren.common.widget.MoreTextView;
import com.elnoren.common.widget.SlideBannerView;
import com.elnoren.common.widget.overscroll.OverScrollDecor;
import com.elnoren.common.widget.overscroll.vertical.VerticalScrollView;
import com.elnoren.common.widget.photodraweeview.ViewPagerActivity;
import com.elnoren.di.component.AppComponent;
import com.elnoren.di.component.DaggerDetilsComponent;
import com.elnoren.di.module.DetilsModule;
import com.elnoren.ui.presenter.DetilsPresenter;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kr.co.namee.permissiongen.PermissionGen;

public class DetailsActivity extends BaseActivity implements
        VerticalScrollView.ScrollViewListener {
    /**
     * Set by the Dagger component built in setupActivityComponent; initData calls it, so injection
     * must already have happened by then.
     */
    @Inject
    DetilsPresenter mDetilsPresenter;
    @Bind(R.id.flow_layout_type)
    FlowLayout mFlowLayoutType;
    @Bind(R.id.linear_details_type)
    LinearLayout mLinearDetailsType;
    @Bind(R.id.tv_details_area)
    TextView mTvDetailsArea;
    @Bind(R.id.iv_details_tel)
    ImageView mIvDetailsTel;
    @Bind(R.id.tv_details_telphone)
    TextView mTvDetailsTelPhone;
    @Bind(R.id.introduction_moreTextView)
    MoreTextView mIntroductionMoreTextView;
    @Bind(R.id.iv_details_live)
    FloatingActionButton mIvDetailsLive;
    @Bind(R.id.tv_details_title)
    TextView mTvDetailsTitle;
    @Bind(R.id.rv_details_bg)
    RelativeLayout mRvDetailsBg;
    @Bind(R.id.vertical_scroll_view_details)
    VerticalScrollView mVerticalScrollViewDetails;
    @Bind(R.id.tv_details_favoriteNum)
    TextView mTvDetailsFavorNum;
    @Bind(R.id.tv_details_viewingNum)
    TextView mTvDetailsViewNum;
    @Bind(R.id.card_details_introduction)
    CardView mCdViewIntroduction;
    @Bind(R.id.card_institutional_info)
    CardView mCdViewInfo;
    @Bind(R.id.iv_isAttention)
    ImageView mIvIsActtention;
    /**
     * Not bound by the binder: initView builds it around banner_rootlayout, so it exists only
     * after initView has run.
     */
    SlideBannerView mSlideBannerView;

    private boolean isAttention;//用户对该机构的收藏情况
    /**
     * Null until setProviderInfo runs; the address, info, introduction and attention cases in
     * onClick check it before use.
     */
    ProviderInfo mInfo;
    /**
     * Height of mScrollViewDetails in pixels; 0 means not read yet, and the first scroll event
     * fills it.
     */
    int mHeight = 0;
    /**
     * Milliseconds since the epoch at onCreate; setProviderInfo subtracts it to log how long
     * loading took.
     */
    Long loadTime;

    /**
     * Passed to PermissionsActivity; onActivityResult compares against it to recognize that
     * screen's result.
     */
    private final static int REQUEST_CODE = 0;


    /**
     * Checked on every onResume; if any one is missing the permission screen opens again.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.CALL_PHONE
    };
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * From the "classifications" extra and may be null; setAngcyType then adds no labels.
     */
    private List<Classifications> mClassificationsList;
    @Bind(R.id.scrollView_details)
    OverScrollDecor mScrollViewDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPermissionsChecker = new PermissionsChecker(this);
        // Taken before initData starts the request, so the logged time covers the whole load.
        loadTime = new Date().getTime();
        initView();
        // initView runs first so that mSlideBannerView exists before initDataView can start the
        // banner.
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-wide AppComponent and a DetilsModule holding this
        // activity, then injects mDetilsPresenter.
        DaggerDetilsComponent.builder()
                .appComponent(appComponent)
                .detilsModule(new DetilsModule(this))
                .build()
                .inject(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on return from the permission screen; a denial there ends in finish via
        // onActivityResult, so the screen does not reopen after a denial.
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            this.startPermissionsActivity();
        }
        // Paired with onPageEnd in onPause, so each visible period counts as one page view.
        MobclickAgent.onPageStart("DetailsActivity"); //统计页面
        MobclickAgent.onResume(this);

    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("DetailsActivity"); // 保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
    }
    /**
     * 启动权限请求页面
     */
    private void startPermissionsActivity() {
        // Opens PermissionsActivity for a result under REQUEST_CODE and passes the full
        // PERMISSIONS list.
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 权限被拒绝时关闭页面
        if (requestCode == REQUEST_CODE && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
            // Only a denial for REQUEST_CODE closes the activity; any other result returns to
            // onResume, which checks the permissions again.
            finish();
        }
    }

    private void initView() {
        // Makes the header background fully opaque (255 on the 0–255 scale); rv_details_bg must
        // have a background, or getBackground returns null.
        mRvDetailsBg.getBackground().setAlpha(255);
        mVerticalScrollViewDetails.setScrollChangeListener(DetailsActivity.this);
        // banner_rootlayout is found by hand because the banner wrapper is not a bound field.
        mSlideBannerView = new SlideBannerView(findViewById(R.id.banner_rootlayout));
    }

    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // Bundle.getLong and getInt return 0 for a missing key, so a missing pid is sent as 0 and
        // a missing camera flag as 0.
        Long pid = bundle.getLong("pid");
        // The cast is unchecked: the sender must have put a List of Classifications under this
        // key.
        mClassificationsList = (List<Classifications>) bundle.getSerializable("classifications");
        Integer isCamera = bundle.getInt("isCamera");
        mDetilsPresenter.providerInfo(pid,isCamera);
    }

    public void isCamera(Integer isCamera) {
        // Only 1 shows the live button; 0, 2 or any other value hides it, and a null argument
        // fails on unboxing.
        if (isCamera == 1) {
            mIvDetailsLive.setVisibility(View.VISIBLE);
        } else {
            mIvDetailsLive.setVisibility(View.GONE);
        }
    }

    public void setProviderInfo(ProviderInfo info) {
        mInfo = info;
        initDataView();
        // Elapsed milliseconds since onCreate; for example loadTime 1000 and newTime 1850 log 850.
        Long newTime = new Date().getTime();
        Long time = newTime - loadTime;
        Log.d("time", "setProviderInfo: "+time+"s" );
    }

    public void setAngcyType(){
        // A null or empty list adds nothing and leaves the type row's visibility as it was.
        if (mClassificationsList != null && mClassificationsList.size() != 0) {
            mLinearDetailsType.setVisibility(View.VISIBLE);
            for (int i = 0; i < mClassificationsList.size(); i++) {
                TextView textView = new TextView(this);
                textView.setText(mClassificationsList.get(i).getName());
                // Text and background colors come from each entry's color strings;
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                textView.setTextColor(Color.parseColor(mClassificationsList.get(i).getTextColor()));
                textView.setTextAppearance(this, R.style.type_label);
                textView.setBackgroundResource(R.drawable.shape_type_layout);
                // mutate gives this label its own drawable state, so setColor does not recolor
                // other labels that use shape_type_layout.
                GradientDrawable drawable = (GradientDrawable) textView.getBackground().mutate();
                drawable.setColor(Color.parseColor(mClassificationsList.get(i).getBgColor()));
                /*设置类型间距*/
                int type_between = getResources().getDimensionPixelSize(R.dimen.type_between);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // A right margin alone puts a type_between pixel gap after each label, spacing the
                // labels apart.
                lp.setMargins(0, 0, type_between, 0);
                // Existing children are never removed, so a second call to setAngcyType adds a
                // second set of labels.
                mFlowLayoutType.addView(textView, i, lp);
            }
        }
    }
    public void initDataView() {
        // Only 1 counts as favored; any other value shows the not-collected icon.
        if (mInfo.getIsAttention() == 1) {
            isAttention = true;
           mIvIsActtention.setImageResource(R.drawable.my_watchlist);
        } else {
            isAttention = false;
           mIvIsActtention.setImageResource(R.mipmap.nocollect);
        }

        // The info card is hidden only when types and extras are both empty and generations and
        // periods are both null; getTypes and getExtras must not return null.
        if (mInfo.getTypes().size() == 0 && mInfo.getGenerations() == null && mInfo.getPeriods() == null && mInfo.getExtras().size() == 0 ){
            mCdViewInfo.setVisibility(View.GONE);
        }else{
           mCdViewInfo.setVisibility(View.VISIBLE);
        }

        // Appending "" turns the numeric counts into text for setText.
        mTvDetailsViewNum.setText(mInfo.getViewingNum() + "");
        mTvDetailsFavorNum.setText(mInfo.getFavoriteNum() + "");
        mTvDetailsArea.setText(mInfo.getAddress());
        mTvDetailsTelPhone.setText(mInfo.getPhone());

        // Card visibility follows getIntroduction, which is also what a tap on the card opens,
        // while the text shown in the view comes from getDetail.
        if (TextUtils.isEmpty(mInfo.getIntroduction())) {
            mCdViewIntroduction.setVisibility(View.GONE);
        } else {
            mCdViewIntroduction.setVisibility(View.VISIBLE);
        }
        mIntroductionMoreTextView.setText(mInfo.getDetail());
        mTvDetailsTitle.setText(mInfo.getName());

        // The banner starts only when there are images; getImages must not return null.
        if (mInfo.getImages().size() != 0) {
            mSlideBannerView.startBanner(mInfo.getImages(), new SlideBannerView.OnItemClickListener() {
                @Override
                public void onItemClick(Image bean, int itemPosition) {
                    Intent intent = new Intent(DetailsActivity.this, ViewPagerActivity.class);
                    // The cast lets putExtra take the list as a Serializable, so the list and its
                    // Image items must be serializable at runtime.
                    intent.putExtra("images", (Serializable) mInfo.getImages());
                    intent.putExtra("position",itemPosition);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Takes the new count text from the caller and clears the flag, so the next attention tap adds
     * the favorite.
     */
    public void userCancelFavorite(String strNum) {
        mTvDetailsFavorNum.setText(strNum);
        mIvIsActtention.setImageResource(R.mipmap.nocollect);
        isAttention = false;
    }

    /**
     * Sets the flag, so the next attention tap cancels the favorite.
     */
    public void userShowFavorites(String strNum) {
        mTvDetailsFavorNum.setText(strNum);
        mIvIsActtention.setImageResource(R.drawable.my_watchlist);
        isAttention = true;
    }

    @Override
    public void hideLoading() {
        mDialog.dismiss();
    }

    @OnClick({R.id.iv_details_live,R.id.rv_deatils_address, R.id.iv_details_tel,R.id.card_institutional_info, R.id.card_details_introduction, R.id.rv_details_back,R.id.iv_isAttention})
    public void onClick(View view) {
        // Receives the seven ids wired by the binder's listeners; any other id falls to default
        // and does nothing.
        switch (view.getId()) {
            case R.id.iv_details_live:
                // A user who is not logged in goes to the login screen instead, and the live
                // screen does not open.
                if (!mUser.isLogin()) {
                    startActivity(new Intent(this, UserEnterActivity.class));
                    return;
                }else{
                Intent intent = new Intent(this, LiveActivity.class);
                intent.putExtra("pid", mInfo.getPid());
                startActivity(intent);
                }

                break;
            case R.id.rv_deatils_address:
                if(mInfo !=null) {
                    // The event is counted on every tap once mInfo is loaded, even if the map does
                    // not open.
                    umMapCount();//统计点开全部地址的次数
                    // Concatenates province, city, district and street address; for example
                    // "P"+"C"+"D"+"12 Road" gives "PCD12 Road", and a null part appears as "null".
                    String address = mInfo.getProvince()+mInfo.getCity()+mInfo.getDistrict()+mInfo.getAddress();
                    Intent intent = new Intent(this, DetailsMapActivity.class);
                    // The map opens only when the city is non-empty; mCity carries the address
                    // without its street part.
                    if (!TextUtils.isEmpty(mInfo.getCity()) && !TextUtils.isEmpty(address)){
                        intent.putExtra("mCity", mInfo.getProvince()+mInfo.getCity()+mInfo.getDistrict());
                        intent.putExtra("address", address);
                        intent.putExtra("details", mInfo.getAddress());
                        intent.putExtra("location", mInfo.getLocation());
                        startActivity(intent);
                    }

                }
                break;
            case R.id.iv_details_tel:
                // Asks PermissionGen for CALL_PHONE under request code 100, and the answer arrives
                // through onRequestPermissionsResult. The dialog below does not wait for it.
                PermissionGen.with(DetailsActivity.this)
                        .addRequestCode(100)
                        .permissions(
                                Manifest.permission.CALL_PHONE
                        )
                        .request();
                //实现拨号功能
                if (!TextUtils.isEmpty(mTvDetailsTelPhone.getText().toString())){
                    telphoneDialog();
                }
                break;
            case R.id.card_institutional_info:
                if (mInfo == null) {
                    break;
                }
                Intent intentInfo = new Intent(this, AgencyInfoActivity.class);
                intentInfo.putExtra("ProviderInfo", mInfo);
                startActivity(intentInfo);
                break;
            case R.id.card_details_introduction:
                if (mInfo == null) {
                    break;
                }
                Intent intentCourse = new Intent(this, CourseIntroduceActivity.class);
                intentCourse.putExtra("courseIntroduce",mInfo.getIntroduction());
                startActivity(intentCourse);
                break;
            case R.id.rv_details_back:
                finish();
                break;
            case R.id.iv_isAttention:
                // Chooses between cancel and add using the local flag, not the server state. Nothing
                // is sent while the provider info has not loaded.
                if (mInfo == null) {
                    break;
                }
                if (isAttention) {
                    mDetilsPresenter.userCancelFavorite(mInfo.getPid());
                } else {
                    mDetilsPresenter.userAddFavorite(mInfo.getPid());
                }
                break;
            default:
                break;
        }
    }

    //点开地址,友盟统计次数
    private void umMapCount() {
        Map<String, String> map = new HashMap<String, String>();
        // The user attribute is the MD5 of the phone number with a constant string appended, so
        // the number itself is not sent; it is left out when there is no phone.
        if (mUser.getPhone() != null) {
            String phone = mUser.getPhone() + "tuoerjia0715";
            String phoneMd5 = EncryptionMd5.getMD5(phone.getBytes());
            map.put("user", phoneMd5);
        }

        // The event is sent only when the provider has a name, with or without the user attribute.
        if (mInfo.getName() != null) {
            map.put("merchant", mInfo.getName());
            MobclickAgent.onEvent(this, "map_count", map);
        }
    }
    //拨打电话
    private  void telphoneDialog(){
        AlertDialog.Builder telphoneDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        telphoneDialog.setTitle(null);
        // Shows the number between blank lines; the cancel button has an empty handler and only
        // closes the dialog.
        telphoneDialog.setMessage("联系\n \n"+mTvDetailsTelPhone.getText().toString() + "\n");
        telphoneDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                umPhoneCount();//拨打电话次数统计 友盟
                Intent intent = new Intent();
                // ACTION_CALL dials at once without the dialer's confirmation and needs
                // CALL_PHONE; starting it without that grant throws a SecurityException.
                intent.setAction("android.intent.action.CALL");
                intent.addCategory("android.intent.category.DEFAULT");
                // Reads the number from the text view at tap time, so it matches what the dialog
                // showed.
                intent.setData(Uri.parse("tel:"+mTvDetailsTelPhone.getText().toString()));
                startActivity(intent);
            }
        });
        telphoneDialog.setCancelable(true);
        telphoneDialog.show();
    }
    //拨打电话,友盟统计次数
    private void umPhoneCount() {
        // Builds the same attributes as umMapCount but records them under the "call_phone" event.
        Map<String, String> map = new HashMap<String, String>();
        if (mUser.getPhone() != null) {
            String phone = mUser.getPhone() + "tuoerjia0715";
            String phoneMd5 = EncryptionMd5.getMD5(phone.getBytes());
            map.put("user", phoneMd5);
        }

        if (mInfo.getName() != null) {
            map.put("merchant", mInfo.getName());
            MobclickAgent.onEvent(this, "call_phone", map);
        }
    }



    @Override

    public void onScrollChanged(VerticalScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The height is read on the first scroll because the view is measured by then; at onCreate
        // it may still be 0.
        if (mHeight == 0) {
            mHeight = mScrollViewDetails.getHeight();
        }
        float tempAlpha = y / (float) mHeight;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes results to PermissionGen so it can handle request code 100 from the phone tap.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

}
