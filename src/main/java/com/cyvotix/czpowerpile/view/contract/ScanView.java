package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 扫码页视图接口。
 */
public interface ScanView extends IBaseView {

    void startScan();

    void stopScan();

    void showScanResult();

    void showScanError();

    void resetScan();

}
