package com.gardelio.taxiapp.webserver.result;

/**
 * 司机基本信息
 */

public class UserBaseEntity {
    public String idCard;           //身份证号码
    public String userName;         //姓名
    public String userTel;          //电话号码
    public String headImg;          //头像地址
}
