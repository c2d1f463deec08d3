/*
 * Link preview data for a chat message, filled by Gson from the keys shown. Its value equality
 * over all five strings lets ChatMessage compare previews by content.
 */
package com.bralador.bralador.managers.server.chat.models;

import java.io.Serializable;
import java.util.Objects;

public class LinkData implements Serializable {

    @com.google.gson.annotations.SerializedName("link")
    public String link;
    @com.google.gson.annotations.SerializedName("image")
    public String image;
    @com.google.gson.annotations.SerializedName("title")
    public String title;
    @com.google.gson.annotations.SerializedName("description")
    public String description;
    @com.google.gson.annotations.SerializedName("youtubeKey")
    public String youtubeKey;

    /**
     * Uses getClass, so an instance of a subclass never equals a plain LinkData.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LinkData linkData = (LinkData) o;
        return Objects.equals(link, linkData.link) &&
                Objects.equals(image, linkData.image) &&
                Objects.equals(title, linkData.title) &&
                Objects.equals(description, linkData.description) &&
                Objects.equals(youtubeKey, linkData.youtubeKey);
    }

    /**
     * Hashes the same five fields that equals compares, and Objects.hash accepts null for any of
     * them.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(link, image, title, description, youtubeKey);
    }

    /**
     * Prints every field in full, unlike ChatMessage.toString, which shortens the message text.
     */
    @Override
    public final String toString() {
        return "LinkData{" +
                "link='" + link + '\'' +
                ", image='" + image + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", youtubeKey='" + youtubeKey + '\'' +
                '}';
    }
}
