package accessors;

/** Gson ReflectionHelper's access support. */
public final class AccessSupport {
}
