package com.ixlenex.shaded.org.xbill.DNS.lookup;

/**
 * A generic exception thrown by {@link LookupSession} when it encounters a fatal error.
 */
public class ServerFailedException extends LookupFailedException {}
