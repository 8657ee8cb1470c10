/*
 * One listener type serves several screens. The kind picks the branch, and host is cast to that
 * screen's activity, so kind and host must be paired. Kinds other than 14 and 15 do nothing.
 */
package base;

import android.content.Intent;
import android.view.View;

import com.zenlavex.hdvideo.playvideo.FolderVideoListActivity;
import com.zenlavex.hdvideo.playvideo.IntroActivity;
import com.zenlavex.hdvideo.playvideo.StartActivity;

/** Click listeners of the screens, by kind: 14 is the video list's back, 15 the intro's start. */
public final class ScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;

    public ScreenClickListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 14:
                ((FolderVideoListActivity) host).onBackPressed();
                return;
            case 15:
                IntroActivity intro = (IntroActivity) host;
                intro.startActivity(new Intent(intro, StartActivity.class));
                // Finishing right after the start removes the intro from the back stack, so
                // pressing back on the next screen does not reopen it.
                intro.finish();
                return;
        }
    }
}
