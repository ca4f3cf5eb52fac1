package com.ixlenex.shaded.org.xbill.DNS.lookup;

import com.ixlenex.shaded.org.xbill.DNS.Name;

/**
 * An exception thrown by {@link LookupSession} when the queried name does not exist.
 */
public class NoSuchDomainException extends LookupFailedException {
  /**
   * Passes the queried name and record type up to the superclass.
   */
  public NoSuchDomainException(Name name, int type) {
    super(name, type);
  }
}
