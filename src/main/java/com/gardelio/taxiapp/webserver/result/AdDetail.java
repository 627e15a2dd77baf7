package com.gardelio.taxiapp.webserver.result;

/**
 * 广告
 */

public class AdDetail {
    public String title;            //标题
    public String imgUrl;           //图片地址
    public String linkUrl;          //点击跳转地址
}
