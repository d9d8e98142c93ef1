// Stand-in for the Baidu map SDK's Overlay: something drawn on the map, returned by BaiduMap.addOverlay.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
