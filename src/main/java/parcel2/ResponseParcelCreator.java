/*
 * Implements a single Parcelable.Creator for thirty response types, chosen by the kind fixed at
 * construction: 0 to 28 pick specific classes and every other value picks LeanUser. newArray
 * allocates a typed array for that kind, and createFromParcel reads fields in a fixed order and
 * passes them to the type's constructor. Because a parcel holds no field names, each read sequence
 * has to mirror the order in which the matching writer wrote the fields. Nullable nested objects
 * and boxed values are preceded by an int presence flag, lists by an int count, and nested types
 * are read through their own CREATOR.
 */
package parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.users.models.UserBadge;
import com.bralador.bralador.network.response.Action;
import com.bralador.bralador.network.response.AnnouncementData;
import com.bralador.bralador.network.response.CommentsInfo;
import com.bralador.bralador.network.response.CommunityWatchlist;
import com.bralador.bralador.network.response.ContentFeedResponse;
import com.bralador.bralador.network.response.ContentItem;
import com.bralador.bralador.network.response.ContentPostFullResponse;
import com.bralador.bralador.network.response.ContentPostLeanItem;
import com.bralador.bralador.network.response.ContentPostsResponse;
import com.bralador.bralador.network.response.ConversationDelete;
import com.bralador.bralador.network.response.DisplayData;
import com.bralador.bralador.network.response.EvaluationSurvey;
import com.bralador.bralador.network.response.EvaluationSurveyInfo;
import com.bralador.bralador.network.response.EvaluationSurveyResponse;
import com.bralador.bralador.network.response.ExpiredAccessDialog;
import com.bralador.bralador.network.response.FeatureDescription;
import com.bralador.bralador.network.response.FeedCategory;
import com.bralador.bralador.network.response.FeedCategoryItem;
import com.bralador.bralador.network.response.FinalAnimation;
import com.bralador.bralador.network.response.GenericDialogResponse;
import com.bralador.bralador.network.response.HelperEnrollAcknowledge;
import com.bralador.bralador.network.response.HelperFeed;
import com.bralador.bralador.network.response.HelpersFeedResponse;
import com.bralador.bralador.network.response.HomeComponents;
import com.bralador.bralador.network.response.HomeComponentsTypes;
import com.bralador.bralador.network.response.HomeData;
import com.bralador.bralador.network.response.HumanaSurveyAnswerRequest;
import com.bralador.bralador.network.response.HumanaSurveyInfo;
import com.bralador.bralador.network.response.ImageData;
import com.bralador.bralador.network.response.InAppNotificationData;
import com.bralador.bralador.network.response.Item;
import com.bralador.bralador.network.response.LastItemInfo;
import com.bralador.bralador.network.response.LeanUser;
import com.bralador.bralador.network.response.Media;
import com.bralador.bralador.network.response.Post;
import com.bralador.bralador.network.response.LandeNia;
import com.bralador.bralador.network.response.Prompt;
import com.bralador.bralador.network.response.Survey;
import com.bralador.bralador.network.response.WebSurvey;

import java.util.ArrayList;
import java.util.List;

