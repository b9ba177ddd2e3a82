/*
 * Bean of twelve String fields for one order entry. They cover the id, the type and its text form,
 * the status text, the add time, a get_address with a sender name and mobile, an address with a
 * consignee name and mobile, and a user note. Each field has only a plain getter and setter, and
 * toString prints all twelve in declaration order.
 */
package com.quavavia.city.running.data.protocol;

public class OrderListBean {

    private String order_id;
    /**
     * order_type and order_type_str are stored separately, and setting one never updates the
     * other. A caller that changes the type must set both to keep them in step.
     */
    private String order_type;
    private String order_type_str;
    private String order_status_str;
    private String add_time;
    /**
     * get_address is grouped with the send_user fields and address with the consignee fields.
     * Unlike OrderDetailBean in this package, this class holds no coordinates.
     */
    private String get_address;
    /**
     * Names and mobiles are plain Strings with no format check.
     */
    private String send_user_name;
    private String send_user_mobile;
    private String address;
    private String consignee;
    private String consignee_mobile;
    /**
     * user_note may be left null. toString then prints user_note='null', which is the literal text
     * and not an empty string.
     */
    private String user_note;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getOrder_type_str() {
        return order_type_str;
    }

    public void setOrder_type_str(String order_type_str) {
        this.order_type_str = order_type_str;
    }

    public String getOrder_status_str() {
        return order_status_str;
    }

    public void setOrder_status_str(String order_status_str) {
        this.order_status_str = order_status_str;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getGet_address() {
        return get_address;
    }

    public void setGet_address(String get_address) {
        this.get_address = get_address;
    }

    public String getSend_user_name() {
        return send_user_name;
    }

    public void setSend_user_name(String send_user_name) {
        this.send_user_name = send_user_name;
    }

    public String getSend_user_mobile() {
        return send_user_mobile;
    }

    public void setSend_user_mobile(String send_user_mobile) {
        this.send_user_mobile = send_user_mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsignee_mobile() {
        return consignee_mobile;
    }

    public void setConsignee_mobile(String consignee_mobile) {
        this.consignee_mobile = consignee_mobile;
    }

    public String getUser_note() {
        return user_note;
    }

    public void setUser_note(String user_note) {
        this.user_note = user_note;
    }

    @Override
    public String toString() {
        return "OrderListBean{" +
                "order_id='" + order_id + '\'' +
                ", order_type='" + order_type + '\'' +
                ", order_type_str='" + order_type_str + '\'' +
                ", order_status_str='" + order_status_str + '\'' +
                ", add_time='" + add_time + '\'' +
                ", get_address='" + get_address + '\'' +
                ", send_user_name='" + send_user_name + '\'' +
                ", send_user_mobile='" + send_user_mobile + '\'' +
                ", address='" + address + '\'' +
                ", consignee='" + consignee + '\'' +
                ", consignee_mobile='" + consignee_mobile + '\'' +
                ", user_note='" + user_note + '\'' +
                '}';
    }
}
