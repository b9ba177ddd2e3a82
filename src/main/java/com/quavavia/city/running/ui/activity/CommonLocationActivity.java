/*
 * Shows the user's saved addresses in a vertical list and hands the tapped one to whichever screen
 * subscribes to RxBusAction.COMMON_LOCATION_SONG, then closes. onCreate binds the views, connects
 * the presenter to this view, and builds the list before it asks the presenter for addresses with
 * the stored token. The presenter answers through onGetAddressResult, which writes straight into
 * the adapter, so the adapter must exist before that request goes out.
 */
package com.quavavia.city.running.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qh.fw.base.rx.RxBus;
import com.qh.fw.base.ui.activity.BaseMVPActivity;
import com.qh.fw.base.ui.adapter.BaseRecyclerViewAdapter;
import com.quavavia.city.running.R;
import com.quavavia.city.running.data.protocol.AddressInfo;
import com.quavavia.city.running.global.RxBusAction;
import com.quavavia.city.running.presenter.CommonAddressListPresenter;
import com.quavavia.city.running.presenter.view.CommonAddressListView;
import com.quavavia.city.running.ui.adapter.CommonLocationAdapter;
import com.quavavia.city.running.utils.AppSPUtils;

import java.util.List;

/**
 * 常用地址：选中一条后发到 "common_location_song"（SongActivity 按 addressFlag 填到发货或收货）并关闭
 */
public class CommonLocationActivity extends BaseMVPActivity<CommonAddressListPresenter> implements CommonAddressListView {

    @BindView(R.id.common_location_rv)
    RecyclerView recyclerView;

    /**
     * Created in initView and then filled by onGetAddressResult; item clicks are read from it as
     * well.
     */
    private CommonLocationAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_location);
        ButterKnife.bind(this);

        initPresenter();
        initView();

        mPresenter.getCommonAddress(AppSPUtils.getToken());
    }

    private void initPresenter() {
        mPresenter = new CommonAddressListPresenter();
        mPresenter.setmView(this);
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonLocationAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<AddressInfo>() {
            @Override
            public void onItemClick(AddressInfo item, int position) {
                // The whole AddressInfo object is posted, not only its text. The post comes before
                // finish(), so the subscriber gets the address while this screen is closing.
                RxBus.get().post(RxBusAction.COMMON_LOCATION_SONG, item);
                finish();
            }
        });
    }

    @Override
    public boolean useRxBus() {
        return false;
    }

    @Override
    public void onGetAddressResult(List<AddressInfo> list) {
        adapter.setData(list);
    }
}
