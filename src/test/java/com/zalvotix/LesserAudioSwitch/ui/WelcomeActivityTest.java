/*
 * Drives WelcomeActivity under Robolectric. start builds the activity through setup() with an
 * optional action, and setEarpiece fixes the audio outputs the activity will find. Each test then
 * clicks one view and checks the saved settings, the latest alert dialog and whether the activity
 * is finishing. The action picks one of three layouts, told apart by which container or button
 * exists and by whether PIE_NOTE appears among the content view's texts. setEarpiece is called
 * before start in every test that uses it.
 */
package com.zalvotix.LesserAudioSwitch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Looper;

import app.audio.core.settings.AppSettings;

import com.zalvotix.LesserAudioSwitch.AppHost;
import com.zalvotix.LesserAudioSwitch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /**
     * Compared against the texts AppHost.texts collects from the content view, so a change to this
     * wording in the resources must be made here too.
     */
    private static final String PIE_NOTE = "On Android 9 and later, the system limits how audio can be switched.";

    /**
     * A null action passes a null Intent to buildActivity, so no action is set and Robolectric
     * supplies the launch intent; setup() drives the activity through create, start and resume
     * before get() returns it.
     */
    private static WelcomeActivity start(String action) {
        Intent intent = action == null ? null
                : new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class).setAction(action);
        return Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
    }

    /**
     * Replaces the shadowed AudioManager's outputs with one device: an earpiece when present is
     * true, otherwise only a built-in speaker. So "no earpiece" means a list without
     * TYPE_BUILTIN_EARPIECE, not an empty list.
     */
    private static void setEarpiece(boolean present) {
        AudioManager audioManager = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        List<AudioDeviceInfo> outputs = Collections.singletonList(AudioDeviceInfoBuilder.newBuilder()
                .setType(present ? AudioDeviceInfo.TYPE_BUILTIN_EARPIECE : AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build());
        shadowOf(audioManager).setOutputDevices(outputs);
    }

    /**
     * Reads the message the shadow recorded on the dialog; a dialog with no message makes toString
     * throw, which fails the test.
     */
    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void eachActionOpensItsLayout() {
        WelcomeActivity huawei = start("com.zalvotix.LesserAudioSwitch.WELCOME_PIE_HUAWEI");
        assertNotNull(huawei.findViewById(R.id.welcome_ok_button));
        assertNull(huawei.findViewById(R.id.welcome_mute_speakers_container));
        assertTrue(AppHost.texts(huawei.findViewById(android.R.id.content)).contains(PIE_NOTE));

        // The plain Pie action keeps the mute choice but drops the OK button, while still showing
        // the Android 9 note.
        WelcomeActivity pie = start("com.zalvotix.LesserAudioSwitch.WELCOME_PIE");
        assertNotNull(pie.findViewById(R.id.welcome_mute_speakers_container));
        assertNull(pie.findViewById(R.id.welcome_ok_button));
        assertTrue(AppHost.texts(pie.findViewById(android.R.id.content)).contains(PIE_NOTE));

        // An unknown action and a null action both fall back to the standard layout, which carries
        // no Android 9 note.
        for (String action : new String[]{"com.zalvotix.LesserAudioSwitch.WELCOME_STANDARD", "other", null}) {
            WelcomeActivity standard = start(action);
            assertNotNull(standard.findViewById(R.id.welcome_do_not_mute_speakers_container));
            assertNull(standard.findViewById(R.id.welcome_ok_button));
            assertFalse(AppHost.texts(standard.findViewById(android.R.id.content)).contains(PIE_NOTE));
        }
    }

    @Test
    public void okButtonClosesTheScreen() {
        WelcomeActivity activity = start("com.zalvotix.LesserAudioSwitch.WELCOME_PIE_HUAWEI");
        activity.findViewById(R.id.welcome_ok_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void muteWithoutEarpieceSavesBothAndWarnsUntilOk() {
        setEarpiece(false);
        WelcomeActivity activity = start(null);
        activity.findViewById(R.id.welcome_mute_speakers_container).performClick();

        // Muting saves two settings, KEY_MUTE_SPEAKERS and the one under a_2.a(889); the
        // do-not-mute test shows that the second is true after either choice, while the first
        // follows the choice.
        assertTrue(AppSettings.getBoolean(activity, AppSettings.KEY_MUTE_SPEAKERS));
        assertTrue(AppSettings.getBoolean(activity, c.a.a.a_2.a(889)));
        // ShadowAlertDialog keeps the latest dialog shown, and Robolectric resets it between
        // tests, so this is the warning from this click.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.welcome_mute_warning_no_earpiece), message(dialog));
        // The activity waits for the warning to be acknowledged before it finishes.
        assertFalse(activity.isFinishing());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog hands the button click to its listener through a main-looper message, so the
        // looper must be idled before finishing can be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void muteWithEarpieceGivesThePieWarning() {
        // With an earpiece reported, muting under the Pie action shows
        // welcome_pie_mute_and_address_warning_dialog instead of the no-earpiece text.
        setEarpiece(true);
        WelcomeActivity activity = start("com.zalvotix.LesserAudioSwitch.WELCOME_PIE");
        activity.findViewById(R.id.welcome_mute_speakers_container).performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.welcome_pie_mute_and_address_warning_dialog), message(dialog));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void doNotMuteWithEarpieceClosesAtOnce() {
        setEarpiece(true);
        WelcomeActivity activity = start(null);
        activity.findViewById(R.id.welcome_do_not_mute_speakers_container).performClick();

        assertFalse(AppSettings.getBoolean(activity, AppSettings.KEY_MUTE_SPEAKERS));
        assertTrue(AppSettings.getBoolean(activity, c.a.a.a_2.a(889)));
        // Choosing not to mute with an earpiece present shows no dialog and finishes at once, with
        // no looper idle needed.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(activity.isFinishing());
    }
}
