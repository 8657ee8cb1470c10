/*
 * Sends app events to an on-device receiver service and also bundles several unrelated interface
 * implementations. sendEvents finds a signature-checked ReceiverService through
 * resolveReceiverIntent and binds it with a ServiceBinderConnection. After waiting on the
 * connection's latch, it builds the Bundle with AppEventsBridge.buildEventBundle, writes it in a
 * Binder transaction, unbinds and reports a SendResult. The static preference helpers use
 * appContext, which only the one-argument constructor sets, so that constructor must run first.
 * Other members parse AES-CMAC keys and AES-GCM parameters, turn JSON into a byte stream, create
 * framework SQLite helpers and release resources.
 */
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
import com.google.android.gms.internal.ads.ParametersParser;
import com.google.android.gms.internal.ads.InvalidProtocolBufferException;
import com.google.android.gms.internal.ads.AesGcmParametersBuilder;
import com.google.android.gms.internal.ads.KeyTemplate;
import com.google.android.gms.internal.ads.ProtoKeySerialization;
import com.google.android.gms.internal.ads.ProtoParametersSerialization;
import com.google.android.gms.internal.ads.ExtensionRegistry;
import com.google.android.gms.internal.ads.KeySerialization;
import com.google.android.gms.internal.ads.KeyParser;
import com.google.android.gms.internal.ads.AesGcmKeyFormat;
import com.google.android.gms.internal.ads.AesCmacParametersBuilder;
import com.google.android.gms.internal.ads.AesGcmKeyType;
import com.google.android.gms.internal.ads.ByteString;
import com.google.android.gms.internal.ads.AesCmacKeyProto;
import com.google.android.gms.internal.ads.Releasable;
import com.google.android.gms.internal.ads.AesCmacParameters;
import com.google.android.gms.internal.ads.AesCmacKeyBuilder;
import com.google.android.gms.internal.ads.AesCmacKeyType;
import com.google.android.gms.internal.ads.JsonConverter;
import com.google.android.gms.internal.ads.ObjectConsumer;
import com.google.android.gms.internal.ads.TypeUrlBytes;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.ads2.AdsCallback;

public final class EventLogger implements JsonConverter, ParametersParser, AdsCallback, ObjectConsumer, KeyParser, SupportSQLiteOpenHelper.Factory {
    /**
     * Instances hold no state of their own; they differ only in identity, which is what the crash
     * guard receives as this.
     */
    public static final EventLogger sessionSender = new EventLogger();
    public static final EventLogger keyParameterSerializer = new EventLogger();
    public static final EventLogger keyParser = new EventLogger();
    public static final EventLogger parameterParser = new EventLogger();
    public static final EventLogger eventSenderState = new EventLogger();
    public static final EventLogger serializationHelper = new EventLogger();
    public static final EventLogger parameterRegistry = new EventLogger();
    public static final queue.ProcessingQueue processingQueue = new queue.ProcessingQueue(7);

    public static Boolean sdkInitialized;
    /**
     * Shared by all instances; every EventLogger(Context) call replaces it, and the preference
     * helpers throw NullPointerException until one has run.
     */
    public static Context appContext;

    public EventLogger() {
    }

    public EventLogger(Context context) {
        appContext = context;
    }

