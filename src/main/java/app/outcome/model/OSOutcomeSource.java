/*
 * Pairs two source bodies, one for direct and one for indirect attribution, and prints both
 * through their own toString.
 */
package app.outcome.model;

public class OSOutcomeSource {
    public OSOutcomeSourceBody directBody;
    public OSOutcomeSourceBody indirectBody;

    /**
     * Both arguments are stored as given; if a body is null, toString prints "null" for it.
     */
    public OSOutcomeSource(OSOutcomeSourceBody directBody, OSOutcomeSourceBody indirectBody) {
        this.directBody = directBody;
        this.indirectBody = indirectBody;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("OSOutcomeSource{directBody=");
        sb.append(this.directBody);
        sb.append(", indirectBody=");
        sb.append(this.indirectBody);
        sb.append('}');
        return sb.toString();
    }
}
