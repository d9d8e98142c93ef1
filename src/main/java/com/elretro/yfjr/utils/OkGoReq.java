/*
 * Singleton that posts a parameter map as a JSON body through OkGo. The call is asynchronous, and
 * results arrive through the given StringCallback.
 */
package com.elretro.yfjr.utils;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.Map;

/**
 * 新接口的 POST 请求：参数以 JSON 作为请求体发送，token 由全局公共头 x-auth-token 带上。
 */
public class OkGoReq {

    private static final OkGoReq instance = new OkGoReq();

    private OkGoReq() {
    }

    public static OkGoReq getInstance() {
        return instance;
    }

    public void Post(String url, Map<String, ?> params, StringCallback callback) {
        // fastjson serialises the map, so values must be types it can convert to JSON.
        OkGo.post(url)
                .upJson(JSON.toJSONString(params))
                .execute(callback);
    }
}
