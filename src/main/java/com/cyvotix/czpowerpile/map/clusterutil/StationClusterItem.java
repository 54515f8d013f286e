/*
 * Map marker item for one charging station. The constructor inflates item_marker, writes the
 * station name into it and turns the view into a bitmap once. The getters return that stored
 * position and bitmap.
 */
package com.cyvotix.czpowerpile.map.clusterutil;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.map.clusterutil.core.ClusterItem;

/**
 * 地图上的一个充电站标记：图标为 item_marker 布局(定位图标 + 站名)，未选中样式
 */
public class StationClusterItem implements ClusterItem {
    private final LatLng position;
    private final BitmapDescriptor icon;

    /**
     * @param activity    所在界面
     * @param mapView     标记所在的地图(图标按布局自身大小生成，不依赖地图)
     * @param position    充电站位置(百度坐标)
     * @param stationName 充电站名称
     */
    public StationClusterItem(Activity activity, MapView mapView, LatLng position, String stationName) {
        this.position = position;
        View markerView = View.inflate(activity, R.layout.item_marker, null);
        TextView nameView = markerView.findViewById(R.id.mark_tv_stationname);
        nameView.setText(stationName);
        // The bitmap is a snapshot of the inflated view taken at this point, so showing a
        // different name needs a new item.
        this.icon = BitmapDescriptorFactory.fromView(markerView);
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        return icon;
    }
}
