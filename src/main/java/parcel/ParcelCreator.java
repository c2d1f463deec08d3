/*
 * Rebuilds parcelled objects for many model types behind one Parcelable.Creator, and the type
 * number fixed at construction chooses the branch. createFromParcel and newArray use the same
 * numbering, so a number must name the same class in both switches. Any number outside 0 to 28
 * yields a PendingAlert. Each branch reads fields in a fixed order that must match the order the
 * type's writer used. Optional parts are preceded by an int flag, where nonzero means present.
 */
package parcel;

import com.google.common.collect.ImmutableList;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.upload.state.UploadStatus;
import app.wellness.survey.WellnessProgressStatus;

import remote.BinderStub;
import remote.RemoteHolder;
import remote.RemoteService;
import remote.RemoteServiceProxy;

import payload.ParcelPayloadA;
import payload.ParcelPayloadB;
import payload.ParcelPayloadC;
import payload.ParcelPayloadD;
import payload.ParcelPayloadE;
import payload.ParcelPayloadF;
import payload.ParcelPayloadK;
import payload.ParcelPayloadL;
import payload.ParcelPayloadM;
import payload.ParcelPayloadN;
import payload.ParcelPayloadO;

import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.ChatMessageResponse;
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem;
import com.bralador.bralador.managers.server.chat.models.LifeChallengeStep;
import com.bralador.bralador.managers.server.chat.models.MediaData;
import com.bralador.bralador.managers.server.chat.models.PendingAlert;
import com.bralador.bralador.managers.server.chat.models.RepresentingUser;
import com.bralador.bralador.managers.server.chat.models.VideoData;
import com.bralador.bralador.managers.server.bralador.collaborations.CollaborationValue;
import com.bralador.bralador.managers.server.bralador.collaborations.CollaboratorsConfig;
import com.bralador.bralador.managers.server.bralador.collaborations.DemoCollaboration;
import com.bralador.bralador.managers.server.bralador.collaborations.Flowers;
import com.bralador.bralador.managers.server.bralador.collaborations.FlowersEmployee;
import com.bralador.bralador.managers.server.bralador.collaborations.Humana;
import com.bralador.bralador.managers.server.bralador.collaborations.Pas;
import com.bralador.bralador.managers.server.bralador.collaborations.Student;
import com.bralador.bralador.managers.server.bralador.collaborations.BraladorFlowers;

import parcels.ParcelLists;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;

final public class ParcelCreator implements Parcelable.Creator {

