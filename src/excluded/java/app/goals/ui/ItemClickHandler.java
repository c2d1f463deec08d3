/*
 * A row click callback that forwards to one of the owning adapter's no-argument callbacks. Kind 0
 * calls onAddGoalClick and any other kind calls onAchievedClick. The clicked View is only
 * null-checked via getClass, and every call returns Unit.
 */
package app.goals.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickHandler implements Function1 {

  // 0: add-goal click, otherwise achieved click
  public final int kind;
  public final UserGoalsAdapter owner;

  public ItemClickHandler(UserGoalsAdapter owner, int i) {
    this.kind = i;
    this.owner = owner;
  }

  @Override
  public final Object invoke(final Object p1) {
    switch (kind) {
      case 0:
        View view = (View) p1;
        view.getClass();
        owner.onAddGoalClick.invoke();
        return Unit.INSTANCE;
      default:
        view = (View) p1;
        view.getClass();
        owner.onAchievedClick.invoke();
        return Unit.INSTANCE;
    }
  }
}
