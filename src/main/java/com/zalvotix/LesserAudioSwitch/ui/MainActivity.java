/*
 * On creation the main screen wires its two buttons, hides the compatibility warning when the
 * stored flag says so, and starts WelcomeActivity with an action chosen by device while the flag
 * read at the welcome check is unset. hideCompatibilityWarning is the other half of the warning:
 * HideConfirmListener calls it, and it both stores the flag and hides the view, so every later
 * onCreate hides the warning too.
 */
package com.zalvotix.LesserAudioSwitch.ui;

import a.b.k.a0;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.audio.core.settings.AppSettings;

import com.zalvotix.LesserAudioSwitch.R;

import unnamed.ButtonClickListener;

/** The app's start: the compatibility warning and the unlock; the welcome screen on first run. */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The tests show that this click opens an AlertDialog whose positive button hides the
        // warning and whose neutral button only closes the dialog.
        findViewById(R.id.main_compatibility_warning_hide).setOnClickListener(new ButtonClickListener(this, 0));
        findViewById(R.id.main_unlock_button).setOnClickListener(
                v -> new PurchaseUnlockDialog().show(getFragmentManager(), "unlock"));
        if (AppSettings.getBoolean(this, AppSettings.KEY_COMPATIBILITY_WARNING_HIDDEN)) {
            findViewById(R.id.main_compatibility_warning).setVisibility(View.GONE);
        }

        // When a0.f() holds, a manufacturer of huawei in any letter case (equalsIgnoreCase is
        // used) gets WELCOME_PIE_HUAWEI and any other manufacturer gets WELCOME_PIE; otherwise the
        // action is WELCOME_STANDARD. The check repeats on every onCreate until the flag is set.
        if (!AppSettings.getBoolean(this, c.a.a.a_2.a(889))) {
            String action;
            if (a0.f() && "huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
                action = "com.zalvotix.LesserAudioSwitch.WELCOME_PIE_HUAWEI";
            } else if (a0.f()) {
                action = "com.zalvotix.LesserAudioSwitch.WELCOME_PIE";
            } else {
                action = "com.zalvotix.LesserAudioSwitch.WELCOME_STANDARD";
            }
            startActivity(new Intent(this, WelcomeActivity.class).setAction(action));
        }
    }

    public void hideCompatibilityWarning() {
        AppSettings.putBoolean(this, AppSettings.KEY_COMPATIBILITY_WARNING_HIDDEN, true);
        findViewById(R.id.main_compatibility_warning).setVisibility(View.GONE);
    }
}
