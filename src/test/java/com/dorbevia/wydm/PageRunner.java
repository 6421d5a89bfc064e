/*
 * Walks the launcher card by card: it waits for the fragment and a selected product, then for each
 * card prints the shown banner page and the rest of the page, moves the banner on one position and
 * waits until the selection changes. It stops after getRealCount cards and asserts nothing, so it
 * only reports.
 */
package com.dorbevia.wydm;

import static com.dorbevia.wydm.TestServer.await;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevia.wydm.activity.MemberProductActivity;
import com.dorbevia.wydm.fragment.MemberProductFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not in the test run: opens the launcher (kind from -Dkind, 1 by default) against the API server
 * that the app's setting names, the stub by default, and prints what the page shows, card by card.
 * Run as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class PageRunner {

    @Test
    public void printThePage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberProductActivity.class)
                .putExtra("kind", Integer.getInteger("kind", 1));
        FragmentActivity activity = Robolectric.buildActivity(MemberProductActivity.class, intent).setup().get();
        await(() -> activity.getSupportFragmentManager().findFragmentById(android.R.id.content) != null);
        MemberProductFragment page = (MemberProductFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Without a first selection the loop would have no card id to wait away from.
        await(() -> page.selectedProduct != null);
        for (int card = 0; ; card++) {
            int id = page.selectedProduct.getId();
            System.out.println("==== card " + (card + 1) + " of " + page.banner.getRealCount());
            // ViewPager2 keeps its pages in a RecyclerView as its first child; the holder at the
            // current item is the card on screen.
            RecyclerView pages = (RecyclerView) page.banner.getViewPager2().getChildAt(0);
            print(pages.findViewHolderForAdapterPosition(page.banner.getCurrentItem()).itemView);
            // Hiding the banner makes print skip it, so the card's texts are not printed twice; it
            // is shown again before the swipe.
            page.banner.setVisibility(View.INVISIBLE);
            print(page.getView());
            page.banner.setVisibility(View.VISIBLE);
            // This break is the loop's only exit.
            if (card + 1 == page.banner.getRealCount()) {
                break;
            }
            page.banner.setCurrentItem(page.banner.getCurrentItem() + 1);
            // id was read before the move, so a different id means the next card took over.
            await(() -> page.selectedProduct.getId() != id);
        }
    }

    /** Prints each text that view shows. */
    static void print(View view) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
