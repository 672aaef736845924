// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview), which is served by no registry here: a single-choice dialog.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final String title;
    private final OnOptionsSelectListener listener;
    private final List<T> options = new ArrayList<>();
    private int selected = -1;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    /** The options of the one column (shown by their toString()). */
    public void setPicker(List<T> options) {
        this.options.clear();
        this.options.addAll(options);
    }

    /** Shows the options; tapping one closes the dialog and reports its index. */
    public void show() {
        CharSequence[] items = new CharSequence[options.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(options.get(i));
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, selected, (dialog, which) -> {
                    selected = which;
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onOptionsSelect(which, 0, 0, null);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
