package app.ui;

import C0.J_2;
import C0.o_2;
import C0.q_2;

import D1.n_2;

import M0.G_2;
import M0.V_2;
import M0.W_2;

import O0.n0_2;
import O0.v0_2;
import O0.w0_2;

import P0.u0_2;

import U.P_2;

import V0.B_2;
import V0.x_2;
import V0.z_2;

import radar.AppTheme;
import radar.Catalog;
import radar.CatalogEntry;
import radar.CatalogRow;
import app.radar.DeviceInfo;
import radar.EntryRow;
import app.radar.Estimate;
import app.radar.FinderTarget;
import radar.ItemKeys;
import radar.ItemSelector;
import radar.ListSingletons;
import app.radar.RadarScreen;
import radar.RadarState;
import app.radar.Sample;

import Y.F_2;
import Y.H_2;
import Y.I_2;
import Y.K_2;
import Y.L_2;

import Z.p_2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.view.View;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.t_2;

import b.E_2;

import b1.A_2;
import b1.s_2;

import com.lanlenix.optiradar.MainActivity;

import e0.D0_2;
import e0.E0_2;
import e0.F0_2;
import e0.O_2;
import e0.T_2;
import e0.p0_2;
import e0.v_2;

import g0.Q_2;
import g0.a0_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import k0.M_2;
import k0.N_2;
import k0.R0_2;
import k0.g0_2;

import r2.b0_2;

import u0.u_2;

/**
 * One function object serving many callbacks. branch selects the behaviour, and each branch reads
 * the three captured fields as its own types. l is the entry point. It returns unit except for the
 * branches that yield an effect handle, a Boolean or a traversal decision.
 */
public final class BranchingLambda extends i2.h_2 implements h2.c_2 {
    public final int branch;
    public final Object capturedFirst;
    public final Object capturedSecond;
    public final Object capturedThird;

    /**
     * Always builds branch 17. Its effect reads the owner from capturedSecond and the two states
     * from capturedFirst and capturedThird, so the field order here must match.
     */
    public BranchingLambda(t_2 lifecycleOwner, g0_2 firstState, g0_2 secondState) {
        super(1);
        this.branch = 17;
        this.capturedSecond = lifecycleOwner;
        this.capturedFirst = firstState;
        this.capturedThird = secondState;
    }

    /**
     * Fields are cast only when their branch runs, so a wrong argument type surfaces as
     * ClassCastException at call time, not here.
     */
    public BranchingLambda(Object capturedFirst, Object capturedSecond, Object capturedThird, int branch) {
        super(1);
        this.branch = branch;
        this.capturedFirst = capturedFirst;
        this.capturedSecond = capturedSecond;
        this.capturedThird = capturedThird;
    }

    // Converts a radar position into a canvas offset centred on (centerX, centerY).
    public static final long gridCoordinate(E0.g_2 drawScope, float centerX, float scale, float centerY, float x, float y) {
        return s0.h_2.e(f0_2.a(x, centerX, scale, B0.f_2.c(drawScope.d()) / 2), (B0.f_2.a(drawScope.d()) / 2) - ((y - centerY) * scale));
    }

    public final M_2 createEffect(N_2 effectScope) {
        switch (this.branch) {
            case 0: {
                // The callback is registered with the dispatcher for this lifecycle owner. The
                // returned handle wraps the same callback.
                E_2 dispatcher = (E_2) this.capturedFirst;
                t_2 lifecycleOwner = (t_2) this.capturedSecond;
                c.i_2 callback = (c.i_2) this.capturedThird;
                dispatcher.a(lifecycleOwner, callback);
                return new c.c_2(1, callback);
            }
            case 12: {
                t0.k_2 registry = (t0.k_2) this.capturedFirst;
                // The key is checked against registry.b before anything changes, so a duplicate
                // throws with both maps untouched. Otherwise the key leaves registry.a and its
                // entry goes into registry.b. The returned handle keeps the entry, the registry
                // and the key.
                if (registry.b.containsKey(this.capturedSecond)) {
                    String message = "Key " + this.capturedSecond + " was used multiple times ";
                    throw new IllegalArgumentException(message.toString());
                }
                registry.a.remove(this.capturedSecond);
                Map map = registry.b;
                t0.i_2 entry = (t0.i_2) this.capturedThird;
                map.put(this.capturedSecond, entry);
                return new t0.j_2(entry, registry, this.capturedSecond);
            }
            default: {
                // Branch 17 lands here. The observer is added to the owner's lifecycle, and the
                // returned handle keeps the owner and the observer.
                b.h_2 observer = new b.h_2((g0_2) this.capturedFirst, 1, (g0_2) this.capturedThird);
                t_2 lifecycleOwner = (t_2) this.capturedSecond;
                lifecycleOwner.g().h(observer);
                return new P_2(lifecycleOwner, 7, observer);
            }
        }
    }

