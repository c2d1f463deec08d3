/*
 * A comments event carrying one ReactionToUser, with value semantics. Two events are equal when
 * they are the same object or carry equal payloads, and the hash and text forms come from the
 * payload alone.
 */
package app.comments;

import reactions2.ReactionToUser;

public final class NavigateToReactionToUser extends CommentsEvent {
    public final ReactionToUser reactionToUser;

    public NavigateToReactionToUser(ReactionToUser reactionToUser) {
        this.reactionToUser = reactionToUser;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof NavigateToReactionToUser) {
                if (this.reactionToUser.equals(((NavigateToReactionToUser) object).reactionToUser)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing only the payload keeps equal events hashing alike, matching equals.
        return reactionToUser.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateToReactionToUser(reactionToUser=" + reactionToUser + ")";
    }
}
