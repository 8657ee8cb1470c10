package signals;

/** Stand-in (Mobile Ads SDK): the signal generator's event sink and context. */
public final class SignalGenerator {
    public Object eventSink;
    public Object eventContext;
}
