/*
 * Gives every screen a shared base. It registers the activity with ActivityManager on create and,
 * on destroy, cancels its tagged requests and unregisters it. It runs a one-time onLoad hook once
 * the window first changes focus. It offers helpers for status bar colour and bottom-anchored
 * dialogs. It hides the soft keyboard when a touch lands outside the focused edit field.
 */
package com.rallara.common.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import com.rallara.common.R;
import com.rallara.common.net.http.ViseHttp;
import com.rallara.common.util.ActivityManager;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set on the first focus change, so onLoad fires only once per instance.
     */
    boolean isLoad = false;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The status bar starts translucent. setLightMode clears this flag again when a screen
        // calls it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ActivityManager.getInstance().addActivity(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Any first focus change, gained or lost, triggers onLoad. Later changes do nothing.
        if (!isLoad) {
            isLoad = true;
            onLoad();
        }
    }

    /**
     * Empty by default, so subclasses override it only when they need work after the window is
     * shown.
     */
    protected void onLoad() {}

    /**
     * 设置状态栏颜色
     *
     * @param color
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    public void setBottomDialog(Dialog dialog) {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Zero decor padding lets the MATCH_PARENT width reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setLightMode(int color) {
        getWindow().setStatusBarColor(getResources().getColor(
                R.color.black_2a2b2f));

        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //设置状态栏底色颜色

        if (color==0){
            getWindow().setStatusBarColor(Color.WHITE);
        }else {
            getWindow().setStatusBarColor(color);
        }
        //设置状态栏字体颜色为深色
        getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

    }


    @Override
    protected void onDestroy() {
        // Only requests made under this screen as their tag are cancelled, before the activity
        // unregisters and before super; the screens beneath keep theirs.
        ViseHttp.cancelTag(this);
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();

    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a touch-down can hide the keyboard. The touch is then passed on as usual, so the
        // tapped view still gets it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
               if (imm != null){
                   imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                   // Clearing focus stops the field from keeping the cursor after its keyboard
                   // closes.
                   view.clearFocus();
               }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused AppCompatEditText counts. For any other focused view, or none, the
        // keyboard stays.
        if (v != null && (v instanceof AppCompatEditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are strict. For example, a field at left 100, top 200, sized 300 by 80: a
            // touch at (150, 250) keeps the keyboard, while (100, 250) or (50, 250) hides it.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public void hideInput(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        // HIDE_NOT_ALWAYS leaves a keyboard that was forced open. With no view focused there is
        // no keyboard to hide.
        if (focus != null)
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    }

}
