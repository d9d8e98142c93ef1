// Stand-in for ShareSDK's AlipayHandlerActivity: the activity that the Alipay app calls back
// after a share. No such app answers here, so it only closes.
package cn.sharesdk.alipay.utils;

import android.app.Activity;
import android.os.Bundle;

public class AlipayHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
