/*
 * Shows the account page: whether the user counts as logged in depends only on whether the stored
 * "token" preference is non-empty, and the profile shown comes from the "LoginInfo" preference.
 * onResume either draws the logged-out view at once or asks LoginViewModel for the profile. The
 * LiveData observers store each successful server result in preferences and then call setUserInfo
 * to redraw the page. The click handlers open the login dialog, the VIP page, web pages and
 * dialogs, or send logout and account-cancel requests whose results come back through those same
 * observers.
 */
package com.telvitor.cn.page.mine;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallara.common.util.DateUtils;
import com.rallara.common.widget.CornerTransform;
import com.telvitor.cn.MyApplication;
import com.telvitor.cn.R;
import com.telvitor.cn.base.BaseFragment;
import com.telvitor.cn.databinding.FragmentMineBinding;
import com.telvitor.cn.page.about.AboutUsActivity;
import com.telvitor.cn.page.feedback.FeedbackActivity;
import com.telvitor.cn.page.vip.VipActivity;
import com.telvitor.cn.utils.SharedPreferencesUtils;
import com.telvitor.cn.utils.SystemUtils;
import com.telvitor.cn.view.CancelAccountDialog;
import com.telvitor.cn.viewmodel.LoginViewModel;
import com.telvitor.cn.web.WebViewActivity;

