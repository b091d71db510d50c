/*
 * Tests the request form reached from the launch screen. Send must refuse with a toast until both
 * the organisation and link fields are filled, then offer a chooser wrapping a send intent whose
 * text joins the two fields. Cancel must restart Welcome in a new, cleared task and finish the
 * form.
 */
package com.lorvebex.ugc_net_anthro_paper_2_3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RequestToAddActivityTest {

    /**
     * tap clicks every visible text view whose text is exactly "Request to add", and follow opens
     * the activity started last.
     */
    private static Activity open() throws Exception {
        Activity welcome = LaunchApp.launch();
        LaunchApp.tap(welcome, "Request to add");
        Activity form = LaunchApp.follow(welcome);
        assertTrue(form instanceof RequestToAddActivity);
        return form;
    }

    @Test
    public void sendNeedsBothFieldsThenMailsThem() throws Exception {
        Activity form = open();
        ((EditText) form.findViewById(R.id.etOrganisation)).setText("Survey of India");
        // Only the organisation is filled, so validation must fail, and the null below shows
        // nothing was started.
        form.findViewById(R.id.btnSendRequest).performClick();
        assertEquals("Please fill empty field", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        ((EditText) form.findViewById(R.id.etLinkToPayslip)).setText("https://survey.example");
        form.findViewById(R.id.btnSendRequest).performClick();
        // The chooser carries the real intent under EXTRA_INTENT.
        Intent chooser = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Organisation Name : Survey of India\nWebsite Link :  https://survey.example",
                mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void cancelReturnsToWelcome() throws Exception {
        Activity form = open();
        form.findViewById(R.id.btnCancel).performClick();
        Intent started = shadowOf(form).getNextStartedActivity();
        assertEquals(Welcome.class.getName(), started.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, started.getFlags() & flags);
        // The form must finish itself after starting Welcome, so it leaves the back stack.
        assertTrue(form.isFinishing());
    }
}
