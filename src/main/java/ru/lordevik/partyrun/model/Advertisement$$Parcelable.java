/*
 * Writes an Advertisement into an Android Parcel and rebuilds it, reading and setting the private
 * type field by reflection through InjectionUtil. Each object is written as an identity number,
 * followed by its fields only the first time it is met. An object seen twice in one write is
 * therefore stored once and read back as the same instance. The instance methods wrap one object
 * for Parcelable, and CREATOR starts a fresh identity collection for each top-level read.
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
public class Advertisement$$Parcelable implements Parcelable, ParcelWrapper<ru.lordevik.partyrun.model.Advertisement> {

    private ru.lordevik.partyrun.model.Advertisement advertisement;

    public Advertisement$$Parcelable(ru.lordevik.partyrun.model.Advertisement parcel) {
        advertisement = parcel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(advertisement, parcel, flags, new IdentityCollection());
    }

    public static void write(ru.lordevik.partyrun.model.Advertisement advertisement, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for an object not yet written in this pass; otherwise only its earlier
        // number is written and no fields follow.
        int identity = identityCollection.getKey(advertisement);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the object and returns its new number, written first so read can tell
            // a first occurrence from a back reference.
            parcel.writeInt(identityCollection.put(advertisement));
            parcel.writeString(InjectionUtil.getField(String.class, ru.lordevik.partyrun.model.Advertisement.class, advertisement, "type"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ru.lordevik.partyrun.model.Advertisement getParcel() {
        return advertisement;
    }

    public static final Parcelable.Creator<Advertisement$$Parcelable> CREATOR = new Parcelable.Creator<Advertisement$$Parcelable>() {
        @Override
        public Advertisement$$Parcelable[] newArray(int size) {
            return new Advertisement$$Parcelable[size];
        }

        @Override
        public Advertisement$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection for each parcel means back references resolve only within
            // one top-level object.
            return new Advertisement$$Parcelable(read(parcel, new IdentityCollection()));
        }
    };

    public static ru.lordevik.partyrun.model.Advertisement read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known number is either a finished object, which is returned as is, or a reservation
        // still being built. The latter means the object was reached again while it was being
        // constructed, and reading stops with an exception.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ru.lordevik.partyrun.model.Advertisement) identityCollection.get(identity);
            }
        } else {
            // A slot is reserved and the empty object stored in it before the field is read;
            // afterwards it is stored under the parcel's number too. For example, an advertisement
            // written as number 2 and met again is written as just 2, and read then finds 2 and
            // returns the first instance.
            int reservation = identityCollection.reserve();
            ru.lordevik.partyrun.model.Advertisement advertisement = new ru.lordevik.partyrun.model.Advertisement();
            identityCollection.put(reservation, advertisement);
            InjectionUtil.setField(ru.lordevik.partyrun.model.Advertisement.class, advertisement, "type", parcel.readString());
            identityCollection.put(identity, advertisement);
            return advertisement;
        }
    }

}