    public final void drawContent(E0.g_2 drawScope) {
        switch (this.branch) {
            case 9: {
                D0_2 textState = (D0_2) this.capturedFirst;
                E0_2 layoutResult = textState.d();
                if (layoutResult != null) {
                    A_2 value = (A_2) this.capturedSecond;
                    s_2 offsetMapping = (s_2) this.capturedThird;
                    q_2 canvas = drawScope.a0().a();
                    V0.A_2 textLayout = layoutResult.a;
                    // Selection highlight
                    if (!B_2.b(value.b)) {
                        // Both ends are mapped through offsetMapping before use, so the range
                        // check below is made against the laid-out text's length. It throws if
                        // start is negative, start exceeds end, or end exceeds that length. Mapped
                        // ends that coincide draw nothing.
                        long selectionRange = value.b;
                        int start = offsetMapping.b(B_2.e(selectionRange));
                        int end = offsetMapping.b(B_2.d(selectionRange));
                        if (start != end) {
                            V0.i_2 paragraphs = textLayout.b;
                            V0.k_2 intrinsics = paragraphs.a_2;
                            if (start < 0 || start > end || end > intrinsics.a.a.length()) {
                                String message = "Start(" + start + ") or End(" + end + ") is out of range [0.."
                                        + intrinsics.a.a.length() + "), or start > end!";
                                throw new IllegalArgumentException(message.toString());
                            }
                            C0.i_2 highlightPath;
                            if (start == end) {
                                highlightPath = androidx.compose.ui.graphics.a.e();
                            } else {
                                highlightPath = androidx.compose.ui.graphics.a.e();
                                n_2.e0(paragraphs.h, A.d_2.j(start, end), new O_2(highlightPath, start, end));
                            }
                            canvas.s(highlightPath, textState.v);
                        }
                    }
                    z_2 layoutInput = textLayout.a;
                    boolean clip = textLayout.d() && !A.d_2.S(layoutInput.f, 3);
                    // The canvas is saved before clipping to the layout size, and the finally
                    // block restores it. A failure while painting therefore cannot leave the clip
                    // or the save behind. The layout size packs width high and height low.
                    if (clip) {
                        long layoutSize = textLayout.c;
                        B0.d_2 bounds = n_2.q(B0.c_2.b, A.d_2.i((int) (layoutSize >> 32), (int) (layoutSize & 0xffffffffL)));
                        canvas.e();
                        q_2.i(canvas, bounds);
                    }
                    x_2 style = layoutInput.b.a;
                    g1.j_2 decorationOrNull = style.m;
                    g1.n_2 foreground = style.a;
                    // Null decoration, shadow and draw style fall back to fixed defaults, so the
                    // paint calls never receive null.
                    g1.j_2 decoration = decorationOrNull == null ? g1.j_2.b : decorationOrNull;
                    J_2 shadowOrNull = style.n;
                    J_2 shadow = shadowOrNull == null ? J_2.d : shadowOrNull;
                    E0.h_2 drawStyleOrNull = style.p;
                    E0.h_2 drawStyle = drawStyleOrNull == null ? E0.j_2.a : drawStyleOrNull;
                    try {
                        o_2 brush = foreground.b();
                        g1.m_2 unspecified = g1.m_2.a;
                        // With a brush, the foreground's alpha is used unless the foreground is
                        // the unspecified instance, which uses 1. Without a brush a plain colour
                        // is used, again defaulting when unspecified.
                        if (brush != null) {
                            float alpha = foreground != unspecified ? foreground.c() : 1.0F;
                            V0.i_2.b(textLayout.b, canvas, brush, alpha, shadow, decoration, drawStyle);
                        } else {
                            long color = foreground != unspecified ? foreground.a() : C0.s_2.b;
                            V0.i_2.a(textLayout.b, canvas, color, shadow, decoration, drawStyle);
                        }
                    } finally {
                        if (clip) {
                            canvas.b();
                        }
                    }
                }
                return;
            }
            case 15: {
                j1.h_2 holder = (j1.h_2) this.capturedFirst;
                androidx.compose.ui.node.a layoutNode = (androidx.compose.ui.node.a) this.capturedSecond;
                View view = (j1.h_2) this.capturedThird;
                q_2 canvas = drawScope.a0().a();
                // 8 is View.GONE, so a gone view is not drawn. k0 is true only around the draw,
                // and drawing happens only when the owner is a P0.x_2.
                if (holder.getView().getVisibility() != 8) {
                    holder.k0 = true;
                    n0_2 owner = layoutNode.V;
                    P0.x_2 composeView = owner instanceof P0.x_2 ? (P0.x_2) owner : null;
                    if (composeView != null) {
                        Canvas nativeCanvas = C0.e_2.a(canvas);
                        composeView.getAndroidViewsHandler$ui_release();
                        view.draw(nativeCanvas);
                    }
                    holder.k0 = false;
                }
                return;
            }
            default: {
                n0.d_2 samples = ((u_2) this.capturedFirst).h().c;
                RadarState radar = (RadarState) this.capturedSecond;
                float currentX = radar.x.h();
                Estimate estimate = (Estimate) this.capturedThird;
                R0_2 xState = radar.x;
                // The box starts from the own position and the estimate, each padded by 2 units.
                // With no estimate only the own position counts, so an empty sample list still
                // gives a 4-unit box, which the 6-unit floor below widens.
                float minX = Math.min(currentX, estimate != null ? estimate.x : xState.h()) - 2.0F;
                float maxX = Math.max(xState.h(), estimate != null ? estimate.x : xState.h()) + 2.0F;
                R0_2 yState = radar.y;
                float minY = Math.min(yState.h(), estimate != null ? estimate.y : yState.h()) - 2.0F;
                float maxY = Math.max(yState.h(), estimate != null ? estimate.y : yState.h()) + 2.0F;
                Iterator iterator = ((o0.c_2) samples).listIterator(0);
                while (iterator.hasNext()) {
                    Sample sample = (Sample) iterator.next();
                    // Each sample can only widen the box, with 1 unit of padding, never shrink it.
                    float margin = 1;
                    minX = Math.min(minX, sample.x - margin);
                    maxX = Math.max(maxX, sample.x + margin);
                    minY = Math.min(minY, sample.y - margin);
                    maxY = Math.max(maxY, sample.y + margin);
                }
                // The view spans at least 6 units and takes the larger of the two extents, so both
                // axes share one scale and the picture is never stretched. Dividing the smaller
                // canvas side by that span makes the whole box fit. Example: x from -2 to 4 (6
                // units) and y from 0 to 10 (10 units) on a 1080 by 1920 canvas give span 10,
                // scale 108 px per unit, centred on (1, 5).
                float span = Math.max(maxX - minX, Math.max(maxY - minY, 6.0F));
                float scale = Math.min(B0.f_2.c(drawScope.d()), B0.f_2.a(drawScope.d())) / span;
                float centerX = (minX + maxX) / 2;
                float centerY = (minY + maxY) / 2;
                // Grid lines, one per unit
                for (float gridX = (float) Math.floor(minX); gridX <= maxX; gridX += 1.0F) {
                    // Lines start at the whole unit at or below the box edge and step by one unit.
                    // They extend 5 units past the box on the other axis. When the span comes from
                    // the longer axis, the shorter one has room beyond its box.
                    long gridColor = C0.s_2.b(C0.s_2.c, 0.05F);
                    float overhang = 5;
                    E0.g_2.A(drawScope, gridColor, gridCoordinate(drawScope, centerX, scale, centerY, gridX, minY - overhang),
                            gridCoordinate(drawScope, centerX, scale, centerY, gridX, maxY + overhang), 1.0F, 0, 496);
                }
                for (float gridY = (float) Math.floor(minY); gridY <= maxY; gridY += 1.0F) {
                    long gridColor = C0.s_2.b(C0.s_2.c, 0.05F);
                    float overhang = 5;
                    E0.g_2.A(drawScope, gridColor, gridCoordinate(drawScope, centerX, scale, centerY, minX - overhang, gridY),
                            gridCoordinate(drawScope, centerX, scale, centerY, maxX + overhang, gridY), 1.0F, 0, 496);
                }
                // Samples coloured by signal strength
                for (Sample sample : (ArrayList<Sample>) A.d_2.t(samples)) {
                    // rssi is shifted by 95 and divided over a 50-wide band: -95 gives 0, -70
                    // gives 0.5, -45 gives 1. The result is the fraction between the two colour
                    // constants below.
                    float strength = E.f_2.u(sample.rssi + 95, 0, 50) / 50.0F;
                    E0.g_2.r0(drawScope,
                            P1.d_2.O(androidx.compose.ui.graphics.a.b(4282019493L),
                            androidx.compose.ui.graphics.a.b(4294921549L), strength), 9.0F,
                            gridCoordinate(drawScope, centerX, scale, centerY, sample.x, sample.y), null, 120);
                }
                if (estimate != null) {
                    long haloColor = C0.s_2.b(AppTheme.colors().accent, 0.18F);
                    // The radius is in radar units and is scaled like every position, so the halo
                    // follows the zoom. The cross arms and stroke widths below are fixed pixel
                    // sizes.
                    float radius = estimate.radius * scale;
                    E0.g_2.r0(drawScope, haloColor, radius, gridCoordinate(drawScope, centerX, scale, centerY, estimate.x, estimate.y), null, 120);
                    E0.g_2.r0(drawScope, AppTheme.colors().accent, radius, gridCoordinate(drawScope, centerX, scale, centerY, estimate.x, estimate.y),
                            new E0.k_2(3.0F, 0, 30), 104);
                    long estimateCenter = gridCoordinate(drawScope, centerX, scale, centerY, estimate.x, estimate.y);
                    long crossColor = AppTheme.colors().accent;
                    float arm = 16;
                    E0.g_2.A(drawScope, crossColor, s0.h_2.e(B0.c_2.d(estimateCenter) - arm, B0.c_2.e(estimateCenter) - arm),
                            s0.h_2.e(B0.c_2.d(estimateCenter) + arm, B0.c_2.e(estimateCenter) + arm), 6.0F, 0, 496);
                    E0.g_2.A(drawScope, AppTheme.colors().accent, s0.h_2.e(B0.c_2.d(estimateCenter) - arm, B0.c_2.e(estimateCenter) + arm),
                            s0.h_2.e(B0.c_2.d(estimateCenter) + arm, B0.c_2.e(estimateCenter) - arm), 6.0F, 0, 496);
                }
                // Own position as an arrow rotated by the heading
                long position = gridCoordinate(drawScope, centerX, scale, centerY, xState.h(), yState.h());
                float heading = radar.heading.h();
                E0.b_2 drawContext = drawScope.a0();
                // The draw size is read and the canvas saved before rotating about the own
                // position. Both are restored at the end so the rotation does not carry into later
                // drawing in this scope.
                long savedSize = drawContext.b();
                drawContext.a().e();
                drawContext.a.a(heading, position);
                C0.i_2 arrow = androidx.compose.ui.graphics.a.e();
                // In the rotated frame the tip sits 22 px above the own position and the base 14
                // px below it, 28 px wide.
                float tipX = B0.c_2.d(position);
                float tipY = B0.c_2.e(position) - 22;
                Path arrowPath = arrow.a_2;
                arrowPath.moveTo(tipX, tipY);
                float halfBase = 14;
                arrow.b(B0.c_2.d(position) - halfBase, B0.c_2.e(position) + halfBase);
                arrow.b(B0.c_2.d(position) + halfBase, B0.c_2.e(position) + halfBase);
                arrowPath.close();
                E0.g_2.d0(drawScope, arrow, C0.s_2.c, null, 60);
                drawContext.a().b();
                drawContext.c(savedSize);
                return;
            }
        }
    }

