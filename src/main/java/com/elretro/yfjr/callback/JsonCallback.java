/*
 * Parses a whole response body with fastjson into the type named by the callback's type argument.
 */
package com.elretro.yfjr.callback;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/****************************************
 * 功能说明: OKGo扩展，用 fastjson 把返回的 JSON 解析为泛型参数的类型，
 * 如 new DialogCallback&lt;GetCodeBean&gt;(this){...} 解析为 GetCodeBean
 ****************************************/
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertSuccess(Response response) throws Exception {
        // This reads the first type argument of the runtime class's direct superclass, so the
        // callback must be created as a subclass whose direct superclass carries a concrete type;
        // a raw instance has no ParameterizedType and the cast throws.
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        // string() reads the whole body into memory and can be called only once per response.
        String body = response.body().string();
        return JSON.parseObject(body, type);
    }
}
