/*
 * Lists cities for a picker and narrows them either by a local substring match or by a remote
 * search. Every Adapter method reads whichever list cities points to, and the filters change the
 * list by reassigning that field rather than copying. LocalCitiesFilter matches against allCities
 * on the filter's worker thread. RemoteCitiesFilter waits 500 ms through handler, then either
 * shows defaultCities or calls database.getCities and passes the mapped response to a
 * CitiesConsumer. The lowercase query field is shared with getView, which highlights the first
 * match in each name. The handler, defaultCities, filteredCities and cities fields must be
 * non-null before the code that reads them runs.
 */
package com.vk.search.cities;

import api.request.SuperappBridgeHelper;
import api.request.VersionedApiRequest;

import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.compose.ui.graphics.colorspace.e_2;

import com.vk.auth.validation.internal.PhoneValidationFunctionAdapter;
import com.vk.superapp.api.contract.GeneratedSuperappApi$Database;
import com.vk.superapp.api.contract.mappers.ContractRequest;
import com.vk.superapp.api.contract.ListMapper;
import com.vk.superapp.api.generated.ApiMethodCall;

import consumers.CitiesConsumer;
import model.AppSectionModel;
import observers.CallbackObserver;
import reactive.OrderResult;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.F_2;
import io.reactivex.rxjava3.internal.operators.observable.L;
import io.reactivex.rxjava3.internal.operators.single.s_2;

import java.util.ArrayList;
import java.util.List;

public final class CitiesAdapter extends BaseAdapter implements Filterable {
    public interface CitiesListener {
    }

    /**
     * Full source list read by LocalCitiesFilter; no code in this class replaces or changes it.
     */
    public List<AppSectionModel> allCities;
    /**
     * List currently shown; getCount, getItem, getItemId and getView all read it by position.
     */
    public List<AppSectionModel> cities;
    public int countryId;
    /**
     * Shown instead of a request when the remote query is cleared, but only while it holds at
     * least one city.
     */
    public ArrayList defaultCities;
    /**
     * getFilter returns this field as it is, so it is null until something assigns it.
     */
    public Filter filter;
    /**
     * Reused list that is shown and emptied in place when a remote search with text starts.
     */
    public ArrayList filteredCities;
    public Handler handler;
    public CitiesListener listener;
    /**
     * Debounced search still waiting in the handler, or null when none is waiting.
     */
    public Runnable pendingSearch;
    /**
     * Lowercased text used by getView to highlight matches; null means no highlight.
     */
    public String query;

    @Override  // android.widget.Adapter
    public int getCount() {
        return this.cities.size();
    }

    @Override  // android.widget.Filterable
    public Filter getFilter() {
        return this.filter;
    }

    @Override  // android.widget.Adapter
    public Object getItem(int position) {
        return this.cities.get(position);
    }

    @Override  // android.widget.Adapter
    public long getItemId(int position) {
        return (long)this.cities.get(position).id;
    }

