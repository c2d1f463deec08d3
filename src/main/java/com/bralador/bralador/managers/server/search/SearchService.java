package com.bralador.bralador.managers.server.search;

import com.bralador.bralador.managers.server.users.models.SearchAutoCompleteObject;
import com.bralador.bralador.managers.server.users.models.SearchMetaData;
import com.bralador.bralador.managers.server.users.models.SearchResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit interface used for connecting and interacting with the search related api at the server.
 */
public interface SearchService {
    /**
     * Searches group chat rooms.
     * @return SearchMetaData - SearchObject containing the search results
     */
    @GET("/api/search/groupChatRoom")
    Call<SearchMetaData> groupChatRoom(@Query("query") String query, @Query("startIndex") int startIndex, @Query("count") int count);

    /**
     * Searches the chat messages of a particular chat room.
     * @return SearchMetaData - SearchObject containing the search results
     */
    @GET("/api/search/messagesInRoom")
    Call<SearchMetaData> messagesInRoom(@Query("roomId") String chatRoomId, @Query("query") String query, @Query("startIndex") int startIndex, @Query("count") int count);

    /**
     * Searches personal chat rooms.
     * @return SearchMetaData - SearchObject containing the search results
     */
    @GET("/api/search/personalChatRoom")
    Call<SearchMetaData> personalChatRoom(@Query("query") String query, @Query("startIndex") int startIndex, @Query("count") int count);

    /**
     * Searches users.
     * @return SearchMetaData - SearchObject containing the search results
     */
    @GET("/api/search/user")
    Call<SearchMetaData> user(@Query("query") String query, @Query("startIndex") int startIndex, @Query("count") int count);

    /**
     * General search for the given query string.
     * @return SearchResponse containing the search results
     */
    @GET("/api/search")
    Call<SearchResponse> search(@Query("query") String query, @Query("startIndex") int startIndex, @Query("count") int count);

    /**
     * Autocompletes search terms.
     * @return ArrayList - List containing the search autocomplete results
     */
    @GET("/api/search/autocomplete")
    Call<ArrayList<SearchAutoCompleteObject>> searchAutoComplete(@Query("query") String query, @Query("count") int count);

    /**
     * Searches chat messages.
     * @return SearchMetaData - SearchObject containing the search results
     */
    @GET("/api/search/chatMessage")
    Call<SearchMetaData> chatMessage(@Query("query") String query, @Query("startIndex") int startIndex, @Query("count") int count);

}
