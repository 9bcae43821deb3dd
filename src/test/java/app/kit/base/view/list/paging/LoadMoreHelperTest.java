/*
 * Drives LoadMoreHelper with a real SmartRefreshLayout and an adapter backed by the shared rows
 * list. loadPage is overridden to record requested page numbers instead of fetching, and
 * showEmptyView to set a flag. Each test plays the server's part by calling setData itself.
 */
package app.kit.base.view.list.paging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Paging rules the order, coupon, live-room and group-buy lists rest on: page 1 replaces the rows
 * (or shows the empty view), later pages append, and refresh starts again at page 1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadMoreHelperTest {

    /**
     * This is the same list the helper fills and the adapter counts, so assertions on it see what
     * the list would show.
     */
    private final List<String> rows = new ArrayList<>();
    private final List<Integer> requestedPages = new ArrayList<>();
    private boolean emptyShown;
    private LoadMoreHelper helper;

    @Before
    public void setUp() {
        SmartRefreshLayout layout = new SmartRefreshLayout(RuntimeEnvironment.getApplication());
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };
        helper = new LoadMoreHelper(layout, rows, adapter) {
            @Override
            public void loadPage(int page, boolean showLoading) {
                requestedPages.add(page);
            }

            @Override
            public void showEmptyView() {
                emptyShown = true;
            }
        };
    }

    @Test
    public void firstPageReplacesRowsAndLaterPagesAppend() {
        rows.add("stale");
        helper.setData(Arrays.asList("a", "b"), 3);
        assertEquals(Arrays.asList("a", "b"), rows);
        // page holds the next page to ask for, so after page 1 is set it is 2.
        assertEquals(2, helper.page);

        helper.onLoadMore(helper.refreshLayout);
        helper.setData(Arrays.asList("c"), 3);
        assertEquals(Arrays.asList("a", "b", "c"), rows);
        // Only onLoadMore asked for a page; setData requests nothing on its own.
        assertEquals(Arrays.asList(2), requestedPages);
        assertFalse(emptyShown);
    }

    @Test
    public void emptyFirstPageShowsTheEmptyView() {
        // An empty first page, with 0 as the second argument, shows the empty view and leaves rows
        // empty.
        helper.setData(new ArrayList<String>(), 0);
        assertTrue(emptyShown);
        assertTrue(rows.isEmpty());
    }

    @Test
    public void refreshAndReloadStartAgainAtPageOne() {
        helper.setData(Arrays.asList("a", "b"), 10);
        helper.setData(Arrays.asList("c", "d"), 10);
        // Two pages in, the next page is 3.
        assertEquals(3, helper.page);

        helper.onRefresh(helper.refreshLayout);
        // onRefresh asks for page 1, so the next setData replaces rows instead of appending to
        // them.
        assertEquals(Arrays.asList(1), requestedPages);
        helper.setData(Arrays.asList("x"), 10);
        assertEquals(Arrays.asList("x"), rows);

        helper.reload();
        // reload also starts again at page 1, adding a second request for it.
        assertEquals(Arrays.asList(1, 1), requestedPages);
    }
}
