// Stand-in for DslTabLayout's config type (com.angcyo.tablayout), which is served by no registry here.
package com.angcyo.tablayout;

import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public class DslTabLayoutConfig {

    private Function4<View, List<View>, Boolean, Boolean, Unit> onSelectViewChange;

    /**
     * Called when the selected tab changes, with the tab that was selected before (null at the first selection),
     * the newly selected tabs, whether the same tab was selected again (always false: selecting the selected tab
     * does nothing), and whether the user tapped it.
     */
    public void setOnSelectViewChange(Function4<View, List<View>, Boolean, Boolean, Unit> onSelectViewChange) {
        this.onSelectViewChange = onSelectViewChange;
    }

    public Function4<View, List<View>, Boolean, Boolean, Unit> getOnSelectViewChange() {
        return onSelectViewChange;
    }
}
