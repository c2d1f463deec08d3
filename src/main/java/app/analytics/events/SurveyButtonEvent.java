/*
 * Defines one shared event for the survey button on the my profile screen, passing null params
 * with mask 6.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class SurveyButtonEvent extends DefaultEmptyParamsEvent {
  public static final SurveyButtonEvent surveyButton = new SurveyButtonEvent(
      "btn_survey_scr_my_profile", null, 6);

  public SurveyButtonEvent(String id, LinkedHashMap<String, String> params, int mask) {
    super(id, params, mask);
  }
}
