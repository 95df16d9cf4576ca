/*
 * Enumerates how an outcome is attributed and parses a stored name into one of these values. Only
 * DIRECT and INDIRECT count as attributed.
 */
package app.outcome.attribution;

public enum AttributionType {
    DIRECT,
    INDIRECT,
    UNATTRIBUTED,
    DISABLED;

    // Unknown, null or empty values fall back to UNATTRIBUTED.
    public static AttributionType fromString(String value) {
        AttributionType attribution = UNATTRIBUTED;
        if (value != null && !value.isEmpty()) {
            for (AttributionType type : values()) {
                // Matching ignores case, so "direct" and "Direct" both give DIRECT. The loop stops
                // at the first match.
                if (type.name().equalsIgnoreCase(value)) {
                    attribution = type;
                    break;
                }
            }
        }
        return attribution;
    }

    public boolean isAttributed() {
        return isDirect() || isIndirect();
    }

    public boolean isDirect() {
        return equals(DIRECT);
    }

    public boolean isIndirect() {
        return equals(INDIRECT);
    }
}
