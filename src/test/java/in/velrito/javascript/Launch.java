/*
 * Drives the app from the command line under Robolectric. The one piece of state is a stack of
 * live activities, with the launcher's activity at the bottom, and every helper reads it. Each
 * step acts on the top window of the top activity. After that, settle runs the looper, opens any
 * activity the app started and pops finished ones, and show draws and prints the screen. Views are
 * found by their exact text or content description across the top activity's windows, newest
 * first, and lists are scrolled until a match appears.
 */
package in.velrito.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The app's start under Robolectric, not a test: it opens the manifest's MAIN/LAUNCHER activity
 * with the extras of -Dextras ("key=value", "|" between them), then does each step of -Dtaps ("|" between steps) as a user would: the text or description of
 * a view on the screen to tap, "type:" and text for the field on top, or "back". After each
 * step it prints what the screen shows and saves it as target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /**
     * Holds the activities this run has opened, newest at the head, so peek gives the activity on
     * screen.
     */
    private final Deque<Activity> activities = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity finds the MAIN/LAUNCHER entry of this package from the manifest; if
        // there is none, it returns null and the field access throws.
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0).activityInfo.name;
        for (String extra : System.getProperty("extras", "").split("\\|")) {
            // The split happens at the first "=" only, so "q=a=b" gives key q and value "a=b";
            // entries with no "=" are ignored.
            String[] pair = extra.split("=", 2);
            if (pair.length == 2) {
                main.putExtra(pair[0], pair[1]);
            }
        }
        open(main.setClassName(RuntimeEnvironment.getApplication(), launcher));
        show(0);
        int n = 0;
        for (String step : System.getProperty("taps", "").split("\\|")) {
            // Once the last activity has closed there is nothing left to act on, so the remaining
            // steps are dropped.
            if (activities.isEmpty()) {
                break;
            }
            // An unset property splits into one empty step, and doubled separators give more;
            // these are skipped and not counted.
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            if (step.equals("back")) { // to the window on top: a dialog, else the activity
                top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (step.startsWith("type:")) {
                // substring(5) drops the five characters of "type:". Only the first visible
                // EditText in the top window gets the text, and get(0) throws if there is none.
                collect(EditText.class, top()).get(0).setText(step.substring(5));
            } else {
                tap(step);
            }
            settle();
            // n counts only the steps that ran, so screen-1, screen-2 and so on follow the
            // screen-0 taken at start.
            show(++n);
        }
    }

    private void open(Intent intent) throws Exception {
        // The class is loaded by its name so that any activity of the app can be built; asSubclass
        // throws if it is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The activity is pushed before settle so that it is already the top that settle and later
        // steps act on.
        activities.push(Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get());
        settle();
    }

    /** Runs what the taps set going: the app's timers and filters, and the activities it starts. */
    private void settle() throws Exception {
        // Ten rounds of a 20 ms real sleep and 100 ms of looper time make about one second of app
        // time in all. The real sleep gives worker threads, such as a Filter's, time to post their
        // results.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (View window : windows()) { // a frame: drawing moves what animates, such as the drawer
                // Math.max keeps a window that has no size yet, 0x0, from asking for an empty
                // bitmap, which createBitmap rejects.
                window.draw(new Canvas(Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888)));
            }
        }
        // Only one started intent is taken per call, but open calls settle again, so a chain of
        // starts is followed one by one.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            System.out.println("starts " + next.getComponent().getShortClassName() + " " + next.getExtras());
            open(next);
        } else if (next != null) {
            Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("leaves the app: " + next + (inner != null ? " " + inner + " " + inner.getExtras() : ""));
        }
        // Finished activities are popped off the top until a live one is uppermost, so after back
        // or finish the steps act on the activity below.
        while (!activities.isEmpty() && activities.peek().isFinishing()) {
            System.out.println("closes " + activities.pop().getLocalClassName());
        }
    }

    /** The top activity's windows, its own first, then its dialogs and pop-ups as they opened. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        if (activities.isEmpty()) {
            return windows;
        }
        View decor = activities.peek().getWindow().getDecorView();
        windows.add(decor);
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        // Every window root of the process is scanned, and a root is kept only when it belongs to
        // the top activity.
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            Context context = root.getContext();
            // A window's context may wrap the activity in other contexts, so the chain is
            // unwrapped down to the activity or to a context that is not a wrapper.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // The decor is already first in the list, and hidden roots are left out so that a
            // closed dialog cannot be tapped.
            if (root != decor && context == activities.peek() && root.isShown()) {
                windows.add(root);
            }
        }
        return windows;
    }

    private View top() {
        List<View> windows = windows();
        // Returns the last window added, which is the newest dialog or pop-up, or the decor when
        // there is none.
        return windows.get(windows.size() - 1);
    }

    private void tap(String label) throws Exception {
        View view = find(label);
        // If nothing matches, each visible list is scrolled one position at a time, settling after
        // each scroll, because rows not yet bound have no views to find.
        for (RecyclerView list : collect(RecyclerView.class, top())) {
            for (int i = 0; view == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                settle();
                view = find(label);
            }
        }
        if (view == null) {
            System.out.println("nothing on the screen shows \"" + label + "\"");
            return;
        }
        // Walks up from the matched view to the first ancestor that can take the tap. A row of an
        // AdapterView is clicked through its list so the item listener runs; otherwise the nearest
        // clickable view is clicked. If neither turns up, nothing happens.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isClickable()) {
                v.performClick();
                return;
            }
        }
    }

    private View find(String label) {
        List<View> windows = windows();
        // The search runs from the top window down, so a dialog's label wins over the same text
        // behind it.
        for (int i = windows.size() - 1; i >= 0; i--) {
            for (View view : collect(View.class, windows.get(i))) {
                // The whole text must match exactly, case included.
                boolean text = view instanceof TextView && label.equals(((TextView) view).getText().toString());
                if (text || label.equals(String.valueOf(view.getContentDescription()))) {
                    return view;
                }
            }
        }
        return null;
    }

    /** The views of a type in a window that are on the screen (a WebView has no size here). */
    private static <T extends View> List<T> collect(Class<T> type, View view) {
        List<T> found = new ArrayList<>();
        // A failed check skips the whole subtree, so no child of a hidden or off-screen group is
        // collected.
        if (!view.isShown() || !(view.getGlobalVisibleRect(new Rect()) || view instanceof WebView)) {
            return found;
        }
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(collect(type, ((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    private void show(int step) throws Exception {
        if (activities.isEmpty()) {
            System.out.println("the app has closed");
            return;
        }
        List<View> windows = windows();
        View decor = windows.get(0);
        // The screenshot takes the size of the activity's own window, and other windows are
        // painted over it.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        System.out.println("[" + activities.peek().getLocalClassName() + "]");
        for (View window : windows) {
            if (window != decor) {
                // Before each pop-up is drawn, a translucent black wash dims everything already
                // drawn beneath it.
                canvas.drawColor(0x66000000);
                System.out.println("  over it:");
            }
            canvas.save();
            // Each window is centred rather than placed where it really is; for example, a 600x400
            // dialog on a 1080x1920 screen is drawn at (240, 760).
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
            for (View view : collect(View.class, window)) {
                if (view instanceof TextView && ((TextView) view).length() > 0) {
                    System.out.println("  " + ((TextView) view).getText());
                } else if (view instanceof WebView) {
                    // Prints the address the WebView last loaded, read from Robolectric's shadow
                    // of it.
                    System.out.println("  page " + shadowOf((WebView) view).getLastLoadedUrl());
                }
            }
        }
        // FileOutputStream throws if the target folder is missing, and each run overwrites the
        // file with the same step number.
        try (FileOutputStream out = new FileOutputStream("target/screen-" + step + ".png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
