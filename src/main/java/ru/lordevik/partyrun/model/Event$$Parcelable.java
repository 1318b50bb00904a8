/*
 * Wraps an Event so Android can carry it through a Parcel, reading and writing its private fields
 * by name through Parceler's InjectionUtil. write puts an identity key first and then each field
 * in a fixed order, handing nested EventType, CustomDateTime, Advertisement and Place values to
 * their own wrappers with the same IdentityCollection. read must consume values in exactly that
 * order. The shared collection lets an object reached twice be written once and restored as one
 * instance, and each top-level write or CREATOR read starts with a fresh collection.
 */
package ru.lordevik.partyrun.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import ru.lordevik.partyrun.model.time.CustomDateTime;
import ru.lordevik.partyrun.model.time.CustomDateTime$$Parcelable;

public class Event$$Parcelable
    implements Parcelable, ParcelWrapper<ru.lordevik.partyrun.model.Event>
{

    /**
     * The wrapped instance, handed back unchanged by getParcel.
     */
    private ru.lordevik.partyrun.model.Event event;

    public Event$$Parcelable(ru.lordevik.partyrun.model.Event event)
    {
        this.event = event;
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public ru.lordevik.partyrun.model.Event getParcel()
    {
        return event;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // A new collection per top-level write means identity keys are only meaningful within this
        // one parcel.
        write(event, parcel, flags, new IdentityCollection());
    }

    public static void write(ru.lordevik.partyrun.model.Event event, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // getKey yields -1 when this event has not yet been written in the current pass.
        int identity = identityMap.getKey(event);
        if (identity != -1)
        {
            // already written: only the back-reference is stored
            parcel.writeInt(identity);
            return;
        }
        // The key is registered and written before any field, so the reader can tell a first
        // occurrence from a back-reference.
        parcel.writeInt(identityMap.put(event));
        // From here on the field order must match read exactly; moving or adding a field on one
        // side shifts every later value and corrupts the rest of the parcel.
        parcel.writeString(InjectionUtil.getField(String.class, ru.lordevik.partyrun.model.Event.class, event, "isActual"));
        parcel.writeString(InjectionUtil.getField(String.class, ru.lordevik.partyrun.model.Event.class, event, "bonus"));
        parcel.writeString(InjectionUtil.getField(String.class, ru.lordevik.partyrun.model.Event.class, event, "description"));
        // Nested objects share identityMap, so a sub-object also reachable elsewhere in the graph
        // is written once and later only as its key.
        EventType$$Parcelable.write(InjectionUtil.getField(EventType.class, ru.lordevik.partyrun.model.Event.class, event, "type"), parcel, flags, identityMap);
        parcel.writeString(InjectionUtil.getField(String.class, ru.lordevik.partyrun.model.Event.class, event, "url"));
        CustomDateTime$$Parcelable.write(InjectionUtil.getField(CustomDateTime.class, ru.lordevik.partyrun.model.Event.class, event, "datetime"), parcel, flags, identityMap);
        // Arrays are written as a length followed by the elements: null becomes -1, an empty array
        // becomes 0 with no strings, and {"100","200"} becomes 2, "100", "200".
        if (InjectionUtil.getField(String[].class, ru.lordevik.partyrun.model.Event.class, event, "otherPrice") == null)
        {
            // -1 marks a null array
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(InjectionUtil.getField(String[].class, ru.lordevik.partyrun.model.Event.class, event, "otherPrice").length);
            String[] otherPrices = InjectionUtil.getField(String[].class, ru.lordevik.partyrun.model.Event.class, event, "otherPrice");
            int length = otherPrices.length;
            for (int index = 0; index < length; index++)
            {
                String otherPrice = otherPrices[index];
                parcel.writeString(otherPrice);
            }

        }
        // The int field comes back from reflection boxed and is unboxed before writing.
        parcel.writeInt(InjectionUtil.getField(int.class, ru.lordevik.partyrun.model.Event.class, event, "price").intValue());
        Advertisement$$Parcelable.write(InjectionUtil.getField(Advertisement.class, ru.lordevik.partyrun.model.Event.class, event, "advertisement"), parcel, flags, identityMap);
        parcel.writeString(InjectionUtil.getField(String.class, ru.lordevik.partyrun.model.Event.class, event, "name"));
        parcel.writeString(InjectionUtil.getField(String.class, ru.lordevik.partyrun.model.Event.class, event, "imgPoster"));
        // The id is written as a 64-bit long and must be read back with readLong.
        parcel.writeLong(InjectionUtil.getField(long.class, ru.lordevik.partyrun.model.Event.class, event, "id").longValue());
        Place$$Parcelable.write(InjectionUtil.getField(Place.class, ru.lordevik.partyrun.model.Event.class, event, "place"), parcel, flags, identityMap);
        parcel.writeInt(InjectionUtil.getField(int.class, ru.lordevik.partyrun.model.Event.class, event, "age").intValue());
    }

    /**
     * Returns the instance already restored for a back-reference key, otherwise builds a new Event
     * and fills it field by field.
     */
    public static ru.lordevik.partyrun.model.Event read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            // A key that is reserved but not yet filled is treated as an instance loop, and
            // deserialization stops with an exception.
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (ru.lordevik.partyrun.model.Event) identityMap.get(identity);
            }
        }
        // The empty Event is registered before its fields are read, so nested reads that point
        // back to this event resolve to the same object.
        int reservation = identityMap.reserve();
        ru.lordevik.partyrun.model.Event event = new ru.lordevik.partyrun.model.Event();
        identityMap.put(reservation, event);
        InjectionUtil.setField(ru.lordevik.partyrun.model.Event.class, event, "isActual", parcel.readString());
        InjectionUtil.setField(ru.lordevik.partyrun.model.Event.class, event, "bonus", parcel.readString());
        InjectionUtil.setField(ru.lordevik.partyrun.model.Event.class, event, "description", parcel.readString());
        InjectionUtil.setField(ru.lordevik.partyrun.model.Event.class, event, "type", EventType$$Parcelable.read(parcel, identityMap));
        InjectionUtil.setField(ru.lordevik.partyrun.model.Event.class, event, "url", parcel.readString());
        InjectionUtil.setField(ru.lordevik.partyrun.model.Event.class, event, "datetime", CustomDateTime$$Parcelable.read(parcel, identityMap));
        // A negative length restores null, while zero gives an empty array, keeping the two cases
        // distinct.
        int length = parcel.readInt();
        String[] otherPrices;
        if (length < 0)
        {
            otherPrices = null;
        } else
        {
            otherPrices = new String[length];
            for (int index = 0; index < length; index++)
            {
                otherPrices[index] = parcel.readString();
            }

        }
        InjectionUtil.setField(ru.lordevik.partyrun.model.Event.class, event, "otherPrice", otherPrices);
        InjectionUtil.setField(ru.lordevik.partyrun.model.Event.class, event, "price", parcel.readInt());
        InjectionUtil.setField(ru.lordevik.partyrun.model.Event.class, event, "advertisement", Advertisement$$Parcelable.read(parcel, identityMap));
        InjectionUtil.setField(ru.lordevik.partyrun.model.Event.class, event, "name", parcel.readString());
        InjectionUtil.setField(ru.lordevik.partyrun.model.Event.class, event, "imgPoster", parcel.readString());
        InjectionUtil.setField(ru.lordevik.partyrun.model.Event.class, event, "id", parcel.readLong());
        InjectionUtil.setField(ru.lordevik.partyrun.model.Event.class, event, "place", Place$$Parcelable.read(parcel, identityMap));
        InjectionUtil.setField(ru.lordevik.partyrun.model.Event.class, event, "age", parcel.readInt());
        // The event is also stored under the key taken from the parcel, so later back-references
        // carrying that key return this instance.
        identityMap.put(identity, event);
        return event;
    }

    /**
     * Android finds this static field by name to rebuild the wrapper; each read starts with its
     * own IdentityCollection.
     */
    public static final android.os.Parcelable.Creator<Event$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Event$$Parcelable>() {

        @Override
        public Event$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Event$$Parcelable(Event$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Event$$Parcelable[] newArray(int size)
        {
            // Returns an array of the requested size with every slot null.
            return new Event$$Parcelable[size];
        }

    };

}
