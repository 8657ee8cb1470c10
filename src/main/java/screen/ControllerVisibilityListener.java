package screen;

import com.google.android.exoplayer2.ui.PlayerControlView;

/** The player screen draws its own controls, so the built-in controller's visibility needs no follow-up. */
public final class ControllerVisibilityListener implements PlayerControlView.VisibilityListener {
    /**
     * Visibility changes are ignored; nothing is shown or hidden with them.
     */
    @Override
    public void onVisibilityChange(int visibility) {
    }
}
