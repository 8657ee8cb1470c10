package client;

/** Stand-in (Play services): BaseGmsClient.ConnectionProgressReportCallbacks. */
public interface ConnectionReportCallback {
    void onReportConnection(status.ResolutionParcel result);
}