    public final void place(V_2 placementScope) {
        switch (this.branch) {
            case 2: {
                // The node flag chooses V_2.f or V_2.c. Both offsets are converted through
                // density.j first. Branch 4 does the same with its own flag.
                Y.E_2 node = (Y.E_2) this.capturedFirst;
                if (node.c0) {
                    W_2 placeable = (W_2) this.capturedSecond;
                    h1.b_2 density = (M0.J_2) this.capturedThird;
                    V_2.f(placementScope, placeable, density.j(node.a0), density.j(node.b0));
                } else {
                    W_2 placeable = (W_2) this.capturedSecond;
                    h1.b_2 density = (M0.J_2) this.capturedThird;
                    V_2.c(placementScope, placeable, density.j(node.a0), density.j(node.b0));
                }
                return;
            }
            case 3: {
                F_2 node = (F_2) this.capturedFirst;
                // The offset is computed for this measure scope and packs x in the high 32 bits
                // and y in the low 32 bits.
                long offset = ((h1.i_2) node.a0.l((M0.J_2) this.capturedSecond)).a;
                if (node.b0) {
                    V_2.g(placementScope, (W_2) this.capturedThird, (int) (offset >> 32), (int) (0xffffffffL & offset));
                } else {
                    V_2.h(placementScope, (W_2) this.capturedThird, (int) (offset >> 32), (int) (0xffffffffL & offset), null, 12);
                }
                return;
            }
            case 4: {
                H_2 node = (H_2) this.capturedFirst;
                if (node.e0) {
                    W_2 placeable = (W_2) this.capturedSecond;
                    h1.b_2 density = (M0.J_2) this.capturedThird;
                    V_2.f(placementScope, placeable, density.j(node.a0), density.j(node.b0));
                } else {
                    W_2 placeable = (W_2) this.capturedSecond;
                    h1.b_2 density = (M0.J_2) this.capturedThird;
                    V_2.c(placementScope, placeable, density.j(node.a0), density.j(node.b0));
                }
                return;
            }
            case 5: {
                W_2 placeable = (W_2) this.capturedFirst;
                M0.J_2 measureScope = (M0.J_2) this.capturedSecond;
                K_2 node = (K_2) this.capturedThird;
                // Only the horizontal offset depends on the layout direction.
                I_2 alignment = node.a0;
                h1.m_2 layoutDirection = measureScope.getLayoutDirection();
                V_2.c(placementScope, placeable, measureScope.j(((Y.J_2) alignment).a(layoutDirection)), measureScope.j(((Y.J_2) node.a0).b));
                return;
            }
            default: {
                Y.N_2 measurePolicy = (Y.N_2) this.capturedFirst;
                L_2 line = (L_2) this.capturedSecond;
                h1.m_2 layoutDirection = ((M0.J_2) this.capturedThird).getLayoutDirection();
                // Places the children of one line, indexes b up to c - 1. Main-axis positions in
                // line.d are indexed relative to the line's first index. The cross offset aligns
                // each child in the free space line.a - crossSize. Example: line.a 40 and a child
                // 30 wide on the cross axis leave 10 for the alignment.
                for (int index = line.b; index < line.c; index++) {
                    W_2 placeable = measurePolicy.f[index];
                    n_2.J(placeable);
                    Object parentData = ((G_2) measurePolicy.e.get(index)).b();
                    Y.O_2 childData = parentData instanceof Y.O_2 ? (Y.O_2) parentData : null;
                    D.f_2 alignment;
                    // A child's own alignment wins. The policy's alignment applies when the child
                    // has no data or no alignment.
                    if (childData == null || (alignment = childData.c) == null) {
                        alignment = measurePolicy.d;
                    }
                    int orientation = measurePolicy.a_2;
                    int crossSize = orientation == 1 ? placeable.O : placeable.N;
                    // With orientation 1 the main axis runs along x, so the cross offset is taken
                    // with Ltr and the layout direction only matters for the other orientation.
                    int crossOffset = alignment.t(line.a - crossSize, orientation == 1 ? h1.m_2.Ltr : layoutDirection);
                    int firstIndex = line.b;
                    int[] mainPositions = line.d;
                    if (orientation == 1) {
                        V_2.c(placementScope, placeable, mainPositions[index - firstIndex], crossOffset);
                    } else {
                        V_2.c(placementScope, placeable, crossOffset, mainPositions[index - firstIndex]);
                    }
                }
                return;
            }
        }
    }

