/*
 * Gson leaves null fields out when serializing, so optional fields left unset are not sent.
 */
package com.gardelio.taxiapp.webserver.request;

/**
 * 司机信息更新
 */

public class UpdateUserBodyJO {
    public String idCard;           //身份证号码
    public String userName;         //姓名，可选
    public String headImg;          //头像地址，可选
}
