// Stand-in for Compose UI's GraphicsLayerScope: the receiver of a graphicsLayer block, which sets
// the layer's rotation (the compass dial turns with the heading). Kept, not painted.
package androidx.compose.ui.graphics

interface GraphicsLayerScope {
    var rotationZ: Float
}
