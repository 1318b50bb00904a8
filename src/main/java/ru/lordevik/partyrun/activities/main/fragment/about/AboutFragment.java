/*
 * Builds the about tab's view and makes its privacy button start the privacy activity from the
 * host activity. The host must implement the nested listener interface. onAttach stores that
 * listener and onDetach clears it again.
 */
package ru.lordevik.partyrun.activities.main.fragment.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.lordevik.partyrun.R;
import ru.lordevik.partyrun.activities.privacy.PrivacyActivity;

/**
 * "О нас" tab: tells what the app is and opens the privacy screen.
 */
public class AboutFragment extends Fragment {

    private OnFragmentInteractionListener mListener;

    public AboutFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_about, container, false);
        // findViewById is dereferenced directly, so the about layout must contain a view with the
        // privacy button id or building the view fails here.
        v.findViewById(R.id.privacyBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), PrivacyActivity.class));
            }
        });
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement this listener, or attaching throws.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // onAttach runs before onCreateView, so a host without the interface fails here before
            // any view is built.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the field does not keep the old activity reachable.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onAboutFragmentInteraction(Uri uri);
    }
}
