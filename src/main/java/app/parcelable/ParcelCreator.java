/*
 * Rebuilds many unrelated model classes from an Android Parcel with one Parcelable.Creator,
 * picking the class by the int type fixed at construction. createFromParcel reads each class's
 * fields in a fixed order and passes them to that class's constructor, while newArray allocates an
 * array of the same class. Nested objects are read through other classes' CREATOR fields, and an
 * optional nested value is preceded by an int flag where 0 means null. The type field is the only
 * state, so one instance serves exactly one target class.
 */
package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import app.goals.ProfileGoalsUiData;
import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupOption;
import app.chat7.UserJourneyItem;
import app.communityfeed.CommunityFeedUIModel;
import app.communityfeed.JaldaZaExtras;
import com.bralador.bralador.network.response.ExpiredAccessDialog;
import app.navigation.WebPreScreenDisplayOptions;
import app.navigation.WebScreenDisplayData;
import app.notice.Notice;
import app.landenia.LandeNiaDisplayOptions;
import app.reactions.ReactionState;
import app.score.ScoreRange;
import app.state.GlobalHolder;
import app.upload.state.UploadStatus;
import app.theme.DetailState;
import app.theme.ListState;
import app.theme.ViewState;
import parcel2.SourceType;
import journey.UpdateJourneyItem;
import survey.WebSurveyDisplayData;
import survey.model.EvaluationSurveyDto;
import survey.model.PartnerSurveyDisplayOptions;
import app.deeplink.BaseParcelable;

