package startup;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** The Mobile Ads start-up callback; nothing waits on it. */
public final class InitCompleteListener implements OnInitializationCompleteListener {
    /**
     * The adapter status is ignored; nothing is started from here.
     */
    @Override
    public final void onInitializationComplete(Object status) {
    }
}
