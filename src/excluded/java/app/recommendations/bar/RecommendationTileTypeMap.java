/*
 * Builds, once when the class loads, a lookup from each RecommendationType ordinal to a small
 * integer, for code that switches on these types.
 */
package app.recommendations.bar;

import app.recommendations.RecommendationType;

public abstract class RecommendationTileTypeMap {

    // Switch indices for RecommendationType constants, by ordinal
    public static final int[] uiTypeMap;

    static {
        // The array has one slot per constant, so any type not listed below keeps 0. Each write
        // sits in its own try, so a constant missing at runtime (NoSuchFieldError) leaves only its
        // own slot at 0.
        final int[] aMap = new int[RecommendationType.values().length];
        try {
            aMap[RecommendationType.SURVEY_REMINDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            aMap[RecommendationType.REACT_TO_POSTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            aMap[RecommendationType.JOIN_COMMUNITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            aMap[RecommendationType.INTRODUCTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            aMap[RecommendationType.MY_HELPER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        uiTypeMap = aMap;
    }
}
