/*
 * Empty marker interface that declares no methods.
 */
package app.deeplink;

public interface DeepLinkHandler {
}
