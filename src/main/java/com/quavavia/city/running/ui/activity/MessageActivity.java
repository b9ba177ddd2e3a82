package com.quavavia.city.running.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.qh.fw.base.ui.activity.BaseMVPActivity;
import com.quavavia.city.running.R;
import com.quavavia.city.running.data.protocol.MyMessage;
import com.quavavia.city.running.presenter.MessagePresenter;
import com.quavavia.city.running.presenter.view.MessageView;
import com.quavavia.city.running.ui.adapter.MessageAdapter;
import com.quavavia.city.running.utils.AppSPUtils;

import java.util.List;

/**
 * 系统消息，分页
 */
public class MessageActivity extends BaseMVPActivity<MessagePresenter> implements MessageView {

    @BindView(R.id.message_xrv)
    XRecyclerView xRecyclerView;

    private MessageAdapter adapter;

    /**
     * 1 时结果替换列表，大于 1 时追加
     */
    private int mCurrentPage = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initPresenter();
        initView();
        loadData();
    }

    private void initPresenter() {
        mPresenter = new MessagePresenter();
        mPresenter.setmView(this);
    }

    private void initView() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(this);
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mCurrentPage = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                mCurrentPage++;
                loadData();
            }
        });
    }

    private void loadData() {
        mPresenter.getUserMsg(AppSPUtils.getToken(), "1", mCurrentPage + "", "10");
    }

    @Override
    public boolean useRxBus() {
        return false;
    }

    @Override
    public void onMsgListResult(List<MyMessage> list) {
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
        // 空页不改变列表
        if (list != null && list.size() > 0) {
            if (mCurrentPage == 1) {
                adapter.setData(list);
            } else {
                adapter.dataList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
