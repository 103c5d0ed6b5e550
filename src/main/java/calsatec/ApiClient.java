package calsatec;

import java.util.HashMap;

/**
 * The client that ClassLoaderHelper.notifyCallback hands a request to; its caller supplies it.
 */
public interface ApiClient {
    void enqueue(ResponseCallback callback, HashMap params, RequestType type, Class cls);
}
