package app.ui;

import app.fn.Fn0;
import app.lambda.LambdaBase;

import java.util.UUID;

/**
 * Kind 0 yields a new random UUID string on each call. Kinds 1 and 2 both yield null.
 */
public final class UuidSupplier extends LambdaBase implements Fn0 {
    public static final UuidSupplier UUID_SOURCE = new UuidSupplier(0);
    public static final UuidSupplier NULL_SOURCE_A = new UuidSupplier(1);
    public static final UuidSupplier NULL_SOURCE_B = new UuidSupplier(2);
    public final int kind;

    public UuidSupplier(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UUID.randomUUID().toString();
            default:
                return null;
        }
    }
}
