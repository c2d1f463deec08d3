package conversations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.m1_2;
import androidx.recyclerview.widget.u0_2;
import androidx.recyclerview.widget.u1_2;
import androidx.recyclerview.widget.w0_2;

import app.chat7.ValueHolder;
import app.focus.Check;
import com.bralador.bralador.R;
import com.bralador.bralador.fragments.chat.conversations.ConversationUIData;
import com.bralador.bralador.fragments.chat.conversations.LastMessage;
import com.bralador.bralador.ui.aggregated_architecture.tabs.conversations.ConversationsHeaderFragment;
import com.bralador.bralador.ui.views.LabeledAvatarView;
import app.common.ImageManager;
import util.date.DateFormatStyle;
import util.date.DateFormatter;
import app.countryselect.ItemDiffCallback;
import errors.ErrorReporter;
import app.ui.holders.ConversationViewHolder;
import app.coroutines.ComposableUpdater;
import app.coroutines.PagedListDiffer;
import paging.PagedListListener;
import paging.PagedState;
import parcel.PerCollaborator;
import strings.StringConcat;
import util.AppUtils;
import util.TextFormatter;

import java.util.Arrays;
import java.util.InputMismatchException;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class ConversationsAdapter extends u0_2 {
  public static final ItemDiffCallback sizeLimiter = new ItemDiffCallback(2);
  public final ImageManager userRepository;
  public final DateFormatter timeFormatter;
  public final m1_2 fragmentManager;
  public final ValueHolder imageLoader;
  public final PerCollaborator avatarConfig;
  public final PagedListDiffer pager;

  public ConversationsAdapter(ImageManager userRepository, DateFormatter timeFormatter, m1_2 fragmentManager, ValueHolder imageLoader, PerCollaborator avatarConfig) {
    super();
    ComposableUpdater updater = new ComposableUpdater(this);
    pager = new PagedListDiffer(this);
    pager.listeners.add(new PagedListListener(updater));

    this.userRepository = userRepository;
    this.timeFormatter = timeFormatter;
    this.fragmentManager = fragmentManager;
    this.imageLoader = imageLoader;
    this.avatarConfig = avatarConfig;
  }

  // One extra row for the header at position 0.
  @Override
  public final int getItemCount() {
    // The snapshot is read before the current state, as in onBindViewHolder, so the count and the
    // binding use the same list.
    PagedState states = pager.snapshot;
    if (states == null) {
      states = pager.currentState;
    }
    int n = 0;
    if (states != null) {
      n = states.keys.size();
    }
    // With no state the count is 1, which is the header alone.
    n++;
    return n;
  }

  @Override
  public final int getItemViewType(int position) {
    // Position 0 is type 1, the header. Other positions use the base type. onCreateViewHolder
    // accepts only 0 and 1 and throws for anything else.
    switch (position) {
      case 0:
        return 1;
    }
    return super.getItemViewType(position);
  }

  @Override
  public final void onBindViewHolder(u1_2 holder, int position) {
    // The header binds no data. Its content is a fragment added in onViewAttachedToWindow.
    if (holder instanceof HeaderViewHolder) {
      return;
    }
    if (holder instanceof ConversationViewHolder) {
      ConversationViewHolder viewHolder = (ConversationViewHolder) holder;
      // Items are shifted by one because of the header row.
      int index = position - 1;
      PagedState snapshot = pager.snapshot;
      PagedState current = pager.currentState;
      Object item;
      // A snapshot is read directly. The live state is asked to load the index first.
      if (snapshot != null) {
        item = snapshot.keys.get(index);
      } else {
        // No state means there are no items, so binding a row is invalid.
        if (current == null) {
          Check.fail("Item count is zero, getItem() call is invalid");
          return;
        }
        current.loadAt(index);
        item = current.keys.get(index);
      }
      ConversationUIData dataModel = (ConversationUIData) item;
      viewHolder.data = dataModel;
      // A null item only sets data to null and leaves the views unchanged.
      if (dataModel != null) {
        UserRole role = dataModel.role;
        int unreadCount = dataModel.unreadCount;
        viewHolder.titleView.setText(dataModel.title);
        TextView lastMessageView = viewHolder.lastMessageView;
        Context context = lastMessageView.getContext();
        LastMessage lastMessage = dataModel.lastMessage;
        String text;
        if (lastMessage instanceof LastMessage.Video) {
          text = context.getString(R.string.someone_post_media, ((LastMessage.Video) lastMessage).getAuthorName(),
              context.getString(R.string.posted_a_video));
        } else if (lastMessage instanceof LastMessage.Image) {
          text = context.getString(R.string.someone_post_media, ((LastMessage.Image) lastMessage).getAuthorName(),
              context.getString(R.string.posted_a_photo));
        } else if (lastMessage instanceof LastMessage.StartConversation) {
          text = context.getString(R.string.start_conversation);
        } else {
          // An unknown subtype is reported and binding stops here, with only the title updated.
          if (!(lastMessage instanceof LastMessage.RawText)) {
            ErrorReporter.report();
            return;
          }
          text = TextFormatter.formatMessage(((LastMessage.RawText) lastMessage).getText());
        }
        lastMessageView.setText(text);
        // Unread rows are bold with on_background_1. The time colour below must follow the same
        // rule.
        if (unreadCount > 0) {
          lastMessageView.setTextAppearance(R.style.Material_Body2_Bold);
          lastMessageView.setTextColor(context.getColor(R.color.on_background_1));
        } else {
          lastMessageView.setTextAppearance(R.style.Material_Body2);
          lastMessageView.setTextColor(context.getColor(R.color.on_background_2));
        }
        Object[] args = new Object[1];
        DateTime time = new DateTime().s(DateTimeZone.a).q(dataModel.timestamp);
        // The quoted 'Z' is literal text, so the string is marked UTC whatever zone time carries.
        String formattedTime = DateFormatter.format(time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        args[0] = DateFormatter.formatRelative(DateFormatStyle.CONVERSATION, formattedTime);
        TextView timeView = viewHolder.timeView;
        Context timeContext = timeView.getContext();
        String placeholder = timeContext.getString(R.string.conversations_screen_time_placeholder);
        timeView.setText(String.format(placeholder, Arrays.copyOf(args, 1)));
        if (unreadCount > 0) {
          timeView.setTextColor(timeContext.getColor(R.color.on_background_1));
        } else {
          timeView.setTextColor(timeContext.getColor(R.color.on_background_2));
        }
        String imageUrl = dataModel.imageUrl;
        // A null or empty URL becomes the "no_image" marker.
        String avatarUrl = imageUrl == null || imageUrl.length() == 0 ? "no_image" : imageUrl;
        LabeledAvatarView avatarView = viewHolder.avatarView;
        String avatarLabel = dataModel.avatarLabel;
        PerCollaborator holderAvatarConfig = viewHolder.avatarConfig;
        // Without a role, no background colour is passed.
        Integer colorRes = role != null ? Integer.valueOf(role.getAvatarBackgroundColorRes()) : null;
        Integer avatarStatus = dataModel.avatarStatus;
        // This flag is true only when avatarStatus is non-null and equals 0.
        LabeledAvatarView.bindAvatar(avatarView, avatarUrl, avatarLabel, holderAvatarConfig, colorRes,
            avatarStatus != null && avatarStatus.intValue() == 0, dataModel.avatarState, dataModel.title);
        TextView unreadCountView = viewHolder.unreadCountView;
        // 0 is View.VISIBLE and 8 is View.GONE. The count is hidden when nothing is unread.
        unreadCountView.setVisibility(unreadCount > 0 ? 0 : 8);
        unreadCountView.setText(String.valueOf(unreadCount));
        AppUtils.bindRole(viewHolder.roleView, role);
        viewHolder.markerView.setVisibility(!dataModel.showMarker ? 8 : 0);
        return;
      }
    }
  }

  @Override
  public final void onViewAttachedToWindow(u1_2 holder) {
    if (holder instanceof HeaderViewHolder) {
      int containerId = ((HeaderViewHolder) holder).containerId;
      m1_2 fragmentManager = this.fragmentManager;
      // The tag lookup means the header fragment is added only once, however often the header row
      // reattaches.
      if (fragmentManager.E("ConversationsHeaderFragment") == null) {
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.d(containerId, new ConversationsHeaderFragment(), "ConversationsHeaderFragment", 1);
        if (!transaction.g) {
          transaction.h = false;
          transaction.r.A(transaction, true);
          return;
        }
        Check.failState("This transaction is already being added to the back stack");
      }
      // The header returns without calling super.
      return;
    }
    super.onViewAttachedToWindow(holder);
  }

  @Override
  public final void registerAdapterDataObserver(w0_2 observer) {
    super.registerAdapterDataObserver(new androidx.recyclerview.widget.m1_2(observer));
  }

  @Override
  public final u1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
    // 0 is a conversation row and 1 is the header, matching getItemViewType.
    switch (viewType) {
      case 0: {
        int holderViewType = ConversationViewHolder.VIEW_TYPE;
        ValueHolder imageLoader = this.imageLoader;
        ImageManager userRepository = this.userRepository;
        DateFormatter timeFormatter = this.timeFormatter;
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_conversation, parent, false);
        return new ConversationViewHolder(Objects.requireNonNull(inflate), imageLoader, userRepository, timeFormatter, this.avatarConfig);
      }
      case 1: {
        return new HeaderViewHolder(AppUtils.inflateView(parent, R.layout.list_item_conversation_header));
      }
    }
    throw new InputMismatchException(StringConcat.concat(viewType, "Can not create conversations ViewHolder for type with value: "));
  }
}
