package app.analytics2;

import logging.LogFacade;

import app.deeplink.DeepLinkHandler;
import app.dispatch3.TaggedDispatcher;

import org.jetbrains.annotations.NotNull;

public final class SessionHolder {
	public final LogFacade logger;
	public final DeepLinkHandler repository;
	public final String tag;
	public final TaggedDispatcher listener;


	public SessionHolder( @NotNull LogFacade logger, @NotNull DeepLinkHandler repository) {
		this.logger = logger;
		this.repository = repository;

		this.tag = SessionHolder.class.getSimpleName();
		// Created last, so the logger, repository and tag are already assigned when this holder is
		// handed to the dispatcher.
		this.listener = new TaggedDispatcher( this, 27 );
	}
}