    @Override  // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            // A recycled row is reused as it is, so every field below must be set again for each
            // position.
            convertView = View.inflate(parent.getContext(), 0x7F0E0176, null);
        }

        AppSectionModel city = this.cities.get(position);
        CharSequence s;
        // Only the name is lowercased here; RemoteCitiesFilter stores query already lowercased.
        // For example, query "mos" in "Moscow" gives index 0.
        int index = this.query == null ? -1 : city.name.toLowerCase().indexOf(this.query);
        if(index != -1) {
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(city.name);
            // The span runs from index to index plus the query length, covering exactly the match;
            // for "mos" in "Moscow" that is characters 0 to 3.
            spannable.setSpan(new ForegroundColorSpan(parent.getResources().getColorStateList(0x7F0603F4).getDefaultColor()), index, this.query.length() + index, 0);
            s = spannable;
        }
        else {
            s = city.name;
        }

        ((TextView)convertView.findViewById(0x7F0B0184)).setText(s);
        ((TextView)convertView.findViewById(0x7F0B0184)).setTypeface((city.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT));
        // The subtitle "country, region" is shown (0 is VISIBLE) only when both parts are non-null
        // and non-empty; otherwise it is hidden with GONE (8).
        if(city.region != null && city.country != null && city.region.length() > 0 && city.country.length() > 0) {
            convertView.findViewById(0x7F0B0183).setVisibility(0);
            ((TextView)convertView.findViewById(0x7F0B0183)).setText(city.country + ", " + city.region);
        }
        else {
            convertView.findViewById(0x7F0B0183).setVisibility(8);
        }

        return convertView;
    }

    /**
     * Matches case-insensitively by substring. A null or empty constraint becomes "", which every
     * name contains, so all cities are kept.
     */
    public final class LocalCitiesFilter extends Filter {
        @Override  // android.widget.Filter
        public Filter.FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults results = new Filter.FilterResults();
            String s = TextUtils.isEmpty(constraint) ? "" : constraint.toString().toLowerCase();
            ArrayList<AppSectionModel> list = new ArrayList<>();
            for(AppSectionModel city: CitiesAdapter.this.allCities) {
                if(city.name.toLowerCase().contains(s)) {
                    list.add(city);
                }
            }

            results.count = list.size();
            results.values = list;
            return results;
        }

        @Override  // android.widget.Filter
        public void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // The new ArrayList is shown and allCities is left untouched, so a shorter query later
            // can widen the match again.
            CitiesAdapter.this.cities = (List<AppSectionModel>)results.values;
            CitiesAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * Turns each filter call into a debounced remote search; the request is built and sent only
     * when the delayed runnable runs.
     */
    public final class RemoteCitiesFilter extends Filter {
        @Override  // android.widget.Filter
        public Filter.FilterResults performFiltering(CharSequence constraint) {
            // This step only returns empty results. The query is recorded and the request itself
            // is scheduled in publishResults, which Filter runs on the UI thread.
            return new Filter.FilterResults();
        }

        @Override  // android.widget.Filter
        public void publishResults(CharSequence constraint, Filter.FilterResults results) {
            CitiesAdapter adapter = CitiesAdapter.this;
            Runnable pending = adapter.pendingSearch;
            // Cancels a search that is still waiting, so only the last query typed within 500 ms
            // reaches the server.
            if(pending != null) {
                adapter.handler.removeCallbacks(pending);
                adapter.pendingSearch = null;
            }

            // Empty input counts as null, which means no text query.
            String text = constraint != null && constraint.length() > 0 ? constraint.toString() : null;
            // Setting query now lets getView highlight against the new text before the delayed
            // search runs.
            adapter.query = text != null ? text.toLowerCase() : null;
            // The search request is debounced by 500 ms.
            adapter.handler.postDelayed(adapter.pendingSearch = new Runnable() {
                @Override  // java.lang.Runnable
                public void run() {
                    CitiesAdapter owner = CitiesAdapter.this;
                    // Cleared first, so a later publishResults finds nothing to cancel once this
                    // search has started.
                    owner.pendingSearch = null;
                    String searchText = text;
                    owner.query = searchText != null ? searchText.toLowerCase() : null;
                    // With no text and a non-empty default list, the defaults are shown and no
                    // request is sent; an empty default list falls through to a request by country
                    // alone.
                    if(searchText == null && owner.defaultCities.size() > 0) {
                        owner.cities = owner.defaultCities;
                        owner.notifyDataSetChanged();
                    }
                    else {
                        if(searchText != null) {
                            // The shown list becomes filteredCities, cleared in place, so the view
                            // is empty until that list is filled again.
                            ArrayList filtered = owner.filteredCities;
                            owner.cities = filtered;
                            filtered.clear();
                            owner.notifyDataSetChanged();
                        }

                        int countryId = owner.countryId;
                        GeneratedSuperappApi$Database database = SuperappBridgeHelper.getSuperappApi().database;
                        // Builds database.getCities with country_id always and q only when there
                        // is search text.
                        ApiMethodCall call = new ApiMethodCall<>("database.getCities", new e_2(4));
                        ApiMethodCall.addIntParam(call, "country_id", countryId, 0, 8);
                        if(searchText != null) {
                            ApiMethodCall.addStringParam(call, "q", searchText, 0, 12);
                        }

                        VersionedApiRequest request = SuperappBridgeHelper.toRequest(call);
                        request.requestFlag = true;
                        F_2 observable = request.toObservable(null);
                        L single = new L<>(observable);
                        // The response goes through the database mapper's mapCities, and
                        // ListMapper applies it so a list of cities reaches the consumer.
                        PhoneValidationFunctionAdapter mapCities = new PhoneValidationFunctionAdapter(1, (ContractRequest)database.mapper.getValue(), ContractRequest.class, "mapCities", "mapCities(Lcom/vk/api/generated/database/dto/DatabaseGetCitiesResponseDto;)Ljava/util/List;", 0, 2);
                        ListMapper mapper = new ListMapper(mapCities, 0);
                        OrderResult result = new s_2<>(single, mapper);
                        // The consumer gets the adapter and the search text; errors go to the
                        // Functions.e handler instead.
                        CitiesConsumer consumer = new CitiesConsumer(owner, searchText);
                        Functions.k_2 onError = Functions.e;
                        result.subscribe(new CallbackObserver<>(consumer, onError));
                    }
                }
            }, 500L);
        }
    }
}
