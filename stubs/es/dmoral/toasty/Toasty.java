/*
 * Stand-in for the Toasty library (served only as an AAR): custom, a toast showing the message with
 * the icon beside it; the message view has the id toast_text, as Toasty's layout gives it.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public final class Toasty {
    public static Toast custom(Context context, CharSequence message, Drawable icon, int duration, boolean withIcon) {
        TextView text = new TextView(context);
        text.setId(context.getResources().getIdentifier("toast_text", "id", context.getPackageName()));
        text.setText(message);
        text.setGravity(Gravity.CENTER_VERTICAL);
        if (withIcon && icon != null) {
            text.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }
        Toast toast = new Toast(context);
        toast.setView(text);
        toast.setDuration(duration);
        return toast;
    }
}
