/*
 * Shows vehicle positions for one of two regions on a Baidu map, with two tab buttons to switch
 * between them. On creation and on each tab click, a POST request fetches that region's vehicle
 * list. The success callback turns each record into a MarkerInfoUtil holding latitude, longitude
 * and a multi-line description, then hands the list to addOverlay. addOverlay clears the map,
 * draws one car marker per entry, centres the camera on a fixed point for the region and installs
 * listeners that show or hide an info window with the description. The CCTV button forwards the
 * "pos" extra to CCTVActivity as "position" and closes this screen.
 */
package com.elretro.yfjr.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.bean.AQGPSBean;
import com.elretro.yfjr.bean.HFGPSBean;
import com.elretro.yfjr.bean.MarkerInfoUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NewGPSActivity extends BaseActivity implements View.OnClickListener{
    LocationClient mLocationClient;
    private MapView mapView;
    @ViewInject(R.id.id_base_title_back)
    private RelativeLayout base_ttle_back_rl;
    @ViewInject(R.id.id_cctv_btn)
    private Button cctv_btn;
    @ViewInject(R.id.id_gps_btn)
    private Button gps_btn;
    @ViewInject(R.id.btn_hefei)Button btn_hefei;
    @ViewInject(R.id.btn_line1)Button btn_line1;
    @ViewInject(R.id.btn_anqing)Button btn_anqing;
    @ViewInject(R.id.btn_line2)Button btn_line2;
    private BaiduMap baiduMap;
    /**
     * Read from the "pos" intent extra in onCreate and passed on unchanged to CCTVActivity; it is
     * not used to pick a region here.
     */
    int pos;
    /**
     * Raw records and the marker lists built from them, one pair per region; each pair is cleared
     * and refilled only when that region's request succeeds.
     */
    private List<HFGPSBean.DataListBean> hflists=new ArrayList<>();
    private List<AQGPSBean.ReturnDataBean> aqlists=new ArrayList<>();
    private List<MarkerInfoUtil> hfinfos = new ArrayList<MarkerInfoUtil>();
    private List<MarkerInfoUtil> aqinfos = new ArrayList<MarkerInfoUtil>();
    BitmapDescriptor bdA = BitmapDescriptorFactory
            .fromResource(R.mipmap.gps_car_big);
    private InfoWindow mInfoWindow;
    private BitmapDescriptor bitmapDescriptor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(new MyLocationListerer());
        setContentView(R.layout.gps);
        // Must run after setContentView, because injection looks the @ViewInject views up in the
        // content view and the lines below use those fields.
        ViewUtils.inject(this);
        try {
            // Falls back to 2 when the launching intent carries no "pos" extra.
            pos=getIntent().getIntExtra("pos",2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starting tab state is the same as the btn_hefei click branch, so the first load below
        // matches the selected tab.
        btn_hefei.setSelected(true);
        btn_line1.setVisibility(View.VISIBLE);
        btn_anqing.setSelected(false);
        btn_line2.setVisibility(View.INVISIBLE);
        //合肥
        btn_hefei.setOnClickListener(this);
        //安庆
        btn_anqing.setOnClickListener(this);

        cctv_btn.setSelected(false);
        gps_btn.setSelected(true);
        // The map view is looked up directly rather than injected, and baiduMap is taken from it
        // before any request can call addOverlay.
        mapView = (MapView) findViewById(R.id.mapview);
        baiduMap = mapView.getMap();
        cctv_btn.setOnClickListener(this);
        gps_btn.setOnClickListener(this);
        base_ttle_back_rl.setOnClickListener(this);

        // Initial load for the default tab.
        getHFData();

    }
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the activity's own teardown.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_base_title_back:
                finish();
                break;
            case R.id.id_cctv_btn:
                Intent intent = new Intent(this,CCTVActivity.class);
                intent.putExtra("position",pos);
                startActivity(intent);
                // Turns off the transition animation; together with finish() the two screens swap
                // in place instead of stacking.
                overridePendingTransition(0,0);
                finish();
                break;
            case R.id.btn_hefei:
                btn_hefei.setSelected(true);
                btn_line1.setVisibility(View.VISIBLE);
                btn_anqing.setSelected(false);
                btn_line2.setVisibility(View.INVISIBLE);
                // Every tab click sends a fresh request; earlier results are not cached between
                // switches.
                getHFData();
                break;
            case R.id.btn_anqing:
                btn_hefei.setSelected(false);
                btn_line1.setVisibility(View.INVISIBLE);
                btn_anqing.setSelected(true);
                btn_line2.setVisibility(View.VISIBLE);
                getAQData();
                break;
            default:
                break;
        }
    }



    private void getAQData() {
        try {
            // The try only covers sending the request; onSuccess runs later, so exceptions thrown
            // inside the callback are not caught here.
            OkGo.post("https://www.api.example/Special/GetYiJiaYiGps")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            AQGPSBean aqgpsBean=JSON.parseObject(s,AQGPSBean.class);
                            List<AQGPSBean.ReturnDataBean> lists=aqgpsBean.getReturnData();
                            aqlists.clear();
                            aqlists.addAll(lists);
                            // Markers are rebuilt from each successful response.
                            aqinfos.clear();
                            for(int i=0;i<aqlists.size();i++){
                                AQGPSBean.ReturnDataBean info=aqlists.get(i);
                                String status=info.getVehicleStatus();
                                String status_str = null;
                                // Maps status codes "0" to "3" to never online, driving, parked
                                // and offline. Because the codes are distinct, the plain if chain
                                // gives the same result as else-if. Any other code leaves
                                // status_str null, which the builder appends as the text "null".
                                if(status.equals("0")){
                                    status_str="从未上线";
                                }else if(status.equals("1")){
                                    status_str="行驶";
                                }if(status.equals("2")){
                                    status_str="停车";
                                }if(status.equals("3")){
                                    status_str="离线";
                                }
                                StringBuilder descBuilder=new StringBuilder();
                                info.getGpsTime();//定位时间
                                // Example: plate "A123", status "1" and formatted time "2h" give
                                // "信息", a newline, "车辆信息：A123，车辆状态：行驶", a newline, then "持续时间：2h".
                                descBuilder.append("信息").append("\n").append("车辆信息："+info.getPlate()).append("，车辆状态：").append(status_str)
                                        .append("\n持续时间：").append(info.getFormatTime());
                                Bundle bundle = new Bundle();
                                bundle.putString("info",descBuilder.toString());
                                // Latitude and longitude arrive as strings. A non-numeric value
                                // makes parseDouble throw, which ends the callback before
                                // addOverlay is reached, so the map keeps its previous markers.
                                double lat=Double.parseDouble(info.getLat());
                                aqinfos.add(new MarkerInfoUtil(lat, Double.parseDouble(info.getLon()),descBuilder.toString()));

                            }
                            // State 1 selects the btn_anqing centre point in addOverlay.
                            addOverlay(aqinfos,1);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getHFData() {
        try {
            OkGo.post("https://www.api.example/Special/GetGps")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            HFGPSBean hfgpsBean=JSON.parseObject(s,HFGPSBean.class);
                            List<HFGPSBean.DataListBean> lists=hfgpsBean.getDataList();
                            hflists.clear();
                            hflists.addAll(lists);
                            // Markers are rebuilt from each successful response.
                            hfinfos.clear();
                            for(int i=0;i<hflists.size();i++){
                                HFGPSBean.DataListBean info=hflists.get(i);
                                boolean isonline=info.isIsOnline();
                                String isonline_str = null;
                                // The boolean flag yields "在线" (online) or "离线" (offline).
                                if(isonline==true){
                                    isonline_str="在线";
                                }else if(isonline==false){
                                    isonline_str="离线";
                                }
                                StringBuilder descBuilder=new StringBuilder();
                                descBuilder.append("信息").append("\n").append(info.getNum()).append("，状态：")
                                        .append(isonline_str).append("\n地址：").append(info.getAddress());
                                Bundle bundle = new Bundle();
                                bundle.putString("info",descBuilder.toString());
                                // Coordinates are passed straight through from the bean with no
                                // string parsing.
                                hfinfos.add(new MarkerInfoUtil(info.getBlat(), info.getBlng(),descBuilder.toString()));
                            }
                            // State 0 selects the btn_hefei centre point in addOverlay.
                            addOverlay(hfinfos,0);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces whatever is on the map with one marker per entry. It stores each description in the
     * marker's extra bundle so the click listener can read it back, and state chooses the camera
     * centre.
     */
    private void addOverlay(List<MarkerInfoUtil> infos,int state) {
        try {
            showLogoLoading();
            // Removes the previously drawn overlays so only one region's vehicles are shown at a
            // time.
            baiduMap.clear();
            // One bitmap is created per call and shared by every marker in the loop.
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.gps_car_big);
            for (MarkerInfoUtil info : infos) {
                LatLng latLng = new LatLng(info.getLatitude(), info.getLongitude());
                //图标
                OverlayOptions overlayOptions = new MarkerOptions().position(latLng).icon(bitmap)
                        .zIndex(9);
                Marker marker = (Marker) baiduMap.addOverlay(overlayOptions);
                Bundle bundle = new Bundle();
                bundle.putString("info",info.getDesc());
                // The "info" key written here is the one onMarkerClick reads.
                marker.setExtraInfo(bundle);
            }
            // Callers pass only 0 or 1, so p is always set before the camera is moved.
            LatLng p = null;
            if (state == 0) {
                p = new LatLng(31.8574457639, 117.2670511756);
            }else if (state == 1){
                p = new LatLng(30.5235090043, 117.0601889999);
            }
            // Zoom 15 is applied on every redraw, resetting any zoom the user had chosen.
            MapStatus mMapStatus = new MapStatus.Builder().target(p).zoom(15.0f).build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            baiduMap.setMapStatus(mMapStatusUpdate);
            baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // Any marker added by this method carries the "info" string, so the lookup
                    // finds it.
                    String desc=marker.getExtraInfo().getString("info");
                    //创建InfoWindow展示的view
                    Button button = new Button(getApplicationContext());
                    button.setBackgroundResource(R.mipmap.tc_bg);
                    button.setPadding(40, 0, 40, 0);
                    // setWidth takes pixels, so the popup is 650 px wide regardless of screen
                    // density.
                    button.setWidth(650);
                    button.setText(desc);
                    button.setTextColor(Color.parseColor("#666666"));
                    button.setGravity(Gravity.CENTER_VERTICAL);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the popup itself closes it.
                            baiduMap.hideInfoWindow();
                        }
                    });
                    //定义用于显示该InfoWindow的坐标点
                    LatLng ll = marker.getPosition();
                    //创建InfoWindow
                    mInfoWindow = new InfoWindow(button, ll, -47);
                    //显示 InfoWindow
                    baiduMap.showInfoWindow(mInfoWindow);
                    // Returning true marks the tap as handled by this listener.
                    return true;
                }
            });
            baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // Tapping empty map also closes any open popup.
                    baiduMap.hideInfoWindow();
                }

                @Override
                public boolean onMapPoiClick(MapPoi mapPoi) {
                    // Returning false leaves POI taps unhandled here.
                    return false;
                }
            });
            // Loading is shown and dismissed within this same synchronous call, around the marker
            // drawing.
            dismissLogoLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MyLocationListerer implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
        }
    }
}
