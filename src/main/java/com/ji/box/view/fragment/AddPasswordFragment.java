/*
 * Form for creating or editing one stored password entry. A PasswordBean passed under the argument
 * key "bean" switches initView to edit mode and fills the fields through setData, which decrypts
 * each value with Cryptography.DES3Decrypt. Saving runs validData first. Then getPasswordBean
 * encrypts the field values back into the bean, which is saved or updated before an
 * IndexDataEvent(1) is posted on EventBus and the fragment is popped. The fingerprint flag lives
 * only in fingerPrintBtn's text, which onClick toggles and getPasswordBean reads.
 */
package com.ji.box.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.baselibrary.util.CommonUtil;
import com.hh.baselibrary.util.ToastUtil;
import com.hh.baselibrary.weight.BarEditBar;
import com.ji.box.R;
import com.ji.box.data.EventClass;
import com.ji.box.data.bean.PasswordBean;
import com.ji.box.util.Cryptography;
import com.ji.box.util.SettingHelper;
import com.ji.box.view.BaseUI;
import com.ji.box.view.dialog.ClassesPopupWindow;

import org.greenrobot.eventbus.EventBus;

public class AddPasswordFragment extends BaseUI.MyFragment implements BarEditBar.OnCopyListener {
    @BindView(R.id.saveBtn)
    View saveBtn;
    @BindView(R.id.fingerPrintBtn)
    Button fingerPrintBtn;

    @BindView(R.id.classesTv)
    BarEditBar classesTv;
    @BindView(R.id.titleTv)
    BarEditBar titleTv;
    @BindView(R.id.accountTv)
    BarEditBar accountTv;
    @BindView(R.id.passwordTv)
    BarEditBar passwordTv;
    @BindView(R.id.compositionGroup)
    RadioGroup compositionGroup;
    @BindView(R.id.numEdit)
    BarEditBar numEdit;
    @BindView(R.id.specialEdit)
    BarEditBar specialEdit;
    @BindView(R.id.lastCharEdit)
    BarEditBar lastCharEdit;
    @BindView(R.id.randomCharEdit)
    BarEditBar randomCharEdit;
    @BindView(R.id.tagCharEdit)
    BarEditBar tagCharEdit;

    @BindView(R.id.confirmBtn)
    View confirmBtn;

    /**
     * True until a bean arrives in the arguments. It decides between save() and update(), and
     * whether getPasswordBean creates a new bean.
     */
    private boolean isAdd = true;
    private PasswordBean passwordBean;

    public static AddPasswordFragment newInstance() {
        return new AddPasswordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setShowBackBtn(true);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_password;
    }

    @Override
    protected void initView(View rootView) {
        // The class field cannot take focus, so its value is set only through the popup below, by
        // setData or by the clear button.
        classesTv.getEditText().setFocusable(false);

        classesTv.getEditText().setOnClickListener(view -> {
            // A new popup is built for each tap and anchored under the tapped edit text. The
            // chosen class name becomes the field's value.
            new ClassesPopupWindow(context, s -> {
                classesTv.setInputValue(s);
            }).showAsDropDown(view);
        });

        saveBtn.setVisibility(View.VISIBLE);

        accountTv.setOnCopyListener(this);
        passwordTv.setOnCopyListener(this);

        passwordBean = (PasswordBean) getArguments().getSerializable("bean");
        if (passwordBean != null) {
            isAdd = false;

            setData(passwordBean);
        }

        // Clears every text field but leaves the composition radio choice and the fingerprint
        // button as they are.
        confirmBtn.setOnClickListener(view -> {
            classesTv.setInputValue("");
            titleTv.setInputValue("");
            accountTv.setInputValue("");
            passwordTv.setInputValue("");
            numEdit.setInputValue("");
            specialEdit.setInputValue("");
            lastCharEdit.setInputValue("");
            randomCharEdit.setInputValue("");
            tagCharEdit.setInputValue("");
        });
    }

    @Override
    public void copy(String msg) {
        // An empty value shows a toast and copies nothing.
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.showMsg("没有内容可以复制");
            return;
        }

