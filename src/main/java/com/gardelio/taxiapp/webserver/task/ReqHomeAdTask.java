/*
 * Posts a fresh BodyJO to BaseUrl.HOME_AD and returns the home-popup adverts as a ResJO list of
 * AdDetail; callers cannot pass their own body.
 */
package com.gardelio.taxiapp.webserver.task;

import com.gardelio.taxiapp.webserver.callback.MyAppServerCallBack;
import com.gardelio.taxiapp.webserver.result.AdDetail;
import com.gardelio.taxiapp.webserver.url.BaseUrl;

import java.util.List;

/**
 * 首页弹出广告请求
 */

public class ReqHomeAdTask extends BaseTask {

    public static class BodyJO {
        /**
         * Because the constructor always builds a new BodyJO, this default of 10 is what every
         * request sends.
         */
        public int type = 10;       //0：开机 10：首页弹窗
    }

    public static final class ResJO {
        public List<AdDetail> adList;
    }

    public ReqHomeAdTask(boolean isShowLoadingDialog, MyAppServerCallBack<ResJO> callback) {
        super(TaskType.POST, BaseUrl.HOME_AD, isShowLoadingDialog, new BodyJO(), callback, null);
    }
}
