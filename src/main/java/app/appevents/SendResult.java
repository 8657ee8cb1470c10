/*
 * Outcomes EventLogger.sendEvents reports when delivering events to the receiver service.
 */
package app.appevents;

public enum SendResult {
    OPERATION_SUCCESS,
    SERVICE_NOT_AVAILABLE,
    SERVICE_ERROR
}
