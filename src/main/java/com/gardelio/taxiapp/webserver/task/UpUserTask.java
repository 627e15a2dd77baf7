/*
 * Posts driver details, held in the shared UpdateUserBodyJO rather than a nested body class, to
 * BaseUrl.UPDATE_USER_INFO and expects an empty ResJO in reply.
 */
package com.gardelio.taxiapp.webserver.task;

import com.gardelio.taxiapp.webserver.callback.MyAppServerCallBack;
import com.gardelio.taxiapp.webserver.request.UpdateUserBodyJO;
import com.gardelio.taxiapp.webserver.url.BaseUrl;

/**
 * 更新用户信息任务
 * 司机信息更新
 */

public class UpUserTask extends BaseTask {

    public static final class ResJO {
    }


    public UpUserTask(boolean isShowLoadingDialog,
                      UpdateUserBodyJO body,
                      MyAppServerCallBack<ResJO> callback) {
        super(TaskType.POST, BaseUrl.UPDATE_USER_INFO, isShowLoadingDialog, body, callback, null);
    }
}
