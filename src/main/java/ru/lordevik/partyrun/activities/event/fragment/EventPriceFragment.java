/*
 * Shows an event's prices and place name. onCreateView unwraps the event from the arguments the
 * host set, lists each entry of getOtherPrice on its own line and puts the place name into the
 * social text. The host must implement OnEventPriceFragmentInteractionListener, which is checked
 * in onAttach and dropped in onDetach.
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

public class EventPriceFragment extends Fragment {

    @BindView(R.id.eventPrice)
    TextView eventPrice;
    @BindView(R.id.socialText)
    TextView repost;
    @BindView(R.id.socialBg)
    View socialBg;

    private Event event;

    private OnEventPriceFragmentInteractionListener mListener;

    public EventPriceFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_event_price, container, false);
        ButterKnife.bind(this, v);
        // Unlike EventPlaceFragment there is no null check here, so the arguments and the wrapped
        // event must both be present.
        event = Parcels.unwrap(getArguments().getParcelable(AppConstant.PARCEL_KEY_EVENT));
        String[] arr = event.getOtherPrice();
        StringBuilder stringBuilder = new StringBuilder();
        // Each price becomes a dash line: {"500", "VIP 1000"} gives "— 500\n— VIP 1000\n", and an
        // empty array leaves the text empty.
        for (int i = 0; i < arr.length; i++) {
            stringBuilder.append("— ").append(arr[i]).append("\n");
        }
        eventPrice.setText(stringBuilder.toString());
        repost.setText(event.getPlace().getName());
        return v;
    }

    /**
     * Forwards only while attached; otherwise the call is dropped.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the listener interface makes attach fail with a RuntimeException.
        if (context instanceof OnEventPriceFragmentInteractionListener) {
            mListener = (OnEventPriceFragmentInteractionListener) context;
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

    public interface OnEventPriceFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
