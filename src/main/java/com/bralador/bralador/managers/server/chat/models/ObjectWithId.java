package com.bralador.bralador.managers.server.chat.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/** Base of the server models that carry an id; two of them are equal when their ids are. */
public class ObjectWithId implements Serializable {
    @SerializedName("id")
    protected String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(id, ((ObjectWithId) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
