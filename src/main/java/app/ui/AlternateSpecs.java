package app.ui;

import app.runtime.EqualityPolicy;
import app.runtime.SpecType;

public abstract class AlternateSpecs {
    /**
     * Uses NULL_SOURCE_B, a separate instance that also yields null.
     */
    public static final SpecType ALTERNATE_SPEC = new SpecType(EqualityPolicy.DEFAULT, UuidSupplier.NULL_SOURCE_B);
}
