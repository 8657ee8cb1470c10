package click;

import android.view.View;

import com.zenlavex.hdvideo.playvideo.ActivityScreenExoPlayer;

/** Click handlers by kind; 12: a click on the player view shows or hides the player's controls. */
public final class PlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PlayerClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // target must be an ActivityScreenExoPlayer whatever kind is, or this cast throws
        // ClassCastException.
        ActivityScreenExoPlayer player = (ActivityScreenExoPlayer) target;
        // The toggle reads topLayout's visibility, so that view must reflect whether the controls
        // are shown.
        if (player.topLayout.getVisibility() == View.VISIBLE) {
            player.hideControls();
        } else {
            player.showControls();
        }
    }
}
