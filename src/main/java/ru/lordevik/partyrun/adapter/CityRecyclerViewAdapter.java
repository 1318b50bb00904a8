/*
 * Lists the cities held by App as rows and reports the one the user taps to a
 * CityChooseClickListener. The list reference is taken from App.getCities() once, in the
 * constructor. Each row shows getRus(), while the listener receives the lowercased getCity()
 * value; for example, a city whose getCity() is "Moscow" is reported as "moscow".
 */
package ru.lordevik.partyrun.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ru.lordevik.partyrun.App;
import ru.lordevik.partyrun.R;
import ru.lordevik.partyrun.model.City;
import ru.lordevik.partyrun.view.CityChooseClickListener;

public class CityRecyclerViewAdapter extends RecyclerView.Adapter<CityRecyclerViewAdapter.ViewHolder> {

    private List<City> list;
    private CityChooseClickListener listener;

    public CityRecyclerViewAdapter(CityChooseClickListener listener) {
        this.listener = listener;
        this.list = App.getCities();
    }

    @Override
    public CityRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_city_recyclerview, parent, false);
        return new CityRecyclerViewAdapter.ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(CityRecyclerViewAdapter.ViewHolder holder, final int position) {

        // The listener is attached to the whole row background view, so a tap anywhere on the row
        // counts, not only on the text.
        if (list.size()>0)
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is fixed when the row is bound, and the list is read at that index
                    // when the tap happens.
                    listener.onChooseListener(list.get(position).getCity().toLowerCase());
                }
            });
        holder.cityName.setText(list.get(position).getRus());

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.city_item_name)
        TextView cityName;
        @BindView(R.id.dropdownback)
        View view;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
