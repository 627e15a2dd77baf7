package com.gardelio.taxiapp.webserver.request;

/**
 * GPS定位上传
 */

public class GpsInfoBodyJO {
    public String idCard;           //身份证号码
    public double latitude;         //纬度
    public double longitude;        //经度
    public double speed;            //速度，单位 km/h
    public long gpsTime;            //定位时间，毫秒
}
