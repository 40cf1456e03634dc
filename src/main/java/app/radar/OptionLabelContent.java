/*
 * Draws one fixed text label for each instance, chosen by index, as a two-argument composable.
 * Twenty-nine shared instances are created at class load with indices 0 through 28. renderContent
 * has explicit cases for 0 to 27, and index 28 falls to the default case, as would any other
 * value. invoke only casts and unboxes its arguments and forwards them to renderContent. Each
 * label uses one of two call shapes: an explicit font size (12 sp, or 11 sp for index 3) with
 * flags 3078 and 131062, or the default size with 6 and 131070.
 */
package app.radar;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.unit.TextUnitKt;

// Text labels shown as composable content; the index picks the label.
public final class OptionLabelContent extends Lambda implements Function2 {
   /**
    * Each field's name must match what its index draws in renderContent. Reordering the cases
    * without renumbering these fields shifts every label onto the wrong field.
    */
   public static final OptionLabelContent rearFlashlight = new OptionLabelContent(0);
   public static final OptionLabelContent frontIrCamera = new OptionLabelContent(1);
   public static final OptionLabelContent search = new OptionLabelContent(2);
   public static final OptionLabelContent cameraOnly = new OptionLabelContent(3);
   public static final OptionLabelContent exportEncrypted = new OptionLabelContent(4);
   public static final OptionLabelContent saveSignature = new OptionLabelContent(5);
   public static final OptionLabelContent nameField = new OptionLabelContent(6);
   public static final OptionLabelContent passwordField = new OptionLabelContent(7);
   public static final OptionLabelContent history = new OptionLabelContent(8);
   public static final OptionLabelContent saveLocation = new OptionLabelContent(9);
   public static final OptionLabelContent nameLocation = new OptionLabelContent(10);
   public static final OptionLabelContent bluetooth = new OptionLabelContent(11);
   public static final OptionLabelContent wifi = new OptionLabelContent(12);
   public static final OptionLabelContent trackers = new OptionLabelContent(13);
   public static final OptionLabelContent cameras = new OptionLabelContent(14);
   public static final OptionLabelContent deleteSession = new OptionLabelContent(15);
   public static final OptionLabelContent server = new OptionLabelContent(16);
   public static final OptionLabelContent port = new OptionLabelContent(17);
   public static final OptionLabelContent placeHint = new OptionLabelContent(18);
   public static final OptionLabelContent nothing = new OptionLabelContent(19);
   public static final OptionLabelContent suspicious = new OptionLabelContent(20);
   public static final OptionLabelContent notApplicable = new OptionLabelContent(21);
   public static final OptionLabelContent whatSeen = new OptionLabelContent(22);
   public static final OptionLabelContent deleteRecord = new OptionLabelContent(23);
   public static final OptionLabelContent ultrasound = new OptionLabelContent(24);
   public static final OptionLabelContent fullSpectrum = new OptionLabelContent(25);
   public static final OptionLabelContent beforeRecording = new OptionLabelContent(26);
   public static final OptionLabelContent recordingInfo = new OptionLabelContent(27);
   /**
    * Index 28 has no explicit case, so it is drawn by the default branch.
    */
   public static final OptionLabelContent exportRecordingPrompt = new OptionLabelContent(28);
   /**
    * Set once in the constructor, it picks both the branch taken in renderContent and the case
    * taken in invoke.
    */
   public final int index;

   /**
    * Arity 2 matches invoke's (composer, changed) pair.
    */
   public OptionLabelContent(int index) {
      super(2);
      this.index = index;
   }

