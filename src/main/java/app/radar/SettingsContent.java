package app.radar;

import app.compose.layout.Arrangements;
import app.compose.layout.ColumnLayout;
import app.detect.AppUtils;
import app.scan.ScanUtils;
import app.scan.util.HashUtils;
import app.util.WifiUtils;
import com.lanlenix.optiradar.MainActivity;
import lambda.ComposableBlock;
import marker.EmptyMarker;
import material.TextComposables;
import material.TextFieldComposables;
import measure.LayoutPolicy;
import node.KeyHashSetter;
import node.NodeFactory;
import node.NodeOps;
import node.UiNode;
import runtime.ComposerConstants;
import runtime.LocalValueMap;
import runtime.MutableStateHolder;
import runtime.NodeApplier;
import runtime.NodeUpdateScope;
import runtime.UiComposer;
import runtime.UiComposerImpl;
import text.MaskedTransformation;
import ui.Alignments;
import ui.HorizontalAlignment;
import ui.ModifierRoot;
import ui.UiModifier;
import update.NodeUpdater;

/**
 * One class holds eight composable bodies, selected by index 0–6 plus default. They all share the
 * same state holder.
 */
public final class SettingsContent extends i2.h_2 implements h2.e_2 {
    public final int index;
    public final MutableStateHolder state;

    public SettingsContent(MutableStateHolder state, int index) {
        super(2);
        this.index = index;
        this.state = state;
    }

