/*
 * Builds the lists a picker can show. The first list is fixed voice-change entries followed by any
 * custom entries from SpUtil. The second is a fixed list of streaming voice entries. A library
 * list is parsed with Gson from a JSON asset that getJson reads first. getTxtChangeResIcon turns
 * an integer speaker id into a mipmap icon and falls back to one default icon. The two hard-coded
 * lists are rebuilt on every call, so changes a caller makes to a returned list do not carry into
 * later calls.
 */
package com.telvitor.cn.data;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.telvitor.cn.R;
import com.telvitor.cn.entity.ChangeSettingEntity;
import com.telvitor.cn.entity.VoiceLibraryBean;
import com.telvitor.cn.utils.SpUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DataExt {

    /**
     * 变声效果列表，末尾追加用户自定义的变声
     */
    public static final ArrayList<ChangeSettingEntity> getVoiceChangeData() {
        // Every call starts from a new list, so the 15 built-in entries always come first in this
        // order. Custom entries begin at index 15.
        ArrayList<ChangeSettingEntity> list = new ArrayList<>();
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_origin, "原声", 1000));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_mm, "萌妹", 1010));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_lolita, "萝莉", 1003));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_yj, "御姐", 1011));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_aunt, "阿姨", 1012));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_uncle, "大叔", 1002));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_dgg, "小哥哥", 1013));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_xxs, "小学生", 1014));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_horrible, "惊悚", 1007));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_robot, "机器人", 1004));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_slow, "变慢", 1008));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_fast, "变快", 1009));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_yellow, "小黄人", 1015));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_funny, "搞笑", 1001));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_kongling, "空灵", 1005));
        // If SpUtil returns null or an empty list, only the built-in entries are returned. The
        // result itself is never null.
        List<ChangeSettingEntity> customChangeData = SpUtil.getCustomChangeData();
        if (customChangeData != null && !customChangeData.isEmpty()) {
            list.addAll(customChangeData);
        }
        return list;
    }

    /**
     * 流式音色列表
     */
    public static final ArrayList<ChangeSettingEntity> getHSVoiceChangeData() {
        // Each entry here passes a fourth string argument and a trailing 2, unlike the
        // three-argument entries above. The ids run from 2001 to 2022 without gaps, giving 22
        // entries, and no custom entries are added. Several entries share one icon, so the id, not
        // the icon, tells entries apart.
        ArrayList<ChangeSettingEntity> list = new ArrayList<>();
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_qq_women, "通用女声", 2001, "BV001_streaming", 2));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_cx_man, "通用男声", 2002, "BV002_streaming", 2));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_qq_women, "亲切女声", 2003, "BV007_streaming", 2));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_zxin_women, "英语女声", 2004, "BV503_streaming", 2));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_db_man, "东北老铁", 2005, "BV021_streaming", 2));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_hn_man, "广西表哥", 2006, "BV213_streaming", 2));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_qc_women, "甜宠少御", 2007, "BV113_streaming", 2));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_qc_women, "灿灿", 2008, "BV700_streaming", 2));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_dgg, "古风少御", 2009, "BV115_streaming", 2));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_wr_men, "温柔小哥", 2010, "BV033_streaming", 2));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_zxin_women, "知性姐姐", 2011, "BV034_streaming", 2));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_yg_men, "阳光男声", 2012, "BV056_streaming", 2));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_xxs, "奶气萌娃", 2013, "BV051_streaming", 2));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_qq_women, "活泼女声", 2014, "BV005_streaming", 2));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_qc_women, "日语女声", 2015, "BV522_streaming", 2));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_yg_men, "炀炀", 2016, "BV705_streaming", 2));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_wr_men, "儒雅青年", 2017, "BV102_streaming", 2));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_cx_man, "擎苍", 2018, "BV701_streaming", 2));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_xy_women, "日语男声", 2019, "BV524_streaming", 2));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_yg_men, "英语男声", 2020, "BV504_streaming", 2));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_uncle, "通用赘婿", 2021, "BV119_streaming", 2));
        list.add(new ChangeSettingEntity(R.mipmap.ic_voice_hn_man, "重庆小伙", 2022, "BV019_streaming", 2));
        return list;
    }

    public final static ArrayList<VoiceLibraryBean> getAllVoiceLibrarys(@NonNull Context context) {
        // getJson does not throw on read errors; it returns whatever text it gathered. A missing
        // or unreadable asset therefore reaches the parser as partial or empty text, not as an
        // exception.
        String json = getJson(context, "voice_data.json");
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds VoiceLibraryBean objects for the list elements.
        Type type = new TypeToken<List<VoiceLibraryBean>>() {
        }.getType();
        return GsonUtils.fromJson(json, type);
    }

    /**
     * Reads a UTF-8 asset line by line and joins the lines with no separator, so all line breaks
     * are dropped. JSON still parses because newlines between its tokens carry no meaning, but
     * plain text would run words together across lines.
     */
    public final static String getJson(@NonNull Context context, @NonNull String assetFile) {
        StringBuilder builder = new StringBuilder();
        // The reader, and with it the asset stream, is closed when the block ends.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(assetFile), "utf-8"))) {
            String json;
            while ((json = reader.readLine()) != null) {
                builder.append(json);
            }
        } catch (IOException e) {
            // An IOException is only printed. The method still returns the text read before the
            // failure, which is empty if opening the asset failed.
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * Only the listed ids have their own icon. Any other value, including 0 or a negative id, gets
     * ic_voice_qc_women. For example, 32 returns ic_voice_db_man, while 33 falls to the default.
     */
    public final static int getTxtChangeResIcon(int speakerId) {
        switch (speakerId) {
            case 1:
                return R.mipmap.ic_boy;
            case 2:
                return R.mipmap.ic_girl;
            case 6:
                return R.mipmap.ic_voice_qq_women;
            case 7:
                return R.mipmap.ic_voice_xy_men;
            case 8:
                return R.mipmap.ic_voice_yg_men;
            case 10:
                return R.mipmap.ic_voice_zxin_women;
            case 11:
                return R.mipmap.ic_voice_wr_men;
            case 12:
                return R.mipmap.ic_voice_cx_man;
            case 13:
                return R.mipmap.ic_voice_xy_women;
            case 14:
                return R.mipmap.ic_voice_zy_child;
            case 15:
                return R.mipmap.ic_voice_zx_women;
            case 16:
                return R.mipmap.ic_voice_ll_girl;
            case 17:
                return R.mipmap.ic_voice_bz_women;
            case 30:
                return R.mipmap.ic_voice_db_women;
            case 32:
                return R.mipmap.ic_voice_db_man;
            case 34:
                return R.mipmap.ic_voice_tj_man;
            case 36:
                return R.mipmap.ic_voice_tw_women;
            case 38:
                return R.mipmap.ic_voice_hn_man;
            case 40:
                return R.mipmap.ic_voice_sx_women;
            default:
                return R.mipmap.ic_voice_qc_women;
        }
    }
}
