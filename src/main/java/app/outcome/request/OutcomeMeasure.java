/*
 * Posts an outcome JSON body to the outcomes/measure endpoint. It uses the client handed to the
 * base request and wraps that client together with the caller's callback.
 */
package app.outcome.request;

import app.lib.platform.base.util.NetworkUtils;
import app.outcome.ApiClient;
import app.outcome.ResponseCallback;
import app.outcome.ResponseCallbackWrapper;
import app.outcome.RestClient;

import org.json.JSONObject;

public class OutcomeMeasure extends OutcomeRequest {
    @Override
    public void send(JSONObject jsonbody, ResponseCallback callback) {
        // The inherited request field is cast to RestClient. An ApiClient of another type fails
        // here with a ClassCastException, before the null check runs.
        RestClient restClient = (RestClient) request;
        if (restClient == null) {
            // Nothing is posted when no client is set.
            throw new NullPointerException();
        }
        NetworkUtils.post("outcomes/measure", jsonbody, new ResponseCallbackWrapper(restClient, callback));
    }

    public OutcomeMeasure(ApiClient restClient) {
        super(restClient);
    }
}
