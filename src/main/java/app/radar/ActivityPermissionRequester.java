package app.radar;

/**
 * When run, it requests the activity recognition permission if it has not been granted. Otherwise
 * it turns enabled on. enabled is left unchanged on the request path.
 */
public final class ActivityPermissionRequester extends c2.i_2 implements h2.e_2 {
    public final c.m_2 launcher;
    public final k0.g0_2 permissionGranted;
    public final k0.g0_2 enabled;

    public ActivityPermissionRequester(c.m_2 launcher, k0.g0_2 permissionGranted, k0.g0_2 enabled, a2.e_2 continuation) {
        super(2, continuation);
        this.launcher = launcher;
        this.permissionGranted = permissionGranted;
        this.enabled = enabled;
    }

    @Override
    public final a2.e_2 f(Object scope, a2.e_2 continuation) {
        k0.g0_2 permissionGranted = this.permissionGranted;
        k0.g0_2 enabled = this.enabled;
        return new ActivityPermissionRequester(this.launcher, permissionGranted, enabled, continuation);
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        return ((ActivityPermissionRequester) f((r2.B_2) scope, (a2.e_2) continuation)).o(X1.m_2.a);
    }

    @Override
    public final Object o(Object result) {
        P1.d_2.g0(result);
        if (!((Boolean) this.permissionGranted.getValue()).booleanValue()) {
            this.launcher.x0("android.permission.ACTIVITY_RECOGNITION");
        } else {
            this.enabled.setValue(Boolean.TRUE);
        }
        return X1.m_2.a;
    }
}
