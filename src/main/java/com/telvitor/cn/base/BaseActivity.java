/*
 * Sets up each subclassed screen: locks portrait, inflates the subclass layout through data
 * binding, styles the status and navigation bars with ImmersionBar, then hands control to
 * initView. The activity is registered with MyApplication in onCreate and removed in onDestroy, so
 * the app-wide list tracks live screens. Login is shared through a LoginDialog whose callbacks
 * route WeChat, phone and QQ sign-ins into LoginViewModel. Huawei account sign-in comes back
 * through onActivityResult under request code 8888 and goes to the same view model.
 */
package com.telvitor.cn.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;
import com.telvitor.cn.MyApplication;
import com.telvitor.cn.R;
import com.telvitor.cn.utils.ToastUtils;
import com.telvitor.cn.view.LoginDialog;
import com.telvitor.cn.viewmodel.LoginViewModel;

/**
 * Base for activities with a data-binding layout. It adds the system-bar styling, registers the
 * activity with MyApplication, and runs the shared login flow.
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {

    private static final String TAG = "BaseActivity";

    /**
     * Assigned in onCreate before initView runs and null until then, so getBinding must not be
     * used earlier.
     */
    protected T binding;

    protected AudioManager mAudioManager;

    protected LoginDialog loginDialog;

    protected LoginViewModel loginViewModel;

    public final T getBinding() {
        return binding;
    }

    /**
     * Hook read once during onCreate: returning false gives a white navigation bar instead of a
     * transparent one.
     */
    public boolean isTransparentNavigationBar() {
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Layout resource passed to DataBindingUtil, so it must be a data-binding layout whose
     * generated class matches T.
     */
    protected abstract int getLayoutId();

    /**
     * Called last in onCreate, after the binding, the view model and the bar styling are ready.
     */
    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The portrait lock is skipped only on API level 26; any exception from the request is
        // printed and creation continues.
        try {
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Scoped to this activity, so the same LoginViewModel instance survives configuration
        // changes and serves every login callback below.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        MyApplication.addActivity(this);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        ImmersionBar bar = ImmersionBar.with(this, false);
        bar.transparentStatusBar();
        if (isTransparentNavigationBar()) {
            bar.transparentNavigationBar();
        } else {
            bar.navigationBarColor(R.color.white);
        }
        bar.statusBarDarkFont(true);
        bar.init();
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        initView(savedInstanceState);
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate so the app-wide list drops this screen.
        MyApplication.removeActivity(this);
    }

    protected void showLoginDialog() {
        // The dialog is built once and attached to whatever activity MyApplication reports as on
        // top, which may not be this one; its listener is replaced on every call.
        if (loginDialog == null) {
            loginDialog = new LoginDialog(MyApplication.getTopActivity());
        }
        loginDialog.setOnClick(new LoginDialog.OnClick() {
            @Override
            public void shareSuccess(String type) {

            }

            @Override
            public void loginByWechat(String openid, String unionid, String nickname, String sex, String headimgurl) {
                // Only openid reaches the view model; the other WeChat fields are only logged.
                Log.d(TAG, openid + "--------" + unionid + "--------" + nickname + "--------" + sex + "--------" + headimgurl);
                loginViewModel.loginByWechat(BaseActivity.this, openid);
            }

            @Override
            public void getPhoneCode(String phone) {
                loginViewModel.getPhoneCode(phone);
            }

            @Override
            public void loginByPhone(String phone, String sms_code) {
                loginViewModel.loginByPhone(BaseActivity.this, phone, sms_code);
            }

            @Override
            public void loginByQQ(String accessToken, String openId, String openidSign) {
                // openidSign is not forwarded to the view model.
                loginViewModel.loginByQQ(BaseActivity.this, accessToken, openId);
            }

            @Override
            public void Cancel() {

            }

            @Override
            public void Fail(String msg) {

            }
        });
        loginDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Huawei account sign-in result is handled here, so this code must match the one
        // used when that sign-in was launched; other results only reach super.
        if (requestCode == 8888) {
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            if (authAccountTask.isSuccessful()) {
                // The sign-in is successful, and the authorization code is obtained.
                AuthAccount authAccount = authAccountTask.getResult();
                Log.i("登录页面", "serverAuthCode received");
                // The authorization code from the account is handed to LoginViewModel together
                // with this activity.
                loginViewModel.loginByHw(this, authAccount.getAuthorizationCode());
            } else {
                // The sign-in is failed.
                ToastUtils.showToast(BaseActivity.this, "登录失败");
                Log.e("登录页面", "sign in failed:" + ((ApiException) authAccountTask.getException()).getStatusCode());
            }
        }
    }
}
