/*
 * Plain holder that stores the given views in final fields, with no lookup or null checks.
 * Whatever the caller passes, including null, is what the player code later reads.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;

/** View binding of layout view_screen_exo_player: the root and the six views the player uses. */
public final class ScreenExoPlayerBinding {
    public final RelativeLayout root;
    public final LinearLayout brightnessLayout;
    public final SeekBar brightnessSeekBar;
    public final TextView overlayText;
    public final PlayerView playerView;
    public final LinearLayout volumeLayout;
    public final SeekBar volumeSeekBar;

    /**
     * Two layouts and two seek bars share types, so swapping them in the call still compiles but
     * binds the wrong views. Keep the order: brightness pair, text, player, volume pair.
     */
    public ScreenExoPlayerBinding(RelativeLayout root, LinearLayout brightnessLayout, SeekBar brightnessSeekBar, TextView overlayText,
            PlayerView playerView, LinearLayout volumeLayout, SeekBar volumeSeekBar) {
        this.root = root;
        this.brightnessLayout = brightnessLayout;
        this.brightnessSeekBar = brightnessSeekBar;
        this.overlayText = overlayText;
        this.playerView = playerView;
        this.volumeLayout = volumeLayout;
        this.volumeSeekBar = volumeSeekBar;
    }
}
