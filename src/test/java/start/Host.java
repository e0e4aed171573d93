package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * The device's part, played inside Robolectric: it launches the app's launcher activity from the
 * manifest, starts the activities the app asks for, finishes the ones it closes, lets time pass,
 * and takes a person's actions (tap, type, back) and shows what is on screen (view tree, PNG).
 * The app's data directory is copied in from a state directory before the app starts and back
 * after each action, so a later launch finds what an earlier one stored.
 */
public class Host {
    private static final long STEP_MS = 50;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** An activity started for a result: who asked, and its request code (handed back on finish). */
    private final java.util.Map<Activity, Object[]> resultTo = new java.util.HashMap<>();
    private final PrintStream out;
    private final Path stateDir;
    private Path dataDir;
    private Application app;

    public Host(PrintStream out, Path stateDir) {
        this.out = out;
        this.stateDir = stateDir;
    }

    /** Copies the stored app data in, creates the Application, and opens the launcher activity. */
    public void boot() throws IOException {
        // The app is created lazily: its data directory is made here first, with the stored data in
        // it, and Robolectric then uses the directory as it is.
        dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists(packageName() + "-dataDir");
        if (stateDir != null && Files.isDirectory(stateDir)) {
            copyTree(stateDir, dataDir);
        }
        givePackageProcess(packageName());
        // A frame waits for its vsync as on a device: by default Robolectric moves the clock on when a
        // frame is asked for, so an endless animation keeps the next frame due and idleFor never returns.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        start(launch);
        settle(1000);
    }

