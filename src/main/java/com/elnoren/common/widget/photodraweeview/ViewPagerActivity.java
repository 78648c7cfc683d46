/*
 * Shows a list of images in a swipeable pager, with one zoomable photo view per page and a
 * "current/total" label. onCreate reads the image list and the start position from the intent. It
 * sets an adapter that inflates and loads a view when the pager asks for a page and removes it
 * when the page is dropped, and a page-change listener keeps the label in step. show() attaches an
 * image pipeline controller whose listener passes the decoded image size to the view, so zoom
 * bounds are set only after loading finishes.
 */
package com.elnoren.common.widget.photodraweeview;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnoren.R;
import com.elnoren.api.entity.Image;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen, zoomable pager over the "images" extra (a List of Image), opened at "position".
 */
public class ViewPagerActivity extends AppCompatActivity {

    public ViewPager mViewPager;
    private TextView mTvIndex;
    private List<Image> mImages;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        // A missing extra gives null, so it is replaced by an empty list; getCount and showIndex
        // then see size 0 instead of throwing a NullPointerException.
        mImages = (List<Image>) getIntent().getSerializableExtra("images");
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        mTvIndex = (TextView) findViewById(R.id.tv_view_pager_index);
        mViewPager = (ViewPager) findViewById(R.id.vp_photo);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The key object for each page is the view that instantiateItem returns, so an
                // identity comparison is enough to match them.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoDraweeView photo = (PhotoDraweeView) LayoutInflater.from(ViewPagerActivity.this)
                        .inflate(R.layout.item_view_pager_photo, container, false);
                // Loading starts before the view is attached; the listener set in show fills in
                // the zoom bounds once the final image arrives.
                show(photo, mImages.get(position).getUrl());
                container.addView(photo);
                return photo;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The object is the same view instantiateItem added, so removing it detaches that
                // page.
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // When the extra is missing, the pager starts on the first page.
        int position = getIntent().getIntExtra("position", 0);
        mViewPager.setCurrentItem(position, false);
        // The label reads the pager's current item rather than the requested position, and it is
        // set directly so it shows even if no page selection event fires for the start page; for
        // example, item 2 in a list of 5 shows "3/5".
        showIndex(mViewPager.getCurrentItem());
    }

    private void showIndex(int position) {
        // An empty list shows a blank label rather than "1/0".
        mTvIndex.setText(mImages.isEmpty() ? "" : (position + 1) + "/" + mImages.size());
    }

    /** Same loading as the avatar screen: the zoom bounds follow the decoded size. */
    private void show(final PhotoDraweeView photo, String url) {
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
        // A null URL gives a null Uri rather than passing null to Uri.parse.
        controller.setUri(url == null ? null : Uri.parse(url));
        // Passing the view's current controller lets the builder reuse it instead of always making
        // a new one.
        controller.setOldController(photo.getController());
        controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                // The zoom bounds change only when decoded size info is present, so a null
                // ImageInfo leaves the view as it was.
                if (imageInfo != null) {
                    photo.update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            }
        });
        photo.setController(controller.build());
        photo.setOnDoubleTapListener(null, this);
    }
}
