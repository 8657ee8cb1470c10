/*
 * Dialog button handler for a BasePlayerActivity. Mode 0 closes the activity's task affinity at
 * once. Any other mode first tries to open the app's Google Play page and then closes in the same
 * way.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import base.BasePlayerActivity;
import config.AppInfo;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final BasePlayerActivity activity;
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0 :
                // finishAffinity finishes this activity and every activity below it in the current
                // task that has the same affinity.
                this.activity.finishAffinity();
                return;
            default :
                // The store URL is built from AppInfo.packageName, and the VIEW intent lets the
                // system choose a handler for it.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + AppInfo.packageName);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    this.activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
                this.activity.finishAffinity();
                return;
        }
    }

    public DialogClickListener(BasePlayerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