public class MineFragment extends BaseFragment<FragmentMineBinding> {
    private static final String TAG = MineFragment.class.getSimpleName();
    private LoginViewModel loginViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // The ViewModel is created before initObserver runs because every observer, and several
        // click handlers, call it.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        initObserver();
        initClick();
    }


    /**
     * 注册数据观察
     */
    private void initObserver() {
        // A "login" event posted anywhere in the app makes this page fetch the profile again. The
        // Boolean value it carries is ignored.
        LiveEventBus
                .get("login", Boolean.class)//KEY,数据类型
                .observe(this, aBoolean -> {
                    loginViewModel.getUserInfo();
                });

        // On code 0 the "data" object is saved as a JSON string under LoginInfo, which setUserInfo
        // parses. A missing field or a null result throws, and the empty catch leaves the page as
        // it was.
        loginViewModel.userInfoData().observe(this, jsonObject -> {
            try {
                Log.d(TAG, jsonObject.toString());
                if (jsonObject.getLong("code") == 0) {
                    SharedPreferencesUtils.setParam("LoginInfo", jsonObject.getJSONObject("data").toJSONString());
                    setUserInfo();
                }
            } catch (Exception e) {
            }
        });
        // The jwt is stored as the token, so the next setUserInfo takes the logged-in branch and
        // draws whatever LoginInfo holds at that moment. The open login dialog, if any, is closed
        // only on code 0.
        loginViewModel.loginSuccessData().observe(this, jsonObject -> {

            try {
                Log.d(TAG, "login code: " + jsonObject.getLong("code"));
                if (jsonObject.getLong("code") == 0) {
                    if (loginDialog != null)
                        loginDialog.dismiss();
                    SharedPreferencesUtils.setParam("token", jsonObject.getJSONObject("data").getString("jwt"));
                    setUserInfo();
                }
            } catch (Exception e) {
            }
        });

        // A successful SMS request only tells the open login dialog to update its code display;
        // nothing is stored.
        loginViewModel.smsSuccessData().observe(this, jsonObject -> {
            try {
                if (loginDialog != null)
                    loginDialog.updateSmsCode();
            } catch (Exception e) {
            }
        });

        loginViewModel.logoutData().observe(this, jsonObject -> {
            try {
                Log.d(TAG, jsonObject.toString());
                if (jsonObject.getLong("code") == 0) {
                    SharedPreferencesUtils.setParam("LoginInfo", "");
                    SharedPreferencesUtils.setParam("token", "");
                    // As after a login, the my-voices tabs reload: logged out, they empty.
                    MyApplication.isAddChangeVoice = true;
                    MyApplication.isCollectVoice = true;
                }
                // Runs whatever the code is, so a failed logout redraws the page from the token
                // that is still stored.
                setUserInfo();
            } catch (Exception e) {
            }
        });

        loginViewModel.cancelAccountData().observe(this, jsonObject -> {
            try {
                Log.d(TAG, jsonObject.toString());
                if (jsonObject.getLong("code") == 0) {
                    SharedPreferencesUtils.setParam("LoginInfo", "");
                    SharedPreferencesUtils.setParam("token", "");
                    // As after a login, the my-voices tabs reload: logged out, they empty.
                    MyApplication.isAddChangeVoice = true;
                    MyApplication.isCollectVoice = true;
                }
                // As with logout, the page is redrawn even when the server rejects the request.
                setUserInfo();
            } catch (Exception e) {
            }
        });

    }


    /**
     * Picks the branch from the token alone. Logged out, it shows placeholder texts and the
     * default head image rounded at 35 dp. Logged in, it parses LoginInfo and shows the avatar
     * rounded at 100 dp, falling back to the default image if loading fails, along with the name,
     * the ID and the membership texts. An exception in the logged-in branch stops at that step, so
     * the updates made before it stay on screen.
     */
    private void setUserInfo() {

        if (SharedPreferencesUtils.getParam("token", "").equals("")) {
            binding.tvName.setText("请登录");
            binding.tvVipText.setText("会员权益");
            binding.tvVipOpen.setText("立即开通");
            binding.tvId.setVisibility(View.GONE);
            binding.tvVipSubtext.setVisibility(View.VISIBLE);
            //设置图片圆角角度
            CornerTransform transformation = new CornerTransform(requireContext(), SystemUtils.dp2px(requireContext(), 35));
            transformation.setNeedCorner(true, true, true, true);
            RequestOptions requestOptions = new RequestOptions().transform(transformation);
            Glide.with(requireContext()).asBitmap().load(R.mipmap.ic_login_head)
                    .apply(requestOptions)
                    .into(binding.ivHead);
            binding.tvVipSubtext.setVisibility(View.VISIBLE);
            binding.tvVipOpen.setVisibility(View.VISIBLE);
            binding.cvLogin.setVisibility(View.GONE);
            binding.tvVipText.setText("会员权益");
            binding.tvVipSubtext.setText("开通后享会员专属特权");
        } else {
            try {
                JSONObject loginInfo = JSONObject.parseObject(SharedPreferencesUtils.getParam("LoginInfo", "").toString());
                //设置图片圆角角度
                CornerTransform transformation = new CornerTransform(requireContext(), SystemUtils.dp2px(requireContext(), 100));
                transformation.setNeedCorner(true, true, true, true);
                RequestOptions requestOptions = new RequestOptions().transform(transformation);
                Glide.with(requireContext()).asBitmap().load(loginInfo.getString("avatar"))
                        .error(R.mipmap.ic_login_head)
                        .apply(requestOptions)
                        .into(binding.ivHead);

                binding.cvLogin.setVisibility(View.VISIBLE);
                binding.tvName.setText(loginInfo.getString("nickname"));
                binding.tvId.setVisibility(View.VISIBLE);
                binding.tvId.setText("ID:" + loginInfo.getString("userId"));
                // Only the "not opened" and "expired" statuses get the subscribe texts; any other
                // status counts as an active membership. If the key is missing, getString returns
                // null and the call throws into the catch.
                if (loginInfo.getString("memberStatusStr").equals("未开通") || loginInfo.getString("memberStatusStr").equals("已过期")) {
                    binding.tvVipSubtext.setVisibility(View.VISIBLE);
                    binding.tvVipText.setText("会员权益");
                    binding.tvVipSubtext.setText("开通后享会员专属特权");
                } else {
                    binding.tvVipText.setText("您已开通会员");
                    // memberExpireTime is read as a timestamp and formatted as year-month-day by
                    // DateUtils.
                    binding.tvVipSubtext.setText("会员时间：" + DateUtils.stampToDateYMD(loginInfo.getLong("memberExpireTime")));
                }
                // Checked after the status texts, so a lifetime member's texts overwrite them and
                // the open button is hidden.
                if (loginInfo.getBoolean("isForeverVip")) {
                    binding.tvVipText.setText("您已是永久会员");
                    binding.tvVipSubtext.setText("您已享受会员所有的专属特权");
                    binding.tvVipOpen.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }
        }

    }

    private void initClick() {

        // Tapping the head or the name opens the login dialog only when no token is stored; when
        // logged in, the tap does nothing.
        binding.ivHead.setOnClickListener(view -> {
            if (SharedPreferencesUtils.getParam("token", "").equals("")) {
                showLoginDialog();
            }
        });
        binding.tvName.setOnClickListener(view -> {
            if (SharedPreferencesUtils.getParam("token", "").equals("")) {
                showLoginDialog();
            }
        });
        // checkLogin gates the VIP page, both here and for the floating banner below.
        binding.tvVipOpen.setOnClickListener(view -> {
            if (checkLogin())
                startActivity(new Intent(getActivity(), VipActivity.class));
        });
        binding.rlFloat.setOnClickListener(view -> {
            if (checkLogin())
                startActivity(new Intent(getActivity(), VipActivity.class));
        });
        binding.rlPrivacy.setOnClickListener(view -> {
            // WebViewActivity gets the page title and the document URL as the "title" and "url"
            // extras.
            startActivity(new Intent(requireContext(), WebViewActivity.class).putExtra("title", "隐私协议").putExtra("url", "http://www.app-docs.example/doc/bsqyszc.html"));
        });

        binding.rlAgreement.setOnClickListener(view -> {
            startActivity(new Intent(requireContext(), WebViewActivity.class).putExtra("title", "用户协议").putExtra("url", "http://www.app-docs.example/doc/bsqhxy.html"));
        });

        binding.rlLogout.setOnClickListener(view -> {
            // Only sends the request; clearing the preferences and redrawing happen in the
            // logoutData observer.
            loginViewModel.logout();
        });

        binding.rlSignout.setOnClickListener(view -> {
            // Account cancellation is offered only when logged in. The request is sent from the
            // dialog's confirm callback, and its result is handled by the cancelAccountData
            // observer.
            if (SharedPreferencesUtils.getParam("token", "").equals(""))
                return;
            new CancelAccountDialog(requireContext()).setOnClick(() -> {
                loginViewModel.cancelAccount();
            });
        });

        binding.rlService.setOnClickListener(view -> {
            // ACTION_VIEW hands the customer-service URL to whatever app on the device handles it.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true"));
            startActivity(intent);
        });
        binding.rlFeedback.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), FeedbackActivity.class));
        });
        binding.rlAbout.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), AboutUsActivity.class));
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // A logged-out page is drawn straight from preferences. A logged-in page is drawn only
        // after the userInfoData observer stores the new profile, so the server's current profile
        // replaces the cached one each time the page resumes.
        if (SharedPreferencesUtils.getParam("token", "").equals("")) {
            setUserInfo();
        } else {
            loginViewModel.getUserInfo();
        }
    }
}
