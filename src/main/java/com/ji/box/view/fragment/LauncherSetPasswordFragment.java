/*
 * First-run screen that creates the lock password. If the "PasswordBox" preferences already hold a
 * hash, it replaces itself with the lock screen at once. Otherwise the user enters the password
 * twice and must keep the agreement box checked. On success the MD5 hash is stored and the lock
 * screen replaces this one. The agreement and privacy rows open a dialog whose refuse choice exits
 * the app, as the exit button does.
 */
package com.ji.box.view.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.ji.box.view.BaseUI;
import com.hh.baselibrary.ui.dialog.ConfirmDialog;
import com.hh.baselibrary.util.Md5Util;
import com.hh.baselibrary.util.PreferencesUtils;
import com.hh.baselibrary.util.ToastUtil;
import com.hh.baselibrary.weight.BarEditBar;
import com.ji.box.R;

public class LauncherSetPasswordFragment extends BaseUI.MyFragment {
    @BindView(R.id.passwordEdit)
    BarEditBar passwordEdit;
    @BindView(R.id.passwordAgainEdit)
    BarEditBar passwordAgainEdit;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    private PreferencesUtils preferencesUtils;

    public LauncherSetPasswordFragment() {
    }

    public static LauncherSetPasswordFragment newInstance() {
        return new LauncherSetPasswordFragment();
    }

    @Override
    protected void initView(View view) {
        // Swipe-back is turned off so the user cannot swipe past this screen without choosing a
        // password.
        setSwipeBackEnable(false);
        // Starts checked, so validData's agreement check fails only if the user unticks the box.
        checkBox.setChecked(true);
        preferencesUtils = PreferencesUtils.getInstance("PasswordBox");
        // startWithPop replaces this fragment, so going back from the lock screen does not return
        // here.
        if (!TextUtils.isEmpty(preferencesUtils.getString("password_md5_key"))) {
            startWithPop(PasswordLockFragment.newInstance());
        }
    }

    @Override
    protected String setTitle() {
        return null;
    }

    @OnClick({R.id.confirmBtn, R.id.agreeLayout, R.id.exitBtn, R.id.privateLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmBtn:
                if (validData()) {
                    String password = passwordEdit.getInputValue();
                    preferencesUtils.putString("password_md5_key", Md5Util.getMD5(password.getBytes()));
                    // Same key as the change-password screen; after saving, the new hash is what
                    // the lock screen and change screen compare against.
                    startWithPop(PasswordLockFragment.newInstance());
                }
                break;
            // Both rows fall through to the same dialog.
            case R.id.agreeLayout:
            case R.id.privateLayout:
                showDialog();
                break;
            case R.id.exitBtn:
                ToastUtil.showMsg("即将退出应用");
                // Waits one second so the toast can be seen before the activity finishes.
                new Handler().postDelayed(getActivity()::finish,1000);
                break;
            default:
                break;
        }
    }

    private void showDialog() {
        ConfirmDialog dialog = new ConfirmDialog(getContext(), new ConfirmDialog.OnItemConfirm() {
            @Override
            public void onCommit() {
            }

            // Only the cancel choice has an effect; onCommit is empty, so agreeing just closes the
            // dialog.
            @Override
            public void onCancel() {

                ToastUtil.showMsg("即将退出应用");
                new Handler().postDelayed(getActivity()::finish,1000);
            }
        });
        dialog.setRightText("同意使用");
        dialog.setLeftText("拒绝退出");
        // With touch-outside and back-cancel off, the user must pick one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitle(getString(R.string.private_agreement_title));
        dialog.setMessage(getString(R.string.private_info));
        dialog.show();

    }

    private boolean validData() {
        // Checked first, so an unticked box is reported before any password problem.
        if (!checkBox.isChecked()) {
            ToastUtil.showMsg("请阅读并同意用户协议与隐私政策");
            return false;
        }
        if (passwordEdit.getInputValue().length() < 6) {
            ToastUtil.showMsg("请输入6位数字密码");
            return false;
        }
        if (passwordAgainEdit.getInputValue().length() < 6) {
            ToastUtil.showMsg("请确认6位数字密码");
            return false;
        }
        if (!passwordEdit.getInputValue().equals(passwordAgainEdit.getInputValue())) {
            ToastUtil.showMsg("两次密码输入不一致");
            return false;
        }
        return true;
    }

    @Override
    protected void onFirstLoadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_laucher_set_passworf;
    }
}
