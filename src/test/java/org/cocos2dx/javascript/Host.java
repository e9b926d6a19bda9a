package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quaveza.gcenter.login.R;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part of a run (what the system does for an app): it starts the activities the app
 * asks for, brings them through their lifecycle, ends the finished ones, and runs the main looper.
 */
public class Host {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Every activity start the app asked for, in order. */
    public final List<Intent> started = new ArrayList<>();

    /** Launches the launcher activity as the home screen would. */
    public Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(intent);
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the main looper (and its clock) until done, starting and ending activities as asked, in
     * the system's order: the leaving page pauses, the next one comes up, then the leaving one
     * stops.
     */
    public void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + Duration.ofSeconds(20).toMillis();
        while (!step() || !done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; screen: " + screen());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** One pass of the host; true when nothing was left to do. */
    private boolean step() {
        shadowOf(Looper.getMainLooper()).idle();
        boolean idle = true;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(next);
            start(next);
            idle = false;
        }
        for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
            if (controller.get().isFinishing()) {
                boolean wasTop = controller.get() == top();
                controller.pause();
                stack.remove(controller);
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
                controller.stop().destroy();
                idle = false;
            }
        }
        return idle;
    }

    /** Starts an activity of the app; another app's (no component: an installer, a viewer) is only recorded. */
    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        if (intent.getComponent() == null) {
            return;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (previous != null) {
                previous.pause();
            }
            stack.add(Robolectric.buildActivity(type, intent).setup());
            if (previous != null) {
                previous.stop();
            }
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The player leaves the app (home key) and comes back to it. */
    public void leaveAndReturn() {
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        top.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        top.restart().resume();
    }

    /** Ends every activity, as when the app's task is closed. */
    public void finishAll() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).pause().stop().destroy();
        }
        stack.clear();
    }

    /** The dialog on top, if one shows. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Logs in on the game-centre SDK's account page, as a player would. */
    public void logInOnTheAccountPage(String account, String password) {
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.btn_login) != null);
        Dialog page = dialog();
        ((EditText) page.findViewById(R.id.view_account_edit)).setText(account);
        ((EditText) page.findViewById(R.id.view_pwd_edit)).setText(password);
        page.findViewById(R.id.btn_login).performClick();
    }

    /** The scripts the engine has evaluated so far. */
    public static List<String> engineReceived() {
        return Cocos2dxJavascriptJavaBridge.received();
    }

    /** What the screen shows: the top activity's visible texts and views with ids, and the dialog on top. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append(top == null ? "(no activity)" : top.getClass().getSimpleName());
        if (top != null) {
            describe(top.getWindow().getDecorView(), out);
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("\n  dialog ").append(dialog.getClass().getSimpleName());
            describe(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n    ").append(view.getClass().getSimpleName()).append(" \"").append(((TextView) view).getText()).append('"');
        } else if (view.getId() > 0 && view.getId() >>> 24 == 0x7f) {
            out.append("\n    ").append(view.getClass().getSimpleName()).append(' ').append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
