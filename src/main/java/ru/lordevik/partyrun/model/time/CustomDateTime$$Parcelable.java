/*
 * Writes a CustomDateTime into an Android Parcel and rebuilds it, reading and setting its private
 * fields by name through InjectionUtil. Each record starts with an int identity from an
 * IdentityCollection shared over one write or read pass, so an instance already seen in that pass
 * is stored as just its id and read back as the same object. The read order of the two strings and
 * eight ints must match the write order exactly. Android reaches the static read through CREATOR,
 * and writeToParcel starts a write with a fresh collection.
 */
package ru.lordevik.partyrun.model.time;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CustomDateTime$$Parcelable implements Parcelable, ParcelWrapper<ru.lordevik.partyrun.model.time.CustomDateTime> {

    /**
     * The wrapped instance; getParcel returns it as given.
     */
    private ru.lordevik.partyrun.model.time.CustomDateTime customDateTime;

    public CustomDateTime$$Parcelable(ru.lordevik.partyrun.model.time.CustomDateTime parcel) {
        customDateTime = parcel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection per top-level write means identities are shared only within this one
        // call tree.
        write(customDateTime, parcel, flags, new IdentityCollection());
    }

    public static void write(ru.lordevik.partyrun.model.time.CustomDateTime customDateTime, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey yields -1 for an instance not yet recorded in this pass.
        int identity = identityCollection.getKey(customDateTime);
        if (identity != -1) {
            // Repeat instance: only its id is written, for example the second write of the same
            // object in one pass emits a single int and no fields.
            parcel.writeInt(identity);
        } else {
            // First sighting: the key that put assigns is written before the fields, so read can
            // register the object under that same id.
            parcel.writeInt(identityCollection.put(customDateTime));
            // Field order here is the wire format: dayOfWeek, month, hour, year, dayOfMonth,
            // dayOfYear, monthValue, nano, minute, second; read must consume them in this order.
            parcel.writeString(InjectionUtil.getField(String.class, ru.lordevik.partyrun.model.time.CustomDateTime.class, customDateTime, "dayOfWeek"));
            parcel.writeString(InjectionUtil.getField(String.class, ru.lordevik.partyrun.model.time.CustomDateTime.class, customDateTime, "month"));
            parcel.writeInt(InjectionUtil.getField(int.class, ru.lordevik.partyrun.model.time.CustomDateTime.class, customDateTime, "hour"));
            parcel.writeInt(InjectionUtil.getField(int.class, ru.lordevik.partyrun.model.time.CustomDateTime.class, customDateTime, "year"));
            parcel.writeInt(InjectionUtil.getField(int.class, ru.lordevik.partyrun.model.time.CustomDateTime.class, customDateTime, "dayOfMonth"));
            parcel.writeInt(InjectionUtil.getField(int.class, ru.lordevik.partyrun.model.time.CustomDateTime.class, customDateTime, "dayOfYear"));
            parcel.writeInt(InjectionUtil.getField(int.class, ru.lordevik.partyrun.model.time.CustomDateTime.class, customDateTime, "monthValue"));
            parcel.writeInt(InjectionUtil.getField(int.class, ru.lordevik.partyrun.model.time.CustomDateTime.class, customDateTime, "nano"));
            parcel.writeInt(InjectionUtil.getField(int.class, ru.lordevik.partyrun.model.time.CustomDateTime.class, customDateTime, "minute"));
            parcel.writeInt(InjectionUtil.getField(int.class, ru.lordevik.partyrun.model.time.CustomDateTime.class, customDateTime, "second"));
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special contents are carried.
        return 0;
    }

    @Override
    public ru.lordevik.partyrun.model.time.CustomDateTime getParcel() {
        return customDateTime;
    }

    /**
     * Android uses this to rebuild the wrapper; each createFromParcel starts its own identity
     * pass.
     */
    public static final Parcelable.Creator<CustomDateTime$$Parcelable> CREATOR = new Parcelable.Creator<CustomDateTime$$Parcelable>() {
        @Override
        public CustomDateTime$$Parcelable[] newArray(int size) {
            return new CustomDateTime$$Parcelable[size];
        }

        @Override
        public CustomDateTime$$Parcelable createFromParcel(Parcel parcel) {
            return new CustomDateTime$$Parcelable(read(parcel, new IdentityCollection()));
        }
    };

    public static ru.lordevik.partyrun.model.time.CustomDateTime read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known id either points to an instance already finished, which is returned shared, or
        // to a slot still being built.
        if (identityCollection.containsKey(identity)) {
            // A reserved id means the object is referenced while still under construction, and
            // this throws ParcelerRuntimeException.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ru.lordevik.partyrun.model.time.CustomDateTime) identityCollection.get(identity);
            }
        } else {
            // Reserving a slot and registering the empty instance before reading fields lets
            // nested references to it resolve during the read.
            int reservation = identityCollection.reserve();
            ru.lordevik.partyrun.model.time.CustomDateTime customDateTime = new ru.lordevik.partyrun.model.time.CustomDateTime();
            identityCollection.put(reservation, customDateTime);
            InjectionUtil.setField(ru.lordevik.partyrun.model.time.CustomDateTime.class, customDateTime, "dayOfWeek", parcel.readString());
            InjectionUtil.setField(ru.lordevik.partyrun.model.time.CustomDateTime.class, customDateTime, "month", parcel.readString());
            InjectionUtil.setField(ru.lordevik.partyrun.model.time.CustomDateTime.class, customDateTime, "hour", parcel.readInt());
            InjectionUtil.setField(ru.lordevik.partyrun.model.time.CustomDateTime.class, customDateTime, "year", parcel.readInt());
            InjectionUtil.setField(ru.lordevik.partyrun.model.time.CustomDateTime.class, customDateTime, "dayOfMonth", parcel.readInt());
            InjectionUtil.setField(ru.lordevik.partyrun.model.time.CustomDateTime.class, customDateTime, "dayOfYear", parcel.readInt());
            InjectionUtil.setField(ru.lordevik.partyrun.model.time.CustomDateTime.class, customDateTime, "monthValue", parcel.readInt());
            InjectionUtil.setField(ru.lordevik.partyrun.model.time.CustomDateTime.class, customDateTime, "nano", parcel.readInt());
            InjectionUtil.setField(ru.lordevik.partyrun.model.time.CustomDateTime.class, customDateTime, "minute", parcel.readInt());
            InjectionUtil.setField(ru.lordevik.partyrun.model.time.CustomDateTime.class, customDateTime, "second", parcel.readInt());
            // Registering under the id taken from the parcel lets later back-references in the
            // same pass return this object.
            identityCollection.put(identity, customDateTime);
            return customDateTime;
        }
    }

}
