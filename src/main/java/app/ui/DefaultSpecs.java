package app.ui;

import app.runtime.EqualityPolicy;
import app.runtime.SpecType;

public abstract class DefaultSpecs {
    /**
     * Its supplier always yields null, never a UUID.
     */
    public static final SpecType DEFAULT_SPEC = new SpecType(EqualityPolicy.DEFAULT, UuidSupplier.NULL_SOURCE_A);
}
