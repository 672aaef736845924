/*
 * Hosts the app's three main pages in a ViewPager2 that only the bottom navigation bar can switch,
 * with the "index" intent extra choosing the tab at creation and again in onNewIntent. initView
 * wires the bar and pager, then waits for notification permission before starting RecordService
 * and possibly opening LimitActivity. It also reports activation, loads a full-screen video ad for
 * non-VIP users and, on the channel isHwChannel reports, asks the Huawei update client for a new
 * version. Membership comes from flags and login data kept in SharedPreferencesUtils.
 * RecordService is started here and stopped in onDestroy.
 */
package com.telvitor.cn.page.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.tencent.tauth.Tencent;
import com.telvitor.cn.R;
import com.telvitor.cn.ad.TTAdManagerHolder;
import com.telvitor.cn.base.BaseActivity;
import com.telvitor.cn.databinding.ActivityHomeBinding;
import com.telvitor.cn.page.home.fragment.DubFragment;
import com.telvitor.cn.page.mine.MineFragment;
import com.telvitor.cn.page.myvoice.MyVoiceFragment;
import com.telvitor.cn.page.vip.LimitActivity;
import com.telvitor.cn.page.vip.VipActivity;
import com.telvitor.cn.service.RecordService;
import com.telvitor.cn.utils.AccountUtil;
import com.telvitor.cn.utils.LoganUtil;
import com.telvitor.cn.utils.SharedPreferencesUtils;
import com.telvitor.cn.view.CommonAlertDialog;
import com.telvitor.cn.viewmodel.PublicApiViewModel;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 主界面
 */
@SuppressLint("NonConstantResourceId")
public class HomeActivity extends BaseActivity<ActivityHomeBinding> implements BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener {

    /**
     * Static, so the static nested Callback can use it in its update-check log lines.
     */
    private static String TAG = "OrderActivity";

