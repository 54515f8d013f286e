package com.cyvotix.czpowerpile.view.base;

import android.content.Context;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.gartevex.net.sdk.callback.base.Cancelable;

public interface IBaseView extends View.OnClickListener {

    int sMessageShowInfoToast = 26208;
    int sMessageShowSuccessToast = 26209;
    int sMessageShowErrorToast = 26210;
    int sMessageUserTokenFailed = 26211;

    /**
     * 设置标题栏中间显示内容
     *
     * @param title
     */
    void setTitleCenterText(String title);

    /**
     * 设置ToolBar是否可见
     *
     * @param visibility
     */
    void setTitleBarVisibility(int visibility);

    /**
     * 设置ToolBar颜色
     *
     * @param color
     */
    void setToolBarColor(int color);

    /**
     * 设置ToolBar下面分隔线是否可见
     *
     * @param visibility
     */
    void setTitleDivideVisibility(int visibility);

    /**
     * 设置标题栏右边显示内容
     *
     * @param text
     */
    void setTitleRightText(String text);

    /**
     * 设置标题栏右边图片显示
     *
     * @param res
     */
    void setTitleRightImage(int res);

    /**
     * 设置标题栏右边图片是可显示
     *
     * @param visibility
     */
    void setTitleRightImageVisibility(int visibility);

    /**
     * 设置标题栏右边文本可显示
     *
     * @param visibility
     */
    void setTitleRightTextVisibility(int visibility);

    /**
     * 设置标题栏右边文本颜色
     *
     * @param color
     */
    void setTitleRightTextColor(int color);

    /**
     * 设置标题栏左边显示内容
     *
     * @param text
     */
    void setTitleLeftText(String text);

    /**
     * 设置标题栏左边文本是否可显示
     *
     * @param visibility
     */
    void setTitleLeftTextVisibility(int visibility);

    /**
     * 设置标题栏左侧文本颜色
     *
     * @param color
     */
    void setTitleLeftTextColor(int color);

    /**
     * 设置标题栏左边图片是否可显示
     *
     * @param visibility
     */
    void setTitleLeftImageVisibility(int visibility);

    /**
     * 设置标题栏左边显示图片
     *
     * @param res
     */
    void setTitleLeftImage(int res);


    /**
     * 跳转到下一个界面,子类需实现具体跳转的类
     */
    void gotoNext();
    /**
     * 获取上下文对象
     *
     * @return
     */
    Context getActivityContext();

    /**
     * 弹出带Info信息的Tost
     *
     * @param info
     */
    void showInfoToast(String info);

    /**
     * 弹出错误信息的Tost
     *
     * @param error
     */
    void showErrorToast(String error);

    /**
     * 弹出成功信息的Tost
     *
     * @param msg
     */
    void showSuccessToast(String msg);

    /**
     * 展示加载圈
     */
    void showLoadingDialog();

    /**
     * 关闭加载圈
     */
    void closeLoadingDialog();

    /**
     * 初始化 mPresenter
     */
    void initPresenter();

    /**
     * 处理消息
     *
     * @param msg
     */
    void handleMessage(Message msg);

    /**
     * 发送信息
     * @param what
     * @param obj
     */
    void sendMessage(int what, Object obj);

    /**
     * 发送信息
     *
     * @param what
     * @param obj
     * @param delay
     */
    void sendMessageDelayed(int what, Object obj, long delay);

    void finishThis();

    /**
     * 取消网络请求
     */
    void clearSubscription();



    /**
     *   Presenter 相关生命监听
     */
    void presenterCreate();

    void presenterStart();

    void presenterResume();

    void presenterPause();

    void presenterStop();

    void presenterDestroy();


    /**
     * 添加 cancelable 用于取消网络请求
     * @param cancelable
     */
    void addCancelable(Cancelable cancelable);

    LocalBroadcastManager getLocalBroadcastManager();

}
