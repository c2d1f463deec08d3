package sorting;

import app.theme2.BaseChatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.users.models.PrivateNotification;

import util.date.DateFormatter;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Lazy;

import org.joda.time.DateTime;

import app.presenter.ChatCachePresenter;

import ranking.ValueRanker;

import app.wiring.SwitchFunction;

/**
 * One Comparator whose comparison and target type depend on typeId. A target of the wrong type is
 * only caught at the first compare, as a ClassCastException.
 */
public final class MultiComparator implements Comparator {
    public final int typeId;
    public final Object target;

    public MultiComparator(Object obj, int i) {
        this.typeId = i;
        this.target = obj;
    }

    // typeId selects which comparison this instance performs on target.
    @Override
    public final int compare(Object obj, Object obj2) {
        DateTime time;
        switch (this.typeId) {
            case 0:
                // Compares by each selector in turn, and the first non-zero result decides, so
                // earlier selectors take priority. With no selectors, or when all keys are equal,
                // the result is 0.
                Function1[] selectors = (Function1[]) this.target;
                int result = 0;
                int length = selectors.length;
                int i = 0;
                while (i < length) {
                    Function1 it = selectors[i];
                    int i2 = i;
                    Comparable comparable = (Comparable) it.invoke(obj);
                    Comparable comparable2 = (Comparable) it.invoke(obj2);
                    // Null keys sort before non-null ones.
                    int it2 = ComparatorUtils.compareNullSafe(comparable, comparable2);
                    if (it2 != 0) {
                        return it2;
                    }
                    i = i2 + 1;
                }
                return result;
            case 1:
                ChatCachePresenter chatCachePresenter = (ChatCachePresenter) this.target;
                PrivateNotification privateNotification = (PrivateNotification) obj;
                PrivateNotification privateNotification2 = (PrivateNotification) obj2;
                DateFormatter dateFormatter = chatCachePresenter.settings;
                String str = privateNotification.triggerDate;
                String str2 = privateNotification2.triggerDate;
                dateFormatter.getClass();
                // These getClass() calls only force a NullPointerException for a null formatter or
                // date before parsing starts.
                str.getClass();
                str2.getClass();
                time = DateFormatter.parseDate(str);
                return DateFormatter.parseDate(str2).b(time);
            case 2:
                ValueRanker ranker = (ValueRanker) this.target;
                // Subtracting in this order puts higher ranks first. For example, ranks 5 for obj
                // and 2 for obj2 give 2 - 5 = -3, so obj comes first.
                return ranker.rank(obj2) - ranker.rank(obj);
            case 3:
                BaseChatActivity activity = (BaseChatActivity) this.target;
                ChatMessage chatMessage = (ChatMessage) obj;
                ChatMessage chatMessage2 = (ChatMessage) obj2;
                chatMessage.getClass();
                chatMessage2.getClass();
                DateFormatter value = (DateFormatter) ((kotlin.Lazy) activity.sharedState).getValue();
                // Unlike case 1, the first argument's date is the receiver here and the second's
                // is passed in.
                String str3 = chatMessage2.createdAt;
                str3.getClass();
                String str4 = chatMessage.createdAt;
                str4.getClass();
                value.getClass();
                time = DateFormatter.parseDate(str3);
                return DateFormatter.parseDate(str4).b(time);
            case 4:
                // The SwitchFunction's result must be a Number.
                return ((Number) ((SwitchFunction) this.target).invoke(obj, obj2)).intValue();
            case 5:
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.target;
                MaterialButton first = (MaterialButton) obj;
                MaterialButton second = (MaterialButton) obj2;
                // Orders buttons by A, then by pressed state, then by child index.
                // Boolean.compareTo puts false before true.
                int compareTo = Boolean.valueOf(first.A).compareTo(Boolean.valueOf(second.A));
                if (compareTo == 0) {
                    int compareTo2 = Boolean.valueOf(first.isPressed()).compareTo(Boolean.valueOf(second.isPressed()));
                    compareTo = compareTo2;
                    if (compareTo2 == 0) {
                        // The child index breaks ties, so buttons equal on both flags keep their
                        // layout order.
                        compareTo = Integer.compare(materialButtonToggleGroup.indexOfChild(first), materialButtonToggleGroup.indexOfChild(second));
                    }
                }
                return compareTo;
            default:
                // Any other typeId treats target as a Function2 whose result must be a Number.
                return ((Number) ((Function2) this.target).invoke(obj, obj2)).intValue();
        }
    }
}
