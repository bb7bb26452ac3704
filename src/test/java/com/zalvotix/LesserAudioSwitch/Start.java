/*
 * Builds MainActivity with a registered store and prints every visible text of its window in
 * layout order. It then prints the component and action of any activity that onCreate started,
 * such as WelcomeActivity on a first run. It asserts nothing; its output is what the main screen
 * shows at start.
 */
package com.zalvotix.LesserAudioSwitch;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalvotix.LesserAudioSwitch.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start in its host: `mvn -B -q test -Dtest=Start`. Prints what the main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        AppHost.registerStore();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String text : AppHost.texts(activity.getWindow().getDecorView())) {
            System.out.println(text);
        }
        // getNextStartedActivity returns null when onCreate started nothing, as when the welcome
        // flag is already set.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("== started " + next.getComponent().getShortClassName() + " (" + next.getAction() + ")");
        }
    }
}
