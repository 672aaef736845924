/*
 * Shows a share prompt as soon as it is constructed: initView wires the buttons, sets the content
 * and ends by calling show(). Confirm and the no-more button each notify the OnClick if one is
 * set, then dismiss. The no-more button also stores true under NO_SHOW_SHARE_TIP, and the close
 * icon only dismisses. Because show() runs inside the constructor, setOnClick is called on a
 * dialog that is already visible. The handlers read onClick at tap time, so a listener set right
 * after construction still receives the click.
 */
package com.telvitor.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.telvitor.cn.R;
import com.telvitor.cn.utils.SharedPreferencesUtils;
import com.telvitor.cn.utils.SystemUtils;

public class ShareTipDialog extends Dialog {


    private Context mContext;

    private View mContentView;

    private OnClick onClick;


    public ShareTipDialog(Context context) {
        super(context);
        mContext = context;
        initView();

    }

    private void initView() {

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_share, null, false);
        mContentView.findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            if (onClick != null)
                onClick.onConfirm();
            dismiss();
        });
        mContentView.findViewById(R.id.tv_no_more).setOnClickListener(view -> {
            if (onClick != null)
                onClick.onRefuse();
            // Only this button writes the flag; confirm and close leave it as it was.
            SharedPreferencesUtils.setParam("NO_SHOW_SHARE_TIP", true);
            dismiss();
        });
        mContentView.findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });

        getWindow().setBackgroundDrawableResource(R.color.transparent);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SystemUtils.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);
        //自定义样式
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mContentView, layoutParams);
        setCanceledOnTouchOutside(true);
        setCancelable(false);
        show();
    }


    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    public interface OnClick {
        void onConfirm();

        void onRefuse();
    }
}
