package calsatec;

/**
 * The kind of request enqueued on an ApiClient.
 */
public enum RequestType {
    GET,
    POST
}
