/*
 * Builds the content of a slot that shares one MutableState, with the index choosing what is
 * drawn. Indexes 0 and 3 lay out a column holding a hint text and an outlined text field that
 * edits the state; the index 0 field masks its input. The remaining indexes each draw one
 * TextButton whose click handler is built from the same state. invoke unboxes the composer and
 * flags and forwards them to content. In every branch the handler is created once through a
 * remember slot and reused later. The column branches open three groups and a node without closing
 * them inline and then call ComposeSupport.endGroups, so new children belong before that call.
 */
package app.radar;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.unit.TextUnitKt;
import app.scan.util.HashUtils;
import app.ui.ComposeSupport;
import com.lanlenix.optiradar.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsContent extends Lambda implements Function2 {
    /**
     * Selects the branch in content. Values above 6, and negative ones, share the default button.
     */
    public final int index;
    /**
     * Passed to the handler factories in every branch. The column branches also read it on each
     * composition to show the current text.
     */
    public final MutableState state;

    public SettingsContent(MutableState state, int index) {
        super(2);
        this.index = index;
        this.state = state;
    }

    /**
     * Indexes 0 and 3 build a column with a hint text and a text field bound to a String state.
     * The other indexes each show a TextButton. The state is cast to String in those two
     * cases, so a non-String value throws there.
     */
    public final void content(Composer composer, int changed) {
        Alignment.Horizontal start = Alignment.Companion.getStart();
        // Boxed zero, passed as the changed argument when the column's modifier materializer is
        // invoked.
        Integer zero = 0;
        // Composer.Empty is the marker an unwritten remember slot returns. Each branch compares
        // against it by identity to decide whether to build a new handler.
        Object empty = Composer.Companion.getEmpty();
        Modifier.Companion modifier = Modifier.Companion;
        MutableState holder = this.state;
        switch (this.index) {
            case 0: {
                // Skips when the masked bits equal 2 and the composer is skipping, leaving the
                // previous output in place. For example, changed 2 gives 2 & 11 = 2 and may skip,
                // while changed 3 gives 3 and forces a draw.
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Opens the group holding the column. It is not closed inside this branch before
                // the endGroups call at the end.
                composerImpl.startReplaceableGroup(-483455358);
                // The column measure policy uses top arrangement and start alignment, so children
                // stack from the top and align to the leading edge.
                MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), start, composerImpl, 0);
                composerImpl.startReplaceableGroup(-1323940314);
                // The compound key hash and the current locals are read before the node starts, so
                // they describe this position in the tree. Both are written into the node below.
                int keyHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                Function0 factory = ComposeUiNode.Companion.getConstructor();
                // The materializer applies the plain Modifier to the column node. It runs only
                // after the node is created or reused and its policy, locals and key are set.
                ComposableLambdaImpl materialized = LayoutKt.materializerOf(modifier);
                // Only an Applier can host the column node; any other applier throws before a
                // node is started. The throw null keeps this path from continuing even if the
                // helper returns.
                if (!(composerImpl.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composerImpl.startNode();
                // On first composition the node is created from the ComposeUiNode constructor. On
                // recomposition the existing node is reused instead, so it keeps its state.
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                // Updater.set writes the measure policy and locals into the node only on insertion
                // or when the value differs from the one already remembered.
                Updater.set(composerImpl, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set(composerImpl, localMap, ComposeUiNode.Companion.getSetCompositionLocalMap());
                Function2 keySetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written on insertion or when the remembered value differs from
                // the current hash. An unchanged hash skips the write.
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                    ComposeSupport.applyKeyHash(keyHash, composerImpl, keyHash, keySetter);
                }
                // Runs the modifier materializer against the node before any child content is
                // emitted.
                materialized.invoke(new SkippableUpdater(composerImpl), composerImpl, zero);
                // Opens the group for the column's children; the text and field below are emitted
                // inside it.
                composerImpl.startReplaceableGroup(2058660585);
                // Hint text at 13 sp in the muted colour of the current theme. It differs from the
                // case 3 text in this explicit colour and its last integer argument.
                TextKt.Text("Elige una contraseña para el ZIP. La necesitarás para abrirlo (7-Zip, WinRAR…). No se guarda en el móvil.", null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3078, 0, 131058);
                int defaultIndex = MainActivity.$stable;
                // Read on each composition, so the field always shows the state's current value
                // rather than a copy taken earlier.
                String value = (String) holder.getValue();
                // A new PasswordVisualTransformation is created on every composition and masks the
                // characters shown in the field.
                PasswordVisualTransformation transformation = new PasswordVisualTransformation();
                // Fills the full column width and adds 10 dp of top padding between the hint and
                // the field.
                Modifier fieldModifier = PaddingKt.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F, 10, 0.0F, 0.0F);
                composerImpl.startReplaceableGroup(-770395421);
                // The change handler is built only when the slot holds Composer.Empty, which is the first
                // composition. Afterwards the remembered instance is reused, so the field gets the
                // same handler on every recomposition.
                Object remembered = composerImpl.rememberedValue();
                Function1 onValueChange = (Function1) (remembered == empty ? HashUtils.stateSetter(holder, 17, composerImpl) : remembered);
                composerImpl.endReplaceableGroup();
                // Draws the field with the current value, the remembered handler, the label block
                // from OptionLabelContent.passwordField and the password transformation.
                OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, fieldModifier, false, false, null, OptionLabelContent.passwordField, null, null, null, null, null, null, false, transformation, null, null, true, 0, 0, null, null, null, composerImpl, 1573296, 12582912, 0, 8241080);
                // Called once after all children are emitted. The groups and node opened above are
                // not closed anywhere else in this branch.
                ComposeSupport.endGroups(composerImpl, false, true, false, false);
                return;
            }
            case 1: {
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The replaceable group around the remember slot gives the slot a fixed key, so
                // this branch finds its own handler on every recomposition.
                composerImpl.startReplaceableGroup(659087601);
                Object remembered = composerImpl.rememberedValue();
                // The handler is built from the state only when the slot is still Empty, with 1
                // passed to the factory. Later compositions reuse the remembered handler, which
                // keeps whatever it was built with.
                Function0 onClick = (Function0) (remembered == empty ? ComposeSupport.rememberToggle(holder, 1, composerImpl) : remembered);
                composerImpl.endReplaceableGroup();
                // The button cases differ only in group key, the number passed when building the
                // click handler, and the label block.
                ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, RadarButtonContent.CancelTextButton, composerImpl, 805306374, 510);
                return;
            }
            case 2: {
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceableGroup(1655245806);
                Object remembered = composerImpl.rememberedValue();
                Function0 onClick = (Function0) (remembered == empty ? ComposeSupport.rememberToggle(holder, 7, composerImpl) : remembered);
                composerImpl.endReplaceableGroup();
                ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, RadarButtonContent.CancelSaveTextButton, composerImpl, 805306374, 510);
                return;
            }
            case 3: {
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceableGroup(-483455358);
                // Repeats the column setup of case 0. Only the hint text, the field padding, the
                // remember key, the factory number and the field options differ.
                MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), start, composerImpl, 0);
                composerImpl.startReplaceableGroup(-1323940314);
                int keyHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                Function0 factory = ComposeUiNode.Companion.getConstructor();
                ComposableLambdaImpl materialized = LayoutKt.materializerOf(modifier);
                if (!(composerImpl.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composerImpl.startNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set(composerImpl, localMap, ComposeUiNode.Companion.getSetCompositionLocalMap());
                Function2 keySetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                    ComposeSupport.applyKeyHash(keyHash, composerImpl, keyHash, keySetter);
                }
                materialized.invoke(new SkippableUpdater(composerImpl), composerImpl, zero);
                composerImpl.startReplaceableGroup(2058660585);
                // Hint text for this field. No theme colour is read here, unlike the case 0 text.
                TextKt.Text("Se guardan los routers Wi-Fi y aparatos Bluetooth clásicos que se ven ahora (también los de tus vecinos), cifrados y solo en tu móvil.", null, 0L, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3078, 0, 131062);
                String value = (String) holder.getValue();
                // Only 8 dp of top padding and no fillMaxWidth, so this field is not stretched to
                // the column width.
                Modifier fieldModifier = PaddingKt.padding(modifier, 0.0F, 8, 0.0F, 0.0F);
                composerImpl.startReplaceableGroup(517368368);
                Object remembered = composerImpl.rememberedValue();
                // Same remember-once pattern as case 0, but with factory number 21. No visual
                // transformation is passed, so the typed text stays visible.
                Function1 onValueChange = (Function1) (remembered == empty ? HashUtils.stateSetter(holder, 21, composerImpl) : remembered);
                composerImpl.endReplaceableGroup();
                OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, fieldModifier, false, false, null, OptionLabelContent.nameLocation, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composerImpl, 1573296, 12582912, 0, 8257464);
                ComposeSupport.endGroups(composerImpl, false, true, false, false);
                return;
            }
            case 4: {
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceableGroup(1394002676);
                Object remembered = composerImpl.rememberedValue();
                Function0 onClick = (Function0) (remembered == empty ? ComposeSupport.rememberToggle(holder, 13, composerImpl) : remembered);
                composerImpl.endReplaceableGroup();
                // The label block comes from DeleteSessionLambdas instead of RadarButtonContent,
                // and the handler factory gets 13.
                ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, DeleteSessionLambdas.cancelDeleteButtonLambda, composerImpl, 805306374, 510);
                return;
            }
            case 5: {
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceableGroup(1540746266);
                Object remembered = composerImpl.rememberedValue();
                Function0 onClick = (Function0) (remembered == empty ? ComposeSupport.rememberToggle(holder, 23, composerImpl) : remembered);
                composerImpl.endReplaceableGroup();
                // The label block comes from DialogLambdas, and the handler factory gets 23.
                ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, DialogLambdas.cancelActivateLambda, composerImpl, 805306374, 510);
                return;
            }
            case 6: {
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceableGroup(-1914281317);
                Object remembered = composerImpl.rememberedValue();
                Function0 onClick = (Function0) (remembered == empty ? ComposeSupport.rememberToggle(holder, 25, composerImpl) : remembered);
                composerImpl.endReplaceableGroup();
                ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, DialogLambdas.cancelExportLambda, composerImpl, 805306374, 510);
                return;
            }
            default: {
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Any index above 6 or below 0 lands here and gets a handler built with factory
                // number 27 and the DialogLambdas outlined label.
                composerImpl.startReplaceableGroup(1540785084);
                Object remembered = composerImpl.rememberedValue();
                Function0 onClick = (Function0) (remembered == empty ? ComposeSupport.rememberToggle(holder, 27, composerImpl) : remembered);
                composerImpl.endReplaceableGroup();
                ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, DialogLambdas.cancelOutlinedButtonLambda, composerImpl, 805306374, 510);
                return;
            }
        }
    }

    /**
     * Every branch casts and forwards the same way and returns Unit. A composer of another type,
     * or a flag that is not a Number, throws ClassCastException before content runs.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                content((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 1:
                content((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 2:
                content((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 3:
                content((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 4:
                content((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 5:
                content((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 6:
                content((Composer) composer, ((Number) changed).intValue());
                return unit;
            default:
                content((Composer) composer, ((Number) changed).intValue());
                return unit;
        }
    }
}
