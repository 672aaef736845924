/*
 * Shows the membership purchase screen. It groups the products by payment channel, lets the user
 * pick a channel and a product, and takes payment through WeChat, Alipay or Huawei IAP. A purchase
 * starts in confirmPay, which asks OrderViewModel for a pre-order. The createPreOrderData observer
 * keeps the returned order number in mOutTradeNo and passes it to the channel chosen by payType.
 * Results come back through LiveData observers, a LiveEventBus event, onActivityResult or the
 * main-thread mHandler, which polls the order status and later refreshes the profile. The isLogin
 * flag decides whether a user-info response closes the screen, and goBackHome opens HomeActivity
 * only when none exists.
 */
package com.telvitor.cn.page.vip;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.util.IapClientHelper;
import com.huawei.hms.support.api.client.Status;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallara.common.util.NumberUtils;
import com.rallara.common.widget.CornerTransform;
import com.tencent.connect.common.Constants;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.telvitor.cn.MyApplication;
import com.telvitor.cn.R;
import com.telvitor.cn.adapter.HwProductAdapter;
import com.telvitor.cn.adapter.SpacingItemDecoration;
import com.telvitor.cn.base.BaseActivity;
import com.telvitor.cn.constant.Constant;
import com.telvitor.cn.databinding.ActivityVipBinding;
import com.telvitor.cn.entity.WXPayEvent;
import com.telvitor.cn.page.home.HomeActivity;
import com.telvitor.cn.page.vip.viewmodel.OrderViewModel;
import com.telvitor.cn.utils.AccountUtil;
import com.telvitor.cn.utils.SharedPreferencesUtils;
import com.telvitor.cn.utils.SystemUtils;
import com.telvitor.cn.utils.ToastUtils;
import com.telvitor.cn.view.AgreeDialog;
import com.telvitor.cn.view.FreeDialog;
import com.telvitor.cn.view.LoadingDialog;
import com.telvitor.cn.viewmodel.LoginViewModel;
import com.telvitor.cn.web.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Binds activity_vip through BaseActivity; the fields below hold the state shared by the click
 * handlers, the LiveData observers and the handler messages.
 */
public class VipActivity extends BaseActivity<ActivityVipBinding> {

    /**
     * Message code for the result map returned by Alipay's PayTask.payV2; the worker threads post
     * it and handleMessage reads it.
     */
    public static final int SDK_PAY_FLAG = 1;
    /**
     * Message code that waitingUserInfo posts with a 2000 ms delay to trigger a user-info fetch;
     * here it serves only as a what-code.
     */
    public static final int SDK_PAY_RESULT = 8000;
    /**
     * Message code for one delayed order-status poll; the message carries the order number as
     * msg.obj.
     */
    private static final int THREAD_ORDER_FLAG = 2;
    private LoginViewModel loginViewModel;
    private IWXAPI wechatApi;
    private OrderViewModel viewModel;
    /**
     * Set by the channel rows and by initView's switches; createPreOrderData reads it to choose
     * which pay call follows the pre-order.
     */
    private int payType = 1;//0->微信 1->阿里 2->华为
    private LoadingDialog loadingDialog;
    private HwProductAdapter hwProductAdapter;
    private static final String TAG = VipActivity.class.getSimpleName();
    /**
     * Set by the login observer and by onResume; the user-info observer reads it and clears it.
     */
    private boolean isLogin = false;
    /**
     * Counts the order-status polls for the current run; threadCheckOrder stops and resets it at
     * 5.
     */
    private int threadCheckCount = 0;
    /**
     * Server order number from the last pre-order, used for polling, as the Huawei developer
     * payload and for the Huawei server check. An empty value makes threadCheckOrder stop at once.
     */
    private String mOutTradeNo = "";
    /**
     * Read once from preferences in initView; while it is true, onResume and a login do not send a
     * VIP home.
     */
    private boolean isGuide = false;
    /**
     * Channel switches read from preferences, defaulting to true; initView hides the row of any
     * channel whose switch is off.
     */
    private boolean alipaySwitch;
    private boolean wxPaySwitch;
    private GestureDetector gestureDetector;
    /**
     * Products grouped by the payTypeStr of their group; getInfo and the product-list observer
     * append to these lists, and the adapter shows one list at a time.
     */
    private List<JSONObject> wxProducts = new ArrayList<>();
    private List<JSONObject> zfbProducts = new ArrayList<>();
    private List<JSONObject> hwProducts = new ArrayList<>();

