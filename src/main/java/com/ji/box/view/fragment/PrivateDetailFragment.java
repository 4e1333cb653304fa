/*
 * Shows the privacy policy page with a back button and a refuse button. Tapping refuse opens a
 * confirm dialog that cannot be dismissed. Choosing to continue does nothing; refusing shows a
 * toast and finishes the activity one second later.
 */
package com.ji.box.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.hh.baselibrary.ui.dialog.ConfirmDialog;
import com.hh.baselibrary.util.ToastUtil;
import com.ji.box.R;
import com.ji.box.view.BaseUI;

/**
 * description：个人信息保护详情页面
 */

public class PrivateDetailFragment extends BaseUI.MyFragment {


    @BindView(R.id.reflusBtn)
    View reflusBtn;

    public static PrivateDetailFragment newInstance() {
        return new PrivateDetailFragment();
    }

    @Override
    protected String setTitle() {
        return "个人信息及隐私保护政策";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_crptography_detail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the base class creates the view.
        setShowBackBtn(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View view) {

        reflusBtn.setOnClickListener(v -> {
            ConfirmDialog dialog = new ConfirmDialog(getContext(), new ConfirmDialog.OnItemConfirm() {
                @Override
                public void onCommit() {

                }

                @Override
                public void onCancel() {
                    ToastUtil.showMsg("感谢您的使用，即将退出应用");
                    // The delay lets the toast appear before the activity closes;
                    // getActivity()::finish resolves the activity when the reference is created,
                    // not when it runs.
                    new Handler().postDelayed(getActivity()::finish, 1000);
                }
            });
            dialog.setRightText("继续使用");
            dialog.setLeftText("残忍拒绝");
            // Neither a touch outside nor the back key closes the dialog, so one of its two
            // buttons must be chosen.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitle("温馨提示");
            dialog.setMessage("您确定要拒绝我们的隐私政策并退出APP吗？");
            dialog.show();
        });
    }

    @Override
    protected void onFirstLoadData() {

    }


}
