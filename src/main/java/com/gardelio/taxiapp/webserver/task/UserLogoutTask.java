/*
 * Posts an ID card number to BaseUrl.LOGOUT to sign the driver out and expects an empty ResJO; its
 * body has the same shape as the user-cancel request but goes to a different address.
 */
package com.gardelio.taxiapp.webserver.task;

import com.gardelio.taxiapp.webserver.callback.MyAppServerCallBack;
import com.gardelio.taxiapp.webserver.url.BaseUrl;

/**
 * 用户登出任务
 * 司机退出接口
 */

public class UserLogoutTask extends BaseTask {

    public static class BodyJO {
        public String idCard;
    }

    public static final class ResJO {
    }

    public UserLogoutTask(boolean isShowLoadingDialog,
                          BodyJO body,
                          MyAppServerCallBack<ResJO> callback) {
        super(TaskType.POST, BaseUrl.LOGOUT, isShowLoadingDialog, body, callback, null);
    }
}
