/*
 * An immutable HTTP response value built from a ResponseBuilder. The constructor copies each
 * builder field and wraps the builder's headers in a Headers object. close passes through to the
 * body. Cache-control headers are parsed on the first call to cacheControl, and the result is
 * kept.
 */
package calsatec;

import java.io.Closeable;

import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

import app.crypto.strings.StringTable;

public final class Response implements Closeable {
    public final HttpRequest request;
    public final Protocol protocol;
    public final int code;
    public final String message;
    public final Handshake handshake;
    public final Headers headers;
    public final ResponseBody body;
    public final Response networkResponse;
    public final Response cacheResponse;
    public final Response priorResponse;
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;
    public volatile CacheControl cachedCacheControl;

    public Response(ResponseBuilder builder) {
        this.request = builder.request;
        this.protocol = builder.protocol;
        this.code = builder.code;
        this.message = builder.message;
        this.handshake = builder.handshake;
        // A builder without headers is rejected with NullPointerException before any headers are
        // copied.
        if (builder.headers == null) {
            throw new NullPointerException();
        }
        this.headers = new Headers(builder.headers);
        this.body = builder.body;
        this.networkResponse = builder.networkResponse;
        this.cacheResponse = builder.cacheResponse;
        this.priorResponse = builder.priorResponse;
        this.sentRequestAtMillis = builder.sentRequestAtMillis;
        this.receivedResponseAtMillis = builder.receivedResponseAtMillis;
    }

    @Override
    public String toString() {
        // Reads request.url, so a null request throws NullPointerException here; build rejects a
        // null request, but the constructor does not.
        return StringUtil.builder(StringTable.getToStringPrefix()).append(this.protocol).append(StringTable.getCodeLabel()).append(this.code).append(StringTable.getMessageLabel()).append(this.message).append(StringTable.getUrlLabel()).append(this.request.url).append('}').toString();
    }

    @Override
    public void close() {
        // A null body, which the builder allows, makes close throw NullPointerException.
        this.body.close();
    }

    public CacheControl cacheControl() {
		// The field is volatile and read once into a local, so two threads may both parse, but
		// each sees a fully built CacheControl.
		CacheControl cacheControl = this.cachedCacheControl;
		// parsed lazily from the headers and cached
		if (cacheControl == null) {
		    cacheControl = CacheControl.parse(this.headers);
		    this.cachedCacheControl = cacheControl;
		}
		return cacheControl;
    }
}
