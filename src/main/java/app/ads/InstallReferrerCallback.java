/*
 * Listener for the Play Install Referrer connection. On success, it reads the referrer,
 * URL-decodes it, stores the whole string under "uData" and passes it to ReferrerParser, which
 * stores each parameter and then calls callback.fetchData. On a failure code or a remote error, it
 * ends the connection and calls fetchData directly. Either way fetchData is reached, with or
 * without referrer data.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.internal.ads.AppPrefs;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import referrer.ReferrerCallback;

public final class InstallReferrerCallback implements InstallReferrerStateListener {

    public final InstallReferrerClient client;
    public final Context context;
    public final ReferrerCallback callback;
    @Override
    public final void onInstallReferrerServiceDisconnected() {
        // fetchOnce is the only code that sets fetched. The setup-finished branches call fetchData
        // directly, without checking or setting it.
        fetchOnce();
    }

    private boolean fetched;

    // The config is fetched once, whichever answer of the referrer service comes first.
    private void fetchOnce() {
        if (!fetched) {
            fetched = true;
            callback.fetchData();
        }
    }
    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        InstallReferrerClient referrerClient = client;
        switch (responseCode) {
            case InstallReferrerResponse.OK:
                try {
                    // getInstallReferrer may throw RemoteException. The finally block ends the
                    // connection whatever happens in this branch.
                    ReferrerDetails response = referrerClient.getInstallReferrer();
                    String referrerData = response.getInstallReferrer();
                    try {
                        // The referrer arrives URL-encoded. For example,
                        // "utm_source%3Dx%26utm_medium%3Dy" becomes "utm_source=x&utm_medium=y",
                        // which can then be split on & and =.
                        referrerData = URLDecoder.decode(referrerData, "UTF-8");
                    } catch (IllegalArgumentException malformed) {
                        // A "%" not followed by two hex digits: the referrer is kept as sent.
                    }
                    // uData holds the whole decoded string; ReferrerParser then writes the values
                    // key by key.
                    AppPrefs.writeString(context, "uData", referrerData);
                    ReferrerParser.parseReferrerAndStore(context, referrerData, callback);
                } catch (RemoteException | UnsupportedEncodingException e) {
                    callback.fetchData();
                } finally {
                    referrerClient.endConnection();
                }
                break;
            // Unknown codes fall through together with the two named failure codes: the connection
            // ends and fetchData runs without referrer data.
            default:
            case InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
            case InstallReferrerResponse.SERVICE_UNAVAILABLE:
                referrerClient.endConnection();
                callback.fetchData();
                break;
        }
    }

    public InstallReferrerCallback(InstallReferrerClient client, Context context, ReferrerCallback callback) {
        this.client = client;
        this.context = context;
        this.callback = callback;
    }
}
