/*
 * Lists coupons in a RecyclerView, one inflated coupon row per item taken from the base adapter's
 * dataList. Each bind sets the title from the coupon type, shows the validity range and amount,
 * and picks the stamp icon and left panel color from the unavailability cause string.
 */
package com.quavavia.city.running.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qh.fw.base.ui.adapter.BaseRecyclerViewAdapter;
import com.quavavia.city.running.R;
import com.quavavia.city.running.data.protocol.Coupon;

public class CouPonAdapter extends BaseRecyclerViewAdapter<Coupon, CouPonAdapter.ViewHolder> {
    private Context context;

    public CouPonAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.recycle_item_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Runs the base adapter's binding before the coupon fields are written.
        super.onBindViewHolder(holder, position);

        Coupon coupon = dataList.get(position);
        //不同优惠卷类型显示不一样的文字
        if (coupon.getCoupon_type() == 1) {
            // The condition value is spliced into the sentence, so a condition of 50 reads as a
            // single payment of at least 50 yuan.
            holder.title.setText("适用于单笔满" + coupon.getCondition() + "元可使用");
        } else if (coupon.getCoupon_type() == 2) {
            holder.title.setText("无门槛");
        }
        holder.date.setText(coupon.getUse_start_time() + "-" + coupon.getUse_end_time());
        // Concatenation turns the amount into a string for setText.
        holder.money.setText(coupon.getMoney() + "");
        // Causes 1 and -3 count as usable: the stamp is hidden with INVISIBLE, which keeps its
        // space, and the unused background is applied.
        if ("1".equals(coupon.getUnavailability_causes()) || "-3".equals(coupon.getUnavailability_causes())) {
            holder.usedIv.setVisibility(View.INVISIBLE);
            holder.leftRL.setBackgroundColor(context.getResources().getColor(R.color.recycle_item_coupon_left_unused_bg));
        } else {
            // Every other cause shows the stamp, with -1 choosing the used image and -2 the
            // expired image, and the panel gets the used background.
            holder.usedIv.setVisibility(View.VISIBLE);
            if ("-1".equals(coupon.getUnavailability_causes()))
                holder.usedIv.setImageResource(R.mipmap.yishiyong);//已使用状态
            if ("-2".equals(coupon.getUnavailability_causes()))
                holder.usedIv.setImageResource(R.mipmap.yishixiao);//已失效状态
            holder.leftRL.setBackgroundColor(context.getResources().getColor(R.color.recycle_item_coupon_left_used_bg));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycle_item_coupon_left_rl)
        RelativeLayout leftRL;
        @BindView(R.id.recycle_item_coupon_money_tv)
        TextView money;
        @BindView(R.id.recycle_item_coupon_used_iv)
        ImageView usedIv;
        @BindView(R.id.recycle_item_coupon_date_tv)
        TextView date;
        @BindView(R.id.recycle_item_coupon_title_iv)
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
