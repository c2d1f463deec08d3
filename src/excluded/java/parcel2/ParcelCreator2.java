/*
 * Rebuilds many unrelated Parcelable types through one Parcelable.Creator class, choosing the type
 * by an integer code fixed in the constructor. createFromParcel switches on that code and reads
 * the chosen type's fields in a fixed order. It reads them either inline or by handing the Parcel
 * to a nested creator or to a constructor that takes a Parcel. newArray switches on the same code,
 * so each code gives arrays of the same class that createFromParcel returns. Any code other than 0
 * through 28 falls back to ParcelableX2 in both methods.
 */
package parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.network.response.Action;
import com.bralador.bralador.network.response.AppQuestionnaireResponse;
import com.bralador.bralador.network.response.CommunityWatchlist;
import com.bralador.bralador.network.response.DisplayData;
import com.bralador.bralador.network.response.ExpiredAccessDialog;
import com.bralador.bralador.network.response.HomeData;
import com.bralador.bralador.network.response.InAppNotificationData;
import com.bralador.bralador.network.response.Mentor;
import com.bralador.bralador.network.response.PreScreen;
import com.bralador.bralador.network.response.Question;
import com.bralador.bralador.network.response.RatingTags;
import com.bralador.bralador.network.response.RegistrationScreenFooter;
import com.bralador.bralador.network.response.RemoveHelperResponse;
import com.bralador.bralador.network.response.Review;
import com.bralador.bralador.network.response.SessionGroup;
import com.bralador.bralador.network.response.SessionThreads;
import com.bralador.bralador.network.response.ShowInAppNotificationData;
import com.bralador.bralador.network.response.Step;
import com.bralador.bralador.network.response.Survey;
import com.bralador.bralador.network.response.SurveyAnswerResponse;
import com.bralador.bralador.network.response.SurveyResponse;
import com.bralador.bralador.network.response.TechSupport;
import com.bralador.bralador.network.response.Texts;
import com.bralador.bralador.network.response.TraineeEnrollAcknowledge;
import com.bralador.bralador.network.response.TypeformScreenData;
import com.bralador.bralador.network.response.UserConfigFlags;
import com.bralador.bralador.network.response.UserConfigResponse;
import com.bralador.bralador.network.response.VideoData;
import com.bralador.bralador.network.response.WebSurvey;
import com.bralador.bralador.network.response.ZipCode;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.goals.ui.AchievedItemUiData;
import app.goals.ui.UserGoalsUiData;

import r5.k0_2;
import r5.m_2;
import r5.n_2;
import r5.v0_2;

import rb.ParcelableB2;
import rb.ParcelableJ2;
import rb.ParcelableQ2;
import rb.ParcelableX2;

import app.goals3.GoalStatus;

