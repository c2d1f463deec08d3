/*
 * Rebuilds many unrelated types from Parcels through one Parcelable.Creator, with the kind field,
 * fixed at construction, choosing the type. createFromParcel and newArray switch on the same kind
 * values, so each instance acts as the creator for one type. Kinds 0 to 28 each map to one type,
 * and every other value, negative ones included, falls to the CommentsInfo branch. Each branch
 * reads values in a fixed order that must match the order that type writes them. Most optional
 * nested objects are preceded by an int marker where 0 means null.
 */
package app.deeplink;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.analytics2.OnBoardingRoom;
import app.callbacks4.ReviewsInputData;
import app.goals.add.AddGoalCommunityItem;
import app.onboarding.QuadStringRecord;
import app.suggestions.SocialUserInfo;
import app.ui.content.ContentPostDisplayData;

import com.bralador.bralador.managers.daily.practice.PrePopulatedData;
import com.bralador.bralador.managers.server.buddyprogram.HelperDto;
import com.bralador.bralador.managers.server.chat.models.ReactionCountByType;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread;
import com.bralador.bralador.managers.server.user_journey.models.DisplayOptions;
import com.bralador.bralador.network.response.Action;
import com.bralador.bralador.network.response.AnnouncementAction;
import com.bralador.bralador.network.response.AnnouncementData;
import com.bralador.bralador.network.response.Answer;
import com.bralador.bralador.network.response.AppQuestionnaireAnswerResponse;
import com.bralador.bralador.network.response.AppQuestionnaireResponse;
import com.bralador.bralador.network.response.BasicLoyaltyInfo;
import com.bralador.bralador.network.response.BodyComponent;
import com.bralador.bralador.network.response.ClientPopupResponse;
import com.bralador.bralador.network.response.Comment;
import com.bralador.bralador.network.response.CommentsInfo;
import com.bralador.bralador.network.response.DisplayData;
import com.bralador.bralador.network.response.EvaluationSurveyInfo;
import com.bralador.bralador.network.response.GenericDialogResponse;
import com.bralador.bralador.network.response.HelperEnrollAcknowledge;
import com.bralador.bralador.network.response.ImageData;
import com.bralador.bralador.network.response.LeanUser;
import com.bralador.bralador.network.response.LoyaltyProgress;
import com.bralador.bralador.network.response.QuestionnaireOptions;
import com.bralador.bralador.network.response.Review;
import com.bralador.bralador.network.response.TraineeEnrollAcknowledge;
import com.bralador.bralador.network.response.TypeformScreenData;
import com.bralador.bralador.network.response.VideoData;
import com.bralador.bralador.network.response.ZipCode;

import java.util.ArrayList;
import java.util.Objects;

import parcel2.MessageType;
import parcel2.PopupType;
import parcel2.PromptMode;
import parcel2.UserRole;

public final class ParcelCreatorSwitch implements Parcelable.Creator {
   /**
    * The one selector both methods switch on; being final, it never changes after construction.
    */
   public final int kind;

   public ParcelCreatorSwitch(int kind) {
      this.kind = kind;
   }

