/*
 * Gates three voice features behind login, runtime permissions and real-name verification, then
 * opens the matching screen: recording text, picking a local audio file, or typing text. It also
 * builds the category tabs and pages from the start configuration the server returns. initView
 * gets the view models, starts the config request, registers the observers and wires the clicks.
 * Results come back through LiveData observers. The shared fields isRealName, isIdVerify and
 * clickIndex connect the click handlers to those observers, so an entry that was stopped for
 * verification can resume once verification passes.
 */
package com.telvitor.cn.page.home.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.angcyo.tablayout.delegate2.ViewPager2Delegate;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telvitor.cn.MyApplication;
import com.telvitor.cn.R;
import com.telvitor.cn.adapter.FragmentAdapter;
import com.telvitor.cn.base.BaseFragment;
import com.telvitor.cn.databinding.FragmentDubBinding;
import com.telvitor.cn.page.home.viewmodel.HomeViewModel;
import com.telvitor.cn.page.textchange.TextChangeActivity;
import com.telvitor.cn.page.textchange.viewmodel.TextChangeViewModel;
import com.telvitor.cn.page.vip.LimitActivity;
import com.telvitor.cn.page.vip.VipActivity;
import com.telvitor.cn.page.voicechange.VoiceChangeActivity;
import com.telvitor.cn.service.RecordService;
import com.telvitor.cn.utils.AccountUtil;
import com.telvitor.cn.utils.SharedPreferencesUtils;
import com.telvitor.cn.utils.ToastUtils;
import com.telvitor.cn.view.LocalAudioDialog;
import com.telvitor.cn.view.RealNameDialog;
import com.telvitor.cn.view.RecordDialog;
import com.telvitor.cn.view.TipDialog;
import com.telvitor.cn.viewmodel.PublicApiViewModel;

import java.util.List;

/**
 * 配音
 */
public class DubFragment extends BaseFragment<FragmentDubBinding> {

    /**
     * Sends the ID card check, and its getValidateFlag result drives the resume logic in
     * initObservers.
     */
    private HomeViewModel homeViewModel;
    private TextChangeViewModel textChangeViewModel;
    private PublicApiViewModel publicApiViewModel;

    private RealNameDialog realNameDialog;//实名认证对话框
    private RecordDialog recordDialog;

    /**
     * Which entry was interrupted: 0 is the record dialog, 1 is local audio, 2 is the text screen.
     * Each gate sets it before showing a permission or real-name dialog, so the validate observer
     * can reopen the right one.
     */
    private int clickIndex;//点击位置
    /**
     * initView replaces this array before any click can read it, so these initial values are never
     * checked.
     */
    private String[] perms = {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Also set to true whenever the verification switch is off, so every later gate treats the
     * user as verified.
     */
    private boolean isRealName;//是否已经实名
    private boolean isIdVerify = true;//是否开启实名认证，默认开启

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dub;
    }

    @Override
    protected void initView() {
        // ViewModelProvider(this) scopes each view model to this fragment, so all the observers
        // below share these same instances.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        publicApiViewModel = new ViewModelProvider(this).get(PublicApiViewModel.class);
        textChangeViewModel = new ViewModelProvider(this).get(TextChangeViewModel.class);
        // initData only starts the start-config request; its result arrives through the startData
        // observer that initObservers registers.
        initData();
        initObservers();
        initClick();

        //判断是否实名
        isRealName = (boolean) SharedPreferencesUtils.getParam("REAL_NAME", false);
        // The switch defaults to on when no value is stored yet; when it is off, verification
        // counts as passed.
        isIdVerify = (boolean) SharedPreferencesUtils.getParam("ID_VERIFY_SWITCH", true);
        if (!isIdVerify) {
            isRealName = true;
        }
        // The server is asked only when the user is logged in and not yet known to be verified;
        // the answer arrives through the realNameFlag observer.
        if (!isRealName && AccountUtil.isLogin()) {
            publicApiViewModel.isRealName();
        }

        // 内容媒体音频权限
        perms = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // onResume decides whether this icon is visible.
        binding.ivLimit.setOnClickListener(view -> {
            startActivity(new Intent(requireActivity(),LimitActivity.class));
            requireActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        });
    }


