/*
 * Three-page intro built by an anonymous PagerAdapter. Each page inflates one layout and gets a
 * colour and a text by its index. Only the last page shows the start button, which calls
 * enterHome. enterHome ends the first-run state and returns to the home screen.
 */
package com.elnoren.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnoren.R;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.di.component.AppComponent;
import com.elnoren.di.component.DaggerWelcomeComponent;
import com.elnoren.di.module.WelcomeModule;

/**
 * Intro pages, shown on the first run and from the about screen. The button on the last page
 * marks the first run done and opens the home screen.
 */
public class WelcomeActivity extends BaseActivity {

    /** Placeholder art: one plain colour per page. */
    private static final int[] PAGE_COLORS = {Color.parseColor("#4FC3F7"), Color.parseColor("#81C784"), Color.parseColor("#FFB74D")};
    /**
     * Must have as many entries as PAGE_COLORS: the page count comes from PAGE_COLORS, and each
     * page reads both arrays at its position.
     */
    private static final int[] PAGE_TEXTS = {R.string.welcome_page_1, R.string.welcome_page_2, R.string.welcome_page_3};

    public ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerWelcomeComponent
                .builder()
                .appComponent(appComponent)
                .welcomeModule(new WelcomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewPager = (ViewPager) findViewById(R.id.vp_welcome);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGE_COLORS.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are the inflated views themselves, so the key object and the view are the
                // same.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each call inflates a fresh page, which is added to the container below and
                // removed in destroyItem.
                View page = LayoutInflater.from(WelcomeActivity.this).inflate(R.layout.item_welcome_page, container, false);
                ((ImageView) page.findViewById(R.id.iv_welcome_page)).setBackgroundColor(PAGE_COLORS[position]);
                ((TextView) page.findViewById(R.id.tv_welcome_page)).setText(PAGE_TEXTS[position]);
                Button start = (Button) page.findViewById(R.id.btn_welcome_start);
                // Only the last page, index 2 with three colours, gets a visible button with a
                // click handler. Other pages keep the button as the layout declares it.
                if (position == PAGE_COLORS.length - 1) {
                    start.setVisibility(View.VISIBLE);
                    start.setOnClickListener(v -> enterHome());
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    private void enterHome() {
        // Clears the flag that StartActivity checks, so later launches skip these pages.
        mSharedPrefHelper.setIsFist(false);
        // From the about screen a home screen is already open: bring that one back to the top.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Closed so that back from the home screen does not return to the intro.
        finish();
    }
}
