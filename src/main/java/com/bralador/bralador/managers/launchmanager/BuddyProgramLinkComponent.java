/*
 * Parses a buddy-program deep link into public fields: a redirect type and the invitation and
 * intro texts taken from the link's query parameters.
 */
package com.bralador.bralador.managers.launchmanager;

import android.net.Uri;

import com.bralador.bralador.utils.KotlinGeneralExtensionsKt;

public class BuddyProgramLinkComponent
{
	public RedirectType redirectType;
	public String invitationTitle;
	public String invitationBody;
	public String invitationVideo;
	public String invitationThumbnail;
	public String introTitle;
	public String introPrompt;

	public BuddyProgramLinkComponent(Uri data)
	{
		// RedirectType.from ignores case and falls back to NONE when nothing matches, including a
		// null input; for example, "buddy_dialog" gives BUDDY_DIALOG.
		redirectType =
				RedirectType.from(KotlinGeneralExtensionsKt.getRedirectTypeFromQueryParams(data));
		// Uri.getQueryParameter returns null when a parameter is absent, so any of these text
		// fields may be null.
		invitationTitle = data.getQueryParameter("invitationTitle");
		invitationBody = data.getQueryParameter("invitationBody");
		invitationVideo = data.getQueryParameter("invitationVideo");
		invitationThumbnail = data.getQueryParameter("invitationThumbnail");
		introTitle = data.getQueryParameter("introTitle");
		introPrompt = data.getQueryParameter("introPrompt");
	}

	/**
	 * Parses the string with Uri.parse and then reads the same query parameters as the Uri
	 * constructor.
	 */
	public BuddyProgramLinkComponent(String deeplinkUri)
	{
		this(Uri.parse(deeplinkUri));
	}
}