import com.bralador.bralador.managers.daily.practice.PrePopulatedData;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost;
import com.bralador.bralador.managers.server.chat.models.rooms.Introduction;
import com.bralador.bralador.managers.server.chat.models.rooms.ReactionsData;
import com.bralador.bralador.managers.server.chat.models.rooms.RoomContextResponse;
import com.bralador.bralador.managers.server.chat.models.rooms.Tooltip;
import com.bralador.bralador.managers.server.user_journey.models.DisplayOptions;
import com.bralador.bralador.managers.server.user_journey.models.Goal;
import com.bralador.bralador.managers.server.user_journey.models.QuestionerOption;
import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal;
import com.bralador.bralador.managers.server.user_journey.models.SubOptions;
import com.bralador.bralador.network.response.Mentor;
import com.bralador.bralador.network.response.LandeNia;
import com.bralador.bralador.network.response.Survey;
import com.bralador.bralador.network.response.TypeformScreenData;
import com.bralador.bralador.network.response.WebSurvey;
import com.bralador.bralador.repositories.model.Country;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Chooses the target class in both methods: values 0 through 28 each pick a listed class, and
     * any other value, such as 29 or -1, yields Goal.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Reads values in the exact order the matching writer stored them; a wrong order or count
     * shifts every later read and gives wrong fields or an exception. Java evaluates constructor
     * arguments left to right, so the reads inside each argument list happen in the order written.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            // Reached for any type outside 0 to 28: an int, two strings and a string list become a
            // Goal.
            default: {
                return new Goal(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.createStringArrayList());
            }
            case 28: {
                // Layout is an option count, that many QuestionerOption records, a title, a
                // SelectedGoal, a flagged Goal, then a flagged map.
                int optionCount = parcel.readInt();
                ArrayList<QuestionerOption> options = new ArrayList<QuestionerOption>(optionCount);
                // A count of 0 leaves the list empty and reads nothing further for it.
                for (int i = 0; i != optionCount; ++i) {
                    options.add(QuestionerOption.CREATOR.createFromParcel(parcel));
                }
                String title = parcel.readString();
                SelectedGoal selectedGoal = SelectedGoal.CREATOR.createFromParcel(parcel);
                // The int flag decides whether anything more is read: 0 gives null with no further
                // reads, while any nonzero value, such as 1, means Goal fields follow.
                Goal goal = parcel.readInt() == 0 ? null : Goal.CREATOR.createFromParcel(parcel);
                LinkedHashMap<String, SubOptions> subOptions;
                // The map has its own null flag, then an entry count, then key and SubOptions
                // pairs; LinkedHashMap keeps entries in the order they were written.
                if (parcel.readInt() == 0) {
                    subOptions = null;
                } else {
                    int subOptionCount = parcel.readInt();
                    subOptions = new LinkedHashMap<String, SubOptions>(subOptionCount);
                    for (int i = 0; i != subOptionCount; ++i) {
                        subOptions.put(parcel.readString(), SubOptions.CREATOR.createFromParcel(parcel));
                    }
                }
                return new DisplayOptions(options, title, selectedGoal, goal, subOptions);
            }
            case 27: {
                String text = parcel.readString();
                // The string is stored before the int even though the constructor takes the int
                // first; a null string throws NullPointerException before the int is read.
                Objects.requireNonNull(text);
                return new Notice(parcel.readInt(), text);
            }
            case 26: {
                // ReactionState's parcel constructor consumes its own fields first; the nullable
                // Integer is read afterwards with readValue, which reads a type marker before the
                // value.
                ReactionState reactionState = new ReactionState(parcel);
                reactionState.value = (Integer) parcel.readValue(ReactionState.class.getClassLoader());
                return reactionState;
            }
            case 25: {
                // Three strings, two booleans stored as ints where nonzero means true, then a
                // final string.
                return new WebPreScreenDisplayOptions(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString());
            }
            case 24: {
                // A flagged TypeformScreenData comes first, then two booleans.
                return new WebScreenDisplayData(parcel.readInt() == 0 ? null : TypeformScreenData.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, parcel.readInt() != 0);
            }
            case 23: {
                return new UpdateJourneyItem(parcel.readString(), parcel.readString(), parcel.readString());
            }
            case 22: {
                // The enum is stored by its name; a null or unknown name makes valueOf throw.
                return UploadStatus.valueOf(parcel.readString());
            }
            case 21: {
                return new Country(parcel.readString(), parcel.readString(), parcel.readString());
            }
            case 20: {
                return new ScoreRange(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
            }
            case 19: {
                return new ExpiredAccessDialog(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            }
            case 18: {
                // Mentor has no null flag, so it is read unconditionally; the Date is read as a
                // Java-serialized object.
                return new JaldaZaExtras(parcel.readString(), Mentor.CREATOR.createFromParcel(parcel), (Date) parcel.readSerializable(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
            }
            case 17: {
                // Eleven values in order: date, four strings, a boolean, a string, a boolean, an
                // int, a boolean, and a flagged JaldaZaExtras read by its own CREATOR.
                return new CommunityFeedUIModel((Date) parcel.readSerializable(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0, parcel.readInt() == 0 ? null : JaldaZaExtras.CREATOR.createFromParcel(parcel));
            }
            case 16: {
                // These three state classes read their fields through their own parcel
                // constructors.
                return new ViewState(parcel);
            }
            case 15: {
                return new DetailState(parcel);
            }
            case 14: {
                return new ListState(parcel);
            }
            case 13: {
                // readParcelable reads the stored class name, so the BaseParcelable can come back
                // as a subclass; LandeNia and TypeformScreenData follow, each behind a flag where
                // 0 means null.
                return new WebSurveyDisplayData(parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), (BaseParcelable) parcel.readParcelable(WebSurveyDisplayData.class.getClassLoader()), parcel.readInt() == 0 ? null : LandeNia.CREATOR.createFromParcel(parcel), parcel.readInt() != 0 ? TypeformScreenData.CREATOR.createFromParcel(parcel) : null);
            }
            case 12: {
                // SourceType is read first, then eight values: three strings, a boolean, a string,
                // a boolean and two strings.
                SourceType sourceType = SourceType.CREATOR.createFromParcel(parcel);
                return new LandeNiaDisplayOptions(sourceType, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString());
            }
            case 11: {
                String id = parcel.readString();
                // An element count, then each element as a serialized object; elements are not
                // type-checked here.
                int count = parcel.readInt();
                ArrayList<Serializable> items = new ArrayList<Serializable>(count);
                for (int i = 0; i != count; ++i) {
                    items.add(parcel.readSerializable());
                }
                return new UserJourneyItem(id, items);
            }
            case 10: {
                return new PrePopulatedData(parcel.readString(), parcel.readString());
            }
            case 9: {
                // GlobalHolder's constructor consumes its share of the parcel, then six more
                // fields are read and assigned in this order. enabled is true only for exactly 1,
                // unlike the nonzero test used elsewhere, so a stored 2 reads as false.
                GlobalHolder globalHolder = new GlobalHolder(parcel);
                globalHolder.name = parcel.readString();
                globalHolder.progress = parcel.readFloat();
                globalHolder.enabled = parcel.readInt() == 1;
                globalHolder.path = parcel.readString();
                globalHolder.mode = parcel.readInt();
                globalHolder.count = parcel.readInt();
                return globalHolder;
            }
            case 8: {
                // The leading int is a boolean; Survey always follows, and LandeNia is behind a
                // flag.
                return new PartnerSurveyDisplayOptions(parcel.readInt() != 0, Survey.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : LandeNia.CREATOR.createFromParcel(parcel));
            }
            case 7: {
                // SourceType is mandatory, and each of the next three carries its own flag; flags
                // 0, 1, 0 give only a Survey, whose fields sit after the second flag.
                return new EvaluationSurveyDto(SourceType.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : LandeNia.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Survey.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : WebSurvey.CREATOR.createFromParcel(parcel));
            }
            case 6: {
                return new ProfileGoalsUiData(parcel.readString(), parcel.readString(), GoalCheckupOption.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt() != 0);
            }
            case 5: {
                // Optional Integer: flag 0 gives null, otherwise the next int is boxed, so 1 then
                // 5 gives 5.
                return new Tooltip(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            }
            case 4: {
                // Introduction is read into a local so its flag and data come before the
                // ReactionsData flag; both parts are optional.
                Introduction introduction = parcel.readInt() == 0 ? null : Introduction.CREATOR.createFromParcel(parcel);
                return new RoomContextResponse(introduction, parcel.readInt() != 0 ? ReactionsData.CREATOR.createFromParcel(parcel) : null);
            }
            case 3: {
                return new ReactionsData(parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            }
            case 2: {
                // Both optional parts are read before the trailing string.
                Tooltip tooltip = parcel.readInt() == 0 ? null : Tooltip.CREATOR.createFromParcel(parcel);
                PrePopulatedData prePopulatedData = parcel.readInt() == 0 ? null : PrePopulatedData.CREATOR.createFromParcel(parcel);
                return new Introduction(tooltip, prePopulatedData, parcel.readString());
            }
            case 1: {
                return new ChatMessageWithExtrasToPost.UploadMediaFlowPayload(parcel.readString(), parcel.readString(), parcel.readString());
            }
            // Has no body and leaves the switch, so type 0 reaches the final return and builds
            // UploadMedia from two strings.
            case 0: 
        }
        return new ChatMessageWithExtrasToPost.UploadMedia(parcel.readString(), parcel.readString());
    }

    /**
     * Allocates an array of the class chosen by type, which must match createFromParcel case for
     * case; default again gives Goal, and case 0 falls out to UploadMedia.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            default: {
                return new Goal[size];
            }
            case 28: {
                return new DisplayOptions[size];
            }
            case 27: {
                return new Notice[size];
            }
            case 26: {
                return new ReactionState[size];
            }
            case 25: {
                return new WebPreScreenDisplayOptions[size];
            }
            case 24: {
                return new WebScreenDisplayData[size];
            }
            case 23: {
                return new UpdateJourneyItem[size];
            }
            case 22: {
                return new UploadStatus[size];
            }
            case 21: {
                return new Country[size];
            }
            case 20: {
                return new ScoreRange[size];
            }
            case 19: {
                return new ExpiredAccessDialog[size];
            }
            case 18: {
                return new JaldaZaExtras[size];
            }
            case 17: {
                return new CommunityFeedUIModel[size];
            }
            case 16: {
                return new ViewState[size];
            }
            case 15: {
                return new DetailState[size];
            }
            case 14: {
                return new ListState[size];
            }
            case 13: {
                return new WebSurveyDisplayData[size];
            }
            case 12: {
                return new LandeNiaDisplayOptions[size];
            }
            case 11: {
                return new UserJourneyItem[size];
            }
            case 10: {
                return new PrePopulatedData[size];
            }
            case 9: {
                return new GlobalHolder[size];
            }
            case 8: {
                return new PartnerSurveyDisplayOptions[size];
            }
            case 7: {
                return new EvaluationSurveyDto[size];
            }
            case 6: {
                return new ProfileGoalsUiData[size];
            }
            case 5: {
                return new Tooltip[size];
            }
            case 4: {
                return new RoomContextResponse[size];
            }
            case 3: {
                return new ReactionsData[size];
            }
            case 2: {
                return new Introduction[size];
            }
            case 1: {
                return new ChatMessageWithExtrasToPost.UploadMediaFlowPayload[size];
            }
            case 0: 
        }
        return new ChatMessageWithExtrasToPost.UploadMedia[size];
    }
}
