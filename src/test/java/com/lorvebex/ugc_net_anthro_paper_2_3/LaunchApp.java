package com.lorvebex.ugc_net_anthro_paper_2_3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: launches the app as a phone's launcher would, under Robolectric, and prints the texts its
 * screen shows. Run it with: mvn -q test -Dtest=LaunchApp. The tests reach the app through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        for (TextView view : shown(launch())) System.out.println(view.getText());
    }

    /** The manifest's launcher activity, started through the package manager's launch intent. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** The activity that the given one started last. */
    static Activity follow(Activity from) throws Exception {
        // getNextStartedActivity takes the intent off the queue, so a second call returns the one
        // started after it, or null.
        return open(shadowOf(from).getNextStartedActivity());
    }

    private static Activity open(Intent intent) throws Exception {
        // Only an explicit intent works here. An implicit one, such as ACTION_VIEW, has no
        // component and throws on getClassName.
        Class<?> activity = Class.forName(intent.getComponent().getClassName());
        // setup() runs create through resume and makes the window visible, so the view tree exists
        // before shown() walks it.
        return Robolectric.buildActivity(activity.asSubclass(Activity.class), intent).setup().get();
    }

    /** Taps the visible control that shows the given text. */
    static void tap(Activity activity, String text) {
        // Every visible view with exactly this text gets clicked, not only the first one.
        for (TextView view : shown(activity)) if (view.getText().toString().equals(text)) view.performClick();
    }

    private static List<TextView> shown(Activity activity) {
        List<TextView> views = new ArrayList<>();
        List<View> left = new ArrayList<>(List.of(activity.getWindow().getDecorView()));
        while (!left.isEmpty()) {
            View view = left.remove(0);
            // Nothing under a hidden view is queued, so a hidden layout hides all its texts.
            if (view.getVisibility() != View.VISIBLE) continue;
            if (view instanceof TextView && ((TextView) view).length() > 0) views.add((TextView) view);
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                // Adding children at the front, in their order, makes the walk depth-first, so
                // texts come out in layout order.
                left.add(i, ((ViewGroup) view).getChildAt(i));
            }
        }
        return views;
    }
}
