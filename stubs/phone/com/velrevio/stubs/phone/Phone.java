// The host's part (stubs/phone): Robolectric is the app's host, and this class does what a phone does
// and no more. It starts the backend stand-in, launches the manifest's launcher activity, starts each
// activity the app asks for (handing results back), runs the main looper while network answers come
// back, and lets a user type, tap, pick list rows, go back, read the screen and take screenshots.
package com.velrevio.stubs.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.acker.simplezxing.activity.CaptureActivity;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.handheld.uhfr.UHFRManager;
import com.velrevio.stubs.server.Store;
import com.velrevio.stubs.server.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class Phone {
    public final StubServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    /** What the phone did for intents that no activity of the app answers (calls, viewers, installers). */
    public final List<Intent> outside = new ArrayList<>();
    private Canvas screen;

    private Phone(StubServer server) {
        this.server = server;
    }

    /** Starts the server and the app's launcher activity, and waits until the first screen settles. */
    public static Phone start() throws Exception {
        StubServer server = new StubServer(Store.load());
        server.start();
        Phone phone = new Phone(server);
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS | android.content.pm.PackageManager.GET_SERVICES);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        // The app's own services answer bindService as Android would.
        for (android.content.pm.ServiceInfo service : info.services == null ? new android.content.pm.ServiceInfo[0] : info.services) {
            @SuppressWarnings("unchecked")
            Class<? extends android.app.Service> type = (Class<? extends android.app.Service>) Class.forName(service.name);
            shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, type),
                    Robolectric.setupService(type).onBind(new Intent(app, type)));
        }
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        // The phone's storage is mounted.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        CaptureActivity.codeInView = null;
        UHFRManager.tagsInField.clear();
        phone.launch();
        return phone;
    }

    /** Opens the manifest's launcher activity, as a tap on the app's icon does. */
    private void launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch, -1);
        settle();
    }

    /** Closes the app's screens and opens the launcher again; preferences, databases and files stay. */
    public void relaunch() throws Exception {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> controller = stack.remove(stack.size() - 1);
            requestCodes.remove(requestCodes.size() - 1);
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        launch();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper (5 s of the phone's clock at least) until the server has been quiet a while. */
    public void settle() throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        int steps = 0;
        while (steps < 50 || !server.quietFor(300)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
            frame();
            Thread.sleep(10);
            steps++;
            if (System.currentTimeMillis() > deadline) break;
        }
    }

    /** Draws the top windows as a screen does each frame, so that slides and scrolls (drawers, pagers) move on. */
    private void frame() {
        if (top() == null) return;
        for (View root : windows()) {
            if (root.getWidth() == 0 || root.getHeight() == 0) continue;
            if (screen == null) screen = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
            root.draw(screen);
        }
    }

    /** Starts what the top activity asked for, and closes finished activities, handing back results. */
    private void follow() throws Exception {
        boolean changed = true;
        while (changed) {
            changed = false;
            Activity top = top();
            if (top != null) {
                ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
                // An activity's start is listed for the activity and for the application alike.
                Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null && intent != null) next = new ShadowActivity.IntentForResult(intent, -1);
                if (next != null) {
                    open(next.intent, next.requestCode);
                    changed = true;
                    continue;
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (!activity.isFinishing() && !activity.isDestroyed()) continue;
                ActivityController<? extends Activity> controller = stack.remove(i);
                int requestCode = requestCodes.remove(i);
                if (!activity.isDestroyed()) controller.pause().stop().destroy();
                if (i == stack.size() && i > 0) {
                    Activity below = stack.get(i - 1).get();
                    if (requestCode >= 0) {
                        ReflectionHelpers.callInstanceMethod(below, "onActivityResult",
                                ClassParameter.from(int.class, requestCode),
                                ClassParameter.from(int.class, shadowOf(activity).getResultCode()),
                                ClassParameter.from(Intent.class, shadowOf(activity).getResultIntent()));
                    }
                    stack.get(i - 1).resume();
                }
                changed = true;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) throws Exception {
        if (intent.getComponent() == null) {
            outside.add(intent);
            answerOutside(intent, requestCode);
            return;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        // Only the first screen is the task's root; back closes any screen above it.
        shadowOf(controller.get()).setIsTaskRoot(stack.isEmpty());
        stack.add(controller);
        requestCodes.add(requestCode);
        controller.setup();
    }

    /**
     * The phone's media scanner: Android turns a camera intent's file:// output into a media uri through it
     * (apps that target SDK 28), and the camera then writes the picture to that file.
     */
    public static class MediaScanner extends android.content.ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://" + MediaStore.AUTHORITY + "/file").buildUpon().appendQueryParameter("path", arg).build());
            return out;
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(new File(uri.getQueryParameter("path")), android.os.ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The phone's camera and gallery answer with a small picture; other outside intents just open. */
    private void answerOutside(Intent intent, int requestCode) throws Exception {
        Activity top = top();
        if (requestCode < 0 || top == null) return;
        String action = intent.getAction();
        Intent result = null;
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(action)) {
            Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (output != null) picture(top.getContentResolver().openOutputStream(output));
            result = new Intent();
        } else if (Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action)) {
            File file = new File(top.getCacheDir(), "picked_" + System.nanoTime() + ".png");
            picture(new FileOutputStream(file));
            result = new Intent().setData(Uri.fromFile(file));
        }
        if (result != null) {
            ReflectionHelpers.callInstanceMethod(top, "onActivityResult",
                    ClassParameter.from(int.class, requestCode),
                    ClassParameter.from(int.class, Activity.RESULT_OK),
                    ClassParameter.from(Intent.class, result));
        }
    }

    private static void picture(OutputStream out) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 136, 229));
        try (OutputStream stream = out) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /** The root views of the top activity's window and of the windows above it (dialogs, popups). */
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(getClass().getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = ReflectionHelpers.getField(global, "mViews");
        View decor = top() == null ? null : top().getWindow().getDecorView();
        int from = Math.max(0, views.indexOf(decor));
        for (int i = views.size() - 1; i >= from; i--) {
            if (views.get(i).isShown()) roots.add(views.get(i));
        }
        if (roots.isEmpty() && decor != null) roots.add(decor);
        return roots;
    }

    /** A view by id name (R.id) or, failing that, by its text, in the topmost window that has it. */
    public View find(String idOrText) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idOrText, "id", RuntimeEnvironment.getApplication().getPackageName());
        for (View root : windows()) {
            View view = id != 0 ? byId(root, id) : null;
            if (view == null) view = byText(root, idOrText);
            if (view != null) return view;
        }
        throw new AssertionError("no view '" + idOrText + "' on " + top() + ": " + text());
    }

    /**
     * A page of a pager other than its current item (a smooth page change only scrolls and lays
     * out when drawn, so the page's own position tells, not the scroll or its left).
     */
    private static boolean offPage(View view) {
        if (!(view.getParent() instanceof ViewPager) || !(view.getLayoutParams() instanceof ViewPager.LayoutParams)) return false;
        ViewPager.LayoutParams params = (ViewPager.LayoutParams) view.getLayoutParams();
        if (params.isDecor) return false;
        int position = ReflectionHelpers.getField(params, "position");
        return position != ((ViewPager) view.getParent()).getCurrentItem();
    }

    /** Like findViewById, but not on the pages of a pager that are not shown. */
    private static View byId(View view, int id) {
        if (offPage(view)) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byId(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View byText(View view, String text) {
        if (!view.isShown()) return null;
        if (offPage(view)) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public void type(String id, String text) throws Exception {
        ((EditText) find(id)).setText(text);
        settle();
    }

    public void tap(String idOrText) throws Exception {
        View view = find(idOrText);
        if (!view.performClick() && view.getParent() instanceof View) ((View) view.getParent()).performClick();
        settle();
    }

    /** Picks row, page or tab number `position` of a list, grid, pager, tab bar or bottom bar. */
    public void item(String id, int position) throws Exception {
        View view = find(id);
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            Adapter adapter = list.getAdapter();
            list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
        } else if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            pager.setCurrentItem(position, false);
            settle();
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).getLeft() - pager.getScrollX() == 0) pager.getChildAt(i).performClick();
            }
        } else if (view instanceof TabLayout) {
            ((TabLayout) view).getTabAt(position).select();
        } else if (view instanceof BottomNavigationBar) {
            ((BottomNavigationBar) view).selectTab(position);
        } else {
            throw new AssertionError(id + " is no list: " + view);
        }
        settle();
    }

    /** Long-presses a view, or row `position` of a list. */
    public void hold(String id, int position) throws Exception {
        View view = find(id);
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            View row = list.getAdapter().getView(position, null, list);
            AdapterView.OnItemLongClickListener listener = list.getOnItemLongClickListener();
            listener.onItemLongClick(list, row, position, list.getAdapter().getItemId(position));
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            list.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        } else {
            view.performLongClick();
        }
        settle();
    }

    /** Holds a code in front of the camera: the next scan screen reads it. */
    public void scan(String code) {
        CaptureActivity.codeInView = code;
    }

    /** Presses and releases the handheld's scan key (the reader's F4 key, sent as a broadcast). */
    public void key() throws Exception {
        for (boolean down : new boolean[]{true, false}) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.rfid.FUN_KEY")
                    .putExtra("keyCode", android.view.KeyEvent.KEYCODE_F4).putExtra("keydown", down));
            settle();
        }
    }

    /** Puts an RFID tag in front of the reader, with the text of its user bank. */
    public void tag(String epc, String userBank) {
        UHFRManager.tagsInField.put(epc, userBank.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The phone's position as its GPS found it, with the address of that place (extra "address"). */
    public void place(double lat, double lon, String address) throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        Bundle extras = new Bundle();
        extras.putString("address", address);
        fix.setExtras(extras);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        settle();
    }

    public void back() throws Exception {
        top().onBackPressed();
        settle();
    }

    /** The visible text of the top windows, one line each, then the last toast. */
    public String text() {
        StringBuilder out = new StringBuilder();
        for (View root : windows()) collect(root, out);
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) out.append("toast: ").append(toast).append('\n');
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (offPage(view)) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) out.append(view instanceof Checkable && ((Checkable) view).isChecked() ? "[x] " : "").append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Draws the top windows to target/screens/<name>.png. */
    public File shot(String name) throws Exception {
        View root = windows().get(windows().size() - 1);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            int[] at = new int[2];
            roots.get(i).getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            roots.get(i).draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public void stop() {
        server.stop();
    }
}
