/*
 * Collects a feedback type, content and contact phone number, validates them and sends them
 * through FeedbackViewModel. Its observers handle the reply: code 0 clears both text fields, code
 * 106 opens the login dialog, and a successful login stores the returned jwt under "token" and
 * then resends the submission. A failed login shows a toast and closes the screen. onCreate must
 * create both view models before vm() registers observers, while onClick sets up the type picker
 * and the submit checks.
 */
package com.telvitor.cn.page.feedback;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.rallara.common.util.ValidatorUtil;
import com.telvitor.cn.R;
import com.telvitor.cn.base.BaseActivity;
import com.telvitor.cn.databinding.ActivityFeedBackBinding;
import com.telvitor.cn.page.feedback.viewmodel.FeedbackViewModel;
import com.telvitor.cn.utils.SharedPreferencesUtils;
import com.telvitor.cn.utils.ToastUtils;
import com.telvitor.cn.viewmodel.LoginViewModel;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity<ActivityFeedBackBinding> {

    private FeedbackViewModel viewModel;
    private LoginViewModel loginViewModel;
    /**
     * 0 means no type chosen yet; the picker stores index plus one, so the four entries map to 1
     * through 4.
     */
    int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStatusBarColor(R.color.colorPrimary);
        viewModel = new ViewModelProvider(this).get(FeedbackViewModel.class);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // Both view models must exist before vm() observes them; calling it earlier would
        // dereference null fields.
        onClick();
        vm();
    }

    private void vm() {
        // Any other code is ignored, and a reply with no code makes the Long unboxing throw, which
        // the empty catch absorbs.
        viewModel.addUserFeedbackData().observe(this, jsonObject -> {
            try {
                if (jsonObject.getLong("code") == 0) {
                    ToastUtils.showToast("提交成功");
                    binding.editContact.setText("");
                    binding.editTextContent.setText("");
                } else if (jsonObject.getLong("code") == 106) {
                    showLoginDialog();
                }
            } catch (Exception e) {
            }
        });
        // Runs once the login dialog's request returns; the dialog is dismissed whatever the
        // outcome, and the retry reads the text fields as they are now, with the type chosen
        // earlier.
        loginViewModel.loginSuccessData().observe(this, jsonObject -> {
            if (loginDialog != null) {
                loginDialog.dismiss();
            }
            if (jsonObject.getLong("code") == 0) {
                SharedPreferencesUtils.setParam("token", jsonObject.getJSONObject("data").getString("jwt"));
                viewModel.addUserFeedback(binding.editContact.getText().toString(), binding.editTextContent.getText().toString(), type);
            } else {
                ToastUtils.showToast("登录失败");
                finish();
            }
        });
        // Lets the open login dialog refresh its SMS code state when a code request returns.
        loginViewModel.smsSuccessData().observe(this, jsonObject -> {
            try {
                if (loginDialog != null) {
                    loginDialog.updateSmsCode();
                }
            } catch (Exception e) {
            }
        });
        loginViewModel.smsSuccessData().observe(this, jsonObject -> {
            try {
                if (loginDialog != null) {
                    loginDialog.updateSmsCode();
                }
            } catch (Exception e) {
            }
        });
    }

    private void onClick() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.rlType.setOnClickListener(view -> {

            // 创建数据源
            List<String> list = new ArrayList<>();
            list.add("BUG");
            list.add("建议");
            list.add("投诉");
            list.add("举报");
            // 创建 OptionsPickerView 对象
            OptionsPickerView pvOptions = new OptionsPickerBuilder(FeedbackActivity.this,
                    (options1, options2, options3, v) -> {
                        // 在这里处理用户选择的结果
                        type = options1 + 1;
                        binding.tvType.setText(list.get(options1));
                    })
                    .setTitleText("反馈类型") // 标题文字
                    .build();
            // 设置数据源
            pvOptions.setPicker(list);
            // 显示选择器
            pvOptions.show();
        });
        binding.txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, so only one toast shows; the
                // contact must be non-empty and must also pass the phone-number check.
                if (type == 0) {
                    ToastUtils.showToast("请先选择反馈类型");
                    return;
                } else if (binding.editTextContent.getText().toString().isEmpty()) {
                    ToastUtils.showToast("请输入反馈内容");
                    return;
                } else if (binding.editContact.getText().toString().isEmpty()) {
                    ToastUtils.showToast("请输入联系方式");
                    return;
                } else if (!ValidatorUtil.isValidPhoneNumber(binding.editContact.getText().toString())) {
                    ToastUtils.showToast("请输入正确的手机号码");
                    return;
                }
                viewModel.addUserFeedback(binding.editContact.getText().toString(), binding.editTextContent.getText().toString(), type);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }
}
