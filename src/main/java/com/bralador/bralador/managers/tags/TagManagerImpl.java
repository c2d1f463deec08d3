/*
 * Watches edited text for "@" tags and coordinates suggestion and insertion through events. Each
 * text change that contains an "@" at the start or after a space asks the TagFinder for tag words.
 * It then requests suggestions for the first word not yet confirmed; with no marker left, it
 * signals that the query is complete. When a user is selected, its "@slug" is recorded as
 * confirmed and listeners learn which word to replace. Emptying the text resets all of this state.
 * The instance registers itself on the shared event bus when it is constructed.
 */
package com.bralador.bralador.managers.tags;

import android.text.TextWatcher;

import com.bralador.bralador.config.Constants;
import com.bralador.bralador.core.event.EventBus;
import com.bralador.bralador.core.event.EventSender;
import com.bralador.bralador.core.utils.impls.TextWatcherImpl;
import com.bralador.bralador.events.UserTagAddedListener;
import com.bralador.bralador.events.UserTagItemSelectedListener;
import com.bralador.bralador.fragments.chat.events.TagQueryListener;
import com.bralador.bralador.managers.analytics.AnalyticsManager;
import com.bralador.bralador.managers.server.users.models.User;

import java.util.ArrayList;
import java.util.List;

public class TagManagerImpl implements
        TagManager,
        UserTagItemSelectedListener,
        EventSender,
        Constants
{

    private final TagFinder mTagFinder;
    /**
     * Tag words from the latest matching scan; the whole list is replaced on each such change.
     */
    private List<String> wordsToReplace = new ArrayList<>();
    private ArrayList<String> currentTagsInText = new ArrayList<>();
    /**
     * Word whose suggestions were last requested; it is handed to listeners with the chosen user
     * so they know what to replace, and it is null after a reset.
     */
    private String wordToReplace;

    private TextWatcherImpl textWatcher = new TextWatcherImpl() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            final String text = s.toString();

            if (text.startsWith("@") || text.contains(" @")) {

                wordsToReplace = mTagFinder.getTagWords(text);

                // The first unconfirmed word gets the request and the return ends the scan. If
                // every word is already confirmed, no event is sent at all.
                for (String tagWord : wordsToReplace) {
                    if (!currentTagsInText.contains(tagWord)) {

                        wordToReplace = tagWord;
                        sendEvent(TagQueryListener.class, listener -> listener.onTagRequest(wordToReplace));
                        return;
                    }
                }

            } else {
                // With no tag marker in the text, listeners are told to close any open suggestion
                // query.
                sendEvent(TagQueryListener.class, TagQueryListener::onTagQueryCompleted);
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
            // Here s is the text before the edit, so this fires on the first edit of an empty
            // field, clearing tags left from earlier text.
            if (s.toString().isEmpty()) {
                wordToReplace = null;
                wordsToReplace.clear();
                currentTagsInText.clear();
            }

        }
    };
    @SuppressWarnings("ALL")
    private AnalyticsManager mAnalyticsManager;

    public TagManagerImpl(AnalyticsManager analyticsManager, TagFinder tagFinder) {
        mAnalyticsManager = analyticsManager;
        mTagFinder = tagFinder;
        EventBus.getInstance().register(this);
    }


    @Override
    public TextWatcher getTagTextWatcher() {
        return textWatcher;
    }

    @Override
    public void onTagsItemSelected(User user) {

        // Built in the same "@slug" form that the text scan produces, so later scans skip this
        // tag.
        final String tag = "@" + user.slug;
        currentTagsInText.add(tag);
        sendEvent(UserTagAddedListener.class, listener -> listener.onUserTagAdded(user, wordToReplace));
        // A selection also ends the query, just as text without a tag marker does.
        sendEvent(TagQueryListener.class, TagQueryListener::onTagQueryCompleted);
    }
}
