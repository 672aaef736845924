// Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview), which is served by no registry here.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /** The chosen index of each of the (up to three) option columns, and the view that confirmed (may be null). */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