    /** Saves the app data to the state directory. */
    public void save() throws IOException {
        if (stateDir != null && dataDir != null) {
            Files.createDirectories(stateDir);
            copyTree(dataDir, stateDir);
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public List<String> activities() {
        List<String> names = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) {
            names.add(c.get().getClass().getName());
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        String className = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (className == null) {
            android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || info.activityInfo == null) {
                out.println("! no activity for " + intent);
                return;
            }
            className = info.activityInfo.name;
        }
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(className);
        } catch (ClassNotFoundException e) {
            out.println("! activity class missing: " + className);
            return;
        }
        Activity below = top();
        if (below != null && !below.isFinishing()) {
            current().windowFocusChanged(false).pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(controller);
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult;
        while (below != null && (forResult = Shadows.shadowOf(below).getNextStartedActivityForResult()) != null) {
            if (forResult.intent.filterEquals(intent)) {
                resultTo.put(controller.get(), new Object[] {below, forResult.requestCode});
            }
        }
        try {
            controller.setup();
            firstFrame(controller.get());
            controller.windowFocusChanged(true);
        } catch (RuntimeException | Error e) {
            out.println("! " + cls.getName() + " failed to start: " + e);
            e.printStackTrace(out);
        }
        if (below != null && !below.isFinishing()) {
            stack.get(stack.size() - 2).stop();
        }
        out.println("> started " + cls.getName());
    }

    /**
     * Lays the new screen out at once, as a device draws it before an answer from the network comes
     * in; with frames waiting for their vsync, an answer already queued would otherwise run first.
     */
    private static void firstFrame(Activity activity) {
        View decor = activity.getWindow().peekDecorView();
        Object root = decor == null ? null : decor.getParent();
        if (root == null) {
            return;
        }
        try {
            java.lang.reflect.Method traversal = root.getClass().getDeclaredMethod("doTraversal");
            traversal.setAccessible(true);
            traversal.invoke(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private ActivityController<? extends Activity> current() {
        return stack.get(stack.size() - 1);
    }

    /**
     * Lets the main looper run (the clock moving with real time) until nothing has happened for
     * quietMs, starting the activities the app asked for and closing the ones it finished.
     */
    public void settle(long quietMs) {
        long quiet = 0;
        long total = 0;
        while (quiet < quietMs && total < 30000) {
            boolean changed = step();
            quiet = changed ? 0 : quiet + STEP_MS;
            total += STEP_MS;
        }
    }

    /** Settles for at most maxMs until the condition holds; whether it came to hold. */
    public boolean until(java.util.function.BooleanSupplier condition, long maxMs) {
        for (long t = 0; t < maxMs && !condition.getAsBoolean(); t += STEP_MS) {
            step();
        }
        return condition.getAsBoolean();
    }

    /** Lets ms of time pass on the app's clock (timers, delayed work). */
    public void waitFor(long ms) {
        for (long t = 0; t < ms; t += STEP_MS) {
            step();
        }
        settle(300);
    }

    private boolean step() {
        boolean changed = false;
        try {
            Thread.sleep(STEP_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        try {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        } catch (RuntimeException | Error e) {
            out.println("! main thread: " + e);
            e.printStackTrace(out);
            changed = true;
        }
        Intent next;
        while ((next = Shadows.shadowOf(app).getNextStartedActivity()) != null) {
            start(next);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                try {
                    if (wasTop) {
                        c.pause();
                    }
                    c.stop().destroy();
                } catch (RuntimeException e) {
                    out.println("! closing " + c.get().getClass().getName() + ": " + e);
                }
                stack.remove(i);
                out.println("> finished " + c.get().getClass().getName());
                Object[] caller = resultTo.remove(c.get());
                if (caller != null && !((Activity) caller[0]).isFinishing()) {
                    Shadows.shadowOf((Activity) caller[0]).callOnActivityResult((Integer) caller[1],
                            Shadows.shadowOf(c.get()).getResultCode(), Shadows.shadowOf(c.get()).getResultIntent());
                }
                if (wasTop && !stack.isEmpty()) {
                    current().restart().resume().windowFocusChanged(true);
                }
                changed = true;
            }
        }
        return changed;
    }

    // ---- windows and views ----

    /** The root views of the attached windows, bottom first. */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (View v : (List<View>) views.get(instance)) {
                if (v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE) {
                    roots.add(v);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Stacked as the window manager would: activity windows under dialogs and other windows.
        roots.sort(java.util.Comparator.comparingInt(Host::windowType));
        return roots;
    }

    private static int windowType(View root) {
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        return lp instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) lp).type : 0;
    }

    public String tree() {
        StringBuilder sb = new StringBuilder();
        Activity top = top();
        sb.append("activity: ").append(top == null ? "(none)" : top.getClass().getName()).append('\n');
        List<View> roots = windows();
        for (int i = 0; i < roots.size(); i++) {
            View root = roots.get(i);
            sb.append("window ").append(i).append(": ").append(windowTitle(root)).append('\n');
            dump(root, 1, sb);
        }
        return sb.toString();
    }

    private static String windowTitle(View root) {
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        if (lp instanceof WindowManager.LayoutParams) {
            return String.valueOf(((WindowManager.LayoutParams) lp).getTitle());
        }
        return root.getClass().getSimpleName();
    }

    private void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(v.getClass().getSimpleName());
        String id = idName(v);
        if (id != null) {
            sb.append(" #").append(id);
        }
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            if (tv.getText().length() > 0) {
                sb.append(" \"").append(tv.getText().toString().replace("\n", "\\n")).append('"');
            }
            if (v instanceof EditText && tv.getHint() != null) {
                sb.append(" hint=\"").append(tv.getHint()).append('"');
            }
        } else if (v.getContentDescription() != null) {
            sb.append(" desc=\"").append(v.getContentDescription()).append('"');
        }
        if (v.isClickable() && v.isEnabled()) {
            sb.append(" [tap]");
        }
        if (!v.isEnabled()) {
            sb.append(" [disabled]");
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, sb);
            }
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() == 0) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Finds a view by id name or by its text (exact first, then contained), top window first. */
    public View find(String target) {
        String id = target.startsWith("#") ? target.substring(1) : target;
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View byId = findById(roots.get(i), id);
            if (byId != null) {
                return byId;
            }
            View byText = findByText(roots.get(i), target, true);
            if (byText == null) {
                byText = findByText(roots.get(i), target, false);
            }
            if (byText != null) {
                return byText;
            }
        }
        return null;
    }

