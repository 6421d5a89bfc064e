/*
 * Holds one comic's details (counts, dates as text, author, tags, category, and its first and
 * latest chapters) and lets the comic travel between Android components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor reads them back
 * in that same order. CREATOR is the hook Android uses to call that constructor. Because the class
 * is a BaseListViewAdapter.ViewRenderType, an instance can also be handed to that adapter as a
 * row, and isSelected carries selection state that lives only in memory.
 */
package com.dorbevia.wydm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorbevia.wydm.view.list.BaseListViewAdapter;

public class ComicsInfoBean extends BaseListViewAdapter.ViewRenderType implements Parcelable {
	private int comment_count;//数量
	private String updated_time;//修改时间
	private int rating;
	private String description;//信息简介
	private String created_at;// 创建时间
	private ComicsChapterBean last_chapter;//最新章节对象
	private ComicsChapterBean first_chapter;//第一章节对象
	private String updated_at;// 修改时间
	private int category_id;//分类id
	private int id;  // id
	private int chapter_count;//章节数量
	private String thumbnail;
	private int like_count;//喜欢数量
	private String author;//作者
	/**
	 * is_end, is_recommend and status are ints, not booleans, so callers compare them against
	 * numbers, and they go into the parcel with writeInt.
	 */
	private int is_end;//是否完结
	private int sort;//顺序
	private String tags;//标签
	private String payment_type;
	private String name_tw;//设定名称
	private String category_title;// 分类名称
	private int is_recommend;//是否推荐
	private String name;  // 名称
	private int view_count;//浏览数量
	private int status;//状态
	/**
	 * is_like is the only boolean that is parcelled, and it travels as a single byte: 1 for true,
	 * 0 for false.
	 */
	private boolean is_like;//是否收藏
	/**
	 * isSelected is left out of both writeToParcel and the Parcel constructor, so a bean rebuilt
	 * from a parcel always starts with isSelected false, whatever the sender had.
	 */
	private boolean isSelected;
	
	/**
	 * Leaves ints at 0, booleans false and object fields null until the setters fill them.
	 */
	public ComicsInfoBean() {
	}
	
	public int getComment_count() {
		return comment_count;
	}
	
	public String getUpdated_time() {
		return updated_time;
	}
	
	public int getRating() {
		return rating;
	}
	
	public String getDescription() {
		return description;
	}
	
	public String getCreated_at() {
		return created_at;
	}
	
	public ComicsChapterBean getLast_chapter() {
		return last_chapter;
	}
	
	public ComicsChapterBean getFirst_chapter() {
		return first_chapter;
	}
	
	public int getCategory_id() {
		return category_id;
	}
	
	public String getUpdated_at() {
		return updated_at;
	}
	
	public String getName_tw() {
		return name_tw;
	}
	
	public int getId() {
		return id;
	}
	
	public int getChapter_count() {
		return chapter_count;
	}
	
	public String getThumbnail() {
		return thumbnail;
	}
	
	public int getLike_count() {
		return like_count;
	}
	
	public String getAuthor() {
		return author;
	}
	
	public int getIs_end() {
		return is_end;
	}
	
	public int getSort() {
		return sort;
	}
	
	public String getTags() {
		return tags;
	}
	
	public String getPayment_type() {
		return payment_type;
	}
	
	public String getCategory_title() {
		return category_title;
	}
	
	public int getIs_recommend() {
		return is_recommend;
	}
	
	public String getName() {
		return name;
	}
	
	public int getView_count() {
		return view_count;
	}
	
	public int getStatus() {
		return status;
	}
	
	public boolean isIs_like() {
		return is_like;
	}
	
	public boolean isSelected() {
		return isSelected;
	}
	
	public void setComment_count(int comment_count) {
		this.comment_count = comment_count;
	}
	
	public void setUpdated_time(String updated_time) {
		this.updated_time = updated_time;
	}
	
	public void setRating(int rating) {
		this.rating = rating;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}
	
	public void setLast_chapter(ComicsChapterBean last_chapter) {
		this.last_chapter = last_chapter;
	}
	
	public void setFirst_chapter(ComicsChapterBean first_chapter) {
		this.first_chapter = first_chapter;
	}
	
	public void setCategory_id(int category_id) {
		this.category_id = category_id;
	}
	
	public void setUpdated_at(String updated_at) {
		this.updated_at = updated_at;
	}
	
