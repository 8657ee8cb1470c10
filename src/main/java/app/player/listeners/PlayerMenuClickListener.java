/*
 * Dispatches taps from the player's menus by option number. 0 closes the timer dialog, 1 to 6
 * clear or set the sleep timer, 7 to 10, 12 and 13 close playlist or more dialogs, 11 builds a
 * video info dialog, 14 starts the mini player or asks for overlay permission, 15 and 16 open the
 * brightness and timer dialogs, and any other number shares the current video. The timer options
 * keep three things in step: the activity's CountDownTimer, CustomService.timerMillis, and an
 * AlarmManager alarm to CustomBroadcastReceiver under request code 234324243.
 */
package app.player.listeners;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlavex.hdvideo.playvideo.ActivityScreenExoPlayer;
import com.zenlavex.hdvideo.playvideo.services.CustomBroadcastReceiver;
import com.zenlavex.hdvideo.playvideo.services.CustomService;
import com.videotool.allvideoplayer.hdvideoplayer.R;

import app.appevents.EventLogger;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public final class PlayerMenuClickListener implements View.OnClickListener {
  /**
   * Fixed at construction, this picks the switch branch in onClick. Values with no case of their
   * own, such as 17 or -1, fall through to the share branch.
   */
  public final int option;
  public final ActivityScreenExoPlayer player;

  public PlayerMenuClickListener(ActivityScreenExoPlayer activityScreenExoPlayer, int option) {
    this.option = option;
    this.player = activityScreenExoPlayer;
  }

  @Override
  public final void onClick(View view) {
    int i = option;
    ActivityScreenExoPlayer activityScreenExoPlayer = this.player;
    switch (i) {
      case 0:
        activityScreenExoPlayer.timerDialog.dismiss();
        return;

      case 1:
        new EventLogger(activityScreenExoPlayer);
        // Stores 0 under "video_timer" for the timer being off. Options 2 to 5 store the minutes
        // they set, and option 6 stores 1.
        EventLogger.setPreferenceInt(0, "video_timer");
        activityScreenExoPlayer.highlightTimer();
        // Any running countdown is cancelled first, so an earlier timer does not keep running
        // alongside the new state.
        CountDownTimer countDownTimer = activityScreenExoPlayer.sleepTimer;

        if (countDownTimer != null) {
          countDownTimer.cancel();
        }

        activityScreenExoPlayer.timerOffButton.setVisibility(View.VISIBLE);
        activityScreenExoPlayer.timerText.setText("0:0");
        activityScreenExoPlayer.timerLayout.setVisibility(View.GONE);
        activityScreenExoPlayer.timerMinutes = 0;
        CustomService.timerMillis = 0;
        // The PendingIntent is rebuilt with the same receiver class and request code 234324243 as
        // in the set branches. It therefore matches the alarm they scheduled, and cancel removes
        // that alarm.
        Intent offIntent = new Intent(activityScreenExoPlayer.getApplicationContext(), CustomBroadcastReceiver.class);
        ((AlarmManager) activityScreenExoPlayer.getApplicationContext().getSystemService(Context.ALARM_SERVICE)).cancel(PendingIntent.getBroadcast(activityScreenExoPlayer.getApplicationContext(), 234324243, offIntent, PendingIntent.FLAG_IMMUTABLE));
        // timerMinutes was just set to 0, so the toast reports a 0-minute timer.
        Toast.makeText(activityScreenExoPlayer.getApplicationContext(),
                activityScreenExoPlayer.getApplicationContext().getResources().getString(R.string.sleep_timer_set, activityScreenExoPlayer.timerMinutes), Toast.LENGTH_SHORT).show();
        activityScreenExoPlayer.timerDialog.dismiss();
        return;

      case 2:
        new EventLogger(activityScreenExoPlayer);
        EventLogger.setPreferenceInt(15, "video_timer");
        activityScreenExoPlayer.highlightTimer();
        CountDownTimer countDownTimer2 = activityScreenExoPlayer.sleepTimer;

        if (countDownTimer2 != null) {
          countDownTimer2.cancel();
        }

        activityScreenExoPlayer.timerMinutes = 15;
        // The countdown length is minutes * 60 * 1000 as a long, so 15 minutes gives 900,000 ms.
        // The last SleepTimer argument differs per branch, from 0 here up to 4 for the custom
        // option.
        CountDownTimer countDownTimer3 = new SleepTimer(activityScreenExoPlayer, (activityScreenExoPlayer.timerMinutes + 0) * 60 * 1000L, 0);
        activityScreenExoPlayer.sleepTimer = countDownTimer3;
        countDownTimer3.start();
        // This is computed in int arithmetic and also times the alarm below. 15 * 60 * 1000 =
        // 900,000.
        CustomService.timerMillis = activityScreenExoPlayer.timerMinutes * 60 * 1000;
        Intent intent = new Intent(activityScreenExoPlayer.getApplicationContext(), CustomBroadcastReceiver.class);
        PendingIntent broadcast = PendingIntent.getBroadcast(activityScreenExoPlayer.getApplicationContext(), 234324243, intent, PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) activityScreenExoPlayer.getApplicationContext().getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + CustomService.timerMillis, broadcast);
        Toast.makeText(activityScreenExoPlayer.getApplicationContext(),
                activityScreenExoPlayer.getApplicationContext().getResources().getString(R.string.sleep_timer_set, activityScreenExoPlayer.timerMinutes), Toast.LENGTH_SHORT).show();
        activityScreenExoPlayer.timerDialog.dismiss();
        return;

      case 3:
        new EventLogger(activityScreenExoPlayer);
        EventLogger.setPreferenceInt(30, "video_timer");
        activityScreenExoPlayer.highlightTimer();
        CountDownTimer countDownTimer4 = activityScreenExoPlayer.sleepTimer;

        if (countDownTimer4 != null) {
          countDownTimer4.cancel();
        }

        activityScreenExoPlayer.timerMinutes = 30;
        // Same sequence as option 2, with 30 minutes giving 1,800,000 ms.
        CountDownTimer countDownTimer5 = new SleepTimer(activityScreenExoPlayer, (activityScreenExoPlayer.timerMinutes + 0) * 60 * 1000L, 1);
        activityScreenExoPlayer.sleepTimer = countDownTimer5;
        countDownTimer5.start();
        CustomService.timerMillis = activityScreenExoPlayer.timerMinutes * 60 * 1000;
        Intent intent2 = new Intent(activityScreenExoPlayer.getApplicationContext(), CustomBroadcastReceiver.class);
        PendingIntent broadcast2 = PendingIntent.getBroadcast(activityScreenExoPlayer.getApplicationContext(), 234324243, intent2, PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) activityScreenExoPlayer.getApplicationContext().getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + CustomService.timerMillis, broadcast2);
        Toast.makeText(activityScreenExoPlayer.getApplicationContext(),
                activityScreenExoPlayer.getApplicationContext().getResources().getString(R.string.sleep_timer_set, activityScreenExoPlayer.timerMinutes), Toast.LENGTH_SHORT).show();
        activityScreenExoPlayer.timerDialog.dismiss();
        return;

      case 4:
        new EventLogger(activityScreenExoPlayer);
        EventLogger.setPreferenceInt(45, "video_timer");
        activityScreenExoPlayer.highlightTimer();
        CountDownTimer countDownTimer6 = activityScreenExoPlayer.sleepTimer;

        if (countDownTimer6 != null) {
          countDownTimer6.cancel();
        }

        activityScreenExoPlayer.timerMinutes = 45;
        // Same sequence, with 45 minutes giving 2,700,000 ms.
        CountDownTimer countDownTimer7 = new SleepTimer(activityScreenExoPlayer, (activityScreenExoPlayer.timerMinutes + 0) * 60 * 1000L, 2);
        activityScreenExoPlayer.sleepTimer = countDownTimer7;
        countDownTimer7.start();
        CustomService.timerMillis = activityScreenExoPlayer.timerMinutes * 60 * 1000;
        Intent intent3 = new Intent(activityScreenExoPlayer.getApplicationContext(), CustomBroadcastReceiver.class);
        PendingIntent broadcast3 = PendingIntent.getBroadcast(activityScreenExoPlayer.getApplicationContext(), 234324243, intent3, PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) activityScreenExoPlayer.getApplicationContext().getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + CustomService.timerMillis, broadcast3);
        Toast.makeText(activityScreenExoPlayer.getApplicationContext(),
                activityScreenExoPlayer.getApplicationContext().getResources().getString(R.string.sleep_timer_set, activityScreenExoPlayer.timerMinutes), Toast.LENGTH_SHORT).show();
        activityScreenExoPlayer.timerDialog.dismiss();
        return;

      case 5:
        new EventLogger(activityScreenExoPlayer);
        EventLogger.setPreferenceInt(60, "video_timer");
        activityScreenExoPlayer.highlightTimer();
        CountDownTimer countDownTimer8 = activityScreenExoPlayer.sleepTimer;

        if (countDownTimer8 != null) {
          countDownTimer8.cancel();
        }

        activityScreenExoPlayer.timerMinutes = 60;
        // Same sequence, with 60 minutes giving 3,600,000 ms.
        CountDownTimer countDownTimer9 = new SleepTimer(activityScreenExoPlayer, (activityScreenExoPlayer.timerMinutes + 0) * 60 * 1000L, 3);
        activityScreenExoPlayer.sleepTimer = countDownTimer9;
        countDownTimer9.start();
        CustomService.timerMillis = activityScreenExoPlayer.timerMinutes * 60 * 1000;
        Intent intent4 = new Intent(activityScreenExoPlayer.getApplicationContext(), CustomBroadcastReceiver.class);
        PendingIntent broadcast4 = PendingIntent.getBroadcast(activityScreenExoPlayer.getApplicationContext(), 234324243, intent4, PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) activityScreenExoPlayer.getApplicationContext().getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + CustomService.timerMillis, broadcast4);
        Toast.makeText(activityScreenExoPlayer.getApplicationContext(),
                activityScreenExoPlayer.getApplicationContext().getResources().getString(R.string.sleep_timer_set, activityScreenExoPlayer.timerMinutes), Toast.LENGTH_SHORT).show();
        activityScreenExoPlayer.timerDialog.dismiss();
        return;

      case 6:
        new EventLogger(activityScreenExoPlayer);
        EventLogger.setPreferenceInt(1, "video_timer");
        activityScreenExoPlayer.highlightTimer();
        CountDownTimer countDownTimer10 = activityScreenExoPlayer.sleepTimer;

        if (countDownTimer10 != null) {
          countDownTimer10.cancel();
        }

        // The custom duration comes from the activity's static minutes and hours, truncated to
        // int. For example, 1 hour and 20 minutes gives timerTotalMinutes 80, a 4,800,000 ms
        // countdown, and the same timerMillis.
        activityScreenExoPlayer.timerMinutes = (int) ActivityScreenExoPlayer.minutes;
        activityScreenExoPlayer.timerHours = (int) ActivityScreenExoPlayer.hours;
        activityScreenExoPlayer.timerTotalMinutes = (activityScreenExoPlayer.timerMinutes + (activityScreenExoPlayer.timerHours * 60));
        CountDownTimer countDownTimer11 = new SleepTimer(activityScreenExoPlayer, ((activityScreenExoPlayer.timerHours * 60) + activityScreenExoPlayer.timerMinutes) * 60 * 1000L, 4);
        activityScreenExoPlayer.sleepTimer = countDownTimer11;
        countDownTimer11.start();
        // The int product here stays in range only up to 35,791 total minutes.
        CustomService.timerMillis = activityScreenExoPlayer.timerTotalMinutes * 60 * 1000;
        Intent intent5 = new Intent(activityScreenExoPlayer.getApplicationContext(), CustomBroadcastReceiver.class);
        PendingIntent broadcast5 = PendingIntent.getBroadcast(activityScreenExoPlayer.getApplicationContext(), 234324243, intent5, PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) activityScreenExoPlayer.getApplicationContext().getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + CustomService.timerMillis, broadcast5);
        // The toast shows the hours-and-minutes total in minutes.
        Toast.makeText(activityScreenExoPlayer.getApplicationContext(),
                activityScreenExoPlayer.getApplicationContext().getResources().getString(R.string.sleep_timer_set, activityScreenExoPlayer.timerTotalMinutes), Toast.LENGTH_SHORT).show();
        activityScreenExoPlayer.timerDialog.dismiss();
        return;

      case 7:
        // The portrait playlist dialog may not exist yet, so it is null-checked here, unlike
        // options 8 and 9.
        Dialog dialog = activityScreenExoPlayer.portPlaylistDialog;
        if (dialog != null) {
          dialog.dismiss();
          return;
        }
        return;

      case 8:
        // Options 8 and 9 both close the landscape playlist dialog, and they require it to exist.
        activityScreenExoPlayer.landPlaylistDialog.dismiss();
        return;

      case 9:
        activityScreenExoPlayer.landPlaylistDialog.dismiss();
        return;

      case 10:
        activityScreenExoPlayer.moreDialog.dismiss();
        return;

      case 11:
        // A new info dialog is built on each tap. Its layout is the portrait one only in portrait
        // orientation, and the landscape one for any other orientation.
        final Dialog infoDialog = new Dialog(activityScreenExoPlayer, R.style.CustomDialog);
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        infoDialog.getWindow().setGravity(Gravity.RIGHT);
        infoDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        infoDialog.setCancelable(true);
        int layoutId = R.layout.view_dialog_screen_current_video_info_port;
        if (activityScreenExoPlayer.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
          layoutId = R.layout.view_dialog_screen_current_video_info_land;
        }

        infoDialog.setContentView(layoutId);
        Window window = infoDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Setting CENTER here overrides the RIGHT gravity set above. Clearing FLAG_BLUR_BEHIND
        // leaves the content behind unblurred.
        attributes.gravity = Gravity.CENTER;
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(attributes);
        // The second setLayout call wins, so the dialog's final size is MATCH_PARENT in both
        // dimensions.
        infoDialog.getWindow().setLayout(1024, 1024);
        infoDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ImageView closeIcon = (ImageView) infoDialog.findViewById(R.id.iv_close);
        TextView pathText = (TextView) infoDialog.findViewById(R.id.tv_file_path);
        TextView nameText = (TextView) infoDialog.findViewById(R.id.tv_file_name);
        TextView sizeText = (TextView) infoDialog.findViewById(R.id.tv_file_size);
        TextView heightText = (TextView) infoDialog.findViewById(R.id.tv_file_height);
        TextView widthText = (TextView) infoDialog.findViewById(R.id.tv_file_width);
        TextView dateText = (TextView) infoDialog.findViewById(R.id.tv_file_date);
        TextView durationText = (TextView) infoDialog.findViewById(R.id.tv_file_duration);

        RelativeLayout emptyArea = (RelativeLayout) infoDialog.findViewById(R.id.rl_empty);

        // Only the close icon is null-checked. The other views, including emptyArea, must exist in
        // both layouts.
        if (closeIcon != null) {

          closeIcon.setOnClickListener(new DismissDialogClickListener(infoDialog, 1));
        }

        emptyArea.setOnClickListener(new DismissDialogClickListener(infoDialog, 2));
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        // Height and width are read from the file at the current item's getvData path.
        // videoList.get(position) requires position to be within the list.
        mediaMetadataRetriever.setDataSource((activityScreenExoPlayer.videoList.get(activityScreenExoPlayer.position)).getvData());
        String videoHeight = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String videoWidth = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        // release declares IOException, so it is caught here and only logged.
        try {
          mediaMetadataRetriever.release();
        } catch (IOException e) {
          e.printStackTrace();
        }
        heightText.setText(videoHeight);
        widthText.setText(videoWidth);
        // The remaining fields come from the list item as stored, not from the retriever.
        pathText.setText((activityScreenExoPlayer.videoList.get(activityScreenExoPlayer.position)).getvData());
        nameText.setText((activityScreenExoPlayer.videoList.get(activityScreenExoPlayer.position)).getvTitle());
        sizeText.setText((activityScreenExoPlayer.videoList.get(activityScreenExoPlayer.position)).getvSize());
        dateText.setText((activityScreenExoPlayer.videoList.get(activityScreenExoPlayer.position)).getvDate());
        durationText.setText((activityScreenExoPlayer.videoList.get(activityScreenExoPlayer.position)).getvDuration());
        // The more dialog closes before the info dialog shows, so the two are not on screen
        // together.
        activityScreenExoPlayer.moreDialog.dismiss();
        infoDialog.show();
        return;

      case 12:
        activityScreenExoPlayer.moreDialog.dismiss();
        return;

      case 13:
        activityScreenExoPlayer.moreDialog.dismiss();
        return;

      case 14:
        // Without overlay permission, the system settings screen opens with request code 2084.
        // With it, the mini player starts directly. The more dialog closes either way.
        if (!Settings.canDrawOverlays(activityScreenExoPlayer.getApplicationContext())) {
          Intent action = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri
                  .parse("package:" + activityScreenExoPlayer.getPackageName()));
          activityScreenExoPlayer.startActivityForResult(action, 2084);
        } else {
          activityScreenExoPlayer.startMiniPlayer();
        }
        activityScreenExoPlayer.moreDialog.dismiss();
        return;

      case 15:
        activityScreenExoPlayer.showBrightnessDialog();
        activityScreenExoPlayer.moreDialog.dismiss();
        return;

      case 16:
        activityScreenExoPlayer.showTimerDialog();
        activityScreenExoPlayer.moreDialog.dismiss();
        return;

      // Any unlisted option shares the current video. Every failure while building or starting the
      // share is caught and only logged, including a file outside the provider's configured paths.
      default:
        try {
          activityScreenExoPlayer.moreDialog.dismiss();
          activityScreenExoPlayer.resumedFromService = true;
          Context applicationContext;
          String authority;
          File file;
          // With the "fromVdoWa" extra, the file comes from videoPath. Otherwise it comes from the
          // current list item. Both cases use the package name plus ".provider" as the authority.
          if (activityScreenExoPlayer.getIntent().hasExtra("fromVdoWa")) {
            applicationContext = activityScreenExoPlayer.getApplicationContext();
            authority = activityScreenExoPlayer.getPackageName() + ".provider";
            file = new File(activityScreenExoPlayer.videoPath);
          } else {
            applicationContext = activityScreenExoPlayer.getApplicationContext();
            authority = activityScreenExoPlayer.getPackageName() + ".provider";
            file = new File((activityScreenExoPlayer.videoList.get(activityScreenExoPlayer.position)).getvData());
          }

          // Resolve a content URI for the file through the provider's configured root paths.
          Uri uriForFile = FileProvider.getUriForFile(applicationContext, authority, file);
          Intent shareIntent = new Intent(Intent.ACTION_SEND);
          shareIntent.setType("video/*");
          shareIntent.putExtra(Intent.EXTRA_STREAM, uriForFile);
          // Text and subject come from videoList at position in both cases, even when the file
          // itself came from videoPath.
          shareIntent.putExtra(Intent.EXTRA_TEXT, (activityScreenExoPlayer.videoList.get(activityScreenExoPlayer.position)).getvTitle());
          shareIntent.putExtra(Intent.EXTRA_SUBJECT, (activityScreenExoPlayer.videoList.get(activityScreenExoPlayer.position)).getvTitle());
          activityScreenExoPlayer.startActivity(Intent.createChooser(shareIntent, "Share Video"));
        } catch (Exception e) {
          e.printStackTrace();
        }
    }
  }
}
