/*
 * Receives a request's answer: its body on success, else status and body.
 */
package app.outcome;

public interface ResponseCallback {
    void onSuccess(String response);

    void onFailure(int statusCode, String response);
}
