package app.outcome;

/**
 * A client that outcome requests are sent through.
 */
public interface ApiClient {
}
