/*
 * Base activity that styles the system bars. Opaque black bars are applied on creation, and
 * transparent edge-to-edge bars are available on request. Both styles clear the translucent status
 * flag and set the bar colour. Then the light-icon flags of each bar are chosen by measuring how
 * bright a given colour is.
 */
package app.player.listeners;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import base.BasePlayerActivity;

import com.videotool.allvideoplayer.hdvideoplayer.R;

import res.ColorLoader;
import res.ResourceCache;

public abstract class StatusBarActivity extends BasePlayerActivity {

    /**
     * Lets content draw under a transparent status bar. A white reference colour makes the status
     * bar icons dark, and a black one makes the navigation bar icons light.
     */
    public final void applyTransparentBars() {
        // This call replaces all visibility flags. It must run before the helpers below, which
        // read and modify the flags and so keep these layout flags.
        getWindow().getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        // The translucent flag would override setStatusBarColor, so it is cleared first.
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(attrs);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        ThreadLocal typedValueCache = ResourceCache.threadValues;
        setLightNavigationBar(this, ColorLoader.getColor(getResources(), R.color.black, null));
        setLightStatusBar(this, ColorLoader.getColor(getResources(), R.color.white, null));
    }

    /**
     * Both bars use black as the reference, so both light-icon flags are cleared and the icons
     * stay light on the black status bar.
     */
    public final void applyOpaqueBars() {

        Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(attrs);
        getWindow().setStatusBarColor(Color.BLACK);

        ThreadLocal typedValueCache = ResourceCache.threadValues;
        setLightNavigationBar(this, ColorLoader.getColor(getResources(), R.color.black, null));
        setLightStatusBar(this, ColorLoader.getColor(getResources(), R.color.black, null));
    }

    /**
     * On API 26 and later, sets or clears the light navigation bar flag by the colour's
     * brightness. On older versions the flags are left untouched.
     */
    public static void setLightNavigationBar(android.app.Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.view.View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (isLightColor(color)) {
                flags |= android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                flags &= ~android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /**
     * This works the same way for the status bar flag and is also limited to API 26 and later.
     */
    public static void setLightStatusBar(android.app.Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.view.View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (isLightColor(color)) {
                flags |= android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }


    /**
     * Darkness is one minus weighted luma over 255. Example: white gives 0, which is light. Black
     * gives 1, which is dark. Gray 128,128,128 gives 127/255, about 0.498, which is still light.
     */
    public static boolean isLightColor(int color) {
        double darkness = 1 - (0.114 * Color.blue(color) +
                (0.587 * Color.green(color) +
                0.299 * Color.red(color))) / 255;
        return darkness < 0.5; // returns true if light
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass starts with opaque black bars and can switch to applyTransparentBars
        // afterwards.
        applyOpaqueBars();
    } 

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
