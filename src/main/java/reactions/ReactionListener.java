/*
 * Single-method callback that receives the ReactionType a user picks.
 */
package reactions;

import com.bralador.bralador.managers.server.chat.models.ReactionType;

public interface ReactionListener {
    void onReactionSelected(ReactionType reactionType);
}
