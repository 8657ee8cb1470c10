package status;

/** Stand-in (Play services): ConnectionResult's status code. */
public final class ResolutionParcel {
    public final int statusCode;

    public ResolutionParcel(int statusCode) {
        this.statusCode = statusCode;
    }
}
