package ru.lordevik.partyrun.activities.main;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ru.lordevik.partyrun.R;
import ru.lordevik.partyrun.activities.main.fragment.about.AboutFragment;
import ru.lordevik.partyrun.activities.main.fragment.eventlist.EventListFragment;
import ru.lordevik.partyrun.activities.main.fragment.favorites.FavoriteListFragment;
import ru.lordevik.partyrun.adapter.MainViewPagerAdapter;

public class MainActivity extends AppCompatActivity implements
        EventListFragment.EventListInteractionListener,
        AboutFragment.OnFragmentInteractionListener, FavoriteListFragment.FavListInteractionListener{

    private SharedPreferences sPref;
    private String lCity;
    private String lToken;

    @BindView(R.id.viewpagertab) SmartTabLayout mTabLayout;
    @BindView(R.id.viewpager) ViewPager mViewPager;


    /**
     * Created once per activity instance and added again on each setupViewPager. The favorite
     * callbacks rely on these same instances, so onCreate restores no fragments of an earlier
     * instance for the pager to reuse.
     */
    final EventListFragment eventListFragment = new EventListFragment();
    final FavoriteListFragment favoriteListFragment = new FavoriteListFragment();
    AboutFragment aboutFragment = new AboutFragment();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);

        // getPreferences opens this activity's private file, not the default preferences
        // LoadingActivity writes. The keys here fall back to "null" unless something writes that
        // file.
        sPref = getPreferences(MODE_PRIVATE);
        lCity = sPref.getString("appcity", "null");
        lToken = sPref.getString("apptoken", "null");

        setupViewPager();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs after onCreate too, so the adapter is rebuilt each time the activity becomes
        // visible, and the tabs are bound to it again.
        if (mViewPager != null) {
            setupViewPager();
            mTabLayout.setViewPager(mViewPager);
        }
    }

    private void setupViewPager() {
        MainViewPagerAdapter adapter = new MainViewPagerAdapter(getSupportFragmentManager());
        // Tab order gives positions 0, 1, 2 for the event list, the favourites and the about tab.
        adapter.addFragment(eventListFragment, "Вечеринки");
        adapter.addFragment(favoriteListFragment, "Избранное");
        adapter.addFragment(aboutFragment, "О нас");
        mViewPager.setAdapter(adapter);

    }

    @Override
    public void onBackPressed() {
        // Closes every activity in the task, so Back never returns to LoadingActivity.
        finishAffinity();
    }

    @Override
    public void favClickedEventList() { //реакция главного окна на нажатие импсортант эвент!
        // Updates between fragments go through the activity. A favorite toggled in one list
        // refreshes the other.
        favoriteListFragment.onUpdate(); // вызываем метод во фрагменте избранного
    }

    @Override
    public void favClickedFavList() {
        eventListFragment.updateFavButtons(); //при нажатии на фаворит в избранном окне обновляются кнопки в списке вечеринок
    }


    @Override
    public void onAboutFragmentInteraction(Uri uri) {}

}
