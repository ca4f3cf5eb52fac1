/*
 * Wraps a SimpleResolver built from a Builder's host and port and runs synchronous lookups through
 * it. init must run before lookup, because lookup hands the stored resolver to each Lookup.
 */
package com.ixlenex.servicediscoverclient.resolvers;

import com.ixlenex.servicediscoverclient.Builder;
import com.ixlenex.servicediscoverclient.exceptions.ServiceDiscoveryException;
import com.ixlenex.shaded.org.xbill.DNS.Lookup;
import com.ixlenex.shaded.org.xbill.DNS.Name;
import com.ixlenex.shaded.org.xbill.DNS.SimpleResolver;

import java.net.UnknownHostException;

public class DnsResolver {
  private SimpleResolver resolver;

  public void init(Builder builder) throws ServiceDiscoveryException {
    try {
      resolver = new SimpleResolver(builder.getDnsHost());
    } catch (UnknownHostException e) {
      throw new ServiceDiscoveryException(e.getMessage(), e);
    }
    // The port is applied only when the builder set one; otherwise SimpleResolver keeps its
    // default.
    if (builder.getDnsPort() != null) {
      resolver.setPort(builder.getDnsPort());
    }
  }

  /**
   * Returns the finished Lookup without checking its result, so callers must read getResult,
   * getErrorString or getAnswers themselves.
   */
  public Lookup lookup(Name name, int type) {
    Lookup lookup = new Lookup(name, type);
    lookup.setResolver(resolver);
    lookup.run();
    return lookup;
  }
}
