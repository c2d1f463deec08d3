package app.api;

import events.EventPoster;

public final class ActivityPresenterHolder implements EventPoster {
	public final ApiService presenter;

	public ActivityPresenterHolder(ApiService presenter) {
		super();
		// A null presenter throws NullPointerException here.
		presenter.getClass();
		this.presenter = presenter;
	}
}
