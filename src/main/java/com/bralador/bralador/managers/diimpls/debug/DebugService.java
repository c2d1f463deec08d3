/*
 * Retrofit service with one GET call to the QA error-dummy endpoint, expecting no body.
 */
package com.bralador.bralador.managers.diimpls.debug;

import retrofit2.Call;
import retrofit2.http.GET;

public interface DebugService {
    @GET("/api/qa/errorDummy")
    Call<Void> get500ErrorFromServer();
}
