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
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.acker.simplezxing.activity.CaptureActivity;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.haibin.calendarview.CalendarView;
import com.handheld.uhfr.UHFRManager;
import com.ilike.voicerecorder.widget.VoiceRecorderView;
import com.velrevio.stubs.server.Store;
import com.velrevio.stubs.server.StubServer;
import com.zhouwei.mzbanner.MZBannerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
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
    private int outsideShown;
    private Canvas screen;

    private static java.nio.file.Path card;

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
        // The phone's storage is mounted, one card for the whole run, as the app keeps its folder paths in statics.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        if (card == null) card = java.nio.file.Files.createTempDirectory("card");
        ShadowEnvironment.setExternalStorageDirectory(card);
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
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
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

    private static int idOf(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    private static EditText byHint(View view, String hint) {
        if (!view.isShown() || offPage(view)) return null;
        if (view instanceof EditText && hint.contentEquals(String.valueOf(((EditText) view).getHint()))) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = byHint(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The views of a type in a window, in the order they are drawn. */
    private static <T> void all(View view, Class<? extends T> type, List<T> out) {
        if (!view.isShown() || offPage(view)) return;
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    /**
     * Types into the field of this id, or else the field that shows this hint; where neither is
     * on the screen, the whole text goes into the focused field of the top window.
     */
    public void type(String idOrHint, String text) throws Exception {
        EditText field = null;
        if (idOf(idOrHint) != 0) {
            field = (EditText) find(idOrHint);
        } else {
            for (View root : windows()) {
                if (field == null) field = byHint(root, idOrHint);
            }
        }
        if (field == null) {
            View focus = windows().get(0).findFocus();
            if (!(focus instanceof EditText)) throw new AssertionError("no field '" + idOrHint + "' and none focused: " + text());
            field = (EditText) focus;
            text = (idOrHint + " " + text).trim();
        }
        field.setText(text);
        settle();
    }

    /** Types into the field `child` (id or hint) of row `position` of a list or grid. */
    public void type(String list, int position, String child, String text) throws Exception {
        View row = row(find(list), position);
        View field = idOf(child) != 0 ? row.findViewById(idOf(child)) : byHint(row, child);
        if (!(field instanceof EditText) || !field.isShown()) throw new AssertionError("no field '" + child + "' shown in row " + position + " of " + list);
        ((EditText) field).setText(text);
        settle();
    }

    public void tap(String idOrText) throws Exception {
        click(find(idOrText));
        settle();
    }

    /** A short tap of a finger at (x, y) pixels of the view from its top left: a bar or point of a chart. */
    public void tap(String idOrText, int x, int y) throws Exception {
        touch(find(idOrText), x, y, 0, 0, 0);
        settle();
    }

    /**
     * Taps the view `child` (id or text) in row `position` of a list or grid; a number names an
     * item of the list inside the row (a cell of a grid made of rows of lists).
     */
    public void tap(String list, int position, String child) throws Exception {
        View row = row(find(list), position);
        View view = idOf(child) != 0 ? byId(row, idOf(child)) : null;
        if (view == null) view = byText(row, child);
        if (view == null && child.matches("\\d+") && listIn(row) != null) view = row(listIn(row), Integer.parseInt(child));
        if (view == null || !view.isShown()) throw new AssertionError("no '" + child + "' shown in row " + position + " of " + list);
        click(view);
        settle();
    }

    /** A tap on a view that takes none reaches the view around it. */
    private static void click(View view) {
        if (!view.performClick() && view.getParent() instanceof View) ((View) view.getParent()).performClick();
    }

    /** Whether this names a list or grid on the screen (or a view made of one). */
    public boolean isList(String id) {
        if (idOf(id) == 0) return false;
        for (View root : windows()) {
            View view = byId(root, idOf(id));
            if (view != null) return listIn(view) != null;
        }
        return false;
    }

    /** The view if it is a list or grid, else the first list or grid inside it. */
    private static View listIn(View view) {
        if (view instanceof AdapterView || view instanceof RecyclerView) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Row `position` of a list or grid (or of the one a view is made of), scrolled into view first. */
    private View row(View list, int position) throws Exception {
        list = listIn(list);
        View row = null;
        if (list instanceof AbsListView) {
            AbsListView grid = (AbsListView) list;
            grid.setSelection(position);
            pass(100);
            row = grid.getChildAt(position - grid.getFirstVisiblePosition());
        } else if (list instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) list;
            recycler.scrollToPosition(position);
            pass(100);
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
                recycler.layout(0, 0, recycler.getMeasuredWidth(), recycler.getMeasuredHeight());
                holder = recycler.findViewHolderForAdapterPosition(position);
            }
            row = holder == null ? null : holder.itemView;
        }
        if (row == null) throw new AssertionError("no row " + position + " in " + list);
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        return row;
    }

    /** Picks row, page or tab number `position` of a list, grid, spinner, pager, banner, tab bar or bottom bar. */
    public void item(String id, int position) throws Exception {
        View view = find(id);
        if (view instanceof Spinner) {
            // A tap opens the spinner's list; a tap on its row picks the entry.
            view.performClick();
            settle();
            List<AbsListView> lists = new ArrayList<>();
            all(windows().get(0), AbsListView.class, lists);
            if (lists.isEmpty()) throw new AssertionError(id + " opened no list");
            AbsListView list = lists.get(0);
            list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
        } else if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            Adapter adapter = list.getAdapter();
            list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
        } else if (view instanceof MZBannerView) {
            // A banner pages with a swipe of the finger, one page a swipe.
            ViewPager pager = ((MZBannerView<?>) view).getViewPager();
            for (int turn = 0; turn < 20 && pager.getCurrentItem() != position; turn++) {
                float w = pager.getWidth(), to = position > pager.getCurrentItem() ? -1 : 1;
                touch(pager, w / 2 - to * w / 4, pager.getHeight() / 2f, to * w / 2, 0, 100);
                settle();
            }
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

    /**
     * Presses a finger on a view (the middle of row `n` of a list, else the view itself for `n`
     * seconds, one at least) and lifts it; a view that takes no touch leaves it to the view around it.
     */
    public void hold(String idOrText, int n) throws Exception {
        View view = find(idOrText);
        boolean list = view instanceof AdapterView || view instanceof RecyclerView;
        if (list) view = row(view, n);
        touch(view, view.getWidth() / 2f, view.getHeight() / 2f, 0, 0, list || n < 1 ? 1000 : n * 1000L);
        settle();
    }

    /** Drags a finger across a view from its middle by (dx, dy) pixels. */
    public void drag(String idOrText, int dx, int dy) throws Exception {
        View view = find(idOrText);
        touch(view, view.getWidth() / 2f, view.getHeight() / 2f, dx, dy, 500);
        settle();
    }

    /**
     * A finger on the window at (x, y) of the view (scrolled into view first): down, then over `ms`
     * of the phone's clock moves by (dx, dy), and up. The window hands the touch to the views there.
     */
    private void touch(View view, float x, float y, float dx, float dy, long ms) throws Exception {
        view.requestRectangleOnScreen(new Rect((int) x, (int) y, (int) x + 1, (int) y + 1), true);
        pass(20);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        float x0 = at[0] + x, y0 = at[1] + y;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(finger(down, MotionEvent.ACTION_DOWN, x0, y0));
        int moves = dx == 0 && dy == 0 ? 1 : 10;
        for (int i = 1; i <= moves; i++) {
            pass(ms / moves);
            if (dx != 0 || dy != 0) root.dispatchTouchEvent(finger(down, MotionEvent.ACTION_MOVE, x0 + dx * i / moves, y0 + dy * i / moves));
        }
        root.dispatchTouchEvent(finger(down, MotionEvent.ACTION_UP, x0 + dx, y0 + dy));
    }

    private static MotionEvent finger(long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        return event;
    }

    /** Lets `ms` of the phone's clock pass, drawing frames as a screen does. */
    private void pass(long ms) throws Exception {
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, ms - t)));
            frame();
        }
    }

    /**
     * Turns a wheel of the open picker (number `wheel` from 1, or with 0 the first wheel that has
     * the entry) to `entry`, a tap above or below its middle at a time, as a finger does.
     */
    public void pick(int wheel, String entry) throws Exception {
        List<NumberPicker> wheels = new ArrayList<>();
        all(windows().get(0), NumberPicker.class, wheels);
        for (int i = 0; i < wheels.size(); i++) {
            if (wheel != 0 && i != wheel - 1) continue;
            NumberPicker picker = wheels.get(i);
            String[] shown = picker.getDisplayedValues();
            int target = -1;
            for (int v = picker.getMinValue(); v <= picker.getMaxValue(); v++) {
                // An entry may carry the wheel's label after it (2025年).
                String at = shown != null ? shown[v - picker.getMinValue()] : String.valueOf(v);
                if (at.equals(entry) || at.startsWith(entry) && !Character.isDigit(at.charAt(entry.length()))) target = v;
            }
            if (target < 0) continue;
            for (int turn = 0; turn < 200 && picker.getValue() != target; turn++) {
                float y = picker.getValue() < target ? picker.getHeight() * 5 / 6f : picker.getHeight() / 6f;
                touch(picker, picker.getWidth() / 2f, y, 0, 0, 0);
                pass(400);
            }
            settle();
            return;
        }
        throw new AssertionError("no wheel with '" + entry + "': " + text());
    }

    /**
     * Picks a day (yyyy-MM-dd, or +n / -n days from today) in the open date dialog or calendar:
     * pages to its month (the dialog's arrows, a swipe on the calendar), then taps the day.
     */
    public void date(String day) throws Exception {
        Calendar date = Calendar.getInstance();
        if (day.startsWith("+") || day.startsWith("-")) {
            date.add(Calendar.DAY_OF_MONTH, Integer.parseInt(day.substring(day.startsWith("+") ? 1 : 0)));
        } else {
            date.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(day));
        }
        for (int turn = 0; turn < 1200; turn++) {
            View month = shownMonth();
            int shown = month instanceof CalendarView
                    ? (int) ReflectionHelpers.getField(month, "year") * 12 + (int) ReflectionHelpers.getField(month, "month") - 1
                    : (int) ReflectionHelpers.getField(month, "mYear") * 12 + (int) ReflectionHelpers.getField(month, "mMonth");
            int ahead = date.get(Calendar.YEAR) * 12 + date.get(Calendar.MONTH) - shown;
            if (ahead == 0) {
                // A month grid shows the days around the month too: the month's own 1-14 come
                // first in it, its own 15-31 last.
                int d = date.get(Calendar.DAY_OF_MONTH);
                List<float[]> at = drawn(month, String.valueOf(d));
                if (at.isEmpty()) throw new AssertionError("day " + d + " is not shown");
                float[] cell = at.get(d <= 14 ? 0 : at.size() - 1);
                touch(month, cell[0], cell[1], 0, 0, 0);
                settle();
                return;
            }
            if (month instanceof CalendarView) {
                touch(month, month.getWidth() / 2f, month.getHeight() / 2f, ahead > 0 ? -month.getWidth() / 3f : month.getWidth() / 3f, 0, 100);
            } else {
                click(find(ahead > 0 ? "mdtp_next_month_arrow" : "mdtp_previous_month_arrow"));
            }
            pass(500);
        }
        throw new AssertionError("the month of " + day + " is not reached");
    }

    /** The month most in view in the top window: the date dialog's or a calendar's. */
    private View shownMonth() {
        List<View> months = new ArrayList<>();
        for (View root : windows()) {
            all(root, com.wdullaer.materialdatetimepicker.date.MonthView.class, months);
            all(root, CalendarView.class, months);
            if (!months.isEmpty()) break;
        }
        View best = null;
        int area = -1;
        for (View month : months) {
            Rect seen = new Rect();
            if (month.getGlobalVisibleRect(seen) && seen.width() * seen.height() > area) {
                best = month;
                area = seen.width() * seen.height();
            }
        }
        if (best == null) throw new AssertionError("no date dialog or calendar open: " + text());
        return best;
    }

    /** Sets the open clock dial to HH:mm: the hours' and then the minutes' header, each value tapped on the dial. */
    public void time(String hhmm) throws Exception {
        String[] parts = hhmm.split(":");
        dial("mdtp_hours", Integer.parseInt(parts[0]), 30);
        dial("mdtp_minutes", Integer.parseInt(parts[1]), 6);
    }

    private void dial(String header, int value, int degrees) throws Exception {
        tap(header);
        List<com.wdullaer.materialdatetimepicker.time.RadialTextsView> faces = new ArrayList<>();
        all(windows().get(0), com.wdullaer.materialdatetimepicker.time.RadialTextsView.class, faces);
        View face = null;
        for (View f : faces) {
            if (face == null || f.getAlpha() > face.getAlpha()) face = f;
        }
        if (face == null) throw new AssertionError("no clock dial open: " + text());
        List<float[]> labels = new ArrayList<>();
        float[] point = null;
        for (Object[] label : drawnTexts(face)) {
            labels.add((float[]) label[1]);
            if (((String) label[0]).matches("\\d+") && Integer.parseInt((String) label[0]) == value) point = (float[]) label[1];
        }
        if (point != null) {
            touch(face, point[0], point[1], 0, 0, 0);
        } else {
            // Between the labels a tap snaps to a label: the finger slides along the labels' circle
            // from five back to the value's angle from the top.
            float cx = 0, cy = 0, r = 0;
            for (float[] p : labels) {
                cx += p[0] / labels.size();
                cy += p[1] / labels.size();
            }
            for (float[] p : labels) r += (float) Math.hypot(p[0] - cx, p[1] - cy) / labels.size();
            double from = Math.toRadians((value - 5) * degrees), to = Math.toRadians(value * degrees);
            float x = cx + (float) (r * Math.sin(from)), y = cy - (float) (r * Math.cos(from));
            touch(face, x, y, cx + (float) (r * Math.sin(to)) - x, cy - (float) (r * Math.cos(to)) - y, 300);
        }
        settle();
    }

    /** Where a view draws this text (the middle of it, in the view's coordinates), in drawing order. */
    private static List<float[]> drawn(View view, String text) {
        List<float[]> at = new ArrayList<>();
        for (Object[] label : drawnTexts(view)) {
            if (text.equals(label[0])) at.add((float[]) label[1]);
        }
        return at;
    }

    /** The texts a view draws with the middle of each (in the view's coordinates), as an eye reads them. */
    private static List<Object[]> drawnTexts(View view) {
        final List<Object[]> found = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                note(text, x, y, paint);
                super.drawText(text, x, y, paint);
            }

            @Override
            public void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
                note(new String(text, index, count), x, y, paint);
                super.drawText(text, index, count, x, y, paint);
            }

            @Override
            public void drawText(String text, int start, int end, float x, float y, Paint paint) {
                note(text.substring(start, end), x, y, paint);
                super.drawText(text, start, end, x, y, paint);
            }

            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                note(text.subSequence(start, end).toString(), x, y, paint);
                super.drawText(text, start, end, x, y, paint);
            }

            private void note(String text, float x, float y, Paint paint) {
                float width = paint.measureText(text);
                if (paint.getTextAlign() == Paint.Align.LEFT) x += width / 2;
                if (paint.getTextAlign() == Paint.Align.RIGHT) x -= width / 2;
                Rect bounds = new Rect();
                paint.getTextBounds(text, 0, text.length(), bounds);
                float[] at = {x, y + bounds.exactCenterY()};
                Matrix matrix = new Matrix();
                getMatrix(matrix);
                matrix.mapPoints(at);
                found.add(new Object[]{text, at});
            }
        };
        view.draw(canvas);
        return found;
    }

    /** Holds a code in front of the camera: the next scan screen reads it. */
    public void scan(String code) {
        CaptureActivity.codeInView = code;
    }

    /** Presses and releases the handheld's scan key (the reader's F4 key, sent as a broadcast), as a finger does. */
    public void key() throws Exception {
        for (boolean down : new boolean[]{true, false}) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.rfid.FUN_KEY")
                    .putExtra("keyCode", android.view.KeyEvent.KEYCODE_F4).putExtra("keydown", down));
        }
        settle();
    }

    /** Holds the reader to an RFID tag (in place of the one before), with the text of its user bank. */
    public void tag(String epc, String userBank) {
        UHFRManager.tagsInField.clear();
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

    /** The back key: it goes to the top window, so a dialog or popup closes first. */
    public void back() throws Exception {
        View window = windows().get(0);
        if (window == top().getWindow().getDecorView()) {
            top().onBackPressed();
        } else {
            for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                window.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, KeyEvent.KEYCODE_BACK, 0));
            }
        }
        settle();
    }

    /** The microphone hears a tone of this pitch (0: silence), 8000 samples a second. */
    public void sound(int hertz) {
        short[] samples = new short[hertz > 0 ? 8000 : 0];
        for (int i = 0; i < samples.length; i++) samples[i] = (short) (8000 * Math.sin(2 * Math.PI * hertz * i / 8000));
        VoiceRecorderView.microphone = hertz > 0 ? samples : null;
    }

    /** The intents the phone handled outside the app since the last call, one a line: action, data, type. */
    public String outsideSinceLast() {
        StringBuilder out = new StringBuilder();
        for (; outsideShown < outside.size(); outsideShown++) {
            Intent intent = outside.get(outsideShown);
            if (Intent.ACTION_CHOOSER.equals(intent.getAction()) && intent.getParcelableExtra(Intent.EXTRA_INTENT) != null) {
                intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            out.append("outside: ").append(intent.getAction());
            if (intent.getData() != null) out.append(' ').append(intent.getData());
            if (intent.getType() != null) out.append(' ').append(intent.getType());
            out.append('\n');
        }
        return out.toString();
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
        if (view instanceof NumberPicker) {
            NumberPicker wheel = (NumberPicker) view;
            String[] shown = wheel.getDisplayedValues();
            out.append("wheel: ").append(shown != null ? shown[wheel.getValue() - wheel.getMinValue()] : String.valueOf(wheel.getValue())).append('\n');
            return;
        }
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
