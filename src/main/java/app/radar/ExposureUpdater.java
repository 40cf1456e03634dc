package app.radar;

public final class ExposureUpdater extends c2.i_2 implements h2.e_2 {

    public Object L$0;
    public final k0.g0_2 cameraState;
    public final boolean torchOn;
    public final boolean lowestExposure;

    public ExposureUpdater(k0.g0_2 cameraState, boolean torchOn, boolean lowestExposure, a2.e_2 continuation) {
        super(2, continuation);
        this.cameraState = cameraState;
        this.torchOn = torchOn;
        this.lowestExposure = lowestExposure;
    }

    @Override
    public final a2.e_2 f(Object scope, a2.e_2 continuation) {
        ExposureUpdater exposureUpdater = new ExposureUpdater(this.cameraState, this.torchOn, this.lowestExposure, continuation);
        exposureUpdater.L$0 = scope;
        return exposureUpdater;
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        return ((ExposureUpdater) f((r2.B_2) scope, (a2.e_2) continuation)).o(X1.m_2.a);
    }

    /**
     * Applies torch and exposure to the current camera. With no camera yet, nothing changes.
     */
    @Override
    public final Object o(Object result) {
        P1.d_2.g0(result);
        A.k_2 camera = (A.k_2) this.cameraState.getValue();
        X1.m_2 unit = X1.m_2.a;
        if (camera == null) {
            return unit;
        }
        try {
            // Torch failures are caught here so exposure is still applied afterwards.
            if (camera.b().l()) {
                camera.a().v(this.torchOn);
            }
        } catch (Throwable th) {
            P1.d_2.D(th);
        }
        A.y_2 exposureState = camera.b().k();
        if (exposureState.j()) {
            try {
                A.m_2 control = camera.a();
                // Compensation is 0 unless lowestExposure is set, in which case the range's lower
                // bound is used. A failure while applying it is caught.
                Integer num = new Integer(0);
                if (this.lowestExposure) {
                    num = (Integer) exposureState.p().getLower();
                }
                control.o(num.intValue());
            } catch (Throwable th2) {
                P1.d_2.D(th2);
            }
        }
        return unit;
    }
}
