/*
 * Applies a 0–100 brightness seek bar to the player's window as a screen brightness of 0.0–1.0,
 * shows the number beside it, and saves the applied value under "bright_exo" in the
 * "appname_prefs" preferences; starting and stopping a touch need no handling.
 */
package app.player.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenlavex.hdvideo.playvideo.ActivityScreenExoPlayer;

import app.appevents.EventLogger;

public final class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityScreenExoPlayer player;
    public final TextView brightnessText;

    public BrightnessSeekListener(ActivityScreenExoPlayer player, TextView brightnessText) {
        this.player = player;
        this.brightnessText = brightnessText;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean isTouch) {
        // Progress is read as a percentage, e.g. 75 becomes 0.75; the window takes the change only
        // once the edited params are set back on it, and the saved float is read from those params
        // afterwards.
        player.windowParams.screenBrightness = progress / 100f;
        player.getWindow().setAttributes(player.windowParams);
        seekBar.setProgress(progress);
        brightnessText.setText(Integer.toString(progress));
        new EventLogger(player);
        float brightExo = player.windowParams.screenBrightness;
        SharedPreferences sharedPref = EventLogger.appContext.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putFloat("bright_exo", brightExo);
        editor.apply();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
