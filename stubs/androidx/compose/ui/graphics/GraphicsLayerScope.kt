// Stand-in for Compose UI's GraphicsLayerScope: the receiver of a graphicsLayer block, with the
// layer property the app sets (its rotation).
package androidx.compose.ui.graphics

interface GraphicsLayerScope {
    var rotationZ: Float
}