    /**
     * Shared by the voice-change card and, for VIP users, the float button. The gates run in
     * order: login, then permissions, then real name, then the record dialog. A failed gate
     * records clickIndex 0 and returns without opening anything.
     */
    private void voiceClick() {
        Activity activity = MyApplication.getTopActivity();
        if (!checkLogin()) {
            return;
        }
        //检查权限
        if (!XXPermissions.isGranted(activity, perms)) {
            clickIndex = 0;
            TipDialog dialog = new TipDialog(activity);
            dialog.setOnClick(() -> {
                requestPermissions();
                dialog.dismiss();
            });
            dialog.show();
            return;
        }
        //判断是否实名
        if (!isRealName) {
            clickIndex = 0;
            if (realNameDialog == null) {
                realNameDialog = new RealNameDialog(activity);
            }
            // The listener is set again on every entry, so the one reused dialog always submits
            // through the same validation call.
            realNameDialog.setOnClick((name, idNumber) -> {
                homeViewModel.idCardValidation(name, idNumber);
            });
            realNameDialog.show();
            return;
        }

        if (recordDialog == null) {
            recordDialog = new RecordDialog(activity);
        }
        // Typed or recognised text goes to auditText. When it passes, the textFlag observer closes
        // this dialog and calls goVoiceChange.
        recordDialog.setOnClick((text, extra) -> textChangeViewModel.auditText(text));
        recordDialog.show();

    }

    private void initClick() {
        binding.llVoiceChange.setOnClickListener(view -> {
            voiceClick();
        });

        //点击语音变音
        binding.rlAudioChange.setOnClickListener(view -> {
            Activity activity = MyApplication.getTopActivity();
            if (!checkLogin()) {
                return;
            }
            //检查权限
            if (!XXPermissions.isGranted(activity, perms)) {
                clickIndex = 1;
                TipDialog dialog = new TipDialog(activity);
                dialog.setOnClick(() -> {
                    requestPermissions();
                    dialog.dismiss();
                });
                dialog.show();
                return;
            }
            //判断是否实名
            if (!isRealName) {
                clickIndex = 1;
                if (realNameDialog == null) {
                    realNameDialog = new RealNameDialog(activity);
                }
                realNameDialog.setOnClick((name, idNumber) -> {
                    homeViewModel.idCardValidation(name, idNumber);
                });
                realNameDialog.show();
                return;
            }


            LocalAudioDialog localAudioDialog = new LocalAudioDialog(activity);
            localAudioDialog.setOnClick(fileUrl -> {
                final Intent intent = new Intent(requireContext(), VoiceChangeActivity.class);
                intent.putExtra("text", "");
                intent.putExtra("path", fileUrl);
                intent.putExtra("isNeedAudit", true);
                startActivity(intent);
            });
            localAudioDialog.show();
        });

        //输入文字生成配音
        binding.rlTextChange.setOnClickListener(view -> {
            Activity activity = MyApplication.getTopActivity();
            if (!checkLogin()) {
                return;
            }

            //检查权限
            if (!XXPermissions.isGranted(activity, perms)) {
                clickIndex = 2;
                TipDialog dialog = new TipDialog(activity);
                dialog.setOnClick(() -> {
                    requestPermissions();
                    dialog.dismiss();
                });
                dialog.show();
                return;
            }

            //判断是否实名
            if (!isRealName) {
                clickIndex = 2;
                if (realNameDialog == null) {
                    realNameDialog = new RealNameDialog(activity);
                }
                realNameDialog.setOnClick((name, idNumber) -> {
                    homeViewModel.idCardValidation(name, idNumber);
                });
                realNameDialog.show();
                return;
            }
            startActivity(new Intent(getActivity(), TextChangeActivity.class));
        });


        binding.ivVip.setOnClickListener(view -> {
            if (checkLogin()) {
                startActivity(new Intent(requireContext(), VipActivity.class));
            }
        });

        // Non-VIP users go to the VIP page, but only if logged in. VIP users take the same path as
        // the voice-change card.
        binding.tvOpenFloat.setOnClickListener(view -> {
            if(!AccountUtil.isVip()){
                if (checkLogin()) {
                    startActivity(new Intent(requireContext(), VipActivity.class));
                }
            }else{
                voiceClick();
            }
        });
    }

    /**
     * Reads the recognised text and the recorded file path from the RecordService singleton. It is
     * reached only after auditText reports success.
     */
    private void goVoiceChange() {
        Intent intent = new Intent(requireContext(), VoiceChangeActivity.class);
        intent.putExtra("text", RecordService.getInstance().getRecognizerText());
        intent.putExtra("path", RecordService.getInstance().getRecordFilePath());
        startActivity(intent);
    }

