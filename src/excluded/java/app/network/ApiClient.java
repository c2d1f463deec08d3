/*
 * Builds one OkHttpClient with four interceptors and then one Retrofit instance, and creates every
 * service interface from it inside the constructor. The base URL is the override when non-empty
 * and the current ApiEnvironment's URL otherwise, and it must end in a slash. The converter list
 * is built around a Gson factory, and the call adapter list around the injected factory, with the
 * platform defaults appended to each. Nothing is created lazily: all of this runs once, when the
 * constructor runs, and each service ends up in a public final field.
 */
package app.network;

import account.AuthApi;

import api2.LifeChallengeApi;

import app.api.ApiService;
import app.chat.query.ChatApi;
import app.chat.query.ChatThreadApi;
import app.config.ApiEnvironment;
import app.config.ConfigLookup;
import app.events3.AppContainer;
import app.network.api.AppQuestionnaireApi;
import app.network.api.BuddyProgramApi;
import app.network.api.ChatRoomApi;
import app.network.api.ClientConfigApi;
import app.network.api.ClientInteractionApi;
import app.network.api.ClientPopupApi;
import app.network.api.ContentFeedApi;
import app.network.api.HelperFeedApi;
import app.network.api.LiveUpdatesApi;
import app.network.api.ZenneNiaApi;
import app.network.api.MyCommunitiesApi;
import app.network.api.RecommendationsBarApi;
import app.network.api.SurveyApi;
import app.network.api.UserApi;
import app.network.api2.NotificationApi;
import app.network2.CallAdapterFactory;
import app.search.api.SearchApi;
import app.threading2.PlatformExecutor;

import auth.token.TokenRefreshInterceptor;

import com.google.gson.Gson;
import com.bralador.bralador.managers.server.feed.SocialFeedApi;
import com.bralador.bralador.network.service.ContentPostsService;

import component.AppComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import media.MediaApi;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;
import okhttp3.logging.HttpLoggingInterceptor;

import pu.BuiltInFactories;
import pu.Platform;
import pu.Retrofit;

import qu.GsonConverterFactory;

/** Builds the HTTP client and creates the Retrofit services of the app. */
public final class ApiClient implements AppContainer, AppComponent {

    /**
     * All 25 fields are assigned once, at the end of the constructor, from the same Retrofit
     * instance, so every service shares one client, base URL and set of factory lists. Several
     * field names do not match the service type they hold, and the declared type decides which
     * interface each one implements.
     */
    public final AuthApi authApi;
    public final ChatApi profileApi;
    public final UserApi accountApi;
    public final SearchApi postApi;
    public final LifeChallengeApi commentApi;
    /**
     * Declared with app.session.ChatApi, a different interface from the app.chat.query.ChatApi
     * held in profileApi. Two types with the same simple name cannot both be imported, hence the
     * qualified name.
     */
    public final app.session.ChatApi chatApi;
    public final ApiService analyticsApi;
    public final NotificationApi searchApi;
    public final ChatThreadApi followApi;
    public final MediaApi mediaApi;
    public final ClientConfigApi walletApi;
    public final LiveUpdatesApi topicApi;
    public final MyCommunitiesApi shareApi;
    public final ChatRoomApi bookmarkApi;
    public final BuddyProgramApi videoApi;
    public final ZenneNiaApi reactionApi;
    public final SocialFeedApi feedApi;
    public final SurveyApi notificationApi;
    public final ContentFeedApi subscriptionApi;
    public final AppQuestionnaireApi messageApi;
    public final ClientPopupApi reportApi;
    public final HelperFeedApi groupApi;
    public final ClientInteractionApi uploadApi;
    public final ContentPostsService contentPostsService;
    public final RecommendationsBarApi inviteApi;

