/*
 * Rebuilds many different model objects from an Android Parcel through one Parcelable.Creator
 * class, where the integer passed to the constructor picks which model a given instance builds.
 * Each instance is meant to serve as one model's CREATOR. createFromParcel reads that model's
 * fields in a fixed order, and newArray allocates arrays of the same model type. Nested or
 * optional members are read by calling the CREATOR of the member's own type on the same parcel.
 */
package com.bralador.bralador.managers.server.chat.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bralador.bralador.managers.server.users.models.AboutMeAnswer;
import com.bralador.bralador.managers.server.users.models.BuddyProgram;
import com.bralador.bralador.managers.server.users.models.ChatPrompt;
import com.bralador.bralador.managers.server.users.models.CollegeInfo;
import com.bralador.bralador.managers.server.users.models.ContactMeData;
import com.bralador.bralador.managers.server.users.models.CountryInfo;
import com.bralador.bralador.managers.server.users.models.HelperRateResponse;
import com.bralador.bralador.managers.server.users.models.LocationInfo;
import com.bralador.bralador.managers.server.users.models.PostCompletionCollapsed;
import com.bralador.bralador.managers.server.users.models.PostCompletionData;
import com.bralador.bralador.managers.server.users.models.Practice;
import com.bralador.bralador.managers.server.users.models.PreCompletionData;
import com.bralador.bralador.managers.server.users.models.Program;
import com.bralador.bralador.managers.server.users.models.Progress;
import com.bralador.bralador.managers.server.users.models.SimilarityUser;
import com.bralador.bralador.managers.server.users.models.ToastChallengeData;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.server.users.models.UserBadge;
import com.bralador.bralador.managers.server.users.models.UserChallengeCompleteResponse;
import com.bralador.bralador.managers.server.users.models.UserCollegeInfo;
import com.bralador.bralador.managers.server.users.models.UserPermission;
import com.bralador.bralador.managers.server.users.models.RateDismiss;
import com.bralador.bralador.managers.server.users.models.RateReview;
import com.bralador.bralador.managers.server.users.models.ReviewType;
import com.bralador.bralador.network.response.BasicLoyaltyInfo;

import adapters.MyHelpersUiData;

import contact.ContactDetails;

import conversation.ConversationState;

import parcels.ItemList;
import parcels.ParcelHolder;
import parcels.ParcelReader;
import parcels.TimestampedId;

import java.util.ArrayList;
import java.util.Date;

import org.joda.time.DateTime;

/**
 * Uses the raw Creator type, so both methods return Object and callers cast to the model type that
 * matches kind.
 */
public final class ParcelableModelCreator implements android.os.Parcelable.Creator {

    /**
     * The value is fixed for the lifetime of the instance. Any value outside 0 to 28, including
     * negative ones, falls through to the default branch of both switches.
     */
    public ParcelableModelCreator(int i) {
        this.kind = i;
    }

    // Selects which model type this creator builds.
    public final int kind;

