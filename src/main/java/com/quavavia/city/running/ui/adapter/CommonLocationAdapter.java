package com.quavavia.city.running.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qh.fw.base.ui.adapter.BaseRecyclerViewAdapter;
import com.quavavia.city.running.R;
import com.quavavia.city.running.data.protocol.AddressInfo;

/**
 * 常用地址列表：地址和楼层门牌号
 */
public class CommonLocationAdapter extends BaseRecyclerViewAdapter<AddressInfo, CommonLocationAdapter.ViewHolder> {
    private Context context;

    public CommonLocationAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.recycle_item_common_location, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        AddressInfo addressInfo = dataList.get(position);
        holder.address.setText(addressInfo.getAddress());
        holder.addressInfo.setText(addressInfo.getAddress_info());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycle_item_common_location_address_tv)
        TextView address;
        @BindView(R.id.recycle_item_common_location_info_tv)
        TextView addressInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
