package androidx.appcompat.widget;

/** androidx FontRequest, as the merged font provider reads it. */
public final class FontRequest {
    public Object providerAuthority;
    public Object providerPackage;
    public Object query;
    public Object certificates;
    public int certificatesArrayResId;
}
