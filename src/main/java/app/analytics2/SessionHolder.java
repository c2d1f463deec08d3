package app.analytics2;

import logging.LogFacade;

import app.deeplink.DeepLinkHandler;
import app.dispatch3.TaggedDispatcher;

import org.jetbrains.annotations.NotNull;

public final class SessionHolder {
	public final LogFacade logger;
	public final DeepLinkHandler deepLinkHandler;
	public final String tag;
	public final TaggedDispatcher listener;


	public SessionHolder( @NotNull LogFacade logger, @NotNull DeepLinkHandler deepLinkHandler) {
		this.logger = logger;
		this.deepLinkHandler = deepLinkHandler;

		this.tag = SessionHolder.class.getSimpleName();
		// Created last, so the logger, deepLinkHandler and tag are already assigned when this holder is
		// handed to the dispatcher.
		this.listener = new TaggedDispatcher( this, 27 );
	}
}
