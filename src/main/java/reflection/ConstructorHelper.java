/*
 * Describes constructors as text and holds one shared access-support instance.
 */
package reflection;

import java.lang.reflect.Constructor;

/** Gson ReflectionHelper's constructor description. */
public final class ConstructorHelper {
    public static final accessors.AccessSupport accessSupport = new accessors.AccessSupport();

    public static String describe(Constructor constructor) {
        // Gives the declaring class's full name, "#", then its simple name, for example
        // "java.util.ArrayList#ArrayList"; the parameters are not included.
        return constructor.getDeclaringClass().getName() + "#" + constructor.getDeclaringClass().getSimpleName();
    }
}
