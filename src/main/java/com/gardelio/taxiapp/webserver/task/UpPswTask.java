/*
 * Posts a phone number, validation code and new password to BaseUrl.UPDATE_PSW and expects an
 * empty ResJO; the task does not check the fields before handing them to BaseTask.
 */
package com.gardelio.taxiapp.webserver.task;

import com.gardelio.taxiapp.webserver.callback.MyAppServerCallBack;
import com.gardelio.taxiapp.webserver.url.BaseUrl;

/**
 * 密码找回/修改
 */

public class UpPswTask extends BaseTask {

    public static class BodyJO {
        public String userTel;
        public String validateCode;
        public String password;
    }

    public static final class ResJO {

    }


    public UpPswTask(boolean isShowLoadingDialog,
                     BodyJO body,
                     MyAppServerCallBack<ResJO> callback) {
        super(TaskType.POST, BaseUrl.UPDATE_PSW, isShowLoadingDialog, body, callback, null);
    }
}
