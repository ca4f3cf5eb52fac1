/*
 * Command-line program that resolves a Consul DNS service name to its instances and prints each
 * instance's address, name and port. It splits arguments into key=value options and a bare service
 * name, then applies any host and port options to one client builder. That same builder configures
 * a resolver for a direct SRV lookup and then builds the discovery client that runs the query.
 */
package org.example;

import com.ixlenex.servicediscoverclient.Builder;
import com.ixlenex.servicediscoverclient.ServiceDiscoveryClient;
import com.ixlenex.servicediscoverclient.exceptions.ServiceDiscoveryException;
import com.ixlenex.servicediscoverclient.resolvers.DnsResolver;
import com.ixlenex.servicediscoverclient.resolvers.Type;
import com.ixlenex.servicediscoverclient.service.Service;
import com.ixlenex.servicediscoverclient.service.ServiceQuery;
import com.ixlenex.shaded.org.xbill.DNS.Lookup;
import com.ixlenex.shaded.org.xbill.DNS.Name;
import com.ixlenex.shaded.org.xbill.DNS.TextParseException;

import static com.ixlenex.shaded.org.xbill.DNS.Type.SRV;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ServiceDiscoveryTest {
  public static void main(String[] args)
      throws ServiceDiscoveryException, TextParseException {
    Map<String, String> argsMap = new HashMap<>();
    String serviceDomain = null;

    for (String arg : args) {
      if (arg.contains("=")) {
        // The limit of 2 keeps any later '=' in the value, so "host=a=b" maps key host to "a=b"; a
        // repeated key keeps its last value.
        String[] split = arg.split("=", 2);
        argsMap.put(split[0], split[1]);
      } else {
        // If several bare arguments are given, the last one wins.
        serviceDomain = arg;
      }
    }
    // Only bare arguments set the name, so input made only of key=value options fails here before
    // any DNS work.
    if (serviceDomain == null) {
      throw new IllegalArgumentException("No service domain provided");
    }

    Builder clientBuilder = new Builder(Type.DNS);
    if (argsMap.containsKey("host")) {
      clientBuilder = clientBuilder.withDnsHost(argsMap.get("host"));
      System.out.println("Created DNS client with Host " + argsMap.get("host"));
    }
    if (argsMap.containsKey("port")) {
      // A non-numeric port throws NumberFormatException before any lookup is made.
      clientBuilder = clientBuilder.withDnsPort(Integer.parseInt(argsMap.get("port")));
      System.out.println("Created DNS client with port " + argsMap.get("port"));
    }
    DnsResolver dnsResolver = new DnsResolver();
    // The resolver is configured from the same builder, after the host and port options have been
    // applied to it.
    dnsResolver.init(clientBuilder);
    // For the argument "web", the query name is "web.service.consul"; a malformed name makes
    // Name.fromString throw TextParseException.
    Lookup lookup = dnsResolver.lookup(Name.fromString(String.format("%s.service.consul", serviceDomain)), SRV);
    // This lookup is used only for this diagnostic line. Its records are not read.
    System.out.printf("lookup Error String: %s%n", lookup.getErrorString());

    ServiceDiscoveryClient dnsClient = clientBuilder.build();
    ServiceQuery serviceQuery = ServiceQuery.of(String.format("%s.service.consul", serviceDomain), Collections.emptySet());
    // Collected into a list so the results are fully read before the client is closed below.
    List<Service> services = dnsClient.getService(serviceQuery).collect(Collectors.toList());
    for (Service service : services) {
      System.out.printf("Address: %s%n", service.getAddress());
      // Name and port are printed joined by a colon, as host:port.
      System.out.printf("FQDN: %s:%s%n", service.getName(), service.getPort());
    }

    dnsClient.close();
  }
}
