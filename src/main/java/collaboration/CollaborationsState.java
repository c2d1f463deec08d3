package collaboration;

import com.bralador.bralador.managers.server.bralador.collaborations.CollaborationValue;

/**
 * The session's collaboration values, looked up by a user's collaboration type (the views that
 * draw a user's collaboration ring take one).
 */
public interface CollaborationsState {
    CollaborationValue getCollaborationValue(String collaborationType);
}
