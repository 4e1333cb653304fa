/*
 * Screen whose single button opens the system settings page for this app, where the user can
 * review and change its permissions.
 */
package com.ji.box.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ji.box.R;
import com.ji.box.view.BaseUI;

public class UserPremissionFragment extends BaseUI.MyFragment {

    public static UserPremissionFragment newInstance(){
        return new UserPremissionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setShowBackBtn(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_premission;
    }

    @Override
    protected void onFirstLoadData() {

    }

    @Override
    protected String setTitle() {
        return "用户隐私权限";
    }

    @Override
    protected void initView(View view) {
        // The button is looked up in the inflated view, so the layout must contain permissionBtn.
        // The Intent names this app through a "package" URI built from the context's own package
        // name. ACTION_APPLICATION_DETAILS_SETTINGS uses that URI to choose which app's details
        // page to open.
        view.findViewById(R.id.permissionBtn).setOnClickListener(v->{
            Intent intent=new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
        });
    }
}
