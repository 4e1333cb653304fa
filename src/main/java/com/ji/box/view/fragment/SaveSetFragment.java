/*
 * Shows three check boxes, each tied to one flag held by SettingHelper: screenshots allowed,
 * wiping copied text after 30 seconds, and staying in the background for one minute. initView
 * loads the boxes from the stored flags. The one onClick handler then flips the matching flag and
 * shows a toast describing the new state. No data is loaded beyond those flags.
 */
package com.ji.box.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.baselibrary.util.ToastUtil;
import com.ji.box.R;
import com.ji.box.util.SettingHelper;
import com.ji.box.view.BaseUI;

public class SaveSetFragment extends BaseUI.MyFragment {

    public static SaveSetFragment newInstance(){
        return  new SaveSetFragment();
    }

    @BindView(R.id.screenshotBox)
    CheckBox screenshotBox;
    @BindView(R.id.copyValidBox)
    CheckBox copyValidBox;
    @BindView(R.id.backValidBox)
    CheckBox backValidBox;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setShowBackBtn(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_save_set;
    }

    @Override
    protected void onFirstLoadData() {

    }

    @Override
    protected String setTitle() {
        return "安全设置";
    }

    @Override
    protected void initView(View view) {
        // The boxes must start equal to the stored flags. On each click the CheckBox flips its own
        // checked state, and onClick separately negates the stored flag, so the two stay in step
        // only if they matched to begin with.
        screenshotBox.setChecked(SettingHelper.isScreenShot());
        copyValidBox.setChecked(SettingHelper.isCopyValid());
        backValidBox.setChecked(SettingHelper.isBackValid());
    }



    /**
     * One handler serves all three boxes and branches on the view id. Each case negates the stored
     * value rather than reading the box, then reads the flag back so the toast shows what was
     * stored. For example, a stored false for screenshots becomes true, and the toast warns that
     * screenshots are now allowed.
     */
    @OnClick({R.id.screenshotBox,R.id.copyValidBox,R.id.backValidBox})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.screenshotBox:
                SettingHelper.setScreenShot(!SettingHelper.isScreenShot());
                if(SettingHelper.isScreenShot()){
                    ToastUtil.showMsg("开启截屏功能，可能有风险");
                }else {
                    ToastUtil.showMsg("禁止截屏");
                }
                break;
            // A true copy flag means copied text is wiped after 30 seconds; turning it off brings
            // the warning toast instead.
            case R.id.copyValidBox:
                SettingHelper.setCopyValid(!SettingHelper.isCopyValid());
                if(SettingHelper.isCopyValid()){
                    ToastUtil.showMsg("启用复制文本后30s自动擦除");
                }else {
                    ToastUtil.showMsg("禁用复制文本后30s自动擦除，有风险");
                }
                break;
            // A true flag limits background stay to one minute; false means a long stay, which
            // gets the warning toast.
            case R.id.backValidBox:
                SettingHelper.setBackValid(!SettingHelper.isBackValid());
                if(SettingHelper.isBackValid()){
                    ToastUtil.showMsg("启用后台驻留1分钟");
                }else {
                    ToastUtil.showMsg("后台长期驻留，有风险");
                }
                break;
        }
    }

}
