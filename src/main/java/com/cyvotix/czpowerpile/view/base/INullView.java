/*
 * Declares a view type that adds no methods to IBaseView.
 */
package com.cyvotix.czpowerpile.view.base;

public interface INullView extends IBaseView {}
