package com.telvitor.cn.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.telvitor.cn.page.vip.VipActivity;

import java.io.File;

/**
 * Jumps to the VIP page and to the chat apps, and shares files through the app's FileProvider.
 */
public class IntentUtil {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    public static void jumpToVip(Context context) {
        start(context, new Intent(context, VipActivity.class));
    }

    public static void jumpToWechat(Context context) {
        launchApp(context, WECHAT_PACKAGE);
    }

    public static void jumpToQQ(Context context) {
        launchApp(context, QQ_PACKAGE);
    }

    /**
     * Opens the system share sheet with the audio file at filePath.
     */
    public static void shareFile(Context context, String filePath) {
        share(context, new File(filePath), "audio/*", "分享");
    }

    /**
     * Opens the system share sheet, titled title, with the file as a stream of the given MIME type.
     */
    static void share(Context context, File file, String mimeType, String title) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, Intent.createChooser(intent, title));
    }

    private static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            start(context, intent);
        }
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
