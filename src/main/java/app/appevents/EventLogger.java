package app.appevents;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventRecord;
import com.facebook.internal.FacebookSignatureValidator;
import com.google.android.gms.internal.ads.c30;
import com.google.android.gms.internal.ads.c91;
import com.google.android.gms.internal.ads.cn;
import com.google.android.gms.internal.ads.e61;
import com.google.android.gms.internal.ads.h31;
import com.google.android.gms.internal.ads.i31;
import com.google.android.gms.internal.ads.i81;
import com.google.android.gms.internal.ads.k31;
import com.google.android.gms.internal.ads.m21;
import com.google.android.gms.internal.ads.n51;
import com.google.android.gms.internal.ads.no0;
import com.google.android.gms.internal.ads.o11;
import com.google.android.gms.internal.ads.ol0;
import com.google.android.gms.internal.ads.p41;
import com.google.android.gms.internal.ads.s10;
import com.google.android.gms.internal.ads.u31;
import com.google.android.gms.internal.ads.uu;
import com.google.android.gms.internal.ads.v31;
import com.google.android.gms.internal.ads.wj;
import com.google.android.gms.internal.ads.y21;
import com.google.android.gms.internal.ads.yj;
import com.google.android.gms.internal.ads.z21;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.ads2.AdsCallback;

/**
 * No instance fields; the only state is static and shared by every instance.
 */
public final class EventLogger implements wj, c30, AdsCallback, y21, m21, SupportSQLiteOpenHelper.Factory {
    public static final EventLogger sessionSender = new EventLogger();
    public static final EventLogger keyParameterSerializer = new EventLogger();
    public static final EventLogger keyParser = new EventLogger();
    public static final EventLogger parameterParser = new EventLogger();
    public static final EventLogger eventSenderState = new EventLogger();
    public static final EventLogger serializationHelper = new EventLogger();
    public static final EventLogger parameterRegistry = new EventLogger();
    public static final queue.ProcessingQueue processingQueue = new queue.ProcessingQueue(7);

    public static Boolean sdkInitialized;
    public static Context appContext;

    public EventLogger() {
    }

    /**
     * Sets the shared static context for every instance. The preference helpers throw
     * NullPointerException until some instance has been built with a context.
     */
    public EventLogger(Context context) {
        appContext = context;
    }

