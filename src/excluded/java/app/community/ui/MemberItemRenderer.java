/*
 * Renders one row of a lazily paged member list. For a given index it reads the paged
 * user-and-similarity entry and, once that entry is loaded, draws a member row. The row is marked
 * by whether the user's id is in the current member set. The paged source, the row content
 * callback and the member-set state are captured at construction and read on every render call.
 */
package app.community.ui;

import runtime.State;

import com.bralador.bralador.managers.server.users.models.User;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MemberItemRenderer implements lists.ContentRenderer {

    /**
     * Entries are looked up by index and may be null until loaded.
     */
    public final pagingcompose.PagedItems userSource;

    public final Function2 content;

    /**
     * State holding a Set of user ids, read on each render, so the marking follows the value at
     * render time.
     */
    public final State membersState;

    public MemberItemRenderer(pagingcompose.PagedItems pagedItems, Function2 function, State state) {
        this.userSource = pagedItems;
        this.content = function;
        this.membersState = state;
    }

    @Override // lists.ContentRenderer
    public final Object render(Object obj, Object obj2, Object obj3, Object obj4) {
        lazy.LazyItemScope item = (lazy.LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        runtime.Composer composer = (runtime.Composer) obj3;
        int changed = ((Number) obj4).intValue();
        item.getClass();
        // When the caller's flags leave the index-change bits unset, they are filled in from the
        // composer.
        if ((changed & 48) == 0) {
            changed |= ((runtime.ComposerImpl) composer).changedInt(index) ? 32 : 16;
        }
        boolean z = (changed & 145) != 144;
        int i = changed & 1;
        runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
        if (composerImpl.shouldExecute(i, z)) {
            app.users.similarity.UserAndSimilarity userAndSimilarity = (app.users.similarity.UserAndSimilarity) this.userSource.get(index);
            // Items that are not loaded yet render nothing
            if (userAndSimilarity == null) {
                return Unit.INSTANCE;
            }
            User user = userAndSimilarity.user;
            CommunityComponents.MemberRow(user, userAndSimilarity.similarity, ((Set) this.membersState.getValue()).contains(user.getId()), this.content, composerImpl, 0);
        } else {
            // When the composer reports no work is needed, the group is skipped and no paged item
            // is fetched.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
