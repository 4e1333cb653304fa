package com.ji.box;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.hh.baselibrary.util.Md5Util;
import com.hh.baselibrary.util.PreferencesUtils;
import com.hh.baselibrary.weight.BarEditBar;
import com.ji.box.util.SettingHelper;
import com.ji.box.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.List;

import cn.bmob.v3.BmobObject;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

/**
 * Starts the app as a user does and drives its screens. RxJava 1's timers run on a test
 * scheduler, so the 60 s background exit only fires when a test moves that clock, and its I/O work
 * runs in place.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String PASSWORD = "135790";
    protected final TestScheduler timers = new TestScheduler();
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void setUpApp() {
        // Installed before any launch, so the app's timers and I/O already use these schedulers
        // from the start.
        RxJavaHooks.setOnComputationScheduler(scheduler -> timers);
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.trampoline());
        BmobObject.clearAll();
    }

    @After
    public void tearDownApp() {
        // Restores the default schedulers so the hooks do not carry into other test classes.
        RxJavaHooks.reset();
    }

    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** Starts past the agreement, with the launch password set, on the lock screen. */
    protected MainActivity launchLocked() {
        SettingHelper.setIsFirst(false);
        // The stored value is the lower-case hex MD5 of the digits, in the same form Md5Util
        // gives.
        PreferencesUtils.getInstance("PasswordBox").putString("password_md5_key", Md5Util.getMD5(PASSWORD.getBytes()));
        return launch();
    }

    /** Unlocks with the keypad and returns the list screen. */
    protected Fragment unlock() {
        launchLocked();
        enterDigits(PASSWORD);
        return top();
    }

    protected void enterDigits(String digits) {
        for (char digit : digits.toCharArray()) {
            // Keypad buttons are looked up by the id names num0Btn to num9Btn.
            click(find("num" + digit + "Btn"));
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The screen on top: the last added fragment that is not hidden. */
    protected Fragment top() {
        // Scans from the newest fragment back; returns null when none is both added and shown.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).isAdded() && !fragments.get(i).isHidden()) {
                return fragments.get(i);
            }
        }
        return null;
    }

    /** A view of the top screen, by its id name. */
    @SuppressWarnings("unchecked")
    protected <V extends View> V find(String idName) {
        // An unknown name gives id 0, and the assertion below then fails with that name.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        V view = (V) top().getView().findViewById(id);
        assertNotNull(idName, view);
        return view;
    }

    protected void click(View view) {
        view.performClick();
        // Runs what the click posted to the main looper before the test checks the result.
        idle();
    }

    protected void type(String barId, String text) {
        BarEditBar bar = find(barId);
        // Sets the value directly, with no key events and no idling.
        bar.setInputValue(text);
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the task with System.exit turned into a SecurityException. */
    protected static void withExitBlocked(Runnable task) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
        try {
            task.run();
        } finally {
            // Restored even when the task throws, so later tests run under the previous manager.
            System.setSecurityManager(previous);
        }
    }
}
