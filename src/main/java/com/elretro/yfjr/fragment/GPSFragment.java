/*
 * Shows vehicle positions on a single Baidu map for one of two tabs, btn_hefei or btn_anqing,
 * fetching that tab's list from its own endpoint with an asynchronous OkGo POST. Each success
 * callback parses the JSON with fastjson, turns every record into a MarkerInfoUtil carrying a
 * multi-line description, and hands the list to addOverlay. addOverlay wipes the map, drops one
 * marker per entry with the description stored as extra info, centres on the last marker and
 * installs click listeners that show or hide a popup. baiduMap comes from createView, and the
 * lifecycle overrides forward resume, pause and destroy to the MapView.
 */
package com.elretro.yfjr.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseFragment;
import com.elretro.yfjr.bean.AQGPSBean;
import com.elretro.yfjr.bean.HFGPSBean;
import com.elretro.yfjr.bean.MarkerInfoUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Acts as its own click listener for the two tab buttons; the other tab's underline view is hidden
 * while one tab is selected.
 */
public class GPSFragment extends BaseFragment implements View.OnClickListener {
    LocationClient mLocationClient;
    @ViewInject(R.id.btn_hefei)
    Button btn_hefei;
    @ViewInject(R.id.btn_line1)
    Button btn_line1;
    @ViewInject(R.id.btn_anqing)
    Button btn_anqing;
    @ViewInject(R.id.btn_line2)
    Button btn_line2;
    private MapView mapView, mapView2;
    /**
     * Last parsed record list for the btn_hefei tab, emptied and refilled on each successful
     * response.
     */
    private List<HFGPSBean.DataListBean> hflists = new ArrayList<>();
    private List<AQGPSBean.ReturnDataBean> aqlists = new ArrayList<>();
    private BaiduMap baiduMap;
    private BitmapDescriptor bitmapDescriptor;
    private BaiduMap baiduMap2;
    private InfoWindow mInfoWindow;
    /**
     * Rebuilt from each successful Hefei response.
     */
    private List<MarkerInfoUtil> hfinfos = new ArrayList<>();
    /**
     * Markers for the btn_anqing tab, cleared and rebuilt in getAQData the same way hfinfos is.
     */
    private List<MarkerInfoUtil> aqinfos = new ArrayList<>();

    /**
     * Starts on the btn_hefei tab, matching the state the btn_hefei case of onClick sets, and
     * loads its data right away.
     */
    @Override
    public void init() {
        btn_hefei.setSelected(true);
        btn_line1.setVisibility(View.VISIBLE);
        btn_anqing.setSelected(false);
        btn_line2.setVisibility(View.INVISIBLE);
        btn_hefei.setOnClickListener(this);
        btn_anqing.setOnClickListener(this);

        getHFData();

    }

    private void getHFData() {
        try {
            // execute only queues the request; onSuccess runs after the response arrives, so this
            // try/catch does not cover exceptions thrown inside the callback.
            OkGo.post("https://www.fleet-demo.example/Special/GetGps").execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // addAll needs getDataList to return a non-null list, and the parsed bean
                    // itself must be non-null.
                    HFGPSBean hfgpsBean = JSON.parseObject(s, HFGPSBean.class);
                    List<HFGPSBean.DataListBean> dataList = hfgpsBean.getDataList();
                    hflists.clear();
                    hflists.addAll(dataList);

                    // Markers are rebuilt from each successful response.
                    hfinfos.clear();
                    for (int i = 0; i < hflists.size(); i++) {
                        HFGPSBean.DataListBean dataListBean = hflists.get(i);

                        //状态设置
                        boolean isOnline = dataListBean.isIsOnline();
                        // The boolean online flag maps to exactly one of two status labels.
                        String isOnline_str = null;
                        if (isOnline) {
                            isOnline_str = "在线";
                        } else {
                            isOnline_str = "离线";
                        }

                        StringBuilder stringBuilder = new StringBuilder();
                        // The text has three lines: a header, then number and status, then
                        // address. For example, num "A1" offline gives "信息\nA1，状态：离线\n地址："
                        // followed by the address.
                        stringBuilder.append("信息").append("\n").append(dataListBean.getNum()).append("，状态：").append(isOnline_str).append("\n地址：").append(dataListBean.getAddress());

                        Bundle bundle = new Bundle();
                        bundle.putString("info", stringBuilder.toString());
                        // getBlat and getBlng are passed through unchanged, and addOverlay uses
                        // them directly as map coordinates.
                        hfinfos.add(new MarkerInfoUtil(dataListBean.getBlat(), dataListBean.getBlng(), stringBuilder.toString()));

                    }
                    // Both tabs draw on the same map, so whichever response arrives last decides
                    // which markers are shown.
                    addOverlay(hfinfos);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter shadows the hfinfos field, and either tab's list is passed in here.
     */
    private void addOverlay(List<MarkerInfoUtil> hfinfos) {
        try {
            showLogoLoading();
            // Clearing first removes the other tab's markers and any popup, so only the passed
            // list is drawn.
            baiduMap.clear();
            // Ends up holding the last marker's position and stays null when the list is empty.
            LatLng latLng = null;
            // 构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.gps_car_big);
            for (MarkerInfoUtil info : hfinfos) {
                latLng = new LatLng(info.getLatitude(), info.getLongitude());

                // Every marker shares one icon descriptor and the same z-index of 9.
                OverlayOptions option = new MarkerOptions()
                        .position(latLng)
                        .icon(bitmap)
                        .zIndex(9);

            /*
             * 添加marker
             */
                Marker marker = (Marker) (baiduMap.addOverlay(option));

            /*
             * 使用bundle携带信息，当infowindow弹出时使用
             */
                Bundle bundle = new Bundle();
                // Stored under "info", the key the marker click listener reads back to fill the
                // popup.
                bundle.putString("info", info.getDesc());
                marker.setExtraInfo(bundle);
            }

            // 设置中心点(最后一个Marker的位置）
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
            // The map is centred on the last entry of the list, not on a fit of all markers.
            baiduMap.setMapStatus(msu);
            baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {


                @Override
                public boolean onMarkerClick(Marker marker) {
                    // 获取marker上的信息（使用getExtraInfo）
                    String info = marker.getExtraInfo().getString("info");
                    // 生成一个Button用于在地图中显示InfoWindow
                    Button button = new Button(mContext.getApplicationContext());
                    button.setBackgroundResource(R.mipmap.tc_bg);
                    button.setPadding(40, 0, 40, 0);
                    // The popup text sits in a Button with a fixed 650-pixel width and 40-pixel
                    // side padding, so long addresses wrap onto more lines.
                    button.setWidth(650);
                    button.setText(info);
                    button.setTextColor(Color.parseColor("#666666"));
                    button.setGravity(Gravity.CENTER_VERTICAL);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the popup closes it.
                            baiduMap.hideInfoWindow();
                        }
                    });

                    // 获取marker所在的经纬度
                    final LatLng ll = marker.getPosition();

                    // 创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
                    mInfoWindow = new InfoWindow(button, ll, -47);
                    // 显示InfoWindow
                    baiduMap.showInfoWindow(mInfoWindow);
                    // Returning true marks the marker click as handled.
                    return true;
                }
            });

