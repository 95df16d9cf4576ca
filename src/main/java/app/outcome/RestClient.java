/*
 * Holds the base URL; NetworkUtils.post joins a path to it by plain concatenation.
 */
package app.outcome;

/**
 * Sends outcome requests to the outcomes API at baseUrl (ending in "/"), which the caller gives.
 */
public class RestClient implements ApiClient {
    public final String baseUrl;

    public RestClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
