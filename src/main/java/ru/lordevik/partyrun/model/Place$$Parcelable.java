/*
 * Writes a Place into an Android Parcel and rebuilds it, reading and setting its four private
 * string fields by reflection through InjectionUtil. Each object is written as an identity number,
 * with its fields following only the first time. A Place shared within one write is therefore read
 * back as one instance. The static write and read do the work, the instance methods wrap a single
 * place for Parcelable, and CREATOR gives each top-level read its own identity collection.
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
public class Place$$Parcelable implements Parcelable, ParcelWrapper<ru.lordevik.partyrun.model.Place> {

    private ru.lordevik.partyrun.model.Place place;

    public Place$$Parcelable(ru.lordevik.partyrun.model.Place parcel) {
        place = parcel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(place, parcel, flags, new IdentityCollection());
    }

    public static void write(ru.lordevik.partyrun.model.Place place, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey returns -1 if this pass has not yet written the place; otherwise its number alone
        // is written.
        int identity = identityCollection.getKey(place);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The four strings follow in the order address, description, imgUrl, name, and read
            // consumes them in the same order. Swapping two lines here would silently put one
            // field's text into another.
            parcel.writeInt(identityCollection.put(place));
            parcel.writeString(InjectionUtil.getField(String.class, ru.lordevik.partyrun.model.Place.class, place, "address"));
            parcel.writeString(InjectionUtil.getField(String.class, ru.lordevik.partyrun.model.Place.class, place, "description"));
            parcel.writeString(InjectionUtil.getField(String.class, ru.lordevik.partyrun.model.Place.class, place, "imgUrl"));
            parcel.writeString(InjectionUtil.getField(String.class, ru.lordevik.partyrun.model.Place.class, place, "name"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ru.lordevik.partyrun.model.Place getParcel() {
        return place;
    }

    public static final Parcelable.Creator<Place$$Parcelable> CREATOR = new Parcelable.Creator<Place$$Parcelable>() {
        @Override
        public Place$$Parcelable[] newArray(int size) {
            return new Place$$Parcelable[size];
        }

        @Override
        public Place$$Parcelable createFromParcel(Parcel parcel) {
            // One identity collection per parcel, so numbers from another parcel never match.
            return new Place$$Parcelable(read(parcel, new IdentityCollection()));
        }
    };

    public static ru.lordevik.partyrun.model.Place read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved number still being built means a reference loop during construction, so
            // reading throws instead of returning a half-built place.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ru.lordevik.partyrun.model.Place) identityCollection.get(identity);
            }
        } else {
            // The object is stored in a reserved slot before its fields are read and under the
            // parcel's number afterwards. For example, a first place written as number 1 carries
            // four strings; a later reference writes only 1, and read returns the first instance.
            int reservation = identityCollection.reserve();
            ru.lordevik.partyrun.model.Place place = new ru.lordevik.partyrun.model.Place();
            identityCollection.put(reservation, place);
            InjectionUtil.setField(ru.lordevik.partyrun.model.Place.class, place, "address", parcel.readString());
            InjectionUtil.setField(ru.lordevik.partyrun.model.Place.class, place, "description", parcel.readString());
            InjectionUtil.setField(ru.lordevik.partyrun.model.Place.class, place, "imgUrl", parcel.readString());
            InjectionUtil.setField(ru.lordevik.partyrun.model.Place.class, place, "name", parcel.readString());
            identityCollection.put(identity, place);
            return place;
        }
    }

}
