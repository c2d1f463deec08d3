package com.bralador.bralador.managers.server.users.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Promoted users are equal by user alone, so the same user with a different context counts as a
 * duplicate.
 */
public class PromotedUser implements Serializable {

    @SerializedName("user")
    public User user;

    @SerializedName("context")
    public UserContext context;


    @Override
    public final boolean equals(Object o) {

        // Two entries whose user is null compare equal. A null argument fails the instanceof
        // check.
        if (!(o instanceof PromotedUser)) return false;
        return Objects.equals(user, ((PromotedUser) o).user);

    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(user);
    }

    @Override
    public final String toString() {

        return "PromotedUser{" +
                "user=" + user +
                ", context=" + context +
                '}';
    }
}
