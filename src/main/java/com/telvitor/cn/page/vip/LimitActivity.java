/*
 * Shows a purchasable product with an animated price and runs a minute-and-second countdown that
 * closes the screen at zero and resumes from saved preferences on the next open. The buy button
 * either opens the login dialog or starts a chain: an IAP environment check, a server pre-order, a
 * purchase intent, and then server verification of the purchase data. Each step is triggered by
 * the previous step's task callback, activity result or LiveData observer. The order number,
 * product ids and loading dialog are shared state across that chain, and most paths end by
 * finishing the activity.
 */
package com.telvitor.cn.page.vip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.util.IapClientHelper;
import com.huawei.hms.support.api.client.Status;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallara.common.util.NumberUtils;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.Tencent;
import com.telvitor.cn.R;
import com.telvitor.cn.base.BaseActivity;
import com.telvitor.cn.constant.Constant;
import com.telvitor.cn.databinding.ActivityVipLimitBinding;
import com.telvitor.cn.page.vip.viewmodel.OrderViewModel;
import com.telvitor.cn.utils.AccountUtil;
import com.telvitor.cn.utils.SharedPreferencesUtils;
import com.telvitor.cn.utils.ToastUtils;
import com.telvitor.cn.view.LoadingDialog;
import com.telvitor.cn.viewmodel.LoginViewModel;
import com.telvitor.cn.web.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class LimitActivity extends BaseActivity<ActivityVipLimitBinding> {

    private static final String TAG = LimitActivity.class.getSimpleName();

    private OrderViewModel viewModel ;

    private LoginViewModel loginViewModel;

    private LoadingDialog loadingDialog;


    /**
     * Set by a successful login so that the next user-info reply is absorbed without closing the
     * screen; see the user-info observer.
     */
    private boolean isLogin = false;

    /**
     * Order number from the server's pre-order reply. It is sent as the purchase payload and again
     * when the purchase result is verified, so it is set before hwPay runs.
     */
    private String mOutTradeNo = "";

    /**
     * Read once in initView. When true, onResume and the login observer skip their automatic
     * closes for a logged-in VIP.
     */
    private boolean isGuide = false;

    private List<JSONObject> hwProducts = new ArrayList<>();

    /**
     * Server-side id of the first product found, sent to createPreOrder. It stays 0, and
     * huaweiProductId stays null, when getInfo finds no product.
     */
    long productId;
    String huaweiProductId;

    /**
     * Countdown state. mHour is never displayed, since tvHour is fixed at 00, and it only acts as
     * the stop signal in computeTime.
     */
    private int mHour = 0;
    private int mMin = 8;
    private int mSecond = 0;// 秒
    /**
     * Loop flag for the ticking thread; it is cleared when the countdown ends and in onDestroy.
     */
    private boolean isRun = true;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_limit;
    }


    /**
     * Background thread that sleeps one second per loop and sends a what=1 message to the
     * main-thread handler until isRun turns false. The thread itself never touches views.
     */
    private void startRun() {
        new Thread(() -> {
            while (isRun) {
                try {
                    Thread.sleep(1000); // sleep 1000ms
                    Message message = Message.obtain();
                    message.what = 1;
                    timeHandler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Bound to the main looper so the view updates happen on the UI thread. Each tick decrements
     * the time, then writes minutes and seconds zero-padded to two digits; for example, 7 minutes
     * 5 seconds shows 07 and 05.
     */
    private final Handler timeHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {

                computeTime();

                if (mMin < 10){
                    binding.tvMin.setText("0"+mMin);
                }else {
                    binding.tvMin.setText(""+mMin);
                }

                if (mSecond < 10){
                    binding.tvSec.setText("0"+mSecond);
                }else {
                    binding.tvSec.setText(""+mSecond);
                }



            }
        }
    };

    /**
     * Borrows like a clock, so 3:00 becomes 2:59. Because mHour starts at 0, stepping below 0:00
     * drives mHour to -1, which resets everything to zero, stops the thread and finishes the
     * activity. From 0:01 the screen therefore shows 00:00 for one second and closes on the next
     * tick.
     */
    private void computeTime() {
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                if (mHour < 0) {
                    // 倒計時結束
                    mHour = 0;
                    mMin = 0;
                    mSecond = 0;

                    isRun = false;
                    finish();

                }
            }
        }
    }



    /**
     * Order matters here: observers are registered before the buy button can start any request,
     * getInfo fills the product fields the purchase chain needs, and the saved countdown is loaded
     * before startRun begins ticking.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        isGuide = (boolean) SharedPreferencesUtils.getParam("HAS_GUIDE",false);

        viewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);


        // Makes the window full screen with no decor padding and stretches it to the display's
        // pixel width.
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置宽度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        lp.width = dm.widthPixels;
        window.setAttributes(lp);

        initObserver();

        initClick();

        getInfo();

        // Resumes from the time saved in onDestroy. A saved 0:00, as left by a finished countdown,
        // restarts at 8:00, the same as the defaults on a first open.
        mMin = (int) SharedPreferencesUtils.getParam("min",8);
        mSecond = (int) SharedPreferencesUtils.getParam("sec",0);

        if (mMin ==0 && mSecond ==0){
            mMin = 8;
        }

        binding.tvHour.setText("00");

        if (mMin < 10){
            binding.tvMin.setText("0"+mMin);
        }else {
            binding.tvMin.setText(""+mMin);
        }

        if (mSecond < 10){
            binding.tvSec.setText("0"+mSecond);
        }else {
            binding.tvSec.setText(""+mSecond);
        }

        startRun();

        // Sets the isShow preference to true on every open.
        SharedPreferencesUtils.setParam("isShow",true);


    }

    /**
     * 动画
     */
    public void priceAnimation(Long payPrice) {
        // Counts the price text down from payPrice/100 to 0 over one second using integer
        // division, so 1999 starts at 19. Every update frame also starts a new priceScale pulse.
        ValueAnimator animator = ValueAnimator.ofInt((int)(0 + payPrice / 100L), 0);
        animator.setDuration(1000); // 设置动画持续时间为1秒

        animator.addUpdateListener(animation -> {
            int animatedValue = (int) animation.getAnimatedValue();
            binding.price.setText(NumberUtils.formatPrice2(animatedValue));
            priceScale();
        });

        animator.start(); // 开始动画
    }

    /**
     * 缩放
     */
    public void priceScale(){
        // Pulses the text size from 50 to 55 and back; setTextSize without a unit uses sp. A
        // repeat count of 2 gives three 600 ms cycles in total.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 1.1f, 1f);
        animator.setDuration(600);
        animator.setRepeatCount(2);
        animator.addUpdateListener(animation -> {
            // 获取当前动画的值
            float value = (float) animation.getAnimatedValue();
            // 根据动画的值设置 TextView 的大小
            binding.price.setTextSize(value * 50);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animator.start();
    }




    /**
     * Collects, in list order, every product of each group whose payTypeStr equals the literal
     * checked below, and uses only the first one. Any exception ends parsing silently, leaving the
     * products and views as far as they got.
     */
    private void getInfo(){
        try {
            List<JSONObject> list = Constant.productList.toJavaList(JSONObject.class);
            for (int j = 0; j < list.size(); j++) {
                if (!StringUtils.isEmpty(list.get(j).getString("payTypeStr"))) {
                    if (list.get(j).getString("payTypeStr").equals("华为")) {
                        List<JSONObject> productList = list.get(j).getJSONArray("productList").toJavaList(JSONObject.class);
                        hwProducts.addAll(productList);

                    }
                }
            }

            // With no product found, nothing is set and the price views keep their layout text.
            // Otherwise the first product supplies the ids used by the purchase chain, a
            // struck-through price, a bottom line of price plus cycle label, and the price
            // animation.
            if (hwProducts.size() > 0){
                productId = hwProducts.get(0).getLong("productId");
                huaweiProductId = hwProducts.get(0).getString("huaweiProductId");
                binding.tvPrice.setText("¥"+NumberUtils.formatPrice(hwProducts.get(0).getLong("payPrice")));
                binding.tvPriceBottom.setText(NumberUtils.formatPrice(hwProducts.get(0).getLong("payPrice"))+"元/"+hwProducts.get(0).getString("vipCycleStr"));
                binding.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                priceAnimation(hwProducts.get(0).getLong("payPrice"));
            }
        }catch (Exception ignored){
        }

    }

    /**
     * 界面点击事件
     */
    private void initClick() {
        binding.ivClose.setOnClickListener(view -> {
            finish();
        });

        binding.tvXy.setOnClickListener(view -> {
            startActivity(new Intent(this, WebViewActivity.class).putExtra("title", "自动续费协议").putExtra("url", "http://www.docs-host.example/doc/bsqzdxfhy.html"));
        });

        // Without a login, this opens the login dialog instead of paying; otherwise it starts the
        // purchase chain.
        binding.tvRightOpen.setOnClickListener(view -> {
            if (!AccountUtil.isLogin()) {
                showLoginDialog();
            } else {
                confirmPay();
            }
        });

    }

    private void initObserver() {

        // A login reply with code 0 stores the token and user info, broadcasts LOGIN_SUCCESS on
        // the event bus and sets isLogin. A VIP account then closes the screen unless isGuide is
        // set. Any exception in this handling is ignored.
        loginViewModel.loginSuccessData().observe(this, jsonObject -> {
            try {
                Log.d(TAG, jsonObject.toString());
                if (jsonObject.getLong("code") == 0) {
                    if (loginDialog != null) {
                        loginDialog.dismiss();
                    }
                    SharedPreferencesUtils.setParam("token", jsonObject.getJSONObject("data").getString("jwt"));
                    SharedPreferencesUtils.setParam("LoginInfo", jsonObject.getJSONObject("data").getJSONObject("userInfo").toJSONString());
                    LiveEventBus.get("LOGIN_SUCCESS").post(true);
                    isLogin = true;
                    if (AccountUtil.isVip()) {
                        if (!isGuide){
                            goBackHome();
                        }
                    }
                }
            } catch (Exception ignored) {

            }
        });

        // User info is saved when code is 0. The screen then closes unless isLogin is set; in that
        // case the flag is only cleared and the screen stays, so one user-info reply after each
        // login here is absorbed.
        loginViewModel.userInfoData().observe(this, jsonObject -> {
            try {
                Log.d(TAG, jsonObject.toString());
                if (jsonObject.getLong("code") == 0) {
                    SharedPreferencesUtils.setParam("LoginInfo", jsonObject.getJSONObject("data").toJSONString());
                }
                if (!isLogin) {
                    goBackHome();
                } else {
                    isLogin = false;
                }
            } catch (Exception ignored) {

            }
        });


        // Second step of the purchase chain. Code 0 stores the order number and opens the purchase
        // intent. Any other code, or an exception, dismisses the loading dialog, and a non-zero
        // code also shows the server message.
        viewModel.createPreOrderData().observe(this, jsonObject -> {
            try {
                Log.d(TAG, jsonObject.toString());
                if (jsonObject.getLong("code") == 0) {
                    mOutTradeNo = jsonObject.getJSONObject("data").getString("orderNo");
                    hwPay();
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ToastUtils.showToast(jsonObject.getString("msg"));
                }
            } catch (Exception e) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });

        // Last step of the chain. User info is refreshed when code is 0, and the screen closes
        // whatever the code; only an exception keeps it open, with the dialog dismissed.
        viewModel.hwPayOrderData().observe(this, jsonObject -> {
            try {
                if (jsonObject.getLong("code") == 0) {
                    SharedPreferencesUtils.setParam("LoginInfo", jsonObject.getJSONObject("data").getJSONObject("userInfo").toJSONString());
                }
                goBackHome();
            } catch (Exception e) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume outside guide mode, a logged-in VIP closes the screen. A logged-in
        // non-VIP fetches user info, whose observer then closes the screen unless isLogin is set.
        if (!isGuide){
            if (AccountUtil.isLogin()) {
                if (AccountUtil.isVip()) {
                    goBackHome();
                }else {
                    loginViewModel.getUserInfo();
                }
            }
        }
    }

    private void confirmPay() {
        try {
            // The dialog is created once and reused. It stays visible until a later step of the
            // chain dismisses it.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            loadingDialog.showLoading();
            isSupportHwPay();
        } catch (Exception ignored) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        isRun = false;

        // Saves the remaining minutes and seconds so the next open resumes the countdown; mHour is
        // not saved.
        SharedPreferencesUtils.setParam("min",mMin);
        SharedPreferencesUtils.setParam("sec",mSecond);
    }

    /**
     * Back presses are ignored because super is not called. The screen only closes through the
     * close icon or the code paths that call finish.
     */
    @Override
    public void onBackPressed() {
    }

    private void goBackHome(){
        finish();

    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("Tencent", "-->onActivityResult " + requestCode
                + " resultCode=" + resultCode);
        // Login and app-bar results are forwarded to the Tencent SDK with no listener.
        if (requestCode == Constants.REQUEST_LOGIN
                || requestCode == Constants.REQUEST_APPBAR) {
            Tencent.onActivityResultData(requestCode, resultCode, data, null);
        }

        // Result of the IAP sign-in page started by isSupportHwPay. A return code of 0 retries the
        // pre-order; anything else, including missing data, dismisses the loading dialog.
        if (requestCode == 6666) {
            if (null != data) {
                int returnCode = IapClientHelper.parseRespCodeFromIntent(data);
                if (returnCode == 0) {
                    viewModel.createPreOrder(productId+"");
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
        // Process the completion result of the product purchase.
        if (requestCode == 7777) {
            // Result of the purchase page started by hwPay. With no data, the method returns early
            // and the dialog is left as it is.
            if (null == data) {
                return;
            }
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(data);
            Log.e("华为", purchaseResultInfo.getErrMsg());
            // Success hides the dialog before server verification and sends the order number with
            // the raw purchase data to hwPayOrder. The listed failure and cancel codes show a
            // toast and hide the dialog, and any other code changes nothing.
            switch (purchaseResultInfo.getReturnCode()) {
                case 0:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                    viewModel.hwPayOrder(mOutTradeNo, inAppPurchaseData);
                    break;
                case -1:
                case 1:
                case 60051:
                    ToastUtils.showToast("支付失败");
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    break;
                case 60000:
                    ToastUtils.showToast("用户取消支付");
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
        // The base class still receives every result after the handling above, except a 7777
        // result without data, which returned early.
        super.onActivityResult(requestCode, resultCode, data);
    }



    private void hwPay() {
        try {
            PurchaseIntentReq req = new PurchaseIntentReq();
            req.setProductId(huaweiProductId);
            req.setPriceType(2);
            // The server order number travels as the developer payload, linking the store purchase
            // to the pre-order.
            req.setDeveloperPayload(mOutTradeNo);

            Task<PurchaseIntentResult> result =
                    Iap.getIapClient(this).createPurchaseIntent(req);
            // Only a status with a resolution launches the purchase page under request code 7777,
            // which onActivityResult matches. A failed launch or a failed task hides the loading
            // dialog.
            result.addOnSuccessListener(payResult -> {
                Status status = payResult.getStatus();
                if (status.hasResolution()) {
                    try {
                        status.startResolutionForResult(LimitActivity.this, 7777);
                    } catch (IntentSender.SendIntentException exp) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }

                    }
                }
            }).addOnFailureListener(e -> {
                Log.e("华为支付错误", e.toString());
                ToastUtils.showToast("支付失败");

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

            });
        } catch (Exception e){

        }
    }

    private void isSupportHwPay(){
        // First step of the purchase chain. A ready environment goes straight to createPreOrder
        // with the product id as a string, so 0 becomes "0".
        Task<IsEnvReadyResult> task = Iap.getIapClient(this).isEnvReady();
        task.addOnSuccessListener(result -> {
            viewModel.createPreOrder(productId+"");
        }).addOnFailureListener(e -> {
            // Judge whether the exception thrown is IapApiException.
            if (e instanceof IapApiException) {
                IapApiException apiException = (IapApiException) e;
                Status status = apiException.getStatus();
                // Code 60050 with a resolution opens the sign-in page under request code 6666,
                // which onActivityResult handles. Other IapApiException statuses hide the loading
                // dialog, while failures of any other exception type leave it showing.
                if (status.getStatusCode()
                        == 60050) {
                    // HUAWEI IAP is not signed in and pops up the sign-in page.
                    if (status.hasResolution()) {
                        try {
                            status.startResolutionForResult(LimitActivity.this, 6666);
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
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }

                }
            }
        });
    }



}
