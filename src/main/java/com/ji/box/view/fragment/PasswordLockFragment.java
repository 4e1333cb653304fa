/*
 * Lock screen that opens the password list after a fingerprint match or after a six-digit PIN
 * whose MD5 equals the hash stored in the "PasswordBox" preferences. Wrong PINs are counted. From
 * the third failure a toast shows the tries left; the fifth failure stores an unlock time 60
 * seconds ahead and starts a one-second countdown that blocks the keypad. The unlock time is kept
 * in preferences, so isLockTime resumes the countdown when the screen opens again. On success,
 * fingerprint listening stops and LuckListFragment replaces this fragment.
 */
package com.ji.box.view.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.ji.box.view.BaseUI;
import com.hh.baselibrary.util.Md5Util;
import com.hh.baselibrary.util.PreferencesUtils;
import com.hh.baselibrary.util.ToastUtil;
import com.ji.box.R;

import io.reactivex.observers.DisposableObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zwh.com.lib.FPerException;
import zwh.com.lib.IdentificationInfo;
import zwh.com.lib.RxFingerPrinter;

/**
 * description：密码锁
 */

public class PasswordLockFragment extends BaseUI.MyFragment implements View.OnClickListener {

    @BindView(R.id.cleanBtn)
    View cleanBtn;
    @BindView(R.id.errorFingerPrinterImg)
    ImageView errorFingerPrinterImg;
    @BindView(R.id.repeatBtn)
    View repeatBtn;
    @BindView(R.id.inputNumTv)
    TextView inputNumTv;
    @BindView(R.id.infoTv)
    TextView infoTv;

    @BindViews({R.id.num0Btn, R.id.num1Btn, R.id.num2Btn, R.id.num3Btn, R.id.num4Btn, R.id.num5Btn,
            R.id.num6Btn, R.id.num7Btn, R.id.num8Btn, R.id.num9Btn})
    List<View> numViews;

    /**
     * True while a lockout runs; onClick ignores every button while it is set.
     */
    private boolean isLock = false;//是否已锁定
    /**
     * Digits entered so far; onChange resets this to empty after a wrong six-digit entry.
     */
    private String currPassword = "";//当前输入密码
    /**
     * Reset to 0 only when a countdown finishes in endCountTime.
     */
    private int errorCount = 0;//密码输错次数
    private RxFingerPrinter rxFingerPrinter;
    private PreferencesUtils mPreferencesUtils;
    /**
     * Stored hash of the PIN, compared with Md5Util.getMD5 of the typed digits.
     */
    private String passwordMD5;
    /**
     * Interval subscription for the lockout countdown; null when no countdown runs.
     */
    private Subscription mSubscriber;

    public static PasswordLockFragment newInstance() {
        return new PasswordLockFragment();
    }

