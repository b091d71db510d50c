/*
 * Exercises the launch screen: its state with nothing saved, the options menu, the last-paper
 * shortcut, mail and share choosers, web page links, and the disclaimer and exit dialogs. Helpers
 * tap a control by its visible text and unwrap what it started or showed. Preferences written in
 * one activity of a test are read by a later launch in the same test.
 */
package com.lorvebex.ugc_net_anthro_paper_2_3;

import static com.lorvebex.ugc_net_anthro_paper_2_3.LaunchApp.launch;
import static com.lorvebex.ugc_net_anthro_paper_2_3.LaunchApp.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    /**
     * Launches afresh, so the started-activity queue holds only this button's chooser. Returns the
     * send intent wrapped inside it.
     */
    private static Intent sent(String button) throws Exception {
        Activity welcome = launch();
        tap(welcome, button);
        Intent chooser = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        return intent;
    }

    /**
     * answer is one of DialogInterface's BUTTON_ constants. Idling the main looper runs the
     * dismiss that the button click posts; without it, isShowing would still be true.
     */
    private static AlertDialog dialog(Activity welcome, String button, int answer) {
        tap(welcome, button);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    /**
     * getNextStartedActivity consumes the intent, so repeated calls on one activity each see their
     * own control's intent.
     */
    private static Intent viewed(Activity welcome, String control) {
        tap(welcome, control);
        Intent view = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view;
    }

    @Test
    public void startRunsTheApplicationAndWelcomesWhenNothingIsSaved() throws Exception {
        Activity activity = launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof ugc_net_paper_1);
        assertTrue(activity instanceof Welcome);
        // With no saved paper, the last-paper text view falls back to the spaced welcome text.
        assertEquals("W E L C O M E", ((TextView) activity.findViewById(R.id.tvLastQuiz)).getText().toString());
    }

    @Test
    public void optionsMenuHandlesSettings() throws Exception {
        Activity welcome = launch();
        Menu menu = new RoboMenu(welcome);
        // onCreatePanelMenu for the options panel builds the menu, and true means it is shown. The
        // settings item must then report that it was handled.
        assertTrue(welcome.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
        assertTrue(welcome.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }

    @Test
    public void lastPaperAsksForOneThenReopensTheChosenPaper() throws Exception {
        Activity welcome = launch();
        // Nothing saved yet, so tapping the welcome text only toasts and starts nothing.
        tap(welcome, "W E L C O M E");
        assertEquals("Please select your Organization", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(welcome).getNextStartedActivity());

        welcome.findViewById(R.id.btnPran).performClick();
        ListView papers = LaunchApp.follow(welcome).findViewById(R.id.lvPapers);
        // Row 1 saves "Anthropology Paper 3". The fresh launch below builds its screen after that
        // save, so the name shows as a tappable text that opens the saved link.
        shadowOf(papers).performItemClick(1);
        Intent view = viewed(launch(), "Anthropology Paper 3");
        assertEquals("https://papers.example/anthropology/paper-3.html", view.getDataString());
    }

    @Test
    public void mailGoesToTheDeveloper() throws Exception {
        Intent mail = sent("Mail us");
        assertEquals("message/rfc822", mail.getType());
        assertEquals("support@developer.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Msg from UGC Net NTA Anthropology Solved Papers app", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void shareSendsTheAppLink() throws Exception {
        Intent share = sent("Share this app");
        assertEquals("text/plain", share.getType());
        // Only the package id at the end is checked, so the rest of the shared text may change.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.lorvebex.ugc_net_anthro_paper_2_3"));
    }

    @Test
    public void pagesOpenTheirAddresses() throws Exception {
        Activity welcome = launch();
        // Compared against the developer_id string resource rather than a literal.
        assertEquals(welcome.getString(R.string.developer_id), viewed(welcome, "More apps").getDataString());
        assertEquals("https://apps-blog.example/p/privacy-policy.html", viewed(welcome, "Privacy policy").getDataString());
        assertEquals("https://statement-help.example/2018/10/online-statement-help.html", viewed(welcome, "Help").getDataString());
    }

    @Test
    public void disclaimerShowsUntilOk() throws Exception {
        // The disclaimer's dismiss button sits in the neutral slot.
        AlertDialog disclaimer = dialog(launch(), "Disclaimer", DialogInterface.BUTTON_NEUTRAL);
        assertEquals("DISCLAIMER", shadowOf(disclaimer).getTitle().toString());
        assertTrue(shadowOf(disclaimer).getMessage().toString().startsWith("This app does not represent"));
    }

    @Test
    public void exitAsksAndNoKeepsTheApp() throws Exception {
        Activity welcome = launch();
        // Negative declines the exit, so the activity must not be finishing.
        AlertDialog exit = dialog(welcome, "Exit", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Are you sure you want to exit?", shadowOf(exit).getMessage().toString());
        assertFalse(welcome.isFinishing());
    }
}
