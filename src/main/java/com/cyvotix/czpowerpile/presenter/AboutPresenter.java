/*
 * Presenter bound to a BaseContentView that creates its UserModel model with the same view.
 */
package com.cyvotix.czpowerpile.presenter;

import com.cyvotix.czpowerpile.api.UserModel;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.view.contract.BaseContentView;

public class AboutPresenter extends BasePresenter<BaseContentView> {

    private final UserModel mModel;

    public AboutPresenter(BaseContentView baseContentView) {
        super(baseContentView);
        // Unlike presenters that call new UserModel() with no arguments, this one passes the
        // view to the model.
        mModel = new UserModel(baseContentView);
    }

    public void updateApp(String currentVersionName) {
    }
}
