/*
 * Robolectric tests that put the beans through real serialization. ComicsInfoBean and TabInfoBean
 * are written to a Parcel and read back with their CREATOR, and TabInfoBean is first read from
 * JSON with Gson. ConfigInfoBean is parsed with fastjson from a config answer shaped like the
 * server's. Robolectric supplies the Android Parcel, which these tests need in order to run on the
 * JVM.
 */
package com.dorbevia.wydm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.dorbevia.wydm.bean.ComicsChapterBean;
import com.dorbevia.wydm.bean.ComicsInfoBean;
import com.dorbevia.wydm.bean.ConfigInfoBean;
import com.dorbevia.wydm.bean.TabInfoBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeansTest {

    static <T> T throughParcel(Parcelable bean, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        // Rewinds to the start; otherwise the creator would begin reading at the end of what was
        // written.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void comicsInfoComesBackThroughAParcelWithOrWithoutChapters() {
        ComicsInfoBean comic = new ComicsInfoBean();
        comic.setId(7);
        comic.setName("一拳");
        comic.setStatus(2);
        comic.setIs_like(true);
        comic.setFirst_chapter(chapter(1, "第一话"));
        comic.setLast_chapter(chapter(3, "第三话"));
        ComicsInfoBean copy = throughParcel(comic, ComicsInfoBean.CREATOR);
        assertEquals(7, copy.getId());
        assertEquals("一拳", copy.getName());
        assertEquals(2, copy.getStatus());
        assertEquals(true, copy.isIs_like());
        assertEquals("第一话", copy.getFirst_chapter().getName());
        assertEquals(3, copy.getLast_chapter().getId());

        // A second pass with a null last chapter checks that the other fields still come back
        // right, which shows a null chapter keeps the read and write sides in step.
        comic.setLast_chapter(null);
        copy = throughParcel(comic, ComicsInfoBean.CREATOR);
        assertNull(copy.getLast_chapter());
        assertEquals(1, copy.getFirst_chapter().getId());
        assertEquals(true, copy.isIs_like());
    }

    static ComicsChapterBean chapter(int id, String name) {
        ComicsChapterBean chapter = new ComicsChapterBean();
        chapter.setId(id);
        chapter.setName(name);
        return chapter;
    }

    @Test
    public void tabInfoReadsDefaultWithGsonAndComesBackThroughAParcel() {
        // "default" is a Java keyword, so no field can carry that name; the test checks that the
        // key still reaches getDefaultIndex.
        TabInfoBean tab = new Gson().fromJson("{\"default\": 1, \"title\": \"推荐\", \"sort\": 4}", TabInfoBean.class);
        assertEquals(1, tab.getDefaultIndex());
        TabInfoBean copy = throughParcel(tab, TabInfoBean.CREATOR);
        assertEquals(1, copy.getDefaultIndex());
        assertEquals("推荐", copy.getTitle());
        assertEquals(4, copy.getSort());
    }

    @Test
    public void configInfoParsesTheServersJson() {
        // The member nests vip_info in the shape UserManager reads. pop_ads holds two empty
        // objects, so the size check counts entries, not their contents.
        ConfigInfoBean config = JSON.parseObject("{\"member\":{\"vip_info\":{\"expired_time\":\"2027-03-05 10:00:00\"}},"
                + "\"ads\":{},\"pop_ads\":[{},{}],\"timestamp\":1797000000}", ConfigInfoBean.class);
        assertEquals("2027-03-05 10:00:00", config.getMember().getVip_info().getExpired_time());
        assertEquals(2, config.getPop_ads().size());
        assertEquals(1797000000, config.getTimestamp());
    }
}
