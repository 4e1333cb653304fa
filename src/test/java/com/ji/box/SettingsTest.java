/*
 * Walks the more-settings screen that moreBtn opens after unlocking. Each bar must open its own
 * fragment and return to SetFragment on back. The three security switches must write SettingHelper
 * and show their toasts, feedback can only be sent once there is text, and the info, permission
 * and refusal screens must answer as expected. The last test builds WebActivity on its own with a
 * url extra and checks the page load, the title and the toolbar's back arrow. Small helpers open a
 * bar and return the new top fragment, press back and let the looper settle, and read the toolbar
 * title.
 */
package com.ji.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.hh.baselibrary.ui.WebActivity;
import com.ji.box.util.SettingHelper;
import com.ji.box.view.fragment.AboutUsFragment;
import com.ji.box.view.fragment.ClassesSetFragment;
import com.ji.box.view.fragment.FeedbackFragment;
import com.ji.box.view.fragment.LauncherEditPasswordFragment;
import com.ji.box.view.fragment.PrivateDetailFragment;
import com.ji.box.view.fragment.SaveSetFragment;
import com.ji.box.view.fragment.SetFragment;
import com.ji.box.view.fragment.UserPremissionFragment;
import com.ji.box.view.fragment.UserPrivateFragment;
import com.ji.box.view.fragment.VersionInfoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

public class SettingsTest extends AppTest {

    /**
     * Clicks a bar and returns whatever fragment is now on top, so the caller can check its class.
     */
    private Fragment open(String bar) {
        click(find(bar));
        return top();
    }

    /**
     * Sends back through the activity, then runs pending main-looper work so the fragment pop is
     * done before top() is read.
     */
    private void back() {
        activity.onBackPressed();
        idle();
    }

    private String title() {
        return ((TextView) find("titleText")).getText().toString();
    }

    @Test
    public void eachSettingsBarOpensItsScreen() {
        unlock();
        click(find("moreBtn"));
        assertEquals("更多设置", title());
        // Each pair is a bar's id name and the fragment class it must open; every bar is opened
        // from and returned to the same settings screen.
        Object[][] bars = {
                {"classesManagerBar", ClassesSetFragment.class}, {"saveSetBar", SaveSetFragment.class},
                {"versionBar", VersionInfoFragment.class}, {"detailBar", UserPrivateFragment.class},
                {"aboutUsBar", AboutUsFragment.class}, {"editSplashPasswordBar", LauncherEditPasswordFragment.class},
                {"privateBar", PrivateDetailFragment.class}, {"feedbackBar", FeedbackFragment.class},
                {"permissionBar", UserPremissionFragment.class}};
        for (Object[] bar : bars) {
            assertEquals(bar[1], open((String) bar[0]).getClass());
            back();
            assertTrue(top() instanceof SetFragment);
        }
        // The backup bar only toasts and keeps the settings screen on top.
        click(find("backupBar"));
        assertEquals("数据备份功能暂未开放", toast());
        assertTrue(top() instanceof SetFragment);
    }

    @Test
    public void theSecurityTogglesAreStoredAndTakeEffect() {
        unlock();
        click(find("moreBtn"));
        open("saveSetBar");
        CheckBox screenshot = find("screenshotBox");
        CheckBox copy = find("copyValidBox");
        CheckBox background = find("backValidBox");
        // With fresh settings all three switches start on.
        assertTrue(screenshot.isChecked() && copy.isChecked() && background.isChecked());

        // Each click flips one switch, shows its warning toast and writes false to SettingHelper
        // at once.
        click(screenshot);
        assertEquals("禁止截屏", toast());
        assertFalse(SettingHelper.isScreenShot());
        click(copy);
        assertEquals("禁用复制文本后30s自动擦除，有风险", toast());
        assertFalse(SettingHelper.isCopyValid());
        click(background);
        assertEquals("后台长期驻留，有风险", toast());
        assertFalse(SettingHelper.isBackValid());

        // With background residence off, stopping the activity and waiting five minutes must not
        // finish it; withExitBlocked refuses System.exit during the block, as the catch in
        // StartTest shows.
        controller.pause().stop();
        withExitBlocked(() -> {
            timers.advanceTimeBy(5, TimeUnit.MINUTES);
            assertFalse(activity.isFinishing());
        });

        // Turning each switch back on shows a different toast, and all three read true again.
        click(screenshot);
        assertEquals("开启截屏功能，可能有风险", toast());
        click(copy);
        assertEquals("启用复制文本后30s自动擦除", toast());
        click(background);
        assertEquals("启用后台驻留1分钟", toast());
        assertTrue(SettingHelper.isScreenShot() && SettingHelper.isCopyValid() && SettingHelper.isBackValid());
    }

    @Test
    public void feedbackIsSentOnlyWithText() {
        unlock();
        click(find("moreBtn"));
        open("feedbackBar");
        Button commit = find("commitBtn");
        EditText text = find("editText");
        // The commit button starts disabled and stays disabled for whitespace-only text, which
        // counts as empty.
        assertFalse(commit.isEnabled());
        text.setText("  ");
        assertFalse(commit.isEnabled());
        text.setText("More classes, please");
        assertTrue(commit.isEnabled());
        click(commit);
        // Submitting shows a waiting dialog that closes after two seconds, followed by a thanks
        // toast and a return to SetFragment.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        idleFor(2000);
        assertFalse(wait.isShowing());
        assertEquals("提交成功，感谢您的反馈", toast());
        assertTrue(top() instanceof SetFragment);
    }

    @Test
    public void theInfoScreensShowAndAnswer() {
        unlock();
        click(find("moreBtn"));
        open("versionBar");
        assertEquals("当前版本", title());
        // On the version screen saveBtn runs the update check, which only toasts that there is no
        // update.
        click(find("saveBtn"));
        assertEquals("暂时没有更新", toast());
        back();
        open("detailBar");
        assertEquals("用户协议", title());
        back();
        open("aboutUsBar");
        assertEquals("关于我们", title());
        back();

        open("permissionBar");
        click(find("permissionBtn"));
        // The permission button starts the system app-details settings for this package, read from
        // the next started intent.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.ji.box", settings.getDataString());
        back();

        open("privateBar");
        // reflusBtn asks for confirmation: the right button cancels and the app stays open, while
        // the left one confirms, toasts and finishes after one second.
        click(find("reflusBtn"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.dialogRightBtn));
        assertFalse(activity.isFinishing());
        click(find("reflusBtn"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogLeftBtn));
        assertEquals("感谢您的使用，即将退出应用", toast());
        idleFor(1000);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theWebScreenShowsItsUrlWithTitleAndBackArrow() {
        // Built directly with a url extra instead of being opened from another screen.
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("url", "https://example.org/page")).setup().get();
        WebView page = web.findViewById(R.id.webView);
        assertEquals("https://example.org/page", shadowOf(page).getLastLoadedUrl());
        // The title arrives through the chrome client's onReceivedTitle, called by hand here to
        // stand for the page reporting its title.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "Example page");
        assertEquals("Example page", ((TextView) web.findViewById(R.id.titleText)).getText().toString());
        Toolbar toolbar = web.findViewById(R.id.toolbar);
        // The navigation arrow is the toolbar's ImageButton child, and clicking it finishes the
        // activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(web.isFinishing());
    }
}
