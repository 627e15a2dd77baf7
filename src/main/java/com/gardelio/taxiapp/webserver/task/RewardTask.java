/*
 * Requests activity rewards for one person and time window by posting BodyJO to
 * BaseUrl.ACTIVITY_REWARD; the reply ResJO holds the entries as RewardEntity items plus totals.
 * Every body and reply field is a String, so times and amounts pass through unparsed and any
 * conversion falls to the caller.
 */
package com.gardelio.taxiapp.webserver.task;

import com.gardelio.taxiapp.webserver.callback.MyAppServerCallBack;
import com.gardelio.taxiapp.webserver.result.RewardEntity;
import com.gardelio.taxiapp.webserver.url.BaseUrl;

import java.util.ArrayList;

public class RewardTask extends BaseTask {
    public static class BodyJO {
        public String startTime;
        public String endTime;
        public String idCard;
        public String pageTime;

    }


    public static final class ResJO {
        public String activityFeeTotal;
        public String pageTime;
        public ArrayList<RewardEntity> dtos;
        public String leftProfit;
    }
    public RewardTask(boolean isShowLoadingDialog,
                      BodyJO body,
                      MyAppServerCallBack<ResJO> callback) {
        super(TaskType.POST, BaseUrl.ACTIVITY_REWARD, isShowLoadingDialog, body, callback, null);
    }
}
