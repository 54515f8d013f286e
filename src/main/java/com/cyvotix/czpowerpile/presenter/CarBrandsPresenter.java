/*
 * Fetches all vehicle brands and shows them sorted by initials, then by the pinyin of their names.
 * It also filters a local copy of the brands as the user types. queryCarCompanies fills mDBList
 * and findVehicleBrandByKey reads it, so a search before the first successful load finds nothing.
 * The search picks its matching rule from how many bytes the key's first character takes in
 * GB2312.
 */
package com.cyvotix.czpowerpile.presenter;

import android.text.TextUtils;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.bean.VehicleBrandInfo;
import com.cyvotix.czpowerpile.api.CarCompaniesCall;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.util.PinyinConverter;
import com.cyvotix.czpowerpile.view.contract.VehicleBrandView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CarBrandsPresenter extends BasePresenter<VehicleBrandView> {

    private ChargeDataModel mModel;
    /**
     * Local copy of the last successful brand list, used only for searching. Each load replaces it
     * instead of adding to it.
     */
    private List<VehicleBrandInfo> mDBList = new ArrayList<>();

    public CarBrandsPresenter(VehicleBrandView mView) {
        super(mView);
        mModel = new ChargeDataModel();
    }

    public void queryCarCompanies() {
        mView.showLoadingDialog();
        GarteVexNetSDK.getCarsManager().queryCarCompanies(new CarCompaniesCall(mModel, new PresenterCallback<List<VehicleBrandInfo>>(this) {

            @Override
            public void onSuccess(List<VehicleBrandInfo> result) {
                mView.closeLoadingDialog();
                mView.stopRefreshing();
                // An empty reply shows the toast and then carries on, so the view still receives
                // the empty list.
                if (result.isEmpty()) {
                    mView.showErrorToast("\u6ca1\u6709\u66f4\u591a\u6570\u636e");
                }
                // The list is copied before the sort below. mDBList therefore keeps the server's
                // order while the view gets the sorted list, and search results follow the
                // server's order.
                mDBList.clear();
                mDBList.addAll(result);
                Collections.sort(result, new Comparator<VehicleBrandInfo>() {
                    @Override
                    public int compare(VehicleBrandInfo o1, VehicleBrandInfo o2) {
                        // Brands with equal initials are compared by the pinyin of their names, so
                        // two brands that both sit under "B" are ordered by their spelled-out
                        // names.
                        if (o1.initials.compareTo(o2.initials) == 0) {
                            return PinyinConverter.toPinyin(o1.name).compareTo(PinyinConverter.toPinyin(o2.name));
                        }
                        return o1.initials.compareTo(o2.initials);
                    }
                });
                mView.showBrands(result);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mView.closeLoadingDialog();
                mView.showErrorToast(errorMessage);
                mView.stopRefreshing();
            }
        }));
    }

    public void findVehicleBrandByKey(String key) {
        if (TextUtils.isEmpty(key)) {
            // A null or empty key restores the full, unfiltered list.
            mView.appendBrands(mDBList);
            return;
        }
        byte[] b = null;
        try {
            // Only the first character is encoded, and its byte length alone decides which match
            // rule applies.
            b = key.substring(0, 1).getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {

        }
        // a two-byte first character means a Chinese key
        boolean flag = false;
        List<VehicleBrandInfo> temList = new ArrayList<>();
        // If the encoding failed and left the array null, or the length is anything other than 1
        // or 2, the loop is skipped and the view receives an empty list.
        if (null != b && b.length <= 2 && b.length > 0) {
            if (b.length != 1) {
                flag = true;
            }
            for (VehicleBrandInfo info : mDBList) {
                if (flag) {
                    // For a two-byte first character, the whole key is matched anywhere in the
                    // name, with case mattering.
                    if (info.name.contains(key)) {
                        temList.add(info);
                    }
                } else {
                    // For a one-byte first character, the key is a case-insensitive prefix. Key
                    // "bm" matches a name starting with "BM" but not one that has it only later in
                    // the name.
                    if (info.name.toLowerCase().startsWith(key.toLowerCase())) {
                        temList.add(info);
                    }
                }
            }
        }
        mView.appendBrands(temList);
    }
}
