/*
 * Shows a welcome screen that asks whether to mute the speakers, saves the answer, and then either
 * closes or first shows a warning dialog. The layout is picked from the launching intent's action.
 * Both choice containers call completeWelcome, which writes the settings before deciding which
 * warning, if any, to show. The OK button and each dialog's positive button just finish the
 * activity.
 */
package com.zalvotix.LesserAudioSwitch.ui;

import a.b.k.a0;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.audio.core.device.AudioDevices;
import app.audio.core.settings.AppSettings;

import com.zalvotix.LesserAudioSwitch.R;

public class WelcomeActivity extends AppCompatActivity {

    public void onMuteSpeakersClick(View v) {
        completeWelcome(true);
    }

    /**
     * Both settings are written before any dialog opens, so the choice and the true flag under the
     * key from c.a.a.a_2.a(889) are already stored even if the dialog is later cancelled.
     */
    public final void completeWelcome(boolean muteSpeakers) {
        AppSettings.setMuteSpeakers(this, muteSpeakers);
        AppSettings.putBoolean(this, c.a.a.a_2.a(889), true);
        // A missing earpiece takes priority: that warning appears whatever was chosen, and a0.f()
        // is never checked.
        if (!AudioDevices.hasEarpiece(this)) {
            showNoEarpieceWarning();
        } else if (a0.f() && muteSpeakers) {
            showPieMuteWarning();
        } else {
            finish();
        }
    }

    public void onDoNotMuteSpeakersClick(View v) {
        completeWelcome(false);
    }

    public void onOkClick(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This default is kept when the action is null.
        int layout = R.layout.activity_welcome;
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();

            if (action != null) {
                switch (action) {
                    case "com.zalvotix.LesserAudioSwitch.WELCOME_PIE_HUAWEI":
                        layout = R.layout.activity_welcome_pie_huawei;
                        break;
                    case "com.zalvotix.LesserAudioSwitch.WELCOME_PIE":
                        layout = R.layout.activity_welcome_pie;
                        break;
                    // Any unrecognised action also ends up here and gets the standard layout.
                    case "com.zalvotix.LesserAudioSwitch.WELCOME_STANDARD": // fall through
                    default:
                        layout = R.layout.activity_welcome;
                }
            }

            setContentView(layout);

        } else {
            // A null intent gets the same standard layout.
            setContentView(R.layout.activity_welcome);
        }

        // Each lookup is null-checked, so a layout without one of these views just leaves that
        // listener unset.
        View view;
        view = findViewById(R.id.welcome_mute_speakers_container);
        if (view != null) {
            view.setOnClickListener(this::onMuteSpeakersClick);
        }

        view = findViewById(R.id.welcome_do_not_mute_speakers_container);
        if (view != null) {
            view.setOnClickListener(this::onDoNotMuteSpeakersClick);
        }

        Button button = findViewById(R.id.welcome_ok_button);
        if (button != null) {
            button.setOnClickListener(this::onOkClick);
        }
    }

    public void showNoEarpieceWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.warning_title);
        builder.setMessage(R.string.welcome_mute_warning_no_earpiece);
        // Only the positive button finishes the activity; cancelling the dialog any other way
        // leaves the welcome screen open.
        builder.setPositiveButton(R.string.warning_ok_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * This dialog is reached only when an earpiece exists, a0.f() is true and muting was chosen.
     */
    public void showPieMuteWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.warning_title);
        builder.setMessage(R.string.welcome_pie_mute_and_address_warning_dialog);
        builder.setPositiveButton(R.string.warning_ok_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.create().show();
    }
}
