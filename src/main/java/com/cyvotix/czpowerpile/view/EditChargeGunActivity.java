/*
 * Manual entry screen for a charging gun number. The confirm button trims the input and sends it
 * to the presenter's queryGun unless it is empty. The presenter's showChargingGun callback then
 * opens the pile detail page with the returned bean and closes this screen. Both exits hide the
 * soft keyboard before finishing.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.ChargingGunInfoBean;
import com.cyvotix.czpowerpile.util.KeyboardUtils;
import com.cyvotix.czpowerpile.presenter.EditChargeGunPresenter;
import com.cyvotix.czpowerpile.view.contract.ChargingGunView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;

public class EditChargeGunActivity extends BaseActivity<ChargingGunView, EditChargeGunPresenter> implements ChargingGunView {
    @BindView(R.id.charge_et_gunsn)
    EditText mEtGunsn;
    @BindView(R.id.charge_tv_sure)
    TextView mTvSure;

    @Override
    public void initView() {
        setTitleCenterText("充电枪编号输入");
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so an input of only spaces gets the prompt instead of a query.
                String gunNum = mEtGunsn.getText().toString().trim();
                if (TextUtils.isEmpty(gunNum)) {
                    EditChargeGunActivity.this.showErrorToast("请输入充电枪上的编号");
                } else {
                    mPresenter.queryGun(gunNum);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_charge_gun;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onLeftImageClick(View v) {
        KeyboardUtils.hideSoftInput(mEtGunsn);
        finishThis();
    }

    @Override
    public void showChargingGun(ChargingGunInfoBean bean) {
        // A null result is ignored, so the screen stays open for another try.
        if (bean != null) {
            Intent intent = new Intent(mActivity, ChargingPileDetailedActivity.class);
            intent.putExtra("INTENT_KEY_DETAILSINFO_BEAN", bean);
            startActivity(intent);
            // Hides the keyboard while the field still exists, before the screen finishes.
            KeyboardUtils.hideSoftInput(mEtGunsn);
            finishThis();
        }
    }

}
