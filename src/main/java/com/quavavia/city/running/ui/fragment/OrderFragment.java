/*
 * Shows one tab of the user's orders, selected by the "flag" argument, as a paged list with
 * pull-to-refresh and load-more. Each load asks the presenter for page mCurrentPage with that
 * flag. onGetOrderListResult replaces the rows for page 1 and appends them for later pages, while
 * empty pages and errors roll the page counter back. Tapping a row remembers it and opens a web
 * detail screen for that order. A status string posted under ORDER_FRAGMENT_REFRESH_DATA_EVENT
 * then rewrites the remembered row in place, without reloading the list.
 */
package com.quavavia.city.running.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.qh.fw.base.ui.adapter.BaseRecyclerViewAdapter;
import com.qh.fw.base.ui.fragment.BaseMVPFragment;
import com.qh.fw.base.utils.BaseUtilsDivider;
import com.qh.fw.base.utils.BaseUtilsLog;
import com.quavavia.city.running.R;
import com.quavavia.city.running.data.protocol.OrderListBean;
import com.quavavia.city.running.global.RxBusAction;
import com.quavavia.city.running.presenter.OrderPresenter;
import com.quavavia.city.running.presenter.view.OrderView;
import com.quavavia.city.running.ui.adapter.OrderAdapter;
import com.quavavia.city.running.utils.AppSPUtils;
import com.quavavia.city.running.widgets.webviewx5.OrderDetailWebViewX5Activity;

import java.util.List;

public class OrderFragment extends BaseMVPFragment<OrderPresenter> implements OrderView {
    public static final String TAG = OrderFragment.class.getSimpleName();

    private Unbinder unbinder;

    @BindView(R.id.order_xrv)
    public XRecyclerView xRecyclerView;

    private OrderAdapter adapter;

    /**
     * Sent as the second request argument, as text, so each tab fetches its own slice of orders.
     */
    private int flag = 0;

    /**
     * A 1-based page number. Refresh resets it to 1 and load-more raises it. An empty or failed
     * later page lowers it again, and it is never lowered below 1.
     */
    private int mCurrentPage = 1;

    /**
     * The last clicked row; refreshData patches its status when the detail screen reports back.
     */
    private OrderListBean orderListBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with an arguments bundle. A missing "flag" key reads as 0.
        flag = getArguments().getInt("flag");
        BaseUtilsLog.i(TAG, "---position = " + flag);

        initPresenter();

        // The adapter and the loading listener are created before the first request, so the result
        // has a list to fill.
        initView();

        loadData();

    }

    private void loadData() {
        // Example: flag 2 on page 3 sends the strings "2" and "3", plus the token and an empty
        // last argument.
        mPresenter.getOrderList(AppSPUtils.getToken(), flag + "", mCurrentPage + "", "");
    }

    private void initPresenter() {
        mPresenter = new OrderPresenter();
        mPresenter.setmView(this);
    }

    private void initView() {

        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderAdapter(getActivity());
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<OrderListBean>() {
            @Override
            public void onItemClick(OrderListBean item, int position) {

                orderListBean = item;

                // The order id goes both into the detail URL path and, as a string, into the
                // "orderId" extra.
                Intent intent = new Intent(getActivity(), OrderDetailWebViewX5Activity.class);
                intent.putExtra("title", "订单详情");
                intent.putExtra("url", "https://www.errand-city.example/home_order_detail/" + item.getOrder_id());
                intent.putExtra("orderId", item.getOrder_id() + "");
                startActivity(intent);

            }
        });

        DividerItemDecoration dividerItemDecoration = BaseUtilsDivider.getDividerItemDecoration(getContext(), R.drawable.shape_size_height_10_solid_f4f4f4);
        // Puts the divider drawable between rows.
        xRecyclerView.addItemDecoration(dividerItemDecoration);

        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setLoadingMoreProgressStyle(14);
        // Shows the time of the last refresh in the pull-down header.
        xRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the answer replace the list instead of adding to it.
                mCurrentPage = 1;
                loadData();

            }

            @Override
            public void onLoadMore() {
                // The page is bumped before the request, and rolled back when it comes back empty
                // or fails, so the next load-more asks for it again.
                mCurrentPage++;
                loadData();

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public boolean useRxBus() {

        // Returns true because refreshData is a @Subscribe method that needs the bus.
        return true;
    }

    /**
     * Runs on the main thread because it changes the adapter's data and redraws it.
     */
    @Subscribe(
            tags = {
                    @Tag(RxBusAction.ORDER_FRAGMENT_REFRESH_DATA_EVENT)
            },
            thread = EventThread.MAIN_THREAD
    )
    public void refreshData(String orderStatusStr) {
        BaseUtilsLog.i(TAG, "返回订单状态：orderStatusStr = " + orderStatusStr);

        // Every tab hears the event: only the shown tab, where the row was opened, patches that row.
        if (orderListBean == null || !getUserVisibleHint()) {
            return;
        }
        // If the status has not changed, nothing needs redrawing.
        if (orderListBean.getOrder_status_str().equals(orderStatusStr)) {
            return;
        }

        orderListBean.setOrder_status_str(orderStatusStr);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onGetOrderListResult(List<OrderListBean> results) {
        // Both are ended on every result, because either a refresh or a load-more may have started
        // the request.
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
        BaseUtilsLog.i(TAG, "获取到的订单-" + flag + ":" + results);
        // Page 1 replaces the rows, even with none. A null or empty later page changes nothing.
        if (results != null && (results.size() > 0 || mCurrentPage == 1)) {
            if (mCurrentPage == 1) {
                adapter.setData(results);
            } else {
                // Appends straight into the adapter's own list and then redraws the whole list.
                adapter.dataList.addAll(results);
                adapter.notifyDataSetChanged();
            }
        } else if (mCurrentPage > 1) {
            // Example: load-more raised the page to 3 and page 3 came back empty. The counter
            // returns to 2, so the next load-more asks for page 3 again.
            mCurrentPage--;
        }
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        // A failed first page keeps the counter at 1. A failed later page is asked for again on
        // the next load-more.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
    }


}
