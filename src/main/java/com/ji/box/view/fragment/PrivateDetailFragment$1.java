package com.ji.box.view.fragment;

import android.os.Handler;

import com.hh.baselibrary.ui.dialog.ConfirmDialog;
import com.hh.baselibrary.util.ToastUtil;

class PrivateDetailFragment$1 implements ConfirmDialog.OnItemConfirm {
	final PrivateDetailFragment fragment;

	PrivateDetailFragment$1(PrivateDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCommit() {
		
	}

	@Override
	public void onCancel() {
		ToastUtil.showMsg("感谢您的使用，即将退出应用");
		new Handler().postDelayed(fragment.getActivity()::finish, 1000);
	}
}
