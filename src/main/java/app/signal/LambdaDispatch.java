package app.signal;

import app.scan.ScanUtils;
import h2.Function2;
import h2.Function3;
import h2.Function4;
import i2.Lambda;
import k0.Composer;
import X1.Unit;

/**
 * Replays one of several captured calls; switchId picks the case, and captured must have the type
 * that case casts to or a ClassCastException follows. LocationScanState installs case 0 as its
 * restart lambda.
 */
public final class LambdaDispatch extends Lambda implements Function2 {
    public final int switchId;
    public final Object captured;
    public final int param;

    public LambdaDispatch(int param, int switchId, Object captured) {
        super(2);
        this.switchId = switchId;
        this.captured = captured;
        this.param = param;
    }

    public final void render(Composer composer, int changed) {
        switch (switchId) {
            case 0:
                ((LocationScanState) captured).compose(composer, k0.r_2.p(param | 1));
                return;
            case 1: {
                // nothing changed and the composer may skip: jump to the end of the group
                if ((changed & 11) == 2) {
                    k0.q_2 composer1 = (k0.q_2) composer;
                    if (composer1.G()) {
                        composer1.U();
                        return;
                    }
                }
                Z.p_2 provider = (Z.p_2) captured;
                a0.e_2 interval = provider.b.c.c(param);
                // Converts the overall index into one relative to its interval: param 12 in an
                // interval starting at 10 gives local index 2.
                int localIndex = param - interval.a;
                Function4 content = ((Z.f_2) interval.c).c;
                content.invoke(provider.c, Integer.valueOf(localIndex), composer, Integer.valueOf(0));
                return;
            }
            case 2:
                ScanUtils.ExpandableSection((Function3) captured, composer, k0.r_2.p(param | 1));
                return;
            case 3:
                i2.g_2.i((g0.V_2) captured, composer, k0.r_2.p(param | 1));
                return;
            case 4:
                ((P0.o0_2) captured).a(composer, k0.r_2.p(param | 1));
                return;
            case 5:
                ((k1.n_2) captured).a(composer, k0.r_2.p(param | 1));
                return;
            case 6:
                ((k1.r_2) captured).a(composer, k0.r_2.p(param | 1));
                return;
            // Every switchId outside 0 to 6 lands here, so captured must then be a String.
            default: {
                String title = (String) captured;
                ScanUtils.SectionTitle(k0.r_2.p(param | 1), composer, title);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // b must be a Number; its int value is passed on as the changed mask.
        render((Composer) a, ((Number) b).intValue());
        return Unit.INSTANCE;
    }
}