    /**
     * Runs on the main looper, so results from the payment worker threads and the delayed polls
     * reach the UI thread. SDK_PAY_RESULT refreshes the profile, THREAD_ORDER_FLAG polls the order
     * in msg.obj, and SDK_PAY_FLAG reads an Alipay result map.
     */
    @SuppressLint("HandlerLeak")
    @SuppressWarnings("unchecked")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressWarnings({"deprecation", "rawtypes"})
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case SDK_PAY_RESULT:
                    loginViewModel.getUserInfo();
                    break;
                case THREAD_ORDER_FLAG:
                    // The order number travels in obj, so each delayed poll uses the number
                    // captured when it was posted.
                    threadCheckOrder((String) msg.obj);
                    break;
                case SDK_PAY_FLAG: {
                    try {
                        // The raw cast holds because both Alipay runnables post the Map returned
                        // by payV2; a null or different obj fails inside the try and shows the
                        // error toast.
                        Map<String, String> result = (Map) msg.obj;
                        // A resultStatus of "9000" shows the success toast and schedules the
                        // profile refresh, "8000" or "6004" start polling the server, and any
                        // other value shows the failure toast.
                        if (Objects.equals(result.get("resultStatus"), "9000")) {
                            ToastUtils.showToast("支付成功");
                            waitingUserInfo();
                        } else if (Objects.equals(result.get("resultStatus"), "8000")
                                || Objects.equals(result.get("resultStatus"), "6004")) {
                            // Polling uses the stored order number, not the result map, so it
                            // depends on createPreOrderData having set mOutTradeNo.
                            threadCheckOrder(mOutTradeNo);
                        } else {
                            ToastUtils.showToast(getString(R.string.payment_failed));
                        }
                    } catch (Exception e) {
                        ToastUtils.showToast("支付异常，请联系客服");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isGuide = (boolean) SharedPreferencesUtils.getParam("HAS_GUIDE", false);
        alipaySwitch = (boolean) SharedPreferencesUtils.getParam("ALi_PAY_SWITCH", true);
        wxPaySwitch = (boolean) SharedPreferencesUtils.getParam("WX_PAY_SWITCH", true);

        // The WeChat pay thread later uses this API object to send the PayReq.
        wechatApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Both view models are scoped to this activity; initObserver observes their LiveData and
        // so must run after these lines.
        viewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // setRecycleView creates hwProductAdapter, which getInfo and the click handlers
        // dereference.
        setRecycleView();

        initObserver();
        initClick();
        setUserInfo();

        // The Huawei channel hides the WeChat and Alipay rows and fixes payType at 2. Otherwise a
        // disabled switch hides its row and moves payType to the other channel. With both switches
        // off, payType ends at 1 because the WeChat check runs last.
        if (isHwChannel()) {
            binding.llHw.setVisibility(View.VISIBLE);
            binding.llPay.setVisibility(View.GONE);
            binding.tvOpen.setText("立即开启3天试用");
            payType = 2;
        } else {
            if (!alipaySwitch) {
                binding.layoutPayAli.setVisibility(View.GONE);
                payType = 0;
            }

            if (!wxPaySwitch) {
                binding.layoutPayWechat.setVisibility(View.GONE);
                payType = 1;
            }
        }


        // Touches on the root view go to the gesture detector, so a rightward fling leaves the
        // screen.
        gestureDetector = new GestureDetector(this, new GestureListener());
        binding.getRoot().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        // Products come from the cached Constant.productList, not from a request.
        getInfo();
    }

    /**
     * Splits the cached product groups by payTypeStr (支付宝, 微信, 华为) into the three lists. It then
     * fills the adapter with the Huawei or Alipay list and refreshes the channel highlight and the
     * agreement area. Any exception, such as a group with no productList array, is swallowed and
     * leaves the lists as far as they got.
     */
    private void getInfo() {
        try {
            List<JSONObject> list = Constant.productList.toJavaList(JSONObject.class);
            for (int i = 0; i < list.size(); i++) {
                // A group whose payTypeStr matches none of the three names is skipped.
                if (!StringUtils.isEmpty(list.get(i).getString("payTypeStr")) && list.get(i).getString("payTypeStr").equals("支付宝")) {
                    zfbProducts.addAll(list.get(i).getJSONArray("productList").toJavaList(JSONObject.class));
                }
                if (!StringUtils.isEmpty(list.get(i).getString("payTypeStr")) && list.get(i).getString("payTypeStr").equals("微信")) {
                    wxProducts.addAll(list.get(i).getJSONArray("productList").toJavaList(JSONObject.class));
                }
                if (!StringUtils.isEmpty(list.get(i).getString("payTypeStr")) && list.get(i).getString("payTypeStr").equals("华为")) {
                    hwProducts.addAll(list.get(i).getJSONArray("productList").toJavaList(JSONObject.class));
                }
            }
            // Called from initView the adapter already exists, so clearAll empties it and
            // setAdapter reattaches it before the new list is set.
            if (hwProductAdapter == null) {
                setRecycleView();
            } else {
                hwProductAdapter.clearAll();
                binding.recycleView.setAdapter(hwProductAdapter);
            }
            if (isHwChannel()) {
                hwProductAdapter.setListAll(hwProducts);
            } else {
                hwProductAdapter.setListAll(zfbProducts);
            }
            setPayType();
            // Computes the agreement text for the product at position 0; on an empty list
            // checkIsSubPrice returns early.
            checkIsSubPrice(0);
        } catch (Exception ignored) {
        }
    }

    /**
     * Callers branch on this for the button text, the visible rows, the product list, the dialogs
     * and the checkout route.
     */
    public static boolean isHwChannel() {
        // 华为渠道目前始终关闭，开关值只被读取
        boolean hwPay = (boolean) SharedPreferencesUtils.getParam("huaweiPaySwitch", false);
        return false;
    }

    /**
     * Wires the service link, the purchase button, the back arrow and both channel rows; each row
     * and its checkbox run the same three steps.
     */
    private void initClick() {
        binding.ivService.setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://service.example/contact")));
        });
        binding.tvOpen.setOnClickListener(view -> {
            // A guest sees the login dialog and no order is made.
            if (!AccountUtil.isLogin()) {
                showLoginDialog();
            } else if (hwProductAdapter.getmTList().isEmpty()) {
                // No product list was loaded: there is nothing to buy.
                ToastUtils.showToast("获取数据失败");
            } else {
                // The selected product decides the flow. purchaseType 3 requires the agreement
                // checkbox. On the Huawei channel a product with vipFreeDay > 0 goes through
                // FreeDialog, with confirmPay as its callback. Every other case calls confirmPay
                // directly.
                JSONObject object = hwProductAdapter.getmTList().get(hwProductAdapter.getSelectPosition());
                if (object.getIntValue("purchaseType") == 3) {
                    // An unchecked box opens AgreeDialog; its confirm ticks the box, closes the
                    // dialog and goes on to payment, so payment starts only with the box set.
                    if (!binding.checkbox.isChecked()) {
                        if (isHwChannel() && object.getIntValue("vipFreeDay") > 0) {
                            AgreeDialog dialog = new AgreeDialog(this);
                            dialog.setOnClick(() -> {
                                binding.checkbox.setChecked(true);
                                dialog.dismiss();
                                new FreeDialog(this, this::confirmPay);
                            });
                            dialog.show();
                        } else {
                            AgreeDialog dialog = new AgreeDialog(this);
                            dialog.setOnClick(() -> {
                                binding.checkbox.setChecked(true);
                                dialog.dismiss();
                                confirmPay();
                            });
                            dialog.show();
                        }
                    } else {
                        if (isHwChannel() && object.getIntValue("vipFreeDay") > 0) {
                            new FreeDialog(this, this::confirmPay);
                        } else {
                            confirmPay();
                        }
                    }
                } else {
                    if (isHwChannel() && object.getIntValue("vipFreeDay") > 0) {
                        new FreeDialog(this, this::confirmPay);
                    } else {
                        confirmPay();
                    }
                }
            }
        });

