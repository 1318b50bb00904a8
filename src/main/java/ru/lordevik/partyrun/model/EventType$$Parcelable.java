/*
 * Writes an EventType into an Android Parcel and rebuilds it, with the private name field read and
 * set by reflection through InjectionUtil. Every object starts with an identity number, and its
 * name follows only on its first appearance in one write. A repeated reference therefore comes
 * back as the same instance. CREATOR reads a single top-level object with a new identity
 * collection.
 */
package ru.lordevik.partyrun.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel values are read back by position, so the field order in write and read must stay
 * identical. Event$$Parcelable calls the static write and read with its own identity collection.
 */
public class EventType$$Parcelable implements Parcelable, ParcelWrapper<ru.lordevik.partyrun.model.EventType> {

    private ru.lordevik.partyrun.model.EventType eventType;

    public EventType$$Parcelable(ru.lordevik.partyrun.model.EventType parcel) {
        eventType = parcel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(eventType, parcel, flags, new IdentityCollection());
    }

    public static void write(ru.lordevik.partyrun.model.EventType eventType, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 means this pass has not written the object yet; a known object costs only its number.
        int identity = identityCollection.getKey(eventType);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The number comes before the name so read can tell a new object from a back reference
            // by the first int alone.
            parcel.writeInt(identityCollection.put(eventType));
            parcel.writeString(InjectionUtil.getField(String.class, ru.lordevik.partyrun.model.EventType.class, eventType, "name"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ru.lordevik.partyrun.model.EventType getParcel() {
        return eventType;
    }

    public static final Parcelable.Creator<EventType$$Parcelable> CREATOR = new Parcelable.Creator<EventType$$Parcelable>() {
        @Override
        public EventType$$Parcelable[] newArray(int size) {
            return new EventType$$Parcelable[size];
        }

        @Override
        public EventType$$Parcelable createFromParcel(Parcel parcel) {
            // Starting a fresh collection here confines identity numbers to one top-level parcel.
            return new EventType$$Parcelable(read(parcel, new IdentityCollection()));
        }
    };

    public static ru.lordevik.partyrun.model.EventType read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved number belongs to an object whose construction has not finished, so
            // meeting it again means a loop, and reading cannot continue.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ru.lordevik.partyrun.model.EventType) identityCollection.get(identity);
            }
        } else {
            // The empty object sits in a reserved slot while its name is read, then it is stored
            // under the parcel's number. For example, two events sharing one type written as
            // number 3 carry the name once; the second read sees 3 and returns the same EventType.
            int reservation = identityCollection.reserve();
            ru.lordevik.partyrun.model.EventType eventType = new ru.lordevik.partyrun.model.EventType();
            identityCollection.put(reservation, eventType);
            InjectionUtil.setField(ru.lordevik.partyrun.model.EventType.class, eventType, "name", parcel.readString());
            identityCollection.put(identity, eventType);
            return eventType;
        }
    }

}
