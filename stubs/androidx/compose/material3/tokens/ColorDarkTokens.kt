// Stand-in for Material 3's dark colour tokens, the fixed colours a dark ColorScheme takes where the
// app gives none. Nothing is painted and nothing reads them back, so each is Color.Unspecified.
package androidx.compose.material3.tokens

import androidx.compose.ui.graphics.Color

object ColorDarkTokens {
    @JvmField val Error: Long = Color.Unspecified
    @JvmField val ErrorContainer: Long = Color.Unspecified
    @JvmField val InverseOnSurface: Long = Color.Unspecified
    @JvmField val InversePrimary: Long = Color.Unspecified
    @JvmField val InverseSurface: Long = Color.Unspecified
    @JvmField val OnBackground: Long = Color.Unspecified
    @JvmField val OnError: Long = Color.Unspecified
    @JvmField val OnErrorContainer: Long = Color.Unspecified
    @JvmField val OnPrimary: Long = Color.Unspecified
    @JvmField val OnPrimaryContainer: Long = Color.Unspecified
    @JvmField val OnSecondary: Long = Color.Unspecified
    @JvmField val OnSecondaryContainer: Long = Color.Unspecified
    @JvmField val OnSurface: Long = Color.Unspecified
    @JvmField val OnSurfaceVariant: Long = Color.Unspecified
    @JvmField val OnTertiary: Long = Color.Unspecified
    @JvmField val OnTertiaryContainer: Long = Color.Unspecified
    @JvmField val Outline: Long = Color.Unspecified
    @JvmField val OutlineVariant: Long = Color.Unspecified
    @JvmField val PrimaryContainer: Long = Color.Unspecified
    @JvmField val Scrim: Long = Color.Unspecified
    @JvmField val Secondary: Long = Color.Unspecified
    @JvmField val SecondaryContainer: Long = Color.Unspecified
    @JvmField val SurfaceBright: Long = Color.Unspecified
    @JvmField val SurfaceContainer: Long = Color.Unspecified
    @JvmField val SurfaceContainerHigh: Long = Color.Unspecified
    @JvmField val SurfaceContainerHighest: Long = Color.Unspecified
    @JvmField val SurfaceContainerLow: Long = Color.Unspecified
    @JvmField val SurfaceContainerLowest: Long = Color.Unspecified
    @JvmField val SurfaceDim: Long = Color.Unspecified
    @JvmField val SurfaceVariant: Long = Color.Unspecified
    @JvmField val Tertiary: Long = Color.Unspecified
    @JvmField val TertiaryContainer: Long = Color.Unspecified
}
