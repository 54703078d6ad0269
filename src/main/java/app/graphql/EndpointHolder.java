/*
 * Mutable holder for one endpoint string, null until assigned.
 */
package app.graphql;

public final class EndpointHolder {
  public String endpoint;
}