    private static View findById(View v, String id) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (id.equals(idName(v))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findById(g.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findByText(View v, String text, boolean exact) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        CharSequence shown = null;
        if (v instanceof TextView) {
            shown = ((TextView) v).getText();
            if (shown.length() == 0 && v instanceof EditText) {
                shown = ((TextView) v).getHint();
            }
        } else {
            shown = v.getContentDescription();
        }
        if (shown != null) {
            String s = shown.toString();
            if (exact ? s.equals(text) : s.toLowerCase().contains(text.toLowerCase())) {
                return v;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findByText(g.getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view (or the link with that text inside a text view). */
    public boolean tap(String target) {
        View v = find(target);
        if (v == null) {
            out.println("! nothing to tap: " + target);
            return false;
        }
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) v).getText();
            for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                String linked = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
                if (linked.equalsIgnoreCase(target)) {
                    span.onClick(v);
                    out.println("> tapped link \"" + linked + "\"");
                    settle(500);
                    return true;
                }
            }
        }
        if (!v.isClickable() && v instanceof ViewGroup && firstClickable((ViewGroup) v) != null) {
            v = firstClickable((ViewGroup) v); // a view whose button is an id-less child
        }
        View clickable = v;
        while (clickable != null && !clickable.isClickable()) {
            clickable = clickable.getParent() instanceof View ? (View) clickable.getParent() : null;
        }
        if (clickable == null) {
            clickable = v;
        }
        // a row of a list: the list's item click
        boolean handled = clickable instanceof android.widget.AdapterView && clickable != v
                ? ((android.widget.AdapterView<?>) clickable).performItemClick(v, ((android.widget.AdapterView<?>) clickable).getPositionForView(v), 0)
                : clickable.performClick();
        out.println("> tapped " + describe(clickable) + (handled ? "" : " (no handler)"));
        settle(500);
        return handled;
    }

    private static View firstClickable(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c.getVisibility() == View.VISIBLE && c.isClickable()) {
                return c;
            }
        }
        return null;
    }

    /** Types text into an edit field found by id, text or hint. */
    public boolean type(String target, String text) {
        View v = find(target);
        if (!(v instanceof EditText)) {
            out.println("! no edit field: " + target);
            return false;
        }
        v.requestFocus();
        ((EditText) v).setText(text);
        ((EditText) v).setSelection(text.length());
        out.println("> typed into " + describe(v));
        settle(300);
        return true;
    }

    /** Presses back on the top window: a dialog gets the key, an activity its back handling. */
    public void back() {
        List<View> roots = windows();
        Activity top = top();
        View topRoot = roots.isEmpty() ? null : roots.get(roots.size() - 1);
        if (top != null && (topRoot == null || topRoot == top.getWindow().getDecorView())) {
            top.onBackPressed();
        } else if (topRoot != null) {
            topRoot.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            topRoot.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        out.println("> back");
        settle(500);
    }

    private static String describe(View v) {
        String id = idName(v);
        String s = v.getClass().getSimpleName() + (id != null ? " #" + id : "");
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            s += " \"" + ((TextView) v).getText() + "\"";
        }
        return s;
    }

    /** Draws the windows, bottom first (dialogs centred over a dim layer), into a PNG. */
    public void screenshot(File file) throws IOException {
        List<View> roots = windows();
        if (roots.isEmpty()) {
            out.println("! nothing on screen");
            return;
        }
        View base = roots.get(0);
        int w = Math.max(1, base.getWidth());
        int h = Math.max(1, base.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < roots.size(); i++) {
            View root = roots.get(i);
            if (i > 0) {
                canvas.drawColor(0x99000000);
            }
            int save = canvas.save();
            canvas.translate(Math.max(0, (w - root.getWidth()) / 2f), Math.max(0, (h - root.getHeight()) / 2f));
            root.draw(canvas);
            canvas.restoreToCount(save);
        }
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        out.println("> saved " + file.getPath() + " (" + w + "x" + h + ")");
    }

    // ---- the command loop ----

    /** Runs one command line; returns false on quit. */
    public boolean command(String line) throws IOException {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("//")) {
            return true;
        }
        String[] parts = line.split("\\s+", 2);
        String cmd = parts[0];
        String arg = parts.length > 1 ? parts[1] : "";
        switch (cmd) {
            case "tap":
                tap(arg);
                break;
            case "type": {
                String[] a = arg.split("\\s+", 2);
                type(a[0], a.length > 1 ? a[1] : "");
                break;
            }
            case "back":
                back();
                break;
            case "tree":
                out.print(tree());
                break;
            case "shot":
                screenshot(new File(arg.isEmpty() ? "screen.png" : arg));
                break;
            case "wait":
                waitFor((long) (Double.parseDouble(arg.isEmpty() ? "1" : arg) * 1000));
                break;
            case "activities":
                out.println(activities());
                break;
            case "quit":
            case "exit":
                return false;
            default:
                out.println("! commands: tap <id|text>, type <id|text|hint> <text>, back, tree, shot <file.png>, wait <seconds>, activities, quit");
        }
        out.flush();
        save();
        return true;
    }

    /**
     * On a device the app's main process is named after its package, and the app reads that name
     * from /proc/<pid>/cmdline. Here a small process started under that name stands for it, and the
     * app's pid is set to it.
     */
    private void givePackageProcess(String pkg) throws IOException {
        Process named = new ProcessBuilder("bash", "-c", "exec -a " + pkg + " cat").start();
        Runtime.getRuntime().addShutdownHook(new Thread(named::destroy));
        org.robolectric.shadows.ShadowProcess.setPid((int) named.pid());
    }

    /** The package named in the build's Robolectric settings (test_config.properties). */
    private static String packageName() throws IOException {
        java.util.Properties p = new java.util.Properties();
        try (java.io.InputStream in = Host.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
            p.load(in);
        }
        return p.getProperty("android_custom_package");
    }

    private static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(p).toString());
                if (p.getFileName().toString().equals("server-accounts.bin")) {
                    continue; // the server reads and writes its accounts in the state folder itself
                }
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static Path path(String s) {
        return s == null ? null : Paths.get(s).toAbsolutePath();
    }
}
