/*
 * Holds the notification ids and in-app message ids of one outcome source, each kept as a JSON
 * array.
 */
package app.outcome.model;

import org.json.JSONArray;

public class OSOutcomeSourceBody {
    public JSONArray notificationIds;
    public JSONArray inAppMessagesIds;

    public OSOutcomeSourceBody() {
        // Both arrays start empty rather than null, so callers can append ids straight away.
        this.notificationIds = new JSONArray();
        this.inAppMessagesIds = new JSONArray();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("OSOutcomeSourceBody{notificationIds=");
        sb.append(this.notificationIds);
        sb.append(", inAppMessagesIds=");
        sb.append(this.inAppMessagesIds);
        sb.append('}');
        return sb.toString();
    }
}
