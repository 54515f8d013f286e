/*
 * Binds the activity's RecyclerView field to the layout's list view and clears it again in unbind;
 * a second unbind throws because the first one nulls the stored target.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class CollectionListActivity_ViewBinding
	extends BaseActivity_ViewBinding{
	private CollectionListActivity target;

	@UiThread
	public CollectionListActivity_ViewBinding(CollectionListActivity target, View source){
		super(target, source);

		this.target = target;

		// Fails when the layout lacks the id or the view found there is not a RecyclerView.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_search_result, "field 'mRecyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind(){
		CollectionListActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;

		super.unbind();
	}
}