    public static int getPreferenceInt(String key, int defaultValue) {
        SharedPreferences prefs = appContext.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE);
        return prefs.getInt(key, defaultValue);
    }

    /**
     * The value comes before the key. apply() writes to disk asynchronously, though a later
     * getPreferenceInt in the same process already sees the value.
     */
    public static void setPreferenceInt(int value, String key) {
        SharedPreferences prefs = appContext.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    /**
     * Returns SERVICE_NOT_AVAILABLE when no receiver resolves or none connects in time, and
     * SERVICE_ERROR when binding fails, the wait is interrupted or the remote call fails. Returns
     * null when disabled or on any other throwable. Success is reported even when no bundle was
     * built, since nothing is then sent.
     */
    public SendResult sendEvents(AppEventType eventType, String applicationId, List<AppEventRecord> events) {
        if (crashguard.CrashGuard.isDisabled(this)) {
            return null;
        }
        try {
            SendResult result = SendResult.SERVICE_NOT_AVAILABLE;
            Context applicationContext = FacebookSdk.getApplicationContext();
            Intent resolveReceiverIntent = resolveReceiverIntent(applicationContext);
            if (resolveReceiverIntent == null) {
                return result;
            } else {
                final ServiceBinderConnection receiverConnection = new ServiceBinderConnection();
                boolean didBindSuccessfully = applicationContext.bindService(resolveReceiverIntent, receiverConnection, Context.BIND_AUTO_CREATE);
                SendResult res = SendResult.SERVICE_ERROR;
                if (!didBindSuccessfully) {
                    return res;
                }
                try {
                    // Waits up to five seconds for the receiver service to connect.
                    CountDownLatch connectedLatch = receiverConnection.connectedLatch;
                    TimeUnit second = TimeUnit.SECONDS;
                    // The await result is ignored: after a timeout the binder is still null and
                    // the result stays SERVICE_NOT_AVAILABLE. A null binding releases the latch
                    // early with the same outcome.
                    connectedLatch.await(5, second);
                    IBinder serviceBinder = receiverConnection.serviceBinder;
                    if (serviceBinder != null) {
                        receiver.ReceiverService service = receiver.ReceiverServiceStub.asInterface(serviceBinder);
                        Bundle eventBundle = AppEventsBridge.buildEventBundle(eventType, applicationId, events);
                        if (eventBundle != null) {
                            receiver.ReceiverServiceProxy service1 = (receiver.ReceiverServiceProxy) service;
                            Parcel data = Parcel.obtain();
                            Parcel reply = Parcel.obtain();
                            try {
                                data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                                // The 1 marks a non-null Bundle ahead of its contents, matching
                                // how AIDL writes a parcelable argument.
                                data.writeInt(1);
                                eventBundle.writeToParcel(data, 0);
                                service1.remote.transact(1, data, reply, 0);
                                // Rethrows an exception reported by the remote side; the returned
                                // int is read but not used.
                                reply.readException();
                                reply.readInt();
                            } finally {
                                // Both parcels are recycled however the transaction ends.
                                reply.recycle();
                                data.recycle();
                            }
                        }
                        result = SendResult.OPERATION_SUCCESS;
                    }
                } catch (InterruptedException e) {
                    return res;
                } catch (RemoteException e) {
                    return res;
                } finally {
                    // Unbinding runs on every path after a successful bind, including the early
                    // returns in the catch blocks.
                    applicationContext.unbindService(receiverConnection);
                }
                return result;
            }
        } catch (Throwable th) {
            crashguard.CrashGuard.handleThrowable(this, th);
            return null;
        }

    }

    @Override
    public keys.CryptoKey i(k31 serialization) throws GeneralSecurityException {
        h31 keySerialization = (h31) serialization;
        z21 registry = v31.a;
        if (!keySerialization.a.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
        }
        try {
            p41 keyFormat = p41.y(keySerialization.c, i81.b);
            // Only version 0 key formats are accepted.
            if (keyFormat.v() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            no0 parametersBuilder = new no0();
            parametersBuilder.d(keyFormat.A().l());
            parametersBuilder.h(keyFormat.z().v());
            parametersBuilder.d = v31.a(keySerialization.e);
            u31 parameters = parametersBuilder.o();
            uu keyBuilder = new uu(20);
            keyBuilder.b = parameters;
            keyBuilder.c = ol0.i(keyFormat.A().e());
            keyBuilder.d = keySerialization.f;
            return keyBuilder.M();
        } catch (c91 | IllegalArgumentException e) {
            throw new GeneralSecurityException("Parsing AesCmacKey failed");
        }
    }

    @Override
    public keys.KeyParameters m(i31 serialization) throws GeneralSecurityException {
        z21 registry = o11.a;
        e61 keyTemplate = serialization.b;
        if (!keyTemplate.B().equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters: "
                    .concat(String.valueOf(keyTemplate.B())));
        }
        n51 format;
        try {
            format = n51.z(keyTemplate.A(), i81.b);
        } catch (c91 e) {
            throw new GeneralSecurityException("Parsing AesGcmParameters failed: ", e);
        }
        // Any format whose version is not 0 is rejected.
        if (format.w() != 0) {
            throw new GeneralSecurityException("Only version 0 parameters are accepted");
        }
        cn builder = new cn((Object) null);
        builder.S(format.v());
        builder.c = 12;
        builder.d = 16;
        builder.e = o11.a(keyTemplate.z());
        return builder.f0();
    }

    @Override
    public Object p(JSONObject json) {
        Charset charset = yj.a;
        // The whole JSON text is encoded to bytes in memory before the stream is returned.
        return new ByteArrayInputStream(json.toString().getBytes(yj.a));
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }

    @Override
    public void b(Object resource) {
        ((s10) resource).h();
    }

    @Override
    public void c() {
    }

    /**
     * Tries the two packages in array order and returns the first whose ReceiverService resolves
     * and passes the FacebookSignatureValidator.validateSignature check. Returns null if none does, the package manager is null, the
     * crash guard is disabled, or anything throws.
     */
    public Intent resolveReceiverIntent(Context context) {
        if (crashguard.CrashGuard.isDisabled(this)) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                String[] receiverPackages = new String[]{"com.facebook.katana", "com.facebook.wakizashi"};
                String receiverAction = "ReceiverService";
                String packageName;
                // The bound of 1 covers exactly the two-element array; adding a package means
                // changing it.
                for (int i = 0; i <= 1; i++) {
                    packageName = receiverPackages[i];
                    Intent intent = new Intent(receiverAction);
                    intent.setPackage(packageName);
                    if (packageManager.resolveService(intent, 0) != null && FacebookSignatureValidator.validateSignature(context, packageName)) {
                        return intent;
                    }
                }
            }
            return null;
        } catch (Throwable th) {
            crashguard.CrashGuard.handleThrowable(this, th);
            return null;
        }
    }
}
