/*
 * Holds every endpoint address as a mutable static String that stays null until initUrl runs;
 * tasks read these fields when they are constructed, so a task built earlier gets a null address.
 * initUrl fills two kinds of value: web pages, as full addresses joined from EnvUrlManager.HOST or
 * H5_HOST with a path, and API endpoints, as bare paths joined from the prefix fields below with
 * no scheme or host.
 */
package com.gardelio.taxiapp.webserver.url;

public class BaseUrl {

    protected static String h5Host = "";

    /**
     * Prefix used by UP_GPS alone.
     */
    protected static String taxi_mongo = "/taxi-mongo";

    protected static String taxi_pay = "/taxi-pay";

    /**
     * Root prefix for the API paths; endpoints under /order, /activity, /trace and /sms join it
     * directly rather than through taxi_server_app.
     */
    protected static String taxi_server = "/taxi-server";

    /**
     * Evaluated once when the class loads, giving "/taxi-server/app"; reassigning taxi_server
     * later does not change it.
     */
    protected static String taxi_server_app = taxi_server + "/app";

    // 代驾协议
    public static String CONTRACT;
    // 平台活动协议
    public static String ACTIVITY;
    // 失物招领
    public static String LOSE;
    // 电子发票
    public static String DIAN_ZI_FA_PIAO;
    // 资格证书
    public static String ZI_GE_ZHENG;
    // 绑定银行卡
    public static String H5_BIND_CARD;
    // 用户服务协议
    public static String H5_USER_SERVICE;
    // 电子钱包首页
    public static String H5_DIAN_ZI_WALLET;
    // 兑换珠宝
    public static String DUI_HUAN_ZHU_BAO;

    /**
     * Set in initUrl like the page fields above: YONG_HU and YING_SI are .html pages on HOST,
     * WALLET is a fragment route on H5_HOST, and JIAO_CHENG is a path on HOST.
     */
    public static String YONG_HU;
    public static String YING_SI;
    public static String WALLET;
    public static String JIAO_CHENG;

    /**
     * From here down, every field except VOICE_SETTING receives a host-less path; VOICE_SETTING is
     * the one full address, see initUrl.
     */
    public static String VOICE_SETTING;//获取语音播报、推送信息
    public static String CHAI_HONG_BAO;
    public static String FIND_CHANGE_WORK;          //查找分班
    public static String CONFIRM_CHANGE_WORK;       //确认上次分班
    public static String UPDATE_USER_INFO;          //司机信息更新
    public static String NEW_POSITION;              //获取最新位置
    public static String NEW_PROFIT;                //获取最新收入
    public static String CALENDAR_LIST;             //订单日历列表
    public static String PASSENGER_INSERT;          //乘客录入
    public static String START_AD;                  //广告
    public static String MESSAGE;                   //司机消息列表查询
    public static String UP_GPS;                    //GPS定位上传
    public static String APP_INDEX;
    public static String HOME_ACTIVITY;
    public static String DO_WORK;
    public static String OFF_WORK;
    public static String GET_BIND_CARD;
    public static String BIND_CARD;
    public static String CHANGE_SHIFTS_LIST;
    public static String EXTRACT_MONEY;
    public static String QUERY_PROFIT;
    public static String FEE_DETAIL;
    public static String ACTIVITY_REWARD;
    public static String ACTIVITY_EXTRACT_MONEY;
    public static String BUSINESS;
    public static String QUICK_PAY;
    public static String AD;
    public static String AD_MONEY;
    public static String HOME_AD;
    public static String FACE;
    public static String QUERY_SETTLE;
    public static String QUERY_AMOUNT;
    public static String ACTIVITY_CASH;
    public static String SEND_SMS;          //短信验证码发送
    public static String CAPTCHA_SMS;

    public static String SYS_UPDATE;        //系统更新
    public static String RENEW_PUSH;        //刷新推送
    public static String DRIVER_REGISTER;   //司机注册接口
    public static String LOGIN;             //司机应用登录
    public static String LOGOUT;            //司机退出接口
    public static String USER_CANCEL;       //用户注销
    public static String UPDATE_PSW;        //修改密码接口
    public static String FORGET_PSW;        //忘记密码


