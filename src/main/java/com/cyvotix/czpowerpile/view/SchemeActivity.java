/*
 * Entry screen that decides where a user lands. When the SDK reports that login is needed, it
 * opens LoginActivity and closes. Otherwise it asks the presenter to check and waits for one of
 * the TeamDetailView callbacks below. Both callbacks open MainActivity with the chosen screen
 * stacked above it and then finish this activity.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.cyvotix.czpowerpile.MainActivity;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.TeamDetailInfoBean;
import com.cyvotix.czpowerpile.presenter.SchemePresenter;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.TeamDetailView;

public class SchemeActivity
        extends BaseActivity<TeamDetailView, SchemePresenter>
        implements TeamDetailView {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_trans;
    }

    @Override
    public void initView() {
        // mPresenter must already have been set by initPresenter when this runs.
        if (!GarteVexNetSDK.isNeedLogin())
            mPresenter.check();
        else {
            startActivity(new Intent(mActivity, LoginActivity.class));
            finishThis();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void initPresenter() {
        mPresenter = new SchemePresenter(this);
    }

    // Opens MainActivity with the given screen on top of it, then closes this one
    private void startAndFinish(Intent second, Context mActivity) {
        Intent main = new Intent(mActivity, MainActivity.class);
        // setFlags replaces any flags the intents already had, including any on the intent passed
        // in as second.
        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        second.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // startActivities puts the last intent on top, so Back from the opened screen returns to
        // MainActivity rather than here.
        mActivity.startActivities(new Intent[]{main, second});
        finishThis();
    }

    @Override
    public final void showTeamDetailInfo(final TeamDetailInfoBean bean) {
        Intent mIntent = new Intent(mActivity, TeamDetailActivity.class);
        // The cast selects the Parcelable putExtra overload; a bean that is not Parcelable throws
        // ClassCastException here.
        mIntent.putExtra("team_detail", (Parcelable) bean);
        startAndFinish(mIntent, mActivity);
    }

    @Override
    public final void showNoTeam() {
        Intent mIntent = new Intent(mActivity, TeamNotActivity.class);
        startAndFinish(mIntent, mActivity);
    }
}