    public final void listContent(Z.A_2 listScope) {
        switch (this.branch) {
            case 16: {
                String query = (String) ((g0_2) this.capturedSecond).getValue();
                // The query and the entry text go through the same Catalog.normalize, so they are
                // compared in one form. An empty normalized query shows the whole catalog.
                // Otherwise an entry is kept when the check accepts its title, subtitle and
                // details joined by spaces.
                String normalizedQuery = Catalog.normalize(q2.h_2.U1(query).toString());
                List entries = Catalog.entries;
                if (normalizedQuery.length() != 0) {
                    ArrayList filtered = new ArrayList<>();
                    Iterator iterator = entries.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        CatalogEntry entry = (CatalogEntry) next;
                        if (q2.h_2.w1(Catalog.normalize(entry.title + " " + entry.subtitle + " " + entry.details), normalizedQuery, false)) {
                            filtered.add(next);
                        }
                    }
                    entries = filtered;
                }
                g0_2 selectionState = (g0_2) this.capturedThird;
                int size = entries.size();
                ItemSelector key = new ItemSelector(ItemKeys.CATALOG_KEY, entries, 0);
                ItemSelector contentType = new ItemSelector(ItemKeys.CATALOG_CONTENT_TYPE, entries, 1);
                CatalogRow row = new CatalogRow(entries, selectionState, 0);
                s0.c_2 content = new s0.c_2(-632812321, row, true);
                Z.i_2 lazyScope = (Z.i_2) listScope;
                lazyScope.i0(size, key, contentType, content);
                // Extras follow the catalog under a single header item, and only when the list is
                // non-empty. They use their own key and content-type selectors but share the
                // selection state.
                List extras = (List) this.capturedFirst;
                if (!extras.isEmpty()) {
                    Z.A_2.a(listScope, "__lims_header", ListSingletons.HEADER, 2);
                    int extrasSize = extras.size();
                    ItemSelector extraKey = new ItemSelector(ItemKeys.EXTRA_KEY, extras, 2);
                    ItemSelector extraContentType = new ItemSelector(ItemKeys.EXTRA_CONTENT_TYPE, extras, 3);
                    CatalogRow extraRow = new CatalogRow(extras, selectionState, 1);
                    lazyScope.i0(extrasSize, extraKey, extraContentType, new s0.c_2(-632812321, extraRow, true));
                }
                return;
            }
            case 18: {
                List entries = (List) this.capturedFirst;
                MainActivity activity = (MainActivity) this.capturedSecond;
                h2.c_2 callback = (h2.c_2) this.capturedThird;
                int size = entries.size();
                ItemSelector key = new ItemSelector(ItemKeys.ENTRY_KEY, entries, 4);
                ItemSelector contentType = new ItemSelector(ItemKeys.ENTRY_CONTENT_TYPE, entries, 5);
                EntryRow row = new EntryRow(entries, activity, callback, 0);
                s0.c_2 content = new s0.c_2(-632812321, row, true);
                ((Z.i_2) listScope).i0(size, key, contentType, content);
                return;
            }
            default: {
                List entries = (List) this.capturedFirst;
                h2.c_2 callback = (h2.c_2) this.capturedSecond;
                SimpleDateFormat format = (SimpleDateFormat) this.capturedThird;
                int size = entries.size();
                ItemSelector key = new ItemSelector(ItemKeys.HISTORY_KEY, entries, 6);
                ItemSelector contentType = new ItemSelector(ItemKeys.HISTORY_CONTENT_TYPE, entries, 7);
                EntryRow row = new EntryRow(entries, callback, format);
                s0.c_2 content = new s0.c_2(-632812321, row, true);
                ((Z.i_2) listScope).i0(size, key, contentType, content);
                return;
            }
        }
    }

    public final void onCompletion(Throwable cause) {
        switch (this.branch) {
            case 22:
                if (this.capturedFirst != t2.e_2.l) {
                    h2.c_2 handler = ((t2.c_2) this.capturedSecond).O;
                    f0_2.q(this.capturedThird);
                    throw null;
                }
                return;
            default: {
                // A failure raised by the undelivered-element callback for capturedSecond is
                // passed to the context, not thrown.
                h2.c_2 onUndelivered = (h2.c_2) this.capturedFirst;
                a2.j_2 context = (a2.j_2) this.capturedThird;
                X1.l_2 failure = P1.d_2.y(onUndelivered, this.capturedSecond, null);
                if (failure != null) {
                    n_2.q0(context, failure);
                }
                return;
            }
        }
    }

    @Override
    public final Object l(Object obj) {
        X1.m_2 unit = X1.m_2.a;
        switch (this.branch) {
            case 0:
                return createEffect((N_2) obj);
            case 1: {
                float delta = ((Number) obj).floatValue();
                // The delta is flipped by the flag before it reaches the scroller, and the
                // consumed amount is flipped back, so the comparison is made in the caller's
                // direction. Any shortfall, even a fraction of a pixel, cancels the job. Asking
                // for 10 and consuming 4 ends the animation.
                float sign = ((W.s_2) this.capturedFirst).c0 ? 1.0F : -1.0F;
                float scaled = sign * delta;
                float consumed = ((W.n0_2) this.capturedSecond).a(scaled) * sign;
                if (Math.abs(consumed) < Math.abs(delta)) {
                    CancellationException exception = new CancellationException("Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ")");
                    exception.initCause(null);
                    ((b0_2) this.capturedThird).c(exception);
                }
                return unit;
            }
            case 2:
                place((V_2) obj);
                return unit;
            case 3:
                place((V_2) obj);
                return unit;
            case 4:
                place((V_2) obj);
                return unit;
            case 5:
                place((V_2) obj);
                return unit;
            case 6:
                place((V_2) obj);
                return unit;
            case 7: {
                int index = ((Number) obj).intValue();
                // The index must lie in [0, count) of the item provider as read at call time.
                // Otherwise IllegalArgumentException is thrown before any scroll starts.
                Z.n_2 itemProvider = (Z.n_2) ((h2.a) this.capturedFirst).b();
                if (index < 0 || index >= ((p_2) itemProvider).c()) {
                    throw new IllegalArgumentException("Can't scroll to index " + index + ", it is out of bounds [0, " + ((p_2) itemProvider).c() + ')');
                }
                n_2.y0((r2.B_2) this.capturedSecond, null, 0, new a0.K_2((Z.d_2) this.capturedThird, index, null), 3);
                return Boolean.TRUE;
            }
            case 8: {
                A_2 textFieldValue = (A_2) obj;
                ((g0_2) this.capturedSecond).setValue(textFieldValue);
                g0_2 textState = (g0_2) this.capturedThird;
                boolean changed = !n_2.A((String) textState.getValue(), textFieldValue.a.a);
                textState.setValue(textFieldValue.a.a);
                if (changed) {
                    ((h2.c_2) this.capturedFirst).l(textFieldValue.a.a);
                }
                return unit;
            }
            case 9:
                drawContent((E0.g_2) obj);
                return unit;
            case 10: {
                b1.k_2 editProcessor = (b1.k_2) this.capturedFirst;
                // The edit commands are applied first. The result goes to the session when one
                // exists and then always to the callback, so a missing session does not stop the
                // callback.
                A_2 textFieldValue = editProcessor.a((List) obj);
                b1.H_2 session = (b1.H_2) ((i2.t_2) this.capturedThird).N;
                if (session != null) {
                    session.a(null, textFieldValue);
                }
                ((h2.c_2) this.capturedSecond).l(textFieldValue);
                return unit;
            }
            case 11: {
                Q_2 selection = (Q_2) obj;
                // Dispatches a key command by ordinal. Text moves check that the text is
                // non-empty, so on empty text they change nothing. Most of ordinals 26 to 41
                // repeat a move from the earlier ordinals and then call selection.k().
                switch (((T_2) this.capturedFirst).ordinal()) {
                    case 0: {
                        // When B_2.b holds for the current range, the fallback command runs.
                        // Otherwise the caret is set to one end of the range, chosen by
                        // selection.e(), leaving an empty range. Ordinal 1 picks the opposite
                        // ends.
                        e0.j_2 fallback = e0.j_2.S;
                        selection.e.a = null;
                        if (selection.g.a.length() > 0) {
                            if (B_2.b(selection.f)) {
                                fallback.l(selection);
                                break;
                            }
                            if (selection.e()) {
                                int start = B_2.e(selection.f);
                                selection.l(start, start);
                                break;
                            }
                            int end = B_2.d(selection.f);
                            selection.l(end, end);
                        }
                        break;
                    }
                    case 1: {
                        e0.j_2 fallback = e0.j_2.T;
                        selection.e.a = null;
                        if (selection.g.a.length() > 0) {
                            if (B_2.b(selection.f)) {
                                fallback.l(selection);
                                break;
                            }
                            if (selection.e()) {
                                int end = B_2.d(selection.f);
                                selection.l(end, end);
                                break;
                            }
                            int start = B_2.e(selection.f);
                            selection.l(start, start);
                        }
                        break;
                    }
                    case 2: {
                        a0_2 selectionState = selection.e;
                        selectionState.a = null;
                        if (selection.g.a.length() > 0) {
                            if (selection.e()) {
                                selectionState.a = null;
                                if (selection.g.a.length() > 0) {
                                    Number offset = selection.c();
                                    if (offset != null) {
                                        int value = offset.intValue();
                                        selection.l(value, value);
                                    }
                                }
                                break;
                            }
                            selectionState.a = null;
                            if (selection.g.a.length() > 0) {
                                Number offset = selection.d();
                                if (offset != null) {
                                    int value = offset.intValue();
                                    selection.l(value, value);
                                }
                            }
                        }
                        break;
                    }
                    case 3: {
                        a0_2 selectionState = selection.e;
                        selectionState.a = null;
                        if (selection.g.a.length() > 0) {
                            if (selection.e()) {
                                selectionState.a = null;
                                if (selection.g.a.length() > 0) {
                                    Number offset = selection.d();
                                    if (offset != null) {
                                        int value = offset.intValue();
                                        selection.l(value, value);
                                    }
                                }
                                break;
                            }
                            selectionState.a = null;
                            if (selection.g.a.length() > 0) {
                                Number offset = selection.c();
                                if (offset != null) {
                                    int value = offset.intValue();
                                    selection.l(value, value);
                                }
                            }
                        }
                        break;
                    }
                    case 4:
                        selection.g();
                        break;
                    case 5:
                        selection.h();
                        break;
                    case 6:
                        selection.j();
                        break;
                    case 7:
                        selection.i();
                        break;
                    case 8:
                        selection.e.a = null;
                        if (selection.g.a.length() > 0) {
                            if (selection.e()) {
                                selection.j();
                                break;
                            }
                            selection.i();
                        }
                        break;
                    case 9:
                        selection.e.a = null;
                        if (selection.g.a.length() > 0) {
                            if (selection.e()) {
                                selection.i();
                                break;
                            }
                            selection.j();
                        }
                        break;
                    case 10:
                        if (selection.g.a.length() > 0) {
                            V0.A_2 layout = selection.c;
                            if (layout != null) {
                                int offset = selection.f(layout, -1);
                                selection.l(offset, offset);
                            }
                        }
                        break;
                    case 11:
                        if (selection.g.a.length() > 0) {
                            V0.A_2 layout = selection.c;
                            if (layout != null) {
                                int offset = selection.f(layout, 1);
                                selection.l(offset, offset);
                            }
                        }
                        break;
                    case 12:
                        if (selection.g.a.length() > 0) {
                            E0_2 layoutResult = selection.i;
                            if (layoutResult != null) {
                                int offset = selection.o(layoutResult, -1);
                                selection.l(offset, offset);
                            }
                        }
                        break;
                    case 13:
                        if (selection.g.a.length() > 0) {
                            E0_2 layoutResult = selection.i;
                            if (layoutResult != null) {
                                int offset = selection.o(layoutResult, 1);
                                selection.l(offset, offset);
                            }
                        }
                        break;
                    case 14:
                        selection.e.a = null;
                        if (selection.g.a.length() > 0) {
                            selection.l(0, 0);
                        }
                        break;
                    case 15: {
                        selection.e.a = null;
                        V0.e_2 text = selection.g;
                        if (text.a.length() > 0) {
                            int length = text.a.length();
                            selection.l(length, length);
                        }
                        break;
                    }
                    case 16:
                        ((p0_2) this.capturedSecond).b.d(false);
                        break;
                    case 17:
                        ((p0_2) this.capturedSecond).b.m();
                        break;
                    case 18:
                        ((p0_2) this.capturedSecond).b.f();
                        break;
                    case 19: {
                        List commands = selection.n(e0.j_2.U);
                        if (commands != null) {
                            ((p0_2) this.capturedSecond).a(commands);
                        }
                        break;
                    }
                    case 20: {
                        List commands = selection.n(e0.j_2.V);
                        if (commands != null) {
                            ((p0_2) this.capturedSecond).a(commands);
                        }
                        break;
                    }
                    case 21: {
                        List commands = selection.n(e0.j_2.W_3);
                        if (commands != null) {
                            ((p0_2) this.capturedSecond).a(commands);
                        }
                        break;
                    }
                    case 22: {
                        List commands = selection.n(e0.j_2.X);
                        if (commands != null) {
                            ((p0_2) this.capturedSecond).a(commands);
                        }
                        break;
                    }
                    case 23: {
                        List commands = selection.n(e0.j_2.Y);
                        if (commands != null) {
                            ((p0_2) this.capturedSecond).a(commands);
                        }
                        break;
                    }
                    case 24: {
                        List commands = selection.n(e0.j_2.Z);
                        if (commands != null) {
                            ((p0_2) this.capturedSecond).a(commands);
                        }
                        break;
                    }
                    case 25: {
                        selection.e.a = null;
                        V0.e_2 text = selection.g;
                        if (text.a.length() > 0) {
                            selection.l(0, text.a.length());
                        }
                        break;
                    }
                    case 26: {
                        a0_2 selectionState = selection.e;
                        selectionState.a = null;
                        if (selection.g.a.length() > 0) {
                            if (selection.e()) {
                                selectionState.a = null;
                                if (selection.g.a.length() > 0) {
                                    // The offset is measured from the low 32 bits of selection.f.
                                    // A result of -1 leaves the selection as it is.
                                    int offset = i2.g_2.w(selection.g.a, (int) (selection.f & 0xffffffffL));
                                    if (offset != -1) {
                                        selection.l(offset, offset);
                                    }
                                }
                            } else {
                                selectionState.a = null;
                                if (selection.g.a.length() > 0) {
                                    int offset = i2.g_2.v(selection.g.a, (int) (selection.f & 0xffffffffL));
                                    if (offset != -1) {
                                        selection.l(offset, offset);
                                    }
                                }
                            }
                        }
                        selection.k();
                        break;
                    }
                    case 27: {
                        a0_2 selectionState = selection.e;
                        selectionState.a = null;
                        if (selection.g.a.length() > 0) {
                            if (selection.e()) {
                                selectionState.a = null;
                                if (selection.g.a.length() > 0) {
                                    int offset = i2.g_2.v(selection.g.a, (int) (selection.f & 0xffffffffL));
                                    if (offset != -1) {
                                        selection.l(offset, offset);
                                    }
                                }
                            } else {
                                selectionState.a = null;
                                if (selection.g.a.length() > 0) {
                                    int offset = i2.g_2.w(selection.g.a, (int) (selection.f & 0xffffffffL));
                                    if (offset != -1) {
                                        selection.l(offset, offset);
                                    }
                                }
                            }
                        }
                        selection.k();
                        break;
                    }
                    case 28:
                        if (selection.g.a.length() > 0) {
                            V0.A_2 layout = selection.c;
                            if (layout != null) {
                                int offset = selection.f(layout, -1);
                                selection.l(offset, offset);
                            }
                        }
                        selection.k();
                        break;
                    case 29:
                        if (selection.g.a.length() > 0) {
                            V0.A_2 layout = selection.c;
                            if (layout != null) {
                                int offset = selection.f(layout, 1);
                                selection.l(offset, offset);
                            }
                        }
                        selection.k();
                        break;
                    case 30:
                        if (selection.g.a.length() > 0) {
                            E0_2 layoutResult = selection.i;
                            if (layoutResult != null) {
                                int offset = selection.o(layoutResult, -1);
                                selection.l(offset, offset);
                            }
                        }
                        selection.k();
                        break;
                    case 31:
                        if (selection.g.a.length() > 0) {
                            E0_2 layoutResult = selection.i;
                            if (layoutResult != null) {
                                int offset = selection.o(layoutResult, 1);
                                selection.l(offset, offset);
                            }
                        }
                        selection.k();
                        break;
                    case 32:
                        selection.e.a = null;
                        if (selection.g.a.length() > 0) {
                            selection.l(0, 0);
                        }
                        selection.k();
                        break;
                    case 33: {
                        selection.e.a = null;
                        V0.e_2 text = selection.g;
                        if (text.a.length() > 0) {
                            int length = text.a.length();
                            selection.l(length, length);
                        }
                        selection.k();
                        break;
                    }
                    case 34: {
                        a0_2 selectionState = selection.e;
                        selectionState.a = null;
                        if (selection.g.a.length() > 0) {
                            if (selection.e()) {
                                selectionState.a = null;
                                if (selection.g.a.length() > 0) {
                                    Number offset = selection.d();
                                    if (offset != null) {
                                        int value = offset.intValue();
                                        selection.l(value, value);
                                    }
                                }
                            } else {
                                selectionState.a = null;
                                if (selection.g.a.length() > 0) {
                                    Number offset = selection.c();
                                    if (offset != null) {
                                        int value = offset.intValue();
                                        selection.l(value, value);
                                    }
                                }
                            }
                        }
                        selection.k();
                        break;
                    }
                    case 35: {
                        a0_2 selectionState = selection.e;
                        selectionState.a = null;
                        if (selection.g.a.length() > 0) {
                            if (selection.e()) {
                                selectionState.a = null;
                                if (selection.g.a.length() > 0) {
                                    Number offset = selection.c();
                                    if (offset != null) {
                                        int value = offset.intValue();
                                        selection.l(value, value);
                                    }
                                }
                            } else {
                                selectionState.a = null;
                                if (selection.g.a.length() > 0) {
                                    Number offset = selection.d();
                                    if (offset != null) {
                                        int value = offset.intValue();
                                        selection.l(value, value);
                                    }
                                }
                            }
                        }
                        selection.k();
                        break;
                    }
                    case 36:
                        selection.g();
                        selection.k();
                        break;
                    case 37:
                        selection.h();
                        selection.k();
                        break;
                    case 38:
                        selection.j();
                        selection.k();
                        break;
                    case 39:
                        selection.i();
                        selection.k();
                        break;
                    case 40:
                        selection.e.a = null;
                        if (selection.g.a.length() > 0) {
                            if (selection.e()) {
                                selection.j();
                            } else {
                                selection.i();
                            }
                        }
                        selection.k();
                        break;
                    case 41:
                        selection.e.a = null;
                        if (selection.g.a.length() > 0) {
                            if (selection.e()) {
                                selection.i();
                            } else {
                                selection.j();
                            }
                        }
                        selection.k();
                        break;
                    case 42:
                        selection.e.a = null;
                        // Collapses to the offset held in the low 32 bits of selection.f.
                        if (selection.g.a.length() > 0) {
                            int end = (int) (selection.f & 0xffffffffL);
                            selection.l(end, end);
                        }
                        break;
                    case 43: {
                        p0_2 keyInput = (p0_2) this.capturedSecond;
                        // While e is false, Enter is sent as a newline edit. Otherwise the stored
                        // IME action runs and the text is not edited.
                        if (!keyInput.e) {
                            keyInput.a(P1.d_2.L(new b1.a("\n", 1)));
                            break;
                        }
                        v_2 actionRunner = keyInput.a.u;
                        int imeAction = keyInput.l;
                        actionRunner.l(new b1.n_2(imeAction));
                        break;
                    }
                    case 44: {
                        p0_2 keyInput = (p0_2) this.capturedSecond;
                        // While e is false, Tab is sent as a tab edit. Otherwise no text changes
                        // and N on the captured holder is cleared.
                        if (!keyInput.e) {
                            keyInput.a(P1.d_2.L(new b1.a("\t", 1)));
                            break;
                        }
                        ((i2.o_2) this.capturedThird).N = false;
                        break;
                    }
                    // Undo first hands the current value to the history, so the state being left
                    // is the one that moves onto the redo stack. The pop then needs at least two
                    // entries. The top entry goes to redo and the entry beneath it becomes the
                    // restored value. An undo stack whose top has nothing beneath it leaves the
                    // text unchanged.
                    case 45: {
                        // Undo
                        p0_2 keyInput = (p0_2) this.capturedSecond;
                        F0_2 undoManager = keyInput.h;
                        if (undoManager != null) {
                            undoManager.a(A_2.a(selection.h, selection.g, selection.f, 4));
                        }
                        F0_2 history = keyInput.h;
                        if (history != null) {
                            Object restored = null;
                            n.P_2 undoStack = history.b;
                            if (undoStack != null) {
                                n.P_2 remaining = (n.P_2) undoStack.O;
                                if (remaining != null) {
                                    history.b = remaining;
                                    // The running total d follows the summed text lengths on the
                                    // undo stack. It drops by the popped entry's length here and
                                    // rises by the same amount on redo, so the two updates must
                                    // stay paired.
                                    history.d -= ((A_2) undoStack.P).a.a.length();
                                    A_2 undone = (A_2) undoStack.P;
                                    n.P_2 redoStack = history.c;
                                    history.c = new n.P_2(redoStack, 20, undone);
                                    restored = (A_2) remaining.P;
                                }
                            }
                            if (restored != null) {
                                keyInput.k.l(restored);
                            }
                        }
                        break;
                    }
                    case 46: {
                        // Redo
                        p0_2 keyInput = (p0_2) this.capturedSecond;
                        F0_2 history = keyInput.h;
                        if (history != null) {
                            Object restored = null;
                            n.P_2 redoStack = history.c;
                            if (redoStack != null) {
                                // Redo pops the redo stack and pushes that same value back onto
                                // the undo stack before restoring it. An empty redo stack leaves
                                // both stacks and the text as they are.
                                history.c = (n.P_2) redoStack.O;
                                A_2 redone = (A_2) redoStack.P;
                                n.P_2 undoStack = history.b;
                                history.b = new n.P_2(undoStack, 20, redone);
                                int totalLength = history.d;
                                history.d = redone.a.a.length() + totalLength;
                                restored = (A_2) redoStack.P;
                            }
                            if (restored != null) {
                                keyInput.k.l(restored);
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
                return unit;
            }
            case 12:
                return createEffect((N_2) obj);
            case 13: {
                y0.e_2 node = (y0.e_2) obj;
                // Each node's acceptance is OR-ed into the shared flag, so one accepting node
                // keeps it true. Accepting nodes are added to the manager's set, which branch 14
                // consults. Returning true keeps the traversal going.
                i2.o_2 accepted = (i2.o_2) this.capturedFirst;
                boolean previouslyAccepted = accepted.N;
                boolean started = node.G0((y0.a) this.capturedSecond);
                y0.e_2 rootNode = (y0.e_2) this.capturedThird;
                if (started) {
                    ((u0_2) ((P0.x_2) O0.H_2.z(rootNode)).getDragAndDropManager()).b.add(node);
                }
                accepted.N = previouslyAccepted | started;
                return Boolean.TRUE;
            }
            case 14: {
                w0_2 node = (w0_2) obj;
                // Only a node already in the manager's set whose area contains the event point
                // qualifies. The first such node is stored and the traversal stops.
                if (node instanceof y0.c_2) {
                    y0.c_2 target = (y0.c_2) node;
                    if (((u0_2) ((P0.x_2) O0.H_2.z((y0.e_2) this.capturedSecond)).getDragAndDropManager()).b.contains(target)) {
                        y0.a event = (y0.a) this.capturedThird;
                        if (s0.h_2.g(target, s0.h_2.e(event.a.getX(), event.a.getY()))) {
                            ((i2.t_2) this.capturedFirst).N = node;
                            return v0_2.CancelTraversal;
                        }
                    }
                }
                return v0_2.ContinueTraversal;
            }
            case 15:
                drawContent((E0.g_2) obj);
                return unit;
            case 16:
                listContent((Z.A_2) obj);
                return unit;
            case 17:
                return createEffect((N_2) obj);
            case 18:
                listContent((Z.A_2) obj);
                return unit;
            case 19:
                listContent((Z.A_2) obj);
                return unit;
            case 20: {
                // Each device's position comes from RadarScreen.positionOf with the current canvas
                // size. The size packs width in the high 32 bits and height in the low 32 bits.
                long tap = ((B0.c_2) obj).a;
                long size = ((J0.P_2) (J0.A_2) this.capturedFirst).g0;
                float width = (int) (size >> 32);
                float height = (int) (size & 0xffffffffL);
                Iterable devices = (List) this.capturedSecond;
                ArrayList positions = new ArrayList<>(k2.a.n0(devices, 10));
                for (DeviceInfo device : (Iterable<DeviceInfo>) devices) {
                    X1.i_2 position = RadarScreen.positionOf(device.id, device.distance, width, height);
                    Float positionX = ((Number) position.N).floatValue();
                    Float positionY = ((Number) position.O).floatValue();
                    positions.add(new X1.i_2(device, positionX, positionY));
                }
                // Device drawn closest to the tap
                Iterator iterator = positions.iterator();
                // The strict comparison keeps the earliest device on ties. An empty device list
                // leaves nearest null and nothing is reported.
                Object nearest = null;
                if (iterator.hasNext()) {
                    nearest = iterator.next();
                    if (iterator.hasNext()) {
                        X1.i_2 first = (X1.i_2) nearest;
                        double bestDistance = Math.hypot(((Number) first.O).floatValue() - B0.c_2.d(tap),
                                ((Number) first.P).floatValue() - B0.c_2.e(tap));
                        do {
                            Object next = iterator.next();
                            X1.i_2 candidate = (X1.i_2) next;
                            double distance = Math.hypot(((Number) candidate.O).floatValue() - B0.c_2.d(tap),
                                    ((Number) candidate.P).floatValue() - B0.c_2.e(tap));
                            if (Double.compare(bestDistance, distance) > 0) {
                                nearest = next;
                                bestDistance = distance;
                            }
                        } while (iterator.hasNext());
                    }
                }
                X1.i_2 hit = (X1.i_2) nearest;
                // Only a device within 70 px of the tap counts. Example: a tap at (100, 100) and a
                // device at (140, 130) are 50 px apart, a hit. A device at (160, 160) is about 85
                // px away and the tap is ignored.
                if (hit != null && Math.hypot(((Number) hit.O).floatValue() - B0.c_2.d(tap),
                        ((Number) hit.P).floatValue() - B0.c_2.e(tap)) < 70.0) {
                    DeviceInfo device = (DeviceInfo) hit.N;
                    ((h2.c_2) this.capturedThird).l(new FinderTarget(device.id, device.known));
                }
                return unit;
            }
            case 21:
                drawContent((E0.g_2) obj);
                return unit;
            case 22:
                onCompletion((Throwable) obj);
                return unit;
            default:
                onCompletion((Throwable) obj);
                return unit;
        }
    }
}