    /**
     * Indexes 0 and 3 build a column with a hint text and a text field bound to a String state.
     * The other indexes each show a LensOptionsPanel. The state is cast to String in those two
     * cases, so a non-String value throws there.
     */
    public final void content(UiComposer composer, int changed) {
        HorizontalAlignment start = Alignments.START;
        Integer zero = 0;
        EmptyMarker empty = ComposerConstants.EMPTY;
        ModifierRoot modifier = ModifierRoot.INSTANCE;
        MutableStateHolder holder = this.state;
        switch (this.index) {
            case 0: {
                // The body is skipped when the change flags match and the composer reports it is
                // skipping.
                if ((changed & 11) == 2) {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // Every group and the node opened from here on are closed together by
                // endNodeGroups at the end of this case. A return added between them would leave
                // the composer's groups unbalanced.
                composerImpl.startReplaceableGroup(-483455358);
                LayoutPolicy policy = ColumnLayout.measurePolicy(Arrangements.TOP, start, composerImpl);
                composerImpl.startReplaceableGroup(-1323940314);
                int keyHash = composerImpl.compoundKeyHash;
                LocalValueMap localMap = composerImpl.currentLocalMap();
                UiNode.COMPANION.getClass();
                NodeFactory factory = NodeOps.CONSTRUCTOR;
                ComposableBlock materialized = androidx.compose.ui.layout.a.h(modifier);
                // Only a NodeApplier can host the column node; any other applier throws before a
                // node is started. The throw null keeps this path from continuing even if the
                // helper returns.
                if (!(composerImpl.applier instanceof NodeApplier)) {
                    WifiUtils.throwInvalidApplier();
                    throw null;
                }
                composerImpl.startNode();
                // While inserting, a new node is made from the factory. On recomposition the
                // existing node is reused instead.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, policy, NodeOps.SET_MEASURE_POLICY);
                NodeUpdater.set(composerImpl, localMap, NodeOps.SET_LOCAL_MAP);
                KeyHashSetter keySetter = NodeOps.SET_KEY_HASH;
                // The key hash is written only when inserting or when the remembered value differs
                // from compoundKeyHash. This avoids a redundant node update on each recomposition.
                if (composerImpl.inserting || !ScanUtils.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                    HashUtils.updateKeyHash(keyHash, composerImpl, keyHash, keySetter);
                }
                materialized.j(new NodeUpdateScope(composerImpl), composerImpl, zero);
                composerImpl.startReplaceableGroup(2058660585);
                TextComposables.Text("Elige una contraseña para el ZIP. La necesitarás para abrirlo (7-Zip, WinRAR…). No se guarda en el móvil.", null, ThemePalette.get().mutedColor, ScanUtils.packSpSize(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3078, 0, 131058);
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                String value = (String) holder.getValue();
                // The password field masks what is typed. Case 3's field is built without this
                // transformation.
                MaskedTransformation transformation = new MaskedTransformation();
                UiModifier fieldModifier = androidx.compose.foundation.layout.a.q(androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), 0.0F, 10, 0.0F, 0.0F, 13);
                composerImpl.startReplaceableGroup(-770395421);
                // The change handler is built only when the slot holds EMPTY, which is the first
                // composition. Afterwards the remembered instance is reused, so the field gets the
                // same handler on every recomposition.
                Object remembered = composerImpl.rememberedValue();
                h2.c_2 onValueChange = (h2.c_2) (remembered == empty ? HashUtils.stateSetter(holder, 17, composerImpl) : remembered);
                composerImpl.endGroup(false);
                TextFieldComposables.InputField(value, onValueChange, fieldModifier, false, false, null, ScanColors.passwordLabel, null, null, null, null, null, null, false, transformation, null, null, true, 0, 0, null, null, null, composerImpl, 1573296, 12582912, 0, 8241080);
                HashUtils.endNodeGroups(composerImpl, false, true, false, false);
                return;
            }
            case 1: {
                if ((changed & 11) == 2) {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                composerImpl.startReplaceableGroup(659087601);
                Object remembered = composerImpl.rememberedValue();
                // The click handler is remembered in the same way: it is created only on the first
                // composition and reused afterwards.
                h2.a onClick = (h2.a) (remembered == empty ? androidx.lifecycle.f0_2.e(holder, 1, composerImpl) : remembered);
                composerImpl.endGroup(false);
                // The panel cases differ only in group key, the number passed when building the
                // click handler, and the label block.
                AppUtils.LensOptionsPanel(onClick, null, false, null, null, null, null, null, null, ScanColors.dismissLabel, composerImpl, 805306374, 510);
                return;
            }
            case 2: {
                if ((changed & 11) == 2) {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                composerImpl.startReplaceableGroup(1655245806);
                Object remembered = composerImpl.rememberedValue();
                h2.a onClick = (h2.a) (remembered == empty ? androidx.lifecycle.f0_2.e(holder, 7, composerImpl) : remembered);
                composerImpl.endGroup(false);
                AppUtils.LensOptionsPanel(onClick, null, false, null, null, null, null, null, null, ColorSpecs.dismissLabel, composerImpl, 805306374, 510);
                return;
            }
            case 3: {
                if ((changed & 11) == 2) {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                composerImpl.startReplaceableGroup(-483455358);
                LayoutPolicy policy = ColumnLayout.measurePolicy(Arrangements.TOP, start, composerImpl);
                composerImpl.startReplaceableGroup(-1323940314);
                int keyHash = composerImpl.compoundKeyHash;
                LocalValueMap localMap = composerImpl.currentLocalMap();
                UiNode.COMPANION.getClass();
                NodeFactory factory = NodeOps.CONSTRUCTOR;
                ComposableBlock materialized = androidx.compose.ui.layout.a.h(modifier);
                if (!(composerImpl.applier instanceof NodeApplier)) {
                    WifiUtils.throwInvalidApplier();
                    throw null;
                }
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, policy, NodeOps.SET_MEASURE_POLICY);
                NodeUpdater.set(composerImpl, localMap, NodeOps.SET_LOCAL_MAP);
                KeyHashSetter keySetter = NodeOps.SET_KEY_HASH;
                if (composerImpl.inserting || !ScanUtils.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                    HashUtils.updateKeyHash(keyHash, composerImpl, keyHash, keySetter);
                }
                materialized.j(new NodeUpdateScope(composerImpl), composerImpl, zero);
                composerImpl.startReplaceableGroup(2058660585);
                // The layout matches case 0, but this text keeps the default color and the field
                // below is plain, not masked.
                TextComposables.Text("Se guardan los routers Wi-Fi y aparatos Bluetooth clásicos que se ven ahora (también los de tus vecinos), cifrados y solo en tu móvil.", null, 0L, ScanUtils.packSpSize(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3078, 0, 131062);
                String value = (String) holder.getValue();
                UiModifier fieldModifier = androidx.compose.foundation.layout.a.q(modifier, 0.0F, 8, 0.0F, 0.0F, 13);
                composerImpl.startReplaceableGroup(517368368);
                Object remembered = composerImpl.rememberedValue();
                h2.c_2 onValueChange = (h2.c_2) (remembered == empty ? HashUtils.stateSetter(holder, 21, composerImpl) : remembered);
                composerImpl.endGroup(false);
                TextFieldComposables.InputField(value, onValueChange, fieldModifier, false, false, null, ColorSpecs.inputLabel, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composerImpl, 1573296, 12582912, 0, 8257464);
                HashUtils.endNodeGroups(composerImpl, false, true, false, false);
                return;
            }
            case 4: {
                if ((changed & 11) == 2) {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                composerImpl.startReplaceableGroup(1394002676);
                Object remembered = composerImpl.rememberedValue();
                h2.a onClick = (h2.a) (remembered == empty ? androidx.lifecycle.f0_2.e(holder, 13, composerImpl) : remembered);
                composerImpl.endGroup(false);
                AppUtils.LensOptionsPanel(onClick, null, false, null, null, null, null, null, null, MainScreenComposables.dismissLabel, composerImpl, 805306374, 510);
                return;
            }
            case 5: {
                if ((changed & 11) == 2) {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                composerImpl.startReplaceableGroup(1540746266);
                Object remembered = composerImpl.rememberedValue();
                h2.a onClick = (h2.a) (remembered == empty ? androidx.lifecycle.f0_2.e(holder, 23, composerImpl) : remembered);
                composerImpl.endGroup(false);
                AppUtils.LensOptionsPanel(onClick, null, false, null, null, null, null, null, null, ComposableLambdas2.cancelLabel, composerImpl, 805306374, 510);
                return;
            }
            case 6: {
                if ((changed & 11) == 2) {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                composerImpl.startReplaceableGroup(-1914281317);
                Object remembered = composerImpl.rememberedValue();
                h2.a onClick = (h2.a) (remembered == empty ? androidx.lifecycle.f0_2.e(holder, 25, composerImpl) : remembered);
                composerImpl.endGroup(false);
                AppUtils.LensOptionsPanel(onClick, null, false, null, null, null, null, null, null, ComposableLambdas2.confirmLabel, composerImpl, 805306374, 510);
                return;
            }
            default: {
                if ((changed & 11) == 2) {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                composerImpl.startReplaceableGroup(1540785084);
                Object remembered = composerImpl.rememberedValue();
                h2.a onClick = (h2.a) (remembered == empty ? androidx.lifecycle.f0_2.e(holder, 27, composerImpl) : remembered);
                composerImpl.endGroup(false);
                AppUtils.LensOptionsPanel(onClick, null, false, null, null, null, null, null, null, ComposableLambdas2.acceptLabel, composerImpl, 805306374, 510);
                return;
            }
        }
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        X1.m_2 unit = X1.m_2.a;
        switch (this.index) {
            case 0:
                content((UiComposer) obj, ((Number) obj2).intValue());
                return unit;
            case 1:
                content((UiComposer) obj, ((Number) obj2).intValue());
                return unit;
            case 2:
                content((UiComposer) obj, ((Number) obj2).intValue());
                return unit;
            case 3:
                content((UiComposer) obj, ((Number) obj2).intValue());
                return unit;
            case 4:
                content((UiComposer) obj, ((Number) obj2).intValue());
                return unit;
            case 5:
                content((UiComposer) obj, ((Number) obj2).intValue());
                return unit;
            case 6:
                content((UiComposer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                content((UiComposer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
