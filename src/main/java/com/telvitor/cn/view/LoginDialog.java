/*
 * Runs a full-screen login dialog that offers phone and SMS-code login, Huawei account sign-in
 * when the channel allows it, WeChat and QQ. Phone, WeChat and QQ results go out through the
 * OnClick callbacks, while the Huawei flow starts an activity for its result. Every button except
 * code request and back checks the privacy checkbox first. If it is unchecked, a LoginTipDialog
 * appears, and its confirm ticks the box and continues the same login. The code button and
 * updateSmsCode share one selected-state flag that marks a running 60-second resend countdown.
 */
package com.telvitor.cn.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.telvitor.cn.MyApplication;
import com.telvitor.cn.R;
import com.telvitor.cn.page.vip.VipActivity;
import com.telvitor.cn.utils.HandlerUtils;
import com.telvitor.cn.utils.LoganUtil;
import com.telvitor.cn.utils.SystemUtils;
import com.telvitor.cn.utils.ToastUtils;
import com.telvitor.cn.utils.social.IShareCallBack;
import com.telvitor.cn.utils.social.WechatUtils;
import com.telvitor.cn.web.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginDialog extends Dialog {

    private Context mContext;
    private Activity activity;
    private View mContentView;
    private Tencent mTencent;

    private LinearLayout llPhoneLogin;
    private LinearLayout llHw;
    private CheckBox checkbox;
    private TextView txtPrivacy;
    private LinearLayout llWechat;
    private LinearLayout llQQ;
    private TextView tvCode;
    private EditText etPhone;
    private EditText etCode;
    private TextView tvLogin;
    private ImageView ivBack;

    public LoginDialog(Activity activity) {
        super(activity);
        this.mContext = activity;
        this.activity = activity;
        initView();
        onClick();
    }

    private void initView() {
        // One Tencent instance, created on the application context, serves every QQ login started
        // from this dialog.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext());
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The dialog's own content comes from this call, so the view lookups below go through the
        // dialog. mContentView is a separate inflated copy.
        setContentView(R.layout.dialog_login);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        mContentView = mInflater.inflate(R.layout.dialog_login, null, false);

        llPhoneLogin = findViewById(R.id.ll_phone_login);
        llHw = findViewById(R.id.ll_hw);
        checkbox = findViewById(R.id.checkbox);
        txtPrivacy = findViewById(R.id.txtPrivacy);
        llWechat = findViewById(R.id.ll_wechat);
        llQQ = findViewById(R.id.ll_qq);
        tvCode = findViewById(R.id.tv_code);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvLogin = findViewById(R.id.tv_login);
        ivBack = findViewById(R.id.iv_back);


        // The Huawei sign-in row is shown only when VipActivity reports a Huawei channel.
        if (VipActivity.isHwChannel()) {
            llHw.setVisibility(View.VISIBLE);
        } else {
            llHw.setVisibility(View.GONE);
        }

        getWindow().setBackgroundDrawableResource(R.color.transparent);

        LoganUtil.info("screen : " + SystemUtils.getScreenWidth(mContext) + " " + SystemUtils.getScreenHeight(mContext));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_NOT_TOUCH_MODAL lets touches outside this window's bounds pass through to the
        // windows behind it.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // SOFT_INPUT_ADJUST_NOTHING keeps the full-screen layout from resizing or panning when the
        // keyboard opens over the phone and code fields.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        //设置隐私文字可以点击
        txtPrivacy.setText(getClickableSpan());
        //设置TextView的点击事件生效,必须为这一句
        txtPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

    }


    private void onClick() {
        ivBack.setOnClickListener((v) -> {
            dismiss();
        });

        txtPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneStr = etPhone.getText().toString();

                // While the resend countdown runs (tvCode selected), a tap asks for no code.
                if (tvCode.isSelected()) return;
                if (TextUtils.isEmpty(phoneStr)) {
                    Toast.makeText(mContext, "请输入手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    if (onClick != null) {
                        onClick.getPhoneCode(phoneStr);
                    }
                }
            }
        });

        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneStr = etPhone.getText().toString();
                String codeStr = etCode.getText().toString();

                // Both fields must be non-empty. The phone number is not otherwise checked here,
                // and the code is only sent on through loginByPhone.
                if (TextUtils.isEmpty(phoneStr) || TextUtils.isEmpty(codeStr)) {
                    Toast.makeText(mContext, "请输入手机号码及验证码", Toast.LENGTH_SHORT).show();
                } else {
                    if (!checkbox.isChecked()) {
                        // If the terms are not yet accepted, the login is held behind the tip
                        // dialog. Its confirm ticks the checkbox and then sends the same captured
                        // phone and code.
                        LoginTipDialog tipDialog = new LoginTipDialog(mContext);
                        tipDialog.setOnClick(() -> {
                            tipDialog.dismiss();
                            checkbox.setChecked(true);
                            if (onClick != null) {
                                onClick.loginByPhone(phoneStr, codeStr);
                            }
                        });
                        tipDialog.show();
                    } else {
                        if (onClick != null) {
                            onClick.loginByPhone(phoneStr, codeStr);
                        }
                    }
                }
            }
        });

        llHw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkbox.isChecked()) {
                    LoginTipDialog tipDialog = new LoginTipDialog(mContext);
                    tipDialog.setOnClick(() -> {
                        tipDialog.dismiss();
                        checkbox.setChecked(true);
                        // Asks for an authorization code rather than only profile data. The
                        // sign-in activity returns its result to the host activity under request
                        // code 8888.
                        AccountAuthParams authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setAuthorizationCode().createParams();
                        AccountAuthService mAuthService = AccountAuthManager.getService(mContext, authParams);
                        activity.startActivityForResult(mAuthService.getSignInIntent(), 8888);
                    });
                    tipDialog.show();
                }else{
                    AccountAuthParams authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setAuthorizationCode().createParams();
                    AccountAuthService mAuthService = AccountAuthManager.getService(mContext, authParams);
                    activity.startActivityForResult(mAuthService.getSignInIntent(), 8888);
                }

            }
        });

        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkbox.isChecked()) {
                    LoginTipDialog tipDialog = new LoginTipDialog(mContext);
                    tipDialog.setOnClick(() -> {
                        tipDialog.dismiss();
                        checkbox.setChecked(true);
                        wxLogin();
                    });
                    tipDialog.show();
                } else {
                    wxLogin();
                }
            }
        });

        //QQ登录
        llQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkbox.isChecked()) {
                    LoginTipDialog tipDialog = new LoginTipDialog(mContext);
                    tipDialog.setOnClick(() -> {
                        tipDialog.dismiss();
                        checkbox.setChecked(true);
                        // The flag is raised right after the login request, and only a successful
                        // onComplete lowers it again.
                        mTencent.login(activity, "all", new BaseUiListener());
                        MyApplication.setIsLogining(true);
                    });
                    tipDialog.show();
                } else {
                    mTencent.login(activity, "all", new BaseUiListener());
                    MyApplication.setIsLogining(true);
                }
            }
        });
    }

    //微信登录
    private void wxLogin() {
        // Only loginSuccess reaches OnClick. Failure shows the message as a toast, and cancel does
        // nothing.
        WechatUtils.login(mContext, new IShareCallBack() {
            @Override
            public void loginSuccess(String openId, String unionId, String nickname, String sex, String imgUrl) {
                if (onClick != null) {
                    onClick.loginByWechat(openId, unionId, nickname, sex, imgUrl);
                }
            }

            @Override
            public void Fail(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void Cancel() {

            }

            @Override
            public void shareSuccess(String s) {
            }
        });
    }

    private SpannableString getClickableSpan() {
        // In this 19-character string, 《隐私政策》 covers indices 6 to 11 and 《用户协议》 covers indices 13
        // to 18. The spans below use exclusive ends of 12 and 19.
        String desc = "已阅读并同意《隐私政策》和《用户协议》";
        SpannableString spannableString;
        spannableString = new SpannableString(desc);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // The underline starts at 7, so it skips the opening 《, and only the privacy title is
        // underlined.
        spannableString.setSpan(underlineSpan, 7, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//《隐私政策》 添加下划线
        // Each title opens WebViewActivity with its own title and page URL. The clicks work only
        // because LinkMovementMethod is set on txtPrivacy.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title","隐私协议").putExtra("url","http://www.app-docs.example/doc/privacy.html"));
            }

        }, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.text_blue)), 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title","用户协议").putExtra("url","http://www.app-docs.example/doc/terms.html"));
            }

        }, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//《用户协议》
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_blue)), 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnClick {
        void Fail(String str);

        void Cancel();

        void shareSuccess(String s);

        void loginByWechat(String openId, String unionId, String nickname, String sex, String imgUrl); //返回微信 openid unionid 名称 性别 头像

        void loginByQQ(String token, String openId, String expires);//返回 qq token openid 到期时间

        void loginByPhone(String phone, String smsCode);

        void getPhoneCode(String phone);
    }

    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Receives the QQ SDK login result. A JSON response carrying a token is passed to loginByQQ,
     * while errors and cancels only show toasts.
     */
    public class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            // A null or empty JSON response is reported as a failure. These early returns skip
            // doComplete and leave the logining flag raised.
            if (null == response) {
                ToastUtils.showToast("登录失败");
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                ToastUtils.showToast("登录失败");
                return;
            }
            doComplete((JSONObject) response);
            MyApplication.setIsLogining(false);
        }

        protected void doComplete(JSONObject values) {
            try {
                // All three keys are required. If any one is missing, getString throws, and the
                // exception is rethrown unchecked out of the SDK callback.
                String token = values.getString("access_token");
                String expires = values.getString("expires_in");
                String openid = values.getString("openid");
                if (onClick != null) {
                    onClick.loginByQQ(token, openid, expires);
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

        }

        @Override
        public void onError(UiError e) {
            ToastUtils.showToast("QQ 登入异常");
        }

        @Override
        public void onCancel() {
            ToastUtils.showToast("QQ 登入取消");
        }

        @Override
        public void onWarning(int i) {

        }
    }

    public void updateSmsCode(){
        // Starts a 60-second resend countdown, during which tvCode is selected. Calling it again
        // while one is running changes nothing.
        if (tvCode.isSelected()) return;
        // Marking tvCode selected first is what makes the code button and repeat calls ignore taps
        // until the countdown resets it.
        tvCode.setSelected(true);
        updateCodeTime(60);
    }
    //验证码倒计时
    private void updateCodeTime(int seconds) {
        // Shows the current count, then schedules the next step one second later. From 60, the
        // label reads 60, then 59 a second later, and so on. At 0, after 60 seconds, it stops
        // scheduling and resets the button.
        updateCode(seconds);
        if (seconds > 0) {
            HandlerUtils.postUiMessageDelayed(1000, ()->{
                updateCodeTime(seconds - 1);
            });
        }
    }

    private void updateCode(int second) {
        tvCode.setText(second + "秒后重发");
        // The label is written with the count first and is then replaced by the request text at
        // zero. Unselecting here lets the code button and updateSmsCode work again.
        if (second <= 0) {
            tvCode.setSelected(false);
            tvCode.setText("获取验证码");
        }
    }



}
