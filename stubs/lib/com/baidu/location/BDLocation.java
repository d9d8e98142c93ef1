// Stand-in for the Baidu location SDK's BDLocation, a location fix. The stand-in LocationClient reports
// none, and the app reads nothing from one.
package com.baidu.location;

public class BDLocation {
}