            // A tap on empty map area also closes any open popup.
            baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

                @Override
                public void onMapClick(LatLng arg0) {
                    // 隐藏气泡

                    baiduMap.hideInfoWindow();
                }

                @Override
                public boolean onMapPoiClick(MapPoi arg0) {
                    // POI taps are left unhandled.
                    return false;
                }
            });

            dismissLogoLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * baiduMap is taken from the inflated MapView here, so addOverlay depends on this having run
     * first.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLocationClient = new LocationClient(getActivity());
        mLocationClient.registerLocationListener(new MyLocationListerer());

        View view = inflater.inflate(R.layout.gps, container, false);
        mapView = (MapView) view.findViewById(R.id.mapview);
        baiduMap = mapView.getMap();

        return view;
    }

    /**
     * The MapView is told about each resume, pause and destroy so it follows the fragment's
     * lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocationClient.stop();//停止定位,在fragment的onDestroy中
        mapView.onDestroy();
    }

    public class MyLocationListerer implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
        }
    }

    /**
     * Every tap re-fetches that tab's data, even when the tab is already selected.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_hefei:
                btn_hefei.setSelected(true);
                btn_line1.setVisibility(View.VISIBLE);
                btn_anqing.setSelected(false);
                btn_line2.setVisibility(View.INVISIBLE);
                getHFData();
                break;
            case R.id.btn_anqing:
                btn_hefei.setSelected(false);
                btn_line1.setVisibility(View.INVISIBLE);
                btn_anqing.setSelected(true);
                btn_line2.setVisibility(View.VISIBLE);
                getAQData();
                break;
        }
    }

    /**
     * Same flow as getHFData but for the btn_anqing endpoint, whose records carry a status code
     * and string coordinates.
     */
    private void getAQData() {
        try {
            OkGo.post("https://www.fleet-demo.example/Special/GetYiJiaYiGps").execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    AQGPSBean aqgpsBean = JSON.parseObject(s, AQGPSBean.class);
                    List<AQGPSBean.ReturnDataBean> returnData = aqgpsBean.getReturnData();
                    aqlists.clear();
                    aqlists.addAll(returnData);

                    // Rebuilt from each response, as the Hefei tab does.
                    aqinfos.clear();
                    for (int i = 0; i < aqlists.size(); i++) {

                        AQGPSBean.ReturnDataBean returnDataBean = aqlists.get(i);

                        //状态判断
                        String vehicleStatus = returnDataBean.getVehicleStatus();

                        String vehicleStatus_str = null;
                        // Codes "0" to "3" each map to a label, for example "2" gives 停车. Any
                        // other code leaves the label null, which StringBuilder appends as "null".
                        // A null code throws on equals.
                        if (vehicleStatus.equals("0")) {
                            //从未上线
                            vehicleStatus_str = "从未上线";
                        } else if (vehicleStatus.equals("1")) {
                            //行驶
                            vehicleStatus_str = "行驶";
                        }

                        if (vehicleStatus.equals("2")) {
                            vehicleStatus_str = "停车";
                        }
                        if (vehicleStatus.equals("3")) {
                            vehicleStatus_str = "离线";
                        }

                        StringBuilder stringBuilder = new StringBuilder();
                        // The text has two lines after the header: plate with status, then
                        // duration from getFormatTime.
                        stringBuilder.append("信息").append("\n")
                                .append("车辆信息：" + returnDataBean.getPlate())
                                .append("，车辆状态：").append(vehicleStatus_str).append("\n持续时间：").append(returnDataBean.getFormatTime());

                        Bundle bundle = new Bundle();
                        bundle.putString("info", stringBuilder.toString());

                        // Coordinates arrive as strings, and a non-numeric value throws
                        // NumberFormatException and ends the loop before addOverlay runs.
                        double lat = Double.parseDouble(returnDataBean.getLat());
                        aqinfos.add(new MarkerInfoUtil(lat, Double.parseDouble(returnDataBean.getLon()), stringBuilder.toString()));
                    }
                    // Draws this tab's markers, replacing whatever was on the shared map.
                    addOverlay(aqinfos);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
