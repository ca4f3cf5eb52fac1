package com.ixlenex.servicediscoverclient;

import static com.ixlenex.shaded.org.xbill.DNS.Type.SRV;
import static org.junit.Assert.*;

import com.ixlenex.servicediscoverclient.exceptions.ServiceDiscoveryException;
import com.ixlenex.servicediscoverclient.resolvers.DnsResolver;
import com.ixlenex.servicediscoverclient.resolvers.Type;
import com.ixlenex.servicediscoverclient.service.ServiceQuery;
import com.ixlenex.shaded.com.fasterxml.jackson.datatype.guava.PackageVersion;
import com.ixlenex.shaded.org.xbill.DNS.Name;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.stream.Collectors;
import org.example.ServiceDiscoveryTest;
import org.junit.Test;

public class ServiceDiscoveryClientTest {
  private final Builder builder = new Builder(Type.DNS).withDnsHost("127.0.0.1").withDnsPort(8600);

  /**
   * System.out is restored in finally so that a throwing main does not leave later output
   * captured.
   */
  private static String runMain(String... args) throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer, true));
    try {
      ServiceDiscoveryTest.main(args);
    } finally {
      System.setOut(out);
    }
    return buffer.toString();
  }

  @Test
  public void commandLinePrintsEveryInstance() throws Exception {
    String out = runMain("web", "host=127.0.0.1", "port=8600");
    // Each instance is expected as an address line followed by an FQDN line of SRV target and
    // port.
    assertTrue(out, out.contains("Address: 127.0.0.2\nFQDN: node1.node.dc1.consul.:8080\n"));
    assertTrue(out, out.contains("Address: 127.0.0.3\nFQDN: node2.node.dc1.consul.:8081\n"));
    // "host=" splits at the first '='
    assertTrue(runMain("web", "host=", "port=8600").contains("lookup Error String: successful"));
  }

  @Test
  public void getServiceReturnsEveryInstance() throws Exception {
    ServiceDiscoveryClient client = builder.build();
    // Sorting makes the comparison independent of the order of the DNS answers.
    String found = client.getService(ServiceQuery.of("web.service.consul", Collections.emptySet()))
        .map(s -> s.getAddress() + " " + s.getName() + " " + s.getPort()).sorted()
        .collect(Collectors.joining(", "));
    // The client is closed only after collect, because the stream does its A lookups lazily.
    client.close();
    assertEquals("127.0.0.2 node1.node.dc1.consul. 8080, 127.0.0.3 node2.node.dc1.consul. 8081", found);
  }

  /**
   * An unknown name gives an unsuccessful SRV lookup, which getService turns into this exception.
   */
  @Test(expected = ServiceDiscoveryException.class)
  public void getServiceRejectsUnknownService() throws Exception {
    builder.build().getService(ServiceQuery.of("nope.service.consul", Collections.emptySet()));
  }

  @Test
  public void lookupReportsUnknownName() throws Exception {
    DnsResolver resolver = new DnsResolver();
    resolver.init(builder);
    // Calls the resolver directly, so the raw error string can be read instead of an exception.
    assertEquals("host not found", resolver.lookup(Name.fromString("nope.service.consul."), SRV).getErrorString());
  }

  @Test
  public void relocatedJacksonLoads() {
    assertEquals("2.12.0", new PackageVersion().version().toString());
  }
}
