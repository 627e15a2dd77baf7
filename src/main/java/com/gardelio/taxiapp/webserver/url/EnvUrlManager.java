/*
 * Holds the fixed server and web hosts; init registers HOST with BackendServerManager and then
 * fills BaseUrl, so it must run before any task is constructed.
 */
package com.gardelio.taxiapp.webserver.url;

import com.cc680.http.BackendServerManager;

public class EnvUrlManager {

    public static final String HOST = "http://dr.taxiapp.example";
    public static final String H5_HOST = "http://h5.taxiapp.example";

    public static void init(){
        BackendServerManager.init(HOST, true);
        initUrl();
    }

    private static void initUrl() {
        BaseUrl.initUrl();

    }
}
