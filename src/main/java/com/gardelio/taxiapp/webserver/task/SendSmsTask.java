/*
 * Posts a SendBodyJO to BaseUrl.SEND_SMS to request an SMS verification code; unlike most tasks
 * here it has no nested ResJO, and its callback takes the shared SendResJO type. The type field
 * picks the purpose from the codes listed beside it.
 */
package com.gardelio.taxiapp.webserver.task;

import com.gardelio.taxiapp.webserver.callback.MyAppServerCallBack;
import com.gardelio.taxiapp.webserver.result.SendResJO;
import com.gardelio.taxiapp.webserver.url.BaseUrl;

/**
 * 短信发送任务
 * 短信验证码发送
 */

public class SendSmsTask extends BaseTask {

    public static class SendBodyJO {
        public String key;          //签名
        public String mobile;           //电话号码
        public int type;                //1：注册，2：登录，3：提现，4：修改银行卡，5：快速提现
        public String verifyCode;       //验证码即人脸照片
    }


    public SendSmsTask(boolean isShowLoadingDialog,
                       SendBodyJO body,
                       MyAppServerCallBack<SendResJO> callback) {
        super(TaskType.POST, BaseUrl.SEND_SMS, isShowLoadingDialog, body, callback, null);
    }
}
