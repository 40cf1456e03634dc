package app.radio.ui;

import app.arrange.HorizontalArrangement;
import app.arrange.Insets;
import app.arrange.VerticalArrangement;
import app.gesture.ScrollBehavior;
import app.radio.flow.FlowFactory;
import app.signal.ChangeHelper;
import app.signal.Composer;
import app.ui.HorizontalAlignment;
import app.ui.Modifier;
import app.ui.VerticalAlignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block that calls FlowFactory.compose again with exactly the arguments captured at
 * construction.
 */
public final class ComposeLambdaInvoker extends Lambda implements Function2 {
   public final Modifier modifier;
   public final ListState state;
   public final Insets contentPadding;
   public final boolean reverseLayout;
   public final boolean vertical;
   public final ScrollBehavior scrollBehavior;
   public final boolean scrollEnabled;
   public final int itemLimit;
   public final HorizontalAlignment horizontalAlignment;
   public final VerticalArrangement verticalArrangement;
   public final VerticalAlignment verticalAlignment;
   public final HorizontalArrangement horizontalArrangement;
   public final Function1 content;
   public final int changed;
   public final int changed1;
   public final int defaults;

   public ComposeLambdaInvoker(Modifier modifier, ListState state, Insets contentPadding, boolean reverseLayout, boolean vertical, ScrollBehavior scrollBehavior, boolean scrollEnabled, int itemLimit, HorizontalAlignment horizontalAlignment, VerticalArrangement verticalArrangement, VerticalAlignment verticalAlignment, HorizontalArrangement horizontalArrangement, Function1 content, int changed, int changed1, int defaults) {
      super(2);
      this.modifier = modifier;
      this.state = state;
      this.contentPadding = contentPadding;
      this.reverseLayout = reverseLayout;
      this.vertical = vertical;
      this.scrollBehavior = scrollBehavior;
      this.scrollEnabled = scrollEnabled;
      this.itemLimit = itemLimit;
      this.horizontalAlignment = horizontalAlignment;
      this.verticalArrangement = verticalArrangement;
      this.verticalAlignment = verticalAlignment;
      this.horizontalArrangement = horizontalArrangement;
      this.content = content;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Bit 0 is forced on in the first flags word only. changed1 and defaults are passed on as
      // captured.
      int flags = ChangeHelper.updateFlags(this.changed | 1);
      int flags1 = ChangeHelper.updateFlags(this.changed1);
      HorizontalArrangement horizontalArrangement = this.horizontalArrangement;
      Function1 content = this.content;
      FlowFactory.compose(this.modifier, this.state, this.contentPadding, this.reverseLayout, this.vertical, this.scrollBehavior, this.scrollEnabled, this.itemLimit, this.horizontalAlignment, this.verticalArrangement, this.verticalAlignment, horizontalArrangement, content, composer, flags, flags1, this.defaults);
      return Unit.INSTANCE;
   }
}
