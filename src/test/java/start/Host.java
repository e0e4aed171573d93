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
 * The app's data directory is the state directory itself, at one path from launch to launch, so a
 * later launch finds what an earlier one stored where it stored it.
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
    /** The toasts printed so far (Robolectric keeps every toast shown). */
    private int toastsShown;
    /** The system picker or camera the app opened for a result: who asked, request code, intent. */
    private Object[] picker;
    /** The app's task is in the background (the phone's home screen shows). */
    private boolean background;
    /** The canvas a frame is drawn on before a person acts (see drawFrame). */
    private Canvas frame;
    /** The permission requests answered (Robolectric keeps the last one on each activity). */
    private final java.util.Set<Object> answered = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    public Host(PrintStream out, Path stateDir) {
        this.out = out;
        this.stateDir = stateDir;
    }

    /** Copies the stored app data in, creates the Application, and opens the launcher activity. */
    public void boot() throws IOException {
        // The app is created lazily: its data directory is made here first, with the stored data in
        // it, and Robolectric then uses the directory as it is.
        // The data directory keeps one path from launch to launch, as a phone's does (the app keeps
        // absolute paths in its data: a downloaded song's file): the state directory itself.
        if (stateDir != null) {
            Path kept = Files.createDirectories(stateDir).toAbsolutePath();
            String name = packageName() + "-dataDir";
            org.robolectric.util.TempDirectory temp = RuntimeEnvironment.getTempDirectory();
            RuntimeEnvironment.setTempDirectory(new org.robolectric.util.TempDirectory("start") {
                @Override
                public Path createIfNotExists(String dir) {
                    return name.equals(dir) ? kept : temp.createIfNotExists(dir);
                }
            });
        }
        dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists(packageName() + "-dataDir");
        if (stateDir != null && Files.isDirectory(stateDir)) {
            copyTree(stateDir, dataDir);
        }
        givePackageProcess(packageName());
        // A frame waits for its vsync as on a device: by default Robolectric moves the clock on when a
        // frame is asked for, so an endless animation keeps the next frame due and idleFor never returns.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        app = RuntimeEnvironment.getApplication();
        // One shared storage, as on a phone: its Pictures, DCIM ... folders lie in it.
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(
                android.os.Environment.getExternalStorageDirectory().toPath());
        // The phone has a camera app and a gallery: the app finds them before it opens them.
        for (String action : new String[] {android.provider.MediaStore.ACTION_IMAGE_CAPTURE, Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK}) {
            android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
            info.activityInfo = new android.content.pm.ActivityInfo();
            info.activityInfo.packageName = "android.system.picker";
            info.activityInfo.name = "android.system.picker.Picker";
            info.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
            info.activityInfo.applicationInfo.packageName = "android.system.picker";
            Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
        }
        // The phone is on Wi-Fi (room songs download on Wi-Fi only).
        Shadows.shadowOf((android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        // The person allowed the app's declared permissions in Settings: the package manager says
        // so to code that asks it (PackageManager.checkPermission) rather than the context.
        android.content.pm.PackageInfo declared = Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        if (declared != null && declared.requestedPermissions != null) {
            declared.requestedPermissionsFlags = new int[declared.requestedPermissions.length];
            java.util.Arrays.fill(declared.requestedPermissionsFlags, android.content.pm.PackageInfo.REQUESTED_PERMISSION_GRANTED);
        }
        // The phone's position, when the start was given one (start.position, ./start --position)
        if (System.getProperty("start.position") != null) {
            position(System.getProperty("start.position"));
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        start(launch);
        settle(1000);
    }

    /** Saves the app data to the state directory. */
    public void save() {
        if (stateDir != null && dataDir != null) {
            try {
                Files.createDirectories(stateDir);
                copyTree(dataDir, stateDir);
            } catch (IOException e) {
                out.println("! saving the app data: " + e);
            }
        }
    }

    /**
     * Gives the phone a position, "LAT,LNG[,PROVINCE,CITY]": its GPS and network providers are on
     * and have it as their last fix, and its geocoder answers the province and city for it.
     */
    public void position(String setting) {
        String[] parts = setting.split(",");
        android.location.LocationManager manager = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        for (String provider : new String[] {android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER}) {
            android.location.Location here = new android.location.Location(provider);
            here.setLatitude(Double.parseDouble(parts[0].trim()));
            here.setLongitude(Double.parseDouble(parts[1].trim()));
            here.setAccuracy(10);
            here.setTime(System.currentTimeMillis());
            here.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            Shadows.shadowOf(manager).setProviderEnabled(provider, true);
            Shadows.shadowOf(manager).simulateLocation(here);
        }
        GeocoderShadow.place = parts.length >= 4 ? new String[] {parts[2].trim(), parts[3].trim()} : null;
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
        if (android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            answerPermissions(intent);
            return;
        }
        if (pickerIntent(intent) != null) {
            Object[] asker = askedBy(intent, asker());
            if (asker == null) {
                out.println("! " + intent.getAction() + " opened without asking a result: nothing to answer");
                return;
            }
            picker = new Object[] {asker[0], asker[1], intent};
            out.println("> picker open: " + intent + " (answer with pick <file>, back cancels)");
            return;
        }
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
        Object[] asker = askedBy(intent, asker());
        if (below != null && !background) {
            current().windowFocusChanged(false).pause();
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            // a new task in place of the app's (sign-out's sign-in screen): as on a phone, every screen
            // in it is finished; the stopped ones go now, the top one once the new screen shows
            for (ActivityController<? extends Activity> c : stack) {
                c.get().finish();
            }
            for (int i = stack.size() - 2; i >= 0; i--) {
                close(i);
            }
        }
        background = false;
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(controller);
        if (asker != null) {
            resultTo.put(controller.get(), asker);
        }
        try {
            controller.setup();
            firstFrame(controller.get());
            controller.windowFocusChanged(true);
        } catch (RuntimeException | Error e) {
            out.println("! " + cls.getName() + " failed to start: " + e);
            e.printStackTrace(out);
            // as on a phone, a screen that failed to start is gone: the one under it is on top again
            stack.remove(controller);
            resultTo.remove(controller.get());
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException | Error ignored) {
                // it got no further than it did
            }
            if (below != null) {
                current().resume().windowFocusChanged(true);
            }
            return;
        }
        if (below != null && !below.isFinishing()) {
            shown();
            stack.get(stack.size() - 2).stop();
        }
        out.println("> started " + cls.getName());
    }


    /**
     * The activity that started this intent for a result, and the request code: {activity, code}.
     * Robolectric keeps one list of such starts for all activities; the one that asked is the
     * screen on top (what the person was using), or one under it that is not closing.
     */
    private Object[] askedBy(Intent intent, Activity asker) {
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult;
        while ((forResult = Shadows.shadowOf(app).peekNextStartedActivityForResult()) != null) {
            if (forResult.intent.filterEquals(intent)) {
                // a picker's start stays noted, for a test that answers it itself (receiveResult)
                if (pickerIntent(intent) == null) {
                    Shadows.shadowOf(app).getNextStartedActivityForResult();
                }
                return asker == null ? null : new Object[] {asker, forResult.requestCode};
            }
            Shadows.shadowOf(app).getNextStartedActivityForResult();
        }
        return null;
    }

    private Activity asker() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isFinishing()) {
                return stack.get(i).get();
            }
        }
        return top();
    }

    /** A picker or camera intent (the chooser's own intent inside a chooser), else null. */
    private static Intent pickerIntent(Intent intent) {
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            Object inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            return inner instanceof Intent ? pickerIntent((Intent) inner) : null;
        }
        String action = intent.getAction();
        return Intent.ACTION_GET_CONTENT.equals(action) || Intent.ACTION_PICK.equals(action)
                || Intent.ACTION_OPEN_DOCUMENT.equals(action)
                || android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(action)
                || android.provider.MediaStore.ACTION_VIDEO_CAPTURE.equals(action) ? intent : null;
    }

    /** A runtime permission request: answered as a person who taps Allow. */
    private void answerPermissions(Intent request) {
        String[] names = request.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (names == null) {
            names = new String[0];
        }
        Object[] asker = askedBy(request, asker());
        // the activity that asked keeps its request (Robolectric notes it on the activity)
        Activity activity = null;
        int code = asker != null ? (Integer) asker[1] : 0;
        for (int i = stack.size() - 1; i >= 0 && activity == null; i--) {
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(stack.get(i).get()).getLastRequestedPermission();
            if (asked != null && !answered.contains(asked)) {
                answered.add(asked);
                activity = stack.get(i).get();
                code = asked.requestCode;
            }
        }
        if (activity == null && asker != null) {
            activity = (Activity) asker[0];
        }
        Shadows.shadowOf(app).grantPermissions(names);
        out.println("> permission asked: " + String.join(", ", names) + " -> Allow");
        if (activity == null || activity.isFinishing()) {
            return;
        }
        int[] results = new int[names.length];
        Intent answer = new Intent(request.getAction())
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        Shadows.shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", code, Activity.RESULT_OK, answer);
    }

    /**
     * Answers the open picker or camera with files, as the person picks them on the phone: a
     * picker gets their addresses, the camera writes the first to the place the app gave it.
     * No files: the person backs out of the picker.
     */
    public boolean pick(String... files) {
        if (picker == null) {
            out.println("! no picker open");
            return false;
        }
        List<android.net.Uri> uris = new ArrayList<>();
        for (String f : files) {
            File file = new File(f).getAbsoluteFile();
            if (!file.isFile()) {
                out.println("! no such file: " + f);
                return false;
            }
            // the picture lies in the phone's shared storage, as one in its gallery does
            File onPhone = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), file.getName());
            try {
                onPhone.getParentFile().mkdirs();
                Files.copy(file.toPath(), onPhone.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                out.println("! cannot put " + f + " on the phone: " + e);
                return false;
            }
            uris.add(android.net.Uri.fromFile(onPhone));
        }
        Activity asker = (Activity) picker[0];
        int code = (Integer) picker[1];
        Intent intent = pickerIntent((Intent) picker[2]);
        picker = null;
        Intent data = null;
        int result = uris.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
        if (!uris.isEmpty() && intent.getAction().endsWith("_CAPTURE")) {
            Object output = intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
            if (output instanceof android.net.Uri) {
                try (OutputStream os = app.getContentResolver().openOutputStream((android.net.Uri) output)) {
                    Files.copy(Paths.get(uris.get(0).getPath()), os);
                } catch (IOException | RuntimeException e) {
                    out.println("! the camera could not write " + output + ": " + e);
                    result = Activity.RESULT_CANCELED;
                }
            } else {
                data = new Intent().setData(uris.get(0));
            }
        } else if (!uris.isEmpty()) {
            data = new Intent().setData(uris.get(0));
            if (uris.size() > 1) {
                android.content.ClipData clip = android.content.ClipData.newRawUri("", uris.get(0));
                for (int i = 1; i < uris.size(); i++) {
                    clip.addItem(new android.content.ClipData.Item(uris.get(i)));
                }
                data.setClipData(clip);
            }
        }
        out.println(uris.isEmpty() ? "> picker closed" : "> picked " + String.join(" ", files));
        if (!asker.isFinishing()) {
            Shadows.shadowOf(asker).callOnActivityResult(code, result, data);
        }
        settle(500);
        return true;
    }

    /** Opens a link as a tap outside the app does: ACTION_VIEW, to the screen whose filter takes it. */
    public boolean open(String uri) {
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (app.getPackageManager().resolveActivity(view, 0) == null) {
            out.println("! the app takes no link like " + uri);
            return false;
        }
        out.println("> opening " + uri);
        start(view);
        settle(1000);
        return true;
    }

    /** Prints the toasts shown since the last look. */
    private boolean printToasts() {
        List<android.widget.Toast> toasts = Shadows.shadowOf(app).getShownToasts();
        boolean any = false;
        while (toastsShown < toasts.size()) {
            out.println("> toast: " + toastText(toasts.get(toastsShown++)));
            any = true;
        }
        return any;
    }

    private static String toastText(android.widget.Toast toast) {
        View view = toast.getView();
        if (view != null) {
            StringBuilder sb = new StringBuilder();
            texts(view, sb);
            return sb.toString();
        }
        try {
            Object shadow = org.robolectric.shadow.api.Shadow.extract(toast);
            Field text = shadow.getClass().getDeclaredField("text");
            text.setAccessible(true);
            return String.valueOf(text.get(shadow));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    private static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(sb.length() > 0 ? " " : "").append(((TextView) v).getText().toString().replace("\n", "\\n"));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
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

    /** Lets the app run for a moment between commands (pushes that come in are handled). */
    public void idle() {
        step();
    }

    /** Lets ms of time pass on the app's clock (timers, delayed work). */
    public void waitFor(long ms) {
        for (long t = 0; t < ms; t += STEP_MS) {
            step();
        }
        settle(300);
    }

    /**
     * A phone stops the screen a new one covers (or that was closed) only once the new one shows,
     * a moment later: the work the app started on its other threads meanwhile (its foreground
     * callbacks) comes first.
     */
    private void shown() {
        for (int t = 0; t < 6; t++) {
            runMain();
        }
    }

    /** Lets STEP_MS pass: the app's threads run, then the main looper; whether it threw. */
    private boolean runMain() {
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
            return true;
        }
        return false;
    }

    private boolean step() {
        boolean changed = runMain();
        if (animating()) {
            // a phone draws the frames while a view animation runs (a dialog sliding in or out): it moves only as drawn
            drawFrame();
        }
        Intent next;
        while ((next = Shadows.shadowOf(app).getNextStartedActivity()) != null) {
            start(next);
            changed = true;
        }
        changed |= printToasts();
        changed |= checkMovedToBack();
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                close(i);
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Closes the finished screen at i as a phone does: it is paused (when on top), its result
     * handed back, the screen below resumed, and only then the finished one stopped and destroyed.
     */
    private void close(int i) {
        ActivityController<? extends Activity> c = stack.get(i);
        boolean wasTop = i == stack.size() - 1;
        try {
            if (wasTop) {
                c.pause();
            }
        } catch (RuntimeException e) {
            out.println("! closing " + c.get().getClass().getName() + ": " + e);
        }
        stack.remove(i);
        Object[] caller = resultTo.remove(c.get());
        if (caller != null && !((Activity) caller[0]).isFinishing()) {
            Shadows.shadowOf((Activity) caller[0]).callOnActivityResult((Integer) caller[1],
                    Shadows.shadowOf(c.get()).getResultCode(), Shadows.shadowOf(c.get()).getResultIntent());
        }
        if (wasTop && !stack.isEmpty()) {
            current().restart().resume().windowFocusChanged(true);
            shown();
        }
        View decor = c.get().getWindow().peekDecorView();
        android.os.IBinder window = decor == null ? null : decor.getWindowToken();
        try {
            c.stop().destroy();
            closeWindows(c.get(), window);
        } catch (RuntimeException e) {
            out.println("! closing " + c.get().getClass().getName() + ": " + e);
        }
        out.println("> finished " + c.get().getClass().getName());
    }

    /**
     * As a phone does when it destroys an activity (WindowManagerGlobal.closeAll on the token of its
     * window, then on its own token): the windows it still holds, such as a pop-up anchored in its
     * window or a dialog it left showing, are removed with it.
     */
    private static void closeWindows(Activity activity, android.os.IBinder window) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            java.lang.reflect.Method closeAll = global.getMethod("closeAll", android.os.IBinder.class, String.class, String.class);
            if (window != null) {
                closeAll.invoke(global.getMethod("getInstance").invoke(null), window, activity.getClass().getName(), "Activity");
            }
            closeAll.invoke(global.getMethod("getInstance").invoke(null), token(activity), activity.getClass().getName(), "Activity");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity's token, which its windows and its dialogs' windows carry. */
    private static Object token(Activity activity) {
        try {
            return Activity.class.getMethod("getActivityToken").invoke(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
        if (background) {
            return sb.append("activity: (none: the app is in the background, the home screen shows)\n").toString();
        }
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
            } else if (v.getContentDescription() != null) {
                sb.append(" desc=\"").append(v.getContentDescription()).append('"');
            }
            if (v instanceof EditText && tv.getHint() != null) {
                sb.append(" hint=\"").append(tv.getHint()).append('"');
            }
        } else if (v instanceof android.webkit.WebView) {
            String url = Shadows.shadowOf((android.webkit.WebView) v).getLastLoadedUrl();
            sb.append(" url=\"").append(url == null ? "" : url).append('"');
        } else if (v.getContentDescription() != null) {
            sb.append(" desc=\"").append(v.getContentDescription()).append('"');
        }
        if (v.isClickable() && v.isEnabled()) {
            sb.append(" [tap]");
        }
        if (!v.isEnabled()) {
            sb.append(" [disabled]");
        }
        if (v instanceof android.widget.ImageView) {
            sb.append(loadedImage(v));
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, sb);
            }
        }
    }

    /**
     * The address of the picture an image loader (Glide) put in an image view, as the tree shows
     * text: ` image="<address>"` once shown, ` image failed="<address>"` when it did not load.
     */
    private static String loadedImage(View v) {
        Object request = v.getTag();
        if (request == null || !request.getClass().getName().startsWith("com.bumptech.glide.")) {
            return "";
        }
        try {
            Object model = null;
            for (Class<?> c = request.getClass(); c != null && model == null; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField("model");
                    f.setAccessible(true);
                    model = f.get(request);
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                }
            }
            boolean failed = (Boolean) request.getClass().getMethod("isFailed").invoke(request);
            boolean complete = (Boolean) request.getClass().getMethod("isComplete").invoke(request);
            return failed ? " image failed=\"" + model + "\"" : complete ? " image=\"" + model + "\"" : " image loading=\"" + model + "\"";
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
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
        return find(target, windows(), false);
    }

    /**
     * Finds a view a person can reach: on the screen (not laid out past its edge nor clipped away,
     * where no finger gets), and not in a window of a stopped screen below the top one (its own, or
     * a dialog it left showing), which the phone hides; says why when there is none (nothing to
     * <verb>: no such view).
     */
    private View shown(String target, String verb) {
        if (pickerCovers(target)) {
            return null;
        }
        drawFrame();
        View v = reachable(target, true);
        java.util.regex.Matcher row = ROW.matcher(target.startsWith("#") ? target.substring(1) : target);
        if (v == null && reachable(target, false) != null) {
            out.println("! " + target + " is off the screen: a finger does not reach it (scroll to it first)");
        } else if (v == null && row.matches() && reachable(row.group(1), true) != null) {
            List<View> rows = new ArrayList<>();
            List<View> roots = windows();
            roots.removeIf(root -> belowTop(root, top()));
            roots.forEach(root -> collectById(root, row.group(1), rows, true));
            out.println("! no " + target + ": " + rows.size() + " shown view(s) have the id " + row.group(1) + ", counted from @1");
        } else if (v == null) {
            out.println("! nothing to " + verb + ": " + target);
        }
        return v == null || uncovered(v, target) ? v : null;
    }

    /**
     * While the system picker (or the camera) is open it takes every touch, as on a phone, until it
     * is answered or cancelled; says so when a person reaches for the app's screen below it.
     */
    private boolean pickerCovers(String target) {
        if (picker != null) {
            out.println("! " + target + " is covered by the system picker: it takes the touch; answer it (pick <file>) or cancel it (back) first");
        }
        return picker != null;
    }

    /**
     * Whether a finger put on the view's middle reaches it, as a phone's window manager hands the
     * touch: a window above it takes the touch when it holds that point, or when it takes every touch
     * (a dialog: focusable and touch modal); says which window covers it when one does.
     */
    private boolean uncovered(View v, String target) {
        List<View> roots = windows();
        Activity top = top();
        roots.removeIf(root -> belowTop(root, top));
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        int x = at[0] + v.getWidth() / 2;
        int y = at[1] + v.getHeight() / 2;
        for (int j = roots.size() - 1; j > roots.indexOf(v.getRootView()); j--) {
            View root = roots.get(j);
            int flags = root.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? ((WindowManager.LayoutParams) root.getLayoutParams()).flags : 0;
            if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) {
                continue;
            }
            boolean takesAll = (flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0;
            int[] r = new int[2];
            root.getLocationOnScreen(r);
            boolean holds = x >= r[0] && x < r[0] + root.getWidth() && y >= r[1] && y < r[1] + root.getHeight();
            if (takesAll || holds) {
                StringBuilder words = new StringBuilder();
                texts(root, words);
                out.println("! " + target + " is covered by a window above it (" + windowTitle(root) + ": \""
                        + (words.length() > 60 ? words.substring(0, 60) + "…" : words) + "\"): it takes the touch; close it first");
                return false;
            }
        }
        return true;
    }

    /**
     * Draws the top screen's windows once, as a phone has drawn the frame a person looks at before
     * acting on it: views that move as they draw (a pager's smooth scroll) stand where they show.
     */
    private void drawFrame() {
        List<View> roots = windows();
        Activity top = top();
        roots.removeIf(root -> belowTop(root, top));
        if (roots.isEmpty() || background) {
            return;
        }
        if (frame == null) {
            android.util.DisplayMetrics screen = app.getResources().getDisplayMetrics();
            frame = new Canvas(Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888));
        }
        try {
            for (View root : roots) {
                // the frame's time, as a phone's frame sets it: view animations move by it
                Field attachInfo = View.class.getDeclaredField("mAttachInfo");
                attachInfo.setAccessible(true);
                Object info = attachInfo.get(root);
                if (info != null) {
                    Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
                    drawingTime.setAccessible(true);
                    drawingTime.setLong(info, android.os.SystemClock.uptimeMillis());
                }
                root.draw(frame);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } catch (RuntimeException | Error e) {
            out.println("! main thread: " + e);
            e.printStackTrace(out);
        }
    }

    /** Whether a view of the top screen's windows runs a view animation that has not ended. */
    private boolean animating() {
        List<View> roots = windows();
        Activity top = top();
        roots.removeIf(root -> belowTop(root, top));
        for (View root : roots) {
            if (animating(root)) {
                return true;
            }
        }
        return false;
    }

    private static boolean animating(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v.getAnimation() != null && !v.getAnimation().hasEnded()) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (animating(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Finds a view in the windows of the top screen (and windows of no screen), on the screen or anywhere. */
    private View reachable(String target, boolean onScreen) {
        List<View> roots = windows();
        Activity top = top();
        roots.removeIf(root -> belowTop(root, top));
        return find(target, roots, onScreen);
    }

    /** Whether some of the view shows on the screen (within its window, not clipped away by its parents). */
    private static boolean onScreen(View v) {
        return v.getGlobalVisibleRect(new android.graphics.Rect());
    }

    private boolean belowTop(View root, Activity top) {
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        Object token = lp instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) lp).token : null;
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() != top && token != null && token == token(c.get())) {
                return true;
            }
        }
        return false;
    }

    /** A view's id with its number among the shown views of that id: id@N, counted from 1. */
    private static final java.util.regex.Pattern ROW = java.util.regex.Pattern.compile("(\\w+)@(\\d+)");

    private View find(String target, List<View> roots, boolean onScreen) {
        String id = target.startsWith("#") ? target.substring(1) : target;
        int nth = 1;
        java.util.regex.Matcher m = ROW.matcher(id);
        if (m.matches()) {
            id = m.group(1);
            nth = Integer.parseInt(m.group(2));
        }
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> all = new java.util.ArrayList<>();
            collectById(roots.get(i), id, all, onScreen);
            View byId = nth >= 1 && all.size() >= nth ? all.get(nth - 1) : null;
            if (byId != null) {
                return byId;
            }
            View byText = findByText(roots.get(i), target, true, onScreen);
            if (byText == null) {
                byText = findByText(roots.get(i), target, false, onScreen);
            }
            if (byText != null) {
                return byText;
            }
        }
        return null;
    }

    private static void collectById(View v, String id, List<View> into, boolean onScreen) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (id.equals(idName(v)) && (!onScreen || onScreen(v))) {
            into.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectById(g.getChildAt(i), id, into, onScreen);
            }
        }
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

    private static View findByText(View v, String text, boolean exact, boolean onScreen) {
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
            if ((exact ? s.equals(text) : s.toLowerCase().contains(text.toLowerCase())) && (!onScreen || onScreen(v))) {
                return v;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findByText(g.getChildAt(i), text, exact, onScreen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view (or the link with that text inside a text view). */
    public boolean tap(String target) {
        toFront();
        View v = shown(target, "tap");
        if (v == null) {
            return false;
        }
        if (v instanceof TextView && v.isEnabled() && ((TextView) v).getText() instanceof Spanned) {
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
        if (!clickable.isEnabled()) {
            // a disabled view takes the touch and does nothing, as on a phone
            out.println("> tapped " + describe(clickable) + " (disabled: nothing happens)");
            settle(500);
            return false;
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

    /** Presses a view found by id or text, keeps the finger on it for ms, then lifts it (a press-and-hold button). */
    public boolean hold(String target, long ms) {
        toFront();
        View v = shown(target, "hold");
        if (v == null) {
            return false;
        }
        // the finger is on the view's middle: the events hold where that is on the screen (raw); a
        // view that does not take the touch leaves it to its parent, up to the one that handles it
        // (a row with a long press)
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        View pressed = v;
        while (!touch(pressed, down, android.view.MotionEvent.ACTION_DOWN, x, y) && pressed.getParent() instanceof View) {
            pressed = (View) pressed.getParent();
        }
        out.println("> pressed " + describe(pressed));
        waitFor(ms);
        touch(pressed, down, android.view.MotionEvent.ACTION_UP, x, y);
        out.println("> released " + describe(pressed));
        settle(500);
        return true;
    }

    /** Hands a view a touch at (x, y) on the screen (raw), in the view's own place; whether it took it. */
    private static boolean touch(View v, long down, int action, float x, float y) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        android.view.MotionEvent event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        event.offsetLocation(-at[0], -at[1]);
        return v.dispatchTouchEvent(event);
    }

    /**
     * Types text into an edit field found by id, text or hint, through its filters (a length cap), as the
     * phone's keyboard hands it over: whole when they take it, else a character at a time.
     */
    public boolean type(String target, String text) {
        toFront();
        View v = shown(target, "type into");
        if (!(v instanceof EditText)) {
            if (v != null) {
                out.println("! no edit field: " + target);
            }
            return false;
        }
        v.requestFocus();
        EditText field = (EditText) v;
        field.setText(text);
        if (!field.getText().toString().equals(text)) {
            // the filters refused it whole: a person types it a character at a time, and they keep what fits
            field.setText("");
            for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
                field.getText().append(text, i, text.offsetByCodePoints(i, 1));
            }
        }
        field.setSelection(field.length());
        out.println("> typed into " + describe(v));
        settle(300);
        return true;
    }

    /** Presses back on the focused window (the top one that can have focus): a dialog gets the key, an activity its back handling. */
    public void back() {
        if (picker != null) {
            pick();
            return;
        }
        if (background) {
            out.println("> back (the home screen shows; the app stays in the background)");
            return;
        }
        List<View> roots = windows();
        Activity top = top();
        View topRoot = null;
        for (int i = roots.size() - 1; i >= 0 && topRoot == null; i--) {
            topRoot = focusable(roots.get(i), top) ? roots.get(i) : null;
        }
        if (top != null && topRoot == null) {
            top.onBackPressed();
        } else if (topRoot != null) {
            // the key goes to the window as on a phone: an activity's onKeyDown sees it first
            topRoot.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            topRoot.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        out.println("> back");
        settle(500);
    }

    /**
     * Whether a window can have the key focus, as on a phone: not one marked not focusable (a
     * floating window), nor one of a stopped screen below the top one (its own, or a dialog it left
     * showing), which the phone hides.
     */
    private boolean focusable(View root, Activity top) {
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        if (!(lp instanceof WindowManager.LayoutParams)) {
            return true;
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) lp;
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() != top && params.token != null && params.token == token(c.get())) {
                return false;
            }
        }
        return (params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0;
    }

    /**
     * When the top screen moved the app's task to the back (Activity.moveTaskToBack), the phone
     * shows its home screen: the screen is paused and stopped until the app's icon is tapped.
     */
    private boolean checkMovedToBack() {
        Activity t = top();
        if (background || t == null || !Shadows.shadowOf(t).isTaskMovedToBack()) {
            return false;
        }
        try {
            Field moved = org.robolectric.shadows.ShadowActivity.class.getDeclaredField("isTaskMovedToBack");
            moved.setAccessible(true);
            moved.set(Shadows.shadowOf(t), false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        background = true;
        current().windowFocusChanged(false).pause().stop();
        out.println("> the app went to the background (home screen)");
        return true;
    }

    /** With the app in the background, the person taps its icon: the task comes back as it was. */
    private void toFront() {
        if (!background) {
            return;
        }
        background = false;
        if (!stack.isEmpty()) {
            current().restart().resume().windowFocusChanged(true);
            out.println("> the app's icon tapped: back to " + top().getClass().getName());
            settle(500);
        }
    }

    private static String describe(View v) {
        String id = idName(v);
        String s = v.getClass().getSimpleName() + (id != null ? " #" + id : "");
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            s += " \"" + ((TextView) v).getText() + "\"";
        }
        return s;
    }

    /**
     * Draws the top screen's windows into a PNG as a phone shows them: bottom first, each where its
     * gravity and offsets put it (a bottom panel at the bottom, a pop-up by its anchor), over a dim
     * layer when it dims what is behind it; nothing of a stopped screen below (nor a dialog it left).
     */
    public void screenshot(File file) throws IOException {
        List<View> roots = windows();
        Activity top = top();
        roots.removeIf(root -> belowTop(root, top));
        if (roots.isEmpty() || background) {
            out.println("! nothing on screen" + (background ? ": the app is in the background" : ""));
            return;
        }
        View base = roots.get(0);
        int w = Math.max(1, base.getWidth());
        int h = Math.max(1, base.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A phone has drawn the screen before the person looks at it, and the host draws only here:
        // a first frame and a moment let views that start loading on their first draw
        // (SubsamplingScaleImageView decodes its picture then) show what they loaded.
        for (int frame = 0; frame < 2; frame++) {
            canvas.drawColor(Color.WHITE);
            for (int i = 0; i < roots.size(); i++) {
                View root = roots.get(i);
                android.graphics.Rect at = new android.graphics.Rect(0, 0, root.getWidth(), root.getHeight());
                if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                    if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                        canvas.drawColor(Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
                    }
                    android.view.Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), new android.graphics.Rect(0, 0, w, h), lp.x, lp.y, at);
                }
                int save = canvas.save();
                canvas.translate(at.left, at.top);
                root.draw(canvas);
                canvas.restoreToCount(save);
            }
            if (frame == 0) {
                settle(500);
            }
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

    /**
     * Scrolls a list (RecyclerView or ListView) to its row n (the last row when past the end), as a
     * finger would; given a view off the screen further along a page, moves the page until it shows.
     */
    public void scroll(String target, int row) {
        toFront();
        if (pickerCovers(target)) {
            return;
        }
        drawFrame();
        View v = reachable(target, true);
        if (v != null && !uncovered(v, target)) {
            return;
        }
        View further = v == null ? reachable(target, false)
                : v instanceof androidx.recyclerview.widget.RecyclerView || v instanceof android.widget.AbsListView ? null : v;
        if (further != null) {
            further.requestRectangleOnScreen(new android.graphics.Rect(0, 0, further.getWidth(), further.getHeight()), true);
            waitFor(500);
            out.println(onScreen(further) ? "> scrolled to " + describe(further) : "! " + target + " stays off the screen");
            return;
        }
        if (v instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() != null) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) v;
            list.scrollToPosition(Math.max(0, Math.min(row, list.getAdapter().getItemCount() - 1)));
        } else if (v instanceof android.widget.AbsListView) {
            ((android.widget.AbsListView) v).setSelection(row);
        } else {
            out.println("! no list to scroll: " + target);
            return;
        }
        waitFor(500);
        out.println("> scrolled " + describe(v) + " to row " + row);
    }

    /**
     * Pulls a refresh layout down with a finger (pull down to refresh): the one with that id, the
     * one holding that view, or with no target the first one on the top screen.
     */
    public boolean pull(String target) {
        toFront();
        if (pickerCovers(target.isEmpty() ? "the screen" : target)) {
            return false;
        }
        View v = target.isEmpty() ? null : shown(target, "pull");
        if (!target.isEmpty() && v == null) {
            return false;
        }
        View layout = v;
        while (layout != null && !isRefreshLayout(layout)) {
            layout = layout.getParent() instanceof View ? (View) layout.getParent() : null;
        }
        if (layout == null && v == null) {
            List<View> roots = windows();
            layout = roots.isEmpty() ? null : firstRefreshLayout(roots.get(roots.size() - 1));
        }
        if (layout == null) {
            out.println("! no refresh layout to pull" + (target.isEmpty() ? "" : ": " + target));
            return false;
        }
        // the finger goes down near the layout's top and moves down half the screen, then lifts
        int[] at = new int[2];
        layout.getLocationInWindow(at);
        View root = layout.getRootView();
        float x = at[0] + layout.getWidth() / 2f;
        float y = at[1] + Math.min(layout.getHeight() / 4f, 40 * layout.getResources().getDisplayMetrics().density);
        float distance = root.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        int moves = 20;
        for (int i = 1; i <= moves; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_MOVE, x, y + distance * i / moves, 0));
        }
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, x, y + distance, 0));
        out.println("> pulled " + describe(layout) + " down");
        waitFor(500);
        return true;
    }

    private static boolean isRefreshLayout(View v) {
        return v instanceof com.scwang.smart.refresh.layout.api.RefreshLayout
                || v instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
    }

    private static View firstRefreshLayout(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (isRefreshLayout(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = firstRefreshLayout(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
            case "pick":
                pick(arg.isEmpty() ? new String[0] : arg.split("\\s+"));
                break;
            case "open":
                open(arg);
                break;
            case "hold": {
                String[] a = arg.split("\\s+", 2);
                hold(a[0], (long) (Double.parseDouble(a.length > 1 ? a[1] : "1") * 1000));
                break;
            }
            case "scroll": {
                String[] a = arg.split("\\s+", 2);
                scroll(a[0], Integer.parseInt(a.length > 1 ? a[1] : "0"));
                break;
            }
            case "pull":
                pull(arg);
                break;
            case "quit":
            case "exit":
                return false;
            default:
                out.println("! commands: tap <id|text>, type <id|text|hint> <text>, back, tree, shot <file.png>, wait <seconds>, activities, "
                        + "pick <file>..., open <uri>, hold <id|text> <seconds>, scroll <id> [row], pull [id], quit");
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

    /**
     * Copies a folder over another, replacing what is there (a file where a folder now is, or the
     * other way round); a file the app removes or is writing meanwhile is left for the next copy.
     */
    private static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(p).toString());
                if (p.getFileName().toString().equals("server-accounts.bin")) {
                    continue; // the server reads and writes its accounts in the state folder itself
                }
                try {
                    boolean dir = Files.isDirectory(p, java.nio.file.LinkOption.NOFOLLOW_LINKS);
                    if (Files.exists(target, java.nio.file.LinkOption.NOFOLLOW_LINKS)
                            && dir != Files.isDirectory(target, java.nio.file.LinkOption.NOFOLLOW_LINKS)) {
                        delete(target);
                    }
                    if (dir) {
                        Files.createDirectories(target);
                    } else {
                        Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING, java.nio.file.LinkOption.NOFOLLOW_LINKS);
                    }
                } catch (java.nio.file.NoSuchFileException | java.nio.file.FileAlreadyExistsException e) {
                    // gone or made again while copying: the next save takes it
                }
            }
        } catch (java.io.UncheckedIOException e) {
            // the walk met a folder the app removed meanwhile; the next save takes the rest
        }
    }

    private static void delete(Path path) throws IOException {
        try (Stream<Path> files = Files.walk(path)) {
            for (Path p : (Iterable<Path>) files.sorted(java.util.Comparator.reverseOrder())::iterator) {
                Files.deleteIfExists(p);
            }
        }
    }

    static Path path(String s) {
        return s == null ? null : Paths.get(s).toAbsolutePath();
    }
}
