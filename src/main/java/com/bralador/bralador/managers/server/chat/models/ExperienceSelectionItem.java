/*
 * Selectable experience entry holding an id, a title and a cover image URL; each new item starts
 * selected because isSelected defaults to true.
 */
package com.bralador.bralador.managers.server.chat.models;

public class ExperienceSelectionItem extends ObjectWithId {
    public String title;
    public String coverImageUrl;
    public boolean isSelected = true;

    public ExperienceSelectionItem(String id, String title, String coverImageUrl) {
        this.title = title;
        this.coverImageUrl = coverImageUrl;
        this.id = id;
    }
}
