/*
 * Shows a share menu in a PopupWindow near the bottom-right of the anchor's window and forwards
 * taps on its three rows to an OnClick listener. Each showPopWindow call inflates a fresh view and
 * a fresh PopupWindow and replaces the stored reference, so dismiss closes only the most recently
 * shown popup. The row handlers do not close the popup; callers dismiss it themselves.
 */
package com.telvitor.cn.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.telvitor.cn.R;

public class CustomPopWindow {

    private Context mContext;
    private PopupWindow mPopupWindow;
    private LinearLayout llWechat, llQQ, llGame;
    private OnClick onClick;

    public CustomPopWindow(Context context) {
        mContext = context;
    }

    public void showPopWindow(View anchorView) {
        View popupview = LayoutInflater.from(mContext).inflate(R.layout.popup_share, null);

        mPopupWindow = new PopupWindow(popupview, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // With BOTTOM|RIGHT gravity, the offsets 200 and 230 are pixels measured in from the right
        // and bottom edges; the anchor view supplies the window token, not the position.
        mPopupWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.RIGHT, 200, 230);
        // 设置背景 (否则，点击外部 取消弹出和按返回键取消弹出不可用)
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 设置 (设为false点击区域外部，PopipWindow不会消失 ;反之，会消失)
        mPopupWindow.setOutsideTouchable(true);
        // 这个是为了点击 PopipWindow 区域外部 ,返回键 是 PopipWindow 消失，
        // 如果不设置，将不能PopipWindow
        mPopupWindow.setFocusable(true);

        llWechat = popupview.findViewById(R.id.ll_wechat);
        llQQ = popupview.findViewById(R.id.ll_qq);
        llGame = popupview.findViewById(R.id.ll_game);

        llWechat.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onWechatClick();
            }
        });

        llQQ.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onQQClick();
            }
        });

        llGame.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onGameClick();
            }
        });
    }

    /**
     * Does nothing before the first showPopWindow call or once the popup has already closed.
     */
    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void onWechatClick();

        void onQQClick();

        void onGameClick();
    }

}
