/*
 * Robolectric tests that start MainActivity as Android would and check what the user sees: on
 * first launch, the background image and a single launcher shortcut request; a tap opening a link
 * dialog whose OK button starts a web page; and back asking before exiting. The dialogs are
 * reached through MainActivity's static fields, so each test reads them right after the action
 * that shows them.
 */
package com.dranelin.game_moa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each job of the app, driven through MainActivity as Android starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Keeps only broadcasts with the legacy launcher install-shortcut action, so other broadcasts
     * the app sends never change the counts below.
     */
    private List<Intent> shortcutBroadcasts() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction()))
                .collect(Collectors.toList());
    }

    @Test
    public void firstLaunchShowsImageAndAsksForShortcutOnce() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertNotNull(activity.img_background.getDrawable());
        assertEquals("바탕화면에 바로가기를 추가했습니다.", ShadowToast.getTextOfLatestToast());
        List<Intent> sent = shortcutBroadcasts();
        assertEquals(1, sent.size());
        Intent shortcut = sent.get(0);
        assertEquals("game_moa", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        // The default is true, so this passes only when the extra is present and set to false.
        assertFalse(shortcut.getBooleanExtra("duplicate", true));
        Intent.ShortcutIconResource icon = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
        assertEquals("com.dranelin.game_moa:mipmap/app_icon", icon.resourceName);
        Intent launch = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // A second launch in the same test shares the application's state, so the count staying at
        // 1 shows the shortcut is requested only once.
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(1, shortcutBroadcasts().size());
    }

    @Test
    public void tapOpensLinkDialogWhoseButtonOpensWebPage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        activity.findViewById(R.id.img_background).performClick();
        // Read after the click because the static field holds the dialog that the click showed.
        CustomDialog_click dialog = MainActivity.customDialog_click;
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.imgBtn_ok).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("http://game-site.example"), web.getData());
        // OK must both start the page and dismiss the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backAsksBeforeExiting() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        activity.onBackPressed();
        CustomDialog_exit dialog = MainActivity.customDialog_exit;
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.imgBtn_no).performClick();
        assertFalse(dialog.isShowing());
        // "No" only dismisses the dialog and leaves the activity running.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Re-read after this back press, since the field may now hold a different dialog than the
        // one dismissed above.
        dialog = MainActivity.customDialog_exit;
        dialog.findViewById(R.id.imgBtn_yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