   /**
    * Reads the parcel in sequence from its current position, so one value too few or too many
    * shifts every later read. Java evaluates constructor arguments left to right, which is what
    * lets the one-line branches read their fields inline in stream order.
    */
   @Override
   public Object createFromParcel(Parcel parcel) {
      switch(this.kind) {
      case 0:
         // Two strings, then a presence int: 0 gives a null PrePopulatedData, and any other value
         // reads one in place.
         return new PersonalChat(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : PrePopulatedData.CREATOR.createFromParcel(parcel));
      case 1:
         // Seven values in order: a serialized ChatThread, three strings, an optional
         // PrePopulatedData behind its marker, a string, and a boolean stored as an int where
         // nonzero means true.
         return new ThreadChatDestination((ChatThread)parcel.readSerializable(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : PrePopulatedData.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt() != 0);
      case 2:
         return new UnrecognizedDeepLink(parcel.readString());
      case 3:
         return new UserReview(parcel.readString());
      case 4:
         return new WebPage(parcel.readString());
      case 5:
         return new ContentPostDisplayData(parcel.readString(), parcel.readString(), parcel.readString());
      case 6:
         return new SocialUserInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
      case 7:
         // Two Uris and a serialized Exception, then a float array that must not be null
         // (requireNonNull throws NullPointerException), then two Rects and two ints.
         return new mb.g_2((Uri)parcel.readParcelable(Uri.class.getClassLoader()),
                 (Uri)parcel.readParcelable(Uri.class.getClassLoader()),
                 (Exception)parcel.readSerializable(), Objects.requireNonNull(parcel.createFloatArray()),
                 (Rect)parcel.readParcelable(Rect.class.getClassLoader()),
                 (Rect)parcel.readParcelable(Rect.class.getClassLoader()), parcel.readInt(), parcel.readInt());
      case 8: {
         md.c_2 layoutParams = new md.c_2(-2, -2);
         // default values first, then the parceled ones
         layoutParams.e = 0.0F;
         layoutParams.f = 1.0F;
         layoutParams.i = -1;
         layoutParams.t = -1.0F;
         layoutParams.w = 16777215;
         layoutParams.x = 16777215;
         // From here fifteen values are read in a fixed order: float, float, int, float, four
         // ints, a byte flag where nonzero is true, then the bottom, left, right and top margins,
         // height and width.
         layoutParams.e = parcel.readFloat();
         layoutParams.f = parcel.readFloat();
         layoutParams.i = parcel.readInt();
         layoutParams.t = parcel.readFloat();
         layoutParams.u = parcel.readInt();
         layoutParams.v = parcel.readInt();
         layoutParams.w = parcel.readInt();
         layoutParams.x = parcel.readInt();
         layoutParams.y = parcel.readByte() != 0;
         layoutParams.bottomMargin = parcel.readInt();
         layoutParams.leftMargin = parcel.readInt();
         layoutParams.rightMargin = parcel.readInt();
         layoutParams.topMargin = parcel.readInt();
         layoutParams.height = parcel.readInt();
         layoutParams.width = parcel.readInt();
         return layoutParams;
      }
      case 9: {
         md.e_2 savedState = new md.e_2();
         // Two ints, stored into a and then b.
         savedState.a = parcel.readInt();
         savedState.b = parcel.readInt();
         return savedState;
      }
      case 10:
         return new HelperDto(parcel.readString());
      case 11: {
         n.j_2 state = new n.j_2();
         state.a = parcel.readInt();
         return state;
      }
      case 12: {
         // The constructor receives the parcel before the flag byte below is read, so anything it
         // consumes must sit ahead of that byte in the stream.
         n.j0_2 state = new n.j0_2(parcel);
         state.a = parcel.readByte() != 0;
         return state;
      }
      case 13: {
         // Length-prefixed list: an int count, then that many Reviews, so a count of 2 reads
         // exactly two Review records. A negative count makes the ArrayList constructor throw
         // IllegalArgumentException.
         int count = parcel.readInt();
         ArrayList<Review> reviews = new ArrayList<>(count);

         for(int i = 0; i != count; ++i) {
            reviews.add(Review.CREATOR.createFromParcel(parcel));
         }

         return new ReviewsInputData(reviews);
      }
      case 14:
         return new AddGoalCommunityItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
      case 15:
         return new QuadStringRecord(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
      case 16: {
         // As with kind 12, the constructor is handed the parcel first, and the int for a is read
         // after whatever it consumes.
         o4.f_2 state = new o4.f_2(parcel);
         state.a = parcel.readInt();
         return state;
      }
      case 17:
         return new OnBoardingRoom(parcel.readString());
      case 18:
         return new Action(parcel.readString(), parcel.readString());
      case 19:
         // Two strings, then an optional GenericDialogResponse behind a presence int.
         return new AnnouncementAction(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : GenericDialogResponse.CREATOR.createFromParcel(parcel));
      case 20:
         // The nested AnnouncementAction is read inline through its own CREATOR, between the
         // second string and the last two strings.
         return new AnnouncementData(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : AnnouncementAction.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString());
      case 21:
         return new Answer(parcel.readString(), parcel.readString());
      case 22:
         // PromptMode has no marker and is always read first. Only the dialog that follows is
         // optional.
         return new AppQuestionnaireAnswerResponse(PromptMode.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : GenericDialogResponse.CREATOR.createFromParcel(parcel), parcel.readString());
      case 23: {
         // Reads an id, an optional image, a title, a subtitle, a counted list of options, two
         // int-encoded flags and a final string, in that order.
         String id = parcel.readString();
         ImageData image;
         if (parcel.readInt() == 0) {
            image = null;
         } else {
            image = ImageData.CREATOR.createFromParcel(parcel);
         }

         String title = parcel.readString();
         String subtitle = parcel.readString();
         // Same counted-list layout as kind 13: with a count of 0 the loop runs zero times and the
         // list stays empty.
         int count = parcel.readInt();
         ArrayList<QuestionnaireOptions> options = new ArrayList<>(count);

         for(int i = 0; i != count; ++i) {
            options.add(QuestionnaireOptions.CREATOR.createFromParcel(parcel));
         }

         boolean firstFlag;
         if (parcel.readInt() != 0) {
            firstFlag = true;
         } else {
            firstFlag = false;
         }

         boolean secondFlag;
         if (parcel.readInt() != 0) {
            secondFlag = true;
         } else {
            secondFlag = false;
         }

         return new AppQuestionnaireResponse(id, image, title, subtitle, options, firstFlag, secondFlag, parcel.readString());
      }
      case 24: {
         LoyaltyProgress progress;
         if (parcel.readInt() == 0) {
            progress = null;
         } else {
            progress = LoyaltyProgress.CREATOR.createFromParcel(parcel);
         }

         // The role travels as its name string and is resolved with valueOf, so the writer must
         // have stored exactly that name.
         UserRole role = UserRole.valueOf(parcel.readString());
         String text = parcel.readString();
         VideoData video;
         // This test is written nonzero-first, unlike the progress marker above, but the meaning
         // is the same: a nonzero int means a VideoData follows.
         if (parcel.readInt() != 0) {
            video = VideoData.CREATOR.createFromParcel(parcel);
         } else {
            video = null;
         }

         return new BasicLoyaltyInfo(progress, role, text, video);
      }
      case 25:
         // The MessageType travels as its name string, followed by one plain string.
         return new BodyComponent(MessageType.valueOf(parcel.readString()), parcel.readString());
      case 26:
         // Twelve arguments, read left to right: a PopupType that is always present, nine optional
         // objects each behind its own presence int, a string, and a TypeformScreenData that is
         // always present. Dropping or reordering any one marker misaligns every field after it.
         return new ClientPopupResponse(PopupType.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : GenericDialogResponse.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : AppQuestionnaireResponse.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : DisplayOptions.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : EvaluationSurveyInfo.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : DisplayData.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : ZipCode.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : HelperEnrollAcknowledge.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : TraineeEnrollAcknowledge.CREATOR.createFromParcel(parcel), parcel.readInt() != 0 ? GenericDialogResponse.CREATOR.createFromParcel(parcel) : null, parcel.readString(), TypeformScreenData.CREATOR.createFromParcel(parcel));
      case 27:
         // Here the value is rebuilt from its name string alone, unlike kind 26, which reads a
         // PopupType through PopupType.CREATOR.
         return PopupType.valueOf(parcel.readString());
      case 28: {
         String id = parcel.readString();
         String text = parcel.readString();
         boolean flag;
         if (parcel.readInt() != 0) {
            flag = true;
         } else {
            flag = false;
         }

         ReactionCountByType reactions = (ReactionCountByType)parcel.readSerializable();
         // A string list, then two strings and a LeanUser that has no presence marker, so the
         // writer must always have written one.
         ArrayList<String> strings = parcel.createStringArrayList();
         String firstString = parcel.readString();
         String secondString = parcel.readString();
         LeanUser user = LeanUser.CREATOR.createFromParcel(parcel);
         return new Comment(id, text, flag, reactions, strings, firstString, secondString, user);
      }
      // Catches every kind outside 0 to 28, so an unexpected kind decodes as CommentsInfo rather
      // than throwing. The layout is a counted list of Comments, a string and three int-encoded
      // flags.
      default: {
         int count = parcel.readInt();
         ArrayList<Comment> comments = new ArrayList<>(count);

         for(int i = 0; i != count; ++i) {
            comments.add(Comment.CREATOR.createFromParcel(parcel));
         }

         String text = parcel.readString();
         // thirdFlag and secondFlag start false and become true only when their int is nonzero,
         // the same rule firstFlag follows.
         boolean thirdFlag = false;
         boolean firstFlag;
         if (parcel.readInt() == 0) {
            firstFlag = false;
         } else {
            firstFlag = true;
         }

         boolean secondFlag = false;
         if (parcel.readInt() != 0) {
            secondFlag = true;
         }

         if (parcel.readInt() != 0) {
            thirdFlag = true;
         }

         return new CommentsInfo(comments, text, firstFlag, secondFlag, thirdFlag);
      }
      }
   }

   /**
    * Must map kinds exactly as createFromParcel does, so each array's element type matches the
    * objects this instance creates. The default branch again covers every kind outside 0 to 28.
    */
   @Override
   public Object[] newArray(int size) {
      switch(this.kind) {
      case 0:
         return new PersonalChat[size];
      case 1:
         return new ThreadChatDestination[size];
      case 2:
         return new UnrecognizedDeepLink[size];
      case 3:
         return new UserReview[size];
      case 4:
         return new WebPage[size];
      case 5:
         return new ContentPostDisplayData[size];
      case 6:
         return new SocialUserInfo[size];
      case 7:
         return new mb.g_2[size];
      case 8:
         return new md.c_2[size];
      case 9:
         return new md.e_2[size];
      case 10:
         return new HelperDto[size];
      case 11:
         return new n.j_2[size];
      case 12:
         return new n.j0_2[size];
      case 13:
         return new ReviewsInputData[size];
      case 14:
         return new AddGoalCommunityItem[size];
      case 15:
         return new QuadStringRecord[size];
      case 16:
         return new o4.f_2[size];
      case 17:
         return new OnBoardingRoom[size];
      case 18:
         return new Action[size];
      case 19:
         return new AnnouncementAction[size];
      case 20:
         return new AnnouncementData[size];
      case 21:
         return new Answer[size];
      case 22:
         return new AppQuestionnaireAnswerResponse[size];
      case 23:
         return new AppQuestionnaireResponse[size];
      case 24:
         return new BasicLoyaltyInfo[size];
      case 25:
         return new BodyComponent[size];
      case 26:
         return new ClientPopupResponse[size];
      case 27:
         return new PopupType[size];
      case 28:
         return new Comment[size];
      default:
         return new CommentsInfo[size];
      }
   }
}
