package com.ixlenex.shaded.org.xbill.DNS.lookup;

import com.ixlenex.shaded.org.xbill.DNS.Name;

/**
 * An exception thrown by {@link LookupSession} when the queried name exists but no records of the
 * correct type were found.
 */
public class NoSuchRRSetException extends LookupFailedException {
  /**
   * Unlike NoSuchDomainException, here the name exists but has no records of this type.
   */
  public NoSuchRRSetException(Name name, int type) {
    super(name, type);
  }
}
