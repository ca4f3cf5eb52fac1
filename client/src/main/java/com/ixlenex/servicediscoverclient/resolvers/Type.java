/*
 * Resolver kind passed to Builder, whose constructor ignores the value.
 */
package com.ixlenex.servicediscoverclient.resolvers;

public enum Type {
  DNS
}
