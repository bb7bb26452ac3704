package androidx.fragment.app;

import android.app.Activity;

/** Stand-in for the support library's fragment-hosting activity: a plain Activity. */
public class FragmentActivity extends Activity {
}
