/*
 * Shows tag choices as selectable labels in a dialog pinned to the bottom of the window and
 * reports the chosen ones. initView finds the confirm button and the LabelsView in the window,
 * then fills the labels from the list given to the constructor; setTagList can refill them later.
 * Pressing confirm runs getSelectData, which rebuilds mSelectList and the comma-joined mTags. Both
 * are passed to the listener if one is set, and then the dialog is dismissed.
 */
package com.dorbevia.wydm.bean;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import c.h.a.f.BaseDialog;
import c.h.a.l.DensityUtils;
import c.h.a.l.CollectionUtils;
import c.h.a.l.StringUtils;

import cn.client.app.R;

import com.dorbevia.wydm.view.LabelsView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：选择类型标签弹窗</p>
 */
public class SelectTagsDialog extends BaseDialog implements View.OnClickListener {
	
	private TextView mTvConfirm;
	private LabelsView mLabelsTags;
	private List<TagListBean> mTagList;
	private OnConfirmListener mListener;
	/**
	 * The same list instance is handed to the listener on every confirm and is cleared and
	 * refilled on the next one, so a listener that keeps it will see later selections.
	 */
	private List<TagListBean> mSelectList = new ArrayList<>();
	private String mTags;
	
	public SelectTagsDialog(@NonNull Context context, List<TagListBean> list) {
		this(context, R.style.SlideDialog);
		mTagList = list;
	}
	
	public SelectTagsDialog(@NonNull Context context, int themeResId) {
		super(context, themeResId);
	}
	
	/**
	 * Needs initView to have run first, because mLabelsTags is null before that. An empty or null
	 * list is stored but leaves the labels already shown untouched.
	 */
	public void setTagList(List<TagListBean> tagList) {
		mTagList = tagList;
		if (CollectionUtils.isNotEmpty(mTagList)){
			// The selection is cleared before the new labels are set so that earlier picks do not
			// carry over to the new list.
			mLabelsTags.clearAllSelect();
			mLabelsTags.setLabels(mTagList,(label,position,data)-> StringUtils.nonNull(data.getValue()));
		}
	}
	
	/**
	 * 确认按钮回调
	 */
	public interface OnConfirmListener{
		void onConfirm(List<TagListBean> itemList, String tags);
	}
	
	public void setConfirmListener(OnConfirmListener confirmListener) {
		mListener = confirmListener;
	}

	@Override public void initView(Window window) {
		initViews(window);
		if (CollectionUtils.isNotEmpty(mTagList)){
			mLabelsTags.clearAllSelect();
			mLabelsTags.setLabels(mTagList,(label,position,data)->StringUtils.nonNull(data.getValue()));
			
		}
		
	}
	
	private void initViews(Window window) {
		mTvConfirm = window.findViewById(R.id.tv_confirm);
		mTvConfirm.setOnClickListener(this);
		mLabelsTags = window.findViewById(R.id.labels_tags);
	}
	
	@Override
	public int getLayoutResId() {
		return R.layout.dialog_select_tags;
	}
	
	@Override
	public int getWindowWidth() {
		return RelativeLayout.LayoutParams.MATCH_PARENT;
	}
	
	@Override
	public int getWindowHeight() {
		return DensityUtils.dp2px(getContext(), 400);
	}
	
	@Override
	public int getGravity() {
		return Gravity.BOTTOM;
	}

	/**
	 * Only the confirm text view registers this listener, so any click here is a confirm. The
	 * dialog closes even when no listener is set, and in that case the selection is never read.
	 */
	@Override public void onClick(View v) {
		if (mListener!=null){
			getSelectData();
			mListener.onConfirm(mSelectList, mTags);
		}

		dismiss();
	}
	
	/**
	 * Joins the selected values with commas and no trailing comma. For example, "a", "b", "c"
	 * gives "a,b,c" and one value "a" gives "a". With nothing selected, mTags becomes "" and
	 * mSelectList is emptied.
	 */
	private void getSelectData() {
		List<TagListBean> selectLabelDatas = mLabelsTags.getSelectLabelDatas();
		if (CollectionUtils.isNotEmpty(selectLabelDatas)){
			if (!mSelectList.isEmpty()){
				mSelectList.clear();
			}
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < selectLabelDatas.size(); i++) {
				String tags = selectLabelDatas.get(i).getValue();
				mSelectList.add(selectLabelDatas.get(i));
				if (i < selectLabelDatas.size() - 1) {
					sb.append(tags);
					sb.append(",");
				} else {
					sb.append(tags);
				}
			}
			mTags = sb.toString();
		}else {
			mSelectList.clear();
			mTags = "";
		}
	}
	
}
