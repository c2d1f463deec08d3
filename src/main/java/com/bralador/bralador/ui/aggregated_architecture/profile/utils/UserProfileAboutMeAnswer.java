/*
 * Copies a server AboutMeAnswer into two Gson-exposed fields: the question id as is, and the
 * answer wrapped in an OptionalField.
 */
package com.bralador.bralador.ui.aggregated_architecture.profile.utils;

import com.google.gson.annotations.Expose;
import com.bralador.bralador.managers.diimpls.gsonconverter.OptionalField;
import com.bralador.bralador.managers.server.users.models.AboutMeAnswer;

public class UserProfileAboutMeAnswer {
  public UserProfileAboutMeAnswer(AboutMeAnswer aboutMeAnswer) {
    this.questionId = aboutMeAnswer.getQuestionId();
    // Field initializers run before this body, so a null source answer leaves the wrapper created
    // with a null value instead of a null field.
    if (aboutMeAnswer.getAnswer() != null) {
      this.answer = OptionalField.createWithValue(aboutMeAnswer.getAnswer());
    }
  }

  @Expose
  public String questionId;

  @Expose
  public OptionalField<String> answer = OptionalField.createWithValue(null);
}
