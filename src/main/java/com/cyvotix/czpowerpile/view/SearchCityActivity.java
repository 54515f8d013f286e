/*
 * City picker: initData asks the presenter to import city data, and the presenter's results fill
 * the cities list that CityAdapter shows. The keyboard's search key asks for cities matching the
 * typed text. Picking a city returns its name under SearchDescActivity.KEY_BEAN with RESULT_OK and
 * closes, which is how SearchDescActivity learns the new city. The show callbacks rely on cities
 * and adapter, which are created in initView.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.CityAdapter;
import com.cyvotix.czpowerpile.bean.CityBean;
import com.cyvotix.czpowerpile.config.GarteVexApplication;
import com.cyvotix.czpowerpile.presenter.SearchCityPresenter;
import com.cyvotix.czpowerpile.util.KeyboardUtils;
import com.cyvotix.czpowerpile.util.LayoutManagers;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.CityView;

import java.util.ArrayList;
import java.util.List;

public class SearchCityActivity
        extends BaseActivity<CityView, SearchCityPresenter>
        implements CityView {
    @BindView(R.id.tv_curr_location)
    TextView mTvLocation;
    @BindView(R.id.city_et_search)
    EditText mEtSearch;
    @BindView(R.id.city_rv)
    RecyclerView mRv;
    private CityAdapter adapter;
    private List<CityBean> cities;

    @Override
    public int getLayoutId() {
        return R.layout.activity_serch_city;
    }

    @Override
    public void initView() {
        setTitleCenterText("选择城市");
        // The current-city string resource is a format string, filled here with the application's
        // stored city name.
        mTvLocation.setText(String.format(getString(R.string.layout_string_curr_city),
                GarteVexApplication.cityName));

        LayoutManagers.setVerticalLinearLayout(mRv, mActivity);
        // The adapter gets this same list instance, so the show methods update the display by
        // changing the list and then calling notifyDataSetChanged.
        cities = new ArrayList<>();
        adapter = new CityAdapter(cities, mActivity);
        mRv.setAdapter(adapter);

        adapter.listener = new CityAdapter.CityClickListener() {
            @Override
            public final void onCitySelected(CityBean bean) {
                Intent data = new Intent();
                // Only the city name is returned, not the bean; the caller reads it back with the
                // same key.
                data.putExtra(SearchDescActivity.KEY_BEAN, bean.name);
                setResult(RESULT_OK, data);
                finishThis();
            }
        };
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = v.getText().toString();
                    // An empty keyword is ignored, but the action still returns true, so the
                    // search key is consumed either way.
                    if (!TextUtils.isEmpty(keyword))
                        mPresenter.findCity(keyword);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.importCityData();
    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onLeftImageClick(View v) {
        // The keyboard is hidden before leaving so it does not stay open over the previous screen.
        KeyboardUtils.hideKeyboard(mActivity);
        finishThis();
    }

    @Override
    public final void showCities(List<CityBean> cities) {
        // Appends without clearing, so repeated calls add to what is already shown; showHotCities
        // replaces the list instead.
        this.cities.addAll(cities);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void showHotCities(List<CityBean> cities) {
        this.cities.clear();
        this.cities.addAll(cities);
        adapter.notifyDataSetChanged();
    }
}
