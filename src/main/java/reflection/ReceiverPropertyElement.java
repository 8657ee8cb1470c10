package reflection;

import kotlin.jvm.functions.Function1;

/**
 * A property read from one receiver: invoke(receiver) returns its value.
 */
public interface ReceiverPropertyElement extends PropertyElement, Function1 {
}
