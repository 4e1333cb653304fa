/*
 * Change-password screen for a password stored as an MD5 hash under "password_md5_key" in the
 * "PasswordBox" preferences. initView loads the stored hash and leaves the screen if none exists.
 * On confirm, validData hashes the old-password entry and compares it with the stored hash, then
 * checks the two new entries. Only then is the stored hash replaced and the screen popped.
 */
package com.ji.box.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.baselibrary.util.Md5Util;
import com.hh.baselibrary.util.PreferencesUtils;
import com.hh.baselibrary.util.ToastUtil;
import com.hh.baselibrary.weight.BarEditBar;
import com.ji.box.R;
import com.ji.box.view.BaseUI;

public class LauncherEditPasswordFragment extends BaseUI.MyFragment {
    @BindView(R.id.oldPasswordEdit)
    BarEditBar oldPasswordEdit;
    @BindView(R.id.passwordEdit)
    BarEditBar passwordEdit;
    @BindView(R.id.passwordAgainEdit)
    BarEditBar passwordAgainEdit;
    /**
     * Both fields are filled in initView, so onClick and validData rely on initView having run
     * first.
     */
    private PreferencesUtils preferencesUtils;
    private String passwordMD5;

    public LauncherEditPasswordFragment() {
    }

    public static LauncherEditPasswordFragment newInstance() {
        return new LauncherEditPasswordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setShowBackBtn(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        // Same preference name and key as the set-password screen, so both screens read and write
        // one shared hash.
        preferencesUtils = PreferencesUtils.getInstance("PasswordBox");
        passwordMD5 = preferencesUtils.getString("password_md5_key");
        // With no stored hash there is nothing to change, so the screen closes at once.
        if (TextUtils.isEmpty(passwordMD5)) {
            pop();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_laucher_edit_passworf;
    }

    @Override
    protected String setTitle() {
        return "修改密码";
    }

    @OnClick(R.id.confirmBtn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmBtn:
                if (validData()) {
                    String password = passwordEdit.getInputValue();
                    // Only the hash of the new password is persisted, never the plain text.
                    preferencesUtils.putString("password_md5_key", Md5Util.getMD5(password.getBytes()));
                    pop();
                }
                break;
        }
    }

    private boolean validData() {
        // Compares hash to hash: the old entry is hashed with the same getMD5 used when the
        // password was saved.
        String oldPasswordMd5 = Md5Util.getMD5(oldPasswordEdit.getInputValue().getBytes());
        if (!oldPasswordMd5.equals(passwordMD5)) {
            ToastUtil.showMsg("原始密码错误");
            return false;
        }
        // Only the length is checked, with a minimum of 6, so "123456" and "1234567" both pass.
        if (passwordEdit.getInputValue().length() < 6) {
            ToastUtil.showMsg("请输入6位数字密码");
            return false;
        }
        if (passwordAgainEdit.getInputValue().length() < 6) {
            ToastUtil.showMsg("请确认6位数字密码");
            return false;
        }
        // Runs after both length checks, so the mismatch message appears only once both entries
        // have at least 6 characters.
        if (!passwordEdit.getInputValue().equals(passwordAgainEdit.getInputValue())) {
            ToastUtil.showMsg("两次密码输入不一致");
            return false;
        }
        return true;
    }

    @Override
    protected void onFirstLoadData() {

    }

}
