/*
 * Nested region tree: a Province holds City children and each City holds District children. All
 * three expose their name through the shared Label interface.
 */
package com.cyvotix.czpowerpile.bean;

import java.util.List;

public class LocationBean {
	/**
	 * Lets one piece of code show any of the three levels through getLabel without knowing which
	 * level it holds.
	 */
	public interface Label {
		String getLabel();
	}

	/**
	 * 地区实体类
	 */
	public static class Province implements Label {
		public String label;
		public List<LocationBean.City> children;

		@Override
		public String getLabel() {
			return label;
		}
	}

	/**
	 * 地区实体类
	 */
	public static class City implements Label {
		public String label;
		public List<LocationBean.District> children;

		@Override
		public String getLabel() {
			return label;
		}
	}

	/**
	 * 地区实体类
	 */
	public static class District implements Label {
		public String label;

		@Override
		public String getLabel() {
			return label;
		}
	}
}
