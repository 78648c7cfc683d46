/*
 * Runs the live-broadcast screen. It loads a Live record through the injected LivePresenter, using
 * the "pid" extra as its id, then shows its counts, favorite state and billboard, and pages
 * between a comment list and an announcement page in a ViewPager. Video comes from a camera via
 * FunSupport: refreshView picks a serial, onCameraLogin asks for device status, and
 * onDeviceStatusChanged schedules a delayed login step on mHandler. Once the "SystemInfo" config
 * arrives, playRealMedia points FunVideoView at the device. The presenter calls back into the
 * public methods to update the screen, and popups handle camera choice, stream quality and a
 * four-character camera password.
 */
package com.elnoren.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.ybq.android.spinkit.style.Wave;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lib.sdk.struct.H264_DVR_FILE_DATA;
import com.elnoren.R;
import com.elnoren.api.entity.Camera;
import com.elnoren.api.entity.Comment;
import com.elnoren.api.entity.Live;
import com.elnoren.common.Utils.EncryptionMd5;
import com.elnoren.common.Utils.KeyBoardUtils;
import com.elnoren.common.Utils.NetUtils;
import com.elnoren.common.Utils.ScreenUtils;
import com.elnoren.common.Utils.XMLiveUtils.XmControler;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.common.widget.FullScreen;
import com.elnoren.di.component.AppComponent;
import com.elnoren.di.component.DaggerLiveComponent;
import com.elnoren.di.module.LiveModule;
import com.elnoren.support.FunError;
import com.elnoren.support.FunSupport;
import com.elnoren.support.OnFunDeviceListener;
import com.elnoren.support.OnFunDeviceOptListener;
import com.elnoren.support.models.FunDevStatus;
import com.elnoren.support.models.FunDevType;
import com.elnoren.support.models.FunDevice;
import com.elnoren.support.models.FunLoginType;
import com.elnoren.support.models.FunStreamType;
import com.elnoren.support.widget.FunVideoView;
import com.elnoren.ui.adapter.CameraAdapter;
import com.elnoren.ui.adapter.CommentAdapter;
import com.elnoren.ui.adapter.MyPagerAdapter;
import com.elnoren.ui.presenter.LivePresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 直播界面
 */
