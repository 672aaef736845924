/*
 * Declares the Retrofit endpoints that OrderNetRepository calls through ViseHttp, each returning
 * an RxJava Observable of the parsed response. Every endpoint except the last posts a JSON
 * RequestBody; the order-result endpoint takes no body.
 */
package com.telvitor.cn.page.vip.viewmodel;

import com.alibaba.fastjson.JSONObject;
import com.telvitor.cn.entity.AliPayOrd;
import com.telvitor.cn.entity.QueryOrder;
import com.telvitor.cn.net.ApiResponse;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OrderService {


    @POST("/public/getAppProductListV5")
    Observable<JSONObject> getAppProductListV3(@Body RequestBody body);


    @POST("/public/getAppProductListByPayType")
    Observable<JSONObject> getAppProductListPayType(@Body RequestBody body);


    @POST("/order/createPreOrder")
    Observable<JSONObject> createPreOrder(@Body RequestBody body);


    @POST("/order/huawei/payOrder")
    Observable<JSONObject> hwPayOrder(@Body RequestBody body);



    @POST("/order/wechat/payOrder")
    Observable<JSONObject> wechatPayOrder(@Body RequestBody body);


    @POST("/order/alipay/payOrder")
    Observable<JSONObject> alipayPayOrder(@Body RequestBody body);

    /**
     * Same request shape as alipayPayOrder, but the response is converted into
     * ApiResponse<AliPayOrd> rather than a raw JSONObject.
     */
    @POST("/order/v2/alipay/payOrder")
    Observable<ApiResponse<AliPayOrd>> alipayPayOrderV2(@Body RequestBody body);


    /**
     * The order number fills the {orderNo} segment of the path, so an order "A1" is queried at
     * /order/A1/result.
     */
    @POST("/order/{orderNo}/result")
    Observable<ApiResponse<QueryOrder>> autoQueryOrder(@Path("orderNo") String orderNo);




}
