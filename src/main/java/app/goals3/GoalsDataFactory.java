/*
 * Two-argument function that builds a GoalsData from a goal list and an id, adding the limit and
 * flag fixed when the factory was made.
 */
package app.goals3;

import com.bralador.bralador.managers.server.user_journey.models.Goal;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class GoalsDataFactory implements Function2 {
    public final int limit;
    public final boolean flag;

    public GoalsDataFactory(int limit, boolean flag) {
        this.limit = limit;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object list, Object lifeChallengeId) {
        List<Goal> goals = (List<Goal>) list;
        String id = (String) lifeChallengeId;
        // Null arguments throw NullPointerException here.
        goals.getClass();
        id.getClass();
        return new GoalsData(goals, id, this.limit, this.flag);
    }
}
