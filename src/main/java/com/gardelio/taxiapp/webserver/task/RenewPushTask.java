/*
 * Describes the push-refresh call: a BodyJO payload and an empty ResJO reply go to BaseTask as a
 * GET to BaseUrl.RENEW_PUSH, which is read when the task is built, with no result processor.
 */
package com.gardelio.taxiapp.webserver.task;

import com.cc680.http.callback.BaseCallback;
import com.gardelio.taxiapp.webserver.url.BaseUrl;

/**
 * 刷新推送任务
 */

public class RenewPushTask extends BaseTask {

    public static class BodyJO {
        public int pushTyp;         //0无声推送、1启用推送
        public String token;
    }

    public static final class ResJO {
    }


    public RenewPushTask(boolean isShowLoadingDialog,
                         BodyJO body,
                         BaseCallback<ResJO> callback) {
        super(TaskType.GET, BaseUrl.RENEW_PUSH, isShowLoadingDialog, body, callback, null);
    }

}
