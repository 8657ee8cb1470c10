package handlers;

import android.os.Binder;

/** The background sound service's binder. */
public class PlayerBinder extends Binder {
}
