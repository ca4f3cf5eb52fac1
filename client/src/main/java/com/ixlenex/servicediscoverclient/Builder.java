/*
 * Collects DNS server settings and builds a ServiceDiscoveryClient on a new DnsResolver; setters
 * return this for chaining, and each build call initialises a fresh resolver from the current
 * values.
 */
package com.ixlenex.servicediscoverclient;

import com.ixlenex.servicediscoverclient.exceptions.ServiceDiscoveryException;
import com.ixlenex.servicediscoverclient.resolvers.DnsResolver;
import com.ixlenex.servicediscoverclient.resolvers.Type;

public class Builder {
  private String dnsHost;
  /**
   * Boxed so that null means no port was set, in which case DnsResolver leaves the resolver's port
   * unchanged.
   */
  private Integer dnsPort;

  // Type has one constant, DNS.
  public Builder(Type type) {
  }

  public Builder withDnsHost(String dnsHost) {
    this.dnsHost = dnsHost;
    return this;
  }

  public Builder withDnsPort(int dnsPort) {
    this.dnsPort = dnsPort;
    return this;
  }

  public String getDnsHost() {
    return dnsHost;
  }

  public Integer getDnsPort() {
    return dnsPort;
  }

  public ServiceDiscoveryClient build() throws ServiceDiscoveryException {
    DnsResolver resolver = new DnsResolver();
    resolver.init(this);
    return new ServiceDiscoveryClient(resolver);
  }
}
