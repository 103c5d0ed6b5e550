package calsatec;

/**
 * Receives the result of a request enqueued on an ApiClient.
 */
public interface ResponseCallback {
}
