/*
 * Bundles a data store, a MentionParser, preferences and a logger with the coroutine scope that
 * NotificationHandler launches its work on. The constructor builds the scope once. It passes the
 * IO dispatcher held by DispatcherHolder and the exception handler from CoroutineLauncher through
 * e_2.c, so every launch through one holder shares that dispatcher and handler.
 */
package app.notifications;

import app.chat6.MentionParser;

import concurrency.CoroutineLauncher;
import concurrency.DispatcherProvider;
import concurrency.ErrorHandlerElement;

import dispatchers.ContextDispatcher;

import kotlin.coroutines.e_2;

import logging.LogFacade;

import preferences.GeneralPreferences;

import kotlinx.coroutines.scheduling.DefaultScheduler;

import scopes.DispatcherHolder;
import scopes.ScopeRef;

import storage.DataStore;

public final class NotificationScope {
	public static final int DEFAULT_FLAGS = 0;
	public final ScopeRef scope;
	public final DataStore dataStore;
	public final MentionParser session;
	public final GeneralPreferences tracker;
	public final LogFacade logger;

	public NotificationScope(DataStore dataStore, MentionParser session, GeneralPreferences tracker, LogFacade logger) {
		this.dataStore = dataStore;
		this.session = session;
		this.tracker = tracker;
		this.logger = logger;
		DefaultScheduler mainScheduler = DispatcherProvider.main;
		ContextDispatcher ioDispatcher = DispatcherHolder.io;
		ErrorHandlerElement errorHandler = CoroutineLauncher.exceptionHandler();
		this.scope = CoroutineLauncher.createScope(e_2.c(ioDispatcher, errorHandler));
	}
}
