/*
 * Immutable result for one instance: the SRV target name, the SRV port, and the first A-record
 * address, which may be null.
 */
package com.ixlenex.servicediscoverclient.service;

public class Service {
  private final String name;
  private final int port;
  private final String address;

  public Service(String name, int port, String address) {
    this.name = name;
    this.port = port;
    this.address = address;
  }

  public String getName() {
    return name;
  }

  public int getPort() {
    return port;
  }

  public String getAddress() {
    return address;
  }
}
