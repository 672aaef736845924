/*
 * Shows a full-width dialog at the bottom of the screen as soon as it is constructed, listing
 * three dates formatted as yyyy.MM.dd and an open button. Open calls the OpenListener given to the
 * constructor, if it is not null, and then dismisses. The close icon and outside taps only
 * dismiss.
 */
package com.telvitor.cn.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telvitor.cn.R;
import com.telvitor.cn.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FreeDialog extends Dialog {
    private final Activity context;
    private LayoutInflater layoutInflater;
    private OpenListener listener;

    public FreeDialog(Activity context, OpenListener listener) {
        super(context);
        this.listener = listener;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        init();
    }

    /**
     * Called first in init because requestWindowFeature is rejected once setContentView has added
     * content.
     */
    private void initWindow(){
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is set to the display's full pixel width and written back with setAttributes,
        // while the gravity pins the dialog to the bottom.
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
    }

    private void init() {
        initWindow();
        View layout = layoutInflater.inflate(R.layout.dialog_free, null);
        this.setContentView(layout);
        TextView tvTime1 = layout.findViewById(R.id.tv_time1);
        TextView tvTime2 = layout.findViewById(R.id.tv_time2);
        TextView tvTime3 = layout.findViewById(R.id.tv_time3);
        // tvTime1 shows whatever TimeUtils.getNowTimeStr returns for the same pattern, while the
        // next two dates are computed here from Calendar.
        tvTime1.setText(TimeUtils.getNowTimeStr("yyyy.MM.dd"));
        Calendar calendar2 = Calendar.getInstance();
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy.MM.dd");
        // Calendar.add carries over month and year ends, so two days after the last day of a month
        // becomes the 2nd of the next month.
        calendar2.add(Calendar.DAY_OF_MONTH, 2); // 加上两天
        String formattedDate2 = sdf2.format(calendar2.getTime());
        tvTime2.setText(formattedDate2);
        Calendar calendar3 = Calendar.getInstance();
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy.MM.dd");
        calendar3.add(Calendar.DAY_OF_MONTH, 3); // 加上三天
        String formattedDate3 = sdf3.format(calendar3.getTime());
        tvTime3.setText(formattedDate3);
        layout.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
        layout.findViewById(R.id.tv_open).setOnClickListener(v -> {
            if (listener != null) {
                listener.onOpen();
            }
            dismiss();
        });
        // The dialog is already visible when the constructor returns.
        show();
    }


    public interface OpenListener{
        void onOpen();
    }
}
