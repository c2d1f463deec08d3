package com.bralador.bralador.fragments.search;

import com.bralador.bralador.managers.server.auth.models.DeleteAccountResponse;
import com.bralador.bralador.managers.server.users.models.SearchMetaData;
import com.bralador.bralador.managers.server.users.models.SearchResponse;
import com.bralador.bralador.managers.server.users.models.User;

import account.DeleteAccountView;
import api.ApiError;
import api.ApiSuccess;
import app.chat.BaseRequestCallback;
import app.handlers.MultiCallbackHandler;
import app.startup.CurrentUserChecker;
import notifications.NotificationAction;

import java.util.ArrayList;

/**
 * One callback class for many requests, with kind selecting the handling. Kind 10 ignores every
 * outcome; kinds 0 to 8 notify screen listeners on success.
 */
public final class SearchResponseHandler extends BaseRequestCallback
{
    public final int kind;

    public SearchResponseHandler(int i)
    {
        kind = i;
    }
    @Override
    public void onErrorEvent(ApiError apierror)
    {
        // Only kind 10 skips the base class's error-event handling.
        switch (kind) {
            case 10:
                return;
            default:
                super.onErrorEvent(apierror);
                return;
        }
    }
    @Override
    public void onError(Throwable throwable)
    {
        // onError never reaches the base class. Kinds 2, 4 and 5 only print the throwable, kind 7
        // reports failure to the delete view, and all others ignore it.
        switch (kind) {
            case 1:
                return;
            case 2:
                StringBuilder stringbuilder = new StringBuilder();
                stringbuilder.append("error = ");
                stringbuilder.append(throwable);
                System.out.println(stringbuilder.toString());
                return;
            case 4:
                StringBuilder stringbuilder1 = new StringBuilder();
                stringbuilder1.append("error = ");
                stringbuilder1.append(throwable);
                System.out.println(stringbuilder1.toString());
                return;
            case 5:
                StringBuilder stringbuilder2 = new StringBuilder();
                stringbuilder2.append("error = ");
                stringbuilder2.append(throwable);
                System.out.println(stringbuilder2.toString());
                return;
            case 7:
                notifyListeners(DeleteAccountView.class, new com.google.gson.internal.c_2(21));
                return;
            case 6:
                return;
            default:
                return;
        }
    }
    @Override
    public void onNotFound()
    {
        // For kind 7, a not-found result is reported the same way as a failed request.
        switch (kind) {
            case 7:
                notifyListeners(DeleteAccountView.class, new com.google.gson.internal.c_2(21));
                return;
            default:
                return;
        }
    }
    @Override
    public void onSuccess(Object obj)
    {
        switch (kind) {
            case 0:
                notifyListeners(SearchPageHost.class, new com.google.gson.internal.c_2(5));
                return;
            case 1:
                notifyListeners(SearchScreenContext.class, new SearchActionHandler((SearchResponse)obj, 5));
                return;
            case 2:
                // Kinds 2 to 5 map to metadata modes 0 to 3, all of which show the results.
                notifyListeners(SearchScreenContext.class, new SearchMetaDataCallback((SearchMetaData)obj, 0));
                return;
            case 3:
                notifyListeners(SearchScreenContext.class, new SearchMetaDataCallback((SearchMetaData)obj, 1));
                return;
            case 4:
                notifyListeners(SearchScreenContext.class, new SearchMetaDataCallback((SearchMetaData)obj, 2));
                return;
            case 5:
                notifyListeners(SearchScreenContext.class, new SearchMetaDataCallback((SearchMetaData)obj, 3));
                return;
            case 6:
                StringBuilder stringbuilder = new StringBuilder();
                stringbuilder.append("searchResponse = ");
                stringbuilder.append((ArrayList)obj);
                System.out.println(stringbuilder.toString());
                // The payload must be an ArrayList; any other type fails the casts above.
                notifyListeners(SearchAutoCompleteFragment.class, new SearchActionHandler((ArrayList)obj, 0));
                return;
            case 7:
                DeleteAccountResponse response = (DeleteAccountResponse)obj;
                // A response that neither deleted the account nor carries a deeplink is reported
                // like a failure. Otherwise the response itself is forwarded.
                if (!response.getDeleted() && response.getDeeplink() == null)
                    notifyListeners(DeleteAccountView.class, new com.google.gson.internal.c_2(21));
                else
                    notifyListeners(DeleteAccountView.class, new MultiCallbackHandler(response, 19));
                return;
            case 8:
                notifyListeners(CurrentUserChecker.class, new NotificationAction((User)obj, 1));
                return;

            case 10:
                return;

            // Kinds 9 and 10 ignore success, and any unlisted kind also falls through doing
            // nothing.
            case 9:
                return;
        }

    }

    @Override
    public void onSuccessEvent(ApiSuccess apisuccess)
    {
        switch (kind) {
            case 10:
                return;
            default:
                super.onSuccessEvent(apisuccess);
                return;
        }
    }
}
