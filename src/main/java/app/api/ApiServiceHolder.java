package app.api;

import events.EventPoster;

public final class ApiServiceHolder implements EventPoster {
	public final ApiService apiService;

	public ApiServiceHolder(ApiService apiService) {
		super();
		// A null apiService throws NullPointerException here.
		apiService.getClass();
		this.apiService = apiService;
	}
}