    @Override
    protected String setTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password_lock;
    }

    @Override
    protected void initView(View view) {
        setSwipeBackEnable(false);
        mPreferencesUtils = PreferencesUtils.getInstance("PasswordBox");
        // Must run after mPreferencesUtils is set, because it reads the stored unlock time.
        isLockTime();
        initFingerPrinter();
        passwordMD5 = mPreferencesUtils.getString("password_md5_key");
        // With no stored hash there is nothing to compare against, so the fragment shows a toast
        // and pops itself before wiring the keypad.
        if (TextUtils.isEmpty(passwordMD5)) {
            ToastUtil.showMsg("密码已被清除");
            pop();
            return;
        }
        onChange();
        repeatBtn.setOnClickListener(this);
        cleanBtn.setOnClickListener(this);
        for (View v : numViews) {
            v.setOnClickListener(this);
        }

    }

    /**
     * 判断是否需要锁定
     */
    private void isLockTime() {
        long lockTime = mPreferencesUtils.getLong("password_lock_time_key");
        long remainingTime = lockTime - System.currentTimeMillis();

        // Only a remaining time between 0 and 60 000 ms counts as locked; for example, 25 000 ms
        // left shows 25S and starts the countdown.
        if (remainingTime > 0 && remainingTime < 1000 * 60) {
            infoTv.setText("已被锁定，等待解锁:" + remainingTime / 1000 + "S");
            isLock = true;
            startCountTime();
        }
    }

    /**
     * 初始化指纹识别
     */
    private void initFingerPrinter() {
        rxFingerPrinter = new RxFingerPrinter((Activity) context);
        rxFingerPrinter.begin().subscribe(new DisposableObserver<IdentificationInfo>() {

            @Override
            protected void onStart() {

            }

            @Override
            public void onNext(IdentificationInfo info) {
                //成功不成功采取不同措施
                if (info.isSuccessful()) {
                    initIndexFragment();
                } else {
                    FPerException exception = info.getException();
                    // A failure with exception code 4 is skipped silently; any other failure shows
                    // its message and flashes the error icon for 800 ms.
                    if (exception != null && exception.getCode() != 4) {
                        ToastUtil.showMsg(exception.getDisplayMessage());
                        errorFingerPrinterImg.setVisibility(View.VISIBLE);
                        errorFingerPrinterImg.postDelayed(() -> errorFingerPrinterImg.setVisibility(View.GONE), 800);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                errorFingerPrinterImg.setVisibility(View.VISIBLE);
                errorFingerPrinterImg.postDelayed(() -> errorFingerPrinterImg.setVisibility(View.GONE), 1000);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 按钮点击
     *
     * @param v v
     */
    @Override
    public void onClick(View v) {
        // During a lockout, or once five errors are reached, every button is ignored, repeatBtn
        // included.
        if (errorCount >= 5 || isLock) {
            return;
        }
        switch (v.getId()) {
            case R.id.repeatBtn:
                // repeatBtn finishes the host activity instead of clearing the input.
                getActivity().finish();
                break;
            case R.id.cleanBtn:
                if (currPassword.length() > 0) {
                    currPassword = currPassword.substring(0, currPassword.length() - 1);
                }
                onChange();
                break;
            default:
                // Any other id is a digit button, and its label text is appended.
                if (currPassword.length() <= 6) {
                    currPassword += ((Button) v).getText();
                }
                onChange();
                break;
        }
    }

    /**
     * 开始计时
     */
    private void startCountTime() {
        // Ticks every second on the main thread and re-reads the stored unlock time each tick, so
        // the display follows the clock rather than a tick count.
        mSubscriber = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    long lockTime = mPreferencesUtils.getLong("password_lock_time_key");
                    long remainingTime = lockTime - System.currentTimeMillis();
                    // The cast applies to remainingTime before the division: 42 500 ms shows 42S,
                    // and anything under 1000 ms gives 0 and ends the lock.
                    int timeSecond = (int) remainingTime / 1000;

                    if (timeSecond > 0) {
                        infoTv.setText("已被锁定，等待解锁:" + timeSecond + "S");
                    } else {
                        endCountTime();
                    }
                })
        ;
    }

    /**
     * 计时完成
     */
    private void endCountTime() {
        // The null check makes the reset happen once per countdown, even if this is called again.
        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
            mSubscriber = null;
            errorCount = 0;
            isLock = false;
            infoTv.setText("使用指纹或密码解锁");
        }
    }

    /**
     * 密码改变
     */
    private void onChange() {
        setPasswordColor();
        // The check runs only at exactly six digits. For example, a fifth wrong PIN raises
        // errorCount to 5, sets isLock, writes now + 60 000 ms and starts the countdown.
        if (currPassword.length() == 6) {
            if (passwordMD5.equals(Md5Util.getMD5(currPassword.getBytes()))) {
                initIndexFragment();
            } else {
                currPassword = "";
                errorCount++;
                if (errorCount < 5) {
                    if (errorCount >= 3) {
                        // With errorCount at 3 or 4, the toast reports 2 or 1 tries left.
                        ToastUtil.showMsg(String.format("还剩%1d次机会，系统将锁定", (5 - errorCount)));
                    }
                } else {
                    isLock = true;
                    //系统锁定60s
                    mPreferencesUtils.putLong("password_lock_time_key", System.currentTimeMillis() + 1000 * 60);
                    startCountTime();
                }
                // Redraws after the reset so that all six symbols show empty again.
                setPasswordColor();
            }
        }
    }

    /**
     * 设置密码的颜色
     */
    private void setPasswordColor() {
        StringBuilder s = new StringBuilder();
        // Always six symbols: one filled dot per entered digit and empty dots for the rest.
        for (int i = 1; i <= 6; i++) {
            if (i <= currPassword.length()) {
                s.append("●");
            } else {
                s.append("○");
            }
        }
        inputNumTv.setText(s);
    }

    /**
     * 解锁成功，进入程序
     */
    private void initIndexFragment() {
        // Stops the fingerprint reader before this fragment is replaced.
        rxFingerPrinter.stopListening();
        startWithPop(LuckListFragment.newInstance());
    }

    @Override
    protected void onFirstLoadData() {

    }

    @Override
    public void onDestroy() {
        // Stops fingerprint listening and ends any running countdown; mSubscriber is not set to
        // null here.
        rxFingerPrinter.stopListening();
        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
        }
        super.onDestroy();
    }
}
