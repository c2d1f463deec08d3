package app.chat8;

import com.bralador.bralador.fragments.chat.chatroom.TagsListFragment;

import app.chat2.ChatManager;
import app.chat6.RegistrationRepository;
import app.events3.AppContainer;
import app.startup.CurrentUserChecker;

import kotlin.jvm.functions.Function0;

/**
 * One class covers four dependencies: kind 0 is ChatManager, 1 is CurrentUserChecker, 2 is
 * AppContainer, and any other kind is RegistrationRepository. A new kind needs its own case, or it
 * silently resolves RegistrationRepository.
 */
public final class TagsListDependencies implements Function0 {
    public final int kind;
    public final TagsListFragment fragment;

    public TagsListDependencies(TagsListFragment tagsListFragment, int kind) {
        this.kind = kind;
        this.fragment = tagsListFragment;
    }

    @Override
    public final Object invoke() {
        // Resolves the requested dependency from the fragment's scope.
        switch (this.kind) {
            case 0:
                return g.e_2.d(ChatManager.class, android.support.v4.media.session.b_2.w(this.fragment), null, null);
            case 1:
                return g.e_2.d(CurrentUserChecker.class, android.support.v4.media.session.b_2.w(this.fragment), null, null);
            case 2:
                return g.e_2.d(AppContainer.class, android.support.v4.media.session.b_2.w(this.fragment), null, null);
            default:
                return g.e_2.d(RegistrationRepository.class, android.support.v4.media.session.b_2.w(this.fragment), null, null);
        }
    }
}
