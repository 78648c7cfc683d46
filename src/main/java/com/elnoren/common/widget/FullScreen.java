/*
 * Switches a screen between a full-screen landscape layout and its normal portrait layout from a
 * Configuration. In landscape it hides every passed view and the status bar. In portrait it shows
 * them again, and the toggle icon follows the current mode.
 */
package com.elnoren.common.widget;

import android.content.res.Configuration;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elnoren.R;

public class FullScreen {
    public static void fullScreen(Configuration newConfig, RelativeLayout relate_live_collectitle,
                                  Window window, XRecyclerView mXRecyclerView,
                                  LinearLayout mViewpageOptions, ViewPager viewPager, ImageView
                                          mIvFullScreen,
                                  LinearLayout mLine,FloatingActionButton floatingActionButton,
                                  CardView name,CardView titleOptions) {
        // Landscape uses the small_screen icon, which offers a way back out. It hides the title
        // bar, tabs, pager, list, button and both cards so only the remaining content fills the
        // screen.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mIvFullScreen.setImageResource(R.mipmap.small_screen);
            relate_live_collectitle.setVisibility(View.GONE);
            // Passing FLAG_FULLSCREEN as both value and mask sets only that bit and leaves every
            // other window flag untouched.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mLine.setVisibility(View.GONE);
            mViewpageOptions.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            mXRecyclerView.setVisibility(View.GONE);
            floatingActionButton.setVisibility(View.GONE);
            name.setVisibility(View.GONE);
            titleOptions.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mIvFullScreen.setImageResource(R.mipmap.full_screen);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            relate_live_collectitle.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
            floatingActionButton.setVisibility(View.VISIBLE);
            name.setVisibility(View.VISIBLE);
            titleOptions.setVisibility(View.VISIBLE);
            mViewpageOptions.setVisibility(View.VISIBLE);
            mXRecyclerView.setVisibility(View.VISIBLE);
        }
        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
        } else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
        }

    }
}
