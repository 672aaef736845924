/*
 * Base for data-binding fragments that adds a shared login flow, login checks and a loading
 * dialog. onCreateView inflates the layout, gets a fragment-scoped LoginViewModel, registers
 * observers, then calls initView; loadData runs on the first onResume only. The observers turn
 * view-model results into stored preferences: a successful login saves the token and raises
 * MyApplication refresh flags, and user info is saved as LoginInfo and announced on LiveEventBus.
 * checkLogin, checkRealLogin and checkVip read those preferences back, and the first two open the
 * LoginDialog when they fail.
 */
package com.telvitor.cn.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telvitor.cn.MyApplication;
import com.telvitor.cn.utils.SharedPreferencesUtils;
import com.telvitor.cn.view.LoadingDialog;
import com.telvitor.cn.view.LoginDialog;
import com.telvitor.cn.viewmodel.LoginViewModel;

import java.math.BigDecimal;

public abstract class BaseFragment<VB extends ViewDataBinding> extends Fragment {

    public VB binding;

    private String TAG = "BaseFragment";

    protected LoginDialog loginDialog;

    protected LoadingDialog loadingDialog;

    private LoginViewModel loginViewModel;

    protected abstract int getLayoutId();

    /**
     * Runs inside onCreateView after the binding and observers exist, before the root view is
     * returned.
     */
    protected abstract void initView();

