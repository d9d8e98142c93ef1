// Stand-in for the Baidu map SDK's BaiduMap: the map's overlays, info window, centre and listeners. The
// views themselves live in the MapView that owns this map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    private final MapView mapView;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        // Only a marker is drawn here; any other overlay is returned but never shown, unlike the
        // Baidu SDK, which draws each overlay it is given.
        if (overlay instanceof Marker) {
            mapView.addMarker((Marker) overlay);
        }
        return overlay;
    }

    /** Removes every marker and the info window. */
    public void clear() {
        mapView.removeMarkers();
        mapView.hideInfoWindow();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** Shows the window, in place of the one shown before. */
    public void showInfoWindow(InfoWindow infoWindow) {
        mapView.showInfoWindow(infoWindow);
    }

    public void hideInfoWindow() {
        mapView.hideInfoWindow();
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapView.moveTo(update.target, update.zoom);
    }

    void onMarkerClick(Marker marker) {
        if (markerClickListener != null) {
            markerClickListener.onMarkerClick(marker);
        }
    }

    void onMapClick(LatLng position) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(position);
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng position);

        boolean onMapPoiClick(MapPoi poi);
    }
}
