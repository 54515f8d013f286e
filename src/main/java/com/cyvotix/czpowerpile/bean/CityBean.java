/*
 * Plain data holder for one city: code, name, index letter, province code and spelling, with no
 * behavior.
 */
package com.cyvotix.czpowerpile.bean;

public class CityBean {
	/**
	 * 市的编号
	 */
	public String code;
	/**
	 * 市的名称
	 */
	public String name;
	/**
	 * 拼音索引
	 */
	public String letter;

	public String provinceCode;

	public String spell;

}
