/*
 * Posts an outcome JSON body to the outcomes/measure_sources endpoint. It uses the client handed
 * to the base request and wraps that client together with the caller's callback for the response.
 */
package app.outcome.request;

import app.lib.platform.base.util.NetworkUtils;
import app.outcome.ApiClient;
import app.outcome.ResponseCallback;
import app.outcome.ResponseCallbackWrapper;
import app.outcome.RestClient;

import org.json.JSONObject;

public class OutcomeMeasureSources extends OutcomeRequest {
    @Override
    public void send(JSONObject jsonbody, ResponseCallback callback) {
        // The inherited request field is cast to RestClient. An ApiClient of any other type fails
        // here with a ClassCastException, before the null check below runs.
        RestClient restClient = (RestClient) request;
        // A NullPointerException is thrown, so nothing is posted without a client.
        if (restClient == null) {
            throw new NullPointerException();
        }
        NetworkUtils.post("outcomes/measure_sources", jsonbody, new ResponseCallbackWrapper(restClient, callback));
    }

    public OutcomeMeasureSources(ApiClient restClient) {
        super(restClient);
    }
}
