/*
 * Carries one order's details under Item: product, member, amounts, payment and status, all as
 * strings. The amount fields (CardPayAmount, CashPayAmount, OddChange, OrderTotalAmount and
 * OrderRealAmount) are stored as text. This class therefore does no arithmetic and enforces no
 * relation among them, and a caller summing them must parse each one and handle null. Each
 * accessor is a straight read or write of one field.
 */
package com.selvovan.managesystem.net.bean.response;

public class OrderDetailBean extends BaseNetBean {
    /**
     * Null until setItem is called, and getItem returns it without any check.
     */
    private OrderDetailItem Item;

    public OrderDetailItem getItem() {
        return Item;
    }

    public void setItem(OrderDetailItem item) {
        Item = item;
    }

    /**
     * A non-static inner class, so each instance holds a reference to its enclosing
     * OrderDetailBean.
     */
    public class OrderDetailItem implements java.io.Serializable {
        /**
         * Card and cash parts are separate strings. For example, card "30.00" and cash "20.00"
         * must both be parsed before they can be added to 50.00, and nothing checks the sum
         * against OrderRealAmount.
         */
        private java.lang.String CardPayAmount;
        private java.lang.String Id;
        private java.lang.String MemberName;
        /**
         * A URL kept as plain text; nothing here checks its form.
         */
        private java.lang.String PayUrl;
        private java.lang.String CashPayAmount;
        private java.lang.String Operator;
        private java.lang.String OrderId;
        private java.lang.String MemberCard;
        private java.lang.String Gateway;
        /**
         * OrderStatus and PayStatus are two separate fields that are set and read independently.
         * Their allowed values are not defined in this class.
         */
        private java.lang.String OrderStatus;
        private java.lang.String PaymentName;
        /**
         * The price and SaleCount are strings too. A line total, such as price "2.50" times count
         * "4" giving 10.00, has to be computed by the caller after parsing both.
         */
        private java.lang.String ProductPrice;
        private java.lang.String ProductCode;
        private java.lang.String ProductName;
        private java.lang.String Phone;
        /**
         * Text like the other amounts; no rule here ties it to the cash paid.
         */
        private java.lang.String OddChange;
        private java.lang.String PayStatus;
        private java.lang.String SaleCount;
        /**
         * The date is plain text, and this class fixes no format for it.
         */
        private java.lang.String OrderDate;
        /**
         * The total and the real amount are kept apart, and nothing here derives one from the
         * other.
         */
        private java.lang.String OrderTotalAmount;
        private java.lang.String OrderRealAmount;


        /**
         * Each getter below returns its field unchanged, or null when it was never set.
         */
        public java.lang.String getCardPayAmount() {
            return CardPayAmount;
        }

        public java.lang.String getCashPayAmount() {
            return CashPayAmount;
        }

        public java.lang.String getGateway() {
            return Gateway;
        }

        public java.lang.String getId() {
            return Id;
        }

        public java.lang.String getMemberCard() {
            return MemberCard;
        }

        public java.lang.String getMemberName() {
            return MemberName;
        }

        public java.lang.String getOddChange() {
            return OddChange;
        }

        public java.lang.String getOperator() {
            return Operator;
        }

        public java.lang.String getOrderDate() {
            return OrderDate;
        }

        public java.lang.String getOrderId() {
            return OrderId;
        }

        public java.lang.String getOrderRealAmount() {
            return OrderRealAmount;
        }

        public java.lang.String getOrderStatus() {
            return OrderStatus;
        }

        public java.lang.String getOrderTotalAmount() {
            return OrderTotalAmount;
        }

        public java.lang.String getPayStatus() {
            return PayStatus;
        }

        public java.lang.String getPayUrl() {
            return PayUrl;
        }

        public java.lang.String getPaymentName() {
            return PaymentName;
        }

        public java.lang.String getPhone() {
            return Phone;
        }

        public java.lang.String getProductCode() {
            return ProductCode;
        }

        public java.lang.String getProductName() {
            return ProductName;
        }

        public java.lang.String getProductPrice() {
            return ProductPrice;
        }

        public java.lang.String getSaleCount() {
            return SaleCount;
        }

        /**
         * Each setter below stores its argument as given, null included, with no parsing.
         */
        public void setCardPayAmount(java.lang.String cardPayAmount) {
            CardPayAmount = cardPayAmount;
        }

        public void setCashPayAmount(java.lang.String cashPayAmount) {
            CashPayAmount = cashPayAmount;
        }

        public void setGateway(java.lang.String gateway) {
            Gateway = gateway;
        }

        public void setId(java.lang.String id) {
            Id = id;
        }

        public void setMemberCard(java.lang.String memberCard) {
            MemberCard = memberCard;
        }

        public void setMemberName(java.lang.String memberName) {
            MemberName = memberName;
        }

        public void setOddChange(java.lang.String oddChange) {
            OddChange = oddChange;
        }

        public void setOperator(java.lang.String operator) {
            Operator = operator;
        }

        public void setOrderDate(java.lang.String orderDate) {
            OrderDate = orderDate;
        }

        public void setOrderId(java.lang.String orderId) {
            OrderId = orderId;
        }

        public void setOrderRealAmount(java.lang.String orderRealAmount) {
            OrderRealAmount = orderRealAmount;
        }

        public void setOrderStatus(java.lang.String orderStatus) {
            OrderStatus = orderStatus;
        }

        public void setOrderTotalAmount(java.lang.String orderTotalAmount) {
            OrderTotalAmount = orderTotalAmount;
        }

        public void setPayStatus(java.lang.String payStatus) {
            PayStatus = payStatus;
        }

        public void setPayUrl(java.lang.String payUrl) {
            PayUrl = payUrl;
        }

        public void setPaymentName(java.lang.String paymentName) {
            PaymentName = paymentName;
        }

        public void setPhone(java.lang.String phone) {
            Phone = phone;
        }

        public void setProductCode(java.lang.String productCode) {
            ProductCode = productCode;
        }

        public void setProductName(java.lang.String productName) {
            ProductName = productName;
        }

        public void setProductPrice(java.lang.String productPrice) {
            ProductPrice = productPrice;
        }

        public void setSaleCount(java.lang.String saleCount) {
            SaleCount = saleCount;
        }
    }
}
