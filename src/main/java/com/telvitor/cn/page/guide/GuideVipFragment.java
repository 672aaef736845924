/*
 * Sells a renewing membership during onboarding. It loads the product list and shows the first
 * purchaseType 3 entry's prices. When the user taps open, it creates a pre-order and pays it
 * through Alipay, either by opening the Alipay app or by running the SDK's PayTask on a worker
 * thread. LiveData observers chain the steps: the pre-order number feeds the pay request, SDK
 * results return through a main-looper Handler, and unclear outcomes poll the order status. A
 * confirmed payment refreshes user info, and that result opens the home screen.
 */
package com.telvitor.cn.page.guide;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallara.common.util.NumberUtils;
import com.telvitor.cn.R;
import com.telvitor.cn.base.BaseFragment;
import com.telvitor.cn.databinding.ActivityGuideVipBinding;
import com.telvitor.cn.page.home.HomeActivity;
import com.telvitor.cn.page.vip.viewmodel.OrderViewModel;
import com.telvitor.cn.utils.AccountUtil;
import com.telvitor.cn.utils.SharedPreferencesUtils;
import com.telvitor.cn.utils.ToastUtils;
import com.telvitor.cn.view.AgreeDialog;
import com.telvitor.cn.view.LoadingDialog;
import com.telvitor.cn.viewmodel.LoginViewModel;
import com.telvitor.cn.web.WebViewActivity;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class GuideVipFragment extends BaseFragment<ActivityGuideVipBinding> {

    private static final String TAG = GuideVipFragment.class.getSimpleName();
    private LoadingDialog loadingDialog;
    /**
     * Message what values: SDK_PAY_FLAG carries a PayTask result map, and THREAD_ORDER_FLAG
     * (below) carries an order number to poll.
     */
    private static final int SDK_PAY_FLAG = 1;
    private OrderViewModel viewModel;
    private LoginViewModel loginViewModel;
    private String productId;
    /**
     * These three are set by the product-list observer: price is the renewal charge and firstPrice
     * is the first charge shown in tvPrice.
     */
    private float price;
    private float firstPrice;
    private String cycle;
    /**
     * Order number from the latest successful pre-order. It is stored before paying so the SDK
     * result and each poll can query it; while empty, threadCheckOrder stops at once.
     */
    private String mOutTradeNo = "";
    /**
     * Polls made for the current order; threadCheckOrder resets it when it gives up.
     */
    private int threadCheckCount = 0;

    @Override
    protected void initView() {
        viewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        setSpannableString();
        initClick();
        initObserver();
        // The reply arrives through the appProductListV2Data observer registered just above, which
        // fills productId.
        viewModel.getAppProductListV3(1, 1);
    }

    private void setSpannableString() {
        SpannableString spannableString = new SpannableString("购买即同意《自动续费协议》和《会员协议》");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(requireActivity(), WebViewActivity.class)
                        .putExtra("title", "会员协议")
                        .putExtra("url", "http://www.app-docs.example/doc/bsqhyxy.html"));
            }
        };
        // Offsets count characters of the text: 14–20 covers 《会员协议》 and 5–13 covers 《自动续费协议》,
        // brackets included.
        spannableString.setSpan(clickableSpan1, 14, 20, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(requireActivity(), WebViewActivity.class)
                        .putExtra("title", "自动续费协议")
                        .putExtra("url", "http://www.app-docs.example/doc/bsqzdxfhy.html"));
            }
        };
        spannableString.setSpan(clickableSpan, 5, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.txtPrivacy.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        binding.txtPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initClick() {
        // Gates run in order: logged in, agreement ticked, then pay. The agree dialog only ticks
        // the box, so the user must tap again to start paying.
        binding.tvOpen.setOnClickListener(v -> {
            if (!AccountUtil.isLogin()) {
                showLoginDialog();
                return;
            }
            if (!binding.checkbox.isChecked()) {
                AgreeDialog agreeDialog = new AgreeDialog(requireContext());
                agreeDialog.setOnClick(() -> {
                    binding.checkbox.setChecked(true);
                    agreeDialog.dismiss();
                });
                agreeDialog.show();
                return;
            }
            confirmPay();
        });

        // Back leaves the purchase entirely, opening home and finishing the host.
        binding.ivBack.setOnClickListener(v -> {
            startActivity(new Intent(requireContext(), HomeActivity.class));
            requireActivity().finish();
        });
    }

    private void initObserver() {
        viewModel.appProductListV2Data().observe(this, response -> {
            try {
                Log.d(TAG, response.toString());

                // Only a code 0 reply is parsed. Any exception while parsing is swallowed and
                // leaves the price fields as they were.
                if (response.getLong("code") == 0) {

                    List<JSONObject> list=response.getJSONArray("data").toJavaList(JSONObject.class);

                    for (int i = 0; i < list.size(); i++) {
                        JSONObject data = list.get(i);
                        // The first entry with purchaseType 3 wins; the return ends the scan so
                        // later entries cannot overwrite it.
                        if (data.getInteger("purchaseType") == 3) {
                            price = data.getFloat("payPrice");
                            firstPrice = data.getFloat("firstPayPrice");
                            cycle = data.getString("vipCycleStr");
                            productId = String.valueOf(data.getIntValue("productId"));
                            binding.tvPrice.setText(NumberUtils.formatPrice(firstPrice));
                            binding.tvAutoPay.setText(String.format("到期￥%s/%s自动续费，可随时取消", NumberUtils.formatPrice(price), cycle));
                            return;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        });

        loginViewModel.loginSuccessData().observe(this, response -> {
            try {
                Log.d(TAG, "login code: " + response.getLong("code"));
                if (response.getLong("code") == 0) {
                    if (loginDialog != null) {
                        loginDialog.dismiss();
                    }
                    // Saves the jwt as token and the userInfo JSON as LoginInfo, then posts true
                    // on LOGIN_SUCCESS for other listeners.
                    SharedPreferencesUtils.setParam("token", response.getJSONObject("data").getString("jwt"));
                    SharedPreferencesUtils.setParam("LoginInfo", response.getJSONObject("data").getJSONObject("userInfo").toJSONString());
                    LiveEventBus.get("LOGIN_SUCCESS").post(true);
                }
            } catch (Exception ignored) {
            }
        });

        viewModel.autoQueryData().observe(this, response -> {
            // Each unsettled result reschedules a poll: 1200 ms when there is no data or no order
            // result, and 1000 ms when the order exists but is not paid. Every retry goes through
            // threadCheckOrder, which caps the count.
            if (response == null || response.getData() == null) {
                mHandler.sendMessageDelayed(mHandler.obtainMessage(THREAD_ORDER_FLAG, mOutTradeNo), 1200);
                return;
            }
            if (response.getData().getOrderResult() != null) {
                // payStatus 1 counts as paid. On success, pending polls are removed so no further
                // query fires, and getUserInfo leads to the home screen.
                boolean result = response.getData().getOrderResult().getPayStatus() == 1;
                if (result) {
                    loginViewModel.getUserInfo();
                    mHandler.removeMessages(THREAD_ORDER_FLAG);
                    dismissDialog();
                    ToastUtils.showToast("支付成功");
                } else {
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(THREAD_ORDER_FLAG, mOutTradeNo), 1000);
                }
            } else {
                mHandler.sendMessageDelayed(mHandler.obtainMessage(THREAD_ORDER_FLAG, mOutTradeNo), 1200);
            }
        });
        viewModel.createPreOrderData().observe(this, response -> {
            try {
                Log.d(TAG, response.toString());
                if (response.getLong("code") == 0) {
                    // The order number is kept in the field before requesting payment parameters,
                    // because later polling reads it from there.
                    mOutTradeNo = response.getJSONObject("data").getString("orderNo");
                    viewModel.alipayPayOrderV2(mOutTradeNo);
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ToastUtils.showToast(response.getString("msg"));
                }
            } catch (Exception e) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
        viewModel.alipayPayOrderDataV2().observe(this, response -> {
            try {
                // The loading dialog closes as soon as payment parameters arrive, before the user
                // actually pays.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                Log.d(TAG, response.toString());

                // With signType 2, the body is a URI handed to the installed Alipay app. Otherwise
                // the body is an order string for PayTask.payV2, which blocks until the user
                // finishes. That is why it runs on a new thread and posts its result map to
                // mHandler.
                if (response.getData().getSignType() == 2) {
                    if (isAppInstalled("com.eg.android.AlipayGphone")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.getData().getBody()));
                        startActivityForResult(intent, 10086);
                    } else {
                        ToastUtils.showToast("抱歉,当前手机未安装支付宝APP...");
                    }
                } else {
                    Runnable payRunnable = () -> {
                        PayTask alipay = new PayTask(requireActivity());
                        Map<String, String> result = alipay.payV2(response.getData().getBody(), true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            } catch (Exception e) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });

        // Any user-info result opens home. In this fragment, getUserInfo is called only after a
        // confirmed payment.
        loginViewModel.userInfoData().observe(this, result -> {
            startActivity(new Intent(requireContext(), HomeActivity.class));
            requireActivity().finish();
        });
    }

    private static final int THREAD_ORDER_FLAG = 2;
    /**
     * It is bound to the main looper, so results posted from the pay thread and delayed polls run
     * their UI work on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                Map<String, String> payResult = (Map<String, String>) msg.obj;
                dismissDialog();

                // 9000 is handled as paid. 8000 and 6004 defer to server polling. Every other
                // status shows the failure toast without polling.
                if (Objects.equals(payResult.get("resultStatus"), "9000")) {
                    loginViewModel.getUserInfo();
                    mHandler.removeMessages(THREAD_ORDER_FLAG);
                    dismissDialog();
                    ToastUtils.showToast("支付成功");
                } else if (Objects.equals(payResult.get("resultStatus"), "8000") || Objects.equals(payResult.get("resultStatus"), "6004")) {
                    threadCheckOrder(mOutTradeNo);
                } else {
                    ToastUtils.showToast(getString(R.string.payment_failed));
                }
            } else if (msg.what == THREAD_ORDER_FLAG) {
                // The order number was captured when the retry was scheduled, not read from the
                // field now.
                String outTradeNo = (String) msg.obj;
                threadCheckOrder(outTradeNo);
            }
        }
    };

    // Polls the order status, giving up after five attempts or without an order number
    private void threadCheckOrder(String outTradeNo) {
        // Post-increment compares the old count. Calls that see counts 0 to 4 each query, five in
        // all; the sixth sees 5, resets to 0 and closes the dialog. An empty number also resets.
        if (threadCheckCount++ == 5 || TextUtils.isEmpty(outTradeNo)) {
            threadCheckCount = 0;
            dismissDialog();
        } else {
            viewModel.autoQueryOrder(outTradeNo);
        }
    }

    private void confirmPay() {
        try {
            // The dialog is created once and reused on later taps.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(requireContext());
            }
            loadingDialog.showLoading();

            // productId stays null until the product list has delivered a purchaseType 3 entry.
            viewModel.createPreOrder(productId);
        } catch (Exception ignored) {
        }
    }

    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, so the catch doubles
     * as the "not installed" answer.
     */
    private boolean isAppInstalled(String uri) {
        PackageManager pm = requireContext().getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_vip;
    }
}
