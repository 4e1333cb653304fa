/*
 * Drives the app's password screens through Robolectric with the helpers inherited from AppTest:
 * setting a first launch password, typing on the lock screen's keypad, the lockout after repeated
 * wrong entries, fingerprint unlock and changing the password. Each test reaches its screen by
 * launching, launching with a password already stored, or unlocking. It then fills fields by their
 * id names and clicks, and finally reads back the toast, the top fragment or the stored
 * preference. The password is kept in the "PasswordBox" preferences as an Md5Util digest, and the
 * lock time sits in the same preferences.
 */
package com.ji.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hh.baselibrary.util.Md5Util;
import com.hh.baselibrary.util.PreferencesUtils;
import com.hh.baselibrary.weight.BarEditBar;
import com.ji.box.util.SettingHelper;
import com.ji.box.view.fragment.LauncherEditPasswordFragment;
import com.ji.box.view.fragment.LuckListFragment;
import com.ji.box.view.fragment.PasswordLockFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.concurrent.TimeUnit;

public class PasswordTest extends AppTest {

    /**
     * Reads the digest saved under password_md5_key; the tests expect the empty string here until
     * a password has been accepted.
     */
    private String storedPassword() {
        return PreferencesUtils.getInstance("PasswordBox").getString("password_md5_key");
    }

    /**
     * Fills the new-password field and its repeat, presses confirm and returns the toast shown, so
     * each validation rule is asserted in one line; the set and change screens share these field
     * ids, so both use this helper.
     */
    private String confirmWith(String password, String again) {
        type("passwordEdit", password);
        type("passwordAgainEdit", again);
        click(find("confirmBtn"));
        return toast();
    }

    @Test
    public void settingTheLaunchPasswordChecksEachRuleThenLocks() {
        // Clearing the first-run flag keeps the agreement dialog, which StartTest shows opening on
        // a first run, from covering the set-password screen.
        SettingHelper.setIsFirst(false);
        launch();
        CheckBox agree = find("checkBox");
        // The agreement box is checked before any digits, so with it unticked even a valid
        // matching pair is refused.
        agree.setChecked(false);
        assertEquals("请阅读并同意用户协议与隐私政策", confirmWith("123456", "123456"));
        agree.setChecked(true);
        // With the box ticked, the rules are checked in turn: the first field's length (5 digits
        // fails), then the repeat's length (4 fails), then whether the two are equal.
        assertEquals("请输入6位数字密码", confirmWith("12345", "123456"));
        assertEquals("请确认6位数字密码", confirmWith("123456", "1234"));
        assertEquals("两次密码输入不一致", confirmWith("123456", "654321"));
        // None of the refused attempts wrote anything, so the store still holds the empty string.
        assertEquals("", storedPassword());
        confirmWith("123456", "123456");
        assertEquals(Md5Util.getMD5("123456".getBytes()), storedPassword());
        // A successful set goes straight to the lock screen rather than into the app.
        assertTrue(top() instanceof PasswordLockFragment);
    }

    @Test
    public void anEditBarMadeInCodeTakesTextAtAReadableSize() {
        // launch() returns the activity, which serves as the Context for a BarEditBar built
        // without a layout file.
        BarEditBar bar = new BarEditBar(launch());
        bar.setInputValue("123456");
        assertEquals("123456", bar.getInputValue());
        // Only a positive text size is required, which catches a constructor that leaves the size
        // at zero.
        assertTrue(bar.getEditText().getTextSize() > 0);
    }

