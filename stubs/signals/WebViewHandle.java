package signals;

/** Stand-in (Mobile Ads SDK): the signal collection's webview. */
public final class WebViewHandle {
}
