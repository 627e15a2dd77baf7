package com.gardelio.taxiapp.webserver.result;

/**
 * 语音播报、推送设置
 */

public class VoiceEntity {
    public Integer isPush;          //推送的类型：0、有声语音播报 1、无声语音播报 2、开启推送 3、关闭推送
    public Long pushSince;          //刷新推送周期起始时间，单位分钟
    public Long pushTocal;          //刷新推送周期总时间，单位分钟 0、全天
    public Long backSince;          //次日返回起始时间，单位分钟
    public Long backTotal;          //次日返回总时间，单位分钟 0、一直
}
