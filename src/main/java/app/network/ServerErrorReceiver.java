package app.network;

/**
 * Receives the event that a request callback posts when the server answers with a 5xx status; the
 * delivery calls nothing on it, so implementing it only subscribes the receiver.
 */
public interface ServerErrorReceiver {
}
