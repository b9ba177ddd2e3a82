/*
 * Each of SongPresenter's four requests reports through its own method: the price quote as
 * OrderPrice, and song, get and buy as Order.
 */
package com.quavavia.city.running.presenter.view;

import com.qh.fw.base.presenter.view.BaseView;
import com.quavavia.city.running.data.protocol.Order;
import com.quavavia.city.running.data.protocol.OrderPrice;

public interface SongView extends BaseView{
    void onOrderPriceResult(OrderPrice orderPrice);
    void onSongResult(Order order);
    void onGetResult(Order order);
    void onBuyResult(Order order);
}
