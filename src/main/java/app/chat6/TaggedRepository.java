/*
 * Holds an API service and a logger, rejecting null for either with NullPointerException, and
 * fixes its log tag to the class's simple name, "TaggedRepository".
 */
package app.chat6;

public final class TaggedRepository implements app.chat6.RepositoryContract {
    public final app.api.ApiService apiService;
    public final logging.LogFacade logger;
    public final String tag;
    public TaggedRepository(logging.LogFacade logger, app.api.ApiService apiService) {
        logger.getClass();
        apiService.getClass();
        this.logger = logger;
        this.apiService = apiService;
        this.tag = TaggedRepository.class.getSimpleName();
    }
}
