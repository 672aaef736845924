package com.telvitor.cn.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvitor.cn.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The data-binding layouts of the account and voice screens inflate through DataBindingUtil into
 * their generated binding, with every view the binding holds found under its id.
 * (activity_feed_back joins the table once the com.hjq.shape stand-in is in.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountVoiceBindingsTest {

    private static final Object[][] LAYOUTS = {
            {R.layout.activity_vip, ActivityVipBindingImpl.class},
            {R.layout.activity_vip_limit, ActivityVipLimitBindingImpl.class},
            {R.layout.fragment_my_voice, FragmentMyVoiceBindingImpl.class},
            {R.layout.fragment_changed_voice, FragmentChangedVoiceBindingImpl.class},
            {R.layout.fragment_collected_voice, FragmentCollectedVoiceBindingImpl.class},
            {R.layout.item_my_voice, ItemMyVoiceBindingImpl.class},
            {R.layout.item_collected_voice, ItemCollectedVoiceBindingImpl.class},
            {R.layout.item_order_product, ItemOrderProductBindingImpl.class},
            {R.layout.dialog_login, DialogLoginBindingImpl.class},
            {R.layout.activity_voice_change, ActivityVoiceChangeBindingImpl.class},
            {R.layout.activity_text_change, ActivityTextChangeBindingImpl.class},
            {R.layout.fragment_voice_change_1, FragmentVoiceChange1BindingImpl.class},
            {R.layout.item_character, ItemCharacterBindingImpl.class},
            {R.layout.item_local_audio, ItemLocalAudioBindingImpl.class},
    };

    @Test
    public void eachLayoutInflatesToItsBindingWithEveryViewBound() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_VoiceChanger);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        for (Object[] row : LAYOUTS) {
            String name = context.getResources().getResourceEntryName((int) row[0]);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (int) row[0], parent, false);
            assertNotNull(name, binding);
            assertEquals(name, row[1], binding.getClass());
            assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
            for (Field f : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (View.class.isAssignableFrom(f.getType())) {
                    assertNotNull(name + "." + f.getName(), f.get(binding));
                }
            }
        }
    }
}
