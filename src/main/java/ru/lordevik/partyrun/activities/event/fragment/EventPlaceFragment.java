/*
 * Shows the place of an event. onCreateView inflates the layout, binds the views and unwraps the
 * event from the arguments the host set. It then fills in the address, description and name, and
 * loads a logo through Picasso with CircleTransform. onAttach requires the host to implement
 * OnFragmentInteractionListener, which onButtonPressed forwards to until onDetach clears it.
 */
package ru.lordevik.partyrun.activities.event.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import org.parceler.Parcels;

import ru.lordevik.partyrun.AppConstant;
import ru.lordevik.partyrun.R;
import ru.lordevik.partyrun.model.Event;
import ru.lordevik.partyrun.view.CircleTransform;

public class EventPlaceFragment extends Fragment {
    @BindView(R.id.eventPlaceAddress)
    TextView address;
    @BindView(R.id.eventPlaceDescription)
    TextView description;
    @BindView(R.id.eventPlaceLogo)
    ImageView placeLogo;
    @BindView(R.id.eventPlaceText)
    TextView placeText;

    private Event event;

    private OnFragmentInteractionListener mListener;

    public EventPlaceFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_event_place, container, false);
        ButterKnife.bind(this, v);
        // The arguments must be set before the view is created, as EventActivity.setEvent does.
        // The unwrapped event may still be null, and then all views keep their layout contents.
        event = Parcels.unwrap(getArguments().getParcelable(AppConstant.PARCEL_KEY_EVENT));
        if (event != null) {
            address.setText(event.getPlace().getAddress());
            description.setText(event.getPlace().getDescription());
            Picasso.with(getContext())
                    .load(event.getPlace().getImgUrl())
                    .transform(new CircleTransform())
                    .into(placeLogo);
            placeText.setText(event.getPlace().getName());
        }
        return v;
    }

    /**
     * Does nothing before onAttach or after onDetach, while mListener is null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that lacks the listener fails at once with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnEventPriceFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