    /**
     * @param overrideBaseUrl base URL to use instead of the environment's one; empty for none
     */
    public ApiClient(
            Gson gson,
            HeaderInterceptor headerInterceptor,
            ConnectivityInterceptor connectivityInterceptor,
            CallAdapterFactory rxJavaCallAdapterFactory,
            TokenRefreshInterceptor tokenRefreshInterceptor,
            String overrideBaseUrl) {
        // Looked up first, though its base URL is used only when overrideBaseUrl is empty.
        ApiEnvironment apiEnvironment = ConfigLookup.findCurrent();

        // client
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        // NONE logs no request or response lines, headers or bodies.
        logInterceptor.level = HttpLoggingInterceptor.Level.NONE;
        logInterceptor.redactHeader("Authorization");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The interceptors are added in a fixed order: connectivity check, headers, logging, then
        // token refresh. The logging comment below relies on logging coming after the headers.
        builder.c.add(connectivityInterceptor);
        builder.c.add(headerInterceptor);
        // Logging comes after the header interceptor; at level NONE it writes nothing, and
        // Authorization stays redacted if the level is raised.
        builder.c.add(logInterceptor);
        builder.c.add(tokenRefreshInterceptor);
        builder.r = Util.b(40L);
        builder.t = Util.b(30L);
        builder.s = Util.b(30L);
        OkHttpClient okHttpClient = new OkHttpClient(builder);

        // retrofit
        String baseUrl =
                overrideBaseUrl.length() != 0
                        ? overrideBaseUrl
                        : apiEnvironment.getBaseURL();
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        // overrideBaseUrl must not be null, because its length is read above. An empty override
        // falls back to the environment URL, and a null environment URL fails here with the
        // message "baseUrl == null".
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.parse(null, baseUrl);
        HttpUrl url = urlBuilder.build();
        List<String> pathSegments = url.pathSegments;
        // The last path segment is empty only when the URL ends in a slash. A path of /v1/ gives
        // the segments [v1, ""] and passes, while /v1 gives [v1] and is rejected before any
        // service is created.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            com.google.android.gms.internal.auth.a_2.g(url, "baseUrl must end in /: ");
            throw null;
        }
        // The only converter added here is Gson, built from the injected instance, and the only
        // call adapter factory added is the injected one.
        converterFactories.add(new GsonConverterFactory(gson));
        callAdapterFactories.add(rxJavaCallAdapterFactory);
        PlatformExecutor callbackExecutor = Platform.callbackExecutor;
        BuiltInFactories builtInFactories = Platform.builtInFactories;
        // Own call adapter factories first, then the built-in ones
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        List defaultCallAdapterFactories =
                builtInFactories.createDefaultCallAdapterFactories(callbackExecutor);
        // The defaults are created with the same callbackExecutor that is later handed to
        // Retrofit.
        allCallAdapterFactories.addAll(defaultCallAdapterFactories);
        // Built-in converter first, then the own converter factories, then the defaults
        List defaultConverterFactories = builtInFactories.createDefaultConverterFactories();
        int size = defaultConverterFactories.size();
        // The capacity is exact: the converters added here, one built-in at the front, and the
        // defaults. With the single Gson factory and, say, two defaults, that is 1 + 1 + 2 = 4
        // slots, so the list never has to grow.
        ArrayList allConverterFactories =
                new ArrayList<>(converterFactories.size() + 1 + size);
        allConverterFactories.add(new pu.b_2(0));
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(defaultConverterFactories);
        // Both lists are wrapped read-only, and the mutable ArrayLists stay local to this
        // constructor, so no other code holds a writable reference to them.
        List unmodifiableConverterFactories = Collections.unmodifiableList(allConverterFactories);
        List unmodifiableCallAdapterFactories =
                Collections.unmodifiableList(allCallAdapterFactories);
        defaultCallAdapterFactories.size();
        // This one Retrofit instance serves every service below, so changing the client, URL or
        // factories here changes them for all services.
        Retrofit retrofit =
                new Retrofit(
                        okHttpClient,
                        url,
                        unmodifiableConverterFactories,
                        unmodifiableCallAdapterFactories,
                        callbackExecutor);

