/*
 * Robolectric tests of MainActivity's start: the welcome action a first run picks, that a set
 * welcome flag starts nothing, and the two outcomes of the compatibility warning's confirm dialog.
 * Each launch builds a fresh activity, but SharedPreferences last for the whole test, so a second
 * launch reads what the first one stored.
 */
package com.zalvotix.LesserAudioSwitch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.audio.core.settings.AppSettings;

import com.zalvotix.LesserAudioSwitch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The hide button's click shows an AlertDialog, and getLatestAlertDialog picks up that dialog.
     */
    private static AlertDialog openHideDialog(MainActivity activity) {
        activity.findViewById(R.id.main_compatibility_warning_hide).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void firstRunStartsTheWelcomeForThisDevice() {
        // The default manufacturer in this test environment gives the plain WELCOME_PIE action.
        // Setting HUAWEI in capitals then checks the case-insensitive manufacturer match.
        Intent welcome = shadowOf(launch()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        assertEquals("com.zalvotix.LesserAudioSwitch.WELCOME_PIE", welcome.getAction());

        ShadowBuild.setManufacturer("HUAWEI");
        assertEquals("com.zalvotix.LesserAudioSwitch.WELCOME_PIE_HUAWEI",
                shadowOf(launch()).getNextStartedActivity().getAction());
    }

    @Test
    public void welcomeDoneStartsNothing() {
        // Setting the flag that onCreate reads before choosing a welcome action skips that whole
        // branch.
        AppSettings.putBoolean(RuntimeEnvironment.getApplication(), c.a.a.a_2.a(889), true);
        assertNull(shadowOf(launch()).getNextStartedActivity());
    }

    @Test
    public void hideRemovesTheWarningForGood() {
        MainActivity activity = launch();
        AlertDialog dialog = openHideDialog(activity);
        assertEquals(activity.getString(R.string.warning_compatibility_hide_dialog_message), shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the dialog's click handling finish before the checks run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.findViewById(R.id.main_compatibility_warning).getVisibility());
        // The second launch proves the hide was stored, not only applied to this activity's view.
        assertEquals(View.GONE, launch().findViewById(R.id.main_compatibility_warning).getVisibility());
    }

    @Test
    public void cancelLeavesTheWarning() {
        MainActivity activity = launch();
        AlertDialog dialog = openHideDialog(activity);
        // The neutral button only closes the dialog. Nothing is stored, so a new launch still
        // shows the warning.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_compatibility_warning).getVisibility());
        assertEquals(View.VISIBLE, launch().findViewById(R.id.main_compatibility_warning).getVisibility());
    }
}
