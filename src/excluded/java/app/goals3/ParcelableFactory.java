/*
 * Rebuilds app model objects from an Android Parcel and allocates typed arrays for them, with one
 * class standing in for many Parcelable.Creator implementations. The integer kind chosen at
 * construction picks the branch in both methods: GoalStatus.CREATOR uses 0,
 * RecommendationType.CREATOR uses 15, and any value outside 0 to 16 falls to the DialogData
 * default. createFromParcel reads values strictly in sequence, so each branch must match its
 * writer's order. Nested objects are read through other types' CREATOR fields, optional ones sit
 * behind an int presence flag, and lists are a count followed by the elements.
 */
package app.goals3;

import android.os.Parcel;
import android.os.Parcelable;

import com.bralador.bralador.managers.server.user_journey.models.Goal;
import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupQuestionerIds;
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsResponse;
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsResponseV2;
import com.bralador.bralador.managers.server.user_journey.models.QuestionerOption;
import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal;
import com.bralador.bralador.managers.server.user_journey.models.SubOptions;
import com.bralador.bralador.network.response.Action;
import com.bralador.bralador.network.response.GenericDialogResponse;
import com.bralador.bralador.network.response.ImageData;
import com.bralador.bralador.repositories.recommendations_bar.GenericTile;
import com.bralador.bralador.repositories.recommendations_bar.IntroductionTile;
import com.bralador.bralador.repositories.recommendations_bar.MyHelperTile;
import com.bralador.bralador.repositories.recommendations_bar.ReactToPostsTile;
import com.bralador.bralador.repositories.recommendations_bar.RecommendationElement;
import com.bralador.bralador.repositories.recommendations_bar.RecommendationsBarResponse;
import com.bralador.bralador.repositories.recommendations_bar.RecommendationsInteractedRequest;
import com.bralador.bralador.repositories.recommendations_bar.Tile;

import app.dialog.DialogData;
import app.recommendations.RecommendationType;

import parceling.EventParams;
import payload.ParcelPayload;

import java.util.ArrayList;

// Shared creator; kind selects the type that is read or allocated.
public final class ParcelableFactory implements Parcelable.Creator {
    /**
     * Fixed per instance; createFromParcel and newArray switch on it with the same case numbers,
     * so adding a type means adding the same number to both switches or the two will disagree.
     */
    public final int kind;

