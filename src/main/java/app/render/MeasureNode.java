package app.render;

import app.align.Measured;
import app.callback.UnaryCallback;

/**
 * Node type that NodeMeasureState walks upward and invalidates.
 */
public interface MeasureNode extends Measured {
    void addCallback(UnaryCallback callback);

    void forceRelayout();

    NodeMeasureState getMeasureState();

    MeasureNode getParentNode();

    RootCoordinator getRoot();

    boolean isAttached();

    void markNeedsLayout();

    void requestLayout();
}
