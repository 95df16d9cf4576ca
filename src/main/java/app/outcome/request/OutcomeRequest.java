/*
 * Base for requests that post a JSON body through the ApiClient held in request; subclasses define
 * send.
 */
package app.outcome.request;

import app.outcome.ApiClient;
import app.outcome.ResponseCallback;

import org.json.JSONObject;

public abstract class OutcomeRequest {
    public ApiClient request;

    public OutcomeRequest(ApiClient request) {
        this.request = request;
    }

    public abstract void send(JSONObject jsonbody, ResponseCallback callback);
}