    public ParcelableFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reused across branches as the decoded presence or boolean flag; any nonzero int reads as
        // true.
        boolean in;
        switch (this.kind) {
            case 0: {
                // Calling getClass on a null parcel throws NullPointerException here, before any
                // read.
                parcel.getClass();
                // valueOf throws IllegalArgumentException if the string names no GoalStatus
                // constant, and NullPointerException if the string is null.
                return GoalStatus.valueOf(parcel.readString());
            }

            case 1: {
                parcel.getClass();
                return GoalCheckupQuestionerIds.valueOf(parcel.readString());
            }

            case 2: {
                parcel.getClass();
                // Lists are written as a count then that many elements; a negative count makes the
                // ArrayList constructor throw IllegalArgumentException, and zero yields an empty
                // list.
                int count = parcel.readInt();
                ArrayList<Goal> goals = new ArrayList(count);

                // The loop relies on addFromParcel returning the next index, and stops only when
                // index equals count exactly.
                for(int index = 0; index != count; index = EventParams.addFromParcel(Goal.CREATOR, parcel, goals, index, 1)) {
                }

                // These three fields come after the list; reading them earlier would shift every
                // later value.
                String lifeChallengeId = parcel.readString();
                int limit = parcel.readInt();
                in = false;
                // Booleans travel as ints: 0 is false and any other value, such as 1, is true.
                if (parcel.readInt() != 0) {
                    in = true;
                }

                return new GoalsData(goals, lifeChallengeId, limit, in);
            }

            case 3: {
                parcel.getClass();
                // The steps payload is Java-serialized rather than parceled; the cast throws
                // ClassCastException if the stream holds another type.
                JourneyStepsResponse serializable = (JourneyStepsResponse) parcel.readSerializable();
                in = parcel.readInt() != 0;
                // An int flag precedes the dialog: 0 means none was written and the result carries
                // null.
                GenericDialogResponse dialogResponse;
                if (in) {
                    dialogResponse = GenericDialogResponse.CREATOR.createFromParcel(parcel);
                } else {
                    dialogResponse = null;
                }

                return new JourneyStepsResponseV2(serializable, dialogResponse);
            }

            case 4: {
                parcel.getClass();
                // Java evaluates arguments left to right, so the id enum is read first and then
                // the two strings, in constructor order.
                return new QuestionerOption(GoalCheckupQuestionerIds.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString());
            }

            case 5: {
                parcel.getClass();
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                String fourthText = parcel.readString();
                in = parcel.readInt() != 0;
                // The status is optional behind a flag, while the sixth string is read after it as
                // the last constructor argument.
                GoalStatus status;
                if (in) {
                    status = GoalStatus.CREATOR.createFromParcel(parcel);
                } else {
                    status = null;
                }

                return new SelectedGoal(firstText, secondText, thirdText, fourthText, status, parcel.readString());
            }

            case 6: {
                parcel.getClass();
                String text = parcel.readString();
                // The text precedes the count here, unlike the goal list branch where the count
                // comes first.
                int count = parcel.readInt();
                ArrayList<QuestionerOption> options = new ArrayList(count);

                for(int index = 0; index != count; index = EventParams.addFromParcel(QuestionerOption.CREATOR, parcel, options, index, 1)) {
                }

                return new SubOptions(text, options);
            }

            case 7: {
                parcel.getClass();
                // The three strings are read left to right into the constructor's parameters in
                // order.
                return new GenericTile(parcel.readString(), parcel.readString(), parcel.readString());
            }

            case 8: {
                parcel.getClass();
                return new IntroductionTile(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            }

            case 9: {
                parcel.getClass();
                return new MyHelperTile(parcel.readString(), parcel.readString(), parcel.readString());
            }

            case 10: {
                parcel.getClass();
                return new ReactToPostsTile(parcel.readString(), parcel.readString());
            }

            case 11: {
                parcel.getClass();
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                Action aparcel;
                // Presence flag for the optional Action; the Tile that follows has no flag and is
                // always read.
                int hasAction = parcel.readInt();
                if (hasAction != 0) {
                    aparcel = Action.CREATOR.createFromParcel(parcel);
                } else {
                    aparcel = null;
                }


                return new RecommendationElement(firstText, secondText, thirdText, aparcel, Tile.CREATOR.createFromParcel(parcel));
            }

            case 12: {
                parcel.getClass();
                // Elements are RecommendationElements, each of which in turn reads a nested Tile.
                int count = parcel.readInt();
                ArrayList<RecommendationElement> elements = new ArrayList(count);

                for(int index = 0; index != count; index = EventParams.addFromParcel(RecommendationElement.CREATOR, parcel, elements, index, 1)) {
                }

                return new RecommendationsBarResponse(elements);
            }

            case 13: {
                parcel.getClass();
                return new RecommendationsInteractedRequest(parcel.readString());
            }

            case 14: {
                parcel.getClass();

                int nFlag1;
                int nFlag2;
                int nFlag3;
                int nFlag4;
                // Each of the five tile slots is an int flag followed, only when the flag is
                // nonzero, by that object's fields; a flag of 0 leaves the slot null and reads
                // nothing more.
                nFlag1 = parcel.readInt();
                GenericTile regenericTileSister;
                if (nFlag1 != 0) {
                    regenericTileSister = GenericTile.CREATOR.createFromParcel(parcel);
                } else {
                    regenericTileSister = null;
                }
                nFlag2 = parcel.readInt();
                MyHelperTile myhelperTile;

                if (nFlag2 != 0) {
                    myhelperTile = MyHelperTile.CREATOR.createFromParcel(parcel);
                } else {
                    myhelperTile = null;
                }
                nFlag3 = parcel.readInt();
                ReactToPostsTile reactToPostsTile;
                if (nFlag3 != 0) {
                    reactToPostsTile = ReactToPostsTile.CREATOR.createFromParcel(parcel);
                } else {
                    reactToPostsTile = null;
                }
                nFlag4 = parcel.readInt();
                IntroductionTile introductionTile;
                if (nFlag4 != 0) {
                    introductionTile = IntroductionTile.CREATOR.createFromParcel(parcel);
                } else {
                    introductionTile = null;
                }
                // nFlag4 is reused for the fifth flag, which guards the RecommendationType; its
                // previous value was already consumed above.
                nFlag4 = parcel.readInt();
                RecommendationType recommendationType;
                if (nFlag4 != 0) {
                    // RecommendationType.CREATOR is an instance of this class with kind 15, so
                    // this nested read goes through the kind 15 branch below.
                    recommendationType = RecommendationType.CREATOR.createFromParcel(parcel);
                } else {
                    recommendationType = null;
                }
                return new Tile(regenericTileSister,
                        myhelperTile,
                        reactToPostsTile,
                        introductionTile,
                        recommendationType);
            }

            case 15: {
                parcel.getClass();
                // Same name-based decoding as kind 0, throwing for names that are not constants.
                return RecommendationType.valueOf(parcel.readString());
            }

            case 16:
                // No null check here; the ParcelPayload constructor does all reading for this
                // kind.
                return new ParcelPayload(parcel);
            // Every kind not listed, including negatives, decodes a DialogData.
            default: {
                parcel.getClass();
                String title = parcel.readString();
                String subTitle = parcel.readString();
                String message = parcel.readString();
                in = parcel.readInt() != 0;
                // ImageData is optional behind a flag, but the Action after it is always read with
                // no flag.
                ImageData imageData;
                if (in) {
                    imageData = ImageData.CREATOR.createFromParcel(parcel);
                } else {
                    imageData = null;
                }
                Action action = Action.CREATOR.createFromParcel(parcel);
                boolean isNegativeButton;
                // The button flag is read before the final string, which becomes the last
                // constructor argument.
                isNegativeButton = parcel.readInt() != 0;
                return new DialogData(
                        title,subTitle,message,imageData,action,isNegativeButton, parcel.readString()
                );

            }
        }
    }