    /**
     * Parcel reads are positional, so each case must consume values in exactly the order and with
     * exactly the types they were written. One extra or missing read shifts every later field,
     * including those of any enclosing object that shares the parcel.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                // Calling getClass on a null parcel throws NullPointerException before any read
                // happens. Cases 25 to 28 skip this call and hand the parcel on or read from it
                // directly.
                parcel.getClass();
                return new RepresentingUser(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 1:
                parcel.getClass();
                return new VideoData(parcel.readString(), parcel.readString());
            case 2:
                parcel.getClass();
                return new AboutMeAnswer(parcel);
            case 3:
                parcel.getClass();
                // The five booleans travel as ints, where any nonzero value means true, and the
                // string is read after them.
                return new BuddyProgram(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString());
            case 4:
                parcel.getClass();
                return new ChatPrompt(parcel.readInt() != 0, parcel.readInt());
            case 5:
                parcel.getClass();
                return new CollegeInfo(parcel.readLong(), parcel.readString(), parcel.readString());
            case 6:
                parcel.getClass();
                return new ContactMeData(parcel.readString(), parcel.readString());
            case 7:
                parcel.getClass();
                return new CountryInfo(parcel.readString(), parcel.readString());
            case 8:
                parcel.getClass();
                // ReviewType.valueOf rejects a name that matches no constant. The final int is a
                // presence marker: 0 gives a null ChatPrompt, and anything else makes
                // ChatPrompt.CREATOR read the nested object.
                return new HelperRateResponse(ReviewType.valueOf(parcel.readString()), parcel.readString(), parcel.readInt() != 0, parcel.readInt() == 0 ? null : ChatPrompt.CREATOR.createFromParcel(parcel));
            case 9:
                parcel.getClass();
                Parcelable.Creator<CountryInfo> creator = CountryInfo.CREATOR;
                // The first CountryInfo is always read. Only the second one is preceded by a
                // presence marker, so a parcel holding country A and no second country contains
                // A's fields followed by 0.
                return new LocationInfo(creator.createFromParcel(parcel), parcel.readInt() == 0 ? null : creator.createFromParcel(parcel));
            case 10:
                parcel.getClass();
                return new PostCompletionCollapsed(parcel.readString(), parcel.readString());
            case 11:
                parcel.getClass();
                return new PostCompletionData(parcel.readString(), parcel.readString(), parcel.readString());
            case 12:
                parcel.getClass();
                // None of the four nested objects has a presence marker, so each one is always
                // read in full, in this order, right after the boolean.
                return new Practice(parcel.readString(), parcel.readString(), parcel.readInt() != 0, PreCompletionData.CREATOR.createFromParcel(parcel), PostCompletionData.CREATOR.createFromParcel(parcel), PostCompletionCollapsed.CREATOR.createFromParcel(parcel), ToastChallengeData.CREATOR.createFromParcel(parcel));
            case 13:
                parcel.getClass();
                return new PreCompletionData(parcel.readString(), parcel.readString(), parcel.readString());
            case 14:
                parcel.getClass();
                return new Program(parcel.readString(), parcel.readString());
            case 15:
                parcel.getClass();
                // The layout is a leading int, a count, that many ints, and a trailing int. For
                // the sequence 5, 2, 7, 9, 3 the result is firstValue 5, the list [7, 9] and last
                // 3. A count of 0 gives an empty list, and a negative count makes the ArrayList
                // constructor throw IllegalArgumentException.
                int firstValue = parcel.readInt();
                int count = parcel.readInt();
                ArrayList progressValues = new ArrayList(count);
                for (int i = 0; i != count; i++) {
                    progressValues.add(Integer.valueOf(parcel.readInt()));
                }
                return new Progress(firstValue, progressValues, parcel.readInt());
            case 16:
                parcel.getClass();
                return new RateDismiss(parcel.readString(), parcel.readString());
            case 17:
                parcel.getClass();
                return new RateReview(parcel.readString(), ReviewType.valueOf(parcel.readString()), parcel.readInt(), parcel.readInt() != 0, parcel.readString());
            case 18:
                parcel.getClass();
                return new ToastChallengeData(parcel.readString());
            case 19:
                parcel.getClass();
                // Java evaluates arguments left to right, but the User constructor takes too many
                // arguments to read inline clearly. Locals keep the read sequence explicit so it
                // can be checked against the write order field by field.
                String text1 = parcel.readString();
                String text2 = parcel.readString();
                String text3 = parcel.readString();
                String text4 = parcel.readString();
                String text5 = parcel.readString();
                String text6 = parcel.readString();
                String text7 = parcel.readString();
                ArrayList aboutMeAnswers = null;
                // The leading marker keeps a null answer list distinct from an empty one. When the
                // marker is nonzero, a count follows, then that many AboutMeAnswer records.
                if (parcel.readInt() != 0) {
                    int answerCount = parcel.readInt();
                    aboutMeAnswers = new ArrayList(answerCount);
                    for (int i = 0; i != answerCount; i++) {
                        aboutMeAnswers.add(AboutMeAnswer.CREATOR.createFromParcel(parcel));
                    }
                }
                boolean flag1 = parcel.readInt() != 0;
                boolean flag2 = parcel.readInt() != 0;
                boolean flag3 = parcel.readInt() != 0;
                boolean flag4 = parcel.readInt() != 0;
                boolean flag5 = parcel.readInt() != 0;
                boolean flag6 = parcel.readInt() != 0;
                boolean flag7 = parcel.readInt() != 0;
                boolean flag8 = parcel.readInt() != 0;
                boolean flag9 = parcel.readInt() != 0;
                boolean flag10 = parcel.readInt() != 0;
                String text8 = parcel.readString();
                String text9 = parcel.readString();
                String text10 = parcel.readString();
                boolean flag11 = parcel.readInt() != 0;
                boolean flag12 = parcel.readInt() != 0;
                String text11 = parcel.readString();
                boolean flag13 = parcel.readInt() != 0;
                String text12 = parcel.readString();
                // Each optional object below is preceded by its own marker int, where 0 means null
                // and the nested read is skipped.
                BuddyProgram buddyProgram = parcel.readInt() == 0 ? null : BuddyProgram.CREATOR.createFromParcel(parcel);
                String text13 = parcel.readString();
                String text14 = parcel.readString();
                BasicLoyaltyInfo loyaltyInfo = parcel.readInt() == 0 ? null : BasicLoyaltyInfo.CREATOR.createFromParcel(parcel);
                LocationInfo locationInfo = parcel.readInt() == 0 ? null : LocationInfo.CREATOR.createFromParcel(parcel);
                UserCollegeInfo collegeInfo = parcel.readInt() == 0 ? null : UserCollegeInfo.CREATOR.createFromParcel(parcel);
                // The date goes through Java serialization rather than a long. A null written
                // there comes back as null, and the cast fails if some other type was serialized
                // in that slot.
                Date date = (Date) parcel.readSerializable();
                // The badge is stored as its enum constant name behind a presence marker, so
                // renaming a constant breaks parcels written under the old name.
                UserBadge badge = parcel.readInt() == 0 ? null : UserBadge.valueOf(parcel.readString());
                UserPermission permission = parcel.readInt() == 0 ? null : UserPermission.CREATOR.createFromParcel(parcel);
                ArrayList<String> stringList = parcel.createStringArrayList();
                // The SimilarityUser is the last value in the record and is read inside the
                // argument list, after every local above has already been read.
                return new User(text1, text2, text3, text4, text5, text6, text7, aboutMeAnswers, flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10, text8, text9, text10, flag11, flag12, text11, flag13, text12, buddyProgram, text13, text14, loyaltyInfo, locationInfo, collegeInfo, date, badge, permission, stringList, (SimilarityUser) parcel.readSerializable());
            case 20:
                parcel.getClass();
                return new UserChallengeCompleteResponse(parcel.readString());
            case 21:
                parcel.getClass();
                // Each of the two optional Integers has its own marker, so the parcel holds a
                // string, then for each Integer either 0, or a nonzero marker followed by the
                // value.
                return new UserCollegeInfo(parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            case 22:
                parcel.getClass();
                return new UserPermission(parcel.readInt() != 0);
            case 23:
                parcel.getClass();
                return new ContactDetails(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 24:
                parcel.getClass();
                // The string, int, serialized DateTime and three strings are read in argument
                // order, which is left to right as Java evaluates them.
                return new ConversationState(parcel.readString(), parcel.readInt(), (DateTime) parcel.readSerializable(), parcel.readString(), parcel.readString(), parcel.readString());
            case 25:
                // The whole parcel is handed to the constructor, so the field order is defined
                // there rather than here.
                return new ParcelHolder(parcel);
            case 26:
                ArrayList items = new ArrayList();
                // Elements are rebuilt with TimestampedId's class loader. Any element whose class
                // that loader cannot reach fails to unparcel.
                parcel.readList(items, TimestampedId.class.getClassLoader());
                return new ItemList(items);
            case 27:
                // The parcel holds long, long, int, but the constructor wants the int in the
                // middle. Reading both longs into locals first keeps the int from being consumed
                // as the second value.
                long firstLong = parcel.readLong();
                long secondLong = parcel.readLong();
                return new TimestampedId(firstLong, parcel.readInt(), secondLong);
            case 28:
                return new ParcelReader(parcel);
            default:
                parcel.getClass();
                // Every unmatched kind lands here, so a mistyped kind silently produces this model
                // and misreads the parcel rather than failing right away.
                return new MyHelpersUiData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
        }
    }

    /**
     * Must map each kind to the same type as createFromParcel, so that arrays built by the
     * framework can hold the objects it returns. A size of 0 yields an empty array.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (kind) {
            case 0:
                return new RepresentingUser[i];
            case 1:
                return new VideoData[i];
            case 2:
                return new AboutMeAnswer[i];
            case 3:
                return new BuddyProgram[i];
            case 4:
                return new ChatPrompt[i];
            case 5:
                return new CollegeInfo[i];
            case 6:
                return new ContactMeData[i];
            case 7:
                return new CountryInfo[i];
            case 8:
                return new HelperRateResponse[i];
            case 9:
                return new LocationInfo[i];
            case 10:
                return new PostCompletionCollapsed[i];
            case 11:
                return new PostCompletionData[i];
            case 12:
                return new Practice[i];
            case 13:
                return new PreCompletionData[i];
            case 14:
                return new Program[i];
            case 15:
                return new Progress[i];
            case 16:
                return new RateDismiss[i];
            case 17:
                return new RateReview[i];
            case 18:
                return new ToastChallengeData[i];
            case 19:
                return new User[i];
            case 20:
                return new UserChallengeCompleteResponse[i];
            case 21:
                return new UserCollegeInfo[i];
            case 22:
                return new UserPermission[i];
            case 23:
                return new ContactDetails[i];
            case 24:
                return new ConversationState[i];
            case 25:
                return new ParcelHolder[i];
            case 26:
                return new ItemList[i];
            case 27:
                return new TimestampedId[i];
            case 28:
                return new ParcelReader[i];
            default:
                // Mirrors the default branch of createFromParcel, so out-of-range kinds stay
                // consistent between the two methods.
                return new MyHelpersUiData[i];
        }
    }
}
