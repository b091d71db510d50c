/*
 * Follows a user from the launch screen into the paper list. The control with id btnPran must
 * start MainActivity as a new, cleared task. Tapping the first row must save that paper's name and
 * link and fire a view intent for the link.
 */
package com.lorvebex.ugc_net_anthro_paper_2_3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void selectingAPaperStoresAndOpensIt() throws Exception {
        Activity welcome = LaunchApp.launch();
        welcome.findViewById(R.id.btnPran).performClick();
        // Peek leaves the intent queued, so follow can still take it below. A get here would
        // consume it.
        Intent started = shadowOf(welcome).peekNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Masking keeps only these two bits, so any other flags the code adds don't fail the
        // check.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, started.getFlags() & flags);

        Activity main = LaunchApp.follow(welcome);
        ListView papers = main.findViewById(R.id.lvPapers);
        // Row 0 maps to the first entry of both resource arrays.
        shadowOf(papers).performItemClick(0);
        // Same file name and mode as MainActivity writes to.
        SharedPreferences saved = main.getSharedPreferences("Quiz_Used", Context.MODE_PRIVATE);
        assertEquals("Anthropology Paper 2", saved.getString("last_quiz", null));
        assertEquals("https://papers.example/anthropology/paper-2.html", saved.getString("last_url", null));
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://papers.example/anthropology/paper-2.html", view.getDataString());
    }
}