    @Test
    public void theAgreementLinksShowTheAgreementAndExitCloses() {
        SettingHelper.setIsFirst(false);
        launch();
        // Each agreement link opens a dialog, and its right button closes it before the next link
        // is tried.
        click(find("privateLayout"));
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.dialogTitleTv);
        assertEquals(activity.getString(R.string.private_agreement_title), title.getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogRightBtn));
        click(find("agreeLayout"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogRightBtn));

        // Exit toasts at once but finishes the activity only after one second, so the clock is
        // advanced 1000 ms before the check.
        click(find("exitBtn"));
        assertEquals("即将退出应用", toast());
        idleFor(1000);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theKeypadUnlocksWithTheRightDigits() {
        // launchLocked starts with PASSWORD already stored, so the keypad lock screen is showing.
        launchLocked();
        enterDigits("13");
        // The display has six dots with one filled per digit, so two digits give two filled dots.
        assertEquals("●●○○○○", ((TextView) find("inputNumTv")).getText().toString());
        // cleanBtn removes one digit, leaving one filled dot; a second press empties the display
        // before the full code is entered.
        click(find("cleanBtn"));
        assertEquals("●○○○○○", ((TextView) find("inputNumTv")).getText().toString());
        click(find("cleanBtn"));
        enterDigits(PASSWORD);
        assertTrue(top() instanceof LuckListFragment);
    }

    @Test
    public void wrongEntriesWarnFromTheThirdAndLockForSixtySecondsAtTheFifth() {
        launchLocked();
        // The first two wrong codes raise no toast.
        enterDigits("000000");
        enterDigits("000000");
        assertEquals(null, toast());
        // From the third wrong code on, a toast counts the tries left: 5 allowed minus 3 used
        // leaves 2, and the fourth leaves 1.
        enterDigits("000000");
        assertEquals("还剩2次机会，系统将锁定", toast());
        enterDigits("000000");
        assertEquals("还剩1次机会，系统将锁定", toast());
        // The fifth wrong code starts the lock.
        enterDigits("000000");

        // While locked, even the right code is refused: the lock screen stays and the dots are
        // cleared.
        enterDigits(PASSWORD);
        assertTrue(top() instanceof PasswordLockFragment);
        assertEquals("○○○○○○", ((TextView) find("inputNumTv")).getText().toString());
        // One scheduler second lets the countdown tick once, showing 59 of the 60 seconds left.
        timers.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertEquals("已被锁定，等待解锁:59S", ((TextView) find("infoTv")).getText().toString());

        // The lock ends at the stored time, on the wall clock: move that time to now.
        PreferencesUtils.getInstance("PasswordBox").putLong("password_lock_time_key", System.currentTimeMillis());
        // On the next tick the stored lock time has been reached, so the normal unlock prompt
        // returns and the code works again.
        timers.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertEquals("使用指纹或密码解锁", ((TextView) find("infoTv")).getText().toString());
        enterDigits(PASSWORD);
        assertTrue(top() instanceof LuckListFragment);
    }

    @Test
    public void theLockSurvivesARestart() {
        launchLocked();
        // Five wrong codes, the same count that started the lock in the previous test.
        for (int i = 0; i < 5; i++) {
            enterDigits("000000");
        }
        // Relaunching builds a new activity, yet the lock still shows and the right code is still
        // refused, so the lock is read back from storage.
        launch();
        timers.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertTrue(((TextView) find("infoTv")).getText().toString().startsWith("已被锁定"));
        enterDigits(PASSWORD);
        assertTrue(top() instanceof PasswordLockFragment);
    }

    @Test
    public void repeatClosesTheApp() {
        launchLocked();
        // repeatBtn finishes the activity instead of clearing the input.
        click(find("repeatBtn"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFingerprintUnlocksAndAFailureIsShown() {
        // Hardware and one enrolled fingerprint are set on the shadow before launchLocked, so the
        // lock screen finds them when it starts; withoutASensorNothingIsShown covers the opposite
        // case.
        FingerprintManager manager = RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class);
        ShadowFingerprintManager sensor = Shadow.extract(manager);
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        launchLocked();
        // A failed match shows a toast and the error image, which hides itself again after 800 ms.
        sensor.authenticationFails();
        assertEquals("指纹验证失败，请重试", toast());
        assertEquals(View.VISIBLE, find("errorFingerPrinterImg").getVisibility());
        idleFor(800);
        assertEquals(View.GONE, find("errorFingerPrinterImg").getVisibility());
        // idle lets the work queued by the success callback run before the top fragment is
        // checked.
        sensor.authenticationSucceeds();
        idle();
        assertTrue(top() instanceof LuckListFragment);
    }

    @Test
    public void withoutASensorNothingIsShown() {
        launchLocked();
        // With no hardware reported, neither the failure toast nor the error image appears.
        assertEquals(null, toast());
        assertEquals(View.GONE, find("errorFingerPrinterImg").getVisibility());
    }

    @Test
    public void changingTheLaunchPasswordChecksTheOldOneAndEachRule() {
        // unlock reaches the main list, and the change screen is then opened from the
        // more-settings list.
        unlock();
        click(find("moreBtn"));
        click(find("editSplashPasswordBar"));
        assertTrue(top() instanceof LauncherEditPasswordFragment);
        // The old code is checked first, so a wrong one refuses even a valid new pair.
        type("oldPasswordEdit", "000000");
        assertEquals("原始密码错误", confirmWith("123456", "123456"));
        type("oldPasswordEdit", PASSWORD);
        assertEquals("请输入6位数字密码", confirmWith("1234", "123456"));
        // An empty repeat field fails the repeat-length rule.
        assertEquals("请确认6位数字密码", confirmWith("123456", ""));
        assertEquals("两次密码输入不一致", confirmWith("123456", "123457"));
        confirmWith("123456", "123456");
        assertEquals(Md5Util.getMD5("123456".getBytes()), storedPassword());
        // On success the change screen closes and the new digest is stored.
        assertFalse(top() instanceof LauncherEditPasswordFragment);
    }
}
