package core.common.app.network;

/**
 * The outcome of an HttpApi request, always delivered on the main thread. Each method does nothing
 * by default; callers override the outcomes they handle.
 */
public abstract class DataRequestCallBack {

    /**
     * The server accepted the request. result is the answer's "data" as JSON text, message its
     * "message". Answers always come from the network, so isCache and isFromCache are false.
     */
    public void onSuccess(String result, String message, boolean isCache, boolean isFromCache) {
    }

    /**
     * The server refused the request with statusCode; responseBody is its message text.
     */
    public void onError(int statusCode, String responseBody) {
    }

    /**
     * The device has no network connection, so nothing was sent.
     */
    public void onNoNetwork() {
    }

    /**
     * The request failed otherwise: no answer, or one that is not the server's JSON.
     */
    public void onFailure() {
    }
}
