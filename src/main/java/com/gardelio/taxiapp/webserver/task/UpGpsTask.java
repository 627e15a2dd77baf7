/*
 * Uploads a location fix: the shared GpsInfoBodyJO is posted to BaseUrl.UP_GPS, which initUrl sets
 * to the taxi-mongo path rather than taxi-server, and the reply is an empty ResJO.
 */
package com.gardelio.taxiapp.webserver.task;

import com.gardelio.taxiapp.webserver.callback.MyAppServerCallBack;
import com.gardelio.taxiapp.webserver.request.GpsInfoBodyJO;
import com.gardelio.taxiapp.webserver.url.BaseUrl;

/**
 * GPS定位任务
 * GPS定位上传
 */

public class UpGpsTask extends BaseTask {

    public static final class ResJO{
    }


    public UpGpsTask(boolean isShowLoadingDialog,
                     GpsInfoBodyJO body,
                     MyAppServerCallBack<ResJO> callback) {
        super(TaskType.POST, BaseUrl.UP_GPS, isShowLoadingDialog, body, callback, null);
    }
}
