/*
 * Holds one home-page tab's settings (title, display title, type, style, sort value and a default
 * marker) and moves it between Android components as a Parcelable. writeToParcel writes all ten
 * fields, and the Parcel constructor reads them back in the same order. CREATOR lets Android call
 * that constructor.
 */
package com.dorbevia.wydm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * <p>描述：首页Tab</p>
 */
public class TabInfoBean implements Parcelable {

	/**
	 * Gson maps the JSON key "default" onto defaultIndex, because default is a Java keyword and
	 * cannot be a field name.
	 */
	@SerializedName(value = "default")
	private int 	defaultIndex;			//是否默认
	private int 	construct_id;
	private String 	updated_at;				// 修改时间
	private String 	created_at;				// 创建时间
	private int 	style;				//样式类型
	private int 	id;                        //id
	private int 	sort;				//排序
	private String 	title;                  //标题
	private String 	type;                  //类型
	private String 	display_title;                  //显示标题

	/**
	 * Creates an empty bean whose fields keep their defaults of 0 and null until set.
	 */
	public TabInfoBean(){}
	
	public int getConstruct_id() {
		return construct_id;
	}

	public String getCreated_at() {
		return created_at;
	}

	public int getDefaultIndex() {
		return defaultIndex;
	}

	public String getDisplay_title() {
		return display_title;
	}

	public int getId() {
		return id;
	}

	public int getSort() {
		return sort;
	}

	public int getStyle() {
		return style;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getUpdated_at() {
		return updated_at;
	}

	public void setConstruct_id(int construct_id) {
		this.construct_id = construct_id;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public void setDefaultIndex(int defaultIndex) {
		this.defaultIndex = defaultIndex;
	}

	public void setDisplay_title(String display_title) {
		this.display_title = display_title;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUpdated_at(String updated_at) {
		this.updated_at = updated_at;
	}

	@Override public int describeContents() {
		return 0;
	}
	
	/**
	 * This order is the wire format. Keep it matched field for field with the Parcel constructor,
	 * since a parcel stores no names and one mismatch misreads every later value.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.defaultIndex);
		dest.writeInt(this.construct_id);
		dest.writeString(this.updated_at);
		dest.writeString(this.created_at);
		dest.writeInt(this.style);
		dest.writeInt(this.id);
		dest.writeInt(this.sort);
		dest.writeString(this.title);
		dest.writeString(this.type);
		dest.writeString(this.display_title);
	}
	
	public TabInfoBean(Parcel in) {
		this.defaultIndex = in.readInt();
		this.construct_id = in.readInt();
		this.updated_at = in.readString();
		this.created_at = in.readString();
		this.style = in.readInt();
		this.id = in.readInt();
		this.sort = in.readInt();
		this.title = in.readString();
		this.type = in.readString();
		this.display_title = in.readString();
	}
	
	/**
	 * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
	 * of nulls of the given size.
	 */
	public static final Creator<TabInfoBean> CREATOR = new Creator<TabInfoBean>() {
		@Override
		public TabInfoBean createFromParcel(Parcel source) {
			return new TabInfoBean(source);
		}
		
		@Override
		public TabInfoBean[] newArray(int size) {
			return new TabInfoBean[size];
		}
	};
}