    /**
     * Assigns every address field in one pass and overwrites any earlier value, so calling it
     * again yields the same strings. Its only inputs are EnvUrlManager's constants and this
     * class's prefixes, and no assignment reads another address field, so the order of the lines
     * inside does not matter.
     */
    public static void initUrl() {

        //协议 文档
        CONTRACT = EnvUrlManager.HOST + "/contract.html";                           //文档
        // H5_HOST addresses put the page path after "/#/", so everything after the # is a URL
        // fragment, which HTTP clients do not send to the server.
        ACTIVITY = EnvUrlManager.H5_HOST + "/#/pages/home/activitylist";                //活动 web页面
        LOSE = EnvUrlManager.H5_HOST + "/#/pages/home/lostArticleDriverPage";           //失物招领
        DIAN_ZI_FA_PIAO = EnvUrlManager.H5_HOST + "/#/pages/app/myinvoice";             //电子发票
        ZI_GE_ZHENG = EnvUrlManager.H5_HOST + "/#/pages/home/certificate";              //资格证书
        H5_BIND_CARD = EnvUrlManager.H5_HOST + "/#/pages/app/bindDebitCard";            //绑定银行卡 web页面
        // Same string as CONTRACT, but assigned separately, so changing one leaves the other as it
        // is.
        H5_USER_SERVICE = EnvUrlManager.HOST + "/contract.html";                           //用户服务(协议)
        H5_DIAN_ZI_WALLET = EnvUrlManager.H5_HOST + "/#/pages/app/mybank";                    //电子钱包首页
        DUI_HUAN_ZHU_BAO = EnvUrlManager.H5_HOST + "/#/pages/app/exchange";               //珠宝兑环
        YONG_HU = EnvUrlManager.HOST + "/userpro.html";                     //用户协议
        YING_SI = EnvUrlManager.HOST + "/private.html";                     //隐私协议
        WALLET =EnvUrlManager.H5_HOST + "/#/pages/app/wallet/walletHome";
        JIAO_CHENG=EnvUrlManager.HOST + "/taxi-notify/notify";

        // The only API address with a scheme and host: it joins HOST to a literal equal to
        // taxi_server_app, so it does not follow changes to taxi_server or taxi_server_app, and it
        // would stop matching the other endpoints if those prefixes moved.
        VOICE_SETTING = EnvUrlManager.HOST + "/taxi-server/app/sys/isNotify";//获取语音播报、推送信息
        // Bare path: taxi_server_app + "/sys/applogin" gives "/taxi-server/app/sys/applogin", with
        // no host added here.
        LOGIN = taxi_server_app + "/sys/applogin";                              //司机应用登录
        LOGOUT = taxi_server_app + "/sys/applogout";                            //司机退出接口

        USER_CANCEL = taxi_server_app + "/sys/appclear";                         //用户注销

        RENEW_PUSH = taxi_server_app + "/sys/renewPush";                        //刷新推送
        SYS_UPDATE = taxi_server_app + "/sys/isUpdate";                          //系统更新
        DRIVER_REGISTER = taxi_server_app + "/reg/appDriverRegister";                       //司机注册接口
        CHAI_HONG_BAO = taxi_server + "/activity/openHongbao2";                           //开启拆红包
        FIND_CHANGE_WORK = taxi_server_app + "/driver/findChangeWork";                //查找分班
        CONFIRM_CHANGE_WORK = taxi_server_app + "/driver/confirmShifts";              //确认上班
        UPDATE_USER_INFO = taxi_server_app + "/driver/updateUserInfo";                //司机信息更新
        NEW_POSITION = taxi_server + "/trace/newPosition";                         //获取最新位置
        NEW_PROFIT = taxi_server + "/order/queryNewProfit";                         //获取最新收入
        CALENDAR_LIST = taxi_server + "/order/queryCalendarFee";                        //订单日历列表
        PASSENGER_INSERT = taxi_server_app + "/driver/helpUserRegister";             //乘客录入
        // No segment follows the prefix, so START_AD is "/taxi-server/app/driver".
        START_AD = taxi_server_app + "/driver";                                   //广告
        MESSAGE = taxi_server_app + "/message/queryMessage";                       //司机消息列表查询
        // Resolves to "/taxi-mongo/device/insertGpsData", the one endpoint under taxi_mongo.
        UP_GPS = taxi_mongo + "/device/insertGpsData";                            //GPS定位上传
        APP_INDEX = taxi_server_app + "/home/appTaxiIndex2";                        //APP_INDEX地址
        HOME_ACTIVITY = taxi_server + "/activity/getActivityList2";                        //首页平台活动列表
        DO_WORK = taxi_server_app + "/driver/goToWork2";                            //司机上班
        OFF_WORK = taxi_server_app + "/driver/goOffWork2";                           //司机下班
        GET_BIND_CARD = taxi_server_app + "/driver/getDriverAccountInfo2";                    //获取绑定银行卡
        BIND_CARD = taxi_server_app + "/driver/bindingAccount2";                      //绑定银行卡
        CHANGE_SHIFTS_LIST = taxi_server_app + "/driver/queryChangeShiftsByPage2";             //查询改班记录时间列表
        // Sits directly under the /app prefix, not under /driver like the neighbouring driver
        // calls; QUICK_PAY below does the same.
        EXTRACT_MONEY = taxi_server_app + "/extractMoney2";                             //司机提现
        QUERY_PROFIT = taxi_server + "/order/queryAppProfitList3";                    //司机当日订单收入列表
        FEE_DETAIL = taxi_server + "/order/feeDetail2";                           //订单详情
        ACTIVITY_REWARD = taxi_server + "/activity/queryActivityProfitList2";                  //活动收入接口
        ACTIVITY_EXTRACT_MONEY = taxi_server + "/activity/activityCashOut";                     //活动提现
        BUSINESS = taxi_server_app + "/driver/setCooperationInfo";                        //拓展渠道信息录入
        QUICK_PAY = taxi_server_app + "/quickExtractMoney2"; //快速提现
        AD = taxi_server_app + "/ad/getAdScreen";                                 //广告（司机任务列表底部滚动）
        AD_MONEY = taxi_server_app + "/ad/getAdCarousel";                             //广告（司机首页轮播图）
        HOME_AD = taxi_server_app + "/ad/getAdOpen";                                 //APP首页弹出广告
        FACE = taxi_server_app + "/driver/faceMatch";                             //人脸识别
        QUERY_SETTLE = taxi_server + "/order/querySettle";                          //公司结算接口
        QUERY_AMOUNT = taxi_server + "/order/queryAmount";                          //提现金额查询
        ACTIVITY_CASH = taxi_server + "/activity/queryActivityCash";

        // Both SMS paths use taxi_server without /app, so SEND_SMS becomes
        // "/taxi-server/sms/happyCaptchaSms".
        CAPTCHA_SMS = taxi_server + "/sms/HappyCaptcha";
        SEND_SMS = taxi_server + "/sms/happyCaptchaSms";               //短信验证码发送
        UPDATE_PSW = taxi_server_app + "/sys/updatePwd";               //修改 密码  修改密码接口
        FORGET_PSW = taxi_server_app + "/sys/forgetPwd";               //忘记密码
    }


}