    /**
     * On a full grant this shows the real-name dialog if the user is unverified, but it does not
     * reopen the tapped entry itself. That resume happens after validation, through clickIndex.
     */
    private void requestPermissions() {
        Activity activity = MyApplication.getTopActivity();
        XXPermissions.with(activity)
                .permission(perms)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            ToastUtils.showToast("获取部分权限成功，但部分权限未正常授予");
                        } else {
                            ToastUtils.showToast("获取录音和存储权限成功");
                            //实名认证
                            if (!isRealName) {
                                if (realNameDialog == null) {
                                    realNameDialog = new RealNameDialog(activity);
                                    // The listener is attached only when the dialog is created
                                    // here; a dialog already built by a click handler keeps the
                                    // listener set there.
                                    realNameDialog.setOnClick((name, idNumber) -> {
                                        homeViewModel.idCardValidation(name, idNumber);
                                    });
                                }
                                realNameDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When never is true, the system will not ask again, so the user is sent
                        // to the app's permission settings page instead.
                        if (never) {
                            ToastUtils.showToast("被永久拒绝授权，请手动授予录音和存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                        } else {
                            ToastUtils.showToast("获取录音和存储权限失败");
                        }
                    }
                });
    }

    /**
     * Each array element yields one HomeListFragment, whose int argument "type" comes from
     * "value", and one tab labelled from "label". Both are added in the same order, so tab i
     * matches page i; for example, a three-element array gives three pages and three tabs.
     */
    private void initVp(JSONArray jsonArray) {
        FragmentAdapter fragmentAdapter = new FragmentAdapter(this);
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            HomeListFragment fragment = new HomeListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", jsonObject.getInteger("value"));
            fragment.setArguments(bundle);
            fragmentAdapter.addFragment(fragment);
            binding.dsl.addView(createView(jsonObject.getString("label")));
        }
        binding.vp2.setAdapter(fragmentAdapter);
        new ViewPager2Delegate(binding.vp2, binding.dsl, false);
        binding.dsl.configTabLayoutConfig(dslTabLayoutConfig -> {
            // The single view passed first is given the unselected style (grey background, black
            // text). Every view in the list gets the selected style (blue background, white text).
            dslTabLayoutConfig.setOnSelectViewChange((tabView, fromSelectViewList, isSelect, reselect) -> {
                if (tabView != null) {
                    LinearLayout linearLayout = tabView.findViewById(R.id.ll_root);
                    linearLayout.setBackground(getResources().getDrawable(R.drawable.btn_grey_r50));
                    TextView textView = tabView.findViewById(R.id.tv_text);
                    textView.setTextColor(requireContext().getColor(R.color.black));
                }
                if (fromSelectViewList != null && fromSelectViewList.size() > 0) {
                    for (View view : fromSelectViewList) {
                        LinearLayout linearLayout = view.findViewById(R.id.ll_root);
                        linearLayout.setBackground(getResources().getDrawable(R.drawable.btn_blue_r50));
                        TextView textView = view.findViewById(R.id.tv_text);
                        textView.setTextColor(requireContext().getColor(R.color.white));
                    }
                }
                // The callbacks return null because the library's listener types are Kotlin
                // functions that return Unit.
                return null;
            });
            return null;
        });


    }

    /**
     * Inflated with no parent, so the tab layout supplies layout params when the view is added.
     * Each tab starts in the unselected grey and black style.
     */
    private View createView(String tabName) {
        @SuppressLint("InflateParams") View inflate = getLayoutInflater().inflate(R.layout.item_category, null);
        LinearLayout llRoot = inflate.findViewById(R.id.ll_root);
        llRoot.setBackground(getResources().getDrawable(R.drawable.btn_grey_r50));
        TextView tvText = inflate.findViewById(R.id.tv_text);
        tvText.setTextColor(requireContext().getColor(R.color.black));
        tvText.setText(tabName);
        return inflate;
    }


    private void initData() {
        publicApiViewModel.getStart();
    }

    private void initObservers() {
        //是否开启实名认证
        publicApiViewModel.getIdVerifyData().observe(getViewLifecycleOwner(), aBoolean -> {
            isIdVerify = aBoolean;
            if (!aBoolean) {
                isRealName = true;
            }
        });

        // After a login, real-name status is asked for again, because the initView check skips the
        // query when the user is not logged in.
        LiveEventBus.get("LOGIN_SUCCESS").observe(getViewLifecycleOwner(), o -> publicApiViewModel.isRealName());

        textChangeViewModel.getTextFlag().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                recordDialog.dismiss();
                goVoiceChange();
            }
        });


        // The result is saved under REAL_NAME and cached. The interrupted entry resumes only when
        // validation passed and the dialog is still showing. For example, if the user tapped the
        // text entry (clickIndex 2), TextChangeActivity opens.
        homeViewModel.getValidateFlag().observe(getViewLifecycleOwner(), aBoolean -> {
            SharedPreferencesUtils.setParam("REAL_NAME", aBoolean);
            isRealName = aBoolean;
            if (realNameDialog != null && realNameDialog.isShowing() && aBoolean) {
                realNameDialog.dismiss();
                switch (clickIndex) {
                    case 0:
                        if (recordDialog == null) {
                            // A RecordDialog is created here if none exists yet, using
                            // requireContext(), before the audit listener is attached.
                            recordDialog = new RecordDialog(requireContext());
                        }
                        recordDialog.setOnClick((text, extra) -> textChangeViewModel.auditText(text));
                        recordDialog.show();
                        break;
                    case 1:
                        // A new LocalAudioDialog is built each time, unlike the reused record
                        // dialog.
                        LocalAudioDialog localAudioDialog = new LocalAudioDialog(requireContext());
                        localAudioDialog.setOnClick(fileUrl -> {
                            final Intent intent = new Intent(requireContext(), VoiceChangeActivity.class);
                            intent.putExtra("text", "");
                            intent.putExtra("path", fileUrl);
                            intent.putExtra("isNeedAudit", true);
                            startActivity(intent);
                        });
                        localAudioDialog.show();
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), TextChangeActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });


        publicApiViewModel.realNameFlag().observe(getViewLifecycleOwner(), aBoolean -> {
            // The server answer is applied only while verification is enabled, so a switched-off
            // state stays verified.
            if (isIdVerify) {
                isRealName = aBoolean;
            }
        });


        publicApiViewModel.getStartData().observe(getViewLifecycleOwner(), jsonObject -> {
            try {
                // Tabs are built only for a non-empty category array, but the refresh flag is
                // cleared in either case. An exception skips both steps and is swallowed, leaving
                // the tabs as they were.
                JSONArray filterCategories = jsonObject.getJSONArray("apps.change-voice.voiceType");
                if (filterCategories != null && !filterCategories.isEmpty()) {
                    initVp(filterCategories);
                }
                MyApplication.isHomeListNeedRefresh = false;
            } catch (Exception ignored) {
            }
        });
    }

    @Override
    public boolean checkLogin() {
        // Logged in means a non-empty token is stored; the empty-string default covers the case
        // where none was ever saved.
        return !SharedPreferencesUtils.getParam("token", "").equals("");
    }

    @Override
    public boolean checkVip() {
        // Membership is checked only when payment is on, a new version exists, or audit is off.
        // Otherwise every user counts as VIP. Within the check, a logged-out user is false, and a
        // logged-in user is false only when the status equals one of the two listed strings. For
        // example, with payment on, logged in and status 已过期, the result is false.
        boolean auditSwitch = (boolean) SharedPreferencesUtils.getParam("AUDIT_SWITCH", false);//是否开启审核
        boolean hasNewVersion = (boolean) SharedPreferencesUtils.getParam("HAS_NEW_VERSION", false);//是否有新版本可更新
        boolean paySwitch = (boolean) SharedPreferencesUtils.getParam("PAY_SWITCH", true);//是否开启支付

        if (paySwitch || hasNewVersion || !auditSwitch) {
            if (!checkLogin()) {
                return false;
            } else {
                try {
                    String LoginInfo = SharedPreferencesUtils.getParam("LoginInfo", "").toString();
                    JSONObject jsonObject = JSONObject.parseObject(LoginInfo);
                    boolean b = jsonObject.getString("memberStatusStr").equals("未开通") || jsonObject.getString("memberStatusStr").equals("已过期");
                    return !b;
                } catch (Exception ignored) {
                }
                // A missing LoginInfo or status field throws inside the try, and the method then
                // treats the user as VIP.
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Old tab views are removed first, because initVp appends new tabs and a new adapter when
        // the start data arrives again.
        if (MyApplication.isHomeListNeedRefresh) {
            binding.dsl.removeAllViews();
            initData();
        }
        // The limit icon is only ever made visible here, never hidden, so once shown it stays for
        // the life of this view.
        if(!checkVip() && VipActivity.isHwChannel()){
            binding.ivLimit.setVisibility(View.VISIBLE);
        }
    }
}
