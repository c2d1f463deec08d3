package com.bralador.bralador.managers.server.users.models;

/**
 * isBuddyInvitation starts false in both constructors.
 */
public class WorkingPromotedUser extends PromotedUser {

    public boolean isBuddyInvitation = false;

	/**
	 * This constructor does not assign user or context.
	 */
	public WorkingPromotedUser() {}

	public WorkingPromotedUser(User user, UserContext context) {
		this.user = user;
		this.context = context;
	}
}
