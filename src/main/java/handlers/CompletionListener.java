package handlers;

import android.content.Context;
import android.media.MediaPlayer;

import com.zenlavex.hdvideo.playvideo.services.PlayerBackgroundSoundService;

/** When the background track ends, the service moves on to the next one in its list. */
public class CompletionListener implements MediaPlayer.OnCompletionListener {
    private final Context context;

    /**
     * context is only passed through to the service on completion.
     */
    public CompletionListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Runs on every completion, so the list advances with no user action.
        PlayerBackgroundSoundService.playNext(context);
    }
}
