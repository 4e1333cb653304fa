/*
 * Settings menu screen. Each row in the layout opens a sub-screen through start, except the backup
 * row, which only shows a toast saying backup is not yet available. initView also gives the
 * saveBtn button a tip dialog that opens the Alipay client when confirmed, though it keeps that
 * button hidden. Navigation lives entirely in onClick, which maps row ids to new fragment
 * instances.
 */
package com.ji.box.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.baselibrary.ui.dialog.ConfirmDialog;
import com.hh.baselibrary.util.ToastUtil;
import com.ji.box.R;
import com.ji.box.util.AlipayUtil;
import com.ji.box.view.BaseUI;

public class SetFragment extends BaseUI.MyFragment {

    public static SetFragment newInstance(){
        return new SetFragment();
    }

    /**
     * The same id is bound by VersionInfoFragment, which gives this button a different label and
     * action.
     */
    @BindView(R.id.saveBtn)
    TextView saveBtn;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setShowBackBtn(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set;
    }

    @Override
    protected void onFirstLoadData() {

    }

    @Override
    protected String setTitle() {
        return "更多设置";
    }

    @Override
    protected void initView(View view) {
        // The button is hidden, so the label and listener set below take effect only if something
        // later makes it visible.
        saveBtn.setVisibility(View.GONE);
        saveBtn.setText("点赞/赞赏");
        saveBtn.setOnClickListener(v->{
            // On confirm, context is cast to Activity, so this path needs the fragment to hold an
            // Activity context. Cancelling does nothing.
            ConfirmDialog dialog = new ConfirmDialog(context, new ConfirmDialog.OnItemConfirm() {
                @Override
                public void onCommit() {
                    AlipayUtil.startAlipayClient((Activity) context,"https://qr.alipay.com/YOUR_PAYMENT_CODE");
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.setTitle("点赞/赞赏");
            dialog.setRightText("支付宝赞赏");
            dialog.setLeftText("以后再说");
            dialog.setMessage("程序编写不易，您的每一分打赏，都是我们前进道路上的一次鞭策。" +
                    "我们也会更好的维护这个APP，做好每一个细节。");
            // Tapping outside closes the dialog without running onCommit.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        });
    }


    /**
     * Ten row ids share this handler, and each id has one case below. A new row needs both its id
     * here and a case. An id listed here with no matching case would fall through the switch and
     * do nothing.
     */
    @OnClick({
            R.id.classesManagerBar,R.id.saveSetBar,
            R.id.versionBar,R.id.detailBar,R.id.aboutUsBar,R.id.editSplashPasswordBar,R.id.privateBar,R.id.backupBar,
            R.id.feedbackBar,R.id.permissionBar

    })
    public void onClick(View view){
        switch (view.getId()){
            case R.id.classesManagerBar:
                start(ClassesSetFragment.newInstance());
                break;
            case R.id.saveSetBar:
                start(SaveSetFragment.newInstance());
                break;
            case R.id.versionBar:
                start(VersionInfoFragment.newInstance());
                break;
            // detailBar opens the user agreement screen, while privateBar opens
            // PrivateDetailFragment.
            case R.id.detailBar:
                start(UserPrivateFragment.newInstance());
                break;
            case R.id.aboutUsBar:
               start(AboutUsFragment.newInstance());
                break;
            case R.id.editSplashPasswordBar:
                start(LauncherEditPasswordFragment.newInstance());
                break;
            case R.id.feedbackBar:
                start(FeedbackFragment.newInstance());
                break;
            case R.id.privateBar:
                start(PrivateDetailFragment.newInstance());
                break;
            // The only row that stays on this screen; it shows a toast instead of navigating.
            case R.id.backupBar:
                ToastUtil.showMsg("数据备份功能暂未开放");
                break;
            case R.id.permissionBar:
                start(UserPremissionFragment.newInstance());
                break;
        }
    }


}
