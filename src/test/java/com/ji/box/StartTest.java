/*
 * Covers what happens at start-up: the first-run agreement dialog and its refusal, the choice
 * between the set-password and lock screens, the FLAG_SECURE window flag, and the sixty-second
 * exit timer while in the background. It also covers the remote config that may open a notice url.
 * The config tests start a StorageServer on port 3000 holding one Config record, launch, and poll
 * for a started activity in real time, idling the looper between waits.
 */
package com.ji.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.WindowManager;

import com.hh.baselibrary.ui.WebActivity;
import com.hh.baselibrary.ui.dialog.ConfirmDialog;
import com.ji.box.util.SettingHelper;
import com.ji.box.view.fragment.LauncherSetPasswordFragment;
import com.ji.box.view.fragment.PasswordLockFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import leancloud.standin.StorageServer;

public class StartTest extends AppTest {

    @Test
    public void firstRunShowsTheAgreementOverTheSetPasswordScreenUntilAgreed() {
        // Without clearing the first-run flag, launch shows the agreement dialog over the
        // set-password screen.
        launch();
        assertTrue(top() instanceof LauncherSetPasswordFragment);
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Agreeing clears the first-run flag, so after the dialog record is reset a second launch
        // shows no dialog.
        click(dialog.findViewById(R.id.dialogRightBtn));
        assertFalse(dialog.isShowing());
        assertFalse(SettingHelper.getIsFirst());

        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusingTheAgreementClosesTheAppAfterOneSecond() {
        launch();
        // Refusing toasts at once, finishes after 1000 ms and leaves the first-run flag set, so
        // the dialog comes back on the next launch.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogLeftBtn));
        assertEquals("即将退出应用", toast());
        assertFalse(activity.isFinishing());
        idleFor(1000);
        assertTrue(activity.isFinishing());
        assertTrue(SettingHelper.getIsFirst());
    }

    @Test
    public void aStoredPasswordOpensTheLockScreen() {
        launchLocked();
        assertTrue(top() instanceof PasswordLockFragment);
    }

    @Test
    public void theScreenshotSettingSetsTheSecureFlag() {
        SettingHelper.setIsFirst(false);
        launch();
        // Masking the flags gives 0 by default, meaning screenshots are allowed; after
        // setScreenShot(false) a new launch sets FLAG_SECURE.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        SettingHelper.setScreenShot(false);
        launch();
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE,
                activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Test
    public void sixtySecondsInTheBackgroundEndTheApp() {
        launchLocked();
        // Stopping starts the exit timer: at 59 s the activity still runs, and at 60 s it finishes
        // and calls System.exit, which withExitBlocked turns into the RuntimeException caught
        // below.
        controller.pause().stop();
        withExitBlocked(() -> {
            timers.advanceTimeBy(59, TimeUnit.SECONDS);
            assertFalse(activity.isFinishing());
            try {
                timers.advanceTimeBy(1, TimeUnit.SECONDS);
            } catch (RuntimeException expected) {
                // System.exit was called and refused.
            }
            assertTrue(activity.isFinishing());
        });
    }

    @Test
    public void returningWithinSixtySecondsCancelsTheExit() {
        launchLocked();
        controller.pause().stop();
        // Coming back after 30 s, within the limit, cancels the timer, so five more minutes pass
        // with no exit.
        timers.advanceTimeBy(30, TimeUnit.SECONDS);
        controller.restart().resume();
        withExitBlocked(() -> {
            timers.advanceTimeBy(5, TimeUnit.MINUTES);
            assertFalse(activity.isFinishing());
        });
    }

    @Test
    public void aRecreatedActivityDropsTheOldExitTimer() {
        launchLocked();
        // The timer belonging to the destroyed activity must not finish the new one five minutes
        // later.
        controller.recreate();
        withExitBlocked(() -> timers.advanceTimeBy(5, TimeUnit.MINUTES));
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void theRemoteConfigOpensItsUrlInTheAppOrOutside() throws Exception {
        // control true with appOpen true opens WebActivity; appOpen false opens the url outside
        // the app with ACTION_VIEW; control false opens nothing.
        assertEquals(WebActivity.class.getName(), startedByConfig(true, true).getComponent().getClassName());
        Intent outside = startedByConfig(true, false);
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://example.org/notice", outside.getDataString());
        assertNull(startedByConfig(false, true));
    }

    @Test
    public void anUnreachableConfigServerIsIgnored() throws Exception {
        SettingHelper.setIsFirst(false);
        launch();
        // No server is listening, so after half a second of real time the failed fetch must have
        // started nothing.
        Thread.sleep(500);
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Serves one config object, starts the app and returns the activity it opened, if any. */
    private Intent startedByConfig(boolean control, boolean appOpen) throws Exception {
        // The JSON body holds one Config entry whose control and appOpen flags come from the
        // arguments.
        StorageServer server = StorageServer.start(3000, "{\"Config\":[{\"control\":" + control
                + ",\"appOpen\":" + appOpen + ",\"url\":\"https://example.org/notice\"}]}");
        try {
            SettingHelper.setIsFirst(false);
            launch();
            // Polls 100 times at 20 ms, about two seconds in all, idling the looper each round so
            // a posted start can run.
            for (int i = 0; i < 100; i++) {
                Thread.sleep(20);
                idle();
                Intent intent = shadowOf(activity).getNextStartedActivity();
                if (intent != null) {
                    assertEquals("https://example.org/notice",
                            intent.hasExtra("url") ? intent.getStringExtra("url") : intent.getDataString());
                    return intent;
                }
            }
            return null;
        } finally {
            // The server stops even when an assertion fails, so port 3000 is free for the next
            // call.
            server.stop();
        }
    }
}
