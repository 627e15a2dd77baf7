/*
 * Posts with a null body to BaseUrl.SYS_UPDATE and reads the update decision through ResJO's two
 * checks.
 */
package com.gardelio.taxiapp.webserver.task;

import com.gardelio.taxiapp.webserver.callback.MyAppServerCallBack;
import com.gardelio.taxiapp.webserver.url.BaseUrl;

/**
 * 系统更新
 */


public class SysUpdateTask extends BaseTask {


    public static final class ResJO {
        public int isUpdate;                //0:不更新 1:正常更新 2:强制更新
        public String pkgUrl;               //安装包地址

        /**
         * Any value other than 0 counts, so 2 is both an update and a forced one, and an unlisted
         * value such as 3 gives true here but false from isMustUpdate.
         */
        public boolean isUpdate() {
            return isUpdate != 0;
        }

        public boolean isMustUpdate() {
            return isUpdate == 2;
        }
    }


    public SysUpdateTask(boolean isShowLoadingDialog,
                         MyAppServerCallBack<ResJO> callback) {
        super(TaskType.POST, BaseUrl.SYS_UPDATE, isShowLoadingDialog, null, callback, null);
    }
}
