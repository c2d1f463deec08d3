// Not compiled: waits in src/excluded/java.
//
// Branches of app.chat8.TagsListDependencies (the tag list's R8-merged Koin lookups) whose classes do
// not build: app.chat2.ChatManager (kind 0, read only by the waiting tag-list response branch) and
// app.events3.AppContainer (kind 2, missing). Kind 1 now resolves UserManager, the user source of the
// built tag rows (TagsAdapter), in place of app.startup.CurrentUserChecker. The text is kept exactly
// as it was, to go back into TagsListDependencies' switch with its classes.
package app.chat8;

import app.chat2.ChatManager;
import app.events3.AppContainer;

            case 0:
                return g.e_2.d(ChatManager.class, android.support.v4.media.session.b_2.w(this.fragment), null, null);
            case 2:
                return g.e_2.d(AppContainer.class, android.support.v4.media.session.b_2.w(this.fragment), null, null);
