package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;

public final class ThemedContextWrapper extends ContextThemeWrapper {
    public ThemedContextWrapper(Context base, int theme) {
        super(base, theme);
    }
}
