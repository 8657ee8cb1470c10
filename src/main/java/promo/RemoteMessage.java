package promo;

/** The remote message's holder; its package name is AppInfo's, which the dialog's OK button reads. */
public final class RemoteMessage extends config.AppInfo {
}
