/*
 * Static screen showing the user agreement. All its content comes from the fragment_user_private
 * layout, and the class only adds a back button and the title. Both initView and onFirstLoadData
 * do nothing.
 */
package com.ji.box.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ji.box.R;
import com.ji.box.view.BaseUI;

public class UserPrivateFragment extends BaseUI.MyFragment {

    public static UserPrivateFragment newInstance() {
        return new UserPrivateFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setShowBackBtn(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_private;
    }

    @Override
    protected void onFirstLoadData() {

    }

    @Override
    protected String setTitle() {
        return "用户协议";
    }

    @Override
    protected void initView(View view) {

    }
}
