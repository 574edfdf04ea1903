/*
 * Robolectric tests that start the app through its launch intent, then check the list contents and
 * the dialogs shown on tap and long press. The "Open launcher" tests change the shadow package
 * manager before pressing, to check the three outcomes: the installed launcher, the store page, or
 * a browser page. The press and click helpers idle the main looper after each action, so dialog
 * transactions and dismissals have finished before anything is asserted.
 */
package com.weldarix.newweaponmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String LAUNCHER = "net.zhuoweizhang.mcpelauncher";

    /** Starts the app as the launcher does: through the launch intent for its package. */
    private static Activity start() throws ClassNotFoundException {
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = application.getPackageManager()
                .getLaunchIntentForPackage(application.getPackageName());
        // The activity class comes from the manifest's launcher entry rather than a fixed class,
        // so this fails with a NullPointerException if the package has no launch intent.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    @Test
    public void listsTheCatalogueInOrder() throws Exception {
        ListView modsList = start().findViewById(R.id.mods_list);

        // Twelve entries, with the first and last names checked, confirm that the adapter keeps
        // the repository's order.
        assertEquals(12, modsList.getCount());
        assertEquals("Terraria Weapons V2 Addon", modsList.getItemAtPosition(0));
        assertEquals("Meat Weapons Addon", modsList.getItemAtPosition(11));
    }

    /** Taps, or long-presses, the first mod and returns the dialog that this shows. */
    private static Dialog press(boolean longPress) throws ClassNotFoundException {
        ListView modsList = start().findViewById(R.id.mods_list);
        if (longPress) {
            // The long-click listener is called directly with position 0; a null view is enough
            // because MainActivity's listener ignores its arguments.
            modsList.getOnItemLongClickListener().onItemLongClick(modsList, null, 0, 0);
        } else {
            modsList.performItemClick(null, 0, 0);
        }
        // DialogFragment.show commits a fragment transaction that runs later on the main looper,
        // so the dialog exists only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(Dialog dialog, int buttonId) {
        dialog.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Every dialog button under test must dismiss its dialog.
        assertFalse(dialog.isShowing());
    }

    /** Taps a mod, presses "Open launcher" and returns the intent that this started. */
    private static Intent openLauncher() throws ClassNotFoundException {
        click(press(false), R.id.dialogButtonOpenLauncher);
        // Gives the first activity started on the application that has not yet been consumed, or
        // null if none was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static ShadowPackageManager packageManager() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    private static void addActivity(String packageName, IntentFilter filter) {
        // Only the package name is checked later; the ".Main" class name just makes the component
        // unique.
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        packageManager().addActivityIfNotPresent(component);
        packageManager().addIntentFilterForActivity(component, filter);
    }

    @Test
    public void tapShowsDownloadDoneWithThePhraseInRed() throws Exception {
        Dialog dialog = press(false);
        Application application = RuntimeEnvironment.getApplication();
        String red = application.getString(R.string.dialog_finished_mode_info_red);

        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.mode_info)).getText();
        assertEquals(application.getString(R.string.dialog_finished_mode_info), text.toString());
        // Exactly one red foreground span must exist, and it must cover exactly the text of the
        // red phrase string.
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Color.RED, spans[0].getForegroundColor());
        assertEquals(red, text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());

        click(dialog, R.id.dialogButtonOk);
    }

    @Test
    public void openLauncherStartsTheInstalledLauncher() throws Exception {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // A MAIN/LAUNCHER filter lets the package manager resolve a launch activity for the
        // launcher package, which makes it count as installed.
        addActivity(LAUNCHER, filter);

        Intent intent = openLauncher();
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertEquals(LAUNCHER, intent.getComponent().getPackageName());
    }

    @Test
    public void openLauncherWithoutItOpensTheStore() throws Exception {
        // Without checkActivities, Robolectric records started intents whether or not anything
        // handles them, so the store intent is accepted as it is.
        Intent intent = openLauncher();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://details?id=" + LAUNCHER), intent.getData());
    }

    @Test
    public void openLauncherWithoutAStoreOpensTheBrowser() throws Exception {
        // From here on, starting an intent that no registered activity handles throws, so the
        // store intent fails and only the https fallback, matched by the browser filter below, can
        // be recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        addActivity("com.example.browser", filter);

        Intent intent = openLauncher();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https", intent.getData().getScheme());
        // The browser address carries the same launcher package in its id parameter as the store
        // link.
        assertEquals(LAUNCHER, intent.getData().getQueryParameter("id"));
    }

    @Test
    public void longPressShowsSavedSuccessfully() throws Exception {
        click(press(true), R.id.btnOk);
    }
}
