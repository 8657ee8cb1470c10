package callback;

import app.ads.AdActionHandler;

/** A banner step's callback, as FbBannerListener takes it. */
public interface AdFlowCallback extends AdActionHandler {
}
