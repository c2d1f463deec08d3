/*
 * Binds a mixed goals list into a RecyclerView, where each element of items is a HeaderTitleItem,
 * HeaderTargetItem or GoalItem. getItemViewType turns the element's class into a ProfileItemType
 * code, onCreateViewHolder maps that code back to a layout and holder, and onBindViewHolder casts
 * the element and the holder by the same class test, so a holder matches its item. The items list
 * is passed in by the caller and changed in place by incrementHeaderTarget, which then notifies
 * the first row. Any element outside the three classes goes to ErrorReporter.reportUnreachable.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.w1_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.x1_2;

import app.chat7.GoalsViewModel;
import errors.ErrorReporter;
import app.goals.view.GoalHeaderViewHolder;
import app.goals.view.GoalTargetViewHolder;
import app.goals.view.GoalViewHolder;
import utils.AppUtils;
import app.wiring.SwitchFunction;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.user_journey.models.Goal;
import com.bralador.bralador.ui.views.InputData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Objects;

import logging.LogFacade;

public final class GoalsAdapter extends RecyclerView.Adapter {
  public final int maxGoals;
  public final GoalsViewModel goalActions;
  public final LinkedHashMap pendingUpdates;
  public final int stepCount;
  public final ArrayList items;

  /**
   * log is only null-checked; the other arguments are kept as given, and items is stored by
   * reference.
   */
  public GoalsAdapter(int maxGoals, LogFacade log, GoalsViewModel goalActions, int stepCount, ArrayList items) {
    log.getClass();
    super();
    this.maxGoals = maxGoals;
    this.goalActions = goalActions;
    this.stepCount = stepCount;
    this.items = items;
    LinkedHashMap map = new LinkedHashMap();
    this.pendingUpdates = map;
  }

  /**
   * Expects a header target at position 0: if one is there, it is replaced by a new
   * HeaderTargetItem with value one higher and the same outOf, e.g. 2 of 5 becomes 3 of 5; nothing
   * caps value at outOf. An empty list makes get(0) throw IndexOutOfBoundsException.
   */
  public final void incrementHeaderTarget() {
    ArrayList items= this.items;
    Object object0 = items.get(0);
    if(!(object0 instanceof HeaderTargetItem)) {
      object0 = null;
    }
    HeaderTargetItem eq = (HeaderTargetItem)object0;
    if(eq != null) {
      int value = eq.value;
      int i1 = value + 1;
      int outOf = eq.outOf;
      HeaderTargetItem item = new HeaderTargetItem(i1, outOf);
      items.set(0, item);
    }
    // Runs even when position 0 was not a header target, so that row is rebound either way.
    this.notifyItemChanged(0);
  }

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  @Override
  public final int getItemViewType(int position) {
    // Codes come from ProfileItemType: HEADER_TITLE 1, GOAL 2, HEADER_TARGET 0.
    Object object = this.items.get(position);
    if(object instanceof HeaderTitleItem) {
      ProfileItemType intValue = ProfileItemType.HEADER_TITLE;
      return intValue.getIntValue();
    }
    if(object instanceof GoalItem) {
      ProfileItemType intValue2 = ProfileItemType.GOAL;
      return intValue2.getIntValue();
    }
    if(object instanceof HeaderTargetItem) {
      ProfileItemType intValue3 = ProfileItemType.HEADER_TARGET;
      return intValue3.getIntValue();
    }
    // An unknown class is reported and falls back to 0, which is also the HEADER_TARGET code.
    ErrorReporter.reportUnreachable();
    return 0;
  }

  @Override
  public final void onAttachedToRecyclerView(RecyclerView view) {
    view.getClass();
    super.onAttachedToRecyclerView(view);
    // Each attachment to a RecyclerView registers a new x1_2 built from this adapter through
    // view.j.
    x1_2 attachListener= new x1_2(this);
    view.j(attachListener);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    holder.getClass();
    Object listItem = this.items.get(position);
    if(listItem instanceof HeaderTitleItem) {
      GoalHeaderViewHolder headerViewHolder = (GoalHeaderViewHolder)holder;
      Context context = headerViewHolder.context;
      HeaderTitleItem titleItem = (HeaderTitleItem)listItem;
      boolean addGoal = titleItem.isAddGoal;
      TextView titleView = headerViewHolder.titleView;
      // On the add-goal header the step-count title is hidden with GONE (8); otherwise it is
      // VISIBLE (0). Its text is set in both cases.
      int i1 = addGoal ? 8 : 0;
      titleView.setVisibility(i1);
      Object[] objArray1 = new Object[1];
      Integer stepCount = Integer.valueOf(this.stepCount);
      objArray1[0] = stepCount;
      String string = context.getString(R.string.goals_title_step_counter, objArray1);
      string.getClass();
      String format = String.format(string, Arrays.copyOf(new Object[0], 0));
      titleView.setText(format);
      TextView textView5 = headerViewHolder.subtitleView;
      String string8;
      if(addGoal) {
        string8 = context.getString(R.string.goals_title_add_new);
      } else {
        // Subtitle choice: the add-goal header shows the add-new text. Otherwise an outOf above 1
        // fills the choose-up-to placeholder, e.g. outOf 3 gives that text with 3, and an outOf of
        // 1, 0 or below shows the choose-one text.
        int outOf = titleItem.outOf;
        if(outOf > 1) {
          Integer placeholderInt = Integer.valueOf(outOf);
          string8 = context.getString(R.string.goals_title_choose_up_to_placeholder, placeholderInt);
        } else {
          string8 = context.getString(R.string.goals_title_choose_one_goal);
        }
      }
      textView5.setText(string8);
    } else if(listItem instanceof HeaderTargetItem) {
      GoalTargetViewHolder targetViewHolder = (GoalTargetViewHolder)holder;
      HeaderTargetItem targetItem = (HeaderTargetItem)listItem;
      // The target row only forwards value and outOf to its goal target view as an InputData.
      InputData data = new InputData(targetItem.value, targetItem.outOf);
      targetViewHolder.goalTarget.setTargetData(data);
    } else if(listItem instanceof GoalItem) {
      GoalViewHolder goalViewHolder = (GoalViewHolder)holder;
      SwitchFunction switchFunction = new SwitchFunction(this, 7);
      GoalItem goalItem = (GoalItem)listItem;
      boolean checked = goalItem.checked;
      Goal goal = goalItem.goal;
      TextView textView3 = goalViewHolder.titleView;
      Context context5 = goalViewHolder.context;
      CardView rootCardView = goalViewHolder.rootCardView;
      // Checked goals get the primary-light card and primary text, and unchecked ones get the
      // neutral background and on_background_1 text. Both branches set both colors, so a recycled
      // card never keeps the other state.
      if(checked) {
        int colorPrimaryLight = context5.getColor(R.color.primary_light);
        rootCardView.setCardBackgroundColor(colorPrimaryLight);
        textView3.setTextColor(context5.getColor(R.color.primary));
      } else {
        int color = context5.getColor(R.color.on_background_5_not_transparent);
        rootCardView.setCardBackgroundColor(color);
        textView3.setTextColor(context5.getColor(R.color.on_background_1));
      }
      textView3.setText(goal.getTitle());
      TextView titleView2 = goalViewHolder.subtitleView;
      Object[] objArray4 = new Object[1];
      Integer achievedCount = Integer.valueOf(goal.getAchievedCount());
      objArray4[0] = achievedCount;
      String string5 = context5.getString(R.string.goal_subtitle_achieved_placeholder, objArray4);
      titleView2.setText(string5);
      // A new listener is built on every bind from this adapter's SwitchFunction, the holder and
      // the current goalItem.
      w1_2 onClickListener = new w1_2(switchFunction, goalViewHolder, goalItem, 15);
      AppUtils.setClickListener(rootCardView, onClickListener);
    } else {
      ErrorReporter.reportUnreachable();
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    parent.getClass();
    Context context = parent.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);
    ProfileItemType.Companion.getClass();
    ProfileItemType[] values = ProfileItemType.values();
    int length = values.length;
    int i1 = 0;
    // Linear scan of ProfileItemType.values() for the constant whose intValue equals viewType;
    // only the first match is used.
    while(true) {
      if(i1 >= length) {
        break;
      }
      ProfileItemType entry = values[i1];
      int intValue = entry.getIntValue();
      if(intValue == viewType) {
        switch (entry) {
          case HEADER_TITLE:{
            int layoutRes = R.layout.list_item_goal_header;
            View view = inflater.inflate(layoutRes, parent, false);
            return new GoalHeaderViewHolder(Objects.requireNonNull(view));
          }
          case HEADER_TARGET:{
            int layoutRes = R.layout.list_item_goal_target;
            View view2 = inflater.inflate(layoutRes, parent, false);
            return new GoalTargetViewHolder(Objects.requireNonNull(view2));
          }
          case GOAL:{
              int layoutRes = R.layout.list_item_goal;
              View View3 = inflater.inflate(layoutRes, parent, false);
              return new GoalViewHolder(Objects.requireNonNull(View3));
            }
          default:
            ErrorReporter.reportUnreachable();
        }
        // Reached only after reportUnreachable, for a matched constant with no layout case.
        return null;
      }
      else {
        ++i1;
        continue;
      }
    }
    // No constant has this code, so the error is reported and null is returned as the holder.
    ErrorReporter.reportError("Array contains no element matching the predicate.");
    return null;
  }
}