    /**
     * Branch selector shared by both methods. A Parcelable class passes it when creating its
     * CREATOR, as PerCollaborator does with 6.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(android.os.Parcel parcel) {
        switch (this.type) {
            case 0: {
                // getClass throws NullPointerException when parcel is null, so each branch with
                // this call rejects a null parcel before reading.
                parcel.getClass();
                // Map layout: an entry count, then a key string followed by a CollaborationValue
                // for each entry. LinkedHashMap keeps entries in the order they were written. A
                // count of 0 gives an empty map, and a negative count makes the LinkedHashMap
                // constructor throw IllegalArgumentException.
                int size = parcel.readInt();
                AbstractMap map = new LinkedHashMap<>(size);
                for (int i = 0; i != size; i++) {
                    map.put(parcel.readString(), CollaborationValue.CREATOR.createFromParcel(parcel));
                }
                return new CollaboratorsConfig(map);
            }
            case 1:
                parcel.getClass();
                // Two strings, read in the order the constructor takes them; cases 2 to 5, 7 and 8
                // use the same layout.
                return new DemoCollaboration(parcel.readString(), parcel.readString());
            case 2:
                parcel.getClass();
                return new Flowers(parcel.readString(), parcel.readString());
            case 3:
                parcel.getClass();
                return new FlowersEmployee(
                        parcel.readString(), 
                        parcel.readString());
            case 4:
                parcel.getClass();
                return new Humana(parcel.readString(), parcel.readString());
            case 5:
                parcel.getClass();
                return new Pas(parcel.readString(), parcel.readString());
            case 6: {
                parcel.getClass();
                // Same layout as case 0 but wrapped in PerCollaborator, which matches
                // PerCollaborator.writeToParcel.
                int size = parcel.readInt();
                AbstractMap map = new LinkedHashMap<>(size);
                for (int i = 0; i != size; i++) {
                    map.put(parcel.readString(), CollaborationValue.CREATOR.createFromParcel(parcel));
                }
                return new PerCollaborator(map);
            }
            case 7:
                parcel.getClass();
                return new Student(parcel.readString(), parcel.readString());
            case 8:
                parcel.getClass();
                return new BraladorFlowers(
                        parcel.readString(),
                        parcel.readString());
            case 9:
                // The enum is stored by constant name. An unknown name makes valueOf throw
                // IllegalArgumentException, and a null name makes it throw NullPointerException.
                return WellnessProgressStatus.valueOf(parcel.readString());
            case 10: {
                RemoteHolder holder = new RemoteHolder();
                // A null binder leaves holder.service null.
                IBinder binder = parcel.readStrongBinder();
                int transactionCode = BinderStub.TRANSACTION_CODE;
                RemoteService service = null;
                if (binder != null) {
                    // Use the local implementation when in-process, otherwise wrap the binder
                    IInterface local = binder.queryLocalInterface(RemoteService.DESCRIPTOR);
                    // In-process, the binder returns the service object itself. In every other
                    // case, including a local interface of another type, calls go through a proxy
                    // that keeps the raw binder.
                    if (local != null && local instanceof RemoteService) {
                        service = (RemoteService) local;
                    } else {
                        RemoteServiceProxy proxy = new RemoteServiceProxy();
                        service = proxy;
                        proxy.remote = binder;
                    }
                }
                holder.service = service;
                return holder;
            }
            case 11:
                return new ParcelPayloadA(parcel);
            case 12:
                return new ParcelPayloadB(parcel);
            case 13:
                return new ParcelPayloadC(parcel);
            case 14:
                return new ParcelPayloadD(parcel);
            case 15:
                return new ParcelPayloadE(parcel);
            case 16:
                return new ParcelPayloadF(parcel);
            case 17:
                return new ParcelPayloadK(parcel);
            case 18:
                return new ParcelPayloadL(parcel);
            case 19:
                return new ParcelPayloadM(parcel);
            case 20: {
                String firstText = parcel.readString();
                // The first string and the array are required, and a null for either throws here;
                // the second string may be null. ImmutableList.copyOf also throws if any array
                // element is null.
                firstText.getClass();
                String secondText = parcel.readString();
                String[] values = parcel.createStringArray();
                values.getClass();
                ImmutableList<String> valueList = ImmutableList.copyOf(values);
                return new ParcelPayloadN(firstText, secondText, valueList);
            }
            case 21:
                return new ParcelPayloadO(parcel);
            case 22: {
                // The library's own reader: its constructor is private, and it reads start, end,
                // validator and openAt in the order its writer wrote them.
                return com.google.android.material.datepicker.CalendarConstraints.CREATOR.createFromParcel(parcel);
            }
            case 23: {
                // A single long, passed to DateValidatorPointForward.from.
                long point = parcel.readLong();
                return com.google.android.material.datepicker.DateValidatorPointForward.from(point);
            }
            case 24:
                // Two ints read left to right, so the first int written becomes the first argument
                // to create.
                return com.google.android.material.datepicker.MonthAccess.create(parcel.readInt(), parcel.readInt());
            case 25:
                parcel.getClass();
                // The order is UploadStatus, then a serialized ChatMessage, then a flag int. The
                // PendingAlert is read only when the flag is nonzero; otherwise the response gets
                // null.
                return new ChatMessageResponse(
                        UploadStatus.CREATOR.createFromParcel(parcel),
                        (ChatMessage) parcel.readSerializable(),
                        parcel.readInt() != 0 ? PendingAlert.CREATOR.createFromParcel(parcel) : null);
            case 26: {
                parcel.getClass();
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                String fourthText = parcel.readString();
                ArrayList<LifeChallengeStep> steps = null;
                // Steps are optional: a flag of 0 gives a null list, while a flag of 1 followed by
                // a count of 0 gives an empty list. The loop body is empty because each index
                // comes from the return value of addFromParcel, and the loop ends when that value
                // equals stepCount.
                if (parcel.readInt() != 0) {
                    int stepCount = parcel.readInt();
                    steps = new ArrayList<>(stepCount);
                    for (int i = 0; i != stepCount; i = ParcelLists.addFromParcel(LifeChallengeStep.CREATOR, parcel, steps, i, 1)) {
                    }
                }
                // The fifth string and the final int come after the steps, so they line up only if
                // the step list was read in full.
                String fifthText = parcel.readString();
                int lastValue = parcel.readInt();
                return new LifeChallengeItem(firstText, secondText, thirdText, fourthText, steps, fifthText, lastValue);
            }
            case 27: {
                parcel.getClass();
                int firstValue = parcel.readInt();
                int secondValue = parcel.readInt();
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                // Unlike case 26, the user list has no presence flag. It is always built, and it
                // is empty when the count is 0.
                int userCount = parcel.readInt();
                ArrayList<RepresentingUser> users = new ArrayList<>(userCount);
                for (int i = 0; i != userCount; i = ParcelLists.addFromParcel(RepresentingUser.CREATOR, parcel, users, i, 1)) {
                }
                return new LifeChallengeStep(firstValue, secondValue, firstText, secondText, thirdText, users);
            }
            case 28:
                parcel.getClass();
                // Two flags guard the optional parts: a nonzero first int precedes VideoData, and
                // a nonzero int after the string precedes a boolean stored as an int. For example,
                // the ints 1 then 0 after the string give Boolean.FALSE, while a single 0 gives
                // null.
                return new MediaData(
                        parcel.readInt() != 0 ? VideoData.CREATOR.createFromParcel(parcel) : null,
                        parcel.readString(),
                        parcel.readInt() != 0
                                ? Boolean.valueOf(parcel.readInt() != 0)
                                : null);
            default:
                parcel.getClass();
                // Fallback for every other type number: three strings, in constructor order.
                return new PendingAlert(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString());
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Must mirror createFromParcel case for case, so each type number yields an array of the
        // class its branch returns.
        switch (this.type) {
            case 0:
                return new CollaboratorsConfig[size];
            case 1:
                return new DemoCollaboration[size];
            case 2:
                return new Flowers[size];
            case 3:
                return new FlowersEmployee[size];
            case 4:
                return new Humana[size];
            case 5:
                return new Pas[size];
            case 6:
                return new PerCollaborator[size];
            case 7:
                return new Student[size];
            case 8:
                return new BraladorFlowers[size];
            case 9:
                return new WellnessProgressStatus[size];
            case 10:
                return new RemoteHolder[size];
            case 11:
                return new ParcelPayloadA[size];
            case 12:
                return new ParcelPayloadB[size];
            case 13:
                return new ParcelPayloadC[size];
            case 14:
                return new ParcelPayloadD[size];
            case 15:
                return new ParcelPayloadE[size];
            case 16:
                return new ParcelPayloadF[size];
            case 17:
                return new ParcelPayloadK[size];
            case 18:
                return new ParcelPayloadL[size];
            case 19:
                return new ParcelPayloadM[size];
            case 20:
                return new ParcelPayloadN[size];
            case 21:
                return new ParcelPayloadO[size];
            case 22:
                return new com.google.android.material.datepicker.CalendarConstraints[size];
            case 23:
                return new com.google.android.material.datepicker.DateValidatorPointForward[size];
            case 24:
                // This type's array comes from MonthAccess rather than from a direct array
                // creation.
                return com.google.android.material.datepicker.MonthAccess.newArray(size);
            case 25:
                return new ChatMessageResponse[size];
            case 26:
                return new LifeChallengeItem[size];
            case 27:
                return new LifeChallengeStep[size];
            case 28:
                return new MediaData[size];
            default:
                return new PendingAlert[size];
        }
    }
}
