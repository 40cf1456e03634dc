package app.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.platform.ComposeView;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's composables run in a ComposeView: what they show, their handlers, and recomposition. */
@RunWith(RobolectricTestRunner.class)
public class ComposeScreenTest {
    @Test
    public void appPiecesShowTheirTextsRunTheirHandlersAndFollowState() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        MutableState<Object> mode = SnapshotStateKt.mutableStateOf("off", SnapshotStateKt.structuralEqualityPolicy());
        MutableState<Object> range = SnapshotStateKt.mutableStateOf("24", SnapshotStateKt.structuralEqualityPolicy());
        SnapshotStateList<Object> devices = SnapshotStateKt.mutableStateListOf();

        view.setContent((composer, changed) -> {
            EffectsKt.DisposableEffect(Unit.INSTANCE, new KeepScreenOnEffect(view, 0), composer, 6);
            new CountLabel(0, devices).invoke(composer, 0);
            ButtonKt.TextButton(new SetDisplayValueAction(range, 1), null, true, null, null, null, null, null, null,
                    new ButtonLabelContent(mode, 1), composer, 805306368, 510);
            BandLambdas.band5GhzLabel.invoke(composer, 6);
            LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false,
                    scope -> { scope.item(null, null, ScanScreenContent.trackingItemText); return Unit.INSTANCE; }, composer, 0, 255);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Text \"BT 0\"\nTextButton [click]\n  Text \"Desarmar\"\nText \"5 GHz\"\n"
                + "LazyColumn\n  Text \"⚠ Te acompañan (posible seguimiento)\"\n", view.screen());
        assertTrue(view.getKeepScreenOn());

        view.click("Desarmar");
        assertEquals("5", range.getValue());

        devices.add("AA:BB");
        mode.setValue("alarm");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.screen(), view.screen().contains("Text \"BT 1\""));
        assertTrue(view.screen(), view.screen().contains("Text \"Parar y desarmar\""));
        assertTrue(view.getKeepScreenOn());

        view.disposeComposition();
        assertFalse(view.getKeepScreenOn());
    }
}