    /**
     * True until the first onResume; set it back to true to have loadData run again on the next
     * resume.
     */
    protected boolean isLoad = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // ViewModelProvider(this) scopes the view model to this fragment, so each fragment has its
        // own instance; it must exist before vm() observes it.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        vm();
        initView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLoad) {
            isLoad = false;
            loadData();
        }
    }

    protected void loadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    private void vm() {
        // Observed with the fragment itself as owner, so a "login" event posted anywhere also
        // closes this fragment's dialog while the fragment is alive.
        LiveEventBus.get("login", Boolean.class).observe(this, login -> {
            if (loginDialog != null)
                loginDialog.dismiss();
        });
        loginViewModel.loginSuccessData().observe(getViewLifecycleOwner(), jsonObject -> {
            try {
                Log.d(TAG, "login result received");
                // Only code 0 counts as success; a missing code or data field throws and is
                // swallowed, leaving the stored token unchanged and the three MyApplication flags
                // untouched.
                if (jsonObject.getLong("code") == 0) {
                    if (loginDialog != null) {
                        loginDialog.dismiss();
                    }
                    SharedPreferencesUtils.setParam("token", jsonObject.getJSONObject("data").getString("jwt"));
                    MyApplication.isAddChangeVoice = true;
                    MyApplication.isCollectVoice = true;
                    MyApplication.isHomeListNeedRefresh = true;
                }
            } catch (Exception ignored) {
            }
        });
        loginViewModel.smsSuccessData().observe(getViewLifecycleOwner(), new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject jsonObject) {
                try {
                    Log.d(TAG, jsonObject.toString());
                    if (loginDialog != null) {
                        // Any SMS response calls updateSmsCode; its content is only logged.
                        loginDialog.updateSmsCode();
                    }
                } catch (Exception ignored) {
                }
            }
        });
        loginViewModel.userInfoData().observe(getViewLifecycleOwner(), new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject jsonObject) {
                try {
                    Log.d(TAG, jsonObject.toString());
                    // LoginInfo is saved only for code 0, but LOGIN_SUCCESS is posted for any
                    // code, as long as reading the code does not throw.
                    if (jsonObject.getLong("code") == 0) {
                        SharedPreferencesUtils.setParam("LoginInfo", jsonObject.getJSONObject("data").toJSONString());
                    }
                    LiveEventBus.get("LOGIN_SUCCESS").post(true);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Only checks that a token is stored; an empty or missing token opens the login dialog and
     * returns false.
     */
    public boolean checkLogin() {
        if (SharedPreferencesUtils.getParam("token", "").equals("")) {
            showLoginDialog();
            return false;
        } else {
            return true;
        }
    }

    public boolean checkRealLogin() {
        if (SharedPreferencesUtils.getParam("token", "").equals("")) {
            showLoginDialog();
            return false;
        } else {
            boolean bool = false;
            try {
                // accountSourceType 99 counts as not really logged in: 99 yields false, 1 yields
                // true. compareTo is used so 99 and 99.0 compare equal. Missing or unparsable
                // LoginInfo throws, leaves bool false and also opens the dialog.
                JSONObject jsonObject = JSONObject.parseObject(SharedPreferencesUtils.getParam("LoginInfo", "").toString());
                if (jsonObject.getBigDecimal("accountSourceType").compareTo(BigDecimal.valueOf(99)) == 0) {
                    bool = false;
                } else {
                    bool = true;
                }
            }catch (Exception ignored){
            }
            if (!bool) {
                showLoginDialog();
            }
            return bool;
        }
    }

    public boolean checkVip(){
        boolean auditSwitch = (boolean) SharedPreferencesUtils.getParam("AUDIT_SWITCH", false);
        boolean hasNewVersion = (boolean) SharedPreferencesUtils.getParam("HAS_NEW_VERSION", false);
        boolean paySwitch = (boolean) SharedPreferencesUtils.getParam("PAY_SWITCH", true);
        // Only the combination PAY_SWITCH false, HAS_NEW_VERSION false and AUDIT_SWITCH true
        // grants access without checking membership; PAY_SWITCH defaults to true, so an empty
        // store never takes this path.
        if (!paySwitch && !hasNewVersion && auditSwitch) {
            return true;
        }
        boolean bool = false;
        try {
            JSONObject jsonObject = JSONObject.parseObject(SharedPreferencesUtils.getParam("LoginInfo", "").toString());
            // Either of the two listed status texts means no membership and any other value means
            // VIP; missing LoginInfo or status throws and returns false.
            if (jsonObject.getString("memberStatusStr").equals("未开通") || jsonObject.getString("memberStatusStr").equals("已过期")) {
                bool = false;
            } else {
                bool = true;
            }
        }catch (Exception ignored){
        }
        return bool;
    }

    protected void showLoginDialog() {
        // Built once against MyApplication's top activity; the listener is replaced on every call
        // so callbacks reach this fragment's view model.
        if (loginDialog == null) {
            loginDialog = new LoginDialog(MyApplication.getTopActivity());
        }
        loginDialog.setOnClick(new LoginDialog.OnClick() {
            @Override
            public void shareSuccess(String type) {

            }

            @Override
            public void loginByWechat(String openid, String unionid, String nickname, String sex, String headimgurl) {
                Log.d(TAG, openid + "--------" + unionid + "--------" + nickname + "--------" + sex + "--------" + headimgurl);
                // WeChat login passes the context while phone and QQ pass the host activity; these
                // calls throw IllegalStateException if the fragment is detached when the callback
                // fires.
                loginViewModel.loginByWechat(requireContext(), openid);
            }

            @Override
            public void Fail(String msg) {

            }

            @Override
            public void getPhoneCode(String phone) {
                loginViewModel.getPhoneCode(phone);
            }

            @Override
            public void loginByPhone(String phone, String sms_code) {
                loginViewModel.loginByPhone(requireActivity(), phone, sms_code);
            }

            @Override
            public void loginByQQ(String accessToken, String openId, String openidSign) {
                loginViewModel.loginByQQ(requireActivity(), accessToken, openId);
            }

            @Override
            public void Cancel() {

            }
        });
        loginDialog.show();
    }

    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        // The no-argument form clears any text left on the shared dialog by an earlier
        // showLoading(String).
        loadingDialog.setText("");
        loadingDialog.showLoading(false);
    }

    protected void showLoading(String text) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.setText(text);
        loadingDialog.showLoading(false);
    }

    protected void dismissLoading() {
        // Does nothing when the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