   /**
    * Each case repeats the same skip test and then makes a single TextKt.Text call. Only the
    * string, the font size and the two matching flag values differ between cases.
    */
   public final void renderContent(Composer composer, int changed) {
      switch (this.index) {
         case 0:
            // 11 is binary 1011, so this holds only when bit 1 is set and bits 0 and 3 are clear.
            // For example, 2 and 6 pass, while 3 and 10 do not. Only then is the composer cast to
            // ComposerImpl. If impl.getSkipping() is also true, the branch calls impl.skipToGroupEnd() and returns before
            // drawing anything.
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // This is the 12 sp label for rearFlashlight, which ComposableLambdas also wraps. A
            // given size needs mask 131062, which is 131070 minus 8. That clears bit 3, the fourth
            // argument's position, so the passed fontSize is used instead of its default. The
            // changed value 3078 is the usual 6 plus 3072 for the fontSize slot.
            TextKt.Text("🔦 Trasera + linterna", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            return;
         case 1:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // Same 12 sp shape as index 0. This is frontIrCamera, the other label that
            // ComposableLambdas wraps.
            TextKt.Text("🟣 Frontal (infrarrojos)", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            return;
         case 2:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // This is the default shape. 131070 is 2^17 minus 2, which sets bits 1 through 16, so
            // every argument after the text uses its default, including fontSize passed as 0L. The
            // changed value is just 6, with no fontSize part.
            TextKt.Text("Buscar (p. ej. AirTag, cámara, 2G)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            return;
         case 3:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // This is the only label built with TextUnitKt.getSp(11). The others that pass a size use
            // TextUnitKt.getSp(12).
            TextKt.Text("Solo cámaras", null, 0L, TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            return;
         case 4:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // Default-size label for exportEncrypted, with the same 6 and 131070 flags as index 2.
            TextKt.Text("Exportar cifrado", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            return;
         case 5:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // saveSignature uses the default-size shape, so its flags stay 6 and 131070.
            TextKt.Text("Guardar firma", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            return;
         case 6:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // Default-size label for nameField.
            TextKt.Text("Nombre", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            return;
         case 7:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // The text only states a minimum of four characters; nothing in this class checks the
            // length of any input.
            TextKt.Text("Contraseña (mín. 4)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            return;
         case 8:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // history uses the 12 sp shape. Changing its size means editing the getSp argument and
            // both flag values together.
            TextKt.Text("Historial", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            return;
         case 9:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // Default-size label for saveLocation.
            TextKt.Text("Guardar este lugar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            return;
         case 10:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // nameLocation carries its example place inside the literal and is drawn at the
            // default size.
            TextKt.Text("Nombre (p. ej. Mi habitación)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            return;
         case 11:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // Indices 11 through 14 all use the 12 sp shape. A size change to any of them means
            // editing both the getSp argument and the 3078 and 131062 flags.
            TextKt.Text("Bluetooth", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            return;
         case 12:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // wifi, in the same 12 sp run as bluetooth.
            TextKt.Text("Wi-Fi", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            return;
         case 13:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // trackers, in the same 12 sp run.
            TextKt.Text("Rastreadores", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            return;
         case 14:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // The emoji is part of the literal, as in indices 0 and 1, so changing it means
            // editing this string.
            TextKt.Text("📷 Cámaras", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            return;
         case 15:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // deleteSession is a confirmation question drawn at the default size.
            TextKt.Text("¿Borrar esta sesión?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            return;
         case 16:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // server and port, indices 16 and 17, are both default-size field labels.
            TextKt.Text("Servidor", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            return;
         case 17:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            TextKt.Text("Puerto", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            return;
         case 18:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // placeHint uses the default shape; its example place is part of the text.
            TextKt.Text("Lugar (p. ej. Habitación del hotel)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            return;
         case 19:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // Indices 19 through 21 (nothing, suspicious, notApplicable) are short 12 sp labels
            // with the 3078 and 131062 flags.
            TextKt.Text("Nada", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            return;
         case 20:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            TextKt.Text("Sospechoso", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            return;
         case 21:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            TextKt.Text("N/A", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            return;
         case 22:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // whatSeen is drawn at the default size, and its optional marker is only text.
            TextKt.Text("Qué has visto (opcional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            return;
         case 23:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // deleteRecord is a confirmation question drawn at the default size.
            TextKt.Text("¿Borrar el registro?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            return;
         case 24:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // ultrasound, at 12 sp. The frequency range is only text here; no value in this class
            // uses it.
            TextKt.Text("Ultrasonidos 17,5–22 kHz", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            return;
         case 25:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // fullSpectrum, at 12 sp. Its range is also only part of the string.
            TextKt.Text("Todo el espectro 0–24 kHz", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            return;
         case 26:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // Default-size label for beforeRecording.
            TextKt.Text("Antes de activar el registro", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            return;
         case 27:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // This is the longest label. Its paragraph breaks come from \n\n inside the literal,
            // and as with the other default-shape calls, all styling and line limits are left to
            // Text's defaults.
            TextKt.Text("El modo registro guarda en tu móvil, cada 10 s, tu ubicación exacta junto con las redes Wi-Fi, los aparatos Bluetooth y las antenas que haya alrededor (incluidos los de tus vecinos), los sensores y el nivel de ruido.\n\nNada sale del móvil salvo que tú lo exportes. Esos archivos pueden contener datos personales de terceros: compartirlos o publicarlos puede estar regulado (en Colombia, Ley 1581 de 2012). Úsalo de forma responsable.\n\nPuedes apagarlo, limitar cuánto se guarda o borrarlo todo en esta misma pantalla.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            return;
         default:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // The default branch draws exportRecordingPrompt (index 28) and would also draw any
            // index outside 0 to 27.
            TextKt.Text("¿Exportar el registro?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
      }
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Every case makes the same call, so adding a label needs only a new field and a new case in
      // renderContent, and invoke still forwards it. The casts throw ClassCastException if
      // composer is not a Composer or changed is not a Number.
      switch (this.index) {
         case 0:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 1:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 2:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 3:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 4:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 5:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 6:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 7:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 8:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 9:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 10:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 11:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 12:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 13:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 14:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 15:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 16:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 17:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 18:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 19:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 20:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 21:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 22:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 23:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 24:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 25:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 26:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 27:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         default:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
      }
   }
}
