/*
 * Posts notification preferences to BaseUrl.VOICE_SETTING and receives the current settings as a
 * VoiceEntity.
 */
package com.gardelio.taxiapp.webserver.task;

import com.gardelio.taxiapp.webserver.callback.MyAppServerCallBack;
import com.gardelio.taxiapp.webserver.result.VoiceEntity;
import com.gardelio.taxiapp.webserver.url.BaseUrl;

/**
 * 获取语音播报、推送信息任务
 */

public class VoiceSettingTask extends BaseTask {

    public static class BodyJO {
        public String idCard;           //身份证号码
        /**
         * Boxed types let each field stay null when unset, unlike the int fields in other bodies,
         * which default to 0. Times are minutes from midnight, so pushSince 480 with pushTocal 120
         * describes a window from 08:00 to 10:00.
         */
        public Integer isPush;          //设置为推送的类型：0、有声语音播报 1、无声语音播报 2、开启推送 3、关闭推送
        public Long pushSince;          //刷新推送周期起始时间 0点到任意点间隔,可选，单位分钟
        public Long pushTocal;          //刷新推送周期总时间，可选，单位分钟 0、全天
        public Long backSince;          //次日返回起始时间 0点到任意点间隔，可选，单位分钟
        public Long backTotal;          //次日返回总时间，可选，单位分钟 0、一直
    }

    public VoiceSettingTask(boolean isShowLoadingDialog,
                            BodyJO body,
                            MyAppServerCallBack<VoiceEntity> callback) {
        super(TaskType.POST, BaseUrl.VOICE_SETTING, isShowLoadingDialog, body, callback, null);
    }
}
