/*
 * Collects the relative request paths the app sends to its server: start-up data, ad activation,
 * login by SMS, WeChat, Huawei or QQ, product lists and orders for several payment routes, the
 * user's recorded and collected sounds, upload keys, and audio, text and ID card checks. Each
 * constant is only a path. The host and request method come from whichever client joins them. The
 * paths split into /public/ and /user/public/ groups and groups that sit under /user/, /order/,
 * /apps/ and /basic/.
 */
package com.rallara.common;

public class Constance {

    //app初始数据
   public static final String getAppInitialData = "/public/getAppInitialData";
    //广告激活上报
    public static final String reportActivate = "/promote/douyin/public/reportActivate";

    //获取短信验证码
    public static final String getSmsCode = "/public/getSmsCode";
    //微信一键登录
    public static final String loginByWechat = "/user/public/loginByWechat";

    //手机号一键登录
    public static final String loginByPhone = "/user/public/loginBySMS";

    //获取App商品VIP列表
    public static final String getAppProductListV3 = "/public/getAppProductListV5";
    /**
     * This sits beside the list call above, whose constant says V3 but whose path ends in V5. This
     * one lists products for a given pay type.
     */
    public static final String getAppProductListPayType = "/public/getAppProductListByPayType";

    //华为登录
    public static final String loginByHw = "/user/public/loginByHuawei";
    //qq登录
    public static final String loginByQQ = "/user/public/loginByQQ";

    //创建预支付订单
    public static final String createPreOrder = "/order/createPreOrder";

    //查询用户App开关
    public static final String isRealName = "/user/userAppSwitch";

    //获取用户信息
    public static final String getUserInfo = "/user/getUserInfo";

    //查询订单
    public static final String autoQueryOrder = "/order/{orderNo}/result";

    //退出登录
    public static final String logout = "/user/logout";

    //获取用户声音列表
    public static final String userSounds = "/apps/change/voice/user/sounds/list";

    //修改用户录制声音名称
    public static final String modifyName = "/apps/change/voice/user/sounds/modifyName";

    //保存录制的Sound到用户声库
    public static final String saveSounds = "/apps/change/voice/save/user/sounds";

    //删除用户录制的声音
    public static final String removeSound = "/apps/change/voice/user/sounds/remove";

    //获取用户收藏声音
    public static final String markSounds = "/apps/change/voice/mark/sounds/list";

    //用户收藏声音
    public static final String collectSound = "/apps/change/voice/mark/sounds";

    //获取公共声库
    public static final String soundList= "/apps/change/voice/public/sounds";

    //获取用户上传临时密钥
    public static final String getUploadTempKey = "/public/getUploadTempKey";

    /**
     * Path for closing the signed-in user's account.
     */
    public static final String cancelAccount = "/user/cancelAccount";

    /**
     * Path for sending user feedback. It sits under /public/, like the start-up and SMS calls.
     */
    public static final String addUserFeedback = "/public/addUserFeedback";
    //创建微信支付订单
    public static final String  wechatPayOrder = "/order/wechat/payOrder";
    //创建华为支付订单
    public static final String  hwPayOrder = "/order/huawei/payOrder";

    //创建支付宝支付订单, 新版本
    public static final String  alipayPayOrderV2 = "/order/v2/alipay/payOrder";
    //创建支付宝支付订单, 旧版本
    public static final String  alipayPayOrder = "/order/alipay/payOrder";
    //身份证校验
    public static final String idCardValidation = "/basic/v2/idCardValidation";
    //语音文件审核
    public static final String auditAudio = "/basic/auditAudio";
    //文字审核
    public static final String auditText = "/basic/auditText";
}
