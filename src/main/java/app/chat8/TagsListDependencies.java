package app.chat8;

import com.bralador.bralador.fragments.chat.chatroom.TagsListFragment;

import com.bralador.bralador.repositories.PreOnBoardingRepo;
import com.bralador.bralador.managers.interfaces.UserManager;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.functions.Function0;

/**
 * One class covers four dependencies: kind 0 is ChatManager, 1 is the UserManager the tag rows
 * read, 2 is AppContainer, and any other kind is PreOnBoardingRepo (the collaborator config the rows
 * show). Kinds 0 and 2 wait (their classes do not build), so they resolve PreOnBoardingRepo for now.
 * A new kind needs its own case, or it silently resolves PreOnBoardingRepo.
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
            // Kinds 0 and 2 wait in TagsListDependenciesWaitingBranches.java (src/excluded/java).
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(JvmClassMappingKt.getKotlinClass(UserManager.class), null, null);
            default:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(JvmClassMappingKt.getKotlinClass(PreOnBoardingRepo.class), null, null);
        }
    }
}
