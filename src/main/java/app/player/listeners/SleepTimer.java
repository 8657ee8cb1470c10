/*
 * Counts down a timer period in one-second ticks, showing the time left in the player's timer
 * layout with the timer-off button hidden. When it finishes, it shows the button again, resets the
 * text to "0:0" and hides the layout. Both callbacks branch on mode, but every branch, the default
 * included, runs the same statements.
 */
package app.player.listeners;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.zenlavex.hdvideo.playvideo.ActivityScreenExoPlayer;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class SleepTimer extends CountDownTimer {
    public final ActivityScreenExoPlayer player;

    /**
     * Picks the switch branch in onTick and onFinish; values other than 0 to 3 fall to the default
     * branch.
     */
    public final int mode;

    public SleepTimer(ActivityScreenExoPlayer player, long millisInFuture, int mode) {
        // millisInFuture is the whole countdown in milliseconds, and 1,000 ms is the interval at
        // which CountDownTimer calls onTick.
        super(millisInFuture, 1000);
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (mode) {
            case 0 -> {
                // The "00" pattern pads each unit to two digits, e.g. 5 becomes "05".
                NumberFormat twoDigits = new DecimalFormat("00");
                // Each unit is the remaining time divided down and taken modulo the next larger
                // unit, e.g. 3,725,000 ms gives 1 h, 2 min and 5 s, shown as 01:02:05, while
                // 125,000 ms gives 0 h and shows only 02:05; hours wrap at 24, so 90,000,000 ms
                // shows 01:00:00.
                long hour = millisUntilFinished / 3600000 % 24;
                long min = millisUntilFinished / 60000 % 60;
                long sec = millisUntilFinished / 1000 % 60;
                // Visibility is set again on every tick, so the layout is showing from the first
                // tick on.
                player.timerLayout.setVisibility(View.VISIBLE);
                player.timerOffButton.setVisibility(View.GONE);
                player.timerText.setText((hour == 0 ? "" : twoDigits.format(hour) + ":") + twoDigits.format(min) + ":" + twoDigits.format(sec));
            }
            // Same formatting and visibility as mode 0.
            case 1 -> {
                NumberFormat twoDigits = new DecimalFormat("00");
                long hour1 = millisUntilFinished / 3600000 % 24;
                long min1 = millisUntilFinished / 60000 % 60;
                long sec1 = millisUntilFinished / 1000 % 60;
                player.timerLayout.setVisibility(View.VISIBLE);
                player.timerOffButton.setVisibility(View.GONE);
                player.timerText.setText((hour1 == 0 ? "" : twoDigits.format(hour1) + ":") + twoDigits.format(min1) + ":" + twoDigits.format(sec1));
            }
            // Same formatting and visibility as mode 0.
            case 2 -> {
                NumberFormat twoDigits = new DecimalFormat("00");
                long hour2 = millisUntilFinished / 3600000 % 24;
                long min2 = millisUntilFinished / 60000 % 60;
                long sec2 = millisUntilFinished / 1000 % 60;
                player.timerLayout.setVisibility(View.VISIBLE);
                player.timerOffButton.setVisibility(View.GONE);
                player.timerText.setText((hour2 == 0 ? "" : twoDigits.format(hour2) + ":") + twoDigits.format(min2) + ":" + twoDigits.format(sec2));
            }
            // Same formatting and visibility as mode 0.
            case 3 -> {
                NumberFormat twoDigits = new DecimalFormat("00");
                long hour3 = millisUntilFinished / 3600000 % 24;
                long min3 = millisUntilFinished / 60000 % 60;
                long sec3 = millisUntilFinished / 1000 % 60;
                player.timerLayout.setVisibility(View.VISIBLE);
                player.timerOffButton.setVisibility(View.GONE);
                player.timerText.setText((hour3 == 0 ? "" : twoDigits.format(hour3) + ":") + twoDigits.format(min3) + ":" + twoDigits.format(sec3));
            }
            // Any other mode value formats and shows the time the same way.
            default -> {
                NumberFormat twoDigits = new DecimalFormat("00");
                long hour4 = millisUntilFinished / 3600000 % 24;
                long min4 = millisUntilFinished / 60000 % 60;
                long sec4 = millisUntilFinished / 1000 % 60;
                player.timerLayout.setVisibility(View.VISIBLE);
                player.timerOffButton.setVisibility(View.GONE);
                player.timerText.setText((hour4 == 0 ? "" : twoDigits.format(hour4) + ":") + twoDigits.format(min4) + ":" + twoDigits.format(sec4));
            }
        }
    }

    /**
     * When the countdown ends, the layout is hidden with its text reset to "0:0" and the off
     * button shown again; each mode branch below does exactly this.
     */
    @Override
    public final void onFinish() {
        switch (mode) {
            case 0 -> {
                player.timerOffButton.setVisibility(View.VISIBLE);
                player.timerText.setText("0:0");
                player.timerLayout.setVisibility(View.GONE);
            }
            case 1 -> {
                player.timerOffButton.setVisibility(View.VISIBLE);
                player.timerText.setText("0:0");
                player.timerLayout.setVisibility(View.GONE);
            }
            case 2 -> {
                player.timerOffButton.setVisibility(View.VISIBLE);
                player.timerText.setText("0:0");
                player.timerLayout.setVisibility(View.GONE);
            }
            case 3 -> {
                player.timerOffButton.setVisibility(View.VISIBLE);
                player.timerText.setText("0:0");
                player.timerLayout.setVisibility(View.GONE);
            }
            default -> {
                player.timerOffButton.setVisibility(View.VISIBLE);
                player.timerText.setText("0:0");
                player.timerLayout.setVisibility(View.GONE);
            }
        }
    }
}
