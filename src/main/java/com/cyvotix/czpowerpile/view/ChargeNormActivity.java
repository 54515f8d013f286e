/*
 * Shows a charging station's fee standard. initView reads a details string and a park note from
 * the intent, finishes when the details string is empty, and attaches a fee adapter to the
 * charge-fee list only. initData passes the details string to the presenter's station fee query.
 * The results come back through showFeeConfigs, which refills the list shared with the adapter.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.FeeConfigAdapter;
import com.cyvotix.czpowerpile.bean.FeeConfigInfoBean;
import com.cyvotix.czpowerpile.presenter.ChargeNormPresenter;
import com.cyvotix.czpowerpile.ui.listview.NoScrollerListView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.FeeConfigView;

import java.util.ArrayList;
import java.util.List;

/*
充电标准界面
*/
public class ChargeNormActivity extends BaseActivity<FeeConfigView,ChargeNormPresenter> implements FeeConfigView {

    @BindView(R.id.lock_detailed_charge_fee)
    NoScrollerListView mListViewCharge;
    @BindView(R.id.lock_detailed_park_fee)
    NoScrollerListView mListViewPark;
    @BindView(R.id.tv_service_fee)
    NoScrollerListView mListViewService;
    @BindView(R.id.tv_park_note)
    TextView mTvParkNote;

    /**
     * Created with the field so the adapter and showFeeConfigs work on the same list instance.
     */
    private List<FeeConfigInfoBean> feeList = new ArrayList<>();
    private FeeConfigAdapter adapter;
    private String detailsInfo;
    private String parkNote;

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_norm;
    }

    @Override
    public void initView() {
        setTitleLeftImageVisibility(View.VISIBLE);
        setTitleCenterText("充电站收费标准");
        setTitleLeftTextVisibility(View.GONE);
        Intent intent = getIntent();
        detailsInfo = intent.getStringExtra("INTENT_KEY_DETAILSINFO_BEAN");
        parkNote = intent.getStringExtra("park_note");
        // Without the details string there is nothing to pass to queryStationFee, so the screen
        // closes before any adapter is set up.
        if (TextUtils.isEmpty(detailsInfo)) {
        finishThis();
            return;
        }

        // The park note text is filled in but the view stays hidden.
        mTvParkNote.setVisibility(View.GONE);
        mTvParkNote.setText(parkNote);
        adapter = new FeeConfigAdapter(feeList, mActivity);
        mListViewCharge.setAdapter(adapter);
    }

    @Override
    public void onLeftImageClick(View v) {
        super.onLeftImageClick(v);
        finishThis();
    }

    @Override
    public void initData() {
        mPresenter.queryStationFee(detailsInfo);
    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public final void showFeeConfigs(List<FeeConfigInfoBean> feeConfigBeen) {
        this.feeList.clear();
        feeList.addAll(feeConfigBeen);
        adapter.notifyDataSetChanged();
    }
}
