// Stand-in for the Baidu location SDK's LocationClient. There is no device location here and the app
// never starts the client, so no listener is ever told of a fix.
package com.baidu.location;

import android.content.Context;

public class LocationClient {

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
    }

    public void stop() {
    }
}
