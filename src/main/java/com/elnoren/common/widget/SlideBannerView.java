/*
 * Builds a frame inside the given root, holding a full-size pager and a row of dots centred at the
 * bottom, and drives it from a main-thread handler. startBanner installs an adapter and one dot
 * per image, and a self-reposting runnable advances the page every SLIDE_MS. A page-change
 * listener repaints the dots. The root's attach listener stops the runnable on detach and restarts
 * it on reattach once an adapter exists.
 */
package com.elnoren.common.widget;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.elnoren.api.entity.Image;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * An auto-sliding image banner built inside a given root layout (any empty ViewGroup): a pager
 * of images with a row of dots at the bottom. It moves to the next image every SLIDE_MS and
 * wraps from the last to the first; it stops when the root leaves the window.
 */
public class SlideBannerView {
    private static final long SLIDE_MS = 3000;

    public interface OnItemClickListener {
        void onItemClick(Image bean, int itemPosition);
    }

    private final ViewPager mPager;
    private final LinearLayout mDots;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself on every run, so once started it keeps ticking until removeCallbacks; with
     * zero or one image it only reposts.
     */
    private final Runnable mSlide = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // The modulo wraps the index: with 4 images, page 3 goes to (3 + 1) % 4 = 0.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % adapter.getCount());
            }
            mHandler.postDelayed(this, SLIDE_MS);
        }
    };

    public SlideBannerView(View rootLayout) {
        // The root must be a ViewGroup; anything else throws a ClassCastException here.
        ViewGroup root = (ViewGroup) rootLayout;
        FrameLayout frame = new FrameLayout(root.getContext());
        mPager = new ViewPager(root.getContext());
        // A generated id gives the pager a unique id in the hierarchy, which saving view state
        // relies on.
        mPager.setId(ViewCompat.generateViewId());
        frame.addView(mPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(root.getContext());
        FrameLayout.LayoutParams dotsParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // dp reads the density through mPager's resources, so it can be used only after mPager is
        // assigned.
        dotsParams.bottomMargin = dp(8);
        frame.addView(mDots, dotsParams);
        root.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Selecting a page, whether by swipe or by mSlide, repaints the dots.
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Before startBanner there is no adapter, so there is nothing to slide.
                if (mPager.getAdapter() != null) {
                    // Removing first prevents two pending runnables, which would slide twice as
                    // often.
                    mHandler.removeCallbacks(mSlide);
                    mHandler.postDelayed(mSlide, SLIDE_MS);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Stopping on detach leaves no pending runnable that keeps the views referenced
                // after the root leaves the window.
                mHandler.removeCallbacks(mSlide);
            }
        });
    }

    /**
     * Shows the images from the first one and starts sliding; a tap on an image reports it with
     * its index in the list.
     */
    public void startBanner(final List<Image> images, final OnItemClickListener listener) {
        // A repeat call cancels the pending slide, so the new list gets a full interval before its
        // first move.
        mHandler.removeCallbacks(mSlide);
        mDots.removeAllViews();
        // Adds one 6 dp dot with 3 dp side margins for each image.
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(mDots.getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.setMargins(dp(3), 0, dp(3), 0);
            mDots.addView(dot, lp);
        }
        // A new adapter is set on every call, so the pager starts again from page 0.
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is the image view itself, so the check is an identity match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                SimpleDraweeView imageView = new SimpleDraweeView(container.getContext());
                imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                // Each page loads its image URL when it is created.
                imageView.setImageURI(Uri.parse(images.get(position).getUrl()));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onItemClick(images.get(position), position);
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages that move out of the pager's kept range are removed here and created again
                // when needed.
                container.removeView((View) object);
            }
        });
        // onPageSelected does not fire for the initial page, so dot 0 is painted here.
        showDot(0);
        mHandler.postDelayed(mSlide, SLIDE_MS);
    }

    private void showDot(int position) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            // Every call builds a new circle for each dot; an empty list has no dots to paint.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // White marks the image on show; the others are grey.
            circle.setColor(i == position ? Color.WHITE : Color.GRAY);
            mDots.getChildAt(i).setBackground(circle);
        }
    }

    private int dp(int value) {
        // For example, a density of 2.0 turns 6 dp into 12 px, and rounding avoids truncating
        // fractional results.
        return Math.round(value * mPager.getResources().getDisplayMetrics().density);
    }
}