        // api services
        Object authApiObj = retrofit.create(AuthApi.class);
        // create returns Object, so each result is cast to its interface. The calls run in
        // sequence, and an exception from any of them ends the constructor without producing an
        // ApiClient.
        this.authApi = (AuthApi) authApiObj;
        Object profileApiObj = retrofit.create(ChatApi.class);
        this.profileApi = (ChatApi) profileApiObj;
        Object accountApiObj = retrofit.create(UserApi.class);
        this.accountApi = (UserApi) accountApiObj;
        Object postApiObj = retrofit.create(SearchApi.class);
        this.postApi = (SearchApi) postApiObj;
        Object commentApiObj = retrofit.create(LifeChallengeApi.class);
        this.commentApi = (LifeChallengeApi) commentApiObj;
        Object chatApiObj = retrofit.create(app.session.ChatApi.class);
        this.chatApi = (app.session.ChatApi) chatApiObj;
        Object analyticsApiObj = retrofit.create(ApiService.class);
        this.analyticsApi = (ApiService) analyticsApiObj;
        Object searchApiObj = retrofit.create(NotificationApi.class);
        this.searchApi = (NotificationApi) searchApiObj;
        Object followApiObj = retrofit.create(ChatThreadApi.class);
        this.followApi = (ChatThreadApi) followApiObj;
        Object mediaApiObj = retrofit.create(MediaApi.class);
        this.mediaApi = (MediaApi) mediaApiObj;
        Object walletApiObj = retrofit.create(ClientConfigApi.class);
        this.walletApi = (ClientConfigApi) walletApiObj;
        Object topicApiObj = retrofit.create(LiveUpdatesApi.class);
        this.topicApi = (LiveUpdatesApi) topicApiObj;
        Object shareApiObj = retrofit.create(MyCommunitiesApi.class);
        this.shareApi = (MyCommunitiesApi) shareApiObj;
        Object bookmarkApiObj = retrofit.create(ChatRoomApi.class);
        this.bookmarkApi = (ChatRoomApi) bookmarkApiObj;
        Object videoApiObj = retrofit.create(BuddyProgramApi.class);
        this.videoApi = (BuddyProgramApi) videoApiObj;
        Object reactionApiObj = retrofit.create(ZenneNiaApi.class);
        this.reactionApi = (ZenneNiaApi) reactionApiObj;
        Object feedApiObj = retrofit.create(SocialFeedApi.class);
        this.feedApi = (SocialFeedApi) feedApiObj;
        Object notificationApiObj = retrofit.create(SurveyApi.class);
        this.notificationApi = (SurveyApi) notificationApiObj;
        Object subscriptionApiObj = retrofit.create(ContentFeedApi.class);
        this.subscriptionApi = (ContentFeedApi) subscriptionApiObj;
        Object messageApiObj = retrofit.create(AppQuestionnaireApi.class);
        this.messageApi = (AppQuestionnaireApi) messageApiObj;
        Object reportApiObj = retrofit.create(ClientPopupApi.class);
        this.reportApi = (ClientPopupApi) reportApiObj;
        Object groupApiObj = retrofit.create(HelperFeedApi.class);
        this.groupApi = (HelperFeedApi) groupApiObj;
        Object uploadApiObj = retrofit.create(ClientInteractionApi.class);
        this.uploadApi = (ClientInteractionApi) uploadApiObj;
        // ContentPostsService comes from a different package tree than the other services, but it
        // is created the same way from the same Retrofit instance.
        Object postsServiceObj = retrofit.create(ContentPostsService.class);
        this.contentPostsService = (ContentPostsService) postsServiceObj;
        Object inviteApiObj = retrofit.create(RecommendationsBarApi.class);
        this.inviteApi = (RecommendationsBarApi) inviteApiObj;
    }
}
