package client;

/** Stand-in (Play services): BaseGmsClient.BaseOnConnectionFailedListener. */
public interface ConnectionFailedCallback {
    void onConnectionFailed(status.ResolutionParcel result);
}
