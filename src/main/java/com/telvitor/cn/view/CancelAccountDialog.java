/*
 * Shows a 300dp-wide account-closing confirmation as soon as it is constructed, with cancel and
 * confirm text buttons. The back key and outside taps also close it. Confirm calls the listener,
 * if one is set, and then dismisses, so the listener runs while the dialog is still showing.
 */
package com.telvitor.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.telvitor.cn.R;
import com.telvitor.cn.utils.SystemUtils;

/**
 * 功能描述：注销账号弹窗
 **/
public class CancelAccountDialog extends Dialog {

    private Context mContext;
    private View mContentView;
    private TextView txtConfirm;
    private TextView txtCancel;
    private onClick onClick;


    public CancelAccountDialog(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }
    private void initView() {
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_cancel_account, null, false);
        txtConfirm = mContentView.findViewById(R.id.txtConfirm);
        txtCancel = mContentView.findViewById(R.id.txtCancel);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SystemUtils.dp2px(mContext, 300), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mContentView, layoutParams);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        show();

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read only at tap time, so setOnClick can be called after the
                // constructor has already shown the dialog.
                if (onClick != null){
                    onClick.onConfirm();
                }
                // Dismissal happens even when no listener is set, so confirm always closes the
                // dialog.
                dismiss();
            }
        });

    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setOnClick(CancelAccountDialog.onClick onClick) {
        this.onClick = onClick;
    }

    public interface onClick{
        void onConfirm();
    }

}
