package calsatec;

/**
 * The request a Response answers.
 */
public final class HttpRequest {
    public final String url;

    public HttpRequest(String url) {
        this.url = url;
    }
}
