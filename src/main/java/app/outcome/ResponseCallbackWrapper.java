/*
 * Lets NetworkUtils.post read the base URL from client while each answer passes unchanged to the
 * wrapped callback.
 */
package app.outcome;

/**
 * Ties a callback to the client whose base URL a request is posted to, and hands each answer on.
 */
public class ResponseCallbackWrapper implements ResponseCallback {
    public final RestClient client;
    public final ResponseCallback callback;

    public ResponseCallbackWrapper(RestClient client, ResponseCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String response) {
        // Runs on whichever thread calls it; NetworkUtils.post calls it from its worker thread.
        callback.onSuccess(response);
    }

    @Override
    public void onFailure(int statusCode, String response) {
        callback.onFailure(statusCode, response);
    }
}
