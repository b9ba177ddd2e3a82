/*
 * Lists orders in a RecyclerView, filling each row from an OrderListBean held in the base
 * adapter's dataList. The shared fields are written first; then the order type string, "1" to "4",
 * decides which lines are hidden and which left icons the type label and the address lines get,
 * each placed through setTVDrawableLeft.
 */
package com.quavavia.city.running.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.quavavia.city.running.data.protocol.OrderListBean;

public class OrderAdapter extends BaseRecyclerViewAdapter<OrderListBean, OrderAdapter.ViewHolder> {
    private Context context;


    public OrderAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, so the RecyclerView adds the row and the parent's layout
        // params apply.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.recycle_item_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Runs the base adapter's binding before the order fields are filled.
        super.onBindViewHolder(holder, position);
        OrderListBean bean = dataList.get(position);
        //共有的控件
        holder.type.setText(bean.getOrder_type_str());
        holder.status.setText(bean.getOrder_status_str());
        holder.time.setText(bean.getAdd_time());
        holder.shipperAddress.setText(bean.getGet_address());
        // Name and mobile number are joined by one space into a single line.
        holder.shipperName.setText(bean.getSend_user_name() + " " + bean.getSend_user_mobile());
        holder.receiverAddress.setText(bean.getAddress());
        holder.receiverName.setText(bean.getConsignee() + " " + bean.getConsignee_mobile());
        //复用的ViewHolder可能被之前的订单类型隐藏了控件
        holder.shipperAddress.setVisibility(View.VISIBLE);
        holder.shipperName.setVisibility(View.VISIBLE);
        // receiverAddress needs no reset because no branch hides it.
        holder.receiverName.setVisibility(View.VISIBLE);
        // Type 1 replaces the receiver address set above with the user's note and hides the
        // shipper address and receiver name, leaving the shipper name shown.
        if ("1".equals(bean.getOrder_type())) {
            setTVDrawableLeft(holder.type, R.drawable.ban);
            holder.receiverAddress.setText(bean.getUser_note());
            setTVDrawableLeft(holder.receiverAddress, R.drawable.ban);
            holder.shipperAddress.setVisibility(View.GONE);
            holder.receiverName.setVisibility(View.GONE);
        } else if ("2".equals(bean.getOrder_type())) {
            // Type 2 hides only the shipper name; types 3 and 4 keep every line and differ only in
            // their icons.
            holder.shipperName.setVisibility(View.GONE);
            setTVDrawableLeft(holder.type, R.drawable.mai);
            setTVDrawableLeft(holder.shipperAddress, R.drawable.icon__gou);
            setTVDrawableLeft(holder.receiverAddress, R.drawable.icon__shou);
        } else if ("3".equals(bean.getOrder_type())) {
            setTVDrawableLeft(holder.type, R.drawable.qu);
            setTVDrawableLeft(holder.shipperAddress, R.drawable.icon__qu);
            setTVDrawableLeft(holder.receiverAddress, R.drawable.icon__shou);
        } else if ("4".equals(bean.getOrder_type())) {
            setTVDrawableLeft(holder.type, R.drawable.song);
            setTVDrawableLeft(holder.shipperAddress, R.drawable.icon__fa);
            setTVDrawableLeft(holder.receiverAddress, R.drawable.icon__shou);

        }
    }

    //只设置左侧drawable(按其固有尺寸),其他方向清空
    private void setTVDrawableLeft(TextView tv, int drawableLeftId) {
        Drawable drawableLeft = context.getResources().getDrawable(drawableLeftId);
        // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the icon
        // would have empty bounds and not appear.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        // Null for top, right and bottom removes any icon a recycled row had on those sides.
        tv.setCompoundDrawables(drawableLeft, null, null, null);
    }

    /**
     * Holds the seven text views of an order row; ButterKnife fills them in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycle_item_order_type)
        TextView type;
        @BindView(R.id.recycle_item_order_status)
        TextView status;
        @BindView(R.id.recycle_item_order_shipper_address)
        TextView shipperAddress;
        @BindView(R.id.recycle_item_order_shipper_name)
        TextView shipperName;
        @BindView(R.id.recycle_item_order_receiver_address)
        TextView receiverAddress;
        @BindView(R.id.recycle_item_order_receiver_name)
        TextView receiverName;
        @BindView(R.id.recycle_item_order_time)
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
