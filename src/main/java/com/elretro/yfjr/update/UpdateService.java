/*
 * Version-check service that parses the server's JSON reply and offers an update when the server's
 * version is newer. onResponses hands the reply to dealJson. dealJson turns both the installed and
 * the server version strings into ints with SystemUtil.GetDeleteShort and compares them.
 */
package com.elretro.yfjr.update;

import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.allenliu.versionchecklib.core.AVersionService;
import com.elretro.yfjr.beans.VersUpd;
import com.elretro.yfjr.utils.SystemUtil;

public class UpdateService extends AVersionService {


    /**
     * Binding is not supported; any bind attempt throws.
     */
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * 自定义版本更新时，必须重写此方法实现自己的版本更新逻辑
     *
     * @param service
     * @param response 服务器返回的信息
     */
    @Override
    public void onResponses(AVersionService service, String response) {
        dealJson(response);
    }

    private void dealJson(String s) {
        Log.i("aaaaaaaa", "---------------下载url" + s);
        VersUpd versUpd;
        try {
            versUpd = JSON.parseObject(s, VersUpd.class);
            String current_ver = SystemUtil.getVersion(this.getApplicationContext());//获取当前版本
            int current_num = SystemUtil.GetDeleteShort(current_ver);
            int ver_num = SystemUtil.GetDeleteShort(versUpd.data.cfgValue);
            // A dialog appears only when the installed number is lower, for example 102 against
            // 103 gives -1. Any parse or lookup exception is printed and no dialog is shown.
            if (current_num - ver_num < 0) {
                showVersionDialog(versUpd.data.cfgName, "升级到新版本",versUpd.data.description);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
