/*
 * Mutable holder for one token string, null until assigned.
 */
package app.graphql;

public final class TokenHolder {
  public String token;
}
