/*
 * Shows the about screen: a version label filled from the package manager and three labels that
 * close the screen, open the welcome screen or open the agreement screen. The view fields are
 * bound from the layout given by getLayoutId, and the presenter comes from the Dagger component
 * that setupActivityComponent builds with this activity as its module argument. onCreate reads
 * mTvAboutVersion, so the views must be bound by the time super.onCreate returns.
 */
package com.elnoren.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.elnoren.R;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.di.component.AppComponent;
import com.elnoren.di.component.DaggerAboutComponent;
import com.elnoren.di.module.AboutModule;
import com.elnoren.ui.presenter.AboutPresenter;

import javax.inject.Inject;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity {
    @Bind(R.id.tv_about_center_back)
    TextView mTvAboutCenterBack;
    @Bind(R.id.tv_abtout_center_middle)
    TextView mTvAbtoutCenterMiddle;
    @Bind(R.id.tv_about_welcome)
    TextView mTvAboutWelcome;
    @Bind(R.id.tv_about_agreement)
    TextView mTvAboutAgreement;
    @Bind(R.id.tv_about_brand)
    TextView mTvAboutBrand;
    @Bind(R.id.tv_about_version)
    TextView mTvAboutVersion;
    @Inject
    AboutPresenter mAboutPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prefixes "v" to the version name, so versionName 1.2.0 shows as v1.2.0.
        mTvAboutVersion.setText("v"+getVersion());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerAboutComponent
                .builder()
                .appComponent(appComponent)
                .aboutModule(new AboutModule(this))
                .build()
                .inject(this);
    }
    @OnClick({R.id.tv_about_center_back, R.id.tv_about_welcome, R.id.tv_about_agreement})
    public void onClick(View view) {
        // The agreement intent is built before the switch; the welcome case replaces it and the
        // back case never uses it.
        Intent intent = new Intent(this,AgreementActivity.class);
        switch (view.getId()) {
            case R.id.tv_about_center_back:
               finish();
                break;
            case R.id.tv_about_welcome:
                intent = new Intent(this,WelcomeActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_about_agreement:
                // The static SettingActivity.AGEEMENT is written before the agreement screen
                // starts.
                SettingActivity.AGEEMENT="托儿家协议";
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    /**
     * Returns the package's versionName, or the fixed default string when the package lookup
     * throws; a null versionName is returned as null.
     */
    public String getVersion() {
        String version = "tuoerjia";
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
        }catch (Exception e){
            e.printStackTrace();
        }
        return version;
    }
}
