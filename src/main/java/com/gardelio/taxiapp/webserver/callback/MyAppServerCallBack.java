package com.gardelio.taxiapp.webserver.callback;

import com.cc680.http.callback.BaseCallback;

/**
 * 本应用后台接口的回调
 */

public abstract class MyAppServerCallBack<T> extends BaseCallback<T> {
}