public class LiveActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, OnFunDeviceListener, OnFunDeviceOptListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {
   /**
    * Made visible only when buffering ends in onInfo and hidden again by initConnectView, so
    * capture is offered only while video is flowing.
    */
   @Bind(R.id.catpureiv)
   ImageView mCatpureiv; //截屏
    /**
     * Announcement page of the ViewPager. It is inflated in initPageAdapter from its own layout
     * rather than bound, because it is not part of the activity layout.
     */
    private RelativeLayout mAnnouncementLayout;
    /**
     * Comment page; it holds the XRecyclerView that initView looks up, so initPageAdapter has to
     * run before initView.
     */
    private LinearLayout mCommentLayout;
    @Bind(R.id.live_vdieo)
    RelativeLayout mLiveVdieo;
    @Bind(R.id.tv_live_back)
    TextView mTvLiveBack; //直播 返回按钮
    @Bind(R.id.relativelayout_top_item_id)
    RelativeLayout mRelativelayoutTopItemId;
    @Bind(R.id.tv_live_cameraSwitch)
    TextView mTvLiveCameraSwith; //摄像头的名字旁 边上的开关
    @Bind(R.id.tv_live_camera_name)
    TextView mTvLiveCameraName; //摄像头名字
    @Bind(R.id.title_layout)
    RelativeLayout mTitleLayout; //摄像头名字外的
    @Bind(R.id.title_bar)
    RelativeLayout mTitleBar; //头部的专题目  所有的的目录
    @Bind(R.id.iv_full_screen)
    ImageView mIvFullScreen; //全屏按钮
    @Bind(R.id.controler)
    RelativeLayout mControler; //控制栏
    @Bind(R.id.lv_camera_switch)
    LinearLayout mLvCameraSwitch;
    @Bind(R.id.top_view)
    RelativeLayout mTopView;
    /**
     * Not bound by annotation; initLiveCamera assigns it, and onCreate attaches the media
     * listeners only after that has run.
     */
    FunVideoView mFunVideoView;
    @Bind(R.id.live_ThreeBounceLoding)
    Button mLiveThreeBounceLoding; //加载动画
    @Bind(R.id.tv_live_tipe)
    TextView mTvLiveTipe; //连接提示
    @Bind(R.id.tv_live_cameratipe)
    TextView mTvLiveCameratipe; //摄像头连接不上的提示
    @Bind(R.id.tv_live_WIFI)
    TextView mTvLiveWIFI; //连接WIFI
    @Bind(R.id.bt_live_connect)
    Button mBtLiveConnect; //重新连接
    @Bind(R.id.relate_live_video)
    RelativeLayout mRelateLiveVideo;//头视频区域
    @Bind(R.id.tv_middle_title)
    TextView mTvMiddleTitle; //头部头题目
    @Bind(R.id.tv_live_watchnum)
    public TextView mTvLiveWatchnum; //头部观看次数
    @Bind(R.id.linear_live_watchnum)
    LinearLayout mLinearLiveWatchnum;
    //收藏
    @Bind(R.id.tv_live_collectnum)
    TextView mTvLiveCollectnum; //收藏数
    @Bind(R.id.iv_live_collect)
    ImageView mIvLiveCollect; //收藏图片
    @Bind(R.id.relate_live_collectitle)
    RelativeLayout mRelateLiveCollectitle; //标题的后的收藏布局
    @Bind(R.id.tv_live_kongloding)
    TextView mTvLiveKongloding;
    @Bind(R.id.linear_live_sum)
    LinearLayout linear_live_sum;
    //viewpage
    @Bind(R.id.linearlayout_viewpage_options)
    LinearLayout mViewpageOptions;
    @Bind(R.id.tv_announcement_line)
    TextView mTvAnnouncementLine; //公告下面的横线
    @Bind(R.id.tv_comment_line)
    TextView mTvCommentLine; //留言下面的横线
    @Bind(R.id.iv_sound_switches)
    ImageView mIvSoundSwitch; //声音开关
    @Bind(R.id.tv_screen_capture)
    TextView mTvScreen;//截屏提示
    @Bind(R.id.tv_offline_tipe)
    TextView mOfflineTipe;//离线提示
    @Bind(R.id.linear_live_line)
    LinearLayout mLine;
    @Bind(R.id.rv_live)
    RelativeLayout mRvLive;
    @Bind(R.id.tv_stream_switches)
    TextView mTvStreamSwitches; //流畅高清开关
    @Bind(R.id.fab_live_comment)
    FloatingActionButton mFabBtComment;
    @Bind(R.id.cdv_name_title)
    CardView mNameTitle;
    @Bind(R.id.cdv_options_title)
    CardView mOptionsTitle;
    @Inject
    public LivePresenter mLivePresenter;
    public static final String KEY = "Key";
    /**
     * The two tab views taken from mViewpageOptions. Index 0 is comments and 1 is announcements,
     * matching the page order initPageAdapter adds.
     */
    private TextView[] options;
    private PopupWindow popupWindow;
    private PopupWindow cameraWindow;
    private ViewPager viewPager;
    private List<Camera> mCameras;
    private MyPagerAdapter mAdapter;
    private ArrayList<View> views;
    /**
     * Index of the tab currently disabled as the selected one; setCurDot keeps exactly one of the
     * two disabled.
     */
    private int currentIndex;
    /**
     * Comment page number sent to the presenter. Refresh resets it to 0, load-more raises it by
     * one, and errorData steps it back after a failed later page. setCommentsData clears the list
     * only when it is 0.
     */
    private int number = 0;
    /**
     * While this is false, showControler(false) runs the out animation; when true it leaves the
     * controls shown.
     */
    private boolean isOpenPop = false;
    /**
     * refreshView turns this false when the live has no webcams; onCameraLogin then skips
     * resetting the overlay so the camera-missing tip stays.
     */
    private boolean isPublicCamera = true; //摄像头是不是公共的
    /**
     * Set true once the current camera has finished buffering. Together with mSelectCameraPos it
     * lets a tap on the camera already playing be ignored.
     */
    private boolean mTagCamera = false;
    private CameraAdapter mCameraAdapter;
    private Dialog mCameraDialog;
    private Dialog mCommentDialog;
    /**
     * Position in mCameras of the last camera picked. The password request and the highlight in
     * the camera list both read it.
     */
    private int mSelectCameraPos;
    private GestureDetector mGestureDetector;
    /**
     * 摄像头密码错误的动画
     */
    public Animation mCameraPasswordErrorAnimation;
    public LinearLayout mCameraPasswordErrorLinear;
    public Dialog mCameraPasswordDialog;//摄像头密码
    EditText mEditLivePasswordcamera;
    ImageView mIvLivePwNumber1;
    ImageView mIvLivePwNumber2;
    ImageView mIvLivePwNumber3;
    ImageView mIvLivePwNumber4;
    private Live mLive;
    private Long mPid;
    private List<Comment> mListItems;
    private CommentAdapter mCommentAdapter;
    private TextView mNodata;
    private TextView mTvAnnouncement;
    private PopupWindow window;
    /**
     * Serial of the camera to play; onDeviceStatusChanged ignores reports for any other device.
     */
    public String mSerialNum = null;
    /**
     * Device from the last matching status report. playRealMedia and the delayed login step do
     * nothing while it is null.
     */
    private FunDevice mFunDevice = null;
    private final FunDevType mCurrDevType = FunDevType.EE_DEV_SMALLEYE;
    /**
     * Handler message that runs the login or config step one second after an online status report.
     */
    private final int MESSAGE_DELAY_FINISH = 0x100;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Set once the SystemInfo config has been received; onResume restarts playback only after
     * that.
     */
    private boolean mCanToPlay = false;
    XRecyclerView mXRecyclerView;
    private final int MESSAGE_TOAST_SCREENSHOT_PREVIEW = 0x103; //视频截屏
    /**
     * 评论加载回调接口
     */
    private XRecyclerView.LoadingListener mLoadingListener;
    private boolean isFavorite;
    private int mSoundIcon = R.mipmap.volume_off; //声音开关图标
    /**
     * Toggled by changPopState and cleared when the stream popup is dismissed, so the next tap
     * opens it again.
     */
    private boolean isOpenPopwindow = false;
    private boolean isOpenPopCamera = false;


    /**
     * Order matters here. The login type and listener registration come first so status callbacks
     * reach this activity. setPid must precede initData, which requests the Live by that id.
     * initPageAdapter creates mCommentLayout, which initView needs, and initView assigns
     * mFunVideoView before its listeners are set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FunSupport.getInstance().setLoginType(FunLoginType.LOGIN_BY_LOCAL);
        FunSupport.getInstance().registerOnFunDeviceListener(this);
        setPid();
        initData();
        initPageAdapter();
        initView();
        initPageTitle();
        addComment();
        mFunVideoView.setOnPreparedListener(this);
        mFunVideoView.setOnErrorListener(this);
        mFunVideoView.setOnInfoListener(this);
        //设置可打印日志
        MobclickAgent.setDebugMode(true);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    /**
     * mLivePresenter is set only by this injection, so initData and the comment loaders depend on
     * it having run.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerLiveComponent.builder()
                .appComponent(appComponent)
                .liveModule(new LiveModule(this))
                .build()
                .inject(this);
    }

    /**
     * 初始化XView组件
     */
    private void initView() {
        initLiveCamera();
        //手势
        mGestureDetector = new GestureDetector(this, new MyGestureListener());
        // Found inside the inflated comment page, not in the activity layout.
        mXRecyclerView = (XRecyclerView) mCommentLayout.findViewById(R.id.live_recycleview);
        mListItems = new ArrayList<Comment>();
        mCommentAdapter = new CommentAdapter(this, mListItems);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setRefreshProgressStyle(-1);
        mXRecyclerView.setLoadingMoreProgressStyle(25);
        mXRecyclerView.setLayoutManager(mLinearLayoutManager);
        //下拉更多回调接口
        mLoadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                number = 0;
                mLivePresenter.userCommentList(mPid, number);
            }

