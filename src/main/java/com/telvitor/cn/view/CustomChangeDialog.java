/*
 * Presents a full-width dialog that cannot be cancelled, with two BubbleSeekBars and a name field.
 * Try sends the current slider values to the listener, and Save sends the name along with them.
 * Neither Try nor Save closes the dialog, and only the close icon dismisses it. Slider values are
 * read at tap time, so nothing is kept between taps.
 */
package com.telvitor.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;
import com.telvitor.cn.R;
import com.telvitor.cn.utils.SystemUtils;
import com.telvitor.cn.utils.ToastUtils;

public class CustomChangeDialog extends Dialog {

    private Context mContext;
    private View mContentView;
    private TextView tvConfirm;
    private ImageView ivClose;
    private EditText edtName;
    private LinearLayout llTry, llSave;
    private BubbleSeekBar sbSpeed, sbPitch;
    private OnClick onClick;


    public CustomChangeDialog(Context context) {
        super(context);
        this.mContext = context;
        initView();
        onClick();
    }

    private void initView() {
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        // 获取对话框当前的参数值
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.x = 0; // 新位置X坐标
        p.y = SystemUtils.dp2px(mContext, -15); // 新位置Y坐标
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_custom_change, null, false);
        tvConfirm = mContentView.findViewById(R.id.tv_confirm);
        ivClose = mContentView.findViewById(R.id.iv_close);
        edtName = mContentView.findViewById(R.id.edt_name);
        llTry = mContentView.findViewById(R.id.ll_try);
        llSave = mContentView.findViewById(R.id.ll_save);
        // sb_1 feeds the speed argument and sb_2 the pitch argument of every callback; swapping
        // these ids swaps the two values.
        sbSpeed = mContentView.findViewById(R.id.sb_1);
        sbPitch = mContentView.findViewById(R.id.sb_2);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SystemUtils.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mContentView, layoutParams);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }


    private void onClick() {
        llTry.setOnClickListener(view -> {
            if (onClick != null) {
                // getProgressFloat is read when tapped, so Try always reports the sliders' current
                // positions.
                onClick.onTry(sbSpeed.getProgressFloat(), sbPitch.getProgressFloat());
            }
        });
        llSave.setOnClickListener(view -> {
            String name = edtName.getText().toString();
            // TextUtils.isEmpty rejects only null or zero-length text, so a name made only of
            // spaces still reaches onSave unchanged.
            if (TextUtils.isEmpty(name)) {
                // The toast and early return happen even when no listener is set.
                ToastUtils.showToast("请输入名称");
                return;
            }
            if (onClick != null) {
                onClick.onSave(name, sbSpeed.getProgressFloat(), sbPitch.getProgressFloat());
            }
        });
        ivClose.setOnClickListener(view -> {
            // The only built-in way to close, since outside taps and the back key are disabled in
            // initView.
            dismiss();
        });
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setOnClick(CustomChangeDialog.OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void onSave(String name, float speed, float pitch);

        void onTry(float speed, float pitch);
    }

}
