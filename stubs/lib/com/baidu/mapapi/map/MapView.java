// Stand-in for the Baidu map SDK's MapView. It shows no map tiles, only a plain background with the
// markers and the info window as child views, placed by a simple linear projection around the map's
// centre: at zoom z one degree of latitude or longitude spans 256 * 2^z / 360 dp. A marker's icon
// stands with its bottom centre on its position. Tapping a marker calls the marker click listener with
// that Marker; tapping elsewhere calls the map click listener with the position tapped.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

import java.util.HashMap;

public class MapView extends FrameLayout {

    static final float DEFAULT_ZOOM = 12f;

    private final BaiduMap map = new BaiduMap(this);
    private final HashMap<View, Marker> markerViews = new HashMap<>();
    private InfoWindow infoWindow;
    private LatLng center = new LatLng(39.915, 116.404);
    private float zoom = DEFAULT_ZOOM;
    private float downX, downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE9E5DC);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * These do nothing here, unlike the Baidu SDK's MapView, whose onResume, onPause and onDestroy
     * resume, pause and free the map's rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** Adds the marker's view above the markers of the same or a lower zIndex, below the info window. */
    void addMarker(final Marker marker) {
        ImageView view = new ImageView(getContext());
        if (marker.icon != null) {
            view.setImageResource(marker.icon.resourceId);
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.onMarkerClick(marker);
            }
        });
        int index = 0;
        while (index < getChildCount()) {
            Marker other = markerViews.get(getChildAt(index));
            if (other == null || other.zIndex > marker.zIndex) {
                break;
            }
            index++;
        }
        markerViews.put(view, marker);
        addView(view, index, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void removeMarkers() {
        for (View view : markerViews.keySet()) {
            removeView(view);
        }
        markerViews.clear();
    }

    void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        addView(window.view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void hideInfoWindow() {
        if (infoWindow != null) {
            removeView(infoWindow.view);
            infoWindow = null;
        }
    }

    /** A null target keeps the centre, a null zoom the zoom level. */
    void moveTo(LatLng target, Float newZoom) {
        if (target != null) {
            center = target;
        }
        if (newZoom != null) {
            zoom = newZoom;
        }
        requestLayout();
    }

    private float pixelsPerDegree() {
        // Latitude scales the same as longitude here, while the Baidu SDK draws a Mercator map,
        // where a degree of latitude grows taller away from the equator.
        return (float) (256 * Math.pow(2, zoom) / 360) * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float scale = pixelsPerDegree();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Marker marker = markerViews.get(child);
            if (marker != null) {
                place(child, marker.position, 0, scale);
            } else if (infoWindow != null && child == infoWindow.view) {
                place(child, infoWindow.position, infoWindow.yOffset, scale);
            }
        }
    }

    private void place(View child, LatLng position, int yOffset, float scale) {
        float x = getWidth() / 2f + (float) (position.longitude - center.longitude) * scale;
        float y = getHeight() / 2f - (float) (position.latitude - center.latitude) * scale;
        int width = child.getMeasuredWidth();
        int height = child.getMeasuredHeight();
        int childLeft = Math.round(x - width / 2f);
        int childBottom = Math.round(y) + yOffset;
        child.layout(childLeft, childBottom - height, childLeft + width, childBottom);
    }

    /**
     * Only taps are handled, so the map cannot be dragged or pinched to pan and zoom as the Baidu
     * SDK's map can.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    float scale = pixelsPerDegree();
                    map.onMapClick(new LatLng(center.latitude - (event.getY() - getHeight() / 2f) / scale,
                            center.longitude + (event.getX() - getWidth() / 2f) / scale));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
