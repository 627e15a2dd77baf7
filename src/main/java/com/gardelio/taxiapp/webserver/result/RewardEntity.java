package com.gardelio.taxiapp.webserver.result;

/**
 * 活动奖励
 */

public class RewardEntity {
    public String activityName;     //活动名称
    public String fee;              //奖励金额
    public String time;             //日期 yyyy-MM-dd
}
