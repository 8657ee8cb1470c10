/*
 * Checks that the running application is MyApplication, and tests StatusBarActivity's bar colours
 * and its colour-lightness check through PlainScreen, an empty subclass.
 */
package com.zenlavex.hdvideo.playvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.player.listeners.StatusBarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseScreenTest {

    /**
     * Adds nothing, so the tests see StatusBarActivity's own behaviour. It is public and static so
     * Robolectric can build it.
     */
    public static class PlainScreen extends StatusBarActivity {
    }

    @Test
    public void applicationIsTheAppsOwn() {
        assertEquals(MyApplication.class, RuntimeEnvironment.getApplication().getClass());
    }

    @Test
    public void barsStartOpaqueAndTurnTransparentWithDarkStatusIcons() {
        PlainScreen screen = Robolectric.buildActivity(PlainScreen.class).setup().get();
        View decor = screen.getWindow().getDecorView();
        // Before applyTransparentBars, the status bar is opaque black and the light-status-icon
        // flag is clear.
        assertEquals(0xFF000000, screen.getWindow().getStatusBarColor());
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Afterwards the status bar is fully transparent (colour 0), status icons are dark, and
        // the light navigation-bar flag stays clear.
        screen.applyTransparentBars();
        assertEquals(0, screen.getWindow().getStatusBarColor());
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    @Test
    public void lightnessFollowsLuma() {
        assertTrue(StatusBarActivity.isLightColor(0xFFFFFFFF));
        // Mid grey 0x80 already counts as light.
        assertTrue(StatusBarActivity.isLightColor(0xFF808080));
        assertFalse(StatusBarActivity.isLightColor(0xFF000000));
        // Pure blue is dark even though one channel is at full value, so lightness cannot be the
        // largest channel.
        assertFalse(StatusBarActivity.isLightColor(0xFF0000FF));
    }
}
