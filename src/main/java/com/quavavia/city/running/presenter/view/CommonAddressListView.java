/*
 * Callback an address screen implements to receive a List of AddressInfo.
 */
package com.quavavia.city.running.presenter.view;

import com.qh.fw.base.presenter.view.BaseView;
import com.quavavia.city.running.data.protocol.AddressInfo;

import java.util.List;

public interface CommonAddressListView extends BaseView{
    void onGetAddressResult(List<AddressInfo> list);
}
