/*
 * Prevents duplicate concurrent GET requests by tracking which ones are in flight, keyed by URL
 * path with the query ignored. startCall registers a request and may return a narrower copy of it,
 * and finishCall releases it. isCallRunning asks whether a request would fetch nothing new. When a
 * query uses exactly one parameter name, the request is treated as an array call and each value of
 * that parameter is tracked on its own. All public methods synchronize on the instance because
 * they share one map.
 */
package com.bralador.bralador.managers.server.base.calladapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class ServerCallQueue {

    /**
     * Maps a path key to the array parameter values now in flight; for non-array calls the list
     * stays empty and only the key's presence matters.
     */
    private HashMap<String, List<String>> runningRequests = new HashMap<>();

    /**
     * Counts distinct path keys, not requests, so two in-flight calls on the same path count once.
     */
    public synchronized int runningCallCount() {
        return runningRequests.size();
    }

    public synchronized Request startCall(Request request) {
        // Only GET requests are tracked; any other method passes through unchanged and leaves no
        // entry.
        if (!request.method().equalsIgnoreCase("get")) {
            return request;
        }

        List<String> runningRequestParameters;
        String key = getKey(request);
        Set<String> queryParameterNames = getQueryParameterNames(request);

        final List<String> list = runningRequests.get(key);
        if (list == null) {
            runningRequestParameters = new ArrayList<>();
        } else {
            runningRequestParameters = list;
        }

        // Zero, two or more parameter names means a non-array call, so the path is marked running
        // and the request goes out as is; /users?page=2 is an array call, while
        // /users?page=2&size=10 is not.
        if (!isArrayCall(queryParameterNames)) {
            runningRequests.put(key, runningRequestParameters);
            return request;
        } else {
            // Example: with [2] running under [items], /items?id=1&id=2&id=3 yields [1, 3] in
            // HashSet order, goes out as /items?id=1&id=3, and 1 and 3 join the running list. If
            // every value is already running, the original request is returned and nothing is
            // recorded.
            final List<String> filteredParameters = filterDuplicateArrayQueryParameters(request, runningRequestParameters, queryParameterNames);
            if (filteredParameters.size() > 0) {
                Request filteredRequest = applyFilteredParametersIfNeeded(request, getQueryParameterName(queryParameterNames), filteredParameters);
                runningRequestParameters.addAll(filteredParameters);
                runningRequests.put(key, runningRequestParameters);
                return filteredRequest;
            }
        }

        return request;
    }

    private Request applyFilteredParametersIfNeeded(Request request, String paramName, List<String> filteredParameters) {
        if (filteredParameters.size() == 0 && request.url().querySize() != 0) {
            return request;
        }
        // Removes every value of the array parameter, then adds back only the filtered ones,
        // leaving the rest of the URL as it was.
        HttpUrl.Builder builder = request.url().newBuilder().removeAllQueryParameters(paramName);
        for (String param : filteredParameters) {
            builder.addQueryParameter(paramName, param);
        }
        return request.newBuilder().url(builder.build()).build();
    }

    /**
     * Expects the request that startCall returned, because for array calls it removes exactly the
     * values in that URL and drops the entry once none remain. For non-array calls the whole path
     * entry goes at once, even if other calls on the same path started later.
     */
    public synchronized void finishCall(Request request) {
        String key = getKey(request);
        List<String> list = runningRequests.get(key);
        if (list == null) {
            return;
        }

        final Set<String> parameterNames = getQueryParameterNames(request);
        if (!isArrayCall(parameterNames)) {
            runningRequests.remove(key);
        } else {
            String arrayParameterName = new ArrayList<>(parameterNames).get(0);
            list.removeAll(request.url().queryParameterValues(arrayParameterName));
            if (list.size() == 0) {
                runningRequests.remove(key);
            } else {
                runningRequests.put(key, list);
            }
        }
    }

    private String getKey(Request request) {
        // The key is the path segment list as text, e.g. [users, 42]; host and query play no part.
        return request.url().pathSegments().toString();
    }

    public synchronized boolean isCallRunning(Request call) {
        String key = getKey(call);
        List<String> runningRequestParameters = runningRequests.get(key);
        if (runningRequestParameters == null) {
            return false;
        } else {
            final Set<String> parameterNames = getQueryParameterNames(call);
            if (!isArrayCall(parameterNames)) {
                // The entry is known to exist here, so any non-array call on a tracked path
                // reports running.
                return runningRequests.containsKey(key);
            } else {
                // Running when none of the requested values are new
                return filterDuplicateArrayQueryParameters(call, runningRequestParameters, parameterNames).size() <= 0;
            }
        }
    }

    private synchronized List<String> filterDuplicateArrayQueryParameters(Request request, List<String> runningRequestParameters, Set<String> parameterNames) {
        // Callers reach here only when the set holds exactly one name, so the first element is the
        // array parameter.
        String arrayParameterName = new ArrayList<>(parameterNames).get(0);
        List<String> otherParams = new ArrayList<>(request.url().queryParameterValues(arrayParameterName));
        otherParams.removeAll(runningRequestParameters);
        // The HashSet drops values repeated in the request, so id=1&id=1 yields [1] once; the
        // result does not keep URL order.
        HashSet<String> hashSet = new HashSet<>(otherParams);
        return new ArrayList<>(hashSet);
    }

    private String getQueryParameterName(Set<String> parameterNames) {
        if (parameterNames.size() == 1) {
            ArrayList<String> strings = new ArrayList<>(parameterNames);
            return strings.get(0);
        }
        // The empty string comes back only when the set does not hold exactly one name; startCall
        // calls this only for array calls.
        return "";
    }

    private synchronized boolean isArrayCall(Set<String> parameterNames) {
        return parameterNames.size() == 1;
    }

    private synchronized Set<String> getQueryParameterNames(Request request) {
        return request.url().queryParameterNames();
    }

}
