package app.render;

import app.align.AlignmentKey;
import app.align.AlignmentKeys;
import app.align.SecondAxisKey;
import app.collection.MapOps;
import app.geometry.OffsetOps;
import app.math.MathOps;
import app.measure.ChildVisitor;
import app.scan.ScanUtils;
import app.vector.Packing;

import java.util.HashMap;
import java.util.Map;

/**
 * Alignment state for one node. cache maps each AlignmentKey to its merged integer position. A new
 * state starts dirty.
 */
public abstract class NodeMeasureState {
    public boolean dirty;
    public boolean hasPendingDraw;
    public boolean hasPendingInvalidate;
    public boolean hasPendingLayout;
    public final MeasureNode owner;
    public MeasureNode parentNode;
    public final HashMap cache = new HashMap();
    public boolean needsRemeasure;
    public boolean needsRelayout;

    public NodeMeasureState(MeasureNode measureNode) {
        this.owner = measureNode;
        this.dirty = true;
    }

    /**
     * Walks up from coordinator, mapping position through each level with measureChild. The walk
     * stops on reaching the owner's root, so the root itself is never passed to measureChild. The
     * parent chain must reach that root, or requireNonNull fails.
     */
    public static final void updateMeasurement(NodeMeasureState nodeMeasureState, AlignmentKey key, int i, Coordinator coordinator) {
        nodeMeasureState.getClass();
        float start = i;
        // The same value is packed on both axes, so either axis can be read at the end.
        long position = Packing.pack(start, start);
        while (true) {
            position = nodeMeasureState.measureChild(coordinator, position);
            coordinator = coordinator.parent;
            ScanUtils.requireNonNull(coordinator);
            if (ScanUtils.areEqual(coordinator, nodeMeasureState.owner.getRoot())) {
                break;
            }
            // An intermediate coordinator that defines this key replaces the carried position with
            // its own value.
            if (nodeMeasureState.getAlignmentLines(coordinator).containsKey(key)) {
                float alignmentValue = nodeMeasureState.getAlignmentValue(coordinator, key);
                position = Packing.pack(alignmentValue, alignmentValue);
            }
        }
        // Keys on the second axis read the second component, and all other keys read the first.
        // The result is rounded to int.
        int value = key instanceof SecondAxisKey ? MathOps.round(OffsetOps.second(position)) : MathOps.round(OffsetOps.first(position));
        HashMap map = nodeMeasureState.cache;
        // A repeated key is combined through the key's merger instead of being overwritten.
        if (map.containsKey(key)) {
            int previous = ((Number) MapOps.require(key, map)).intValue();
            SecondAxisKey defaultLine = AlignmentKeys.DEFAULT_LINE;
            value = ((Number) key.merger.merge(previous, value)).intValue();
        }
        map.put(key, value);
    }

    public abstract Map getAlignmentLines(Coordinator coordinator);

    public abstract int getAlignmentValue(Coordinator coordinator, AlignmentKey key);

    public final boolean needsUpdate() {
        return this.needsRemeasure || this.hasPendingLayout || this.hasPendingDraw || this.hasPendingInvalidate;
    }

    public abstract long measureChild(Coordinator coordinator, long j);

    /**
     * Refreshes parentNode before answering.
     */
    public final boolean hasParent() {
        updateParentState();
        if (this.parentNode != null) {
            return true;
        }
        return false;
    }

    /**
     * Marks this node dirty and propagates the request to the parent, then recurses up until a
     * node has no parent. needsRemeasure takes precedence over a plain layout request on the
     * parent.
     */
    public final void markDirty() {
        this.dirty = true;
        MeasureNode owner = this.owner;
        MeasureNode parent = owner.getParentNode();
        if (parent == null) {
            return;
        }
        if (this.needsRemeasure) {
            parent.forceRelayout();
        } else if (this.hasPendingLayout || this.needsRelayout) {
            parent.requestLayout();
        }
        if (this.hasPendingDraw) {
            owner.forceRelayout();
        }
        if (this.hasPendingInvalidate) {
            owner.requestLayout();
        }
        parent.getMeasureState().markDirty();
    }

    /**
     * The cache is cleared first so keys from an earlier pass do not survive. dirty is reset only
     * after the root's lines have been copied in.
     */
    public final void recompute() {
        HashMap map = this.cache;
        map.clear();
        ChildVisitor visitor = new ChildVisitor(28, this);
        MeasureNode owner = this.owner;
        owner.addCallback(visitor);
        map.putAll(getAlignmentLines(owner.getRoot()));
        this.dirty = false;
    }

    /**
     * A node that needs an update is its own parentNode. Otherwise it inherits its parent's
     * parentNode when that one needs an update. Failing both, a stored parentNode that no longer
     * needs an update is refreshed from its own parent's state. When the node has no parent, or
     * the stored value is null or still needs an update, parentNode is left unchanged.
     */
    public final void updateParentState() {
        MeasureNode node = this.owner;
        if (!needsUpdate()) {
            MeasureNode parent = node.getParentNode();
            if (parent == null) {
                return;
            }
            node = parent.getMeasureState().parentNode;
            if (node == null || !node.getMeasureState().needsUpdate()) {
                MeasureNode current = this.parentNode;
                if (current == null || current.getMeasureState().needsUpdate()) {
                    return;
                }
                MeasureNode currentParent = current.getParentNode();
                if (currentParent != null) {
                    NodeMeasureState state = currentParent.getMeasureState();
                    if (state != null) {
                        state.updateParentState();
                    }
                }
                MeasureNode nextParent = current.getParentNode();
                if (nextParent != null) {
                    NodeMeasureState state = nextParent.getMeasureState();
                    if (state != null) {
                        node = state.parentNode;
                    } else {
                        node = null;
                    }
                } else {
                    node = null;
                }
            }
        }
        this.parentNode = node;
    }
}
