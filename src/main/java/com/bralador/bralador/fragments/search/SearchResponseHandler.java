package com.bralador.bralador.fragments.search;

import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.network.ApiResponse.ApiError;
import com.bralador.bralador.network.ApiResponse.ApiSuccess;

import app.chat.BaseRequestCallback;
import app.startup.CurrentUserChecker;
import notifications.NotificationAction;

/**
 * One callback class for many requests, with kind selecting the handling. Kind 10 ignores every
 * outcome; kinds 0 to 8 notify screen listeners on success. Kinds 0 to 7 (the search and
 * delete-account screens) wait in SearchResponseHandlerWaitingBranches.java, so only kind 8 does.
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
        // reports failure to the delete view (it waits in SearchResponseHandlerWaitingBranches.java),
        // and all others ignore it.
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
            case 6:
                return;
            default:
                return;
        }
    }
    @Override
    public void onNotFound()
    {
        // For kind 7, a not-found result is reported the same way as a failed request (kind 7
        // waits in SearchResponseHandlerWaitingBranches.java).
        switch (kind) {
            default:
                return;
        }
    }
    @Override
    public void onSuccess(Object result)
    {
        switch (kind) {
            case 8:
                post(CurrentUserChecker.class, new NotificationAction((User)result, 1));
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
