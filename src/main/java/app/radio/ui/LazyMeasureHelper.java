package app.radio.ui;

import app.geometry.ConstraintValues;
import app.geometry.LayoutDirection;
import app.layout.Measurable;
import app.math.Packing;
import app.radio.layout.MeasureCache;
import app.radio.layout.MeasureContext;
import app.ui.HorizontalAlignment;
import app.ui.VerticalAlignment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Measures a single list item by index and caches its placeables per index.
 */
public final class LazyMeasureHelper {
   public final boolean isVertical;
   public final MeasureContext context;
   public final int itemCount;
   public final int spacing;
   public final HorizontalAlignment horizontalAlignment;
   public final VerticalAlignment verticalAlignment;
   public final boolean reverseLayout;
   public final int beforePadding;
   public final int afterPadding;
   public final long visualOffset;
   public final ListState state;
   public final ItemSource itemSource;
   /**
    * This is the same object as context. Both are cast to MeasureCache.
    */
   public final MeasureContext cacheContext;
   public final long childConstraints;

   public LazyMeasureHelper(long constraints, boolean isVertical, ItemSource itemSource, MeasureContext context, int itemCount, int spacing, HorizontalAlignment horizontalAlignment, VerticalAlignment verticalAlignment, boolean reverseLayout, int beforePadding, int afterPadding, long visualOffset, ListState state) {
      this.isVertical = isVertical;
      this.context = context;
      this.itemCount = itemCount;
      this.spacing = spacing;
      this.horizontalAlignment = horizontalAlignment;
      this.verticalAlignment = verticalAlignment;
      this.reverseLayout = reverseLayout;
      this.beforePadding = beforePadding;
      this.afterPadding = afterPadding;
      this.visualOffset = visualOffset;
      this.state = state;
      this.itemSource = itemSource;
      this.cacheContext = context;
      // items are unbounded along the main axis
      this.childConstraints = Packing.constraints(isVertical ? ConstraintValues.maxWidth(constraints) : Integer.MAX_VALUE, !isVertical ? ConstraintValues.maxHeight(constraints) : Integer.MAX_VALUE, 5);
   }

   public final MeasuredItem measureItem(int index) {
      ItemProvider provider = (ItemProvider)this.itemSource;
      Object key = provider.getKey(index);
      Object contentType = provider.getContentType(index);
      MeasureCache cache = (MeasureCache)this.cacheContext;
      HashMap map = cache.placeablesCache;
      // The cache is keyed by index, not by item key. Once an index has an entry, that entry is
      // reused without measuring again.
      List placeables = (List)map.get(index);
      if (placeables == null) {
         ItemProvider cachedProvider = (ItemProvider)cache.provider;
         Object cachedKey = cachedProvider.getKey(index);
         Object cachedType = cachedProvider.getContentType(index);
         Function2 itemContent = cache.contentFactory.getContent(cachedKey, index, cachedType);
         List measurables = cache.scope.subcompose(cachedKey, itemContent);
         int size = measurables.size();
         ArrayList measured = new ArrayList<>(size);

         for(int i = 0; i < size; ++i) {
            // Every measurable gets the same child constraints, and the placeables keep the
            // subcompose order.
            measured.add(((Measurable)measurables.get(i)).measure(this.childConstraints));
         }

         map.put(index, measured);
         placeables = measured;
      }

      // The last item has no trailing spacing. With itemCount 5 and spacing 8, items 0 to 3 get 8
      // and item 4 gets 0.
      int itemSpacing = index == this.itemCount - 1 ? 0 : this.spacing;
      LayoutDirection layoutDirection = ((MeasureCache)this.context).scope.getLayoutDirection();
      Placement placement = this.state.placement;
      return new MeasuredItem(index, placeables, this.isVertical, this.horizontalAlignment, this.verticalAlignment, layoutDirection, this.reverseLayout, this.beforePadding, this.afterPadding, itemSpacing, this.visualOffset, key, contentType, placement);
   }
}