    /**
     * Reads the private "appname_prefs" file; an absent key yields defaultValue.
     */
    public static int getPreferenceInt(String key, int defaultValue) {
        SharedPreferences prefs = appContext.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE);
        return prefs.getInt(key, defaultValue);
    }

    /**
     * Takes value before key, the reverse of getPreferenceInt; apply() updates memory at once and
     * writes to disk asynchronously, so a following read already sees the value.
     */
    public static void setPreferenceInt(int value, String key) {
        SharedPreferences prefs = appContext.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    /**
     * Returns null if the crash guard is disabled or an unexpected throwable escapes. It returns
     * SERVICE_NOT_AVAILABLE if no receiver resolves or no binder arrives, and SERVICE_ERROR if
     * binding fails, the wait is interrupted or transact throws RemoteException. Otherwise it
     * returns OPERATION_SUCCESS. Example: a connected receiver with custom events that all fail
     * their checksum gets no transaction, yet the call returns OPERATION_SUCCESS.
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
                // A fresh connection per call starts with an empty latch and binder; a false
                // return means no connection exists, so there is nothing to unbind.
                boolean didBindSuccessfully = applicationContext.bindService(resolveReceiverIntent, receiverConnection, Context.BIND_AUTO_CREATE);
                SendResult res = SendResult.SERVICE_ERROR;
                if (!didBindSuccessfully) {
                    return res;
                }
                try {
                    // Waits up to five seconds for the receiver service to connect.
                    CountDownLatch connectedLatch = receiverConnection.connectedLatch;
                    TimeUnit second = TimeUnit.SECONDS;
                    connectedLatch.await(5, second);
                    IBinder serviceBinder = receiverConnection.serviceBinder;
                    // The await result is ignored: after a timeout or onNullBinding the binder is
                    // still null and the result stays SERVICE_NOT_AVAILABLE.
                    if (serviceBinder != null) {
                        receiver.ReceiverService service = receiver.ReceiverServiceStub.asInterface(serviceBinder);
                        Bundle eventBundle = AppEventsBridge.buildEventBundle(eventType, applicationId, events);
                        if (eventBundle != null) {
                            receiver.ReceiverServiceProxy service1 = (receiver.ReceiverServiceProxy) service;
                            Parcel data = Parcel.obtain();
                            Parcel reply = Parcel.obtain();
                            try {
                                // The token must match the descriptor the receiver checks, and
                                // writeInt(1) precedes the bundle, the AIDL convention for a
                                // non-null Parcelable argument.
                                data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                                data.writeInt(1);
                                eventBundle.writeToParcel(data, 0);
                                service1.remote.transact(1, data, reply, 0);
                                // Rethrows any exception the remote side reported; the reply int
                                // is then read and discarded.
                                reply.readException();
                                reply.readInt();
                            } finally {
                                // Both parcels return to the pool on every path, including when
                                // transact throws.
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
                    // Runs after a successful bind on every path, including the early returns in
                    // the catch blocks, so none of them leaves the service bound.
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
    public keys.CryptoKey parseKey(KeySerialization serialization) throws GeneralSecurityException {
        ProtoKeySerialization keySerialization = (ProtoKeySerialization) serialization;
        TypeUrlBytes registry = AesCmacKeyType.a;
        // Thrown before the try, so a wrong URL escapes as IllegalArgumentException; inside the
        // try, IllegalArgumentException becomes GeneralSecurityException without a cause.
        if (!keySerialization.a.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
        }
        try {
            AesCmacKeyProto keyFormat = AesCmacKeyProto.parseFrom(keySerialization.c, ExtensionRegistry.b);
            if (keyFormat.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            AesCmacParametersBuilder parametersBuilder = new AesCmacParametersBuilder();
            // The key size is the stored key's byte length, so 32 key bytes give a key size of 32.
            parametersBuilder.d(keyFormat.A().size());
            parametersBuilder.setTagSizeBytes(keyFormat.getParams().getTagSize());
            parametersBuilder.d = AesCmacKeyType.a(keySerialization.e);
            AesCmacParameters parameters = parametersBuilder.build();
            AesCmacKeyBuilder keyBuilder = new AesCmacKeyBuilder(20);
            keyBuilder.b = parameters;
            keyBuilder.c = ByteString.i(keyFormat.A().e());
            keyBuilder.d = keySerialization.f;
            return keyBuilder.build();
        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
            throw new GeneralSecurityException("Parsing AesCmacKey failed");
        }
    }

    @Override
    public keys.KeyParameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException {
        TypeUrlBytes registry = AesGcmKeyType.a;
        // Reads the templates AppEventsBridge.serializeParameters writes, mapping the output
        // prefix back through AesGcmKeyType.a.
        KeyTemplate keyTemplate = serialization.b;
        if (!keyTemplate.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters: "
                    .concat(String.valueOf(keyTemplate.getTypeUrl())));
        }
        AesGcmKeyFormat format;
        try {
            format = AesGcmKeyFormat.parseFrom(keyTemplate.A(), ExtensionRegistry.b);
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing AesGcmParameters failed: ", e);
        }
        if (format.getVersion() != 0) {
            throw new GeneralSecurityException("Only version 0 parameters are accepted");
        }
        AesGcmParametersBuilder builder = new AesGcmParametersBuilder((Object) null);
        builder.setKeySizeBytes(format.getKeySize());
        // These two builder fields are fixed at 12 and 16 for every template and are not read from
        // the format.
        builder.c = 12;
        builder.d = 16;
        builder.e = AesGcmKeyType.a(keyTemplate.getOutputPrefixType());
        return builder.build();
    }

    @Override
    public Object convert(JSONObject json) {
        // Each call returns a new in-memory stream over the JSON string's UTF-8 bytes.
        return new ByteArrayInputStream(json.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // Delegates to a new framework factory per call, so helpers use the platform SQLite
        // implementation.
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }

    /**
     * Requires a Releasable; any other object fails the cast with ClassCastException.
     */
    @Override
    public void accept(Object resource) {
        ((Releasable) resource).release();
    }

    @Override
    public void call() {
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
                // The bound of 1 matches the two-element array, so adding a package means changing
                // both.
                for (int i = 0; i <= 1; i++) {
                    packageName = receiverPackages[i];
                    Intent intent = new Intent(receiverAction);
                    intent.setPackage(packageName);
                    // The signature check runs only when the package's service resolves, because
                    // of the short-circuit.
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
