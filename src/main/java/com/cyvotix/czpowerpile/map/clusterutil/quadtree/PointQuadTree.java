/*
 * Keeps items in a region quadtree over the unit square by default. add walks down to the leaf
 * whose quadrant contains (x, y). A leaf holding more than 50 items splits into four equal
 * children and reinserts its items, to at most depth 40. search skips subtrees whose bounds do not
 * overlap the query rectangle and appends matches to a collection the caller supplies. add places
 * items by the x and y passed in, but subdivide re-places them by getPoint, so the two must agree.
 */
package com.cyvotix.czpowerpile.map.clusterutil.quadtree;

import com.cyvotix.czpowerpile.map.clusterutil.geometry.Bounds;
import com.cyvotix.czpowerpile.map.clusterutil.geometry.Point;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 四叉树实现，点越丰富，浓度越大，越适合使用四叉树搜索
 * 类似于2D的二叉树，但每个节点最多有四个child
 * 线性范围被分割为4块，每个节点表示一个项内存
 */
public final class PointQuadTree<T extends PointQuadTree.Item> {
    /**
     * 显示每个项的接口
     */
    public interface Item {
        /**
         * 获得封装好的点的信息
         * @return 返回Point类型的点信息
         */
        Point getPoint();
    }

    public final Bounds bounds;          // 边界
    /**
     * 子节点上的元素，未分割就是空值
     */
    public List<PointQuadTree<T>> children = null;
    /**
     * Non-null only on leaves that have received at least one item; reset to null when the node
     * subdivides, so internal nodes hold no items.
     */
    public List<T> items;
    /**
     * 当前节点的深度
     */
    private final int depth;

    /**
     * 内部构造函数，用于在内部创建新的节点
     * @param bounds 边界
     * @param depth 深度
     */
    private PointQuadTree(Bounds bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }

    private PointQuadTree(Bounds bounds) {
        this(bounds, 0);
    }

    private PointQuadTree(double minX, double maxX, double minY, double maxY, int depth) {
        this(new Bounds(minX, maxX, minY, maxY), depth);
    }

    /**
     * Public trees always cover [0,1] x [0,1]; add does not check points against these bounds, it
     * only compares them with each node's centre.
     */
    public PointQuadTree() {
        this(new Bounds(0, 1, 0, 1));
    }

    /**
     * Inserts an item at (x, y).
     * @param x x
     * @param y y
     * @param item item to insert
     */
    public final void add(double x, double y, T item) {
        // Walks down iteratively rather than recursively, reassigning quad at each level until it
        // reaches a leaf.
        PointQuadTree<T> quad = this;
        while (true) {
            if (quad.children == null) {
                if (quad.items == null) {
                    quad.items = new ArrayList<T>();
                }
                quad.items.add(item);

                // 如果项目数目大于50，并且深度没有大于40，这里添加了深度限制来降低深引用的风险
                // 如果items的大小扩大了，就会重新再次创建一个四叉树
                if (quad.items.size() > 50 && quad.depth < 40) {
                    quad.subdivide();
                }
                return;
            }

            // 如果已经拥有了四个节点，进入新划分的类
            if (y < quad.bounds.centerY) {
                if (x < quad.bounds.centerX) {
                    quad = quad.children.get(0);
                } else {
                    quad = quad.children.get(1);
                }
            } else {
                if (x < quad.bounds.centerX) {
                    quad = quad.children.get(2);
                } else {
                    quad = quad.children.get(3);
                }
            }
        }
    }

    /**
     * 把当前四叉树根据深度分割成为保存多个项的树
     */
    private void subdivide() {
        // The order of the children must match the indices that add uses when picking a quadrant.
        children = new ArrayList<PointQuadTree<T>>(4);
        children.add(new PointQuadTree<T>(bounds.minX, bounds.centerX, bounds.minY, bounds.centerY, depth + 1));
        children.add(new PointQuadTree<T>(bounds.centerX, bounds.maxX, bounds.minY, bounds.centerY, depth + 1));
        children.add(new PointQuadTree<T>(bounds.minX, bounds.centerX, bounds.centerY, bounds.maxY, depth + 1));
        children.add(new PointQuadTree<T>(bounds.centerX, bounds.maxX, bounds.centerY, bounds.maxY, depth + 1));
        // The list is detached first; because children is now set, each add call below descends
        // into a child instead of appending back here.
        List<T> items = this.items;
        this.items = null;
        for (T item : items) {
            // Reinsertion can split a child again right away if all 51 points fall into the same
            // quadrant.
            add(item.getPoint().x, item.getPoint().y, item);
        }
    }

    /**
     * 在四叉树查找包含在提供的边界中的所有的项
     * @param searchBounds 边界
     * @param results 所包含的
     */
    public final void search(Bounds searchBounds, Collection<T> results) {
        // 检验当前范围与搜索范围是否相交
        if (!(searchBounds.minX < bounds.maxX && bounds.minX < searchBounds.maxX
                && searchBounds.minY < bounds.maxY && bounds.minY < searchBounds.maxY)) {
            // Uses strict comparisons, so a node that only touches the search rectangle along an
            // edge is skipped.
            return;
        }

        // 在子节点上查找
        if (children != null) {
            // Internal nodes hold no items of their own, so only the children are searched.
            for (PointQuadTree<T> quad : children) {
                quad.search(searchBounds, results);
            }
        } else if (items != null) {
            // Leaf is fully contained by searchBounds - add all points to results
            if (bounds.minX >= searchBounds.minX && bounds.maxX <= searchBounds.maxX
                    && bounds.minY >= searchBounds.minY && bounds.maxY <= searchBounds.maxY) {
                // The whole leaf lies inside the search rectangle, so its items are added without
                // testing each point.
                results.addAll(items);
                return;
            }
            // 如果叶子节点不能被完全包含，逐个检查其中的点
            for (T item : items) {
                Point p = item.getPoint();
                // Edges are inclusive here, because Bounds.contains uses <= on all four sides.
                if (searchBounds.contains(p.x, p.y)) {
                    results.add(item);
                }
            }
        }
    }
}
