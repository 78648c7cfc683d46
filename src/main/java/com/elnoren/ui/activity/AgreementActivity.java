/*
 * Shows a page in a WebView chosen by the static SettingActivity.AGEEMENT value. init compares
 * that value with two fixed labels, puts the matched label in the header and loads the matching
 * address. Tapping the back view closes the activity.
 */
package com.elnoren.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnoren.R;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.di.component.AppComponent;

public class AgreementActivity extends BaseActivity {

    @Bind(R.id.tv_center_back)
    TextView mTvCenterBack;
    @Bind(R.id.tv_center_middle)
    TextView mTvCenterMiddle;
    @Bind(R.id.tv_center_right)
    TextView mTvCenterRight;
    @Bind(R.id.relativelayout_top_item_id)
    RelativeLayout mRelativelayoutTopItemId;
    @Bind(R.id.webview_agreement)
    WebView mWebviewAgreement;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields here so init can use mTvCenterMiddle and mWebviewAgreement on the next
        // lines.
        ButterKnife.bind(this);
        setTitle(false);
        init();
    }

    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    private void init() {
        // A String switch throws NullPointerException when the value is null, and a value matching
        // neither case leaves the header and WebView unchanged.
        switch (SettingActivity.AGEEMENT){
            case "托儿家协议":
                mTvCenterMiddle.setText("托儿家协议");
                mWebviewAgreement.loadUrl("http://www.kidcare.example/agreement.html");
                break;
            case "帮助":
                mTvCenterMiddle.setText("帮助");
                mWebviewAgreement.loadUrl("http://www.kidcare.example/help.html");
                break;
        }
    }

    @OnClick(R.id.tv_center_back)
    public void onClick() {
        finish();
    }


}
