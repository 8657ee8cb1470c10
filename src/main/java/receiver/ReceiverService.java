package receiver;

import android.os.IInterface;

/**
 * The Facebook app's event receiver service ("com.facebook.ppml.receiver.IReceiverService").
 */
public interface ReceiverService extends IInterface {
}