public final class ParcelCreator2
implements Parcelable.Creator<Object> {
    /**
     * Final type code: a single instance only ever creates and allocates one kind of object, so a
     * separate instance is needed per type.
     */
    public final int type;

    public ParcelCreator2(int type) {
        this.type = type;
    }

    /**
     * Each branch consumes the selected type's fields from the current Parcel position, and the
     * parcel must hold them in exactly this order; reading one field too many or too few shifts
     * every later read onto the wrong data.
     */
    @Override
    public final Object createFromParcel(Parcel in) {
        switch (this.type) {
            case 0: {
                // Java evaluates arguments left to right, so the first string read becomes the
                // first constructor argument, the second the second, and so on.
                return new RegistrationScreenFooter(in.readString(), in.readString(), in.readString());
            }
            case 1: {
                // The nested User has no presence marker in front of it, so the parcel must always
                // contain a full User record at this point.
                return new RemoveHelperResponse(User.CREATOR.createFromParcel(in));
            }
            case 2: {
                // The Date is read as a serializable object and cast; a value of any other class
                // makes the cast throw ClassCastException.
                return new Review(in.readString(), in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), (Date) in.readSerializable());
            }
            case 3: {
                // The last argument is a nullable Boolean stored as up to two ints: a leading 0
                // gives null and no second int is read; otherwise the second int decides, e.g.
                // ints 1,0 give FALSE and 1,7 give TRUE. Mentor is read without a presence marker.
                return new SessionGroup(in.readString(), in.readString(), in.readString(), in.readString(), Mentor.CREATOR.createFromParcel(in), in.readString(), (Date) in.readSerializable(), in.readInt(), in.readString(), in.readString(), in.readInt(), in.readInt() == 0 ? null : Boolean.valueOf(in.readInt() != 0));
            }
            case 4: {
                return new SessionThreads(in.readString(), in.readString(), in.readString());
            }
            case 5: {
                // Optional nested object: a marker int of 0 means null and nothing more is read,
                // while any other value means the record follows; the cast only sets the
                // conditional's type.
                return new ShowInAppNotificationData((InAppNotificationData) (in.readInt() == 0 ? null : InAppNotificationData.CREATOR.createFromParcel(in)));
            }
            case 6: {
                // The status is stored as a name string and resolved through StepStatus.valueOf,
                // so it must match a constant name exactly.
                return new Step(in.readString(), StepStatus.valueOf(in.readString()));
            }
            case 7: {
                String firstString = in.readString();
                String secondString = in.readString();
                String thirdString = in.readString();
                // Booleans travel as ints, where any nonzero value reads as true.
                boolean flag = in.readInt() != 0;
                // Count-prefixed list: e.g. a count of 3 triggers three Question reads, and 0
                // leaves the list empty. A negative count makes the ArrayList constructor throw
                // IllegalArgumentException before the loop runs.
                int count = in.readInt();
                ArrayList<Question> questions = new ArrayList<>(count);
                int index = 0;
                while (index != count) {
                    questions.add(Question.CREATOR.createFromParcel(in));
                    index++;
                }
                return new Survey(firstString, secondString, thirdString, flag, questions);
            }
            case 8: {
                return new SurveyAnswerResponse((AppQuestionnaireResponse) (in.readInt() == 0 ? null : AppQuestionnaireResponse.CREATOR.createFromParcel(in)));
            }
            case 9: {
                boolean flag = in.readInt() != 0;
                // Two ints are consumed in turn here, first the boolean and then the presence
                // marker for DisplayData.
                return new SurveyResponse(flag, (DisplayData) (in.readInt() == 0 ? null : DisplayData.CREATOR.createFromParcel(in)));
            }
            case 10: {
                return new TechSupport(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
            }
            case 11: {
                return new Texts((ExpiredAccessDialog) (in.readInt() == 0 ? null : ExpiredAccessDialog.CREATOR.createFromParcel(in)));
            }
            case 12: {
                String firstString = in.readString();
                String secondString = in.readString();
                // The first Action is always present, while action2 and videoData are each
                // preceded by their own 0/nonzero marker.
                Action action = Action.CREATOR.createFromParcel(in);
                Action action2 = in.readInt() == 0 ? null : Action.CREATOR.createFromParcel(in);
                VideoData videoData = in.readInt() == 0 ? null : VideoData.CREATOR.createFromParcel(in);
                return new TraineeEnrollAcknowledge(firstString, secondString, action, action2, videoData);
            }
            case 13: {
                // SurveyStage is read unconditionally right after the optional PreScreen and its
                // marker.
                return new TypeformScreenData(in.readString(), in.readString(), (PreScreen) (in.readInt() == 0 ? null : PreScreen.CREATOR.createFromParcel(in)), SurveyStage.CREATOR.createFromParcel(in));
            }
            case 14: {
                // Eight flags, one int each, passed in read order.
                return new UserConfigFlags(in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0);
            }
            case 15: {
                // Read order: flags and rating tags unconditionally, then optional HomeData and
                // TechSupport, three strings, then optional CommunityWatchlist and Texts, each
                // optional record behind its own marker int.
                return new UserConfigResponse(UserConfigFlags.CREATOR.createFromParcel(in), RatingTags.CREATOR.createFromParcel(in), in.readInt() == 0 ? null : HomeData.CREATOR.createFromParcel(in), in.readInt() == 0 ? null : TechSupport.CREATOR.createFromParcel(in), in.readString(), in.readString(), in.readString(), in.readInt() == 0 ? null : CommunityWatchlist.CREATOR.createFromParcel(in), in.readInt() == 0 ? null : Texts.CREATOR.createFromParcel(in));
            }
            case 16: {
                return new VideoData(in.readString(), in.readString(), in.readString());
            }
            case 17: {
                // The boolean int sits between the second and the last string.
                return new WebSurvey(in.readString(), in.readString(), in.readInt() != 0, in.readString());
            }
            case 18: {
                return new ZipCode(in.readString(), in.readString());
            }
            case 19: {
                // This type is filled field by field rather than through a reading constructor,
                // and its reads must keep the sequence below.
                qd.b_2 config = new qd.b_2(0);
                config.u = 255;
                config.w = -2;
                config.x = -2;
                config.y = -2;
                config.F = true;
                config.a = in.readInt();
                // These fields are read as serialized Integer boxes, not as raw ints like a, u, w,
                // x, y and C, so each one occupies a serialized entry in the parcel.
                config.b = (Integer) in.readSerializable();
                config.c = (Integer) in.readSerializable();
                config.d = (Integer) in.readSerializable();
                config.e = (Integer) in.readSerializable();
                config.f = (Integer) in.readSerializable();
                config.i = (Integer) in.readSerializable();
                config.t = (Integer) in.readSerializable();
                config.u = in.readInt();
                config.v = in.readString();
                config.w = in.readInt();
                config.x = in.readInt();
                config.y = in.readInt();
                config.A = in.readString();
                config.B = in.readString();
                config.C = in.readInt();
                config.E = (Integer) in.readSerializable();
                config.G = (Integer) in.readSerializable();
                config.H = (Integer) in.readSerializable();
                config.I = (Integer) in.readSerializable();
                config.J = (Integer) in.readSerializable();
                config.K = (Integer) in.readSerializable();
                config.L = (Integer) in.readSerializable();
                config.O = (Integer) in.readSerializable();
                config.M = (Integer) in.readSerializable();
                config.N = (Integer) in.readSerializable();
                // F is reassigned from a serialized Boolean here, and z comes back as a serialized
                // Locale.
                config.F = (Boolean) in.readSerializable();
                config.z = (Locale) in.readSerializable();
                config.P = (Boolean) in.readSerializable();
                config.Q = (Integer) in.readSerializable();
                // The instance itself is returned after the last read.
                return config;
            }
            case 20: {
                return new AchievedItemUiData(in.readInt());
            }
            case 21: {
                String firstString = in.readString();
                String secondString = in.readString();
                // GoalStatus is read through its own creator between the second and third strings,
                // so it sits in the middle of the record.
                GoalStatus goalStatus = GoalStatus.CREATOR.createFromParcel(in);
                String thirdString = in.readString();
                int number = in.readInt();
                return new UserGoalsUiData(firstString, secondString, goalStatus, thirdString, number);
            }
            case 22: {
                // Cases 22 to 26 and 28 pass the Parcel to a constructor that performs its own
                // reads.
                return new n_2(in);
            }
            case 23: {
                return new m_2(in);
            }
            case 24: {
                return new k0_2(in);
            }
            case 25: {
                return new v0_2(in);
            }
            case 26: {
                return new ParcelableB2(in);
            }
            case 27: {
                // Only three ints and four strings come from the parcel; the last three arguments
                // are fixed as null, null and false, so they are never restored from it.
                return new ParcelableJ2(in.readInt(), in.readInt(), in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), null, null, false);
            }
            case 28: {
                return new ParcelableQ2(in);
            }
        }
        // Any code not matched above, including negative ones, is read as ParcelableX2.
        return new ParcelableX2(in);
    }

    /**
     * Allocates an array whose component class matches what createFromParcel returns for the same
     * code.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            // Placing default first does not change matching: it still applies only when no case
            // label equals the code.
            default: {
                return new ParcelableX2[size];
            }
            case 0: {
                return new RegistrationScreenFooter[size];
            }
            case 1: {
                return new RemoveHelperResponse[size];
            }
            case 2: {
                return new Review[size];
            }
            case 3: {
                return new SessionGroup[size];
            }
            case 4: {
                return new SessionThreads[size];
            }
            case 5: {
                return new ShowInAppNotificationData[size];
            }
            case 6: {
                return new Step[size];
            }
            case 7: {
                return new Survey[size];
            }
            case 8: {
                return new SurveyAnswerResponse[size];
            }
            case 9: {
                return new SurveyResponse[size];
            }
            case 10: {
                return new TechSupport[size];
            }
            case 11: {
                return new Texts[size];
            }
            case 12: {
                return new TraineeEnrollAcknowledge[size];
            }
            case 13: {
                return new TypeformScreenData[size];
            }
            case 14: {
                return new UserConfigFlags[size];
            }
            case 15: {
                return new UserConfigResponse[size];
            }
            case 16: {
                return new VideoData[size];
            }
            case 17: {
                return new WebSurvey[size];
            }
            case 18: {
                return new ZipCode[size];
            }
            case 19: {
                return new qd.b_2[size];
            }
            case 20: {
                return new AchievedItemUiData[size];
            }
            case 21: {
                return new UserGoalsUiData[size];
            }
            case 22: {
                return new n_2[size];
            }
            case 23: {
                return new m_2[size];
            }
            case 24: {
                return new k0_2[size];
            }
            case 25: {
                return new v0_2[size];
            }
            case 26: {
                return new ParcelableB2[size];
            }
            case 27: {
                return new ParcelableJ2[size];
            }
            // Case 28 has no body and leaves the switch, reaching the ParcelableQ2 return below.
            case 28:
        }
        return new ParcelableQ2[size];
    }
}
