/*
 * Shows the current version page from its layout. It turns the saveBtn button into an update
 * button that only reports that no update is available, and loads no other data.
 */
package com.ji.box.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.hh.baselibrary.util.ToastUtil;
import com.ji.box.R;
import com.ji.box.view.BaseUI;

public class VersionInfoFragment extends BaseUI.MyFragment {

    public static VersionInfoFragment newInstance(){
        return new VersionInfoFragment();
    }

    @BindView(R.id.saveBtn)
    TextView saveBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setShowBackBtn(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected void initView(View view) {
        // Unlike SetFragment, which hides this button, this screen makes it visible. A tap only
        // shows a toast saying there is no update yet and sends no request.
        saveBtn.setText("更新");
        saveBtn.setVisibility(View.VISIBLE);
        saveBtn.setOnClickListener(v-> ToastUtil.showMsg("暂时没有更新"));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_version_info;
    }

    @Override
    protected void onFirstLoadData() {

    }

    @Override
    protected String setTitle() {
        return "当前版本";
    }
}
