/*
 * A RecyclerView adapter for the user goals list, reading its entries from differ.f and drawing
 * three kinds of row. getItemViewType turns each entry's ItemType into an int. onCreateViewHolder
 * maps that int back, inflates the matching layout and wires the row's click once, and
 * onBindViewHolder fills the views from the entry at the position. Goal rows click through a
 * SwitchLambda given this adapter and the holder. Add-goal and achieved rows go through
 * ItemClickHandler to onAddGoalClick and onAchievedClick. The three callbacks are fixed at
 * construction.
 */
package app.goals.ui;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;

import java.util.Arrays;
import java.util.InputMismatchException;
import java.util.Objects;

import app.countryselect.ItemDiffCallback;
import app.dispatch4.SwitchLambda;
import app.errors.BranchErrors;
import app.goals3.GoalStatus;
import app.text.StringUtils;
import app.util2.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UserGoalsAdapter extends RecyclerView.Adapter {

    @NonNull
    public final Function1 onItemClick;
    @NonNull
    public final Function0 onAchievedClick;
    @NonNull
    public final Function0 onAddGoalClick;
    @NonNull
    public final androidx.recyclerview.widget.h_2 differ;

    public UserGoalsAdapter(@NonNull final Function0 onAchievedClick, @NonNull final Function0 onAddGoalClick, @NonNull final Function1 onItemClick) {
        // getClass raises NullPointerException here if any callback is null, so a missing callback
        // fails at construction rather than on a later click.
        onItemClick.getClass();
        onAchievedClick.getClass();
        onAddGoalClick.getClass();
        this.onItemClick = onItemClick;
        this.onAchievedClick = onAchievedClick;
        this.onAddGoalClick = onAddGoalClick;

        // getItemViewType, onBindViewHolder and getItemCount all read differ.f, so the item count
        // and the position lookups come from the same source.
        differ = new androidx.recyclerview.widget.h_2(this, new ItemDiffCallback(22));
    }

    @Override
    public int getItemViewType(final int position) {
        // Example: an AddGoalUiData entry yields 0, a goal entry typed ITEM yields 1, and an
        // AchievedItemUiData yields 2.
        return ((UiItem) differ.f.get(position)).getItemType().getIntValue();
    }

    // На этапе создания ViewHolder указываем кнопкам нажатия соответствующие эффекты
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        parent.getClass();
        RecyclerView.ViewHolder holder;

        // Find the item type whose int value matches the view type
        ItemType it = null;
        // A linear scan over the three values; an int with no match, such as 3, leaves it null and
        // reaches the exception below.
        for (final ItemType type : ItemType.values()) {
            if (type.getIntValue() == viewType) {
                it = type;
                break;
            }
        }
        if (it == null) {
            // Example message for view type 7: the text above followed by 7, produced by
            // StringUtils.concatInt.
            throw new InputMismatchException(StringUtils.concatInt(viewType, "Can not create enum UserGoalsAdapter.ItemType from Int: "));
        } else {
            switch (it) {
                case ITEM:
                    // requireNonNull fails at once if inflation returns null, instead of failing
                    // later inside the holder.
                    holder = new ItemViewHolder(Objects.requireNonNull(ViewUtils.inflateView(parent, R.layout.list_item_user_goals)));
                    final View itemView = holder.itemView;
                    itemView.getClass();
                    // The listener is attached once per holder rather than on every bind. Because
                    // the handler gets the holder itself and not a fixed position, a recycled
                    // holder keeps working.
                    ViewUtils.setOnClickAction(itemView, new SwitchLambda(4, this, holder));
                    return holder;

                case ADD_GOAL:
                    holder = new AddGoalViewHolder(Objects.requireNonNull(ViewUtils.inflateView(parent, R.layout.list_item_user_goals_add_goal)));
                    holder.itemView.getClass();
                    ViewUtils.setOnClickAction(holder.itemView, new ItemClickHandler(this, 0));
                    return holder;

                case ACHIEVED_ITEM:
                    holder = new AchievedViewHolder(ViewUtils.inflateView(parent, R.layout.list_item_user_goals_achived));
                    holder.itemView.getClass();
                    ViewUtils.setOnClickAction(holder.itemView, new ItemClickHandler(this, 1));
                    return holder;

                default:
                    // Reached only if ItemType gains a value that none of the cases above handle.
                    BranchErrors.noWhenBranchMatched();
                    return null;
            }
        }
    }

    // На этапе связывания данных и ViewHolder заполняем вью соответствующими данными
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        holder.getClass();
        // The cast in each case relies on this holder having been created for the same view type,
        // which holds because both sides derive it from the entry's getItemType.
        final ItemType itemType = ((UiItem) differ.f.get(position)).getItemType();
        switch (itemType) {
            case ITEM:
                final ItemViewHolder itemHolder = (ItemViewHolder) holder;
                final Object item = differ.f.get(position);
                item.getClass();
                final UserGoalsUiData uiData = (UserGoalsUiData) item;
                final TextView textViewTitle = (TextView) itemHolder.itemView.findViewById(R.id.liugTitle);
                final TextView textViewNewItem = (TextView) itemHolder.itemView.findViewById(R.id.liugNewItems);
                final ProgressBar progressBar = (ProgressBar) itemHolder.itemView.findViewById(R.id.liugProgressBar);
                final ImageView chevron = (ImageView) itemHolder.itemView.findViewById(R.id.liugChevron);

                String title = uiData.title;
                int itemsNum = uiData.newItemsCounter;
                GoalStatus completionState = uiData.completionState;

                // Any status other than ACHIEVED takes this branch and shows the in-progress title
                // format with a right chevron.
                switch (completionState) {
                    default:
                        final View view = itemHolder.itemView;
                        final String string = view.getContext().getResources().getString(R.string.item_goals_title);
                        string.getClass();
                        // The title resource is a format string with one argument, the goal title.
                        textViewTitle.setText(String.format(string, Arrays.copyOf(new Object[]{title}, 1)));
                        chevron.setImageResource(R.drawable.ic_chevron_right);
                        // A count above 0 shows the counter and hides progress, and -1 hides both.
                        // Any other value hides the counter and shows the progress bar.
                        if (itemsNum > 0) {
                            // Example: itemsNum 3 shows the counter text formatted with 3. Both 0
                            // and -5 fall to the last branch and show the progress bar.
                            textViewNewItem.setText(textViewTitle.getContext().getString(R.string.goals_checkup_new_items_count, itemsNum));
                            textViewNewItem.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        } else if (itemsNum == -1) {
                            progressBar.setVisibility(View.GONE);
                            textViewNewItem.setVisibility(View.GONE);
                        } else {
                            textViewNewItem.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        break;
                    case ACHIEVED:
                        final View view1 = itemHolder.itemView;
                        final String string1 = view1.getContext().getResources().getString(R.string.item_goals_title_achieved);
                        string1.getClass();
                        textViewTitle.setText(String.format(string1, Arrays.copyOf(new Object[]{title}, 1)));
                        // Новые результаты (в этом состоянии не нужны)
                        progressBar.setVisibility(View.GONE);
                        textViewNewItem.setVisibility(View.GONE);
                        // Achieved goals swap the chevron for a gray edit icon, and the title uses
                        // the achieved format string.
                        chevron.setImageResource(R.drawable.ic_edit_menu_gray);
                        break;
                }
                break;
            case ACHIEVED_ITEM:
                final AchievedViewHolder achievedViewHolder = (AchievedViewHolder) holder;
                final Object item1 = differ.f.get(position);
                item1.getClass();
                final AchievedItemUiData uiData1 = (AchievedItemUiData) item1;
                final int count = uiData1.achievedCounter;
                final Resources res = achievedViewHolder.itemView.getContext().getResources();
                // The plural form is chosen by the device locale's rules for count. The same count
                // is also passed as the first format argument, so the number and the word always
                // agree.
                final String goals = res.getQuantityString(R.plurals.goals_lower_case_plurals, count);
                goals.getClass();
                final TextView textViewTitles = achievedViewHolder.title;
                final String string1 = achievedViewHolder.itemView.getContext().getResources().getString(R.string.item_my_goals_achieved);
                string1.getClass();
                // The format string takes two arguments in order: the number, then the plural
                // noun.
                textViewTitles.setText(String.format(string1, Arrays.copyOf(new Object[]{count, goals}, 2)));
                break;
            case ADD_GOAL:
                // Add-goal rows carry no data; their only behaviour is the click handler attached
                // in onCreateViewHolder.
                final AddGoalViewHolder addGoalViewHolder = (AddGoalViewHolder) holder;
                // no data to bind
                break;
            default:
                BranchErrors.noWhenBranchMatched();
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count is the size of differ.f, which keeps every position passed to the methods
        // above within its bounds.
        return differ.f.size();
    }
}
