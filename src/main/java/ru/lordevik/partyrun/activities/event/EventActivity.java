/*
 * Shows one event. onCreate binds the views and creates the three tab fragments. It also creates a
 * presenter that receives this activity, then asks it for the event whose id came in the intent
 * extra, with the city and token read from default shared preferences. The result arrives in
 * setEvent or error. setEvent loads the poster, hands the event to all three fragments through one
 * shared argument bundle and fills the header, and only then builds the view pager, so each
 * fragment has its arguments before it creates its view.
 */
package ru.lordevik.partyrun.activities.event;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.BlurTransformation;
import jp.wasabeef.picasso.transformations.ColorFilterTransformation;

import org.parceler.Parcels;

import ru.lordevik.partyrun.AppConstant;
import ru.lordevik.partyrun.R;
import ru.lordevik.partyrun.activities.event.fragment.EventDescriptionFragment;
import ru.lordevik.partyrun.activities.event.fragment.EventPlaceFragment;
import ru.lordevik.partyrun.activities.event.fragment.EventPriceFragment;
import ru.lordevik.partyrun.adapter.MainViewPagerAdapter;
import ru.lordevik.partyrun.model.Event;

/**
 * Implements the three fragments' listener interfaces because each fragment's onAttach throws
 * unless its host does.
 */
public class EventActivity extends AppCompatActivity
        implements EventView,
        EventDescriptionFragment.OnEventDescriptionFragmentInteractionListener,
        EventPriceFragment.OnEventPriceFragmentInteractionListener,
        EventPlaceFragment.OnFragmentInteractionListener {
    @BindView(R.id.eventNameTVHeader)
    TextView eventNameHeader;

    @BindView(R.id.eventNameTVImage)
    TextView eventNameImage;

    @BindView(R.id.eventAge)
    TextView eventAge;

    @BindView(R.id.eventDate)
    TextView eventDate;

    @BindView(R.id.viewpagerEvent)
    ViewPager mViewPager;

    @BindView(R.id.viewpagertabEvent)
    SmartTabLayout mTabLayout;

    @BindView(R.id.eventPosterIV)
    ImageView posterIV;

    @BindView(R.id.backBtn)
    ImageButton backBtn;

    private EventDescriptionFragment descriptionFragment;
    private EventPriceFragment priceFragment;
    private EventPlaceFragment placeFragment;

    private Event event;
    private EventPresenter eventPresenter;

    private SharedPreferences sPref;
    private String lCity;
    private String lToken;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The on-screen back button behaves like the system back key.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        descriptionFragment = new EventDescriptionFragment();
        priceFragment = new EventPriceFragment();
        placeFragment = new EventPlaceFragment();

        eventPresenter = new EventPresenterImpl(this);

        sPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Missing keys read as the string "null" (SP_NULL), not Java null, and are passed on as
        // that string.
        lCity = sPref.getString(AppConstant.SP_KEY_CITY, AppConstant.SP_NULL);
        lToken = sPref.getString(AppConstant.SP_KEY_TOKEN, AppConstant.SP_NULL);

        // Without the extra the requested id is 0.
        eventPresenter.getEvent(
                getIntent().getLongExtra(AppConstant.EXTRA_KEY_EVENT_ID, 0),
                lCity,
                lToken
        );
    }

    @Override
    public void setEvent(Event event) {
        // The poster is blurred with radius 25 and tinted with the hoverLightPurple color; the
        // partyrun drawable shows until it loads.
        Picasso.with(this)
                .load(event.getImgPoster())
                .transform(new BlurTransformation(this, 25))
                .transform(new ColorFilterTransformation(ContextCompat.getColor(this, R.color.hoverLightPurple)))
                .placeholder(R.drawable.partyrun)
                .into(posterIV);
        // One bundle carries the wrapped event to all three fragments. It must be set before
        // setupViewPager adds them, because their onCreateView reads it.
        Bundle args = new Bundle();
        args.putParcelable(AppConstant.PARCEL_KEY_EVENT, Parcels.wrap(event));
        descriptionFragment.setArguments(args);
        priceFragment.setArguments(args);
        placeFragment.setArguments(args);
        eventNameHeader.setText(event.getName());
        eventNameImage.setText(event.getName());
        // An age of 18 shows as "18+".
        eventAge.setText(event.getAge() + "+");
        eventDate.setText(event.getDatetime().getEventDateTimeString());
        setupViewPager();

        // Logs an event_open analytics event carrying the event id and name.
        Bundle bundle = new Bundle();
        bundle.putLong(FirebaseAnalytics.Param.ITEM_ID, event.getId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, event.getName());
        if (mFirebaseAnalytics != null)
            mFirebaseAnalytics.logEvent("event_open", bundle);
    }

    @Override
    public void error() {
        // Only a long toast is shown; the views keep their layout contents.
        Toast.makeText(this, R.string.error_loading, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Tab order and titles follow the order of the addFragment calls: description, price, place.
     */
    private void setupViewPager() {
        MainViewPagerAdapter adapter = new MainViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(descriptionFragment, "Описание");
        adapter.addFragment(priceFragment, "Стоимость");
        adapter.addFragment(placeFragment, "Место");
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);
    }
}
