/*
 * Holds the name that the client parses into a DNS name for the SRV lookup, plus a tag set.
 * Instances are created only through of.
 */
package com.ixlenex.servicediscoverclient.service;

import java.util.Set;

public class ServiceQuery {
  private final String name;
  private final Set<String> tags;

  private ServiceQuery(String name, Set<String> tags) {
    this.name = name;
    this.tags = tags;
  }

  public static ServiceQuery of(String name, Set<String> tags) {
    return new ServiceQuery(name, tags);
  }

  public String getName() {
    return name;
  }
}
