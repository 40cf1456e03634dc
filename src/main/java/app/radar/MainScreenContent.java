package app.radar;

import androidx.compose.foundation.layout.c_2;
import app.detect.AppUtils;
import com.lanlenix.optiradar.MainActivity;
import i0.C0_2;
import i0.ColorScheme;
import i0.O_2;
import i0.T_2;
import i2.Lambda;
import i2.g_2;
import kotlin.jvm.functions.Function2;
import X1.Unit;
import k0.Composer;
import k0.ComposerImpl;
import k0.g1_2;

/**
 * One class covers several nested screen levels, and the index picks the level. Index 3 or higher
 * builds the color scheme and wraps a new instance with index 2. Index 2 wraps index 1 in C0_2.a.
 * Index 1 hands off to activity.Content. Index 0 draws the lens options panel. Changing an index
 * passed to a new MainScreenContent rewires that chain.
 */
public final class MainScreenContent extends Lambda implements Function2 {
   public final MainActivity activity;
   public final int index;

   public MainScreenContent(MainActivity activity, int index) {
      super(2);
      this.index = index;
      this.activity = activity;
   }

   public final void renderContent(Composer composer, int changed) {
      int index = this.index;
      MainActivity activity = this.activity;
      if(index != 0) {
         if(index != 1) {
            if(index != 2) {
               if((changed & 11) == 2) {
                  ComposerImpl impl = (ComposerImpl)composer;
                  if(impl.G()) {
                     impl.U();
                     return;
                  }
               }

               // Theme colors are read from ThemePalette.currentTheme() each time this branch
               // runs, not cached in the instance.
               long accent = ThemePalette.currentTheme().accent;
               long background = ThemePalette.currentTheme().themeState;
               long surface = ThemePalette.currentTheme().surface;
               g1_2 compositionLocal = O_2.a;
               long onPrimary = j0.b_2.i;
               long primaryContainer = j0.b_2.s;
               long onPrimaryContainer = j0.b_2.j;
               long inversePrimary = j0.b_2.d;
               long secondary = j0.b_2.u;
               long onSecondary = j0.b_2.k;
               long secondaryContainer = j0.b_2.v;
               long onSecondaryContainer = j0.b_2.l;
               long tertiary = j0.b_2.E;
               long onTertiary = j0.b_2.o;
               long tertiaryContainer = j0.b_2.F;
               long onTertiaryContainer = j0.b_2.p;
               long onBackground = j0.b_2.f;
               long onSurface = j0.b_2.m;
               long surfaceVariant = j0.b_2.D;
               long onSurfaceVariant = j0.b_2.n;
               long inverseSurface = j0.b_2.e;
               long inverseOnSurface = j0.b_2.c;
               long error = j0.b_2.a;
               long onError = j0.b_2.g;
               long errorContainer = j0.b_2.b;
               long onErrorContainer = j0.b_2.h;
               long outline = j0.b_2.q;
               long outlineVariant = j0.b_2.r;
               long scrim = j0.b_2.t;
               long surfaceBright = j0.b_2.w;
               long surfaceContainerHigh = j0.b_2.x;
               long surfaceContainerHighest = j0.b_2.y;
               long surfaceContainerLow = j0.b_2.z;
               long surfaceContainerLowest = j0.b_2.A;
               long surfaceDim = j0.b_2.B;
               long surfaceContainer = j0.b_2.C;
               // ColorScheme takes 36 colors purely by position, so swapping two arguments still
               // compiles. accent is passed twice: first, and again just after onSurfaceVariant.
               // Only accent, themeState and surface come from the theme. All the rest are fixed
               // values from j0.b_2.
               T_2.a(new ColorScheme(accent, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, accent, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim), null, null, g_2.t(composer, 492446957, new MainScreenContent(activity, 2)), composer, 3072, 6);
            } else {
               if((changed & 11) == 2) {
                  ComposerImpl impl = (ComposerImpl)composer;
                  if(impl.G()) {
                     impl.U();
                     return;
                  }
               }

               // The color passed here is themeState, the same value the default branch puts in
               // its background slot.
               C0_2.a(c_2.c, null, ThemePalette.currentTheme().themeState, 0L, 0.0F, g_2.t(composer, -972229432, new MainScreenContent(activity, 1)), composer, 12582918, 122);
            }
         } else {
            if((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if(impl.G()) {
                  impl.U();
                  return;
               }
            }

            changed = MainActivity.DEFAULT_INDEX;
            activity.Content(composer, 8);
         }
      } else {
         if((changed & 11) == 2) {
            ComposerImpl impl = (ComposerImpl)composer;
            if(impl.G()) {
               impl.U();
               return;
            }
         }

         // The panel always receives a ReportTask built with index 2 for this activity.
         ReportTask task = new ReportTask(activity, 2);
         AppUtils.LensOptionsPanel(task, null, false, null, null, null, null, null, null, ScanColors.DEFAULT, composer, 805306368, 510);
      }
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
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