            @Override
            public void onLoadMore() {
                number++;
                mLivePresenter.userCommentList(mPid, number);
            }
        };
        mXRecyclerView.setLoadingListener(mLoadingListener);
        mXRecyclerView.setAdapter(mCommentAdapter);
        // Called after the listener and adapter are attached, so the initial refresh has a
        // listener to call and an adapter to fill.
        mXRecyclerView.setRefreshing(true);
        //摄像头
        mCameraAdapter = new CameraAdapter(this, mCameras);
        initCameraPasswordDialog();
    }

    /**
     * 添加评论
     */
    private void addComment() {
        mFabBtComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(LiveActivity.this)
                        .title("亲，给个评论吧^_^")
                        .negativeText("取消")
                        .inputRangeRes(0, 120, R.color.red)
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .input("请输入评论", "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                // TextUtils.isEmpty treats null and "" alike, so neither reaches
                                // the presenter.
                                if (!TextUtils.isEmpty(input)) {
                                    mLivePresenter.userAddComment(mPid, String.valueOf(input));
                                } else {
                                    mLoadingDialog.show(LiveActivity.this, false, "请输入您要发送消息");
                                }
                            }
                        }).show();
            }
        });
    }

    /**
     * 初始化页面
     */
    private void initPageAdapter() {
        views = new ArrayList<View>();
        mCommentLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.live_comment_viewpage, null).findViewById(R.id.linear_comment);
        mAnnouncementLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.live_announcement, null).findViewById(R.id.linear_announcement);
        views.add(mCommentLayout);
        views.add(mAnnouncementLayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager_live);
        mAdapter = new MyPagerAdapter(views);
        mTvAnnouncement = (TextView) mAnnouncementLayout.findViewById(R.id.tv_announcement_content);
        mNodata = (TextView) mAnnouncementLayout.findViewById(R.id.tv_announcement_nodata);
    }

    private void initPageTitle() {
        viewPager.setAdapter(mAdapter);
        viewPager.setOnPageChangeListener(this);
        initOptions();
    }

    /**
     * 公告内容
     */
    private void initAnnouncement() {
        if (mLive.getBillboard() == null) {
            mTvAnnouncement.setVisibility(View.GONE);
            mNodata.setVisibility(View.VISIBLE);
        } else {
            mTvAnnouncement.setVisibility(View.VISIBLE);
            mTvAnnouncement.setText(mLive.getBillboard());
            mNodata.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the first two children of mViewpageOptions as tabs; each tab's tag is its page index.
     * Tab 0 starts disabled and highlighted as the selected one.
     */
    private void initOptions() {
        options = new TextView[2];
        for (int i = 0; i < 2; i++) {
            options[i] = (TextView) mViewpageOptions.getChildAt(i);
            options[i].setEnabled(true);
            options[i].setOnClickListener(this);
            options[i].setTag(i);
        }
        currentIndex = 0;
        options[currentIndex].setEnabled(false);
        options[currentIndex].setTextColor(Color.parseColor("#FF00BFA6"));
    }

    /**
     * 展示直播数据
     */
    private void initData() {
        mLivePresenter.showLive(mPid);
    }

    public void setLive(Live live) {
        this.mLive = live;
    }

    /**
     * Reads the "pid" long extra. getExtras must return a Bundle, and a missing key yields 0.
     */
    private void setPid() {
        mPid = getIntent().getExtras().getLong("pid");
    }

    public Long getPid() {
        return mPid;
    }

    /**
     * Adds a footer marking the end of the comment list.
     */
    public void lastComment() {
        View footView = LayoutInflater.from(this).inflate(R.layout.foot_view_last_comment, null);
        mXRecyclerView.addFootView(footView);
    }

    /**
     * Page 0 replaces the list and later pages append. For example, number 2 with five comments
     * adds them after the ones already shown. refreshUi has to follow to redraw.
     */
    public void setCommentsData(List<Comment> comments) {
        if (number == 0) {
            mListItems.clear();
        }
        mListItems.addAll(comments);
    }

    /**
     * Replaces the whole list whatever the current page number.
     */
    public void setListItems(List<Comment> listItems) {
        mListItems.clear();
        mListItems.addAll(listItems);
    }

    /**
     * Ends a pull-to-refresh as well as redrawing, which is why errorData also calls it.
     */
    public void refreshUi() {
        mCommentAdapter.notifyDataSetChanged();
        mXRecyclerView.refreshComplete();
    }

    public void loadMoreComplete() {
        mXRecyclerView.loadMoreComplete();
    }

    /**
     * A failed later page steps number back, so the next load-more asks for that page again.
     */
    public void errorData(Throwable throwable) {
        if (number != 0) {
            number -= 1;
        }
        refreshUi();
        loadMoreComplete();
    }

    /**
     * Does nothing until setLive has stored a Live.
     */
    public void refreshView() {
        if (mLive != null) {
            //直播开始时的观看次数
            mTvLiveWatchnum.setText(mLive.getViewingNum());
            mTvLiveCollectnum.setText(mLive.getFavoriteNum());
            mTvMiddleTitle.setText(mLive.getName());
            // isFavorite is set together with the icon so the next favorite tap knows whether to
            // add or cancel.
            if ("1".equals(mLive.getIsFavorite())) {
                isFavorite = true;
                mIvLiveCollect.setImageResource(R.mipmap.collect);
            } else {
                mIvLiveCollect.setImageResource(R.mipmap.nocollect);
                isFavorite = false;
            }
            //摄像头
            mCameras = new ArrayList<>();
            // The first camera whose type is "0" supplies the serial to play. Type "1" cameras go
            // through the password dialog instead, so with no type-"0" camera, mSerialNum keeps
            // its earlier value and onCameraLogin requests no status while it is null.
            if (mLive.getWebcams().size() != 0) {
                mCameras = mLive.getWebcams();  //总的摄像头
                for (Camera camera : mCameras) {
                    if ("0".equals(camera.getType())) {
                        mSerialNum = camera.getSerialNum();  //获取单个摄像头
                        break;
                    }
                }
            } else {
                // With no webcams, the live is marked as having no public camera and the camera
                // tip replaces the connecting tip.
                isPublicCamera = false;
                mTvLiveCameratipe.setVisibility(View.VISIBLE);
                mTvLiveTipe.setVisibility(View.GONE);
            }
            initAnnouncement();
        }
    }


    /**
     * Handles clicks from the views the binder wires, by id. After any of them, setControlerGone
     * restarts the three-second timer that hides the video controls.
     */
    @Override
    @OnClick({R.id.funVideoView, R.id.catpureiv, R.id.tv_live_back, R.id.bt_live_connect, R.id.iv_live_collect, R.id.iv_sound_switches, R.id.lv_camera_switch, R.id.iv_full_screen, R.id.tv_stream_switches, R.id.controler, R.id.tv_live_commenttittle, R.id.tv_live_announcement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.funVideoView:
                //视屏单击屏幕时调用
                if (mFunVideoView.isPlaying()) {
                    if (mControler.getVisibility() == View.VISIBLE) {
                        showControler(false);
                    } else {
                        showControler(true);
                    }
                }
                break;
            case R.id.catpureiv: //截屏
                tryToCapture();
                break;
            case R.id.tv_live_back: //返回
                // In landscape, back only returns to portrait. In portrait it logs the device out,
                // stops playback and closes the screen.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    requestDeviceLogout();
                    stopMedia();
                    finish();
                }
                break;
            case R.id.bt_live_connect:   //连接
                // Puts the overlay back into the loading state and starts the status and login
                // sequence again.
                initConnectView(false);
                onCameraLogin();
                break;
            case R.id.lv_camera_switch: //摄像头
                mCameraAdapter.setItems(mCameras);
                changPopCarmera(view);
                break;
            case R.id.iv_full_screen:  //设置全屏竖屏转换
                ScreenUtils.ScreenLandPort(this);
                break;
            case R.id.iv_live_collect: //收藏
                if (isFavorite) {
                    mLivePresenter.userCancelFavorite(mPid);
                } else {
                    mLivePresenter.userAddFavorite(mPid);
                }
                break;
            case R.id.tv_live_commenttittle:
                // Tab views carry their page index as an Integer tag. If onPageSelected has
                // already moved the tab during setCurView, setCurDot returns early because
                // currentIndex already matches.
                int tagCommenttiltle = (Integer) view.getTag();
                setCurView(tagCommenttiltle);
                setCurDot(tagCommenttiltle);
                break;
            case R.id.tv_live_announcement:
                int tagAnnouncement = (Integer) view.getTag();
                setCurView(tagAnnouncement);
                setCurDot(tagAnnouncement);
                break;
            case R.id.tv_stream_switches:  //流畅 。。。 切换
                changPopState(view);
                break;
        }
        setControlerGone();
    }

    /**
     * 摄像头的切换功能
     *
     * @param view
     */
    private void changPopCarmera(View view) {
        isOpenPopCamera = !isOpenPopCamera;
        if (isOpenPopCamera) {  //摄像头弹出框展示
            showCameraWindow(view);
        } else {  //隐藏
            mLvCameraSwitch.setBackgroundColor(Color.parseColor("#00000000"));
            if (cameraWindow != null) {
                cameraWindow.dismiss();
            }
        }
    }


    /**
     * 摄像头
     */
    private void showCameraWindow(View view) {
        mTvLiveCameraName.setTextColor(Color.parseColor("#DE000000"));
        mLvCameraSwitch.setBackgroundColor(Color.parseColor("#FFFAFAFA"));
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.pop_camera_switch, null);
        ListView listview = (ListView) relativeLayout.findViewById(R.id.listview_camera);
        listview.setAdapter(mCameraAdapter);
        cameraWindow = new PopupWindow(view);
        cameraWindow.setWidth(getResources().getDimensionPixelSize(R.dimen.camera_pop_width));
        cameraWindow.setHeight(getResources().getDimensionPixelSize(R.dimen.camera_pop_height));
        // A background drawable is set so that outside touches can dismiss the popup.
        cameraWindow.setBackgroundDrawable(getDrawable(mRvLive));
        cameraWindow.setOutsideTouchable(true);
        cameraWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isOpenPopCamera = false;
                mLvCameraSwitch.setBackgroundColor(Color.parseColor("#00000000"));
                mTvLiveCameraName.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        cameraWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        cameraWindow.setFocusable(true);
        cameraWindow.setContentView(relativeLayout);
        cameraWindow.showAsDropDown(view, 1, 0);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cameraWindow.dismiss();
                mLvCameraSwitch.setBackgroundColor(Color.parseColor("#00000000"));
                cameraWindow = null;
                //镜头切换时，界面必须改为竖屏
                ScreenUtils.ScreenPort(LiveActivity.this);
                // A pick is skipped only when it is the camera already selected and that camera
                // has buffered. Example: with camera 2 playing after buffering, tapping camera 2
                // does nothing, while tapping camera 1 switches.
                if (!mTagCamera || position != mSelectCameraPos) {
                    mTvLiveCameraName.setTextColor(Color.parseColor("#DE000000"));
                    mTvLiveCameraName.setText(mLive.getWebcams().get(position).getName());
                    mTagCamera = false;
                    mSelectCameraPos = position;
                    // Type "1" cameras open the cleared password dialog, which asks the presenter
                    // to play once four characters are typed. Other cameras take their serial,
                    // stop the current stream and log in directly.
                    String type = mCameras.get(position).getType();
                    if ("1".equals(type)) {
                        hideCameraPasswordIput();
                        mCameraPasswordDialog.show();
                    } else {
                        mSerialNum = mCameras.get(position).getSerialNum(); //获取序列号
                        stopMedia();
                        onCameraLogin();
                    }
                }
            }
        });
    }

    /**
     * 流畅||高清
     */
    public void changPopState(View v) {
        isOpenPopwindow = !isOpenPopwindow;
        if (isOpenPopwindow) {
            mTvStreamSwitches.setVisibility(View.GONE);
            showWindow(v);
        } else {
            if (window != null) {
                mTvStreamSwitches.setVisibility(View.VISIBLE);
                window.dismiss();
            }
        }
    }

    /**
     * The window and its list are built once and reused; later calls only reset the background,
     * focus and dismiss listener before showing it again.
     */
    public void showWindow(final View parent) {
        if (window == null) {
            LayoutInflater lay = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = lay.inflate(R.layout.pop, null);
            ListView list = (ListView) v.findViewById(R.id.pop_list);
            SimpleAdapter adapter = new SimpleAdapter(this, CreateData(),
                    R.layout.pop_list_item, new String[]{KEY},
                    new int[]{R.id.list_title});
            list.setAdapter(adapter);
            list.setItemsCanFocus(false);
            list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            list.setOnItemClickListener(listClickListener);
            int x = (int) getResources().getDimension(R.dimen.staramWidth);
            int y = (int) getResources().getDimension(R.dimen.streamHeight);
            window = new PopupWindow(v, x, y);
        }
        window.setBackgroundDrawable(getDrawable(mRvLive));
        window.setFocusable(true);
        window.setOutsideTouchable(false);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isOpenPopwindow = false;
                mTvStreamSwitches.setVisibility(View.VISIBLE);
            }
        });
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        window.update();
        // NO_GRAVITY places the popup by absolute screen coordinates. Its bottom lines up with the
        // switch's bottom: a switch at y=800 and 60 px high with a 200 px window puts the top at
        // 660 and the bottom at 860.
        window.showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1] + mTvStreamSwitches.getHeight() - window.getHeight());
    }

    /**
     * Backing list for the stream menu. CreateData appends two entries to it per call, and
     * showWindow calls CreateData only while building the window.
     */
    ArrayList<Map<String, Object>> items = new ArrayList<Map<String, Object>>();

    /**
     * Position 0 is the high-definition entry and position 1 the smooth one, the order the click
     * listener relies on to choose the main or secondary stream.
     */
    public ArrayList<Map<String, Object>> CreateData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(KEY, "高清");
        items.add(map);
        map = new HashMap<>();
        map.put(KEY, "流畅");
        items.add(map);
        return items;
    }

    /**
     * 弹出框helper
     */
    private Drawable getDrawable(RelativeLayout rl_pop_top) {
        ShapeDrawable bgdrawable = new ShapeDrawable(new OvalShape());
        bgdrawable.getPaint().setColor(rl_pop_top.getResources().getColor(android.R.color.transparent));
        return bgdrawable;
    }

    private int mStreamPos = -1;
    /**
     * 高清回调
     */
    AdapterView.OnItemClickListener listClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) parent.getItemAtPosition(position);
            Toast.makeText(LiveActivity.this, "" + map.get(KEY), Toast.LENGTH_SHORT).show();
            TextView Gaoqing = (TextView) parent.getChildAt(0).findViewById(R.id.list_title);
            TextView lanqing = (TextView) parent.getChildAt(1).findViewById(R.id.list_title);
            switch (position) {
                case 0:
                    Gaoqing.setTextColor(Color.parseColor("#FFFF5722"));
                    lanqing.setTextColor(Color.parseColor("#FFFFFF"));
                    mFunVideoView.setStreamType(FunStreamType.STREAM_MAIN);
                    break;
                case 1:
                    Gaoqing.setTextColor(Color.parseColor("#FFFFFF"));
                    lanqing.setTextColor(Color.parseColor("#FFFF5722"));
                    mFunVideoView.setStreamType(FunStreamType.STREAM_SECONDARY);
                    break;
            }
            // setStreamType above has to come first, because playRealMedia restarts the view with
            // whatever type is currently set.
            playRealMedia();
            mTvStreamSwitches.setText(String.valueOf(map.get(KEY)));
            if (window != null) {
                mTvStreamSwitches.setVisibility(View.VISIBLE);
                window.dismiss();
            }
        }
    };


    /**
     * Capture works only during playback. On a non-empty path it shows the capture tip, and 500 ms
     * later the handler hides it and opens ScreenshotActivity with that path; an empty path does
     * nothing.
     */
    private void tryToCapture() {
        if (!mFunVideoView.isPlaying()) {
            mLoadingDialog.show(this, false, "视频在播放状态下，才能截图..");
        } else {
            String path = mFunVideoView.captureImage(null);
            if (!TextUtils.isEmpty(path)) {
                mTvScreen.setVisibility(View.VISIBLE);
                Message message = new Message();
                message.what = MESSAGE_TOAST_SCREENSHOT_PREVIEW;
                message.obj = path;
                mHandler.sendMessageDelayed(message, 500);
            }
        }
    }

    /**
     * Receives the new count after a cancel and keeps isFavorite in step with the icon, so the
     * next tap adds instead.
     */
    public void userCancelFavorite(String strNum) {
        mTvLiveCollectnum.setText(strNum);
        mIvLiveCollect.setImageResource(R.mipmap.nocollect);
        isFavorite = false;
    }

    public void userShowFavorites(String strNum) {
        mTvLiveCollectnum.setText(strNum);
        mIvLiveCollect.setImageResource(R.mipmap.collect);
        isFavorite = true;
    }

    private void initLiveCamera() {
        mFunVideoView = (FunVideoView) findViewById(R.id.funVideoView);
    }

    /**
     * 登陆摄像头
     */
    public void onCameraLogin() {
        if (isPublicCamera) {
            initConnectView(false);
        }
        if (mCameras != null && mSerialNum != null) {
            FunSupport.getInstance().requestDeviceStatus(mCurrDevType, mSerialNum);
        }
    }

    /**
     * Logs out only a device that has already reported status.
     */
    public void requestDeviceLogout() {
        if (mFunDevice != null) {
            FunSupport.getInstance().requestDeviceLogout(mFunDevice);
        }
    }

    /**
     * Stops the current stream and re-targets the view at the device serial, or at the Wi-Fi
     * gateway IP for a local device. setStreamType must run before this to take effect. Before
     * any device status has arrived it does nothing.
     */
    private void playRealMedia() {
        if (mFunDevice == null) {
            return;
        }
        // Stops first so the new device or stream type replaces the running stream.
        mFunVideoView.stopPlayback();
        initConnectView(false);
        if (mFunDevice.isRemote) {
            mFunVideoView.setRealDevice(mFunDevice.getDevSn());
        } else {
            String deviceIp = FunSupport.getInstance().getDeviceWifiManager().getGatewayIp();
            mFunVideoView.setRealDevice(deviceIp);
        }
        if (FunStreamType.STREAM_SECONDARY == mFunVideoView.getStreamType()) {
        } else {
        }
    }

    /**
     * Highlights the selected camera in the list; called from onInfo once buffering ends.
     */
    private void refreshCameraItem() {
        mCameraAdapter.setCameraNameColor(mSelectCameraPos);
        mCameraAdapter.notifyDataSetChanged();
    }

    /**
     * Built once in initView and reused for every password prompt. It is not cancelable, so it
     * closes only through its cancel button or from code. The text watcher mirrors the typed
     * length in four indicator images and sends the code once a fourth character arrives.
     */
    private void initCameraPasswordDialog() {
        mCameraPasswordDialog = new Dialog(this, R.style.cameradialog);
        mCameraPasswordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mCameraPasswordDialog.setContentView(R.layout.dialog_live_passwcarmera);
        mCameraPasswordDialog.setCancelable(false);
        mCameraPasswordErrorLinear = (LinearLayout) mCameraPasswordDialog.findViewById(R.id.linear_dialog_shake);
        mCameraPasswordErrorAnimation = AnimationUtils.loadAnimation(this, R.anim.shake); //回退动画
        mEditLivePasswordcamera = (EditText) mCameraPasswordDialog.findViewById(R.id.edit_live_passwordcamera);
        mIvLivePwNumber1 = (ImageView) mCameraPasswordDialog.findViewById(R.id.iv_live_pwNumber1);
        mIvLivePwNumber2 = (ImageView) mCameraPasswordDialog.findViewById(R.id.iv_live_pwNumber2);
        mIvLivePwNumber3 = (ImageView) mCameraPasswordDialog.findViewById(R.id.iv_live_pwNumber3);
        mIvLivePwNumber4 = (ImageView) mCameraPasswordDialog.findViewById(R.id.iv_live_pwNumber4);
        KeyBoardUtils.dialogKeyboadEdit(mEditLivePasswordcamera, mCameraPasswordDialog, this);
        mCameraPasswordDialog.findViewById(R.id.cdv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves all four indicators visible; hideCameraPasswordIput resets them
                // and the text before the dialog is shown again.
                mCameraPasswordDialog.dismiss();
                showCameraPasswordIput();
            }
        });
        mEditLivePasswordcamera.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length 0 hides all four indicators; length n shows indicator n and hides those
                // after it, relying on the earlier ones being shown as characters are typed in
                // order. Example: deleting from three characters to one hides indicators 2 to 4.
                if (s.length() == 0) {
                    mIvLivePwNumber1.setVisibility(View.GONE);
                    mIvLivePwNumber2.setVisibility(View.GONE);
                    mIvLivePwNumber3.setVisibility(View.GONE);
                    mIvLivePwNumber4.setVisibility(View.GONE);
                }
                if (s.length() == 1) {
                    mIvLivePwNumber1.setVisibility(View.VISIBLE);
                    mIvLivePwNumber2.setVisibility(View.GONE);
                    mIvLivePwNumber3.setVisibility(View.GONE);
                    mIvLivePwNumber4.setVisibility(View.GONE);
                }
                if (s.length() == 2) {
                    mIvLivePwNumber2.setVisibility(View.VISIBLE);
                    mIvLivePwNumber3.setVisibility(View.GONE);
                    mIvLivePwNumber4.setVisibility(View.GONE);
                }
                if (s.length() == 3) {
                    mIvLivePwNumber3.setVisibility(View.VISIBLE);
                    mIvLivePwNumber4.setVisibility(View.GONE);
                }
                if (s.length() == 4) {
                    mIvLivePwNumber4.setVisibility(View.VISIBLE);
                    // Sends the code for the selected webcam's id, so mSelectCameraPos must
                    // already point at the camera chosen in the popup.
                    mLivePresenter.playWebcam(mLive.getWebcams().get(mSelectCameraPos).getId(), String.valueOf(s));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void showCameraPasswordIput() {
        mIvLivePwNumber1.setVisibility(View.VISIBLE);
        mIvLivePwNumber2.setVisibility(View.VISIBLE);
        mIvLivePwNumber3.setVisibility(View.VISIBLE);
        mIvLivePwNumber4.setVisibility(View.VISIBLE);
    }

    public void hideCameraPasswordIput() {
        mIvLivePwNumber1.setVisibility(View.GONE);
        mIvLivePwNumber2.setVisibility(View.GONE);
        mIvLivePwNumber3.setVisibility(View.GONE);
        mIvLivePwNumber4.setVisibility(View.GONE);
        // Clearing the text fires the watcher with length 0, which hides the indicators again.
        mEditLivePasswordcamera.setText("");
    }

    /**
     * With flag false, shows the connecting tip and an animated loader; with flag true, shows the
     * Wi-Fi tip and reconnect button and hides the tip and loader. Either way the offline tip and
     * capture icon are hidden.
     */
    private void initConnectView(boolean flag) {
        mOfflineTipe.setVisibility(View.GONE);
        mCatpureiv.setVisibility(View.GONE);
        int isVisibConnect = View.GONE;
        int isTipeVisib = View.VISIBLE;
        if (flag) {
            isVisibConnect = View.VISIBLE;
            isTipeVisib = View.GONE;
        }
        mTvLiveWIFI.setVisibility(isVisibConnect);
        mBtLiveConnect.setVisibility(isVisibConnect);
        mTvLiveTipe.setVisibility(isTipeVisib);
        // A new 100 by 100 px Wave drawable is built and started on each call and set as the
        // loader's left compound drawable.
        Wave wave = new Wave();   //加载视屏
        wave.setBounds(0, 0, 100, 100);
        wave.setColor(getResources().getColor(R.color.color_app));
        mLiveThreeBounceLoding.setCompoundDrawables(wave, null, null, null);
        wave.start();
        mLiveThreeBounceLoding.setVisibility(isTipeVisib);
    }

    /**
     * Playback restarts here only after a SystemInfo config has been seen, pairing with the
     * stopMedia in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mCanToPlay) {
            playRealMedia();
        }
        if (mFunVideoView != null) {
            mFunVideoView.resume();
        }
        NetUtils.isWifiConect(this);
        //友盟
        MobclickAgent.onPageStart("LiveActivity"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    /**
     * 横屏时返回键先切回竖屏
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity is not finished while in landscape.
        if (keyCode == KeyEvent.KEYCODE_BACK && getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 全屏代码实现
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //全屏||半全真
        FullScreen.fullScreen(newConfig,mRelateLiveCollectitle,getWindow(),mXRecyclerView,mViewpageOptions,viewPager,mIvFullScreen,mLine,mFabBtComment,mNameTitle,mOptionsTitle);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Both swipes and tab clicks end here. The underline and tab colors follow the page, then
     * setCurDot moves the disabled state.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            mTvAnnouncementLine.setVisibility(View.INVISIBLE);
            mTvCommentLine.setVisibility(View.VISIBLE);
            options[0].setTextColor(Color.parseColor("#FF00BFA6"));
            options[1].setTextColor(Color.parseColor("#8A000000"));
        } else {
            mTvAnnouncementLine.setVisibility(View.VISIBLE);
            mTvCommentLine.setVisibility(View.INVISIBLE);
            options[1].setTextColor(Color.parseColor("#FF00BFA6"));
            options[0].setTextColor(Color.parseColor("#8A000000"));
        }
        setCurDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 设置当前页面的标题色
     *
     * @param positon
     */
    private void setCurDot(int positon) {
        if (positon < 0 || positon > 1 || currentIndex == positon) {
            return;
        }
        options[positon].setEnabled(false);
        options[currentIndex].setEnabled(true);
        currentIndex = positon;
    }

    /**
     * 通过点击事件来切换当前的页面
     *
     * @param position
     */
    private void setCurView(int position) {
        if (position < 0 || position >= 2) {
            return;
        }
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onDeviceListChanged() {
    }

    /**
     * Only reports for mSerialNum count. When online, an unknown device type is filled in and the
     * login step is scheduled one second later. Any other status shows the offline tip and hides
     * the loader and connecting tip.
     */
    @Override
    public void onDeviceStatusChanged(FunDevice funDevice) {
        if (mSerialNum != null && mSerialNum.equals(funDevice.getDevSn())) {
            mFunDevice = funDevice;
            if (funDevice.devStatus == FunDevStatus.STATUS_ONLINE) {
                if (funDevice.devType == null || funDevice.devType == FunDevType.EE_DEV_UNKNOWN) {
                    funDevice.devType = mCurrDevType;
                }
                if (mHandler != null) {
                    // Any pending MESSAGE_DELAY_FINISH is dropped before posting a new one, so
                    // several online reports within one second start only one login pass.
                    mHandler.removeMessages(MESSAGE_DELAY_FINISH);
                    mHandler.sendEmptyMessageDelayed(MESSAGE_DELAY_FINISH, 1000);
                }
            } else {
                mOfflineTipe.setVisibility(View.VISIBLE);
                mLiveThreeBounceLoding.setVisibility(View.GONE);
                mTvLiveTipe.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDeviceAddedSuccess() {

    }

    @Override
    public void onDeviceAddedFailed(Integer errCode) {

    }

    @Override
    public void onDeviceRemovedSuccess() {

    }

    @Override
    public void onDeviceRemovedFailed(Integer errCode) {

    }

    @Override
    public void onAPDeviceListChanged() {

    }

    @Override
    public void onLanDeviceListChanged() {

    }

    /**
     * For either of these two extra codes it falls back to the secondary stream and restarts
     * playback. Every error is reported as handled by returning true.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (-210009 == extra || -210008 == extra) { //连接 播放出错
            if (mFunVideoView != null) {
                mFunVideoView.setStreamType(FunStreamType.STREAM_SECONDARY);
                playRealMedia();
            }
        }
        return true;
    }

    @Override
    public void onDeviceLoginSuccess(FunDevice funDevice) {
        // Logins for other devices are ignored by comparing ids. For ours it requests SystemInfo
        // and starts playing at once; the config callback then restarts playback.
        if (mFunDevice == null || funDevice == null){
            return;
        }else if (mFunDevice.getId() == funDevice.getId()) {
            FunSupport.getInstance().requestDeviceConfig(mFunDevice, "SystemInfo");
            playRealMedia();
        }
    }

    /**
     * Any login failure switches the overlay to the reconnect state.
     */
    @Override
    public void onDeviceLoginFailed(FunDevice funDevice, Integer errCode) {
        FunError.getErrorStr(errCode);
        initConnectView(true);
    }

    @Override
    public void onDeviceGetConfigSuccess(FunDevice funDevice, String configName, int nSeq) {
        // SystemInfo arriving marks the device as ready to play, which onResume also relies on.
        if ("SystemInfo".equals(configName)) {
            mCanToPlay = true;
            playRealMedia();
        }
    }

    @Override
    public void onDeviceGetConfigFailed(FunDevice funDevice, Integer errCode) {

    }

    @Override
    public void onDeviceSetConfigSuccess(FunDevice funDevice, String configName) {

    }

    @Override
    public void onDeviceSetConfigFailed(FunDevice funDevice, String configName, Integer errCode) {

    }

    @Override
    public void onDeviceChangeInfoSuccess(FunDevice funDevice) {

    }

    @Override
    public void onDeviceChangeInfoFailed(FunDevice funDevice, Integer errCode) {

    }

    @Override
    public void onDeviceOptionSuccess(FunDevice funDevice, String option) {

    }

    @Override
    public void onDeviceOptionFailed(FunDevice funDevice, String option, Integer errCode) {

    }

    @Override
    public void onDeviceFileListChanged(FunDevice funDevice) {

    }

    @Override
    public void onDeviceFileListChanged(FunDevice funDevice, H264_DVR_FILE_DATA[] datas) {

    }

    /**
     * Buffering start shows the loading overlay. Buffering end, each time it occurs, reports a
     * view through the presenter, marks the camera as playing, highlights it and clears the tips,
     * leaving the capture icon visible. Returning true marks the event as handled.
     */
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {      //开始缓冲
            initConnectView(false);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) { //视屏缓冲完成
            mCatpureiv.setVisibility(View.VISIBLE);
            mTagCamera = true;
            mLivePresenter.userAddViewingNum(mPid);
            refreshCameraItem();
            mTvLiveWIFI.setVisibility(View.GONE);
            mBtLiveConnect.setVisibility(View.GONE);
            mTvLiveTipe.setVisibility(View.GONE);
            mLiveThreeBounceLoding.setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    /**
     * 对屏幕事件进行监听
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            showControler(true);
            return true;
        }
    }

    /**
     * 视频控制管理
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_DELAY_FINISH:
                    // Sets the login name, password and serial on the reported device, then
                    // re-fetches it by id from FunSupport, and closes the screen if it is no
                    // longer known there. A device that is already logged in and connected goes
                    // straight to the SystemInfo request; otherwise the reconnect overlay shows
                    // while a login is requested.
                    if (mFunDevice != null) {
                        mFunDevice.loginName = "admin";
                        mFunDevice.loginPsw = "";
                        mFunDevice.devSn = mSerialNum;
                        int devId = mFunDevice.getId();
                        mFunDevice = FunSupport.getInstance().findDeviceById(devId);
                        if (mFunDevice == null) {
                            finish();
                            return;
                        }
                        if (mFunDevice.hasLogin() && mFunDevice.hasConnected()) {
                            FunSupport.getInstance().requestDeviceConfig(mFunDevice, "SystemInfo");
                        } else {
                            initConnectView(true);
                            FunSupport.getInstance().requestDeviceLogin(mFunDevice);
                        }
                    }
                    break;
                // Message 0 only re-posts itself every three seconds once something has sent it.
                case 0:
                    mHandler.sendEmptyMessageDelayed(0, 3 * 1000);
                    break;
                // Hides the controls; setControlerGone schedules this three seconds after each
                // click.
                case 1: //设置控制区域消失
                    showControler(false);
                    break;
                // Message 3 re-posts itself every two seconds until showControler(false) removes
                // it or onDestroy clears the queue.
                case 3:
                    mHandler.sendEmptyMessageDelayed(3, 2 * 1000);
                    break;
                // Posted by tryToCapture 500 ms after a successful capture, with the image path in
                // obj.
                case MESSAGE_TOAST_SCREENSHOT_PREVIEW: //视频截屏
                    mTvScreen.setVisibility(View.GONE);
                    String path = (String) msg.obj;
                    Intent intent = new Intent(LiveActivity.this, ScreenshotActivity.class);
                    intent.putExtra("path", path);
                    startActivity(intent);
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * 显示视屏区域控制
     *
     * @param show
     */
    void showControler(boolean show) {
        if (show) {
            mTopView.setVisibility(View.VISIBLE);
            mTitleBar.setVisibility(View.VISIBLE);
            mControler.setVisibility(View.VISIBLE);
            XmControler.startInAnimation(this,mTitleBar,mTopView,mControler);
        } else {
            if (!isOpenPop) {
                mHandler.removeMessages(3);
                XmControler.startOutAnimation(this,mTitleBar,mTopView,mControler);
            }
        }
    }

    /**
     * 控制时间 三秒
     */
    private void setControlerGone() {
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 3 * 1000);
        mHandler.sendEmptyMessageDelayed(3, 2 * 1000);
    }

    @Override
    protected void onPause() {
        // Playback stops on pause; onResume restarts it only after the config has been received.
        stopMedia();
        umLiveCount();
        super.onPause();
        NetUtils.isWifiConect(this);
        MobclickAgent.onPageEnd("LiveActivity"); //统计页面
        MobclickAgent.onPause(this);         //统计时长
    }

    /**
     * 统计进入直播用户次数
     */
    private void umLiveCount() {
        // 直播数据尚未加载时没有商户名可统计
        if (mLive == null) {
            return;
        }
        String phone = mUser.getPhone() + "SALT_PLACEHOLDER";
        String phoneMd5 = EncryptionMd5.getMD5(phone.getBytes());
        Map<String, String> map_value = new HashMap<>();
        map_value.put("merchant", mLive.getName());
        map_value.put("user", phoneMd5);
        MobclickAgent.onEvent(this, "merchant_live", map_value);
    }

    /**
     * Unregisters from FunSupport so status callbacks stop reaching this activity, and clears
     * every queued message, including the repeating 0 and 3 and any pending login step.
     */
    @Override
    protected void onDestroy() {
        stopMedia();
        FunSupport.getInstance().removeOnFunDeviceListener(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Stops both playback and any recording. Called from back, camera switch, pause and destroy;
     * does nothing before mFunVideoView is assigned.
     */
    public void stopMedia() {
        if (mFunVideoView != null) {
            mFunVideoView.stopPlayback();
            mFunVideoView.stopRecordVideo();
        }
    }
}
