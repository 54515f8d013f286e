/*
 * Shows a banner of images from ActivityRotationInfoBean URLs in a ViewPager with rounded-corner
 * clipping, a row of indicator dots and timed auto-advance. setData builds one ImageView per item.
 * In cycle mode it pads the list with a copy of the last item in front and a copy of the first at
 * the end, so the page index runs one ahead of the item index. onPageSelected maps the padded end
 * pages back to their real twins, and the idle scroll state jumps there without animation, so the
 * wrap looks seamless. Auto-advance loops between runnable and handler: runnable picks WHEEL or
 * WHEEL_WAIT by the time since releaseTime, and each message posts runnable again after delay.
 */
package com.cyvotix.czpowerpile.ui.viewpager;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.ActivityRotationInfoBean;
import com.cyvotix.czpowerpile.config.AppConfig;
import com.cyvotix.czpowerpile.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class CycleViewPager extends FrameLayout implements ViewPager.OnPageChangeListener {
	private static final String TAG = "CycleViewPager";

	/** 消息处理常量 **/
	private int WHEEL = 100;
	/**
	 * Message codes for handler: WHEEL may move one page, and WHEEL_WAIT only schedules runnable
	 * again.
	 */
	private int WHEEL_WAIT = 101;

	/** 轮播图片 **/
	private List<ActivityRotationInfoBean> infos;
	/**
	 * Page views in ViewPager order, built once per setData and reused by the adapter; in cycle
	 * mode this holds infos.size() + 2 entries.
	 */
	private List<View> mViews = new ArrayList<View>();
	private ViewPagerAdapter mAdapter;
	private Handler handler;

	/** 循环轮播标志位：用来在页面滚动的时候进行判断 **/
	private boolean isScrolling = false;
	/** 是否是循环轮播 **/
	private boolean isCycle = true;
	/** 是否自动滚动 **/
	private boolean isWheel = true;
	/** 轮播图片状态监听器 **/
	private ImageCycleViewListener mImageCycleViewListener;
	/** 轮播延迟时间,轮播间隔 **/
	private int delay = 1000 * 2;
	/** 圆点 **/
	private ImageView[] mIndicators;
	private LinearLayout mIndicatorLayout;
	private ViewPager mViewPager;
	/**
	 * Drawable resource ids set by setIndicators and applied by setIndicator.
	 */
	private int mIndicatorSelected;
	private int mIndicatorUnselected;
	/**
	 * Index into mViews, not into infos; in cycle mode onPageSelected keeps it in 1..infos.size(),
	 * e.g. 1..3 for three items.
	 */
	private int mCurrentPosition = 0;

	/** 最后一次释放的时间戳 **/
	private long releaseTime = 0;

	private Context mContext;

	public CycleViewPager(Context context) {
		this(context, null);
	}

	public CycleViewPager(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CycleViewPager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		initView();
	}

	private void initView() {
		LayoutInflater.from(mContext).inflate(R.layout.layout_cycler_viewpager, this, true);

		mViewPager = findViewById(R.id.cycle_view_pager);
		mIndicatorLayout = findViewById(R.id.cycle_indic);

		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == WHEEL && mViews.size() > 0) {
					/**
					 * 如果资源圆圈大于0，并且不在滚动，则继续滚动 否则取消滚动消息（列表滚动或者触摸列表的时候），等待
					 * */
					if (!isScrolling) {
						int max = mViews.size();
						// Wraps with modulo: with three items in cycle mode (five views), 3 goes
						// to 4, the copy of the first item, and onPageSelected then resets
						// mCurrentPosition to 1.
						int posi = (mCurrentPosition + 1) % max;
						mViewPager.setCurrentItem(posi, true);
					}
					// 更新时间戳
					releaseTime = System.currentTimeMillis();

					// 移除消息
					handler.removeCallbacks(runnable);

					// 延时发送消息
					handler.postDelayed(runnable, delay);
					return;
				}
				// Too soon after a drag or page change: the page stays put, but runnable is
				// scheduled again so the loop keeps running.
				if (msg.what == WHEEL_WAIT && mViews.size() > 0) {
					// 移除消息
					handler.removeCallbacks(runnable);
					// 延时发送消息
					handler.postDelayed(runnable, delay);
				}
			}
		};

		// Clips the pager to an 8 dp rounded rectangle sized to the view; setClipToOutline below
		// makes the outline clip the content.
		mViewPager.setOutlineProvider(new ViewOutlineProvider() {
			@Override
			public void getOutline(View view, Outline outline) {
				outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(getContext(), 8.0F));
			}
		});
		mViewPager.setClipToOutline(true);

	}

	/**
	 * 设置指示器选中和未选中时的背景资源
	 * 
	 * @param rId
	 *            选中时的资源
	 * @param uId
	 *            未选中时的资源
	 */
	public void setIndicators(int rId, int uId) {
		// Takes effect on the next setIndicator call, so set these before setData for the first
		// dot to use them.
		mIndicatorSelected = rId;
		mIndicatorUnselected = uId;
	}

	public void setData(List<ActivityRotationInfoBean> infos, ImageCycleViewListener listener) {
		setData(infos, listener, 0);
	}

	/**
	 * 装配显示图片数据,适配器,设置适配器
	 * 
	 * @param infos
	 * @param listener
	 * @param position
	 *            设置开始滑动的position，超过资源长度则选用0
	 */
	public void setData(List<ActivityRotationInfoBean> infos, ImageCycleViewListener listener, int position) {

		// Null or empty data hides the banner and returns before the old pages or the pending loop
		// are touched.
		if (infos == null || infos.size() == 0) {
			this.setVisibility(View.GONE);
			return;
		}
		this.setVisibility(View.VISIBLE);
		// 先停止圆圈滚动
		handler.removeCallbacksAndMessages(null);
		// The removeCallbacksAndMessages call above stops the old loop so it can't advance over
		// the new pages.
		mCurrentPosition = 0;
		mViews.clear();
		this.infos = infos;
		if (isCycle) {
			// Cycle padding: items A B C give the pages C A B C A.
			mViews.add(getImageView(mContext, this.infos.get(this.infos.size() - 1).imgUrl));
			for (int i = 0; i < this.infos.size(); i++) {
				mViews.add(getImageView(mContext, this.infos.get(i).imgUrl));
			}
			mViews.add(getImageView(mContext, this.infos.get(0).imgUrl));
		} else {
			for (int i = 0; i < this.infos.size(); i++) {
				mViews.add(getImageView(mContext, this.infos.get(i).imgUrl));
			}
		}

		if (mViews == null || mViews.size() == 0) {
			this.setVisibility(View.GONE);
			return;
		}
		this.mImageCycleViewListener = listener;

		int count = mViews.size();
		// 热点个数与轮播圈个数相同
		mIndicators = new ImageView[count];

		// The two padding pages get no dot, e.g. 5 views give 3 dots.
		if (isCycle) {
			// 循环轮播时首尾两张不计入圆点
			mIndicators = new ImageView[count - 2];

		}
		mIndicatorLayout.removeAllViews();

		// 将点点加入到ViewGroup中
		for (int i = 0; i < mIndicators.length; i++) {
			mIndicators[i] = new ImageView(mContext);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Margins are raw pixels, not dp.
			params.setMargins(10, 0, 10, 0);
			mIndicators[i].setLayoutParams(params);
			mIndicatorLayout.addView(mIndicators[i]);
		}

		mAdapter = new ViewPagerAdapter();

		// 默认选中第一张
		setIndicator(0);

		mViewPager.setOffscreenPageLimit(3);
		mViewPager.setOnPageChangeListener(this);
		mViewPager.setAdapter(mAdapter);
		// Out-of-range start falls back to the first item, e.g. position 5 with 3 items becomes 0,
		// then page 1 in cycle mode.
		if (position < 0 || position >= this.infos.size()) {
			position = 0;
		}
		if (isCycle) {
			position = position + 1;
		}
		mViewPager.setCurrentItem(position);
		// 启动自动滚动
		setWheel(true);
	}

	/**
	 * 创建轮播图片的ImageView
	 * 
	 * @param context
	 * @param url
	 *            图片地址
	 */
	private View getImageView(Context context, String url) {
		ImageView v = new ImageView(context);
		v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		v.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Glide loads the image asynchronously; the placeholder shows until it arrives.
		Glide.with(context).load(url).placeholder(context.getResources().getDrawable(R.drawable.activity_iv_default_f0f0f0)).into(v);
		return v;
	}

	/**
	 * 
	 * 此方法实现选中原点切换
	 * 
	 * @param selectItems
	 *            被选中的位置
	 * 
	 */
	private void setIndicator(int selectItems) {
		// 排除异常情况
		try {
			// All dots reset to unselected first so only one stays selected; a negative index, or
			// mIndicators still null before setData, ends in the catch.
			for (int i = 0; i < mIndicators.length; i++) {
				mIndicators[i].setBackgroundResource(mIndicatorUnselected);
			}
			// 排除异常情况
			if (mIndicators.length > selectItems) {
				mIndicators[selectItems].setBackgroundResource(mIndicatorSelected);
			}
		} catch (Exception e) {
			AppConfig.isDebuggable();
		}
	}

	@Override
	public void onPageScrolled(int i, float v, int i1) {

	}

	@Override
	public void onPageSelected(int position) {
		// max is the last page index; in cycle mode with 5 views, page 0 maps to 3 and page 4 maps
		// to 1, and the dot index is mCurrentPosition - 1.
		int max = mViews.size() - 1;
		mCurrentPosition = position;
		if (isCycle) {
			if (position == 0) {
				mCurrentPosition = max - 1;
			} else if (position == max) {
				mCurrentPosition = 1;
			}
			// 切换循环的圆圈
			position = mCurrentPosition - 1;
		}
		setIndicator(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// 1：正在拖动；0：滚动停止，跳到当前位置
		if (state == 1) {
			// While dragging, WHEEL messages skip the page change but still schedule runnable
			// again.
			isScrolling = true;
			return;
		} else if (state == 0) {
			this.releaseTime = System.currentTimeMillis();
			// On idle, jumps without animation to mCurrentPosition, so a stop on a padding copy
			// lands on the real page; the new releaseTime makes the next runnable wait.
			mViewPager.setCurrentItem(mCurrentPosition, false);
		}
		// Also reached for the settling state (2).
		isScrolling = false;
	}

	/**
	 * 轮播控件的监听事件
	 */
	public interface ImageCycleViewListener {
		/**
		 * 单击图片事件
		 * 
		 * @param info
		 * @param postion
		 * @param imageView
		 */
		public void onImageClick(ActivityRotationInfoBean info, int postion, View imageView);
	}

	/**
	 * 填充ViewPager的页面适配器
	 * 
	 */
	class ViewPagerAdapter extends PagerAdapter {

		private ViewPagerAdapter() {
		}

		@Override
		public int getCount() {
			// Includes the two padding pages in cycle mode.
			return mViews.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public View instantiateItem(ViewGroup container, final int position) {
			// The same cached view is added back each time, so destroyItem only detaches it.
			View v = mViews.get(position);
			if (mImageCycleViewListener != null) {
				v.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Reads mCurrentPosition, not this view's page; minus one maps the padded
						// index to the infos index, while the raw padded index is what gets passed
						// on.
						mImageCycleViewListener.onImageClick(infos.get(mCurrentPosition-1), mCurrentPosition, v);
					}
				});

			}
			container.addView(v);
			return v;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes notifyDataSetChanged in refreshData rebuild every page.
			return POSITION_NONE;
		}
	}

	/**
	 * A null view or null text does nothing.
	 */
	public static void setText(TextView child, String text) {
		if(text == null || child == null) {
			return;
		}
		child.setText(text);
		return;
	}

	public static void setText(TextView child, int text) {
		if(child == null) {
			return;
		}
		setText(child, String.valueOf(text));
		return;
	}

	/**
	 * 设置是否为循环轮播 (false无效)
	 * 
	 * @param isCycle
	 */
	public void setCycle(boolean isCycle) {
		// setWheel sets isCycle back to true, and setData calls setWheel.
		this.isCycle = isCycle;
	}

	/**
	 * 是否为循环轮播
	 */
	public boolean isCycle() {
		return isCycle;
	}

	/**
	 * 设置是否自动滚动
	 * 
	 * @param isWheel
	 */
	public void setWheel(boolean isWheel) {
		// 循环轮播必须能够滚动
		this.isCycle = true;
		// true starts the loop by posting runnable; false stops it, because runnable returns early
		// when isWheel is false.
		this.isWheel = isWheel;
		if (isWheel) {
			handler.postDelayed(runnable, delay);
		}
	}

	public void destoryData() {
		if(handler != null) {
			// Drops every pending runnable and message until setData, restartWheel or
			// wheelByPostion posts runnable again.
			handler.removeCallbacksAndMessages(null);
		}
	}

	public void refreshData() {
		if(mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	public void pauseWheel() {
		if(handler != null) {
			// Removes only runnable; a WHEEL or WHEEL_WAIT message already queued still runs and
			// schedules runnable again.
			handler.removeCallbacks(runnable);
		}
	}

	public void restartWheel(int postition) {
        if (isWheel && handler != null) {
            // Takes 0..infos.size() as a page index; other values such as -1 keep the current
            // page.
            if (postition >= 0 && postition <= infos.size()) {
                mCurrentPosition = postition;
            }
			handler.postDelayed(runnable, delay);
		}
	}

	public void wheelByPostion(int postion) {
		if(isWheel && handler != null) {
			// Only 1..infos.size() is taken; runnable runs at once but advances only if delay -
			// 500 ms have passed since releaseTime.
			if(postion > 0 && postion <= infos.size()) {
				mCurrentPosition = postion;
			}
			handler.post(runnable);
		}
	}

	public void changeStatusByVisible() {
		if (this.getVisibility() == View.VISIBLE) {
			int[] loc = new int[2];
			this.getLocationOnScreen(loc);

			// A positive top edge on screen restarts the loop; zero or less pauses it.
			if (loc[1] > 0)
				this.restartWheel(-1);
			else
				pauseWheel();
		}
	}

	/**
	 * 获取是否自动滚动
	 */
	public boolean isWheel() {
		return isWheel;
	}

	/**
	 * 设置轮播间隔时间
	 * 
	 * @param delay
	 *            时间 毫秒
	 */
	public void setDelay(int delay) {
		// Also moves runnable's WHEEL threshold, which is delay - 500 ms.
		this.delay = delay;
	}

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

	/**
	 * With the default 2000 ms delay, a run 800 ms after releaseTime sends WHEEL_WAIT, and the
	 * next run, at 2800 ms, sends WHEEL.
	 */
	final Runnable runnable = new Runnable() {
		@Override
        public void run() {
            if (mContext == null || !isWheel) {
                return;
            }
			// 开始滚动
			long now = System.currentTimeMillis();
			// 检测上一次滚动时间与本次滚动时间的差值，如果超过既定时间则进行滚动
			if ((now - releaseTime) > (delay - 500)) {
                handler.sendEmptyMessage(WHEEL);
            } else {
				handler.sendEmptyMessage(WHEEL_WAIT);
            }
        }
	};

}
