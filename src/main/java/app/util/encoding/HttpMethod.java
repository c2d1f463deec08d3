/*
 * Names two HTTP request methods, GET and POST, as enum constants.
 */
package app.util.encoding;

public enum HttpMethod {
  GET,
  POST,
}
