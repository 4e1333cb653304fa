/*
 * Feedback screen: a text box and a commit button inside a layout whose root hides the keyboard
 * when tapped. A text watcher enables the button only while the trimmed text is non-empty. Commit
 * shows a wait dialog, then after a random delay hides it, shows a thank-you toast and pops this
 * fragment. The typed text is not read or sent anywhere in this class.
 */
package com.ji.box.view.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.baselibrary.util.ToastUtil;
import com.ji.box.R;
import com.ji.box.view.BaseUI;

import java.util.Random;

public class FeedbackFragment extends BaseUI.MyFragment {
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.commitBtn)
    Button commitBtn;

    public FeedbackFragment() {
    }

    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Must be set before the base onCreateView runs so the base layout can show a back button.
        setShowBackBtn(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means whitespace-only input, such as "   ", disables the button; typing
                // "a" re-enables it.
                if (editText.getText().toString().trim().length() != 0) {
                    commitBtn.setEnabled(true);
                } else {
                    commitBtn.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected String setTitle() {
        return "意见反馈";
    }

    @OnClick({R.id.rootView, R.id.commitBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rootView:
                // Tapping anywhere on the root layout outside the inputs closes the soft keyboard.
                hideSoftInput();
                break;
            case R.id.commitBtn:
                // This check uses the untrimmed length, so it fires only on truly empty text.
                if (editText.getText().toString().length() == 0) {
                    ToastUtil.showMsg("请输入意见反馈");
                } else {
                    commit();
                }
                break;
        }
    }

    private void commit() {
        showWaitDialogs("请稍等", true);
        // The delay is nextInt(2000), so 0 to 1999 ms. The runnable is posted on commitBtn, so it
        // runs on the UI thread, where hiding the dialog and pop are done.
        commitBtn.postDelayed(() -> {
            hideWaitDialog();
            ToastUtil.showMsg("提交成功，感谢您的反馈");
            pop();
        }, new Random().nextInt(2000));
    }

    @Override
    protected void onFirstLoadData() {

    }

}
