/*
 * Function0 handler that, when invoked, builds a CommunityContextClickedData from the room context
 * response and passes it to the stored callback, returning Unit. Any link of the response,
 * introduction and chat text input chain may be null. Missing links become an empty text or null
 * fields rather than an exception. The mode changes only the first constructor argument.
 */
package app.chat.intro;

import com.bralador.bralador.managers.daily.practice.PrePopulatedData;
import com.bralador.bralador.managers.server.chat.models.rooms.Introduction;
import com.bralador.bralador.managers.server.chat.models.rooms.RoomContextResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntroStateAction implements Function0 {
    /**
     * IntroSection passes 0 and 1; only 0 has its own case, so a value such as 2 acts like 1.
     */
    public final int mode;
    /**
     * Must be non-null by the time invoke runs, since it is called without a check; it gets one
     * CommunityContextClickedData per call.
     */
    public final Function1 callback;
    /**
     * May be null; both branches test it before reading the introduction.
     */
    public final RoomContextResponse response;

    public IntroStateAction(Function1 callback, RoomContextResponse response, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        // Mode 0 is the tap on the introduction text, any other mode the tap on the button.
        switch (mode) {
            case 0:
                {
                    RoomContextResponse response = this.response;
                    Introduction introduction;
                    PrePopulatedData data;
                    String text;
                    // text comes from getPopulatedText, not the getText that IntroSection
                    // displays; any null link yields "".
                    if (response == null || (introduction = response.getIntroduction()) == null
                            || (data = introduction.getChatTextInput()) == null || (text = data.getPopulatedText()) == null) {
                        text = "";
                    }
                    PrePopulatedData prePopulatedData = null;
                    Introduction introductionForText;
                    String populatedText;
                    // populatedText receives getMessageContext(), or null when the response or its
                    // introduction is missing.
                    if (response != null && (introductionForText = response.getIntroduction()) != null) {
                        populatedText = introductionForText.getMessageContext();
                    } else {
                        populatedText = null;
                    }
                    // prePopulatedData is the chat text input object itself, left null if the
                    // response or introduction is missing.
                    if (response != null) {
                        Introduction introductionForData = response.getIntroduction();
                        if (introductionForData != null) {
                            prePopulatedData = introductionForData.getChatTextInput();
                        }
                    }
                    // The first argument false marks the text tap; the default branch passes true.
                    // The second, isIntroduction, is the data class's default, which Java must spell.
                    CommunityContextClickedData clickedData =
                            new CommunityContextClickedData(false, true, text, populatedText, prePopulatedData);
                    callback.invoke(clickedData);
                    // Unit is returned because Function0's invoke must return an object.
                    return Unit.INSTANCE;
                }
            // Repeats case 0's lookups; only the first constructor argument differs, and here it
            // is true.
            default:
                {
                    RoomContextResponse response = this.response;
                    Introduction introduction;
                    PrePopulatedData data;
                    String text;
                    if (response == null || (introduction = response.getIntroduction()) == null
                            || (data = introduction.getChatTextInput()) == null || (text = data.getPopulatedText()) == null) {
                        text = "";
                    }
                    PrePopulatedData prePopulatedData = null;
                    Introduction introductionForText;
                    String populatedText;
                    if (response != null && (introductionForText = response.getIntroduction()) != null) {
                        populatedText = introductionForText.getMessageContext();
                    } else {
                        populatedText = null;
                    }
                    if (response != null) {
                        Introduction introductionForData = response.getIntroduction();
                        if (introductionForData != null) {
                            prePopulatedData = introductionForData.getChatTextInput();
                        }
                    }
                    CommunityContextClickedData clickedData =
                            new CommunityContextClickedData(true, true, text, populatedText, prePopulatedData);
                    callback.invoke(clickedData);
                    return Unit.INSTANCE;
                }
        }
    }
}
