/*
 * Checks at construction that the authorization endpoint string parses as a URL. A
 * MalformedURLException is wrapped in an IllegalArgumentException; otherwise the object only keeps
 * the scope.
 */
package pusher;

import fonts.FontMatcher;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public final class EndpointAuthorizer extends FontMatcher {
    public final Object scope;

    /**
     * Validates the endpoint as a URL before keeping the scope.
     */
    public EndpointAuthorizer(final zq.j_2 scope, final String str) {
        new HashMap<>();
        try {
            new URL(str);
            new HashMap<>();
        } catch (final MalformedURLException e) {
            throw new IllegalArgumentException("Could not parse channel authorization end point into a valid URL", e);
        }
        this.scope = scope;
    }
}