	public void setName_tw(String name_tw) {
		this.name_tw = name_tw;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public void setChapter_count(int chapter_count) {
		this.chapter_count = chapter_count;
	}
	
	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
	
	public void setLike_count(int like_count) {
		this.like_count = like_count;
	}
	
	public void setAuthor(String author) {
		this.author = author;
	}
	
	public void setIs_end(int is_end) {
		this.is_end = is_end;
	}
	
	public void setSort(int sort) {
		this.sort = sort;
	}
	
	public void setTags(String tags) {
		this.tags = tags;
	}
	
	public void setPayment_type(String payment_type) {
		this.payment_type = payment_type;
	}
	
	public void setCategory_title(String category_title) {
		this.category_title = category_title;
	}
	
	public void setIs_recommend(int is_recommend) {
		this.is_recommend = is_recommend;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setView_count(int view_count) {
		this.view_count = view_count;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
	
	public void setIs_like(boolean is_like) {
		this.is_like = is_like;
	}
	
	public void setSelected(boolean selected) {
		isSelected = selected;
	}
	
	/**
	 * Returns 0 because no field holds a file descriptor, so no special contents are reported.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Writes 25 fields. The Parcel constructor must read the same types in exactly this order
	 * because a Parcel stores no field names. Adding or reordering a write without mirroring it
	 * there shifts every later read, for example reading a String where an int was written.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.comment_count);
		dest.writeString(this.updated_time);
		dest.writeInt(this.rating);
		dest.writeString(this.description);
		dest.writeString(this.created_at);
		// The chapters are written as nested Parcelables using the same flags; a null chapter is
		// written as null and comes back as null.
		dest.writeParcelable(this.last_chapter, flags);
		dest.writeParcelable(this.first_chapter, flags);
		dest.writeInt(this.category_id);
		dest.writeString(this.updated_at);
		dest.writeString(this.name_tw);
		dest.writeInt(this.id);
		dest.writeInt(this.chapter_count);
		dest.writeString(this.thumbnail);
		dest.writeInt(this.like_count);
		dest.writeString(this.author);
		dest.writeInt(this.is_end);
		dest.writeInt(this.sort);
		dest.writeString(this.tags);
		dest.writeString(this.payment_type);
		dest.writeString(this.category_title);
		dest.writeInt(this.is_recommend);
		dest.writeString(this.name);
		dest.writeInt(this.view_count);
		dest.writeInt(this.status);
		// The boolean is stored as one byte because this code uses no boolean writer.
		dest.writeByte(this.is_like ? (byte) 1 : (byte) 0);
	}
	
	/**
	 * Rebuilds a bean from what writeToParcel produced. Each read consumes the next value, so this
	 * sequence mirrors the writes one to one.
	 */
	public ComicsInfoBean(Parcel in) {
		this.comment_count = in.readInt();
		this.updated_time = in.readString();
		this.rating = in.readInt();
		this.description = in.readString();
		this.created_at = in.readString();
		// Passing the chapter class's loader lets the nested ComicsChapterBean objects be resolved
		// when the parcel is unpacked.
		this.last_chapter = in.readParcelable(ComicsChapterBean.class.getClassLoader());
		this.first_chapter = in.readParcelable(ComicsChapterBean.class.getClassLoader());
		this.category_id = in.readInt();
		this.updated_at = in.readString();
		this.name_tw = in.readString();
		this.id = in.readInt();
		this.chapter_count = in.readInt();
		this.thumbnail = in.readString();
		this.like_count = in.readInt();
		this.author = in.readString();
		this.is_end = in.readInt();
		this.sort = in.readInt();
		this.tags = in.readString();
		this.payment_type = in.readString();
		this.category_title = in.readString();
		this.is_recommend = in.readInt();
		this.name = in.readString();
		this.view_count = in.readInt();
		this.status = in.readInt();
		// Any non-zero byte reads as true, so the 1 written for true round-trips.
		this.is_like = in.readByte() != 0;
	}
	
	/**
	 * Android looks up this static CREATOR field by name to unparcel the class. createFromParcel
	 * delegates to the Parcel constructor, and newArray only allocates an array of nulls of the
	 * requested size.
	 */
	public static final Creator<ComicsInfoBean> CREATOR = new Creator<ComicsInfoBean>() {
		@Override
		public ComicsInfoBean createFromParcel(Parcel source) {
			return new ComicsInfoBean(source);
		}
		
		@Override
		public ComicsInfoBean[] newArray(int size) {
			return new ComicsInfoBean[size];
		}
	};
}
