/*
 * Holds a chapter's id and name, and can travel between components as a Parcelable.
 */
package com.dorbevia.wydm.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 漫画章节
 */
public class ComicsChapterBean implements Parcelable {
	private int id;
	private String name;//章节名称
	
	public ComicsChapterBean() {
	}
	
	public int getId() {
		return id;
	}
	
	public String getName() {
		return name;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Writes id first, then name; the Parcel constructor reads them back in exactly this order, so
	 * the two must change together.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeString(this.name);
	}
	
	public ComicsChapterBean(Parcel in) {
		this.id = in.readInt();
		this.name = in.readString();
	}
	
	/**
	 * Parcel readers use CREATOR to rebuild a chapter from what writeToParcel wrote.
	 */
	public static final Creator<ComicsChapterBean> CREATOR = new Creator<ComicsChapterBean>() {
		@Override
		public ComicsChapterBean createFromParcel(Parcel source) {
			return new ComicsChapterBean(source);
		}
		
		@Override
		public ComicsChapterBean[] newArray(int size) {
			return new ComicsChapterBean[size];
		}
	};
}
