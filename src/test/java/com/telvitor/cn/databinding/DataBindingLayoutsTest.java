/*
 * Inflates each data-binding layout in a fixed table through DataBindingUtil under the app theme.
 * For each one it checks the simple class name of the binding returned, then checks that every
 * public instance field declared by that binding's superclass is non-null. Problems from all
 * layouts go into one list, so a single run reports every broken layout. The test fails only at
 * the end, with that list as its message.
 */
package com.telvitor.cn.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvitor.cn.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Each data-binding layout of the app inflates through DataBindingUtil (the merged mapper) into its
 * generated Impl, and every view the binding holds is found in the layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBindingLayoutsTest {

    /**
     * Pairs each layout id with the Impl class expected from it. Only the class's simple name is
     * compared below.
     */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_splash, ActivitySplashBindingImpl.class},
            {R.layout.activity_home, ActivityHomeBindingImpl.class},
            {R.layout.actvity_webview, ActvityWebviewBindingImpl.class},
            {R.layout.fragment_dub, FragmentDubBindingImpl.class},
            {R.layout.item_category, ItemCategoryBindingImpl.class},
            {R.layout.fragment_mine, FragmentMineBindingImpl.class},
            {R.layout.dialog_loading, DialogLoadingBindingImpl.class},
            {R.layout.activity_about_us, ActivityAboutUsBindingImpl.class},
            {R.layout.activity_guide, ActivityGuideBindingImpl.class},
            {R.layout.view_guide_1, ViewGuide1BindingImpl.class},
            {R.layout.view_guide_2, ViewGuide2BindingImpl.class},
            {R.layout.activity_guide_vip, ActivityGuideVipBindingImpl.class},
            {R.layout.dialog_agreement, DialogAgreementBindingImpl.class},
            {R.layout.dialog_cancel_account, DialogCancelAccountBindingImpl.class},
            {R.layout.frgment_home_list, FrgmentHomeListBindingImpl.class},
            {R.layout.item_voice_pack, ItemVoicePackBindingImpl.class},
            {R.layout.fragment_tutorials, FragmentTutorialsBindingImpl.class},
            {R.layout.layout_step_1, LayoutStep1BindingImpl.class},
            {R.layout.layout_step_2, LayoutStep2BindingImpl.class},
            {R.layout.layout_step_3, LayoutStep3BindingImpl.class},
            {R.layout.layout_step_4, LayoutStep4BindingImpl.class},
            {R.layout.layout_step_5, LayoutStep5BindingImpl.class},
            {R.layout.layout_step_6, LayoutStep6BindingImpl.class},
            {R.layout.layout_step_7, LayoutStep7BindingImpl.class},
            {R.layout.layout_step_8, LayoutStep8BindingImpl.class},
            {R.layout.activity_vip, ActivityVipBindingImpl.class},
            {R.layout.activity_vip_limit, ActivityVipLimitBindingImpl.class},
            {R.layout.activity_feed_back, ActivityFeedBackBindingImpl.class},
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
    public void everyLayoutBindsAllItsViews() throws Exception {
        // Wraps the application in the app theme so that theme attributes used by the layouts
        // resolve during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_VoiceChanger);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> problems = new ArrayList<>();
        for (Object[] row : LAYOUTS) {
            int layout = (Integer) row[0];
            String impl = ((Class<?>) row[1]).getSimpleName();
            // The resource entry name, e.g. activity_home, labels each problem.
            String name = context.getResources().getResourceEntryName(layout);
            // A null parent with attachToRoot false inflates the layout on its own. A null result
            // is recorded as a problem just below.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            // A null or wrongly named binding is logged, and its field check is skipped because
            // the fields to read depend on the class.
            if (binding == null || !binding.getClass().getSimpleName().equals(impl)) {
                problems.add(name + " gave " + (binding == null ? null : binding.getClass().getSimpleName()));
                continue;
            }
            // Reads the fields declared by the Impl's superclass, not by the Impl itself.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                int mod = field.getModifiers();
                // Public instance fields are the views the binding holds, so a null one means that
                // view was not bound from the inflated layout. Static fields are ignored.
                if (Modifier.isPublic(mod) && !Modifier.isStatic(mod) && field.get(binding) == null) {
                    problems.add(name + "." + field.getName() + " is null");
                }
            }
        }
        // The problem list is the failure message, so all layouts are reported at once.
        assertEquals(problems.toString(), 0, problems.size());
    }
}
