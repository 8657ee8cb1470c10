package api;

/** Stand-in (Play services): OnConnectionFailedListener. */
public interface ConnectionFailedListener {
    void onConnectionFailed(status.ResolutionParcel result);
}
