/*
 * Drives page-by-page loading for a RecyclerView. After every scroll, checkEndOffset calls
 * loadMore once the end is near, and loadMore forwards to the callback only when it is neither
 * loading nor out of data. With the load-more item enabled, the list's adapter is replaced by
 * LoadMoreWrapper, which appends one row and installs a span lookup on grids. Build through Impl
 * after the adapter and layout manager are set; setHasMoreDataToLoad toggles the row, and unbind
 * stops the checks.
 */
package com.milania.utils.paginate.recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milania.utils.paginate.Paginator;

/**
 * RecyclerView分页器
 * <p>
 * Asks the callback for the next page when the list scrolls within the loading threshold of its
 * last item, and can show a load-more item after the list's own items.
 */
public class RecyclerPaginator extends Paginator {

    private final RecyclerView recyclerView;
    private final PaginateCallback callback;
    private final int loadingThreshold;
    /**
     * Null when the load-more item is not shown.
     */
    private LoadMoreWrapper wrapper;

    /**
     * Runs on every scroll step, not once per gesture, so loadMore's guard is what keeps one load
     * from being requested many times.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            checkEndOffset();
        }
    };

    RecyclerPaginator(Impl impl) {
        this.recyclerView = impl.recyclerView;
        this.callback = impl.callback;
        this.loadingThreshold = impl.loadingThreshold;

        recyclerView.addOnScrollListener(scrollListener);
        if (impl.showLoadingItem) {
            // The list's adapter must be set before build; it is wrapped here.
            wrapper = new LoadMoreWrapper(recyclerView.getAdapter(), impl.loadMoreAdapter);
            // From here on the list's getAdapter returns the wrapper, not the caller's adapter.
            recyclerView.setAdapter(wrapper);
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                // The grid's current lookup is passed in along with the wrapper as the
                // LoadMoreChecker, so the new lookup can tell the load-more position apart from
                // the list's own rows.
                layoutManager.setSpanSizeLookup(new LoadMoreSpanSizeLookup(layoutManager.getSpanSizeLookup(),
                        new GridSpanSize(layoutManager), wrapper));
            }
        }
        // Checked once at build, so an empty or short list asks for its first page without waiting
        // for a scroll.
        checkEndOffset();
    }

    /**
     * Calls onLoadMore unless the callback is loading or has no more data.
     */
    @Override
    public void loadMore() {
        // The callback must report isLoading as true from onLoadMore until its page arrives;
        // otherwise each scroll event would request the page again.
        if (!callback.isLoading() && callback.hasMoreData()) {
            callback.onLoadMore();
        }
    }

    /**
     * Shows the load-more item while there is more data, hides it otherwise.
     */
    @Override
    public void setHasMoreDataToLoad(boolean hasMoreDataToLoad) {
        if (wrapper != null) {
            wrapper.setShowLoadMore(hasMoreDataToLoad);
        }
    }

    @Override
    public void unbind() {
        // Only the listener is removed; the wrapper stays as the list's adapter.
        recyclerView.removeOnScrollListener(scrollListener);
    }

    /**
     * Loads more once the first visible position plus the threshold reaches the items not yet
     * shown, or when the list is empty.
     */
    private void checkEndOffset() {
        int visibleItemCount = recyclerView.getChildCount();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int totalItemCount = layoutManager != null ? layoutManager.getItemCount() : 0;
        int firstVisibleItemPosition = visibleItemCount > 0
                ? recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) : 0;
        // With threshold 5, 20 items and 6 children, first visible position 9 gives 14 <= 14 and
        // loads, while position 8 gives 14 > 13 and does not. A count of 0, as with no layout
        // manager, loads at once.
        if (totalItemCount == 0 || totalItemCount - visibleItemCount <= firstVisibleItemPosition + loadingThreshold) {
            loadMore();
        }
    }

    /**
     * 构造器
     */
    public static class Impl {
        private final RecyclerView recyclerView;
        private final PaginateCallback callback;
        /**
         * By default a load starts when 5 or fewer items remain past the visible ones, the
         * load-more row is shown, and it is drawn with LoadMoreAdapter.DEFAULT.
         */
        private int loadingThreshold = 5;
        private boolean showLoadingItem = true;
        private LoadMoreAdapter loadMoreAdapter = LoadMoreAdapter.DEFAULT;

        public Impl(RecyclerView recyclerView, PaginateCallback callback) {
            this.recyclerView = recyclerView;
            this.callback = callback;
        }

        /**
         * 距离末尾还剩多少条时开始加载
         */
        public Impl setLoadingThreshold(int loadingThreshold) {
            this.loadingThreshold = loadingThreshold;
            return this;
        }

        /**
         * 是否在列表末尾显示加载更多条目
         */
        public Impl setShowLoadingItem(boolean showLoadingItem) {
            this.showLoadingItem = showLoadingItem;
            return this;
        }

        public Impl setLoadMoreAdapter(LoadMoreAdapter loadMoreAdapter) {
            this.loadMoreAdapter = loadMoreAdapter;
            return this;
        }

        public RecyclerPaginator build() {
            return new RecyclerPaginator(this);
        }
    }

    /**
     * Shows the wrapped adapter's items, then the load-more item at the end while it is shown.
     */
    private static class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LoadMoreChecker {
        /**
         * Set far above the usual small view-type numbers; the wrapped adapter must not use this
         * value itself, or its rows would be built as load-more rows.
         */
        private static final int TYPE_LOAD_MORE = Integer.MAX_VALUE - 50;

        @SuppressWarnings("rawtypes")
        private final RecyclerView.Adapter wrapped;
        private final LoadMoreAdapter loadMoreAdapter;
        private boolean showLoadMore = true;

        LoadMoreWrapper(RecyclerView.Adapter<?> wrapped, LoadMoreAdapter loadMoreAdapter) {
            this.wrapped = wrapped;
            this.loadMoreAdapter = loadMoreAdapter;
            // Mirrors the wrapped adapter's choice, so getItemId can pass the wrapped ids through.
            setHasStableIds(wrapped.hasStableIds());
            // The wrapped items keep their positions, so each change is passed on as it is.
            wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition, toPosition);
                }
            });
        }

        void setShowLoadMore(boolean showLoadMore) {
            if (this.showLoadMore != showLoadMore) {
                this.showLoadMore = showLoadMore;
                // The row is only added or removed at the end, but both cases use a full refresh;
                // equal values skip it, so repeated calls cost nothing.
                notifyDataSetChanged();
            }
        }

        @Override
        public boolean isLoadMore(int position) {
            // Relies on the row being last: with 10 wrapped items and the row shown, only position
            // 10 matches.
            return showLoadMore && position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            return wrapped.getItemCount() + (showLoadMore ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return isLoadMore(position) ? TYPE_LOAD_MORE : wrapped.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            // The row has no id of its own, so it gives RecyclerView.NO_ID while the wrapped rows
            // keep theirs.
            return isLoadMore(position) ? RecyclerView.NO_ID : wrapped.getItemId(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_LOAD_MORE) {
                return loadMoreAdapter.createViewHolder(parent, viewType);
            }
            return wrapped.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (isLoadMore(position)) {
                loadMoreAdapter.bindViewHolder(holder, position);
            } else {
                // Positions below the row equal the wrapped adapter's own, so they pass through
                // without shifting.
                wrapped.onBindViewHolder(holder, position);
            }
        }
    }
}
