package crashguard;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

/**
 * The Facebook SDK's crash shield: an object that has crashed once is disabled from then on.
 */
public final class CrashGuard {
    /**
     * True once owner has crashed; callers then skip the guarded work.
     */
    public static boolean isDisabled(Object owner) {
        return CrashShieldHandler.isObjectCrashing(owner);
    }

    public static void handleThrowable(Object owner, Throwable throwable) {
        // The arguments are passed in the SDK method's order, which is the reverse of this one's.
        CrashShieldHandler.handleThrowable(throwable, owner);
    }
}
