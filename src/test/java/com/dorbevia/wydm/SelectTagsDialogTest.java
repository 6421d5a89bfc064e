/*
 * Opens SelectTagsDialog with three tags, 热血, 恋爱 and 搞笑, on a bare activity and records what its
 * confirm listener receives in picked and tags. Tests click the label views in labels_tags and the
 * confirm button, then check those fields and whether the dialog closed.
 */
package com.dorbevia.wydm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import cn.client.app.R;

import com.dorbevia.wydm.bean.SelectTagsDialog;
import com.dorbevia.wydm.bean.TagListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectTagsDialogTest {
    List<TagListBean> picked;
    String tags;

    SelectTagsDialog open() {
        List<TagListBean> list = new ArrayList<>();
        for (String value : new String[]{"热血", "恋爱", "搞笑"}) {
            TagListBean tag = new TagListBean();
            tag.setValue(value);
            list.add(tag);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SelectTagsDialog dialog = new SelectTagsDialog(activity, list);
        // The list is copied so picked is the test's own snapshot of what was confirmed.
        dialog.setConfirmListener((itemList, tags) -> {
            picked = new ArrayList<>(itemList);
            this.tags = tags;
        });
        dialog.show();
        // Runs the work show queued on the main looper, so the dialog is set up before the test
        // looks up its labels.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void pickedTagsAreHandedOnJoinedAndTheDialogCloses() {
        SelectTagsDialog dialog = open();
        ViewGroup labels = dialog.findViewById(R.id.labels_tags);
        assertEquals(3, labels.getChildCount());
        // Clicks 搞笑, 热血, then 恋爱 twice, which deselects it; the joined result follows the tag
        // list's order, not the click order.
        labels.getChildAt(2).performClick();
        labels.getChildAt(0).performClick();
        labels.getChildAt(1).performClick();
        labels.getChildAt(1).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("热血,搞笑", tags);
        assertEquals(2, picked.size());
        assertEquals("热血", picked.get(0).getValue());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmingAgainWithNonePickedHandsOnNothing() {
        SelectTagsDialog dialog = open();
        ViewGroup labels = dialog.findViewById(R.id.labels_tags);
        labels.getChildAt(0).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("热血", tags);
        // The same dialog is shown again with its selection kept, so clicking 热血 once more
        // deselects it and confirming hands on an empty string and an empty list.
        dialog.show();
        labels.getChildAt(0).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("", tags);
        assertTrue(picked.isEmpty());
        assertFalse(dialog.isShowing());
    }
}
