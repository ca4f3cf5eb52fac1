/*
 * Checked exception for resolver setup and lookup failures; cause may be null.
 */
package com.ixlenex.servicediscoverclient.exceptions;

public class ServiceDiscoveryException extends Exception {
  public ServiceDiscoveryException(String message, Throwable cause) {
    super(message, cause);
  }
}
