package looper;

import android.os.Handler;
import android.os.Looper;

/** A handler whose looper the thread checks compare against. */
public class LooperHandler extends Handler {
    /**
     * Posted work and messages run on the given looper's thread.
     */
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
