/*
 * Posts login credentials and a push token to BaseUrl.LOGIN. Unlike the other tasks here, it
 * passes a UserBaseTaskProcessor to BaseTask and has no nested ResJO; the callback receives a
 * UserBaseEntity.
 */
package com.gardelio.taxiapp.webserver.task;

import com.gardelio.taxiapp.webserver.callback.MyAppServerCallBack;
import com.gardelio.taxiapp.webserver.processor.UserBaseTaskProcessor;
import com.gardelio.taxiapp.webserver.result.UserBaseEntity;
import com.gardelio.taxiapp.webserver.url.BaseUrl;

/**
 * 用户登录任务
 */

public class UserLoginTask extends BaseTask {

    public static class BodyJO {
        public String idCard;
        public String password;
        public String pushToken;
    }

    public UserLoginTask(boolean isShowLoadingDialog,
                         BodyJO body,
                         MyAppServerCallBack<UserBaseEntity> callback) {
        super(TaskType.POST, BaseUrl.LOGIN, isShowLoadingDialog, body, callback, new UserBaseTaskProcessor());
    }
}