        binding.ivBack.setOnClickListener(view -> goBackHome());

        // Switching channel swaps the adapter's list and recomputes the agreement for the current
        // selection, and setPayType then moves the highlight. The selected position is reused on
        // the new list, so it must be inside that list's size.
        binding.layoutPayWechat.setOnClickListener(view -> {
            payType = 0;
            hwProductAdapter.setListAll(wxProducts);
            checkIsSubPrice(hwProductAdapter.getSelectPosition());
            setPayType();
        });
        binding.checkboxWechat.setOnClickListener(view -> {
            payType = 0;
            hwProductAdapter.setListAll(wxProducts);
            checkIsSubPrice(hwProductAdapter.getSelectPosition());
            setPayType();
        });
        binding.layoutPayAli.setOnClickListener(view -> {
            payType = 1;
            hwProductAdapter.setListAll(zfbProducts);
            checkIsSubPrice(hwProductAdapter.getSelectPosition());
            setPayType();
        });
        binding.checkboxAli.setOnClickListener(view -> {
            payType = 1;
            hwProductAdapter.setListAll(zfbProducts);
            checkIsSubPrice(hwProductAdapter.getSelectPosition());
            setPayType();
        });
    }

    /**
     * Highlights the chosen row and checks its box; payType 2 matches neither branch and leaves
     * both rows unchanged.
     */
    private void setPayType() {
        if (payType==0){
            binding.layoutPayWechat.setBackgroundResource(R.drawable.bg_pay_check_true);
            binding.layoutPayAli.setBackgroundResource(R.mipmap.bg_pay_check_false);
            binding.checkboxWechat.setChecked(true);
            binding.checkboxAli.setChecked(false);
        }else if (payType==1){
            binding.layoutPayWechat.setBackgroundResource(R.mipmap.bg_pay_check_false);
            binding.layoutPayAli.setBackgroundResource(R.drawable.bg_pay_check_true);
            binding.checkboxWechat.setChecked(false);
            binding.checkboxAli.setChecked(true);
        }
    }

    private void initObserver() {
        // WeChat results arrive as a WXPayEvent on the payResult bus. Code 0 leads to the delayed
        // profile refresh; any other code, or a null event, shows failure.
        LiveEventBus.get("payResult", WXPayEvent.class).observe(this, wxPayEvent -> {
            if (wxPayEvent != null && wxPayEvent.getCode() == 0) {
                ToastUtils.showToast("支付成功");
                waitingUserInfo();
            } else {
                ToastUtils.showToast("支付失败");
            }
        });
        loginViewModel.loginSuccessData().observe(this, response -> {
            try {
                Log.d(TAG, response.toString());
                // On code 0 the jwt is saved as token and userInfo as LoginInfo, and LOGIN_SUCCESS
                // is posted on the bus.
                if (response.getLong("code") == 0) {
                    if (loginDialog != null) {
                        loginDialog.dismiss();
                    }
                    SharedPreferencesUtils.setParam("token", response.getJSONObject("data").getString("jwt"));
                    SharedPreferencesUtils.setParam("LoginInfo", response.getJSONObject("data").getJSONObject("userInfo").toJSONString());
                    LiveEventBus.get("LOGIN_SUCCESS").post(true);
                    // Setting isLogin lets the next user-info response keep the screen open; a VIP
                    // outside the guide flow leaves at once.
                    isLogin = true;
                    if (AccountUtil.isVip() && !isGuide) {
                        goBackHome();
                    }
                }
            } catch (Exception ignored) {
            }
        });
        // Any user-info response closes this screen unless a login or onResume's refresh just
        // asked for it. In that case isLogin lets exactly one response through and is cleared
        // again.
        loginViewModel.userInfoData().observe(this, response -> {
            try {
                Log.d(TAG, response.toString());
                if (response.getLong("code") == 0) {
                    // The profile is saved only on code 0, but setUserInfo and the close-or-stay
                    // choice run for any response that parses.
                    SharedPreferencesUtils.setParam("LoginInfo", response.getJSONObject("data").toJSONString());
                }
                setUserInfo();
                if (!isLogin) {
                    goBackHome();
                }else {
                    isLogin = false;
                }
            } catch (Exception ignored) {
            }
        });
        //商品列表
        viewModel.appProductListV2Data().observe(this, response -> {
            // Groups the products like getInfo does, but from a fresh server response, and appends
            // them to the same three lists. checkIsSubPrice(0) runs even when the code is not 0,
            // using whatever list the adapter already holds.
            try {
                Log.d(TAG, response.toString());
                if (response.getLong("code") == 0) {
                    List<JSONObject> res = response.getJSONArray("data").toJavaList(JSONObject.class);
                    for (int i = 0; i < res.size(); i++) {
                        if (!StringUtils.isEmpty(res.get(i).getString("payTypeStr")) && res.get(i).getString("payTypeStr").equals("支付宝")) {
                            zfbProducts.addAll(res.get(i).getJSONArray("productList").toJavaList(JSONObject.class));
                        }
                        if (!StringUtils.isEmpty(res.get(i).getString("payTypeStr")) && res.get(i).getString("payTypeStr").equals("微信")) {
                            wxProducts.addAll(res.get(i).getJSONArray("productList").toJavaList(JSONObject.class));
                        }
                        if (!StringUtils.isEmpty(res.get(i).getString("payTypeStr")) && res.get(i).getString("payTypeStr").equals("华为")) {
                            hwProducts.addAll(res.get(i).getJSONArray("productList").toJavaList(JSONObject.class));
                        }
                    }
                    if (hwProductAdapter == null) {
                        setRecycleView();
                    } else {
                        hwProductAdapter.clearAll();
                        binding.recycleView.setAdapter(hwProductAdapter);
                    }
                    if (isHwChannel()) {
                        hwProductAdapter.setListAll(hwProducts);
                    } else {
                        hwProductAdapter.setListAll(zfbProducts);
                    }
                    setPayType();
                }
                checkIsSubPrice(0);
            } catch (Exception ignored) {
            }
        });
        //下单
        viewModel.createPreOrderData().observe(this, response -> {
            // Second step of a purchase: the pre-order's orderNo becomes mOutTradeNo and goes to
            // the channel chosen by payType. A non-zero code closes the loading dialog and shows
            // the server's msg.
            try {
                Log.d(TAG, response.toString());
                if (response.getLong("code") == 0) {
                    String orderNo = response.getJSONObject("data").getString("orderNo");
                    mOutTradeNo = orderNo;
                    if (payType == 0) {
                        viewModel.wechatPayOrder(orderNo);
                    } else if (payType == 1) {
                        viewModel.alipayPayOrderV2(orderNo);
                    } else if (payType == 2) {
                        // hwPay takes no order argument; it reads mOutTradeNo, set just above.
                        hwPay();
                    }
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ToastUtils.showToast(response.getString("msg"));
                }
            } catch (Exception ignored) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });

        //华为支付回调
        viewModel.hwPayOrderData().observe(this, response -> {
            // Handles the server's check of a Huawei purchase: on code 0 the returned userInfo
            // replaces LoginInfo. The header is redrawn and the screen closes whatever the code.
            try {
                if (response.getLong("code") == 0) {
                    SharedPreferencesUtils.setParam("LoginInfo", response.getJSONObject("data").getJSONObject("userInfo").toJSONString());
                }
                setUserInfo();
                goBackHome();

            } catch (Exception ignored) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });

        viewModel.alipayPayOrderDataV2().observe(this, response -> {
            try {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Log.d(TAG, response.toString());
                // With signType 2 the body is opened as a URI in the Alipay app, found by its
                // package name; any other sign type pays the body through PayTask instead.
                if (response.getData().getSignType() == 2) {
                    if (isAppInstalled("com.eg.android.AlipayGphone")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.getData().getBody()));
                        startActivityForResult(intent, 10086);
                    } else {
                        ToastUtils.showToast("抱歉,当前手机未安装支付宝APP...");
                    }
                } else {
                    // payV2 runs off the main thread, and its result map returns to the UI through
                    // mHandler as SDK_PAY_FLAG.
                    Runnable payRunnable = () -> {
                        PayTask alipay = new PayTask(VipActivity.this);
                        Map<String, String> result = alipay.payV2(response.getData().getBody(), true);

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }

            } catch (Exception ignored) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
        //微信支付回调
        viewModel.wechatPayOrderData().observe(this, response -> {
            try {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Log.d(TAG, response.toString());
                // The loading dialog is already closed when WeChat opens; the outcome arrives
                // later as the payResult event.
                if (response.getLong("code") == 0) {
                    // A separate thread with its own looper copies the seven signed fields of data
                    // into a PayReq and sends it through wechatApi; Looper.loop keeps that thread
                    // in its message loop after sendReq returns.
                    new Thread() {
                        @Override
                        public void run() {
                            Looper.prepare();// 初始化looper
                            JSONObject jsonObject = response.getJSONObject("data");
                            PayReq req = new PayReq();
                            req.appId = jsonObject.getString("appId");
                            req.nonceStr = jsonObject.getString("nonceStr");// 随机字符串
                            req.packageValue = jsonObject.getString("packageValue");
                            req.prepayId = jsonObject.getString("prepayId");
                            req.timeStamp = jsonObject.getString("timeStamp");
                            req.partnerId = jsonObject.getString("partnerId");
                            req.sign = jsonObject.getString("sign");
                            wechatApi.sendReq(req);
                            Looper.loop();// 开启looper
                        }
                    }.start();

                } else {
                    ToastUtils.showToast(response.getString("msg"));
                }
            } catch (Exception ignored) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
        //支付宝支付回调
        viewModel.alipayPayOrderData().observe(this, response -> {
            try {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Log.d(TAG, response.toString());
                // Legacy Alipay path: the order string is paid through PayTask.payV2 on a worker
                // thread, whose result map SDK_PAY_FLAG reads.
                if (response.getLong("code") == 0) {
                    JSONObject jsonObject = response.getJSONObject("data");
                    Runnable payRunnable = () -> {
                        PayTask alipay = new PayTask(VipActivity.this);
                        Map<String, String> payInfo = alipay.payV2(jsonObject.getString("body"), true);

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = payInfo;
                        mHandler.sendMessage(msg);
                    };
                    //启动线程
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    ToastUtils.showToast(response.getString("msg"));
                }
            } catch (Exception ignored) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });

        //单次查询订单回调
        viewModel.autoQueryData().observe(this, response -> {
            // Handles one poll's answer. A payStatus of 1 removes any pending THREAD_ORDER_FLAG
            // message, closes the dialog and schedules the profile refresh. Any other answer,
            // including a null response or null data, schedules the next poll 1200 ms later.
            if (response != null && response.getData() != null) {
                if (response.getData().getOrderResult() != null && response.getData().getOrderResult().getPayStatus() == 1) {
                    //充值成功
                    mHandler.removeMessages(THREAD_ORDER_FLAG);
                    dismissDialog();
                    response.getData().getUserInfo();
                    ToastUtils.showToast("支付成功");
                    waitingUserInfo();
                } else {
                    Message msg = mHandler.obtainMessage(THREAD_ORDER_FLAG, mOutTradeNo);
                    mHandler.sendMessageDelayed(msg, 1200);
                }
            } else {
                Message msg = mHandler.obtainMessage(THREAD_ORDER_FLAG, mOutTradeNo);
                mHandler.sendMessageDelayed(msg, 1200);
            }
        });
    }

    /**
     * Creates the dialog on first use and reuses it afterwards; confirmPay and waitingUserInfo
     * share this one instance, and the many null checks exist because it may never have been
     * created.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.showLoading(false);
    }

    /**
     * After a success, waits 2000 ms before asking for the profile; the user-info observer then
     * redraws the header and, unless isLogin is set, closes the screen.
     */
    private void waitingUserInfo() {
        showLoadingDialog();
        mHandler.sendEmptyMessageDelayed(SDK_PAY_RESULT, 2000);
    }

    /**
     * Builds a new adapter in a horizontal list with a spacing of 4. Choosing a product sets the
     * button label from its vipFreeDay and refreshes the agreement for that position.
     */
    private void setRecycleView() {
        hwProductAdapter = new HwProductAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recycleView.setLayoutManager(manager);
        binding.recycleView.addItemDecoration(new SpacingItemDecoration(4));
        binding.recycleView.setAdapter(hwProductAdapter);
        hwProductAdapter.setOnItemClickListener(new HwProductAdapter.OnItemClickListener() {
            @Override
            public void vipCycle(int position, int vipCycle) {
                if (hwProductAdapter.getmTList().get(position).getIntValue("vipFreeDay") > 0) {
                    binding.tvOpen.setText("立即开启3天试用");
                } else {
                    binding.tvOpen.setText("开通会员");
                }
                checkIsSubPrice(position);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Outside the guide flow, a logged-in VIP has nothing to buy here and is sent home. A
        // non-VIP's profile is refreshed instead, and isLogin keeps that refresh from sending the
        // user home, so they can buy.
        if (!isGuide) {
            if (AccountUtil.isLogin()) {
                if (AccountUtil.isVip()) {
                    goBackHome();
                } else {
                    isLogin = true;
                    loginViewModel.getUserInfo();
                }
            }
        }
    }

    /**
     * Subscription products (purchaseType 3) show the agreement checkbox with the renewal text;
     * other products show only a member-agreement link. An empty list returns early; otherwise
     * position must be a valid index.
     */
    private void checkIsSubPrice(int position) {
        if (hwProductAdapter.getmTList().size() == 0) {
            return;
        }
        JSONObject product = hwProductAdapter.getmTList().get(position);

        if (product != null) {
            if (product.getIntValue("purchaseType") == 3) {
                binding.layoutCheck.setVisibility(View.VISIBLE);
                binding.tvRead.setVisibility(View.GONE);
                setSpannableString(product);
            } else {
                binding.layoutCheck.setVisibility(View.GONE);
                binding.tvRead.setVisibility(View.VISIBLE);
                // The listener is set again on each call and replaces the previous one.
                binding.tvRead.setOnClickListener(view -> {
                    startActivity(new Intent(this, WebViewActivity.class).putExtra("title", "会员协议").putExtra("url", "http://docs.example/doc/member-agreement.html"));
                });
            }
        }
    }

    /**
     * Builds the renewal notice. Outside the Huawei channel it appends the price, as formatted by
     * NumberUtils.formatPrice, and the cycle, e.g. "…到期自动续费￥<price>/月，可随时取消" for vipCycleStr 月.
     * The spans below cover only the fixed prefix, so the appended text does not move them.
     */
    private void setSpannableString(JSONObject product) {
        String str = "";
        if (!isHwChannel()) {
            str = "购买即同意《自动续费协议》和《会员协议》" + String.format("到期自动续费￥%s/%s，可随时取消", NumberUtils.formatPrice(product.getFloatValue("payPrice")), product.getString("vipCycleStr"));
        } else {
            str = "购买即同意《自动续费协议》和《会员协议》";
        }
        SpannableString spannableString = new SpannableString(str);
        ClickableSpan termsClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 会员协议点击事件
                startActivity(new Intent(VipActivity.this, WebViewActivity.class).putExtra("title", "会员协议").putExtra("url", "http://docs.example/doc/member-agreement.html"));
            }
        };
        // 《会员协议》 sits at indices 14 to 19, so the end-exclusive range 14..20 covers it including
        // both brackets, in either version of the string.
        spannableString.setSpan(termsClickableSpan, 14, 20, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#33000000")), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan autoRenewClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 自动续费协议点击事件
                startActivity(new Intent(VipActivity.this, WebViewActivity.class).putExtra("title", "自动续费协议").putExtra("url", "http://docs.example/doc/auto-renew-agreement.html"));
            }
        };
        // "《自动续费协议》" sits at 5..12, so the range 5..13 covers it including both brackets.
        spannableString.setSpan(autoRenewClickableSpan, 5, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#33000000")), 5, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod makes the ClickableSpans respond to taps.
        binding.txtPrivacy.setText(spannableString);
        binding.txtPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows the loading dialog and then starts the order. The Huawei channel first checks the IAP
     * environment; the others request a pre-order for the selected productId at once. Exceptions
     * are swallowed.
     */
    private void confirmPay() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            loadingDialog.showLoading();
            if (isHwChannel()) {
                //华为支付
                isSupportHwPay();
            } else {
                long productId = hwProductAdapter.getmTList().get(hwProductAdapter.getSelectPosition()).getLong("productId");
                // productId is sent as a decimal string, e.g. 102 becomes "102".
                viewModel.createPreOrder(productId + "");
            }
        } catch (Exception ignored) {
        }
    }

    @SuppressLint("SetTextI18n")
    private void setUserInfo() {
        // Reads the stored LoginInfo JSON; only a parsed object updates the header. The avatar is
        // loaded with 35 dp rounded corners and falls back to ic_login_head.
        JSONObject jsonObject = JSONObject.parseObject(SharedPreferencesUtils.getParam("LoginInfo", "").toString());
        if (jsonObject != null) {
            CornerTransform cornerTransform = new CornerTransform(this, SystemUtils.dp2px(this, 35));
            cornerTransform.setNeedCorner(true, true, true, true);
            RequestOptions requestOptions = new RequestOptions()
                    .transform(cornerTransform);
            Glide.with(this).asBitmap().load(jsonObject.getString("avatar")).error(R.mipmap.ic_login_head).apply(requestOptions).into(binding.ivHead);
            // A status of 未开通 or 已过期 shows 暂未开通; any other status shows 已是会员 and hides rlNoVip.
            // isForeverVip then overrides the label with 永久会员.
            if (jsonObject.getString("memberStatusStr").equals("未开通") || jsonObject.getString("memberStatusStr").equals("已过期")) {
                binding.tvVipInfo.setText("暂未开通");
            } else {
                binding.tvVipInfo.setText("已是会员");
                binding.rlNoVip.setVisibility(View.GONE);
            }
            if (jsonObject.getBoolean("isForeverVip")) {
                binding.tvVipInfo.setText("永久会员");
            }
        }
    }

    private boolean isAppInstalled(String packageName) {
        PackageManager packMan = getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that becomes false.
            packMan.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void dismissDialog() {
        // Dismisses only a dialog that exists and is showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void threadCheckOrder(String outTradeNo) {
        // The post-increment compares the old count. Calls with counts 0 to 4 each send one query;
        // the sixth call sees 5, resets the count and closes the dialog. With the 1200 ms re-post
        // from autoQueryData, a run makes at most five queries about 1.2 s apart. An empty order
        // number stops at once and also resets the count.
        if (threadCheckCount++ == 5 || TextUtils.isEmpty(outTradeNo)) {
            threadCheckCount = 0;
            dismissDialog();
        } else {
            viewModel.autoQueryOrder(outTradeNo);
        }
    }

    /**
     * Treats a fling as horizontal when its vertical travel is under 60 px; a rightward fling
     * leaves the screen and a leftward one does nothing.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1 == null || e2 == null) return false;

            float diffY = e1.getY() - e2.getY();
            if (Math.abs(diffY) < 60) {
                if (e1.getX() < e2.getX()) {
                    handleSwipeRight();
                } else {
                    handleSwipeLeft();
                }
            }
            // A fling with both events present is reported as consumed, even when it was mostly
            // vertical.
            return true;
        }

        private void handleSwipeRight() {
            goBackHome();
        }

        private void handleSwipeLeft() {

        }
    }

    private void goBackHome() {
        // Opens HomeActivity only if MyApplication reports none, so no second home screen is
        // stacked; finish ends this screen either way.
        if (!MyApplication.hasHomeActivity()) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Running goBackHome after super makes sure a home screen exists when this screen goes.
        goBackHome();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.i("Tencent", "-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        // Login and app-bar results are passed to the Tencent SDK with no listener.
        if (requestCode == Constants.REQUEST_LOGIN || requestCode == Constants.REQUEST_APPBAR) {
            Tencent.onActivityResultData(requestCode, resultCode, data, null);
        }

        // 6666 is the request code isSupportHwPay uses for the Huawei account sign-in. A return
        // code of 0 goes on to the pre-order; any other code, or no data, closes the loading
        // dialog.
        if (requestCode == 6666) {
            if (data != null) {
                int returnCode = IapClientHelper.parseRespCodeFromIntent(data);
                if (returnCode == 0) {
                    long productId = hwProductAdapter.getmTList().get(hwProductAdapter.getSelectPosition()).getLong("productId");
                    viewModel.createPreOrder(productId + "");
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            } else {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

        }
        // 7777 comes from hwPay's purchase screen. Success closes the dialog and sends the
        // purchase data with mOutTradeNo to the server. Cancel, failure, a return code of 1 or an
        // owned product close the dialog with a toast; other codes are ignored.
        if (requestCode == 7777) {
            if (data == null) {
                return;
            }
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(data);
            Log.e("华为", purchaseResultInfo.getErrMsg());
            switch (purchaseResultInfo.getReturnCode()) {
                case OrderStatusCode.ORDER_STATE_SUCCESS:
                    // 购买成功，交给服务器校验
                    String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    viewModel.hwPayOrder(mOutTradeNo, inAppPurchaseData);
                    break;
                case OrderStatusCode.ORDER_STATE_CANCEL:
                    // 用户取消支付
                    ToastUtils.showToast("用户取消支付");
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    break;
                case OrderStatusCode.ORDER_STATE_FAILED:
                case 1:
                case OrderStatusCode.ORDER_PRODUCT_OWNED:
                    ToastUtils.showToast("支付失败");
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }

        }
        // The base class also receives the result, except when a 7777 result arrives with no data
        // and the method returns early.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks Huawei IAP for a purchase screen for the selected product's huaweiProductId. It passes
     * priceType = purchaseType - 1 (purchaseType 3 gives 2) and mOutTradeNo as the developer
     * payload, which ties the purchase to the server order. A resolvable status opens the screen
     * with request code 7777.
     */
    private void hwPay() {
        try {
            int purchaseType = hwProductAdapter.getmTList().get(hwProductAdapter.getSelectPosition()).getInteger("purchaseType");
            String huaweiProductId = hwProductAdapter.getmTList().get(hwProductAdapter.getSelectPosition()).getString("huaweiProductId");
            PurchaseIntentReq purchaseIntentReq = new PurchaseIntentReq();
            purchaseIntentReq.setProductId(huaweiProductId);
            purchaseIntentReq.setPriceType(purchaseType - 1);
            purchaseIntentReq.setDeveloperPayload(mOutTradeNo);
            Task<PurchaseIntentResult> task = Iap.getIapClient(this).createPurchaseIntent(purchaseIntentReq);
            task.addOnSuccessListener(result -> {
                Status status = result.getStatus();
                if (status.hasResolution()) {
                    try {
                        status.startResolutionForResult(VipActivity.this, 7777);
                    } catch (IntentSender.SendIntentException e) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                }
            }).addOnFailureListener(e -> {
                    // A failed intent request shows a toast and closes the loading dialog.
                    Log.e("华为支付错误", e.toString());
                    ToastUtils.showToast("支付失败");
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Checks the Huawei IAP environment. When it is ready, the pre-order follows. An account that
     * is not signed in and has a resolution opens sign-in with code 6666, which continues in
     * onActivityResult. Other IAP failures close the loading dialog.
     */
    private void isSupportHwPay() {
        Task<IsEnvReadyResult> task = Iap.getIapClient(this).isEnvReady();
        task.addOnSuccessListener(result -> {
            // Success alone continues; the ready result itself is not read.
            long productId = hwProductAdapter.getmTList().get(hwProductAdapter.getSelectPosition()).getLong("productId");
            viewModel.createPreOrder(productId + "");
        }).addOnFailureListener(e -> {
            // Failures that are not IapApiException take no action here.
            if (e instanceof IapApiException) {
                IapApiException apiException = (IapApiException) e;
                Status status = apiException.getStatus();
                if (status.getStatusCode() == OrderStatusCode.ORDER_HWID_NOT_LOGIN) {
                    // 未登录帐号
                    if (status.hasResolution()) {
                        try {
                            status.startResolutionForResult(VipActivity.this, 6666);
                        } catch (IntentSender.SendIntentException exp) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                    } else {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                } else {
                    // 其他外部错误
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }

}
