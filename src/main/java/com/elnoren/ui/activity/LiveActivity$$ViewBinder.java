/*
 * Connects LiveActivity's view fields and click handling to its layout through ButterKnife. bind
 * looks up each view by resource id in source through the Finder and casts it into the matching
 * field of the target. For the clickable views it installs a DebouncingOnClickListener that
 * forwards to target.onClick. unbind nulls the same fields again so the activity stops holding
 * view references once it is torn down. Every lookup uses findRequiredView, so an id missing from
 * the inflated layout makes bind fail as a whole rather than leave a single field null.
 */
package com.elnoren.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnoren.R;

/**
 * The binder is typed on T extends LiveActivity, so a subclass can be bound with the same code and
 * have its inherited fields filled.
 */
public class LiveActivity$$ViewBinder<T extends LiveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup. Each step pairs a lookup with a cast into the
   * target field. The description string is what the Finder reports in its exception when the id
   * is absent or the view has an unexpected type, which is why each string names the field and,
   * where present, the click method.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The capture icon is both a field and a click source, so it is found once and that same view
    // receives the listener right after the field is set.
    view = finder.findRequiredView(source, R.id.catpureiv, "field 'mCatpureiv' and method 'onClick'");
    target.mCatpureiv = finder.castView(view, R.id.catpureiv, "field 'mCatpureiv'");
    // DebouncingOnClickListener ignores a click that follows too closely on the previous one, so a
    // quick double tap reaches onClick once. The target parameter is final so this anonymous
    // listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this method forwards to the same onClick, which tells the views apart
        // by their id, so adding a clickable view here also needs a matching case there.
        target.onClick(p0);
      }
    });
    // The video container is bound only as a field and gets no listener; taps are taken by
    // funVideoView further down.
    view = finder.findRequiredView(source, R.id.live_vdieo, "field 'mLiveVdieo'");
    target.mLiveVdieo = finder.castView(view, R.id.live_vdieo, "field 'mLiveVdieo'");
    view = finder.findRequiredView(source, R.id.tv_live_back, "field 'mTvLiveBack' and method 'onClick'");
    target.mTvLiveBack = finder.castView(view, R.id.tv_live_back, "field 'mTvLiveBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relativelayout_top_item_id, "field 'mRelativelayoutTopItemId'");
    target.mRelativelayoutTopItemId = finder.castView(view, R.id.relativelayout_top_item_id, "field 'mRelativelayoutTopItemId'");
    view = finder.findRequiredView(source, R.id.tv_live_cameraSwitch, "field 'mTvLiveCameraSwith'");
    target.mTvLiveCameraSwith = finder.castView(view, R.id.tv_live_cameraSwitch, "field 'mTvLiveCameraSwith'");
    view = finder.findRequiredView(source, R.id.tv_live_camera_name, "field 'mTvLiveCameraName'");
    target.mTvLiveCameraName = finder.castView(view, R.id.tv_live_camera_name, "field 'mTvLiveCameraName'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.title_layout, "field 'mTitleLayout'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    // The full-screen icon forwards to onClick, where it switches between landscape and portrait.
    view = finder.findRequiredView(source, R.id.iv_full_screen, "field 'mIvFullScreen' and method 'onClick'");
    target.mIvFullScreen = finder.castView(view, R.id.iv_full_screen, "field 'mIvFullScreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controler, "field 'mControler' and method 'onClick'");
    target.mControler = finder.castView(view, R.id.controler, "field 'mControler'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopView = finder.castView(view, R.id.top_view, "field 'mTopView'");
    // The loading indicator is bound as a Button because the activity draws an animated drawable
    // into its left compound-drawable slot and toggles its visibility.
    view = finder.findRequiredView(source, R.id.live_ThreeBounceLoding, "field 'mLiveThreeBounceLoding'");
    target.mLiveThreeBounceLoding = finder.castView(view, R.id.live_ThreeBounceLoding, "field 'mLiveThreeBounceLoding'");
    view = finder.findRequiredView(source, R.id.tv_live_tipe, "field 'mTvLiveTipe'");
    target.mTvLiveTipe = finder.castView(view, R.id.tv_live_tipe, "field 'mTvLiveTipe'");
    view = finder.findRequiredView(source, R.id.tv_live_cameratipe, "field 'mTvLiveCameratipe'");
    target.mTvLiveCameratipe = finder.castView(view, R.id.tv_live_cameratipe, "field 'mTvLiveCameratipe'");
    view = finder.findRequiredView(source, R.id.tv_live_WIFI, "field 'mTvLiveWIFI'");
    target.mTvLiveWIFI = finder.castView(view, R.id.tv_live_WIFI, "field 'mTvLiveWIFI'");
    // The reconnect button only becomes visible when the activity switches its overlay to the
    // failed-login state, but it is bound and wired from the start.
    view = finder.findRequiredView(source, R.id.bt_live_connect, "field 'mBtLiveConnect' and method 'onClick'");
    target.mBtLiveConnect = finder.castView(view, R.id.bt_live_connect, "field 'mBtLiveConnect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relate_live_video, "field 'mRelateLiveVideo'");
    target.mRelateLiveVideo = finder.castView(view, R.id.relate_live_video, "field 'mRelateLiveVideo'");
    view = finder.findRequiredView(source, R.id.tv_middle_title, "field 'mTvMiddleTitle'");
    target.mTvMiddleTitle = finder.castView(view, R.id.tv_middle_title, "field 'mTvMiddleTitle'");
    view = finder.findRequiredView(source, R.id.tv_live_watchnum, "field 'mTvLiveWatchnum'");
    target.mTvLiveWatchnum = finder.castView(view, R.id.tv_live_watchnum, "field 'mTvLiveWatchnum'");
    view = finder.findRequiredView(source, R.id.linear_live_watchnum, "field 'mLinearLiveWatchnum'");
    target.mLinearLiveWatchnum = finder.castView(view, R.id.linear_live_watchnum, "field 'mLinearLiveWatchnum'");
    view = finder.findRequiredView(source, R.id.tv_live_collectnum, "field 'mTvLiveCollectnum'");
    target.mTvLiveCollectnum = finder.castView(view, R.id.tv_live_collectnum, "field 'mTvLiveCollectnum'");
    // The favorite icon forwards to onClick, which adds or cancels the favorite depending on the
    // activity's current flag.
    view = finder.findRequiredView(source, R.id.iv_live_collect, "field 'mIvLiveCollect' and method 'onClick'");
    target.mIvLiveCollect = finder.castView(view, R.id.iv_live_collect, "field 'mIvLiveCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relate_live_collectitle, "field 'mRelateLiveCollectitle'");
    target.mRelateLiveCollectitle = finder.castView(view, R.id.relate_live_collectitle, "field 'mRelateLiveCollectitle'");
    view = finder.findRequiredView(source, R.id.tv_live_kongloding, "field 'mTvLiveKongloding'");
    target.mTvLiveKongloding = finder.castView(view, R.id.tv_live_kongloding, "field 'mTvLiveKongloding'");
    view = finder.findRequiredView(source, R.id.linear_live_sum, "field 'linear_live_sum'");
    target.linear_live_sum = finder.castView(view, R.id.linear_live_sum, "field 'linear_live_sum'");
    view = finder.findRequiredView(source, R.id.linearlayout_viewpage_options, "field 'mViewpageOptions'");
    target.mViewpageOptions = finder.castView(view, R.id.linearlayout_viewpage_options, "field 'mViewpageOptions'");
    view = finder.findRequiredView(source, R.id.tv_announcement_line, "field 'mTvAnnouncementLine'");
    target.mTvAnnouncementLine = finder.castView(view, R.id.tv_announcement_line, "field 'mTvAnnouncementLine'");
    view = finder.findRequiredView(source, R.id.tv_comment_line, "field 'mTvCommentLine'");
    target.mTvCommentLine = finder.castView(view, R.id.tv_comment_line, "field 'mTvCommentLine'");
    // The sound icon is wired to onClick, but onClick has no case for its id, so a tap here only
    // restarts the activity's control-hiding timer.
    view = finder.findRequiredView(source, R.id.iv_sound_switches, "field 'mIvSoundSwitch' and method 'onClick'");
    target.mIvSoundSwitch = finder.castView(view, R.id.iv_sound_switches, "field 'mIvSoundSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_screen_capture, "field 'mTvScreen'");
    target.mTvScreen = finder.castView(view, R.id.tv_screen_capture, "field 'mTvScreen'");
    view = finder.findRequiredView(source, R.id.tv_offline_tipe, "field 'mOfflineTipe'");
    target.mOfflineTipe = finder.castView(view, R.id.tv_offline_tipe, "field 'mOfflineTipe'");
    view = finder.findRequiredView(source, R.id.linear_live_line, "field 'mLine'");
    target.mLine = finder.castView(view, R.id.linear_live_line, "field 'mLine'");
    // mRvLive is bound as a field; the activity uses it only to reach Resources when building
    // popup backgrounds.
    view = finder.findRequiredView(source, R.id.rv_live, "field 'mRvLive'");
    target.mRvLive = finder.castView(view, R.id.rv_live, "field 'mRvLive'");
    // The stream-quality switch toggles the quality popup through onClick.
    view = finder.findRequiredView(source, R.id.tv_stream_switches, "field 'mTvStreamSwitches' and method 'onClick'");
    target.mTvStreamSwitches = finder.castView(view, R.id.tv_stream_switches, "field 'mTvStreamSwitches'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_live_comment, "field 'mFabBtComment'");
    target.mFabBtComment = finder.castView(view, R.id.fab_live_comment, "field 'mFabBtComment'");
    view = finder.findRequiredView(source, R.id.cdv_name_title, "field 'mNameTitle'");
    target.mNameTitle = finder.castView(view, R.id.cdv_name_title, "field 'mNameTitle'");
    view = finder.findRequiredView(source, R.id.cdv_options_title, "field 'mOptionsTitle'");
    target.mOptionsTitle = finder.castView(view, R.id.cdv_options_title, "field 'mOptionsTitle'");
    // The camera-switch row toggles the camera popup through onClick.
    view = finder.findRequiredView(source, R.id.lv_camera_switch, "field 'mLvCameraSwitch' and method 'onClick'");
    target.mLvCameraSwitch = finder.castView(view, R.id.lv_camera_switch, "field 'mLvCameraSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // funVideoView gets only a listener and no field cast: the activity finds and stores that view
    // itself in initLiveCamera.
    view = finder.findRequiredView(source, R.id.funVideoView, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two page tabs are wired by id only. onClick reads an Integer tag from these views to
    // pick the page, so they must carry one before they are clicked.
    view = finder.findRequiredView(source, R.id.tv_live_commenttittle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_live_announcement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fields bind set, in the same order. The listeners stay attached to their views, and
   * the three views bound only for clicks have no field to clear.
   */
  @Override public void unbind(T target) {
    target.mCatpureiv = null;
    target.mLiveVdieo = null;
    target.mTvLiveBack = null;
    target.mRelativelayoutTopItemId = null;
    target.mTvLiveCameraSwith = null;
    target.mTvLiveCameraName = null;
    target.mTitleLayout = null;
    target.mTitleBar = null;
    target.mIvFullScreen = null;
    target.mControler = null;
    target.mTopView = null;
    target.mLiveThreeBounceLoding = null;
    target.mTvLiveTipe = null;
    target.mTvLiveCameratipe = null;
    target.mTvLiveWIFI = null;
    target.mBtLiveConnect = null;
    target.mRelateLiveVideo = null;
    target.mTvMiddleTitle = null;
    target.mTvLiveWatchnum = null;
    target.mLinearLiveWatchnum = null;
    target.mTvLiveCollectnum = null;
    target.mIvLiveCollect = null;
    target.mRelateLiveCollectitle = null;
    target.mTvLiveKongloding = null;
    target.linear_live_sum = null;
    target.mViewpageOptions = null;
    target.mTvAnnouncementLine = null;
    target.mTvCommentLine = null;
    target.mIvSoundSwitch = null;
    target.mTvScreen = null;
    target.mOfflineTipe = null;
    target.mLine = null;
    target.mRvLive = null;
    target.mTvStreamSwitches = null;
    target.mFabBtComment = null;
    target.mNameTitle = null;
    target.mOptionsTitle = null;
    target.mLvCameraSwitch = null;
  }
}
