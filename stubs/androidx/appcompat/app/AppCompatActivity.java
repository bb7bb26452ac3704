package androidx.appcompat.app;

import unnamed.HostActivity;

/** Stand-in for appcompat's AppCompatActivity. */
public class AppCompatActivity extends HostActivity {
}
