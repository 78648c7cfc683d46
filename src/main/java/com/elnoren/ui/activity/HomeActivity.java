/*
 * Drives the home screen: a Baidu map that tracks the device, a navigation drawer with a user
 * header, a bar of pop-up filter tabs, and a paged item list loaded through HomePresenter. The
 * filter state (district, city, sortStr, mCfid, geographic) and the page counter live in fields.
 * Each filter pick stores its value and starts a refresh, and the loading listener passes all of
 * them to indexList. Loaded pages come in through setData, refreshUi and errorData, and the
 * classification tab is built when getClassification is called. The area and sort tabs are built
 * only after the first location fix, through a delayed Handler message, so the area list can show
 * the current city.
 */
package com.elnoren.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elnoren.App;
import com.elnoren.R;
import com.elnoren.api.entity.Item;
import com.elnoren.api.entity.search.ConfigAreaSearch;
import com.elnoren.api.entity.search.ConfigsMessageSearch;
import com.elnoren.api.entity.search.ConfigsSearch;
import com.elnoren.common.Utils.ApkDownLoad;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.di.component.AppComponent;
import com.elnoren.di.component.DaggerHomeComponent;
import com.elnoren.di.module.HomeModule;
import com.elnoren.support.utils.StringUtils;
import com.elnoren.ui.adapter.HomeAdapter;
import com.elnoren.ui.presenter.HomePresenter;
import com.umeng.analytics.MobclickAgent;
import com.warmtel.expandtab.ExpandPopTabView;
import com.warmtel.expandtab.KeyValueBean;
import com.warmtel.expandtab.PopOneListView;
import com.warmtel.expandtab.PopTwoListView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeActivity extends BaseActivity {

    @Bind(R.id.iv_area_down)
    ImageView mIvAreaDown;
    @Bind(R.id.iv_default_down)
    ImageView mIvDefaultDown;
    @Bind(R.id.tv_mengban)
    TextView mTvMengban;
    @Bind(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_toolbar_right)
    TextView mTvToolbarRight;
    /**
     * Assigned in initDrawLayout. setUpProfileImage inflates the header into it, so it must run
     * after initDrawLayout.
     */
    private NavigationView mNavigationView;
    private ActionBarDrawerToggle mDrawerToggle;
    private XRecyclerView.LoadingListener mLoadingListener;
    private LinearLayoutManager mLinearLayoutManager;
    public HomeAdapter mAdapter;
    private List<Item> mListItems;
    /**
     * district and city are null until an area is picked. After a pick, one of them holds the
     * chosen text and the other is an empty string.
     */
    private String district = null;
    private String city = null;
    /**
     * Index of the last requested page. onRefresh resets it to 0, onLoadMore raises it before
     * asking, errorData steps it back after a failed later page, and setData clears the list only
     * when it is 0.
     */
    private int page = 0;
    /**
     * null means default order. Otherwise it holds the sort field chosen in the sort tab:
     * favoriteNum, viewingNum or location.
     */
    private String sortStr = null;
    /**
     * Passed to HomeAdapter at creation and not changed anywhere in this class.
     */
    private boolean type = false;
    @Bind(R.id.iv_classification_down)
    ImageView mIvClassificationDown;
    @Bind(R.id.relatelayout_default_sort)
    RelativeLayout mRvDefaultSort;
    @Bind(R.id.relatelayout_classification_sort)
    RelativeLayout mRvClassifionSort;
    @Bind(R.id.relatelayout_area)
    RelativeLayout mRvArea;
    @Bind(R.id.cardView_classification)
    CardView mCardViewClassification;
    @Bind(R.id.cardView_default_sort)
    CardView mCardViewDefault;
    @Bind(R.id.cardView_area)
    CardView mCardViewArea;

    @Inject
    public HomePresenter mHomePresenter;
    SimpleDraweeView mDraweeAvatar;
    ImageView mIvLoginRegist;
    TextView mTvLeftNickname;
    BaiduMap mBaiduMap;
    MapView mMapView;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    LocationClient mLocClient;
    /**
     * Key of the chosen classification entry, sent as a filter. It stays null until the user picks
     * one.
     */
    String mCfid = null;
    /**
     * Holds "longitude,latitude" from the latest fix and is sent with each list request.
     */
    String geographic = null;

    private List<KeyValueBean> mSortLists;
    private List<KeyValueBean> mFavorLists;
    private List<KeyValueBean> mClassificationsList;
    private List<KeyValueBean> mPriceLists;

    /**
     * Parallel lists: mChildrenListLists.get(i) holds the business circles of mParentLists.get(i).
     * Both are filled by setConfigsDatasArea and feed the two-level area tab.
     */
    private List<KeyValueBean> mParentLists = new ArrayList<>();
    private List<ArrayList<KeyValueBean>> mChildrenListLists = new ArrayList<>();

    private ExpandPopTabView expandTabView;
    public XRecyclerView mRecyclerView;

    /**
     * Receives location fixes, moves the map marker, stores the coordinates and address parts, and
     * posts message 0 for the Handler.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored, so the map and the stored address keep their previous values.
            if (location == null)
                return;
            // The direction is a fixed 100 and does not come from the fix.
            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(100).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // Only the first fix animates the camera to the device at zoom 18. Later fixes move
            // only the marker, so the user's panning is kept.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            geographic = location.getLongitude() + "," + location.getLatitude();
            // These overwrite the built-in defaults. A fix without an address can leave cityStr
            // null, which the Handler handles.
            provinceStr = location.getAddress().province;
            cityStr = location.getAddress().city;
            districtStr = location.getAddress().district;
            // Each fix posts this message 300 ms later. With a 1000 ms scan span this repeats
            // about every second, but the Handler acts only once.
            Message message = new Message();
            message.what = 0;
            mHandler.sendMessageDelayed(message, 300);
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Cleared after the first fix so the camera is centered only once.
     */
    boolean isFirstLoc = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(false);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;

        // The order matters: initDrawLayout assigns mNavigationView before setUpProfileImage uses
        // it, and the header views exist before initData may call showUserInfo.
        initBaiduMap();
        initDrawLayout();
        setUpProfileImage();
        initData();
        // intView ends by starting a refresh, which loads page 0.
        intView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerHomeComponent.builder().appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    /**
     * Asks the presenter for version info on each resume. The analytics page start and resume
     * calls pair with the page end and pause calls in onPause.
     */
    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
        mHomePresenter.ckeckVersionInfo();
        MobclickAgent.onPageStart("HomeActivity"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    /**
     * The location layer is switched off here, yet fixes are still pushed to the map with
     * setMyLocationData.
     */
    private void initBaiduMap() {
        //获取地图控件引用
        mMapView = (MapView) findViewById(R.id.baiduMapView);
        mBaiduMap = mMapView.getMap();
        //关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A fix is requested every 1000 ms, and with setIsNeedAddress the fix carries the
        // province, city and district that the listener reads.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * Fills the drawer header views. Each null check means a missing header view simply gets no
     * click handler.
     */
    private void setUpProfileImage() {
        View headerView = mNavigationView.inflateHeaderView(R.layout.navigation_header);
        mDraweeAvatar = (SimpleDraweeView) headerView.findViewById(R.id.left_avatar);
        mIvLoginRegist = (ImageView) headerView.findViewById(R.id.iv_login_regist);
        mTvLeftNickname = (TextView) headerView.findViewById(R.id.tv_left_nickname);
        if(mDraweeAvatar != null){
            mDraweeAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A guest is sent to login. A logged-in user opens UserInfoActivity with
                    // request code 1000, which onActivityResult checks.
                    if (!mUser.isLogin()) {
                        goToLogin();
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(HomeActivity.this, UserInfoActivity.class);
                        startActivityForResult(intent, 1000);
                    }
                    mDrawerLayout.closeDrawers();
                    // Marks the second menu item as checked whichever branch ran.
                    mNavigationView.getMenu().getItem(1).setChecked(true);
                }
            });
        }
        if(mIvLoginRegist != null){
            mIvLoginRegist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToLogin();
                }
            });
        }
    }

    /**
     * The watch and watch-list items require login and open the login screen for guests. The
     * setting item opens settings for anyone.
     */
    private void setupDrawerContent(final NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.relative_left_watch:
                        if (!mUser.isLogin()) {
                            goToLogin();
                        } else {
                            goToRecorder();
                        }
                        break;
                    case R.id.relate_left_watchlist:
                        if (!mUser.isLogin()) {
                            goToLogin();
                        } else {
                            goToWatchList();
                        }
                        break;
                    case R.id.relate_left_setting:
                        startActivity(new Intent(HomeActivity.this, SettingActivity.class));
                        break;
                    default:
                        break;
                }
                // Every selection, including an unknown id, is marked checked, closes the drawer
                // and is reported as handled.
                menuItem.setChecked(true);
                mDrawerLayout.closeDrawers();
                return true;
            }
        });
    }

    /**
     * Requests the classification list first, then sets up the search button, the toolbar, the
     * drawer toggle and the navigation view.
     */
    private void initDrawLayout() {
        mHomePresenter.getClassification();

        // The search view is made square, search_height on each side, with the search icon as its
        // background.
        mTvToolbarRight.setHeight(getResources().getDimensionPixelSize(R.dimen.search_height));
        mTvToolbarRight.setWidth(getResources().getDimensionPixelSize(R.dimen.search_height));
        mTvToolbarRight.setBackgroundResource(R.mipmap.search);

        expandTabView = (ExpandPopTabView) findViewById(R.id.home_expandtab_view);
        setSupportActionBar(mToolbar);
        // On every drawer state change it calls onExpandPopView on the filter bar and, for a
        // guest, resets the header to the guest view.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
                expandTabView.onExpandPopView();
                if(!mUser.isLogin()){
                    hideUserInfo();
                }
            }
        };
        mDrawerToggle.syncState();
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mNavigationView = (NavigationView) findViewById(R.id.navigation_view);
        mNavigationView.setItemTextColor(null);
        // A null tint list draws the menu icons in their own colors.
        mNavigationView.setItemIconTintList(null);
        setupDrawerContent(mNavigationView);
    }

    /**
     * Builds the list with its adapter, header and paging listener, then starts the first refresh.
     */
    public void intView() {
        // 设置数据
        mListItems = new ArrayList<>();
        mAdapter = new HomeAdapter(this, mListItems, type);
        mRecyclerView = (XRecyclerView) findViewById(R.id.home_recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置头部显示进度样式
        mRecyclerView.setRefreshProgressStyle(-1);
        // 设置底部加载更多进度样式
        mRecyclerView.setLoadingMoreProgressStyle(25);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        View headerView = LayoutInflater.from(this).inflate(R.layout.home_recycler_header, null);
        mRecyclerView.addHeaderView(headerView);
        // A refresh always asks for page 0 with the current filters. Load-more raises page first,
        // so after pages 0 and 1 the next call asks for 2.
        mLoadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                mHomePresenter.indexList(district, 0, sortStr, mCfid, geographic, city);
            }
            @Override
            public void onLoadMore() {
                page += 1;
                mHomePresenter.indexList(district, page, sortStr, mCfid, geographic, city);
            }
        };
        mRecyclerView.setLoadingListener(mLoadingListener);
        mRecyclerView.setAdapter(mAdapter);
        // Every filter callback also calls setRefreshing(true), which relies on it to reload
        // through onRefresh.
        mRecyclerView.setRefreshing(true);
    }

    /**
     * With a user whose avatar is null, the profile is fetched from the presenter. Otherwise the
     * stored user is shown at once.
     */
    private void initData() {
        if (mUser != null && mUser.getAvatar() == null) {
            mHomePresenter.userInfo();
        }else {
            showUserInfo();
        }
    }

    @OnClick({R.id.tv_toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_right:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Loads the sort lists from assets, then adds the classification tab with its default
     * selection.
     */
    public void getClassification(List<KeyValueBean> list) {
        mClassificationsList = new ArrayList<>();
        mClassificationsList = list;
        setConfigsDatas();
        addItem(mClassificationsList, expandTabView, "所有分类", "机构分类");
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
        MobclickAgent.onPageEnd("HomeActivity"); // 在 onPause 之前调用
        MobclickAgent.onPause(this);
    }

    /**
     * Runs only for request 1000 with result 1001. The avatar changes only when avatarValue is
     * present, and the nickname is always replaced.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == 1001) {
            String avatarValue = data.getStringExtra("avatarValue");
            if (avatarValue != null) {
                mDraweeAvatar.setImageURI(Uri.parse(avatarValue));
            }
            mTvLeftNickname.setText(data.getStringExtra("nickName"));
        }
    }

    public void goToWatchList() {
        startActivity(new Intent(this, WatchListActivity.class));
    }

    public void goToRecorder() {
        startActivity(new Intent(this, WatchRecorderActivity.class));
    }

    public void goToLogin() {
        startActivity(new Intent(this, UserEnterActivity.class));
    }

    /**
     * page 0 replaces the list and later pages append to it. The change is not drawn until
     * refreshUi notifies the adapter.
     */
    public void setData(List<Item> items) {
        if(page == 0){
            mListItems.clear();
        }
        mListItems.addAll(items);
    }

    /**
     * Also ends the pull-refresh spinner. Ending a load-more falls to errorData.
     */
    public void refreshUi() {
        mAdapter.notifyDataSetChanged();
        mRecyclerView.refreshComplete();
    }

    /**
     * A failed page 0 empties the list, so stale items are not left on screen. A failed later page
     * keeps what is loaded and steps page back, so the next load-more asks for that page again.
     */
    public void errorData(Throwable throwable) {
        if (page == 0) {
            mListItems.clear();
        } else {
            page -= 1;
        }
        mAdapter.notifyDataSetChanged();
        mRecyclerView.refreshComplete();
        // Both the refresh and the load-more indicators are ended, because either kind of request
        // may be the one that failed.
        mRecyclerView.loadMoreComplete();
    }

    /**
     * Builds the sort tab. The argument order (tab bar first) is what tells this overload apart
     * from the classification one.
     */
    public void addItem(final ExpandPopTabView expandTabView, final List<KeyValueBean> lists, final String defaultSelect, String defaultShowText) {
        PopOneListView popOneListView = new PopOneListView(this);
        popOneListView.setDefaultSelectByValue(defaultSelect);
        popOneListView.setCallBackAndData(lists, expandTabView, new PopOneListView.OnSelectListener() {
            @Override
            public void getValue(String key, String value) {
                Log.e("tag", "key :" + key + " ,value :" + value);
                // Each known label sets sortStr and refreshes from page 0. Any other value changes
                // nothing and triggers no reload.
                switch (value) {
                    case "默认排序":
                        sortStr = null;
                        mRecyclerView.setRefreshing(true);
                        break;
                    case "热门关注":
                        sortStr = "favoriteNum";
                        mRecyclerView.setRefreshing(true);
                        break;
                    case "热门浏览":
                        sortStr = "viewingNum";
                        mRecyclerView.setRefreshing(true);
                        break;
                    case "离我最近":
                        sortStr = "location";
                        mRecyclerView.setRefreshing(true);
                        break;
                }
            }
        });
        expandTabView.addItemToExpandTab(defaultShowText, popOneListView, mIvDefaultDown, mRvDefaultSort, mCardViewDefault);
    }

    /**
     * Builds the classification tab. The chosen key becomes mCfid and the list reloads from page
     * 0.
     */
    public void addItem(final List<KeyValueBean> lists, final ExpandPopTabView expandTabView, String defaultSelect, String defaultShowText) {
        PopOneListView popOneListView = new PopOneListView(this);
        popOneListView.setDefaultSelectByValue(defaultSelect);
        popOneListView.setCallBackAndData(expandTabView, lists, new PopOneListView.OnSelectListener() {
            @Override
            public void getValue(String key, String value) {
                Log.e("tag", "key :" + key + " ,value :" + value);
                mCfid = key;
                mRecyclerView.setRefreshing(true);
            }
        });
        expandTabView.addItemToExpandTab(defaultShowText, popOneListView, mIvClassificationDown, mRvClassifionSort, mCardViewClassification);
    }

    /**
     * Defaults used until a fix brings an address. The Handler also falls back to the same city
     * name when the fix has none.
     */
    private String provinceStr = "深圳市";
    private String districtStr = "深圳市";
    private String cityStr = "深圳市";
    /**
     * Guards the Handler so the area and sort tabs are built only once, although a location
     * message arrives about every second.
     */
    private boolean isFist = true;
    private boolean isLoction = false;

    /**
     * Runs on the main thread, after the 300 ms delay that each location fix posts.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    if (isFist) {
                        isFist = false;
                        // isLoction records whether a real city is known. setConfigsDatasArea uses
                        // it to decide whether to add the current-location entry.
                        if (cityStr == null) {
                            cityStr = "深圳市";
                            isLoction = false;
                        } else {
                            isLoction = true;
                        }
                        setConfigsDatasArea();
                        // The area tab starts with no selection and shows the city name. The sort
                        // tab is added right after it, defaulting to the default-order label.
                        addItem(expandTabView, mParentLists, mChildrenListLists, null, null, cityStr);
                        addItem(expandTabView, mFavorLists, "默认排序", "默认排序");
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Builds the two-level area tab. Choosing a top-level entry filters by city, and choosing a
     * business circle filters by district.
     */
    public void addItem(final ExpandPopTabView expandTabView, final List<KeyValueBean> parentLists, final List<ArrayList<KeyValueBean>> childrenListLists, String defaultParentSelect, String defaultChildSelect, String defaultShowText) {
        final PopTwoListView popTwoListView = new PopTwoListView(this);
        popTwoListView.setDefaultSelectByValue(defaultParentSelect, defaultChildSelect);
        popTwoListView.setCallBackAndData(expandTabView, parentLists, childrenListLists, new PopTwoListView.OnSelectListener() {
            @Override
            public void getValue(String showText, String parentKey, String childrenKey) {
                Log.e("tag", "showText :" + showText + " ,parentKey :" + parentKey + " ,childrenKey :" + childrenKey);
                // An empty parent key is rebuilt from the child key by turning every copy of its
                // last character into 0. For example, 4401 becomes 4400, and 4400 stays 4400.
                if (StringUtils.isStringNULL(parentKey)) {
                    parentKey = childrenKey.replace("" + childrenKey.charAt(childrenKey.length() - 1), "0");
                }
                if (showText.equals("请开启定位")) {
                    Toast.makeText(HomeActivity.this, "请开启定位", Toast.LENGTH_SHORT).show();
                }
                // Equal keys mean the pick is treated as a city. With the example above, 4400
                // gives a city filter and 4401 gives a district filter.
                if (parentKey.equals(childrenKey)) {
                    district = "";
                    city = showText;
                    mRecyclerView.setRefreshing(true);
                } else {
                    district = showText;
                    city = "";
                    mRecyclerView.setRefreshing(true);
                }
            }
        });
        expandTabView.addItemToExpandTab(defaultShowText, popTwoListView, mIvAreaDown, mRvArea, mCardViewArea);
    }

    /**
     * Shows the version and notes in a cancelable dialog. Confirming starts ApkDownLoad for the
     * given url, and cancelling does nothing.
     */
    public void updateDialog(final String url, String updataInfo, String version) {
        final AlertDialog.Builder updateDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        updateDialog.setTitle("版本更新" + " " + " V" + version);
        updateDialog.setMessage("\n" + updataInfo + "\n");
        updateDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                new ApkDownLoad(HomeActivity.this, url, "托儿家", "最新版本更新").execute();
            }
        });
        updateDialog.setCancelable(true);
        updateDialog.show();
    }

    /**
     * Reads the searchType asset as JSON with Gson and takes the sort list for both mSortLists and
     * mFavorLists. An IOException is only printed.
     */
    private void setConfigsDatas() {
        try {
            InputStream is = getAssets().open("searchType");
            String searchTypeJson = readStream(is);
            is.close();
            Gson gson = new Gson();
            ConfigsMessageSearch messageDTO = gson.fromJson(searchTypeJson, ConfigsMessageSearch.class);
            ConfigsSearch configsDTO = messageDTO.getInfo();
            mSortLists = configsDTO.getSortType();
            mFavorLists = configsDTO.getSortType();
            configsDTO.getCantonAndCircle();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the same asset as setConfigsDatas and also fills the area lists. It appends to
     * mParentLists and mChildrenListLists, so it runs once, behind the isFist guard.
     */
    private void setConfigsDatasArea() {
        try {
            InputStream is = getAssets().open("searchType");
            String searchTypeJson = readStream(is);
            is.close();
            Gson gson = new Gson();
            ConfigsMessageSearch messageDTO = gson.fromJson(searchTypeJson, ConfigsMessageSearch.class);
            ConfigsSearch configsDTO = messageDTO.getInfo();
            mPriceLists = configsDTO.getPriceType();
            mSortLists = configsDTO.getSortType();
            mFavorLists = configsDTO.getSortType();
            List<ConfigAreaSearch> configAreaListDTO = configsDTO.getCantonAndCircle();
            if (isLoction) {
                // The search starts at index 1 and uses the first entry whose name equals cityStr.
                // Entry 0 is then replaced by a copy with that city's key and circles, labelled
                // with the current-location prefix and the city name.
                for (int i = 1; i < configAreaListDTO.size(); i++) {
                    if (configAreaListDTO.get(i).getValue().equals(cityStr)) {
                        ConfigAreaSearch newCity = new ConfigAreaSearch();
                        ConfigAreaSearch tempCity = configAreaListDTO.get(i);
                        newCity.setKey(tempCity.getKey());
                        newCity.setValue("当前位置" + "(" + cityStr + ")");
                        newCity.setBusinessCircle(tempCity.getBusinessCircle());
                        configAreaListDTO.set(0, newCity);
                        break;
                    }
                }
            }
            // Each area adds one parent entry and one child list at the same index, which keeps
            // the two lists parallel.
            for (ConfigAreaSearch configAreaDTO : configAreaListDTO) {
                KeyValueBean keyValueBean = new KeyValueBean();
                keyValueBean.setKey(configAreaDTO.getKey());
                keyValueBean.setValue(configAreaDTO.getValue());
                mParentLists.add(keyValueBean);
                ArrayList<KeyValueBean> childrenLists = new ArrayList<>();
                for (KeyValueBean businessCircle : configAreaDTO.getBusinessCircle()) {
                    childrenLists.add(businessCircle);
                }
                mChildrenListLists.add(childrenLists);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the stream byte by byte and decodes it with the default charset. If a read fails, it
     * returns an empty string.
     */
    public String readStream(InputStream is) {
        String s = "";
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            int i = is.read();
            while (i != -1) {
                bo.write(i);
                i = is.read();
            }
            s = bo.toString();
        } catch (IOException e) {
        }
        return s;
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            doExitApp();
        }
        // The user is saved after every back press, whether it closed the drawer or went on to
        // exit.
        mSharedPrefHelper.setUser(mUser);
    }

    /**
     * Assumes the header views and mUser are set. The avatar is parsed from the user's avatar
     * string.
     */
    public void showUserInfo(){
        mIvLoginRegist.setVisibility(View.GONE);
        mDraweeAvatar.setImageURI(Uri.parse(mUser.getAvatar()));
        mTvLeftNickname.setText(mUser.getNickname());
    }

    public void hideUserInfo(){
        mIvLoginRegist.setVisibility(View.VISIBLE);
        mDraweeAvatar.setImageURI((Uri) null);
        mTvLeftNickname.setText("游客");
    }

    /**
     * Location updates are stopped before the map is destroyed, and the map is released before
     * super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        // 停止定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
        if (expandTabView != null) {
            expandTabView.onExpandPopView();
        }
    }

    /**
     * Time of the last back press that showed the exit hint. 0 means the first press always shows
     * it.
     */
    private long exitTime = 0;

    public void doExitApp() {
        // A second press within 2000 ms exits. For example, a press at 10000 ms shows the hint, a
        // press at 11500 ms calls finishAll, and a press at 12500 ms would show the hint again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(this, R.string.press_again_exit_app, Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            App appState = (App) getApplicationContext();
            appState.finishAll();
        }
    }

}
