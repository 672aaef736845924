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
 * The Impl classes are named, not linked, so this compiles while they wait on the exclude list
 * (activity_feed_back also on the com.hjq.shape stand-in).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountVoiceBindingsTest {

    private static final Object[][] LAYOUTS = {
            {R.layout.activity_vip, "ActivityVipBindingImpl"},
            {R.layout.activity_vip_limit, "ActivityVipLimitBindingImpl"},
            {R.layout.activity_feed_back, "ActivityFeedBackBindingImpl"},
            {R.layout.fragment_my_voice, "FragmentMyVoiceBindingImpl"},
            {R.layout.fragment_changed_voice, "FragmentChangedVoiceBindingImpl"},
            {R.layout.fragment_collected_voice, "FragmentCollectedVoiceBindingImpl"},
            {R.layout.item_my_voice, "ItemMyVoiceBindingImpl"},
            {R.layout.item_collected_voice, "ItemCollectedVoiceBindingImpl"},
            {R.layout.item_order_product, "ItemOrderProductBindingImpl"},
            {R.layout.dialog_login, "DialogLoginBindingImpl"},
            {R.layout.activity_voice_change, "ActivityVoiceChangeBindingImpl"},
            {R.layout.activity_text_change, "ActivityTextChangeBindingImpl"},
            {R.layout.fragment_voice_change_1, "FragmentVoiceChange1BindingImpl"},
            {R.layout.item_character, "ItemCharacterBindingImpl"},
            {R.layout.item_local_audio, "ItemLocalAudioBindingImpl"},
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
            assertEquals(name, row[1], binding.getClass().getSimpleName());
            assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
            for (Field f : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (View.class.isAssignableFrom(f.getType())) {
                    assertNotNull(name + "." + f.getName(), f.get(binding));
                }
            }
        }
    }
}
