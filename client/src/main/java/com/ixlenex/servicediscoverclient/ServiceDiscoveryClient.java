/*
 * Turns a service query into a stream of Service values. It first does an SRV lookup for the query
 * name, then an A lookup on each SRV target to fill in the address. Both lookups go through the
 * one DnsResolver. A bad name or an unsuccessful SRV lookup throws ServiceDiscoveryException,
 * while an A lookup with no answers only leaves the address null.
 */
package com.ixlenex.servicediscoverclient;

import com.ixlenex.servicediscoverclient.exceptions.ServiceDiscoveryException;
import com.ixlenex.servicediscoverclient.resolvers.DnsResolver;
import com.ixlenex.servicediscoverclient.service.Service;
import com.ixlenex.servicediscoverclient.service.ServiceQuery;
import com.ixlenex.shaded.org.xbill.DNS.ARecord;
import com.ixlenex.shaded.org.xbill.DNS.Lookup;
import com.ixlenex.shaded.org.xbill.DNS.Name;
import com.ixlenex.shaded.org.xbill.DNS.NioClient;
import com.ixlenex.shaded.org.xbill.DNS.Record;
import com.ixlenex.shaded.org.xbill.DNS.SRVRecord;
import com.ixlenex.shaded.org.xbill.DNS.TextParseException;
import com.ixlenex.shaded.org.xbill.DNS.Type;

import java.util.Arrays;
import java.util.stream.Stream;

public class ServiceDiscoveryClient {
  private final DnsResolver resolver;

  ServiceDiscoveryClient(DnsResolver resolver) {
    this.resolver = resolver;
  }

  public Stream<Service> getService(ServiceQuery query) throws ServiceDiscoveryException {
    Lookup lookup;
    try {
      lookup = resolver.lookup(Name.fromString(query.getName()), Type.SRV);
    } catch (TextParseException e) {
      throw new ServiceDiscoveryException(e.getMessage(), e);
    }
    if (lookup.getResult() != Lookup.SUCCESSFUL) {
      throw new ServiceDiscoveryException(lookup.getErrorString(), null);
    }
    // The map is lazy, so the A lookups run only as the caller consumes the stream, and close
    // should come after that. Each answer is cast to SRVRecord.
    return Arrays.stream(lookup.getAnswers()).map(record -> toService((SRVRecord) record));
  }

  private Service toService(SRVRecord srv) {
    Record[] addresses = resolver.lookup(srv.getTarget(), Type.A).getAnswers();
    // Only the first A record is kept, and a null answer array gives a null address instead of an
    // error.
    String address = addresses == null ? null : ((ARecord) addresses[0]).getAddress().getHostAddress();
    return new Service(srv.getTarget().toString(), srv.getPort(), address);
  }

  public void close() {
    NioClient.close();
  }
}
