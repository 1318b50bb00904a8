/*
 * Shows the text description of one event inside an event screen tab. onCreateView inflates the
 * layout and binds the text view. It then unwraps the event that the caller put into the arguments
 * under the event parcel key and writes that event's description into the view. The arguments must
 * therefore be set before the fragment's view is created. Attaching checks that the host
 * implements the nested listener interface, and detaching drops the reference again.
 */
package ru.lordevik.partyrun.activities.event.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.parceler.Parcels;

import ru.lordevik.partyrun.AppConstant;
import ru.lordevik.partyrun.R;
import ru.lordevik.partyrun.model.Event;

/**
 * Description tab: shows the description of the event passed in arguments.
 */
public class EventDescriptionFragment extends Fragment {

    /**
     * ButterKnife.bind in onCreateView fills this field, so it is null before the view is created.
     */
    @BindView(R.id.descriptionTV)
    TextView descriptionTV;

    private Event event;

    private OnEventDescriptionFragmentInteractionListener mListener;

    public EventDescriptionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_event_description, container, false);
        ButterKnife.bind(this, v);
        // The arguments must hold the wrapped event under this key; with no arguments bundle,
        // getArguments returns null and this call fails.
        event = Parcels.unwrap(getArguments().getParcelable(AppConstant.PARCEL_KEY_EVENT));
        descriptionTV.setText(event.getDescription());
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement this listener, or attaching throws.
        if (context instanceof OnEventDescriptionFragmentInteractionListener) {
            mListener = (OnEventDescriptionFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnEventDescriptionFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment no longer refers to the activity once detached.
        mListener = null;
    }

    public interface OnEventDescriptionFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
