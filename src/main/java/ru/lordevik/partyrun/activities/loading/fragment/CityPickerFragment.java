/*
 * Shows a dialog that cannot be cancelled and lists the bundled R.array.cities entries. The tapped
 * entry is handed to the host activity through CityPickListener. The host must implement that
 * interface, because the click handler casts getActivity() to it.
 */
package ru.lordevik.partyrun.activities.loading.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import ru.lordevik.partyrun.R;

public class CityPickerFragment extends DialogFragment {


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_DeviceDefault);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.city_picker)
               .setCancelable(false)
                .setItems(R.array.cities, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's index into this same array, so it yields the
                        // text the user saw.
                        String[] cities = getResources().getStringArray(R.array.cities);
                        // Throws ClassCastException if the hosting activity does not implement
                        // CityPickListener.
                        CityPickListener callback = (CityPickListener) getActivity();
                        callback.onCityPicked(cities[which]);
                    }
                });
        return builder.create();
    }

    public interface CityPickListener { //интерфейс клика
        void onCityPicked(String city);
    }
}
