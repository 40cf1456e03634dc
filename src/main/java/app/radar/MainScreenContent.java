/*
 * Renders the activity's themed root content and a cancel text button as Compose functions of
 * (composer, changed). invoke unboxes the changed flags and calls renderContent for every index,
 * and renderContent then branches on index. Each level creates the next one with the same
 * activity. The outer level reads ThemePalette for three color slots, and the Surface level reads
 * it again for its own color.
 */
package app.radar;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.tokens.ColorDarkTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import com.lanlenix.optiradar.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * One class covers several nested screen levels, and the index picks the level. Index 3 or higher
 * builds the color scheme and wraps a new instance with index 2 in MaterialTheme. Index 2 wraps
 * index 1 in a Surface. Index 1 hands off to activity.Content. Index 0 draws the text prompt's
 * "Cancelar" button. Changing an index
 * passed to a new MainScreenContent rewires that chain.
 */
public final class MainScreenContent extends Lambda implements Function2 {
   /**
    * The same activity is handed unchanged to each nested instance. Index 1 calls its Content, and
    * index 0 gives it to the ReportTask.
    */
   public final MainActivity activity;
   /**
    * Any value other than 0, 1 or 2 takes the theme branch, so a negative index behaves like 3.
    */
   public final int index;

   /**
    * Arity 2 passed to Lambda matches invoke's (composer, changed) pair.
    */
   public MainScreenContent(MainActivity activity, int index) {
      super(2);
      this.index = index;
      this.activity = activity;
   }

   /**
    * Returns nothing, because all output goes through the composer. changed is read only by the
    * skip test at the top of each branch.
    */
   public final void renderContent(Composer composer, int changed) {
      int index = this.index;
      MainActivity activity = this.activity;
      if(index != 0) {
         if(index != 1) {
            if(index != 2) {
               // The mask 11 keeps bits 0, 1 and 3. A value such as 2 or 6 passes and 3 does not;
               // on a pass, a skipping ComposerImpl jumps to the group end and nothing below runs.
               if((changed & 11) == 2) {
                  ComposerImpl impl = (ComposerImpl)composer;
                  if(impl.getSkipping()) {
                     impl.skipToGroupEnd();
                     return;
                  }
               }

               // currentTheme() is called once for each color. accent fills the primary slot,
               // background the background slot, and the theme's card color the surface slot.
               long accent = ThemePalette.currentTheme().accent;
               long background = ThemePalette.currentTheme().background;
               long surface = ThemePalette.currentTheme().card;
               // From here on every color is a fixed dark token, so a theme change leaves these
               // slots as they are.
               long onPrimary = ColorDarkTokens.OnPrimary;
               long primaryContainer = ColorDarkTokens.PrimaryContainer;
               long onPrimaryContainer = ColorDarkTokens.OnPrimaryContainer;
               long inversePrimary = ColorDarkTokens.InversePrimary;
               long secondary = ColorDarkTokens.Secondary;
               long onSecondary = ColorDarkTokens.OnSecondary;
               long secondaryContainer = ColorDarkTokens.SecondaryContainer;
               long onSecondaryContainer = ColorDarkTokens.OnSecondaryContainer;
               long tertiary = ColorDarkTokens.Tertiary;
               long onTertiary = ColorDarkTokens.OnTertiary;
               long tertiaryContainer = ColorDarkTokens.TertiaryContainer;
               long onTertiaryContainer = ColorDarkTokens.OnTertiaryContainer;
               long onBackground = ColorDarkTokens.OnBackground;
               long onSurface = ColorDarkTokens.OnSurface;
               long surfaceVariant = ColorDarkTokens.SurfaceVariant;
               long onSurfaceVariant = ColorDarkTokens.OnSurfaceVariant;
               long inverseSurface = ColorDarkTokens.InverseSurface;
               long inverseOnSurface = ColorDarkTokens.InverseOnSurface;
               long error = ColorDarkTokens.Error;
               long onError = ColorDarkTokens.OnError;
               long errorContainer = ColorDarkTokens.ErrorContainer;
               long onErrorContainer = ColorDarkTokens.OnErrorContainer;
               long outline = ColorDarkTokens.Outline;
               long outlineVariant = ColorDarkTokens.OutlineVariant;
               long scrim = ColorDarkTokens.Scrim;
               long surfaceBright = ColorDarkTokens.SurfaceBright;
               long surfaceContainerHigh = ColorDarkTokens.SurfaceContainerHigh;
               long surfaceContainerHighest = ColorDarkTokens.SurfaceContainerHighest;
               long surfaceContainerLow = ColorDarkTokens.SurfaceContainerLow;
               long surfaceContainerLowest = ColorDarkTokens.SurfaceContainerLowest;
               long surfaceDim = ColorDarkTokens.SurfaceDim;
               long surfaceContainer = ColorDarkTokens.SurfaceContainer;
               // ColorScheme takes 36 colors purely by position, so swapping two arguments still
               // compiles. accent is passed twice: first, and again just after onSurfaceVariant.
               // Only accent, background and surface come from the theme. All the rest are the
               // fixed dark tokens.
               MaterialThemeKt.MaterialTheme(new ColorScheme(accent, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, accent, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim), null, null, ComposableLambdaKt.composableLambda(composer, 492446957, true, new MainScreenContent(activity, 2)), composer, 3072, 6);
            } else {
               // Same skip prologue as the theme level. Passing 1.0F to fillMaxSize makes the
               // Surface take all the width and height its parent allows.
               if((changed & 11) == 2) {
                  ComposerImpl impl = (ComposerImpl)composer;
                  if(impl.getSkipping()) {
                     impl.skipToGroupEnd();
                     return;
                  }
               }

               // The color passed here is the theme's background, the same value the default branch
               // puts in its background slot.
               SurfaceKt.Surface(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), null, ThemePalette.currentTheme().background, 0L, 0.0F, 0.0F, null, ComposableLambdaKt.composableLambda(composer, -972229432, true, new MainScreenContent(activity, 1)), composer, 12582918, 122);
            }
         } else {
            if((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if(impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            changed = MainActivity.$stable;
            // This level draws nothing itself; whatever activity.Content emits becomes the
            // Surface's content.
            activity.Content(composer, 8);
         }
      } else {
         // The button is rebuilt only when the skip test fails or the composer is not skipping.
         if((changed & 11) == 2) {
            ComposerImpl impl = (ComposerImpl)composer;
            if(impl.getSkipping()) {
               impl.skipToGroupEnd();
               return;
            }
         }

         // The button always receives a ReportTask built with index 2 for this activity.
         ReportTask task = new ReportTask(activity, 2);
         // TextButton's first argument is its click handler, so pressing the button runs this
         // task. The visible label comes from MainScreenLambdas.cancelTextButtonLambda.
         ButtonKt.TextButton(task, null, false, null, null, null, null, null, null, MainScreenLambdas.cancelTextButtonLambda, composer, 805306368, 510);
      }
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Every case makes the same call, so behavior depends only on renderContent's own switch.
      // composer must be a Composer and changed a Number, or the casts throw ClassCastException.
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
         default:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
      }
   }
}
