package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/** Stand-in for appcompat's AppCompatActivity. */
public class AppCompatActivity extends FragmentActivity {
}
