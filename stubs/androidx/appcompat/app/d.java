package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for appcompat's AlertDialog (d) and its Builder (d.a), on android.app.AlertDialog. */
public class d extends AlertDialog {

    protected d(Context context) {
        super(context);
    }

    /** What the builder collects; f is the message. */
    public static final class Params {
        public Context context;
        public CharSequence title;
        public CharSequence f;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
    }

    public static class a {
        public final Params a = new Params();

        public a(Context context) {
            a.context = context;
        }

        public a d(int titleId) {
            a.title = a.context.getText(titleId);
            return this;
        }

        public a b(int messageId) {
            a.f = a.context.getText(messageId);
            return this;
        }

        public a c(int textId, DialogInterface.OnClickListener listener) {
            a.positiveText = a.context.getText(textId);
            a.positiveListener = listener;
            return this;
        }

        public d a() {
            d dialog = new d(a.context);
            dialog.setTitle(a.title);
            dialog.setMessage(a.f);
            dialog.setButton(BUTTON_POSITIVE, a.positiveText, a.positiveListener);
            return dialog;
        }
    }
}