        CommonUtil.copyText(context, msg);
        // When the setting is on, the clipboard is overwritten with an empty string 30000 ms (30
        // s) later, posted through saveBtn's message queue.
        if (SettingHelper.isCopyValid()) {
            saveBtn.postDelayed(() -> CommonUtil.copyText(context, ""), 30000);
        }
    }

    /**
     * Every text value is decrypted here. passwordCompisition is a plain child index; for example,
     * "2" checks the third radio button.
     */
    private void setData(PasswordBean passwordBean) {
        classesTv.setInputValue(Cryptography.DES3Decrypt(passwordBean.classesName));
        titleTv.setInputValue(Cryptography.DES3Decrypt(passwordBean.title));
        accountTv.setInputValue(Cryptography.DES3Decrypt(passwordBean.account));
        passwordTv.setInputValue(Cryptography.DES3Decrypt(passwordBean.password));
        numEdit.setInputValue(Cryptography.DES3Decrypt(passwordBean.passwordCount));
        specialEdit.setInputValue(Cryptography.DES3Decrypt(passwordBean.passwordSpecialChar));
        lastCharEdit.setInputValue(Cryptography.DES3Decrypt(passwordBean.passwordLastChar));
        randomCharEdit.setInputValue(Cryptography.DES3Decrypt(passwordBean.passwordRandomChar));
        tagCharEdit.setInputValue(Cryptography.DES3Decrypt(passwordBean.desc));

        if (!TextUtils.isEmpty(passwordBean.passwordCompisition))
            ((RadioButton)compositionGroup.getChildAt(Integer.parseInt(passwordBean.passwordCompisition))).setChecked(true);

        // onClick flips the button state once, so a stored true turns verification on only if the
        // button starts with its off text.
        if (passwordBean.enableFingerPrinter)
            onClick(fingerPrintBtn);
    }

    /**
     * Class and title must be non-empty. They are checked in that order, and only the first
     * missing one is reported.
     */
    private boolean validData() {
        if (classesTv.getInputValue().length() == 0) {
            ToastUtil.showMsg("请填写分区");
            return false;
        }
        if (titleTv.getInputValue().length() == 0) {
            ToastUtil.showMsg("请填写标题");
            return false;
        }
        return true;
    }

    /**
     * In edit mode the loaded bean is overwritten in place, so update() writes to the same record.
     * passwordCompisition becomes the index of the first checked radio child as a string, or ""
     * when none is checked; with the second child checked it is "1".
     */
    public PasswordBean getPasswordBean() {
        if (isAdd)
            passwordBean = new PasswordBean();

        passwordBean.classesName = Cryptography.DES3Encrypt(classesTv.getInputValue());
        passwordBean.title = Cryptography.DES3Encrypt(titleTv.getInputValue());
        passwordBean.account = Cryptography.DES3Encrypt(accountTv.getInputValue());
        passwordBean.password = Cryptography.DES3Encrypt(passwordTv.getInputValue());
        passwordBean.passwordCompisition = "";
        for (int i = 0; i < compositionGroup.getChildCount(); i++) {
            if (((RadioButton)compositionGroup.getChildAt(i)).isChecked()) {
                passwordBean.passwordCompisition = String.valueOf(i);
                break;
            }
        }
        passwordBean.passwordCount = Cryptography.DES3Encrypt(numEdit.getInputValue());
        passwordBean.passwordSpecialChar = Cryptography.DES3Encrypt(specialEdit.getInputValue());
        passwordBean.passwordLastChar = Cryptography.DES3Encrypt(lastCharEdit.getInputValue());
        passwordBean.passwordRandomChar = Cryptography.DES3Encrypt(randomCharEdit.getInputValue());
        passwordBean.desc = Cryptography.DES3Encrypt(tagCharEdit.getInputValue());
        // Fingerprint is on exactly when the button currently offers to turn it off.
        passwordBean.enableFingerPrinter = fingerPrintBtn.getText().equals("关闭指纹验证");

        return passwordBean;
    }

    @Override
    protected String setTitle() {
        return "新增密码";
    }

    @Override
    protected void onFirstLoadData() {

    }

    @OnClick({R.id.fingerPrintBtn, R.id.saveBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fingerPrintBtn:
                // The button text is the only record of the state, so text and background are
                // switched together.
                if (fingerPrintBtn.getText().equals("关闭指纹验证")) {
                    fingerPrintBtn.setText("开启指纹验证");
                    fingerPrintBtn.setBackgroundResource(R.drawable.button_selector);
                }
                else{
                    fingerPrintBtn.setText("关闭指纹验证");
                    fingerPrintBtn.setBackgroundResource(R.drawable.button_orange_selector);
                }
                break;
            case R.id.saveBtn:
                if (validData()) {
                    PasswordBean passwordBean = getPasswordBean();
                    if (isAdd) {
                        passwordBean.save();
                        ToastUtil.showMsg("新增密码信息成功");
                    }
                    else {
                        passwordBean.update();
                        ToastUtil.showMsg("修改密码信息成功");
                    }
                    // Posted only after a successful save or update, just before the fragment is
                    // popped.
                    EventBus.getDefault().post(new EventClass.IndexDataEvent(1));
                    pop();
                }
                break;
        }
    }
}
