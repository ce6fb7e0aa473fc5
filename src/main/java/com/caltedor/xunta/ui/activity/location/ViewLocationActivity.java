/*
 * Shows a friend's latest location on a Baidu map and lets the user pick a date for opening that
 * friend's movement path. initView prepares the map and sets the date fields to today. initData
 * asks the view model for the friend's most recent location, and the observer in initViewModel
 * centres the map on it and draws a single marker. The map view's lifecycle follows the activity's
 * resume, pause, save and destroy callbacks. year, month and date hold a 1-based month and are
 * shared by the date label, the date picker and the path jump.
 */
package com.caltedor.xunta.ui.activity.location;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.kongzue.dialog.v2.CustomDialog;
import com.caltedor.xunta.R;
import com.caltedor.xunta.base.BaseActivity;
import com.caltedor.xunta.bean.ViewPathBean;
import com.caltedor.xunta.net.res.FriendLastLocationRes;
import com.caltedor.xunta.net.res.QueryFriendRes;
import com.caltedor.xunta.ui.customerview.mypicker.DatePickerDialog;
import com.caltedor.xunta.ui.customerview.mypicker.DateUtil;
import com.caltedor.xunta.ui.viewmodel.MovingPathViewModel;
import com.caltedor.xunta.utils.JumpUtils;
import com.caltedor.xunta.utils.ToastUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ViewLocationActivity extends BaseActivity<MovingPathViewModel> {
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.bmapView)
    MapView bmapView;
    /**
     * Refers to the same view as bmapView, fetched again in initView; every map call goes through
     * this field.
     */
    private MapView mMapView = null;
    private BaiduMap mBaiduMap;
    /**
     * Both values stay 0.0 until a successful response arrives, so pressing iv_location before
     * then targets LatLng(0, 0).
     */
    private double latitude;
    private double longitude;
    /**
     * Injected from the intent. Its friend username drives both the location query and the path
     * jump.
     */
    QueryFriendRes.PageInfoBean.ListBean listBean;
    /**
     * month is 1-based (January = 1), unlike Calendar.MONTH.
     */
    private int year, month, date;
    private CustomDialog customDialog;
    private Dialog dateDialog;

    @Override
    protected int layoutId() {
        return R.layout.activity_view_location;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        updataToolbarBac();
        // 获取地图控件引用
        mMapView = findViewById(R.id.bmapView);
        // 开启地图的定位图层
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        //关闭室内地图
        mBaiduMap.setIndoorEnable(false);
        //设置地图为普通类型地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //地图相关操作
        mapConfig();
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Adds 1 because Calendar.MONTH is 0-based. For example, March comes back as 2, is stored
        // as 3 and is printed as 03.
        month = calendar.get(Calendar.MONTH) + 1;
        this.date = calendar.get(Calendar.DATE);
        // Locale.ENGLISH keeps ASCII digits in the yyyy-MM-dd label whatever the device locale is.
        tvTime.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d",
                year, month, this.date));
    }

    @Override
    protected void initData() {
        // listBean must already be injected at this point, since its username is the query key.
        viewModel.findRecentLocationRecord(listBean.getFriendUsername());
    }

    @Override
    protected void initViewModel() {
        viewModel.findFriendLocationLiveData.observe(this, response -> {
            if (response.isSuccess()) {
                FriendLastLocationRes.LocationRecordBean locationRecord = response.getData().getLocationRecord();
                // lon and lat arrive as strings. Double.valueOf throws on a null or non-numeric
                // value.
                longitude = Double.valueOf(locationRecord.getLon());
                latitude = Double.valueOf(locationRecord.getLat());
                currentLocation();
            } else {
                ToastUtils.showToast(response.getMessage());
            }
        });
    }

    //定位到当前位置
    private void currentLocation() {
        MapStatus.Builder builder = new MapStatus.Builder();
        // Animates to the stored point at zoom level 18, then redraws the marker at the same
        // point.
        builder.target(new LatLng(latitude, longitude)).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // The marker icon is rendered from an inflated layout. With a null root, the layout gets
        // no parent layout params.
        View marker = LayoutInflater.from(this).inflate(R.layout.map_other_market, null);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(marker);
        //在地图上添加Marker，并显示
        OverlayOptions option = new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .icon(bitmapDescriptor);
        //清空在地图添加过的图标
        mBaiduMap.clear();
        // The clear() call just before removes the earlier marker, so repeated calls always leave
        // exactly one marker.
        mBaiduMap.addOverlay(option);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view receives each of these activity lifecycle calls so it can pause, resume,
        // save and release its own state.
        mMapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mMapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    private void mapConfig() {
        // Treats the map view's second child as the zoom control and hides it only if it is an
        // ImageView or ZoomControls. showZoomControls(false) then turns the controls off as well.
        View zoom = mMapView.getChildAt(1);
        if (zoom != null && (zoom instanceof ImageView || zoom instanceof ZoomControls)) {
            zoom.setVisibility(View.INVISIBLE);
        }
        mMapView.showZoomControls(false);
    }

    /**
     * Multiplies by the screen density and rounds; for example, 10 dp at density 2.75 gives 27.5,
     * which rounds to 28 px.
     */
    public int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }


    @OnClick({R.id.iv_back, R.id.iv_location, R.id.ll_select_data, R.id.iv_query_path})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_location:
                currentLocation();
                break;
            case R.id.ll_select_data:
                // Passes the currently chosen date, so the picker opens on it.
                showDateDialog(DateUtil.getDateForString(String.format(Locale.ENGLISH, "%04d-%02d-%02d",
                        year, month, date)));
                break;
            case R.id.iv_query_path:
                // Hands the friend username and the chosen year, 1-based month and day to the path
                // screen.
                JumpUtils.goViewPath(new ViewPathBean(listBean.getFriendUsername(),
                        year, month, date));
                break;
            default:
                break;
        }
    }

    private void showDateDialog(List<Integer> date) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
                // dates[0..2] become year, month and day, and the label is rebuilt in the same
                // yyyy-MM-dd form.
                year = dates[0];
                month = dates[1];
                ViewLocationActivity.this.date = dates[2];
                tvTime.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d",
                        year, month, ViewLocationActivity.this.date));
            }

            @Override
            public void onCancel() {
            }
        })
                .setSelectYear(date.get(0))
                .setSelectMonth(date.get(1) - 1)
                .setSelectDay(date.get(2) - 1);
        // Caps the picker at today. The selection setters above turn month and day into 0-based
        // indexes by subtracting 1, so a month of 3 selects index 2.
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        dateDialog = builder.create();
        dateDialog.show();
    }

}
