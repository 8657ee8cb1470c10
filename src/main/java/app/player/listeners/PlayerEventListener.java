package app.player.listeners;

import com.zenlavex.hdvideo.playvideo.ActivityScreenExoPlayer;

import i6.t_2;
import i6.x_2;

import java.util.List;

import m6.a0_2;

import app.appevents.EventLogger;
import t4.b2;
import t4.c2_2;
import t4.d2_2;
import t4.e2_2;
import t4.g1_2;
import t4.i1_2;
import t4.v2_2;
import t4.z1_2;

/**
 * Only G and e change anything. Every other callback here does nothing.
 */
public final class PlayerEventListener implements d2_2 {
    public final ActivityScreenExoPlayer player;

    public PlayerEventListener(ActivityScreenExoPlayer player) {
        this.player = player;
    }


    @Override
    public final void H(final b2 mediaMetadata) {
    }

    @Override
    public final void D(final x_2 videoSize) {
    }

    @Override
    public final void S(final boolean isPlaying) {
    }

    @Override
    public final void J(final boolean shuffleModeEnabled) {
    }

    @Override
    public final void u(final boolean isLoading) {
    }

    @Override
    public final void v() {
    }

    @Override
    public final void w(final boolean playWhenReady) {
    }

    @Override
    public final void G(final int state) {
        // 4: playback ended
        if (state == 4) {
            // Auto-advance applies only when the intent carries neither "fromVdoWa" nor "fromVdo"
            // and the "auto_next_video" preference is true.
            if (!player.getIntent().hasExtra("fromVdoWa") && !player.getIntent().hasExtra("fromVdo")) {
                new EventLogger(player);
                if (EventLogger.appContext.getSharedPreferences("appname_prefs", 0).getBoolean("auto_next_video", false)) {
                    // The return keeps the activity open for the next item instead of releasing
                    // the player and finishing.
                    player.playNext();
                    return;
                }
            }
            // The player is released before the activity finishes.
            ActivityScreenExoPlayer.releasePlayer();
            player.finish();
        }
    }

    @Override
    public final void r(final int mode) {
    }

    @Override
    public final void a(final int playbackState) {
    }

    @Override
    public final void y(final int reason, final e2_2 oldPosition, final e2_2 newPosition) {
    }

    @Override
    public final void e(final v2_2 error) {
        // Without mapped track info no toast is shown.
        t_2 mappedTrackInfo = player.trackSelector.c;
        if (mappedTrackInfo != null) {
            // When a(2) returns 1 the video-track toast is shown, and when a(1) returns 1 the
            // audio one is shown. Both can appear, and each is posted to the UI thread.
            if (mappedTrackInfo.a(2) == 1) {
                player.runOnUiThread(new UnsupportedTrackToast(this, 0));
            }
            if (mappedTrackInfo.a(1) == 1) {
                player.runOnUiThread(new UnsupportedTrackToast(this, 1));
            }
        }
    }

    @Override
    public final void b(final t4.q_2 error) {
    }

    @Override
    public final void E(final t4.q_2 error) {
    }

    @Override
    public final void K(final int width, final int height) {
    }

    @Override
    public final void A(final int videoScalingMode, final boolean scaleX) {
    }

    @Override
    public final void O(final a0_2 metadata) {
    }

    @Override
    public final void F(t4.p_2 error) {
    }

    @Override
    public final void C(float audioVolume) {

    }

    @Override
    public final void q() {

    }

    @Override
    public final void N(final y5.c_2 cueGroup) {
    }

    @Override
    public final void P(final m5.b_2 metadata) {
    }

    @Override
    public final void x(final List cueGroup) {
    }

    @Override
    public final void M(final z1_2 playbackParameters) {
    }

    @Override
    public final void d(final int repeatMode) {
    }

    @Override
    public final void h(final g1_2 mediaItem, final int reason) {
    }

    @Override
    public final void B(final c2_2 error) {
    }

    @Override
    public final void L() {
    }

    @Override
    public final void z(final int reason, final boolean playWhenReady) {
    }

    @Override
    public final void s(final i1_2 tracks) {
    }

}
