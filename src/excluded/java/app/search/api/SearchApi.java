/*
 * Declares the server's search endpoints in one interface. Each method is tied to a path by f_2,
 * has its arguments named by t_2 and has its result wrapped in d_2. searchAll returns a
 * SearchResponse, the per-type searches return SearchMetaData, and autocomplete returns a list of
 * suggestions. Every method except autocomplete pages by startIndex and count; autocomplete takes
 * only count.
 */
package app.search.api;

import com.bralador.bralador.managers.server.users.models.SearchAutoCompleteObject;
import com.bralador.bralador.managers.server.users.models.SearchMetaData;
import com.bralador.bralador.managers.server.users.models.SearchResponse;

import java.util.ArrayList;

import pu.d_2;

import app.headers.f_2;
import app.headers.t_2;

public interface SearchApi {
    @f_2("/api/search/autocomplete")
    d_2<ArrayList<SearchAutoCompleteObject>> searchAutoComplete(@t_2("query") String query, @t_2("count") int count);

    @f_2("/api/search/chatMessage")
    d_2<SearchMetaData> searchChatMessages(@t_2("query") String query, @t_2("startIndex") int startIndex, @t_2("count") int count);

    @f_2("/api/search")
    d_2<SearchResponse> searchAll(@t_2("query") String query, @t_2("startIndex") int startIndex, @t_2("count") int count);

    @f_2("/api/search/user")
    d_2<SearchMetaData> searchUsers(@t_2("query") String query, @t_2("startIndex") int startIndex, @t_2("count") int count);

    @f_2("/api/search/groupChatRoom")
    d_2<SearchMetaData> searchGroupChatRooms(@t_2("query") String query, @t_2("startIndex") int startIndex, @t_2("count") int count);

    @f_2("/api/search/personalChatRoom")
    d_2<SearchMetaData> searchPersonalChatRooms(@t_2("query") String query, @t_2("startIndex") int startIndex, @t_2("count") int count);
}
