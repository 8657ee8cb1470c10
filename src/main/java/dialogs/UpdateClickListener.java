package dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Dialog buttons by kind: 3 is the intro's forced-update "Update", which opens this app's store listing. */
public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Activity host;

    public UpdateClickListener(int kind, Activity host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Neither kind nor which is read, so every button of every kind opens the listing; the
        // package name ties the link to this app.
        host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + host.getPackageName())));
    }
}
