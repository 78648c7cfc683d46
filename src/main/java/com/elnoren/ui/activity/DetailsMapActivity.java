/*
 * Shows a place from intent extras: three text views take the city, details and address, and a
 * parsed location centres the Baidu map with the location dot on it. The navigation button opens a
 * popup whose buttons route back into onClick. onClick builds a deep link for the chosen map app,
 * or shows a toast when that app is missing. Baidu links use the bd09ll point directly; Gaode and
 * Tencent links go through bd09ToGcj02 first. The MapView follows the activity lifecycle through
 * the forwarded calls at the end.
 */
package com.elnoren.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.elnoren.R;
import com.elnoren.common.base.BaseActivity;
import com.elnoren.common.widget.SelectMapviewPop;
import com.elnoren.di.component.AppComponent;

/**
 * The agency's place on the map, marked with the map's location layer. The navigation button
 * offers the Baidu, Gaode and Tencent map apps. Extras: "location" ("lng,lat", Baidu bd09ll), "mCity", "address", "details".
 */
public class DetailsMapActivity extends BaseActivity implements View.OnClickListener {

    MapView mMapView;
    BaiduMap mBaiduMap;
    SelectMapviewPop mMapviewPop;
    /** Null when the "location" extra is missing or not "lng,lat". */
    LatLng mLatLng;
    String mAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_map;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mAddress = intent.getStringExtra("address");
        String details = intent.getStringExtra("details");
        ((TextView) findViewById(R.id.tv_details_map_title)).setText(intent.getStringExtra("mCity"));
        ((TextView) findViewById(R.id.tv_details_map_details)).setText(details);
        ((TextView) findViewById(R.id.tv_details_map_address)).setText(mAddress);
        findViewById(R.id.tv_details_map_back).setOnClickListener(this);
        findViewById(R.id.btn_details_map_navigation).setOnClickListener(this);

        mMapView = (MapView) findViewById(R.id.details_map_view);
        mBaiduMap = mMapView.getMap();
        // parseLocation swaps the order: the extra has longitude first, while LatLng takes
        // latitude first.
        mLatLng = parseLocation(intent.getStringExtra("location"));
        if (mLatLng != null) {
            // The location layer serves as the place's marker.
            mBaiduMap.setMyLocationEnabled(true);
            mBaiduMap.setMyLocationData(new MyLocationData.Builder().latitude(mLatLng.latitude).longitude(mLatLng.longitude).build());
            MapStatus.Builder builder = new MapStatus.Builder();
            // Centres on the place. Without a location the map keeps its default view.
            builder.target(mLatLng).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    /**
     * Example: "116.40,39.91" splits into two parts and becomes LatLng(39.91, 116.40). "1,2,3",
     * text without a comma, and "a,1" (NumberFormatException) all give null. Spaces around either
     * number are trimmed.
     */
    static LatLng parseLocation(String location) {
        if (location == null) {
            return null;
        }
        String[] parts = location.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_details_map_back:
                finish();
                break;
            case R.id.btn_details_map_navigation:
                // A new popup is made on each click, with this activity as its click listener, so
                // its map buttons and cancel button come back to this method.
                mMapviewPop = new SelectMapviewPop(this, this);
                mMapviewPop.showAtLocation((View) findViewById(R.id.details_map_root), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.bt_baidu_mapview:
                mMapviewPop.dismiss();
                if (mLatLng != null) {
                    // Baidu takes the bd09ll point unchanged, and coord_type tells it which system
                    // the point uses.
                    navigate(Uri.parse("baidumap://map/direction?destination=latlng:" + mLatLng.latitude + "," + mLatLng.longitude
                            + "|name:" + mAddress + "&coord_type=bd09ll&mode=driving"), R.string.details_map_no_baidu);
                }
                break;
            case R.id.bt_gaode_mapview:
                mMapviewPop.dismiss();
                // With no location, the map buttons only close the popup.
                if (mLatLng != null) {
                    double[] gcj = bd09ToGcj02(mLatLng.latitude, mLatLng.longitude);
                    navigate(Uri.parse("androidamap://navi?sourceApplication=" + getPackageName() + "&poiname=" + mAddress
                            + "&lat=" + gcj[0] + "&lon=" + gcj[1] + "&dev=0&style=2"), R.string.details_map_no_gaode);
                }
                break;
            case R.id.bt_tenggxun_mapview:
                mMapviewPop.dismiss();
                if (mLatLng != null) {
                    double[] gcj = bd09ToGcj02(mLatLng.latitude, mLatLng.longitude);
                    navigate(Uri.parse("qqmap://map/routeplan?type=drive&to=" + mAddress + "&tocoord=" + gcj[0] + "," + gcj[1]
                            + "&referer=" + getPackageName()), R.string.details_map_no_tencent);
                }
                break;
            default: // cancelBtn
                mMapviewPop.dismiss();
                break;
        }
    }

    /**
     * If no installed app handles the link's scheme, startActivity throws
     * ActivityNotFoundException, and the given string resource is shown as a toast.
     */
    private void navigate(Uri uri, int notInstalledText) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, notInstalledText, Toast.LENGTH_SHORT).show();
        }
    }

    /** Gaode and Tencent take GCJ-02 coordinates; Baidu's bd09ll is offset from those. */
    static double[] bd09ToGcj02(double lat, double lng) {
        // Shifts the point, turns it into a radius z and an angle theta, nudges both, and converts
        // back. Index 0 is latitude and index 1 is longitude, which is the order the callers read.
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is told of each lifecycle step after super has run.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
