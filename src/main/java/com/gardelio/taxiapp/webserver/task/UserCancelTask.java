/*
 * Posts an ID card number to BaseUrl.USER_CANCEL to cancel the user and expects an empty ResJO
 * reply.
 */
package com.gardelio.taxiapp.webserver.task;

import com.gardelio.taxiapp.webserver.callback.MyAppServerCallBack;
import com.gardelio.taxiapp.webserver.url.BaseUrl;

/**
 * 用户注销任务
 */

public class UserCancelTask extends BaseTask {

    public static class BodyJO {
        public String idCard;
    }

    public static final class ResJO {
    }


    public UserCancelTask(boolean isShowLoadingDialog,
                          BodyJO body,
                          MyAppServerCallBack<ResJO> callback) {
        super(TaskType.POST, BaseUrl.USER_CANCEL, isShowLoadingDialog, body, callback, null);
    }

}
