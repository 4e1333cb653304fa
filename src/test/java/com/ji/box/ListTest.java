/*
 * Drives the unlocked list screen through its main paths: adding and editing an entry, copying
 * fields, reordering classes and the start-up notice. Each test starts through AppTest, finds
 * views by id name on the top fragment, and checks toasts, the rows read back through DataHelper
 * and the clipboard. Before RecyclerView items are read, the helpers here let 100 ms of
 * main-looper time pass so a layout pass has run.
 */
package com.ji.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hh.baselibrary.weight.BarEditBar;
import com.ji.box.data.DataHelper;
import com.ji.box.data.bean.ClassesBean;
import com.ji.box.data.bean.PasswordBean;
import com.ji.box.data.bean.config;
import com.ji.box.util.Cryptography;
import com.ji.box.util.SettingHelper;
import com.ji.box.view.dialog.IndexNoticeDialog;
import com.ji.box.view.fragment.AddPasswordFragment;
import com.ji.box.view.fragment.ClassesSetFragment;
import com.ji.box.view.fragment.LuckListFragment;
import com.ji.box.view.fragment.SetFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ListTest extends AppTest {
    /**
     * A callback that does nothing, used when notice rows are saved. The tests read no result from
     * it.
     */
    private final SaveListener<String> saved = new SaveListener<String>() {
        @Override
        public void done(String objectId, BmobException e) {
        }
    };

    /** The item view at that position, after a layout pass. */
    private View item(RecyclerView list, int position) {
        idleFor(100);
        // This throws a NullPointerException when that position has no view holder, for example
        // when the item is scrolled off screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> texts(RecyclerView list, String idName) {
        idleFor(100);
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        List<String> texts = new ArrayList<>();
        // Each position is read through item, which waits again. The list must lay out all of its
        // items at once for this to work.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) item(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Opens the add screen from the list and fills the class (from the picker) and title. */
    private void startAdding(int classPosition, String title) {
        click(find("addCardBtn"));
        assertTrue(top() instanceof AddPasswordFragment);
        BarEditBar classes = find("classesTv");
        click(classes.getEditText());
        // Tapping the class field opens a popup picker. The application's latest popup is that
        // picker.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        // Clicking an item picks its class and closes the picker.
        click(item(picker.getContentView().findViewById(R.id.recyclerView), classPosition).findViewById(R.id.text1Id));
        assertFalse(picker.isShowing());
        type("titleTv", title);
    }

    @Test
    public void theListShowsTheClassesAndTheEntriesOfTheSelectedOne() {
        unlock();
        assertTrue(top() instanceof LuckListFragment);
        RecyclerView classes = find("typeRecyclerView");
        // There are five classes, the default set that DataHelper saves into an empty table.
        assertEquals(5, classes.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, find("emptyView").getVisibility());

        startAdding(0, "Mail");
        click(find("saveBtn"));
        assertTrue(top() instanceof LuckListFragment);
        assertEquals(View.GONE, find("emptyView").getVisibility());
        // The new entry shows because class 0 is selected by default and is also the class chosen
        // in the picker.
        assertEquals("[Mail]", texts(find("cardRecyclerView"), "nameTv").toString());

        // Selecting class 1 shows an empty list, and going back to class 0 shows the entry again,
        // so the card list follows the selected class.
        click(item(classes, 1).findViewById(R.id.classesTv));
        assertEquals(View.VISIBLE, find("emptyView").getVisibility());
        click(item(classes, 0).findViewById(R.id.classesTv));
        assertEquals("[Mail]", texts(find("cardRecyclerView"), "nameTv").toString());

        // Tapping an entry opens the add screen filled in for editing.
        click(item(find("cardRecyclerView"), 0).findViewById(R.id.rootView));
        assertTrue(top() instanceof AddPasswordFragment);
        assertEquals("Mail", ((BarEditBar) find("titleTv")).getInputValue());
        activity.onBackPressed();
        idle();
        click(find("moreBtn"));
        assertTrue(top() instanceof SetFragment);
    }

    @Test
    public void anEntryIsSavedEncryptedAndKeptAcrossARestartThenEdited() {
        unlock();
        // The name of class 2 is read from the same list the picker shows, so it can be typed back
        // into the class field later.
        String className = DataHelper.getInstance().getClassesList().get(2).name;
        startAdding(2, "");
        // With an empty title, the save stops at its first check and shows that check's toast.
        click(find("saveBtn"));
        assertEquals("请填写标题", toast());
        // With the title filled in and the class field cleared, the save stops at the class check
        // instead, so the title is checked before the class.
        type("classesTv", "");
        type("titleTv", "Bank");
        click(find("saveBtn"));
        assertEquals("请填写分区", toast());

        type("classesTv", className);
        type("accountTv", "me@example.org");
        ((RadioButton) ((RadioGroup) find("compositionGroup")).getChildAt(2)).setChecked(true);
        Button fingerprint = find("fingerPrintBtn");
        click(fingerprint);
        // The button text changes after one click, and the stored row below has
        // enableFingerPrinter set to true.
        assertEquals("关闭指纹验证", fingerprint.getText().toString());
        click(find("saveBtn"));
        assertEquals("新增密码信息成功", toast());

        // Rows are found by the encrypted class name. This works because Cryptography gives the
        // same cipher text for the same input.
        List<PasswordBean> stored = DataHelper.getInstance().getPasswordBeanByClassesName(Cryptography.DES3Encrypt(className));
        assertEquals(1, stored.size());
        PasswordBean bean = stored.get(0);
        assertEquals(Cryptography.DES3Encrypt("Bank"), bean.title);
        assertNotEquals("Bank", bean.title);
        assertEquals(Cryptography.DES3Encrypt("me@example.org"), bean.account);
        // The empty password is stored as "*", and DES3Decrypt reads that back as an empty field.
        assertEquals("*", bean.password);
        assertEquals("2", bean.passwordCompisition);
        assertTrue(bean.enableFingerPrinter);

        // A fresh launch opens on the lock screen again, so the values checked after it come from
        // the database and not from the earlier screen.
        launch();
        enterDigits(PASSWORD);
        click(item(find("typeRecyclerView"), 2).findViewById(R.id.classesTv));
        click(item(find("cardRecyclerView"), 0).findViewById(R.id.rootView));
        assertEquals("me@example.org", ((BarEditBar) find("accountTv")).getInputValue());
        assertEquals("", ((BarEditBar) find("passwordTv")).getInputValue());
        assertTrue(((RadioButton) ((RadioGroup) find("compositionGroup")).getChildAt(2)).isChecked());
        assertEquals("关闭指纹验证", ((Button) find("fingerPrintBtn")).getText().toString());
        // Filling in the password and saving updates the same row instead of adding one, as the
        // size check of 1 below shows.
        type("passwordTv", "s3cret");
        click(find("saveBtn"));
        assertEquals("修改密码信息成功", toast());
        stored = DataHelper.getInstance().getPasswordBeanByClassesName(Cryptography.DES3Encrypt(className));
        assertEquals(1, stored.size());
        assertEquals("s3cret", Cryptography.DES3Decrypt(stored.get(0).password));
        assertTrue(stored.get(0).enableFingerPrinter);
    }

    @Test
    public void copyingFillsTheClipboardAndWipesItAfterThirtySeconds() {
        unlock();
        click(find("addCardBtn"));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        BarEditBar account = find("accountTv");
        // Copying an empty field shows a toast instead of copying.
        click(account.findViewById(R.id.copyBtn));
        assertEquals("没有内容可以复制", toast());

        account.setInputValue("me@example.org");
        click(account.findViewById(R.id.copyBtn));
        assertEquals("me@example.org", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // After 30 s of main-looper time, the copied text has been replaced by an empty clip.
        idleFor(30_000);
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // With this setting off, the copied password is still there after the same 30 s.
        SettingHelper.setCopyValid(false);
        BarEditBar password = find("passwordTv");
        password.setInputValue("s3cret");
        click(password.findViewById(R.id.copyBtn));
        idleFor(30_000);
        assertEquals("s3cret", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The confirm button leaves both fields empty.
        click(find("confirmBtn"));
        assertEquals("", account.getInputValue());
        assertEquals("", password.getInputValue());
    }

    @Test
    public void aReorderedClassListKeepsItsOrder() throws Exception {
        unlock();
        // The class names in list order, taken before the move.
        List<String> before = texts(find("typeRecyclerView"), "classesTv");
        click(find("moreBtn"));
        click(find("classesManagerBar"));
        assertTrue(top() instanceof ClassesSetFragment);
        RecyclerView list = find("typeRecyclerView");
        // The long-press drag ends in the fragment's ItemTouchHelper callback; call it as the drag does.
        Field helper = ClassesSetFragment.class.getDeclaredField("helper");
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        helper.setAccessible(true);
        callback.setAccessible(true);
        // Reads the fragment's private helper field, then the callback held inside the support
        // ItemTouchHelper.
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callback.get(helper.get(top()));
        // Moves the item at 0 onto position 2, as a drag from the first row to the third would.
        drag.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2));
        click(find("saveBtn"));
        assertEquals("分类修改成功", toast());

        List<String> after = new ArrayList<>(before);
        // The expected order. With names A B C D E, moving A to index 2 gives B C A D E.
        after.add(2, after.remove(0));
        List<String> saved = new ArrayList<>();
        // getClassesList reads the saved rows, so this checks the order stored in the database.
        for (ClassesBean bean : DataHelper.getInstance().getClassesList()) {
            saved.add(bean.name);
        }
        assertEquals(after, saved);
        assertTrue(top() instanceof SetFragment);
        activity.onBackPressed();
        idle();
        // Back on the list, the class bar shows the new order without a restart.
        assertEquals(after, texts(find("typeRecyclerView"), "classesTv"));
    }

    @Test
    public void aValidNoticeShowsItsPage() {
        // The row is saved before unlock, so the check made during start-up finds it.
        config notice = new config();
        notice.setJiValid(true);
        notice.setJiUrl("https://example.org/notice");
        notice.save(saved);
        unlock();
        // The notice is a dialog that loads the row's URL in a WebView, and its cancel button
        // closes it.
        IndexNoticeDialog dialog = (IndexNoticeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView page = dialog.findViewById(R.id.webView);
        assertEquals("https://example.org/notice", shadowOf(page).getLastLoadedUrl());
        click(dialog.findViewById(R.id.cancelBtn));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anInvalidNoticeShowsNothing() {
        // jiValid is never set on this row, and no dialog opens for it.
        config notice = new config();
        notice.setJiUrl("https://example.org/notice");
        notice.save(saved);
        unlock();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
