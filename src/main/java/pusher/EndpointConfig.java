/*
 * Value object for the socket endpoint: equality and hash depend only on endPoint, and toString
 * reports it together with the fixed cluster and key.
 */
package pusher;

import text.StringFormatter;

public final class EndpointConfig {
    public final String endPoint;

    public EndpointConfig(String endPoint) {
        this.endPoint = endPoint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EndpointConfig)) {
            return false;
        }
        EndpointConfig endPointConfig = (EndpointConfig) obj;
        // A null endPoint throws NullPointerException here and in hashCode.
        return this.endPoint.equals(endPointConfig.endPoint);
    }

    @Override
    public final int hashCode() {
        // cluster and API key are fixed, so their hashes are constants
        return (this.endPoint.hashCode() * 31 + 108394) * 31 + 1597246598;
    }

    @Override
    public final String toString() {
        return StringFormatter.format("Config(endPoint=", this.endPoint, ", cluster=mt1, apiKey=YOUR_PUSHER_APP_KEY)");
    }
}
