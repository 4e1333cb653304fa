/*
 * Hosts the fragment container and picks the start screen: the lock screen when the
 * "password_md5_key" preference is non-empty, otherwise password setup. On first launch it shows
 * an agreement dialog the user cannot dismiss, and refusing it closes the activity after a second.
 * It also applies the screenshot setting through FLAG_SECURE and fetches a remote config that may
 * open a URL. When the back-valid setting is on, onStop starts a one-minute timer that finishes
 * and exits the process unless onRestart cancels it first.
 */
package com.ji.box.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import cn.leancloud.LCObject;

import com.hh.baselibrary.ui.WebActivity;
import com.hh.baselibrary.ui.dialog.ConfirmDialog;
import com.hh.baselibrary.util.PreferencesUtils;
import com.hh.baselibrary.util.ToastUtil;
import com.hh.baselibrary.util.ViewUtil;
import com.ji.box.R;
import com.ji.box.data.HttpCallback;
import com.ji.box.data.LcUtil;
import com.ji.box.util.SettingHelper;
import com.ji.box.view.fragment.LauncherSetPasswordFragment;
import com.ji.box.view.fragment.PasswordLockFragment;

import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

import rx.Observable;
import rx.Subscription;

public class MainActivity extends SwipeBackActivity {

    private boolean mBackKeyPressed;
    /**
     * Pending background-exit timer; null means none is running, which onStop checks before
     * starting one.
     */
    private Subscription mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtil.TranslucentStatusBar(this);
        setContentView(R.layout.activity_main);
        setSwipeBackEnable(false);


        // Loads a root fragment only when no LauncherSetPasswordFragment is already in the
        // fragment manager.
        if(SupportHelper.findFragment(getSupportFragmentManager(), LauncherSetPasswordFragment.class) == null){
            String localPassword =
                    PreferencesUtils.getInstance("PasswordBox").getString("password_md5_key");
            // TextUtils.isEmpty treats a missing or empty value as no stored password, which leads
            // to setup.
            if (!TextUtils.isEmpty(localPassword)) {
                loadRootFragment(R.id.frameLayout, PasswordLockFragment.newInstance());
            } else {
                loadRootFragment(R.id.frameLayout, LauncherSetPasswordFragment.newInstance());
            }
        }
        if (SettingHelper.getIsFirst()) {
            final ConfirmDialog dialog = new ConfirmDialog(MainActivity.this, new ConfirmDialog.OnItemConfirm() {
                @Override
                public void onCommit() {
                    // Only accepting clears the first-launch flag, so after a refusal the dialog
                    // shows again on the next launch.
                    SettingHelper.setIsFirst(false);
                }

                @Override
                public void onCancel() {
                    ToastUtil.showMsg("即将退出应用");
                    // The one-second delay lets the toast show before the activity finishes.
                    new Handler().postDelayed(() -> {
                        MainActivity.this.finish();
                    },1000);

                }
            });
            dialog.setRightText("同意使用");
            dialog.setLeftText("拒绝退出");
            // Outside taps and the back key cannot dismiss it, so the user must press one of the
            // two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitle(getString(R.string.private_agreement_title));
            dialog.setMessage(getString(R.string.private_info));
            dialog.show();
        }

        // FLAG_SECURE blocks screenshots and screen recording of this window; it is set only when
        // the setting was stored as false.
        if (SettingHelper.isScreenShot()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // The result is cast to LCObject. When control is false nothing happens; otherwise appOpen
        // chooses between the in-app WebActivity and an external ACTION_VIEW intent for the same
        // url field.
        LcUtil.getConfig(new HttpCallback() {
            @Override
            public <T> void success(T result) {
                LCObject res = (LCObject) result;
                boolean control = res.getBoolean("control");
                if(control){
                   boolean isInner = res.getBoolean("appOpen");
                   if(isInner){
                       startActivity(new Intent(MainActivity.this, WebActivity.class)
                               .putExtra("url",res.getString("url")));
                   }else{
                       Uri uri = Uri.parse(res.getString("url"));
                       startActivity(new Intent(Intent.ACTION_VIEW, uri));
                   }
                }
            }

            @Override
            public <T> void failure(T result) {

            }
        });
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onDestroy() {
        // Cancels any pending exit timer so it cannot fire after destruction.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        ViewUtil.fixInputMethodManagerLeak(this);
        super.onDestroy();
    }

    protected OnRequestPermissionListener onRequestPermissionListener;

    /**
     * Only stores the listener; nothing is requested here, and onActivityResult reports every
     * result to it as success.
     */
    public void requestPermission2(OnRequestPermissionListener permissionListener) {
        this.onRequestPermissionListener = permissionListener;
    }

    public interface OnRequestPermissionListener {
        void onPermissionFailure(int requestCode);

        void onPermissionSuccess(int requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code reaches the default branch, which reports success whatever resultCode
        // is.
        switch (requestCode) {
            default:
                if (onRequestPermissionListener != null) {
                    onRequestPermissionListener.onPermissionSuccess(requestCode);
                }
                break;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Coming back before the timer fires cancels it, and clearing the field lets the next
        // onStop start a fresh one.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The null check keeps a second timer from starting while one is pending. 1 * 60 * 1000 =
        // 60000 ms, so a minute in the background finishes the activity and then ends the process
        // with System.exit.
        if (SettingHelper.isBackValid() &&mSubscription == null) {
            //推送到后台，开始计时
            mSubscription = Observable.timer(1 * 60 * 1000, TimeUnit.MILLISECONDS)
                    .subscribe(l -> {
                        //在计时完成后退出
                        finish();
                        //退出程序
                        System.exit(0);
                    });
        }
    }
}