    /**
     * Allocates an empty typed array using the same kind mapping as createFromParcel; a negative
     * size throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0: {
                return new GoalStatus[size];
            }

            case 1: {
                return new GoalCheckupQuestionerIds[size];
            }

            case 2: {
                return new GoalsData[size];
            }

            case 3: {
                return new JourneyStepsResponseV2[size];
            }

            case 4: {
                return new QuestionerOption[size];
            }

            case 5: {
                return new SelectedGoal[size];
            }

            case 6: {
                return new SubOptions[size];
            }

            case 7: {
                return new GenericTile[size];
            }

            case 8: {
                return new IntroductionTile[size];
            }

            case 9: {
                return new MyHelperTile[size];
            }

            case 10: {
                return new ReactToPostsTile[size];
            }

            case 11: {
                return new RecommendationElement[size];
            }

            case 12: {
                return new RecommendationsBarResponse[size];
            }

            case 13: {
                return new RecommendationsInteractedRequest[size];
            }

            case 14: {
                return new Tile[size];
            }

            case 15: {
                return new RecommendationType[size];
            }

            case 16:
                return new ParcelPayload[size];
            // Unknown kinds allocate DialogData arrays, matching the default decoding branch.
            default: {
                return new DialogData[size];
            }
        }
    }
}
