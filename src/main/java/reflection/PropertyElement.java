package reflection;

import kotlin.reflect.KCallable;

/**
 * A callable that stands for a property.
 */
public interface PropertyElement extends KCallable {
}
