/*
 * Uploads one local file and returns the server's per-file results as a list of ResJO; both
 * constructors end in the four-argument one, which also stores the sync flag on BaseTask.
 */
package com.gardelio.taxiapp.webserver.task;

import com.gardelio.taxiapp.webserver.callback.MyAppServerCallBack;

import java.io.File;
import java.util.ArrayList;

/**
 * 上传文件
 */

public class UploadFileTask extends BaseTask {


    public static class BodyJO {
        public String filePath;         //文件的绝对路径
    }

    public static final class ResJO {
        public int status;              //200:成功
        public String errorCode;
        public String errorDecs;
        public String url;              //文件url
        public String fileName;         //文件名

        /**
         * Success rests on status 200 alone; errorCode and errorDecs do not affect the result.
         */
        public boolean isSuccess() {
            return status == 200;
        }
    }





    public UploadFileTask(boolean isShowLoadingDialog,BodyJO bodyJO,MyAppServerCallBack<ArrayList<ResJO>> callback) {
        this(isShowLoadingDialog,false,bodyJO,callback);
    }

    public UploadFileTask(boolean isShowLoadingDialog,
                          boolean isSync, BodyJO bodyJO,
                          MyAppServerCallBack<ArrayList<ResJO>> callback) {
        // A null bodyJO throws NullPointerException here, before BaseTask runs; the File is not
        // checked for existence, and the body argument is null since the File is passed instead.
        // The address is a literal, not a BaseUrl field.
        super(TaskType.UPLOAD, "http://file.taxiapp.example/taxi-file/fileserver/upload", isShowLoadingDialog, null, new File(bodyJO.filePath), callback, null);
        this.isSync = isSync;
    }
}
