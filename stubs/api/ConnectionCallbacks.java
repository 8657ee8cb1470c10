package api;

/** Stand-in (Play services): the listener a failed connection is handed to. */
public interface ConnectionCallbacks {
    void onConnectionFailed(status.ResolutionParcel result);
}
