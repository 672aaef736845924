// Stand-in for HMS JOS app update (com.huawei.hms.jos.JosApps): there is no app market here, so no update is ever found.
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class JosApps {
    /** Update status "no upgrade information". */
    static final int NO_UPGRADE_INFO = 3;

    private JosApps() {
    }

    public static AppUpdateClient getAppUpdateClient(Context context) {
        return new AppUpdateClient() {
            @Override
            public void checkAppUpdate(Context ctx, com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack callBack) {
                Intent result = new Intent().putExtra("status", NO_UPGRADE_INFO);
                new Handler(Looper.getMainLooper()).post(() -> callBack.onUpdateInfo(result));
            }

            @Override
            public void showUpdateDialog(Context ctx, com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo info, boolean mustBtnOne) {
                // No update is ever offered here, so there is nothing to show.
            }
        };
    }
}
