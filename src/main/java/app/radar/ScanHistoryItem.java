package app.radar;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Builds one history row for sessions[index]: a card with the time range and counts, plus a button
 * whose action carries that session and state.
 */
public final class ScanHistoryItem extends i2.h_2 implements h2.g_2 {
    public final List sessions;
    public final SimpleDateFormat startFormat;
    public final SimpleDateFormat endFormat;
    public final k0.g0_2 state;

    public ScanHistoryItem(List list, SimpleDateFormat simpleDateFormat, SimpleDateFormat simpleDateFormat2, k0.g0_2 mutableState) {
        super(4);
        this.sessions = list;
        this.startFormat = simpleDateFormat;
        this.endFormat = simpleDateFormat2;
        this.state = mutableState;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3, Object obj4) {
        Z.b_2 itemScope = (Z.b_2) obj;
        int index = ((Number) obj2).intValue();
        k0.m_2 composer = (k0.m_2) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // When the caller leaves the bits under mask 14 at zero, the scope's change state is
        // worked out here: 4 if composer.g reports a change, 2 if not.
        if ((changed & 14) == 0) {
            dirty = changed | (((k0.q_2) composer).g(itemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Same for the index under mask 112: 32 when it changed, 16 when not.
        if ((changed & 112) == 0) {
            dirty |= ((k0.q_2) composer).e(index) ? 32 : 16;
        }
        // Sin cambios: se omite la recomposición
        if ((dirty & 731) == 146 && ((k0.q_2) composer).G()) {
            ((k0.q_2) composer).U();
            // Reached only when the scope and index bits read 2 and 16, bit 128 is set, bits 1, 8,
            // 64 and 512 are clear, and composer.G() is true.
            return X1.m_2.a;
        }
        // An index outside the list makes get throw before anything is emitted.
        ScanSession session = (ScanSession) this.sessions.get(index);
        k0.q_2 composerImpl = (k0.q_2) composer;
        composerImpl.Z(1599450691);
        long endMillis = session.endMillis;
        long startMillis = session.startMillis;
        // Integer division truncates: 150000 ms gives 2 minutes. An end before the start gives a
        // negative count.
        int minutes = (int) ((endMillis - startMillis) / 60000);
        w0.f_2 verticalAlignment = w0.a.W;
        w0.o_2 rowBase = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.c_2.d(w0.l_2.b, 1.0f), 0.0f, 5, 1);
        float spacing = 12;
        w0.o_2 rowModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.c(androidx.compose.ui.draw.a.b(rowBase, d0.f_2.a(spacing)), RadarTheme.colors().cardBackground, C0.F_2.a_2), spacing);
        // Fila: tarjeta de la sesión
        composerImpl.Z(693286680);
        M0.H_2 rowPolicy = Y.P_2.a(Y.h_2.a, verticalAlignment, composerImpl);
        composerImpl.Z(-1323940314);
        int rowHash = composerImpl.P;
        k0.r0_2 rowLocals = composerImpl.p();
        O0.h_2 nodeFactory = O0.i_2.b;
        s0.c_2 rowContent = androidx.compose.ui.layout.a.h(rowModifier);
        // When the applier is not a k0.d_2, the row is never built and this path ends in a thrown
        // exception.
        boolean validApplier = composerImpl.a instanceof k0.d_2;
        if (!validApplier) {
            E.f_2.L();
            throw null;
        }
        composerImpl.c0();
        if (composerImpl.O) {
            composerImpl.o(nodeFactory);
        } else {
            composerImpl.o0();
        }
        O0.g_2 setMeasurePolicy = O0.i_2.e;
        i2.g_2.G(composerImpl, rowPolicy, setMeasurePolicy);
        O0.g_2 setLocals = O0.i_2.d;
        i2.g_2.G(composerImpl, rowLocals, setLocals);
        O0.g_2 setCompositeHash = O0.i_2.f;
        // The hash is written on the O path, or when the stored value differs from rowHash. An
        // unchanged row skips the write.
        if (composerImpl.O || !D1.n_2.A(composerImpl.P(), Integer.valueOf(rowHash))) {
            A.s_2.s(rowHash, composerImpl, rowHash, setCompositeHash);
        }
        A.s_2.t(0, rowContent, new k0.K0_2(composerImpl), composerImpl, 2058660585);
        // Columna con los textos de la sesión
        w0.o_2 columnModifier = Y.Q_2.a(1.0f);
        composerImpl.Z(-483455358);
        M0.H_2 columnPolicy = Y.u_2.a(Y.h_2.c, w0.a.X, composerImpl);
        composerImpl.Z(-1323940314);
        int columnHash = composerImpl.P;
        k0.r0_2 columnLocals = composerImpl.p();
        s0.c_2 columnContent = androidx.compose.ui.layout.a.h(columnModifier);
        // Reuses the applier check made for the row.
        if (!validApplier) {
            E.f_2.L();
            throw null;
        }
        composerImpl.c0();
        if (composerImpl.O) {
            composerImpl.o(nodeFactory);
        } else {
            composerImpl.o0();
        }
        i2.g_2.G(composerImpl, columnPolicy, setMeasurePolicy);
        i2.g_2.G(composerImpl, columnLocals, setLocals);
        if (composerImpl.O || !D1.n_2.A(composerImpl.P(), Integer.valueOf(columnHash))) {
            A.s_2.s(columnHash, composerImpl, columnHash, setCompositeHash);
        }
        A.s_2.t(0, columnContent, new k0.K0_2(composerImpl), composerImpl, 2058660585);
        a1.l_2 titleWeight = a1.l_2.R;
        // Both formats receive the millis as a Long, which SimpleDateFormat accepts as a Number.
        // Start and end may use different patterns.
        i0.r1_2.b(this.startFormat.format(Long.valueOf(startMillis)) + " → " + this.endFormat.format(Long.valueOf(session.endMillis)), null, C0.s_2.c, D1.n_2.o0(14), null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200064, 0, 131026);
        i0.r1_2.b(u.u_2.d(new StringBuilder().append(session.sampleCount).append(" tomas · ").append(minutes).append(" min · "), session.gpsSampleCount, " con GPS"), null, RadarTheme.colors().secondaryText, D1.n_2.o0(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058);
        i0.r1_2.b(u.u_2.d(new StringBuilder().append(session.wifiCount).append(" redes Wi-Fi · "), session.bluetoothCount, " aparatos Bluetooth"), null, RadarTheme.colors().secondaryText, D1.n_2.o0(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058);
        composerImpl.t(false);
        composerImpl.t(true);
        composerImpl.t(false);
        composerImpl.t(false);
        // Acción recordada por sesión
        composerImpl.Z(-921025265);
        // The click action is rebuilt only when composer.g reports a new session or the slot still
        // holds k0.l_2.N. Otherwise the stored instance is reused.
        boolean sessionChanged = composerImpl.g(session);
        Object onClick = composerImpl.P();
        if (sessionChanged || onClick == k0.l_2.N) {
            onClick = new V.X_2(session, 25, this.state);
            composerImpl.l0(onClick);
        }
        composerImpl.t(false);
        D.f_2.m((h2.a) onClick, null, false, null, null, null, null, null, null, MainScreenComposables.lambda4, composerImpl, 805306368, 510);
        A.s_2.y(composerImpl, false, true, false, false);
        composerImpl.t(false);
        return X1.m_2.a;
    }
}
