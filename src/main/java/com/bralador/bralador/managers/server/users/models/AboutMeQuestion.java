/*
 * Profile question model holding the question text, an answer hint and a type string, with its id
 * kept in ObjectWithId.
 */
package com.bralador.bralador.managers.server.users.models;

import com.bralador.bralador.managers.server.chat.models.ObjectWithId;

public class AboutMeQuestion extends ObjectWithId {

	public String answerHint;

	public String question;
	public String questionType;

	public AboutMeQuestion(String id, String question, String answerHint, String questionType)
	{
		// The id field lives in the ObjectWithId base, so it is set through that class's setter.
		setId(id);
		this.question = question;
		this.answerHint = answerHint;
		this.questionType = questionType;
	}
}
