package app.radar;

/**
 * Shared no-op action that returns Unit, for places that require a callback.
 */
public final class EmptyAction extends lambdas.LambdaBase implements functions.Callback0 {
    public static final EmptyAction INSTANCE = new EmptyAction(0);

    @Override
    public final Object invoke() {
        return core.UnitValue.INSTANCE;
    }

    public EmptyAction(int arity) {
        super(arity);
    }
}
