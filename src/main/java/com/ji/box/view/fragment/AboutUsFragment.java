/*
 * Static about page: a fragment with the back button shown that displays the fragment_about_us
 * layout under the title 关于我们, with no view setup or data loading of its own.
 */
package com.ji.box.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ji.box.R;
import com.ji.box.view.BaseUI;

public class AboutUsFragment extends BaseUI.MyFragment {
    public static AboutUsFragment newInstance() {
        return new AboutUsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before delegating, so the flag is already in place when the base onCreateView runs.
        setShowBackBtn(true);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_us;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected String setTitle() {
        return "关于我们";
    }

    @Override
    protected void onFirstLoadData() {

    }
}