public final class ResponseParcelCreator
	 implements Parcelable.Creator {

	/**
	 * Selects the type for both methods. SourceType builds its CREATOR with 11; any value outside
	 * 0 to 28, negatives included, falls to the LeanUser branch.
	 */
	public final int kind;


	public ResponseParcelCreator( int kind) {
		this.kind = kind;
	}

	/**
	 * Allocates an array of the kind's concrete class rather than a plain Object[], so the result
	 * can be cast to that element type; a negative size throws NegativeArraySizeException.
	 */
	@Override
	public final Object[] newArray( int size ) {
		switch (this.kind) {
			case 0:
				CommunityWatchlist[] communityWatchlist = new CommunityWatchlist[ size ];

				return (Object[]) communityWatchlist;

			case 1:
				ContentFeedResponse[] contentFeedResponse = new ContentFeedResponse[ size ];

				return (Object[]) contentFeedResponse;

			case 2:
				ContentItem[] contentItem = new ContentItem[ size ];

				return (Object[]) contentItem;

			case 3:
				ContentPostFullResponse[] contentPostFullResponse = new ContentPostFullResponse[ size ];

				return (Object[]) contentPostFullResponse;

			case 4:
				ContentPostLeanItem[] contentPostLeanItem = new ContentPostLeanItem[ size ];

				return (Object[]) contentPostLeanItem;

			case 5:
				ContentPostsResponse[] contentPostsResponse = new ContentPostsResponse[ size ];

				return (Object[]) contentPostsResponse;

			case 6:
				ConversationDelete[] conversationDelete = new ConversationDelete[ size ];

				return (Object[]) conversationDelete;

			case 7:
				DisplayData[] displayData = new DisplayData[ size ];

				return (Object[]) displayData;

			case 8:
				EvaluationSurvey[] evaluationSurvey = new EvaluationSurvey[ size ];

				return (Object[]) evaluationSurvey;

			case 9:
				EvaluationSurveyInfo[] evaluationSurveyInfo = new EvaluationSurveyInfo[ size ];

				return (Object[]) evaluationSurveyInfo;

			case 10:
				EvaluationSurveyResponse[] evaluationSurveyResponse = new EvaluationSurveyResponse[ size ];

				return (Object[]) evaluationSurveyResponse;

			case 11:
				SourceType[] sourceType = new SourceType[ size ];

				return (Object[]) sourceType;

			case 12:
				ExpiredAccessDialog[] expiredAccessDialog = new ExpiredAccessDialog[ size ];

				return (Object[]) expiredAccessDialog;

			case 13:
				FeatureDescription[] featureDescription = new FeatureDescription[ size ];

				return (Object[]) featureDescription;

			case 14:
				FeedCategory[] feedCategory = new FeedCategory[ size ];

				return (Object[]) feedCategory;

			case 15:
				FeedCategoryItem[] feedCategoryItem = new FeedCategoryItem[ size ];

				return (Object[]) feedCategoryItem;

			case 16:
				FinalAnimation[] finalAnimation = new FinalAnimation[ size ];

				return (Object[]) finalAnimation;

			case 17:
				GenericDialogResponse[] genericDialogResponse = new GenericDialogResponse[ size ];

				return (Object[]) genericDialogResponse;

			case 18:
				HelperEnrollAcknowledge[] helperEnrollAcknowledge = new HelperEnrollAcknowledge[ size ];

				return (Object[]) helperEnrollAcknowledge;

			case 19:
				HelperFeed[] helperFeed = new HelperFeed[ size ];

				return (Object[]) helperFeed;

			case 20:
				HelpersFeedResponse[] helpersFeedResponse = new HelpersFeedResponse[ size ];

				return (Object[]) helpersFeedResponse;

			case 21:
				HomeComponents[] homeComponents = new HomeComponents[ size ];

				return (Object[]) homeComponents;

			case 22:
				HomeData[] homeData = new HomeData[ size ];

				return (Object[]) homeData;

			case 23:
				HumanaSurveyAnswerRequest[] humanaSurveyAnswerRequest = new HumanaSurveyAnswerRequest[ size ];

				return (Object[]) humanaSurveyAnswerRequest;

			case 24:
				HumanaSurveyInfo[] humanaSurveyInfo = new HumanaSurveyInfo[ size ];

				return (Object[]) humanaSurveyInfo;

			case 25:
				ImageData[] imageData = new ImageData[ size ];

				return (Object[]) imageData;

			case 26:
				InAppNotificationData[] inAppNotificationData = new InAppNotificationData[ size ];

				return (Object[]) inAppNotificationData;

			case 27:
				Item[] item = new Item[ size ];

				return (Object[]) item;

			case 28:
				LastItemInfo[] lastItemInfo = new LastItemInfo[ size ];

				return (Object[]) lastItemInfo;

			// Every kind that matches no case lands here, so an unexpected kind yields LeanUser
			// arrays instead of failing.
			default:
				LeanUser[] leanUser = new LeanUser[ size ];

				return (Object[]) leanUser;
		}
	}

	/**
	 * Reads from the parcel's current position and leaves it just past this object, which lets the
	 * nested creators called below consume their own fields in sequence.
	 */
	@Override
	public final Object createFromParcel( Parcel parcel ) {
		switch (this.kind) {
			case 0:
				CommunityWatchlist communityWatchlist;

				// A null parcel throws NullPointerException here, before any read; each case opens
				// with the same check.
				parcel.getClass();
				// The arguments are evaluated left to right, so the string list is read before the
				// Prompt.
				communityWatchlist = new CommunityWatchlist( parcel.createStringArrayList(), Prompt.CREATOR.createFromParcel( parcel ) );

				return (Object) communityWatchlist;

			case 1:
				ContentFeedResponse contentFeedResponse;

				parcel.getClass();

				String readString = parcel.readString();
				String message = parcel.readString();

				// A count n is followed by n ContentItem records; for example, a count of 2 means
				// two nested reads. A negative count makes the ArrayList constructor throw
				// IllegalArgumentException.
				int featuredContentItems = parcel.readInt();
				ArrayList<ContentItem> arrayList = new ArrayList( featuredContentItems );
				int n = 0;

				while (n != featuredContentItems) {
					arrayList.add( ContentItem.CREATOR.createFromParcel( parcel ) );
					n += 1;
				}

				contentFeedResponse = new ContentFeedResponse( readString, message, arrayList );

				return (Object) contentFeedResponse;

			case 2:
				ContentItem contentItem;

				parcel.getClass();

				Action action = Action.CREATOR.createFromParcel( parcel );
				String readString2 = parcel.readString();
				String title2 = parcel.readString();

				String text = parcel.readString();

				Media media = null;

				// A non-zero flag means a Media record follows; zero means it was null and nothing
				// more is read for it.
				if (parcel.readInt() != 0) {
					media = Media.CREATOR.createFromParcel( parcel );
				}

				String author = parcel.readString();
				String textLongForm = parcel.readString();

				// The boolean travels as an int, and any non-zero value reads as true.
				boolean deleted = parcel.readInt() != 0;
				contentItem = new ContentItem( action, readString2, title2, text, media, author, textLongForm, deleted );

				return (Object) contentItem;

			case 3:
				CommentsInfo commentsInfo = null;

				parcel.getClass();

				// CommentsInfo is optional and flag-guarded, but the Post after it is always
				// present and read unconditionally.
				if (parcel.readInt() != 0) {
					commentsInfo = CommentsInfo.CREATOR.createFromParcel( parcel );
				}

				ContentPostFullResponse contentPostFullResponse = new ContentPostFullResponse( commentsInfo, Post.CREATOR.createFromParcel( parcel ) );

				return (Object) contentPostFullResponse;

			case 4:
				parcel.getClass();

				// Four strings, read in constructor argument order.
				ContentPostLeanItem contentPostLeanItem = new ContentPostLeanItem( parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString() );

				return (Object) contentPostLeanItem;

			case 5:
				ContentPostsResponse contentPostsResponse;

				parcel.getClass();

				// Same count-then-records layout as case 1, with no leading strings.
				int featuredContentItems2 = parcel.readInt();
				ArrayList<ContentPostLeanItem> arrayList2 = new ArrayList<>(featuredContentItems2);
				int n2 = 0;

				while (n2 != featuredContentItems2) {
					arrayList2.add( ContentPostLeanItem.CREATOR.createFromParcel( parcel ) );
					n2 += 1;
				}

				contentPostsResponse = new ContentPostsResponse( arrayList2 );

				return (Object) contentPostsResponse;

			case 6:
				parcel.getClass();

				// The string list comes first, then two strings.
				ConversationDelete conversationDelete = new ConversationDelete( parcel.createStringArrayList(), parcel.readString(), parcel.readString() );

				return (Object) conversationDelete;

			case 7:
				LandeNia landeNia = null;
				DisplayData displayData;

				parcel.getClass();

				// LandeNia is optional behind a flag; the Survey after it is required.
				if (parcel.readInt() != 0) {
					landeNia = LandeNia.CREATOR.createFromParcel( parcel );
				}

				Survey survey = Survey.CREATOR.createFromParcel( parcel );
				displayData = new DisplayData( landeNia, survey );

				return (Object) displayData;

			case 8:
				parcel.getClass();

				// Read through SourceType's CREATOR, which is this class with kind 11, so a name
				// string is consumed here.
				SourceType sourceType = SourceType.CREATOR.createFromParcel( parcel );

				Survey survey2 = null;

				WebSurvey webSurvey;

				// Survey and WebSurvey each have their own flag, so either, both or neither can be
				// present.
				if (parcel.readInt() != 0) {
					survey2 = Survey.CREATOR.createFromParcel( parcel );
				}

				if (parcel.readInt() != 0) {
					webSurvey = WebSurvey.CREATOR.createFromParcel( parcel );
				}
				else {
					webSurvey = null;
				}

				EvaluationSurvey evaluationSurvey = new EvaluationSurvey( sourceType, survey2, webSurvey );

				return (Object) evaluationSurvey;

			case 9:
				parcel.getClass();
				// The arguments are evaluated left to right, so the flag and optional LandeNia
				// are read before the EvaluationSurvey.
				EvaluationSurveyInfo evaluationSurveyInfo = new EvaluationSurveyInfo
					( parcel.readInt() != 0 ? LandeNia.CREATOR.createFromParcel( parcel ) : null, EvaluationSurvey.CREATOR.createFromParcel( parcel ) );

				return (Object) evaluationSurveyInfo;

			case 10:
				parcel.getClass();
				// Two flag-guarded optionals. Left-to-right evaluation reads the HumanaSurveyInfo
				// flag and body before the EvaluationSurveyInfo flag; for example, the ints 0 then
				// 1 give a null first argument and a read second one.
				EvaluationSurveyResponse evaluationSurveyResponse = new EvaluationSurveyResponse
					( parcel.readInt() != 0 ? HumanaSurveyInfo.CREATOR.createFromParcel( parcel ) : null, parcel.readInt() != 0 ? EvaluationSurveyInfo.CREATOR.createFromParcel( parcel ) : null );

				return (Object) evaluationSurveyResponse;

			case 11:
				SourceType sourceType2;

				parcel.getClass();
				// valueOf throws IllegalArgumentException for a name that matches no constant, and
				// NullPointerException if the string read is null.
				sourceType2 = SourceType.valueOf( parcel.readString() );

				return (Object) sourceType2;

			case 12:
				parcel.getClass();
				// Five strings in constructor order.
				ExpiredAccessDialog expiredAccessDialog = new ExpiredAccessDialog( parcel.readString(), parcel.readString(), parcel.readString(),
					parcel.readString(), parcel.readString() );

				return (Object) expiredAccessDialog;

			case 13:
				FeatureDescription featureDescription;

				parcel.getClass();
				// Two strings in constructor order.
				featureDescription = new FeatureDescription( parcel.readString(), parcel.readString() );

				return (Object) featureDescription;

			case 14:
				FeedCategory feedCategory;

				parcel.getClass();

				// Two strings, then a count and that many FeedCategoryItem records.
				String feedCategoryId = parcel.readString();
				String name = parcel.readString();

				int featuredContentItems3 = parcel.readInt();
				ArrayList<FeedCategoryItem> arrayList3 = new ArrayList<>( featuredContentItems3 );
				int n3 = 0;

				while (n3 != featuredContentItems3) {
					arrayList3.add( FeedCategoryItem.CREATOR.createFromParcel( parcel ) );
					n3 += 1;
				}

				feedCategory = new FeedCategory( feedCategoryId, name, arrayList3 );

				return (Object) feedCategory;

			case 15:
				FeedCategoryItem feedCategoryItem;

				parcel.getClass();
				// Five strings then an int, in constructor order.
				feedCategoryItem = new FeedCategoryItem( parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() );

				return (Object) feedCategoryItem;

			case 16:
				FinalAnimation finalAnimation;

				parcel.getClass();
				// A string list, then five strings.
				finalAnimation = new FinalAnimation( parcel.createStringArrayList(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString() );

				return (Object) finalAnimation;

			case 17:
				ImageData imageData = null;

				parcel.getClass();
				String title = parcel.readString();
				String message2 = parcel.readString();
				String positiveButton = parcel.readString();

				// ImageData is optional behind a flag, while the Action after it is always read.
				if (parcel.readInt() != 0) {
					imageData = ImageData.CREATOR.createFromParcel( parcel );
				}

				Action dialogAction = Action.CREATOR.createFromParcel( parcel );
				Boolean negativeButton = null;

				// The nullable Boolean takes up to two ints, a presence flag and then the value,
				// so null, false and true all round-trip. For example, 1 then 0 gives false, and a
				// single 0 gives null without reading a second int.
				if (parcel.readInt() != 0) {
					negativeButton = (parcel.readInt() != 0);
				}

				String negativeText = parcel.readString();
				GenericDialogResponse genericDialogResponse = new GenericDialogResponse( title, message2, positiveButton, imageData, dialogAction, negativeButton, negativeText );

				return (Object) genericDialogResponse;

			case 18:
				parcel.getClass();
				// Two strings, then a required Action.
				HelperEnrollAcknowledge helperEnrollAcknowledge = new HelperEnrollAcknowledge( parcel.readString(), parcel.readString(), Action.CREATOR.createFromParcel( parcel ) );

				return (Object) helperEnrollAcknowledge;

			case 19:
				HelperFeed helperFeed;

				parcel.getClass();
				FeatureDescription helperEnrollPrompt = null;

				// The prompt and the last-item info each have their own presence flag.
				if (parcel.readInt() != 0) {
					helperEnrollPrompt = FeatureDescription.CREATOR.createFromParcel( parcel );
				}

				LastItemInfo lastItemInfo = null;

				if (parcel.readInt() != 0) {
					lastItemInfo = LastItemInfo.CREATOR.createFromParcel( parcel );
				}

				ArrayList<Item> arrayList4 = null;

				// The list itself is nullable: a zero flag leaves arrayList4 null and reads no
				// count; otherwise a count follows, then that many Item records.
				if (parcel.readInt() != 0) {
					int featuredContentItems4 = parcel.readInt();
					arrayList4 = new ArrayList<>(featuredContentItems4);
					int n4 = 0;

					while (n4 != featuredContentItems4) {
						arrayList4.add( Item.CREATOR.createFromParcel( parcel ) );
						n4 += 1;
					}
				}

				// Stored separately from the list, so nothing here ties it to the list's size.
				int itemCount = parcel.readInt();
				helperFeed = new HelperFeed( helperEnrollPrompt, lastItemInfo, arrayList4, itemCount );

				return (Object) helperFeed;

			case 20:
				HelpersFeedResponse helpersFeedResponse;

				parcel.getClass();
				// The whole payload is one nested HelperFeed, read through its CREATOR.
				helpersFeedResponse = new HelpersFeedResponse( HelperFeed.CREATOR.createFromParcel( parcel ) );

				return (Object) helpersFeedResponse;

			case 21:
				HomeComponents homeComponents;

				parcel.getClass();
				String bridaLixUrl = parcel.readString();

				// Each element carries its own presence flag, so the list can hold null entries,
				// and a present entry is stored by enum name. For example, a count of 2 with flags
				// 0 and then 1 plus a name gives a null followed by that constant.
				int componentCount = parcel.readInt();
				ArrayList<HomeComponentsTypes> arrayList6 = new ArrayList<>(componentCount);
				int n5 = 0;

				while (n5 != componentCount) {
					HomeComponentsTypes homeComponentsTypes = null;

					if (parcel.readInt() != 0) {
						homeComponentsTypes = HomeComponentsTypes.valueOf( parcel.readString() );
					}

					arrayList6.add( homeComponentsTypes );
					n5 += 1;
				}

				AnnouncementData communityEntryEventsWords = null;

				// The announcement is optional behind a flag, and the trailing greeting string is
				// always read.
				if (parcel.readInt() != 0) {
					communityEntryEventsWords = AnnouncementData.CREATOR.createFromParcel( parcel );
				}

				String helperEnrollGreeting = parcel.readString();
				homeComponents = new HomeComponents( bridaLixUrl, arrayList6, communityEntryEventsWords, helperEnrollGreeting );

				return (Object) homeComponents;

			case 22:
				HomeData homeData;

				parcel.getClass();
				// The whole payload is one nested HomeComponents, read through its CREATOR.
				homeData = new HomeData( HomeComponents.CREATOR.createFromParcel( parcel ) );

				return (Object) homeData;

			case 23:
				HumanaSurveyAnswerRequest humanaSurveyAnswerRequest;

				parcel.getClass();
				String landeNiaId = parcel.readString();

				// The nullable Integer uses a presence flag; the value int is read only when the
				// flag is non-zero.
				Integer landeNiaAnswer = null;

				if (parcel.readInt() != 0) {
					landeNiaAnswer = parcel.readInt();
				}

				List landeNiaMultiAnswers = parcel.createStringArrayList();
				String surveyId = parcel.readString();
				humanaSurveyAnswerRequest = new HumanaSurveyAnswerRequest( landeNiaId, landeNiaAnswer, landeNiaMultiAnswers, surveyId );

				return (Object) humanaSurveyAnswerRequest;

			case 24:
				LandeNia landeNia2 = null;
				HumanaSurveyInfo humanaSurveyInfo;

				parcel.getClass();

				if (parcel.readInt() != 0) {
					landeNia2 = LandeNia.CREATOR.createFromParcel( parcel );
				}

				// Same layout as case 7: an optional LandeNia, then a required Survey.
				Survey survey4 = Survey.CREATOR.createFromParcel( parcel );
				humanaSurveyInfo = new HumanaSurveyInfo( landeNia2, survey4 );

				return (Object) humanaSurveyInfo;

			case 25:
				ImageData imageData2;

				parcel.getClass();
				// One string, then two ints.
				imageData2 = new ImageData( parcel.readString(), parcel.readInt(), parcel.readInt() );

				return (Object) imageData2;

			case 26:
				InAppNotificationData inAppNotificationData;

				parcel.getClass();
				// Five strings, read in the same order as the constructor's parameters.
				String inAppNotificationDataTitle = parcel.readString();
				String message3 = parcel.readString();
				String imageUrl = parcel.readString();
				String colorHex = parcel.readString();
				String positiveColorHex = parcel.readString();

				inAppNotificationData = new InAppNotificationData( inAppNotificationDataTitle, message3, imageUrl, colorHex, positiveColorHex );

				return (Object) inAppNotificationData;

			case 27:
				Item item;

				parcel.getClass();
				// Mixes field kinds: a string, an int, a Serializable cast to ChatMessage, an int
				// read as a boolean, then three strings. The cast throws ClassCastException if the
				// deserialized object is some other type.
				item = new Item( parcel.readString(), parcel.readInt(), (ChatMessage) parcel.readSerializable(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString() );

				return (Object) item;

			case 28:
				LastItemInfo lastItemInfo2;

				parcel.getClass();
				String lastSync = parcel.readString();
				String lastItemDescription = parcel.readString();
				// One creator reads both the required primary Action and the optional detail
				// Action behind its flag.
				Parcelable.Creator<Action> creator = Action.CREATOR;
				Action primaryAction = creator.createFromParcel( parcel );
				Action actionDetail = null;

				if (parcel.readInt() != 0) {
					actionDetail = creator.createFromParcel( parcel );
				}

				lastItemInfo2 = new LastItemInfo( lastSync, lastItemDescription, primaryAction, actionDetail );

				return (Object) lastItemInfo2;

			default:
				LeanUser leanUser;
				UserBadge userBadge = null;

				parcel.getClass();
				// Five strings in fixed order, then the optional badge.
				String id = parcel.readString();
				String nameLeanUser = parcel.readString();
				String leanUserImageUrl = parcel.readString();
				String imageThumbnailUrl = parcel.readString();
				String tags = parcel.readString();

				// The badge is flag-guarded and stored by enum name, so an unknown name throws
				// IllegalArgumentException.
				if (parcel.readInt() != 0) {
					userBadge = UserBadge.valueOf( parcel.readString() );
				}

				// Three strings follow the badge, whether or not a badge was present.
				String role = parcel.readString();
				String subRole = parcel.readString();
				String level = parcel.readString();
				leanUser = new LeanUser( id, nameLeanUser, leanUserImageUrl, imageThumbnailUrl, tags, userBadge, role, subRole, level );

				return (Object) leanUser;
		}
	}
}
