/*
 * Gson fills these fields from the JSON answer to an SMS request.
 */
package com.gardelio.taxiapp.webserver.result;

/**
 * 短信发送结果
 */

public class SendResJO {
    public String mobile;           //发送到的电话号码
    public int expireSecond;        //验证码有效时间，单位秒
}
