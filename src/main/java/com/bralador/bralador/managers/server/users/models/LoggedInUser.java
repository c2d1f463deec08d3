/*
 * Gson model carrying only a logged-in user's id, marked @Expose for serialization.
 */
package com.bralador.bralador.managers.server.users.models;

import com.google.gson.annotations.Expose;

public class LoggedInUser {

	@Expose
	public String userId;

}