    /**
     * Each page is built once in initView and handed out by the pager adapter for positions 0, 1
     * and 2.
     */
    private DubFragment dubFragment;
    private MyVoiceFragment myVoiceFragment;
    private MineFragment mineFragment;
    private PublicApiViewModel publicApiViewModel;
    /**
     * The only permission requested is notification posting, which initView checks before starting
     * the recording service.
     */
    private String [] perms = new String[] {
            Manifest.permission.POST_NOTIFICATIONS
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        //沉浸式状态栏
        setStatusBarColor(R.color.colorPrimary);
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Scoped to this activity and used later in initView to report activation.
        publicApiViewModel = new ViewModelProvider(this).get(PublicApiViewModel.class);

        // A missing extra gives 0, the dub tab. Values outside 0..2 change nothing, because
        // setCurrentFragment has no default case.
        int index = getIntent().getIntExtra("index", 0);

        dubFragment = new DubFragment();
        myVoiceFragment = new MyVoiceFragment();
        mineFragment = new MineFragment();
        // Both listeners must be set before setCurrentFragment runs, since setSelectedItemId
        // reaches the pager only through onNavigationItemSelected.
        binding.mainBottomNavigationView.setOnNavigationItemSelectedListener(this);
        binding.mainBottomNavigationView.setOnNavigationItemReselectedListener(this);
        onNavigationItemSelected(binding.mainBottomNavigationView.getMenu().findItem(R.id.action_dub));
        //初始化其他组件
        init();
        //初始化页面
        initViewPager();
        //设置页面跳转
        setCurrentFragment(index);
        // Both branches end the same way once the permission is held: the service starts, and
        // LimitActivity opens only on the isHwChannel channel, for a user checkVip rejects, while
        // "isShow" is still false. The request is asynchronous, so the lines after this block run
        // before the user answers.
        if(!XXPermissions.isGranted(this, perms)){
            XXPermissions.with(this)
                    .permission(perms)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            RecordService.startService();
                            if(VipActivity.isHwChannel() && !checkVip() && !(Boolean) SharedPreferencesUtils.getParam("isShow", false)){
                                startActivity(new Intent(HomeActivity.this, LimitActivity.class));
                                HomeActivity.this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                            CommonAlertDialog dialog = new CommonAlertDialog(HomeActivity.this, "通知权限", "打开通知权限以保证录音功能正常",
                                    false);
                            dialog.setOnClick(() -> {
                                HomeActivity.this.goToNotificationSettings();
                                dialog.dismiss();
                            });
                            dialog.show();
                        }
                    });
        }else{
            RecordService.startService();
            if(VipActivity.isHwChannel() && !checkVip() && !(Boolean) SharedPreferencesUtils.getParam("isShow", false)){
                startActivity(new Intent(HomeActivity.this, LimitActivity.class));
                HomeActivity.this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        }

        // Runs on every start, whatever the permission outcome.
        publicApiViewModel.reportActivate();
        // AccountUtil.isVip is a separate test from checkVip, so the two can disagree about the
        // same user.
        if(!AccountUtil.isVip()) {
            this.loadTTad();
        }
        SharedPreferencesUtils.setParam("HAS_GUIDE", true);
        if(VipActivity.isHwChannel()){
            checkUpdate();
        }
    }

    /**
     * A user counts as logged in when the stored "token" is non-empty. With no stored token the
     * default "" makes this false.
     */
    public boolean checkLogin(){
        String token = SharedPreferencesUtils.getParam("token", "").toString();
        return !token.equals("");
    }
    /**
     * The checks run in order. First, PAY_SWITCH false together with HAS_NEW_VERSION false and
     * AUDIT_SWITCH true makes everyone a member, even when logged out. Next, a logged-out user is
     * not a member. Last, the "LoginInfo" JSON decides: status "未开通" or "已过期" means not a member,
     * any other status means a member. Example: PAY_SWITCH true, a token present and status "已过期"
     * gives false.
     */
    public boolean checkVip(){
        boolean auditSwitch = (Boolean) SharedPreferencesUtils.getParam("AUDIT_SWITCH", false);
        boolean newVersion = (Boolean) SharedPreferencesUtils.getParam("HAS_NEW_VERSION", false);
        Boolean switchPayParam = (Boolean) SharedPreferencesUtils.getParam("PAY_SWITCH", true);
        if(!switchPayParam && !newVersion && auditSwitch){
            return true;
        }else if(!checkLogin()){
            return false;
        }else{
            boolean isVip = true;
            try {
                JSONObject json = JSONObject.parseObject(SharedPreferencesUtils.getParam("LoginInfo", "").toString());
                if (json.getString("memberStatusStr").equals("未开通") || json.getString("memberStatusStr").equals("已过期")) {
                    isVip = false;
                }
                return isVip;
            } catch (Exception ignored) {
            }
            return true;
        }
    }

    /**
     * The answer arrives later in Callback, not as a return value.
     */
    public void checkUpdate() {
        // 初始化接口。
        AppUpdateClient client = JosApps.getAppUpdateClient(this);
        // 查询是否有新版本
        client.checkAppUpdate(this, new Callback(this));
    }

    /**
     * Static and holding the activity only through a WeakReference, so a pending update check does
     * not keep a destroyed activity alive.
     */
    private static class Callback implements CheckUpdateCallBack {
        private WeakReference<Context> mContextWeakReference;

        public Callback(Context context) {
            mContextWeakReference = new WeakReference<>(context);
        }


		@Override
		public void onUpdateInfo(Intent intent) {
			if (intent == null) {
				return;
			}
			//获取到相应信息
			int rtnCode = intent.getIntExtra("status", -99);
			Log.i(TAG, "check update status is:" + rtnCode);
			int failCode = intent.getIntExtra("failcause", -99);
			String failReason = intent.getStringExtra("failreason");
			boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false);
			Log.i(TAG, "rtnCode = " + failCode + "rtnMessage = " + failReason);
			Serializable info = intent.getSerializableExtra("updatesdk_update_info");
			if (info instanceof ApkUpgradeInfo) {
				ApkUpgradeInfo upgradeInfo = (ApkUpgradeInfo) info;//取得升级信息
				// The update dialog is skipped if the activity has already been collected.
				Context context = mContextWeakReference.get();
				if (context != null) {
                    JosApps.getAppUpdateClient(context).showUpdateDialog(context, upgradeInfo, false);
				}
				Log.i(TAG, "check update success and there is a new update");
			}
			 Log.i(TAG, "check update isExit=" + isExit);
		 }

		/**
		 * Market and store callbacks are ignored, so those failures leave no trace.
		 */
		@Override
		public void onMarketInstallInfo(Intent intent) {
        
        }

        @Override
        public void onMarketStoreError(int i) {

        }

        @Override
        public void onUpdateStoreError(int i) {

        }
    }

    /**
     * Opens the system's per-app notification settings page, naming this package through the
     * extra.
     */
    private void goToNotificationSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());

        startActivity(intent);
    }






    /**
     * Clearing the item background and icon tint lets the icons keep their own colours. Item text
     * then takes the bottom_nav_color state list.
     */
    private void init() {


        binding.mainBottomNavigationView.setItemBackground(null);
        binding.mainBottomNavigationView.setItemIconTintList(null);
        binding.mainBottomNavigationView.setItemTextColor(null);

        ColorStateList colorStateList = getColorStateList(R.color.bottom_nav_color);
        binding.mainBottomNavigationView.setItemTextColor(colorStateList);


        // If an earlier run set CRASHED, the log file is shared once and the flag is cleared so
        // the next start does not share it again.
        if((Boolean)SharedPreferencesUtils.getParam("CRASHED", false)){
            LoganUtil.shareLogFile(this);
            SharedPreferencesUtils.setParam("CRASHED", false);
        }

    }



    /**
     * Maps 0, 1 and 2 to menu ids, and any other value is ignored. Selecting an id goes through
     * onNavigationItemSelected, so the pager follows the bar.
     */
    public void setCurrentFragment(int currentFragment){

        switch (currentFragment){
            case 0:
                binding.mainBottomNavigationView.setSelectedItemId(R.id.action_dub);
                break;
            case 1:
                binding.mainBottomNavigationView.setSelectedItemId(R.id.action_my_voice);
                break;
            case 2:
                binding.mainBottomNavigationView.setSelectedItemId(R.id.action_mine);
                break;
        }
    }


    private void initViewPager() {

        // The adapter returns the prebuilt instances rather than creating new fragments, and any
        // unknown position falls back to the dub page.
        binding.fragmentHome.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return 3;
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {

                switch (position){
                    case 0:
                        return dubFragment;
                    case 1:
                        return myVoiceFragment;
                    case 2:
                        return mineFragment;
                    default:
                        return dubFragment;
                }
            }
        });

        // With three pages and a limit of 3, every page stays attached once created. Swiping is
        // turned off, so only the bar can change pages.
        binding.fragmentHome.setOffscreenPageLimit(3);
        binding.fragmentHome.setUserInputEnabled(false);

    }


    /**
     * Maps each item id to a pager index. It returns true for every id, unknown ones included, so
     * the bar always marks the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        //切换fragment
        switch (menuItem.getItemId()) {
            case R.id.action_dub:
                binding.fragmentHome.setCurrentItem(0);
                break;
            case R.id.action_my_voice:
                binding.fragmentHome.setCurrentItem(1);
                break;
            case R.id.action_mine:
                binding.fragmentHome.setCurrentItem(2);

                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Tapping the current tab again does nothing.
     */
    @Override
    public void onNavigationItemReselected(@NonNull MenuItem menuItem) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.i("Tencent", "-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        // 交给腾讯SDK处理其请求的返回结果
        if (requestCode == 11101 ||
                requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, null);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    @Override
    protected void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);

        // An intent without "index" brings the user back to the dub tab.
        setCurrentFragment(intent.getIntExtra("index",0));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the service that initView starts.
        RecordService.stopService();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 加载穿山甲全屏视频广告
     */
    private void loadTTad(){
        // A missing manager or native loader ends the method quietly, with no ad and no error.
        TTAdManager mTTAdManager = TTAdManagerHolder.get();
        if(mTTAdManager == null){
            return;
        }
        TTAdNative mTTAdNative = mTTAdManager.createAdNative(this);
        if(mTTAdNative == null){
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .build();
        // Load errors are dropped silently, and nothing is retried.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Shown once, when its material is cached (below), not on load as well.
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                /**当广告素材下载完毕；当广告素材被缓存到本地的时候，会回调到这里。**/
                ttFullScreenVideoAd.showFullScreenVideoAd(HomeActivity.this);
            }
        });
    }

}
