/*
 * Exposes one version constant, parsed once and returned by version() through the Versioned
 * interface.
 */
package com.ixlenex.shaded.com.fasterxml.jackson.datatype.guava;

import com.ixlenex.shaded.com.fasterxml.jackson.core.Version;
import com.ixlenex.shaded.com.fasterxml.jackson.core.Versioned;
import com.ixlenex.shaded.com.fasterxml.jackson.core.util.VersionUtil;

public final class PackageVersion implements Versioned {
    /**
     * Parsed at class initialization from the literal version string plus group and artifact
     * identifiers, so every call returns this same instance.
     */
    public final static Version VERSION = VersionUtil.parseVersion("2.12.0", "com.ixlenex.shaded.com.fasterxml.jackson.datatype", "jackson-datatype-guava");

    @Override
    public Version version() {
        return VERSION;
    }
}
