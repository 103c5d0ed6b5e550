/*
 * A mutable builder for Response. Fields are set directly or copied from an existing Response;
 * build then checks the required fields and passes the builder to the Response constructor.
 */
package calsatec;

import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

import app.crypto.strings.StringTable;

public class ResponseBuilder {
    public HttpRequest request;
    public Protocol protocol;
    /**
     * -1 marks the code as unset, and build rejects any negative code, so a status must be
     * assigned before building.
     */
    public int code = -1;
    public String message;
    public Handshake handshake;
    public HeadersBuilder headers;
    public ResponseBody body;
    public Response networkResponse;
    public Response cacheResponse;
    public Response priorResponse;
    public long sentRequestAtMillis;
    public long receivedResponseAtMillis;

    public ResponseBuilder() {
        // Starts with an empty HeadersBuilder, so the Response constructor's null check passes
        // even if no headers are added.
        this.headers = new HeadersBuilder();
    }

    public ResponseBuilder(Response response) {
        this.request = response.request;
        this.protocol = response.protocol;
        this.code = response.code;
        this.message = response.message;
        this.handshake = response.handshake;
        this.headers = response.headers.newBuilder();
        // The same body object is referenced by both responses, so closing either response closes
        // it.
        this.body = response.body;
        this.networkResponse = response.networkResponse;
        this.cacheResponse = response.cacheResponse;
        this.priorResponse = response.priorResponse;
        this.sentRequestAtMillis = response.sentRequestAtMillis;
        this.receivedResponseAtMillis = response.receivedResponseAtMillis;
    }

    public ResponseBuilder setHeaders(Headers headers) {
        // Replaces any headers added so far with a builder made from the given Headers.
        this.headers = headers.newBuilder();
        return this;
    }

    public ResponseBuilder setCacheResponse(Response cacheResponse) {
        // A null cache response is allowed and just clears the field; a non-null one must pass
        // checkSupportedResponse first.
        if (cacheResponse != null) {
            this.checkSupportedResponse(StringTable.getCacheResponseLabel(), cacheResponse);
        }
        this.cacheResponse = cacheResponse;
        return this;
    }

    public Response build() {
        // The checks run in the order request, protocol, code, so the first missing field decides
        // the exception message.
        if (this.request == null) {
            throw new IllegalStateException(StringTable.getMissingRequestMessage());
        }
        if (this.protocol == null) {
            throw new IllegalStateException(StringTable.getMissingProtocolMessage());
        }
        if (this.code < 0) {
            throw new IllegalStateException(StringUtil.builder(StringTable.getInvalidCodePrefix()).append(this.code).toString());
        }
        return new Response(this);
    }

    /**
     * Rejects a response that carries a body or any of the three linked responses, checked in that
     * order; string is passed to StringUtil.format together with a per-field message from
     * StringTable.
     */
    public final void checkSupportedResponse(String string, Response response) {
        if (response.body != null) {
            throw new IllegalArgumentException(StringUtil.format(string, StringTable.getBodyMessage()));
        }
        if (response.networkResponse != null) {
            throw new IllegalArgumentException(StringUtil.format(string, StringTable.getNetworkResponseMessage()));
        }
        if (response.cacheResponse != null) {
            throw new IllegalArgumentException(StringUtil.format(string, StringTable.getCacheResponseMessage()));
        }
        if (response.priorResponse != null) {
            throw new IllegalArgumentException(StringUtil.format(string, StringTable.getPriorResponseMessage()));
        }
    }
}
