/*
 * Holds one anniversary as a title and a date string, both set in the constructor and only read
 * afterwards.
 */
package com.brivilix.souvenir.database;

/**
 * class name : Days
 * 
 * 功能 : 一个纪念日：标题和八位数字格式（YYYYMMDD）的日期 。
 * 
 */
public class Days {

	public Days(String title, String date) {
		this.title = title;
		this.date = date;
	}

	public String getTitle() {
		return title;
	}

	public String getDate() {
		return date;
	}

	private String title; //纪念日的标题
	private String date;  //纪念日的日期，YYYYMMDD
}
