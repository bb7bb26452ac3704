package unnamed;

import android.app.Activity;

/** Stand-in for the support library's fragment-hosting activity: a plain Activity. */
public class HostActivity extends Activity {
}
