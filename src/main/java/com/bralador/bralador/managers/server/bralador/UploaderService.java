/*
 * Retrofit service with one PUT call that uploads a JPEG request body to a URL the caller
 * supplies, sending an explicit Content-Length header and returning the raw response body.
 */
package com.bralador.bralador.managers.server.bralador;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface UploaderService {
    String API_KEY = "";

    String IMAGE_FILE_TYPE = "image/jpeg";

    @Headers({"Content-Type:" + IMAGE_FILE_TYPE})
    @PUT(API_KEY)
    Call<ResponseBody> addRecord(@Url String url,@Header("Content-Length") long fileSize,
                                 @Body RequestBody image);
}
