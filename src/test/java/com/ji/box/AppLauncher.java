/*
 * Starts MainActivity under Robolectric with native graphics and drains the main looper so posted
 * work and dialogs appear. It then draws the window into a bitmap. A dialog still showing is drawn
 * centred over the dimmed screen. The visible texts of the screen and the dialog are printed
 * before the picture is saved as a PNG.
 */
package com.ji.box;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ji.box.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android would, from its manifest, then writes a picture of the first screen
 * to target/screen.png and prints the texts on it. Run with: mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs tasks posted during start-up, such as a dialog shown from a callback, before the
        // screen is read.
        ShadowLooper.idleMainLooper();
        View screen = activity.getWindow().getDecorView();
        // Only the latest dialog is caught; the value is null when none was shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The bitmap is sized from the decor view that setup has laid out. A zero width or height
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(screen);
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            // A black layer with alpha 0x99 dims the screen under the dialog.
            canvas.drawARGB(0x99, 0, 0, 0);
            // This moves the origin so the dialog is centred. For example, a screen 1080 wide and
            // a dialog 900 wide start the dialog at x 90.
            canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f,
                    (screen.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            System.out.println("== dialog");
            printTexts(dialogView);
        }
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Hidden and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // Recurses depth first in child order, so the texts print in tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
