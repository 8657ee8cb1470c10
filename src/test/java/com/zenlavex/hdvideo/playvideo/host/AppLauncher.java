/*
 * Drives the app under Robolectric as a device would. launch() installs the host media provider
 * and decoders, starts the config server and launches the LAUNCHER activity, then alternates taps
 * with settle(). settle() advances the main looper in 10 ms steps and regularly calls follow().
 * follow() turns started intents into real activities and services, answers permission requests
 * and tears down finished screens. The activity stack, the printed and tapped flags and stopped
 * are shared by these methods. Once stopped is set, no further taps run and settle() does no more
 * work.
 */
package com.zenlavex.hdvideo.playvideo.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The start command: Robolectric as the Android host. It starts the manifest's LAUNCHER activity,
 * then each activity or service the app asks for, answers permission requests as a user tapping
 * "Allow", prints each screen and writes a PNG of it to target/screens. Taps come from
 * -Dtaps=a,b,list:row (view id names; a list's id name and a row).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppLauncher.AffinityShadow.class)
public class AppLauncher {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Activity controllers with the current top screen at the head; start() pushes and follow()
     * pops finished ones.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Services built so far; its size supplies the next startId.
     */
    private final List<Service> services = new ArrayList<>();
    private final File screens = new File("target/screens");
    /**
     * Counts pictures written, giving each file a rising two-digit prefix.
     */
    private int shots;
    /**
     * The last permission request answered, compared by identity, so a request that
     * getLastRequestedPermission still reports is not answered twice.
     */
    private Object answered;
    /**
     * True once the current top screen has been printed; cleared whenever the stack changes or a
     * tap happens.
     */
    private boolean printed;
    /**
     * True after a tap on the current screen; follow() then skips printing the old screen before
     * starting one the tap launched.
     */
    private boolean tapped;
    /**
     * Set when a class can't load, a view or row is missing, or no screen is left; it ends
     * settle() and skips the remaining taps.
     */
    private boolean stopped;

    @Test
    public void launch() throws Exception {
        // The media provider and decoders go in before any activity starts, so the first queries
        // and players find them.
        HostMediaStore.install(HostMediaStore.SAMPLES);
        Decoders.register();
        screens.mkdirs();
        ConfigServer config = ConfigServer.start(ConfigServer.DEFAULT_FOLDER);
        // commit() writes synchronously, so the URL is stored before the first activity is
        // created.
        app.getSharedPreferences("appname_prefs", 0).edit().putString("key_config_base_url", config.baseUrl()).commit();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Only the first match is used; a manifest with no LAUNCHER activity makes get(0) throw
        // IndexOutOfBoundsException.
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app, launchers.get(0).activityInfo.name);
        start(main);
        settle();
        // With no property the string is empty and split yields one blank entry, which the loop
        // skips; e.g. -Dtaps=play,videos:2 taps view play, then row 2 of list videos.
        String taps = System.getProperty("taps", "");
        for (String tap : taps.split(",")) {
            if (stopped || tap.isBlank()) {
                continue;
            }
            System.out.println("== tap " + tap);
            tap(tap.trim());
            settle();
        }
    }

    /** Runs the main looper on Robolectric's clock and follows whatever the app started. */
    private void settle() throws Exception {
        // At most 400 steps of 10 ms, about 4 s of looper time, unless follow() reports a change
        // and resets the count.
        for (int step = 0; step < 400 && !stopped; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // Gives threads outside the main looper a moment of real time between looper steps.
            Thread.sleep(1);
            // Every 20th step (200 ms of looper time) the app's requests are followed; after a
            // change the count restarts, so the new screen gets its own full window.
            if (step % 20 == 19 && follow()) {
                step = 0;
            }
            // A screen is shown once it has had half a second to itself.
            if (step == 50 && !printed) {
                print();
            }
        }
        // When the steps run out, requests made in the last few steps are still followed, and the
        // screen is printed if nothing printed it yet.
        if (!stopped) {
            follow();
            if (!printed) {
                print();
            }
        }
    }

    /** Starts what was asked for, answers permission requests, finishes what finished. */
    private boolean follow() throws Exception {
        boolean changed = false;
        Intent intent;
        // Implicit intents and intents for other packages are only logged; the host runs just the
        // app's own components.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() == null
                    || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("-- the app asked the system for: " + intent);
                continue;
            }
            // A screen that launched the next one within its first half second, and not because of
            // a tap, is still printed once before it is covered.
            if (!printed && !tapped) {
                print();
            }
            start(intent);
            changed = true;
        }
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // A service that can't be loaded ends following here; load() has already set stopped.
            Class<?> type = load(intent.getComponent().getClassName());
            if (type == null) {
                return changed;
            }
            System.out.println("-- service started: " + type.getSimpleName());
            Service service = Robolectric.buildService(type.asSubclass(Service.class), intent)
                    .create().startCommand(0, services.size() + 1).get();
            services.add(service);
            changed = true;
        }
        ActivityController<? extends Activity> top = stack.peek();
        if (top != null) {
            ShadowActivity shadow = shadowOf(top.get());
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            // Each new request is answered once; the same object comes back on later calls until
            // the app asks again.
            if (request != null && request != answered) {
                answered = request;
                System.out.println("-- permission asked, user taps Allow: " + String.join(", ", request.requestedPermissions));
                // The system's permission dialog covers the screen: it pauses, then resumes after the answer.
                top.pause();
                shadowOf(app).grantPermissions(request.requestedPermissions);
                // Zeros equal PackageManager.PERMISSION_GRANTED, so every requested permission
                // reads as granted.
                int[] granted = new int[request.requestedPermissions.length];
                top.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                top.resume();
                changed = true;
            }
            if (top.get().isFinishing()) {
                System.out.println("-- finished: " + top.get().getClass().getSimpleName());
                // A finished screen runs the rest of its lifecycle before it leaves the stack.
                stack.pop().pause().stop().destroy();
                printed = false;
                // finishAffinity ends every screen below the caller too, as on a device.
                while (AffinityShadow.called && !stack.isEmpty()) {
                    System.out.println("-- finished: " + stack.peek().get().getClass().getSimpleName());
                    // Screens below were already stopped by start(), so destroy is all they still
                    // need.
                    stack.pop().destroy();
                }
                // Reset so the next plain finish() closes only its own screen.
                AffinityShadow.called = false;
                if (stack.isEmpty()) {
                    System.out.println("-- the app has no screen left");
                    stopped = true;
                } else {
                    // The screen below comes back: restart takes it from stopped to started, and
                    // resume brings it to the front.
                    stack.peek().restart().resume();
                }
                changed = true;
            }
        }
        return changed;
    }

    private void start(Intent intent) throws Exception {
        // A class that fails to load leaves the stack as it is; load() has already set stopped.
        Class<?> type = load(intent.getComponent().getClassName());
        if (type == null) {
            return;
        }
        ActivityController<? extends Activity> previous = stack.peek();
        // The old screen pauses before the new one is created and resumed, and stops only after
        // the new one is visible, in the order a device uses.
        if (previous != null && !previous.get().isFinishing()) {
            previous.pause();
        }
        ActivityController<? extends Activity> next =
                Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup();
        if (previous != null) {
            // An activity that called finish() while launching the next one is dropped from the
            // stack instead of staying below it.
            if (previous.get().isFinishing()) {
                stack.remove(previous);
                previous.stop().destroy();
            } else {
                previous.stop();
            }
        }
        stack.push(next);
        printed = false;
        tapped = false;
    }

    /**
     * Returns null and sets stopped when the class is missing or fails to link.
     */
    private Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException | LinkageError e) {
            System.out.println("!! could not start " + name + ": " + e);
            stopped = true;
            return null;
        }
    }

    private void tap(String tap) {
        Activity activity = stack.peek().get();
        String[] parts = tap.split(":");
        // getIdentifier returns 0 for an unknown name, which counts as no view.
        int id = activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog takes the tap instead of the activity under it.
        View root = dialog != null && dialog.isShowing()
                ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        View view = id == 0 ? null : root.findViewById(id);
        if (view == null) {
            System.out.println("!! no view " + parts[0] + " on " + activity.getClass().getSimpleName());
            stopped = true;
            return;
        }
        if (parts.length > 1) {
            // The name before ':' must be a RecyclerView; the number after it is an adapter
            // position.
            RecyclerView list = (RecyclerView) view;
            // Null when that position has no bound view holder, e.g. a row outside the visible
            // area.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(Integer.parseInt(parts[1]));
            if (row == null) {
                System.out.println("!! no row " + parts[1] + " in " + parts[0]);
                stopped = true;
                return;
            }
            // A finger taps the row's centre: whichever view of the row handles clicks gets it.
            int[] at = new int[2];
            row.itemView.getLocationInWindow(at);
            // Example: a row at (0, 300) measuring 720 by 160 pixels is tapped at (360, 380).
            float x = at[0] + row.itemView.getWidth() / 2f;
            float y = at[1] + row.itemView.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            // A down and an up 50 ms later at the same point form a click, dispatched from the
            // root so normal touch handling picks the target.
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        } else {
            view.performClick();
        }
        // The tapped screen is printed again on the next settle().
        printed = false;
        tapped = true;
    }

    /** Robolectric marks only the caller of finishAffinity as finishing; this tells the launcher it was called. */
    @Implements(Activity.class)
    public static class AffinityShadow extends ShadowActivity {
        /**
         * Static so the shadow instance and the launcher share it; follow() reads it and resets
         * it.
         */
        static boolean called;

        @Implementation
        protected void finishAffinity() {
            called = true;
            // The superclass still marks the caller as finishing.
            super.finishAffinity();
        }
    }

    /** Prints the top screen (and a dialog over it) and writes its picture. */
    private void print() throws Exception {
        // After the last screen closes there is nothing to print.
        if (stack.isEmpty()) {
            return;
        }
        printed = true;
        Activity activity = stack.peek().get();
        String name = activity.getClass().getSimpleName();
        System.out.println("== screen " + name + ": " + texts(activity.getWindow().getDecorView(), new ArrayList<>()));
        shoot(activity.getWindow().getDecorView(), name);
        // Only the most recent dialog is checked, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog over " + name + ": " + texts(dialog.getWindow().getDecorView(), new ArrayList<>()));
            shoot(dialog.getWindow().getDecorView(), name + "-dialog");
        }
    }

    /**
     * Collects the non-empty text of visible views depth-first in child order, appending to out
     * and returning it; a hidden or gone view drops its whole subtree.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // A PlayerView with a player adds a line giving play state, position and duration in
        // milliseconds.
        if (view instanceof PlayerView && ((PlayerView) view).getPlayer() != null) {
            Player player = ((PlayerView) view).getPlayer();
            out.add("(video " + (player.isPlaying() ? "playing" : "not playing") + " at "
                    + player.getCurrentPosition() + " of " + player.getDuration() + " ms)");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
        return out;
    }

    private void shoot(View root, String name) throws Exception {
        // A window not yet laid out has zero size and can't back a bitmap, so no picture is
        // written.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Example: the third picture, of screen MainActivity, is written as 03-MainActivity.png.
        File file = new File(screens, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file.getPath());
    }
}
