// Stand-in for ShareSDK's DingdingHandlerActivity: the activity that the DingTalk app calls back
// after a share. No such app answers here, so it only closes.
package cn.sharesdk.dingding.utils;

import android.app.Activity;
import android.os.Bundle;

public class DingdingHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
