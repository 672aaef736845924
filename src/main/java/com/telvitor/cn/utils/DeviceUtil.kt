/*
 * Gathers device-level helpers in one singleton: an anonymous device ID, the app's display
 * language, an MD5 hex digest and screen or window shape checks. The ID falls back through OAID,
 * Android ID and a unique ID to a UUID kept in shared preferences. The language code lives in one
 * private field. The init block seeds it from the system locale when the object is first used.
 * setCurrentLanguage replaces it, applies it to resources and persists it, while getLanguage and
 * getShowLanguage only read it.
 */
package com.telvitor.cn.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.github.gzuliyujiang.oaid.DeviceID
import com.telvitor.cn.MyApplication
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.UUID
import kotlin.math.max
import kotlin.math.min
import me.jessyan.autosize.utils.ScreenUtils

object DeviceUtil {

    /**
     * 获取唯一设备ID：依次尝试OAID、AndroidID、UniqueID，都获取不到则使用本地保存的UUID
     */
    @JvmStatic
    fun getAnonymousDeviceId(): String {
        // The UUID is created and saved on every call if missing, even when a source below ends up
        // being returned, so the fallback is already stored.
        var deviceUUID = SharedPreferencesUtils.getParam("DEVICE_UUID", "") as String
        if (TextUtils.isEmpty(deviceUUID)) {
            // 重新生成
            deviceUUID = UUID.randomUUID().toString()
            SharedPreferencesUtils.setParam("DEVICE_UUID", deviceUUID)
        }
        // Sources are tried in order and the first non-empty one wins; the OAID must also differ
        // from the fixed placeholder string.
        if (!TextUtils.isEmpty(DeviceID.getOAID()) && DeviceID.getOAID().equals("00000000-0000-0000-0000-000000000000").not()) {
            return DeviceID.getOAID()
        }
        if (!TextUtils.isEmpty(DeviceID.getAndroidID(MyApplication.application))) {
            return DeviceID.getAndroidID(MyApplication.application)
        }
        if (!TextUtils.isEmpty(DeviceID.getUniqueID(MyApplication.application))) {
            return DeviceID.getUniqueID(MyApplication.application)
        }
        return deviceUUID
    }

    private const val ENGLISH = "en"//英语
    private const val CHINESE = "zh"//简体中文
    private const val FT = "ft"//繁体中文

    /**
     * 获取语言标志
     */
    private var currentLanguage: String = ""

    /**
     * 语言设置
     */
    fun setCurrentLanguage(context: Context, language: String) {
        // Assigned before updateDisplayResource because that method picks the locale from this
        // field.
        currentLanguage = language
        updateDisplayResource(context)
        SpUtil.setLanguage(language)
    }


    fun getLanguage(): String {
            return currentLanguage
    }



    fun updateDisplayResource(context: Context) {
        val configuration: Configuration = MyApplication.application.resources.configuration
        // Only FT and CHINESE get their own locales; ENGLISH and any other code fall through to
        // Locale.ENGLISH.
        configuration.setLocale(when (currentLanguage) {
            FT -> {
                Locale.TRADITIONAL_CHINESE
            }
            CHINESE -> {
                Locale.CHINESE
            }
            else -> {
                Locale.ENGLISH
            }
        })
        val displayMetrics = context.resources.displayMetrics
        // The application's configuration object is changed in place and then applied to the given
        // context's resources with that context's display metrics.
        context.resources.updateConfiguration(configuration, displayMetrics)
    }

    fun getShowLanguage(): String {
        // Unknown codes show as English, matching the locale choice in updateDisplayResource.
        return when (currentLanguage) {
            FT -> {
                "繁體中文"
            }
            CHINESE -> {
                "简体中文"
            }
            else -> {
                "English"
            }
        }
    }


    /**
     * 获取系统默认语言
     */
    fun getSystemLanguage(): String {
        val configuration: Configuration = MyApplication.application.resources.configuration
        // Takes only the first entry of the configuration's locale list, as a BCP 47 tag such as
        // zh-Hans-CN.
        return configuration.locales[0].toLanguageTag()
    }

    /**
     * Runs once, on first access to the object, after the property initializer; e.g. zh-Hant-TW
     * gives FT, zh-CN gives CHINESE and fr-FR gives ENGLISH. It does not read the value saved
     * through SpUtil.
     */
    init {
        currentLanguage = ""
        val languageTag = getSystemLanguage()
        if (languageTag.startsWith("zh-Hant")) {
            currentLanguage = FT
        } else if ((languageTag.startsWith("zh-Hans") || languageTag.startsWith("zh-CN"))) {
            currentLanguage = CHINESE
        } else {
            currentLanguage = ENGLISH
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    fun MD5(string: String): String {
        val bytes = MessageDigest.getInstance("MD5").digest(string.toByteArray())
        var result = ""
        for (byte in bytes) {
            // Masking with 0xFF turns a signed byte into 0..255, so -1 becomes 255 and prints ff.
            // A byte of 10 prints a and is padded to 0a, so each byte gives two characters, 32 in
            // all.
            val hex = Integer.toHexString(byte.toInt() and 0xFF)
            result += if (hex.length == 1) {
                "0$hex"
            } else {
                hex
            }
        }
        return result
    }

    fun isLargeScreen(activity: Activity?): Boolean {
        activity?.let {
            // Uses the full screen size from ScreenUtils and sorts its two dimensions into long
            // and short sides before comparing their ratio with 1; a null activity gives false.
            val size = ScreenUtils.getScreenSize(it)
            val longSide = max(size[0], size[1]).toFloat()
            val shortSide = min(size[0], size[1]).toFloat()
            Log.i("isLargeScreen", "longSide" + longSide + "shortSide" + shortSide)
            return longSide / shortSide < 1
        } ?: return false
    }

    fun isLargeWindow(activity: Activity?): Boolean {
        activity?.let {
            // Before API 30 the size comes from display metrics; from API 30 it comes from the
            // current window metrics' bounds.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val widthPixels = it.resources.displayMetrics.widthPixels
                val heightPixels = it.resources.displayMetrics.heightPixels
                val shortSide = min(widthPixels.toDouble(), heightPixels.toDouble()).toFloat()
                val longSide = max(widthPixels.toDouble(), heightPixels.toDouble()).toFloat()
                Log.i("isLargeWindow", "longSide" + longSide + "shortSide" + shortSide)
                return longSide / shortSide < 1
            } else {
                val currentWindowMetrics = it.windowManager.currentWindowMetrics
                val shortSide: Float
                val longSide: Float
                // Inside also, it refers to the bounds rectangle, not the activity; the larger
                // dimension becomes longSide.
                currentWindowMetrics.bounds.also {
                    if (it.width() >= it.height()) {
                        shortSide = it.height().toFloat()
                        longSide = it.width().toFloat()
                    } else {
                        shortSide = it.width().toFloat()
                        longSide = it.height().toFloat()
                    }
                }
                Log.i("isLargeWindow", "longSide" + longSide + "shortSide" + shortSide)
                return longSide / shortSide < 1
            }
        } ?: return false
    }
}
